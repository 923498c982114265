/*
 * Holds one project comment as text fields, each public and paired with a plain getter and setter
 * that only read or assign it. Unset fields stay null, and nothing is parsed or checked.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;

public class MyProjectCommentBean extends BaseBean implements Serializable {

	/**
	 * Serialization version for stored instances; changing it breaks reading copies written with
	 * the old value.
	 */
	private static final long serialVersionUID = 2014121516210000L;
	/**
	 * The fields are public, so direct access and the accessors reach the same value. Date, amount
	 * and count values are kept as text.
	 */
	public String anonymity, createDate, extendTopicId, id, investment_amount,
			products, project_category;
	public String projectid, projectimage, projectname, state;
	/**
	 * suportnum and supportnum are two separate fields with their own accessors, and setting one
	 * leaves the other unchanged. Code reading this value must use the same spelling that was used
	 * to write it.
	 */
	public String suportnum, supportnum, uid, uimage, uname, utext;

	/**
	 * Kept as a String rather than a boolean; this class does not interpret its value.
	 */
	public String getAnonymity() {
		return anonymity;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getExtendTopicId() {
		return extendTopicId;
	}

	public String getId() {
		return id;
	}

	public String getInvestment_amount() {
		return investment_amount;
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

	public String getState() {
		return state;
	}

	public String getSuportnum() {
		return suportnum;
	}

	public String getSupportnum() {
		return supportnum;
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

	public void setAnonymity(String anonymity) {
		this.anonymity = anonymity;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setExtendTopicId(String extendTopicId) {
		this.extendTopicId = extendTopicId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInvestment_amount(String investment_amount) {
		this.investment_amount = investment_amount;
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

	public void setState(String state) {
		this.state = state;
	}

	public void setSuportnum(String suportnum) {
		this.suportnum = suportnum;
	}

	public void setSupportnum(String supportnum) {
		this.supportnum = supportnum;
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
