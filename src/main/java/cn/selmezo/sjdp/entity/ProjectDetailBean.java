/*
 * Holds one project's detail record as private text fields and derives two lists from them.
 * getDisplayimagesUrl turns the displayimages string into a list of URL strings on first use and
 * caches it. setComment_userlist parses its JSON text with fastjson into DetailCommentBean objects
 * at the moment it is set. The other accessors only read or assign, so values such as ratings,
 * counts and amounts stay as text.
 */
package cn.selmezo.sjdp.entity;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProjectDetailBean extends BaseBean implements Serializable {

	/**
	 * Serialization version; changing it prevents reading instances stored with the old value.
	 */
	private static final long serialVersionUID = 2014061213480000L;
	private String prjectid, projectname, projectlogo, projectinstro,
			manage_mode, investment_amount, project_category, backOn,
			collected, enjoy_degree1, enjoy_degree2, enjoy_degree3,
			enjoy_degree4, headstream, displayimages, join_condition,
			join_advantage, comment_userlist, commentcount,
			cooperation_model, products, userinfo, v;
	/**
	 * Both lists are derived: displayimagesUrl from displayimages, and commentUserBeans from
	 * comment_userlist. Each can also be replaced directly through its own setter.
	 */
	private List displayimagesUrl, commentUserBeans;

	public String getBackOn() {
		return backOn;
	}

	public String getCollected() {
		return collected;
	}

	public List getCommentUserBeans() {
		return commentUserBeans;
	}

	public String getComment_userlist() {
		return comment_userlist;
	}

	public String getCommentcount() {
		return commentcount;
	}

	public String getCooperation_model() {
		return cooperation_model;
	}

	public String getDisplayimages() {
		return displayimages;
	}

	// Lazily splits the JSON-like array string of image URLs
	public List getDisplayimagesUrl() {
		// The list is rebuilt only while it is null or empty, so once filled it is reused even if
		// setDisplayimages later supplies a new string. Passing null to setDisplayimagesUrl forces
		// a rebuild.
		if (displayimagesUrl == null || displayimagesUrl.size() < 1) {
			displayimagesUrl = new ArrayList<String>();
			// An empty list returned here stays empty, so the next call checks displayimages
			// again.
			if (displayimages == null) {
				return displayimagesUrl;
			}
			String string = displayimages;
			// Brackets and double quotes are stripped rather than parsed as JSON:
			// ["a.jpg","b.jpg"] becomes a.jpg,b.jpg and then two entries. Spaces after commas are
			// kept, and an empty string or [] yields one empty entry.
			string = string.replace("[", "");
			string = string.replace("]", "");
			string = string.replace("\"", "");
			String[] arr = string.split(",");
			for (String temp : arr) {
				displayimagesUrl.add(temp);
			}
		}
		return displayimagesUrl;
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

	public String getHeadstream() {
		return headstream;
	}

	public String getInvestment_amount() {
		return investment_amount;
	}

	public String getJoin_advantage() {
		return join_advantage;
	}

	public String getJoin_condition() {
		return join_condition;
	}

	public String getManage_mode() {
		return manage_mode;
	}

	public String getPrjectid() {
		return prjectid;
	}

	public String getProducts() {
		return products;
	}

	public String getProject_category() {
		return project_category;
	}

	public String getProjectinstro() {
		return projectinstro;
	}

	public String getProjectlogo() {
		return projectlogo;
	}

	public String getProjectname() {
		return projectname;
	}

	public String getUserinfo() {
		return userinfo;
	}

	public String getV() {
		return v;
	}

	public void setBackOn(String backOn) {
		this.backOn = backOn;
	}

	public void setCollected(String collected) {
		this.collected = collected;
	}

	public void setCommentUserBeans(List commentUserBeans) {
		this.commentUserBeans = commentUserBeans;
	}

	public void setComment_userlist(String comment_userlist) {
		this.comment_userlist = comment_userlist;
		// The raw text is stored before parsing. If fastjson rejects malformed text, the exception
		// leaves this setter with comment_userlist already changed and commentUserBeans not
		// updated. A later setCommentUserBeans call overrides the parsed list.
		commentUserBeans = JSON.parseArray(comment_userlist,
				DetailCommentBean.class);
	}

	public void setCommentcount(String commentcount) {
		this.commentcount = commentcount;
	}

	public void setCooperation_model(String cooperation_model) {
		this.cooperation_model = cooperation_model;
	}

	public void setDisplayimages(String displayimages) {
		this.displayimages = displayimages;
	}

	/**
	 * A non-empty list set here is returned as is by getDisplayimagesUrl, bypassing the string
	 * splitting.
	 */
	public void setDisplayimagesUrl(List displayimagesUrl) {
		this.displayimagesUrl = displayimagesUrl;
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

	public void setHeadstream(String headstream) {
		this.headstream = headstream;
	}

	public void setInvestment_amount(String investment_amount) {
		this.investment_amount = investment_amount;
	}

	public void setJoin_advantage(String join_advantage) {
		this.join_advantage = join_advantage;
	}

	public void setJoin_condition(String join_condition) {
		this.join_condition = join_condition;
	}

	public void setManage_mode(String manage_mode) {
		this.manage_mode = manage_mode;
	}

	public void setPrjectid(String prjectid) {
		this.prjectid = prjectid;
	}

	public void setProducts(String products) {
		this.products = products;
	}

	public void setProject_category(String project_category) {
		this.project_category = project_category;
	}

	public void setProjectinstro(String projectinstro) {
		this.projectinstro = projectinstro;
	}

	public void setProjectlogo(String projectlogo) {
		this.projectlogo = projectlogo;
	}

	public void setProjectname(String projectname) {
		this.projectname = projectname;
	}

	public void setUserinfo(String userinfo) {
		this.userinfo = userinfo;
	}

	public void setV(String v) {
		this.v = v;
	}

}
