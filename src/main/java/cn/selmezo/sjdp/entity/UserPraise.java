/*
 * ORMLite entity for the user_praise table: each row records a user's praise of an item, with
 * praiseId, a type code and a generated local id.
 */
package cn.selmezo.sjdp.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "user_praise")
public class UserPraise extends BaseBean implements Serializable {

	private static final long serialVersionUID = 2014111310570000L;
	
	/**
	 * Values meant for type; nothing stops other strings from being stored there.
	 */
	public static final String COMMENT = "1";
	public static final String ARTICLE = "2";
	
	/**
	 * Generated by the database on insert unless a non-zero id is preset, which
	 * allowGeneratedIdInsert permits.
	 */
	@DatabaseField(generatedId = true, allowGeneratedIdInsert = true, canBeNull = false)
	private long localDbId;
	
	@DatabaseField
	private String praiseId;
	
	@DatabaseField
	private String type;
	
	@DatabaseField
	private String userId;


	public long getLocalDbId() {
		return localDbId;
	}

	public String getPraiseId() {
		return praiseId;
	}

	public String getType() {
		return type;
	}

	public String getUserId() {
		return userId;
	}

	public void setLocalDbId(long localDbId) {
		this.localDbId = localDbId;
	}

	public void setPraiseId(String praiseId) {
		this.praiseId = praiseId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}


}
