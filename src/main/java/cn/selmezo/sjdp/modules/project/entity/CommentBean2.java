/*
 * Holds the same eight comment fields as CommentBean, without its project fields, all as strings.
 * TotalCommentBean.setArray turns a JSON array into a list of these, and fastjson matches JSON
 * keys to fields through the setters.
 */
package cn.selmezo.sjdp.modules.project.entity;

import cn.selmezo.sjdp.common.entity.base.BaseEntity;

import java.io.Serializable;

public class CommentBean2 extends BaseEntity implements Serializable {
	/**
	 * Equal to CommentBean's value, which is allowed because serialization checks it per class;
	 * changing it still breaks reading earlier stored instances.
	 */
	private static final long serialVersionUID = 2014009111170000L;
	private String fatherAnonymity;
	private String fatherUid;
	private String fatherUname;
	private String id;
	private String uid;
	private String uimage;
	private String uname;
	/**
	 * utext is stored exactly as given, with no trimming or length limit applied.
	 */
	private String utext;
	public String getFatherAnonymity() {
		return fatherAnonymity;
	}
	public String getFatherUid() {
		return fatherUid;
	}
	public String getFatherUname() {
		return fatherUname;
	}
	public String getId() {
		return id;
	}
	public String getUid() {
		return uid;
	}
	public String getUimage() {
		return uimage;
	}
	public String getUname() {
		return uname;
	}
	public String getUtext() {
		return utext;
	}
	public void setFatherAnonymity(String fatherAnonymity) {
		this.fatherAnonymity = fatherAnonymity;
	}
	public void setFatherUid(String fatherUid) {
		this.fatherUid = fatherUid;
	}
	public void setFatherUname(String fatherUname) {
		this.fatherUname = fatherUname;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public void setUimage(String uimage) {
		this.uimage = uimage;
	}
	public void setUname(String uname) {
		this.uname = uname;
	}
	public void setUtext(String utext) {
		this.utext = utext;
	}

}
