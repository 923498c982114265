/*
 * Holds one comment together with project data, every value kept as text.
 * TotalCommentBean.setTopic builds it from JSON with fastjson, which fills fields through these
 * setters. Each setter name therefore ties a field to a JSON key, and renaming a setter can leave
 * its field null after parsing.
 */
package cn.selmezo.sjdp.modules.project.entity;

import cn.selmezo.sjdp.common.entity.base.BaseEntity;

import java.io.Serializable;

public class CommentBean extends BaseEntity implements Serializable {
	/**
	 * Java serialization checks this value when reading a stored instance, so changing it makes
	 * earlier serialized CommentBean objects unreadable.
	 */
	private static final long serialVersionUID = 2014009111170000L;
	
	/**
	 * extendTopicId and the project fields below have no counterpart in CommentBean2, which
	 * otherwise carries the same comment fields as this class.
	 */
	private String extendTopicId;
	/**
	 * Any field whose key is absent from the parsed text stays null, because no defaults are set
	 * anywhere here.
	 */
	private String fatherAnonymity;
	private String fatherUid;
	private String fatherUname;
	private String id;
	/**
	 * Kept as a string, with no numeric parsing here, so callers converting amounts or counts such
	 * as suportnum must handle null and non-numeric text themselves.
	 */
	private String iinvestment_amountd;
	private String products;
	private String project_category;
	private String projectid;
	private String projectimage;
	private String projectname;
	private String suportnum;
	private String uid;
	private String uimage;
	private String uname;
	private String utext;
	public String getExtendTopicId() {
		return extendTopicId;
	}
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
	public String getIinvestment_amountd() {
		return iinvestment_amountd;
	}
	public String getProducts() {
		return products;
	}
	public String getProject_category() {
		return project_category;
	}
	public String getProjectid() {
		return projectid;
	}
	public String getProjectimage() {
		return projectimage;
	}
	public String getProjectname() {
		return projectname;
	}
	public String getSuportnum() {
		return suportnum;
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
	public void setExtendTopicId(String extendTopicId) {
		this.extendTopicId = extendTopicId;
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
	public void setIinvestment_amountd(String iinvestment_amountd) {
		this.iinvestment_amountd = iinvestment_amountd;
	}
	public void setProducts(String products) {
		this.products = products;
	}
	public void setProject_category(String project_category) {
		this.project_category = project_category;
	}
	public void setProjectid(String projectid) {
		this.projectid = projectid;
	}
	public void setProjectimage(String projectimage) {
		this.projectimage = projectimage;
	}
	public void setProjectname(String projectname) {
		this.projectname = projectname;
	}
	public void setSuportnum(String suportnum) {
		this.suportnum = suportnum;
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
