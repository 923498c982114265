/*
 * Holds one recommendation-type list entry as plain string fields, with getters and setters that
 * have no checks. Every field, including the id and the sequence, is a String and stays null until
 * it is set.
 */
package cn.selmezo.sjdp.modules.home.entity;

import cn.selmezo.sjdp.entity.BaseBean;

import java.io.Serializable;

/**
 * 推荐类型 列表
 */
public class ItemListBean extends BaseBean implements Serializable {

	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable after compatible
	 * changes. Changing this value makes them unreadable.
	 */
	private static final long serialVersionUID = 2014061109570000L;
	
	private String id;
	private String itemType;
	private String itemTypeName;
	private String secondTypeName;
	private String secondTypeUrl;
	/**
	 * Kept as a String, so sorting by this value compares text. For example, "10" sorts before
	 * "9".
	 */
	private String sequence;
	private String typeId;

	public String getId() {
		return id;
	}

	public String getItemType() {
		return itemType;
	}

	public String getItemTypeName() {
		return itemTypeName;
	}

	public String getSecondTypeName() {
		return secondTypeName;
	}

	public String getSecondTypeUrl() {
		return secondTypeUrl;
	}

	public String getSequence() {
		return sequence;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public void setItemTypeName(String itemTypeName) {
		this.itemTypeName = itemTypeName;
	}

	public void setSecondTypeName(String secondTypeName) {
		this.secondTypeName = secondTypeName;
	}

	public void setSecondTypeUrl(String secondTypeUrl) {
		this.secondTypeUrl = secondTypeUrl;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

}
