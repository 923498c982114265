/*
 * Serializable bean holding one project record, every value kept as a String, including counts and
 * amounts such as fansnum, commentcount and investment_amount, so callers must parse them
 * themselves. It adds only plain getters and setters plus a toString that lists most fields one
 * per line after BaseBean's own text.
 */
package cn.selmezo.sjdp.common.entity;

import cn.selmezo.sjdp.entity.BaseBean;

import java.io.Serializable;

public class ProjectBean extends BaseBean implements Serializable {
	/**
	 * Changing this value makes previously serialized ProjectBean data fail to deserialize with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 2014061116180000L;

	private String requestTime;
	private String id;
	private String projectid;
	private String projectname;
	private String projectimage;
	private String products;
	/**
	 * Holds the industry category as sent; no parsing or validation is done here.
	 */
	private String project_category;// 行行行业分类
	private String headstream;
	private String fansnum;
	private String enjoy_degree1;
	private String enjoy_degree2;
	private String enjoy_degree3;
	private String enjoy_degree4;
	private String commentcount;
	private String cooperation_model;
	private String portrait;
	private String investment_amount;
	private String commentText;
	/**
	 * Single-letter field kept under the same name in getV and setV.
	 */
	private String v;

	private String smallLogoPath;

	/**
	 * Stored as a String flag, not a boolean; callers compare its text.
	 */
	private String isNew;
	private String city;   //城市分类

	public String getCity() {
		return city;
	}

	public String getCommentText() {
		return commentText;
	}

	public String getCommentcount() {
		return commentcount;
	}

	public String getCooperation_model() {
		return cooperation_model;
	}

	public String getEnjoy_degree1() {
		return enjoy_degree1;
	}

	public String getEnjoy_degree2() {
		return enjoy_degree2;
	}

	public String getEnjoy_degree3() {
		return enjoy_degree3;
	}

	public String getEnjoy_degree4() {
		return enjoy_degree4;
	}

	public String getFansnum() {
		return fansnum;
	}

	public String getHeadstream() {
		return headstream;
	}

	public String getId() {
		return id;
	}

	public String getInvestment_amount() {
		return investment_amount;
	}

	public String getIsNew() {
		return isNew;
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

	public String getRequestTime() {
		return requestTime;
	}

	public String getSmallLogoPath() {
		return smallLogoPath;
	}

	public String getV() {
		return v;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCommentText(String commentText) {
		this.commentText = commentText;
	}

	public void setCommentcount(String commentcount) {
		this.commentcount = commentcount;
	}

	public void setCooperation_model(String cooperation_model) {
		this.cooperation_model = cooperation_model;
	}

	public void setEnjoy_degree1(String enjoy_degree1) {
		this.enjoy_degree1 = enjoy_degree1;
	}

	public void setEnjoy_degree2(String enjoy_degree2) {
		this.enjoy_degree2 = enjoy_degree2;
	}

	public void setEnjoy_degree3(String enjoy_degree3) {
		this.enjoy_degree3 = enjoy_degree3;
	}

	public void setEnjoy_degree4(String enjoy_degree4) {
		this.enjoy_degree4 = enjoy_degree4;
	}

	public void setFansnum(String fansnum) {
		this.fansnum = fansnum;
	}

	public void setHeadstream(String headstream) {
		this.headstream = headstream;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInvestment_amount(String investment_amount) {
		this.investment_amount = investment_amount;
	}

	public void setIsNew(String isNew) {
		this.isNew = isNew;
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

	public void setRequestTime(String requestTime) {
		this.requestTime = requestTime;
	}

	public void setSmallLogoPath(String smallLogoPath) {
		this.smallLogoPath = smallLogoPath;
	}

	public void setV(String v) {
		this.v = v;
	}

	@Override
	public String toString() {
		// Output starts with BaseBean's toString, then one value per line; null fields appear as
		// the text "null". The order is requestTime, projectid, projectname, projectimage,
		// products, project_category, headstream, fansnum, enjoy_degree1, cooperation_model,
		// enjoy_degree2 to 4, commentcount, portrait, investment_amount, commentText, v; id,
		// smallLogoPath, isNew and city are not printed.
		return super.toString() + "\n" + requestTime + "\n" + projectid + "\n" + projectname + "\n" + projectimage + "\n" + products + "\n"
				+ project_category + "\n" + headstream + "\n" + fansnum + "\n" + enjoy_degree1 + "\n" + cooperation_model + "\n" + enjoy_degree2 + "\n" + enjoy_degree3
				+ "\n" + enjoy_degree4 + "\n" + commentcount + "\n" + portrait + "\n" + investment_amount + "\n" + commentText + "\n" + v;
	}



}
