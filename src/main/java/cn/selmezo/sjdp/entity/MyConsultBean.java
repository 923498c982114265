/*
 * Holds one consultation record: user fields (uid, uname, utel, portrait), project fields (id,
 * name, image, category, products, investment_amount), two text fields, a state, a creation date,
 * and a channel and version. The fields are public with plain getters and setters that store and
 * return values unchanged, and none of them is checked or converted.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;

public class MyConsultBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * channel and version also appear on DailyReport and Heartbeat, each as a plain String.
	 */
	public String channel;

	public String id;
	
	/**
	 * consultsubtext and consulttext are separate fields; setting one never changes the other.
	 */
	public String consultsubtext;
	
	public String consulttext;
	
	public String createDate;
	
	/**
	 * Spelled investment_amount here while CommentBean has iinvestment_amountd, so copying values
	 * between the two classes needs these names paired explicitly.
	 */
	public String investment_amount;
	
	public String portrait;
	
	public String products;
	
	public String project_category;
	
	public String projectid;
	
	public String projectimage;
	
	public String projectname;
	
	/**
	 * state is a String with no allowed values defined here, so what each value means is decided
	 * by whoever writes it.
	 */
	public String state;
	
	public String uid;
	
	public String uname;
	
	/**
	 * Phone number kept as text, so leading zeros or a plus sign survive; no format check is made.
	 */
	public String utel;
	
	public String version;

	public String getChannel() {
		return channel;
	}

	public String getConsultsubtext() {
		return consultsubtext;
	}

	public String getConsulttext() {
		return consulttext;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getId() {
		return id;
	}

	public String getInvestment_amount() {
		return investment_amount;
	}

	public String getPortrait() {
		return portrait;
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

	public String getUid() {
		return uid;
	}

	public String getUname() {
		return uname;
	}

	public String getUtel() {
		return utel;
	}

	public String getVersion() {
		return version;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setConsultsubtext(String consultsubtext) {
		this.consultsubtext = consultsubtext;
	}

	public void setConsulttext(String consulttext) {
		this.consulttext = consulttext;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInvestment_amount(String investment_amount) {
		this.investment_amount = investment_amount;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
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

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public void setUtel(String utel) {
		this.utel = utel;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
