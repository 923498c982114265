/*
 * Holds one comment record as a flat set of String fields, each read and written through a getter
 * and setter that store and return the value unchanged, with no checks or conversion. Besides the
 * comment's own text and author, it carries the parent author's data, a topic id and the project
 * the comment belongs to, so comment, parent and project travel together in one object.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;

/**   
 *     “我要评论”数据类
 *
 */
public class CommentBean extends BaseBean implements Serializable{

	/**
	 * Fixed stream version that CommentBean2 also uses; changing it makes instances serialized
	 * under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 2014009111170000L;
	
	private String extendTopicId;// 话题Id
	
	/**
	 * Kept as a String rather than a boolean, so which values count as yes or no is decided by
	 * whoever fills it, not here.
	 */
	private String fatherAnonymity;// 是否匿名
	
	private String fatherUid;// 父用户id
	
	private String fatherUname;// 父用户名
	
	private String id;// 评论id
	
	/**
	 * The accessors getIinvestment_amountd and setIinvestment_amountd follow this exact spelling,
	 * so renaming the field without them leaves the field and its accessors out of step.
	 */
	private String iinvestment_amountd;// 投资额度id
	
	private String products;// 拟投资品牌
	
	private String project_category;// 行业类
	
	private String projectid;// 项目id
	
	private String projectimage;// 项目logo地址
	
	private String projectname;// 项目名称
	
	/**
	 * Stored as text, not a number; a caller that adds to or sorts by it has to parse it and
	 * handle null or non-numeric values itself.
	 */
	private String suportnum;// 支持数量
	
	private String uid;// 用户id
	
	private String uimage;// 用户头像
	
	private String uname;// 用户名称
	
	private String utext;// 评论文字

	/**
	 * Every getter below returns the field as stored, which is null when its setter was never
	 * called.
	 */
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
