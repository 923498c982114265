/*
 * Holds one project list entry as private text fields exposed through plain getters and setters,
 * plus a toString that prints nearly all of them. No accessor checks or converts its value, so
 * counts, ratings and amounts stay as text and unset fields are null.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;

public class ProjectBean extends BaseBean implements Serializable{

	/**
	 * Serialization version; changing it makes instances written with the old value unreadable.
	 */
	private static final long serialVersionUID = 2014061116180000L;

	/**
	 * All nineteen fields are Strings reachable only through the accessors below. A new field
	 * appears in toString only if it is also added to the concatenation there.
	 */
	private String id, headstream, portrait, investment_amount, projectid,
			projectname, projectimage, products, project_category, commentcount,
			fansnum, enjoy_degree1, cooperation_model, enjoy_degree2,
			enjoy_degree3, enjoy_degree4, commentText, v, requestTime;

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

	public String getV() {
		return v;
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

	public void setV(String v) {
		this.v = v;
	}
	@Override
	public String toString() {
		// Prints BaseBean's text, then 18 of the 19 fields, one per line, in this fixed order
		// rather than declaration order. The id field is left out, and unset fields print as
		// "null". For example, with only projectid "42" set, the lines after BaseBean's text are
		// "null", "42", then "null" for the other 16.
		return super.toString()+"\n"+requestTime+"\n"+projectid+"\n"+projectname+"\n"+projectimage+"\n"+products+"\n"+project_category+"\n"+headstream+"\n"+fansnum+"\n"+enjoy_degree1+"\n"+cooperation_model+"\n"+enjoy_degree2+"\n"+enjoy_degree3+"\n"+enjoy_degree4+"\n"+commentcount+"\n"+portrait+"\n"+investment_amount+"\n"+commentText+"\n"+v;
	}


}
