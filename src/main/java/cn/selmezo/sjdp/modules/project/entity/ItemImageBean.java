/*
 * Describes one image with a full-size and a small URL, a status string and an itemInfoId, all as
 * text. ProjectDetailBean.setItemImageList builds a list of these from JSON through fastjson's
 * setter matching.
 */
package cn.selmezo.sjdp.modules.project.entity;

import cn.selmezo.sjdp.entity.BaseBean;

import java.io.Serializable;

public class ItemImageBean extends BaseBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private String createDate;
	private String id;
	/**
	 * imageUrl and smallImageUrl are set independently and either may be null when its key is
	 * missing, so a caller falling back from one to the other must check both.
	 */
	private String imageUrl;
	private String itemInfoId;
	private String smallImageUrl;
	private String status;
	
	public String getCreateDate() {
		return createDate;
	}
	public String getId() {
		return id;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public String getItemInfoId() {
		return itemInfoId;
	}
	public String getSmallImageUrl() {
		return smallImageUrl;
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
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setItemInfoId(String itemInfoId) {
		this.itemInfoId = itemInfoId;
	}
	public void setSmallImageUrl(String smallImageUrl) {
		this.smallImageUrl = smallImageUrl;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
