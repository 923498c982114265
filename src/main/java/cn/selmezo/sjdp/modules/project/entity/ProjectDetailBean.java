/*
 * Holds a project's detail data, mostly as strings, plus three lists derived from JSON text
 * fields. The setters for comment_userlist and itemImageList parse their text with fastjson at
 * once, into DetailCommentBean and ItemImageBean lists. displayimages is instead split into URL
 * strings lazily by its getter, and the result is cached. Each list also has its own setter, so
 * whichever runs last, the text setter or the list setter, decides the list's contents.
 */
package cn.selmezo.sjdp.modules.project.entity;

import cn.selmezo.sjdp.common.entity.base.BaseEntity;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 项目详情
 */
public class ProjectDetailBean extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 2014061213480000L;

	private String backOn;
	private String city;
	private String classifyName;
	private String collected;
	private String collecteId;
	/**
	 * Raw List: after setComment_userlist it holds DetailCommentBean objects, but
	 * setCommentUserBeans accepts a list of any element type, so readers who cast elements depend
	 * on which setter ran last.
	 */
	private List commentUserBeans ;
	private String comment_userlist;
	/**
	 * commentcount is a separate string and is not derived from the size of commentUserBeans.
	 */
	private String commentcount;
	private String cooperation_model;
	private String detailAddress;
	// 内容展示图
	private String displayimages;
	/**
	 * Cache for getDisplayimagesUrl; once it holds at least one entry it is returned as is, even
	 * if displayimages changes later.
	 */
	private List displayimagesUrl;
	// 优质程度
	private String enjoy_degree1;
	// 投资金额
	private String enjoy_degree2;
	// 加盟保障
	private String enjoy_degree3;
	// 开店成本
	private String enjoy_degree4;
	// 内容标题
	private String headstream;
	// 投资预算
	private String investment_amount;
	/**
	 * Filled by setItemImageList with ItemImageBean objects, or replaced wholesale by
	 * setItemImageBeans.
	 */
	private List itemImageBeans ;
	private String itemImageList;
	// 加盟优势
	private String join_advantage;
	// 加盟条件
	private String join_condition;
	// 管理模式
	private String manage_mode;
	private String prjectid;
	private String products;
	private String project_category;
	// 项目介绍
	private String projectinstro;
	private String projectlogo;
	// 项目名称
	private String projectname;
	// 作者信息
	private String userinfo;
	private String v;

	public String getBackOn() {
		return backOn;
	}

	public String getCity() {
		return city;
	}

	public String getClassifyName() {
		return classifyName;
	}

	public String getCollected() {
		return collected;
	}

	public String getCollecteId() {
		return collecteId;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes to it affect this bean.
	 */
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

	public String getDetailAddress() {
		return detailAddress;
	}

	public String getDisplayimages() {
		return displayimages;
	}

	/**
	 * Builds the list only when the cache is null or empty. An empty result is therefore rebuilt
	 * as a new list on every call, while a non-empty one is never rebuilt.
	 */
	public List getDisplayimagesUrl() {
		// 将 JSON 数组形式的字符串拆成图片地址列表
		if(displayimagesUrl == null || displayimagesUrl.size() < 1){
			// A fresh list replaces any empty list passed in through setDisplayimagesUrl, so a
			// caller still holding that list sees no entries added to it.
			displayimagesUrl = new ArrayList<String>();
			if(displayimages == null){
				return displayimagesUrl;
			}
			// A null displayimages gives an empty list. Text ["a.jpg","b.jpg"] gives
			// a.jpg and b.jpg; an empty string gives a single empty entry, and a comma inside an
			// address splits it.
			String[] aArray = displayimages.replace("[", "").replace("]", "").replace("\"", "").split(",");
			// Entries are added untrimmed, so text ["a.jpg", "b.jpg"] with a space after the comma
			// yields a.jpg and " b.jpg".
			for(String item:aArray){
				displayimagesUrl.add(item);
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

	public List getItemImageBeans() {
		return itemImageBeans;
	}

	public String getItemImageList() {
		return itemImageList;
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

	public void setCity(String city) {
		this.city = city;
	}

	public void setClassifyName(String classifyName) {
		this.classifyName = classifyName;
	}

	public void setCollected(String collected) {
		this.collected = collected;
	}

	public void setCollecteId(String collecteId) {
		this.collecteId = collecteId;
	}

	public void setCommentUserBeans(List commentUserBeans) {
		this.commentUserBeans = commentUserBeans;
	}

	public void setComment_userlist(String comment_userlist) {
		this.comment_userlist = comment_userlist;
		// Parsing happens in this setter, so setting comment_userlist after setCommentUserBeans
		// overwrites that list, and malformed JSON makes fastjson throw from here.
		this.commentUserBeans = JSON.parseArray(comment_userlist, DetailCommentBean.class);
	}

	public void setCommentcount(String commentcount) {
		this.commentcount = commentcount;
	}

	public void setCooperation_model(String cooperation_model) {
		this.cooperation_model = cooperation_model;
	}

	public void setDetailAddress(String detailAddress) {
		this.detailAddress = detailAddress;
	}

	/**
	 * Does not clear displayimagesUrl, so new text only shows through getDisplayimagesUrl when the
	 * cached list is null or empty.
	 */
	public void setDisplayimages(String displayimages) {
		this.displayimages = displayimages;
	}

	/**
	 * Setting a non-empty list here makes getDisplayimagesUrl return it without looking at
	 * displayimages.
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

	public void setItemImageBeans(List itemImageBeans) {
		this.itemImageBeans = itemImageBeans;
	}

	public void setItemImageList(String itemImageList) {
		this.itemImageList = itemImageList;
		// Same eager parse as setComment_userlist: it replaces any list set earlier through
		// setItemImageBeans, and invalid JSON throws here.
		this.itemImageBeans = JSON.parseArray(itemImageList, ItemImageBean.class);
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
