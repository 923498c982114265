/*
 * Holds one featured-project entry for the home page as plain string fields, with getters and
 * setters that do no validation. The date, the sort key and the status are all Strings, so any
 * parsing or ordering must happen elsewhere. Unset fields are null.
 */
package cn.selmezo.sjdp.modules.home.entity;

import cn.selmezo.sjdp.entity.BaseBean;

import java.io.Serializable;

/**首页 专题项目列表 
 */
public class StarProjectBean extends BaseBean implements Serializable {
	
	/**
	 * This value must stay unchanged for earlier serialized instances of this class to
	 * deserialize.
	 */
	private static final long serialVersionUID = 2014061109570000L;

	private String createDate;
	private String id ;
	private String itemInfoId;
	private String itemName;
	/**
	 * A String sort key, so ordering by it is textual. For example, "10" sorts before "2".
	 */
	private String itemSort;
	private String starItemImage; //图片路径
	private String status ;
	public String getCreateDate() {
		return createDate;
	}
	public String getId() {
		return id;
	}
	public String getItemInfoId() {
		return itemInfoId;
	}
	public String getItemName() {
		return itemName;
	}
	public String getItemSort() {
		return itemSort;
	}
	public String getStarItemImage() {
		return starItemImage;
	}
	public String getStatus() {
		return status;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setItemInfoId(String itemInfoId) {
		this.itemInfoId = itemInfoId;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public void setItemSort(String itemSort) {
		this.itemSort = itemSort;
	}
	public void setStarItemImage(String starItemImage) {
		this.starItemImage = starItemImage;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
