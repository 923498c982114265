/*
 * ORMLite entity for the user_collect table: each row links a user to a collected item id and a
 * type code, keyed by a database-generated local id.
 */
package cn.selmezo.sjdp.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "user_collect")
public class UserCollect extends BaseBean implements Serializable {

	private static final long serialVersionUID = 2014111310580000L;

	/**
	 * Type codes stored in type; the column itself accepts any string.
	 */
	public static final String COMMENT = "1";

	public static final String PROJECT = "2";

	public static final String INIVATION = "3";

	@DatabaseField
	private String collectId;

	/**
	 * The database assigns the id on insert; allowGeneratedIdInsert lets a preset non-zero id be
	 * inserted as given.
	 */
	@DatabaseField(generatedId = true, allowGeneratedIdInsert = true, canBeNull = false)
	private long localDbId;

	@DatabaseField
	private String type;

	@DatabaseField
	private String userId;

	public String getCollectId() {
		return collectId;
	}

	public long getLocalDbId() {
		return localDbId;
	}

	public String getType() {
		return type;
	}

	public String getUserId() {
		return userId;
	}

	public void setCollectId(String collectId) {
		this.collectId = collectId;
	}

	public void setLocalDbId(long localDbId) {
		this.localDbId = localDbId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
