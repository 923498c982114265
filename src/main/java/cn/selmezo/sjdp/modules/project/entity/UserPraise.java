/*
 * Maps one row of the user_praise table through ORMLite, recording a praise id, the user id and a
 * type code.
 */
package cn.selmezo.sjdp.modules.project.entity;

import cn.selmezo.sjdp.common.entity.base.BaseEntity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/****
 * 点赞数据表
 */
@DatabaseTable(tableName = "user_praise")
public class UserPraise extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 2014111310570000L;
	/**
	 * type is a plain string, so setType accepts values outside these three constants without any
	 * check.
	 */
	public static final String COMMENT = "1";
	public static final String ARTICLE = "2";
	public static final String FORUM = "3";
	/**
	 * ORMLite generates this id on insert while it is 0; allowGeneratedIdInsert lets a preset
	 * nonzero id be inserted unchanged.
	 */
	@DatabaseField(generatedId = true, allowGeneratedIdInsert = true, canBeNull = false)
	private long localDbId; // 数据库内部id
	@DatabaseField
	private String praiseId; // 赞id
	@DatabaseField
	private String type; // 赞类型，取值见 COMMENT、ARTICLE、FORUM
	@DatabaseField
	private String userId; // 赞的用户id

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
