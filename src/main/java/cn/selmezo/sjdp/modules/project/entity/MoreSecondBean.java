/*
 * Holds one classification entry as strings: first- and second-level values, each paired with a
 * Name field, an item type with its name, type ids, an image URL and a hot flag. It extends
 * BaseBean, not the BaseEntity used by the comment classes, and does no conversion or checking of
 * any value.
 */
package cn.selmezo.sjdp.modules.project.entity;

import cn.selmezo.sjdp.entity.BaseBean;

import java.io.Serializable;

public class MoreSecondBean extends BaseBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String firstClassificatio;
	private String firstClassificatioName;
	private String id;
	private String imageUrl;
	/**
	 * isHot is a string, not a boolean, so callers decide which text counts as hot and must handle
	 * null.
	 */
	private String isHot;
	private String itemType;
	private String itemTypeName;
	/**
	 * Each value and its Name partner are set separately, and nothing keeps secondClassificatio
	 * and secondClassificatioName consistent, so update both together.
	 */
	private String secondClassificatio;
	private String secondClassificatioName;
	/**
	 * secondName is a separate field from secondClassificatioName, and the class never copies one
	 * into the other.
	 */
	private String secondName;
	/**
	 * subTypeId and typeId are independent strings, with no check that one belongs to the other.
	 */
	private String subTypeId;
	private String typeId;
	
	public String getFirstClassificatio() {
		return firstClassificatio;
	}
	public String getFirstClassificatioName() {
		return firstClassificatioName;
	}
	public String getId() {
		return id;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public String getIsHot() {
		return isHot;
	}
	public String getItemType() {
		return itemType;
	}
	public String getItemTypeName() {
		return itemTypeName;
	}
	public String getSecondClassificatio() {
		return secondClassificatio;
	}
	public String getSecondClassificatioName() {
		return secondClassificatioName;
	}
	public String getSecondName() {
		return secondName;
	}
	public String getSubTypeId() {
		return subTypeId;
	}
	public String getTypeId() {
		return typeId;
	}
	public void setFirstClassificatio(String firstClassificatio) {
		this.firstClassificatio = firstClassificatio;
	}
	public void setFirstClassificatioName(String firstClassificatioName) {
		this.firstClassificatioName = firstClassificatioName;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setIsHot(String isHot) {
		this.isHot = isHot;
	}
	public void setItemType(String itemType) {
		this.itemType = itemType;
	}
	public void setItemTypeName(String itemTypeName) {
		this.itemTypeName = itemTypeName;
	}
	public void setSecondClassificatio(String secondClassificatio) {
		this.secondClassificatio = secondClassificatio;
	}
	public void setSecondClassificatioName(String secondClassificatioName) {
		this.secondClassificatioName = secondClassificatioName;
	}
	public void setSecondName(String secondName) {
		this.secondName = secondName;
	}
	public void setSubTypeId(String subTypeId) {
		this.subTypeId = subTypeId;
	}
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
	
}
