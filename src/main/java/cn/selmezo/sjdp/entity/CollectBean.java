/*
 * Holds one favourited item in a flat bean that covers several kinds of entry: projects (name,
 * image, category, amount, returns), forum notes and topics, and class articles. Many string
 * fields start as the empty string and their setters ignore null, so those fields never read as
 * null; the remaining fields have no default or accept null. getCreatorBBSBean turns a forum
 * favourite into a CreatorBBSBean on its first call and caches the result, so setters called
 * afterwards do not reach the cached copy.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;

public class CollectBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 2014091213390000L;
	/**
	 * Fields with an empty default stay non-null only when their setter checks for null; that
	 * holds for id, projectname, projectimage, project_category, collectText, uid, username,
	 * investment_amount, products, state, datetime and projectid, but not for the others.
	 */
	private String id = "";//收藏id
	private String projectname = "";//项目名称
	private String projectimage = "";//项目简图
	private String project_category = "";//项目分类
	/**
	 * 论坛收藏
	 */
	private String topicId="";	//话题id
	/**
	 * Public fields like this one can be assigned directly, which bypasses any setter check.
	 */
	public String topicName;	//话题名称
	private String collectText = "";
	public String projectAt;	//项目地点
	
	private String uid = "";
	private String username = "";
	private String investment_amount = "";//投资额
	private String products = "";//回报
	private String state = "";
	private String datetime = "";
	private String invitationtittle = "";//话题简述
	private String invitationsupportcount = "";
	/**
	 * Unlike the fields around it, supportcount has no default and reads null until it is set.
	 */
	private String supportcount;
	/**
	 * projectid also becomes the note id of the converted CreatorBBSBean.
	 */
	private String projectid = "";//项目id
	private String content = "";//项目内容
	private String title = "";//标题
	private String viewcount = "";//浏览次数
	private String commentcount = "";//评论个数
	
	public String userId;//用户id
	public String userName ;//用户名
	public String bbsUserId;//用户id
	public String bbsNoteId;//项目id
	public String headPortrait;//头像
	public String bbsHeadPortrait;//头像
	public String name;//用户名
	public String userid;//用户id
	public String createDate;
	public String createTime;
	
	public String articleid;//课堂文章id
	public String url;//课堂文章url
	public String ucontent;//课堂文章内容
	public String uimage;//课堂文章图片
	private String Topiccommentcount;//课堂文章评论数
	private String Topiccontent;//课堂文章内容
	private String Topicsupportcount;//课堂文章点赞数
	public String headportrait;//课堂文章用户头像
	private String Topictittle;//课堂文章标题
	public String deletetime;//课堂删除
	
	/**
	 * Starts empty, but its setter accepts null, and the value is copied into the converted bean
	 * as is.
	 */
	private String bbsReplyCount="";//评论个数
	
	/**
	 * Cache for getCreatorBBSBean: null means not built yet.
	 */
	private CreatorBBSBean creatorBBSBean;
	
	public String getArticleid() {
		return articleid;
	}

	public String getBbsHeadPortrait() {
		return bbsHeadPortrait;
	}

	public String getBbsNoteId() {
		return bbsNoteId;
	}

	public String getBbsReplyCount() {
		return bbsReplyCount;
	}

	public String getBbsUserId() {
		return bbsUserId;
	}
	
	public String getCollectText() {
		return collectText;
	}
	
	public String getCommentcount() {
		return commentcount;
	}
	
	public String getContent() {
		return content;
	}
	
	public String getCreateDate() {
		return createDate;
	}
	
	public String getCreateTime() {
		return createTime;
	}
	
	/**收藏Bean转换为CreatorBBSBean*/
	public CreatorBBSBean getCreatorBBSBean() {
		// Built only while the cache is empty. The first call copies the current fields; for
		// example, with projectid "42" and bbsUserId "7" it yields bbsNoteId "42" and userId "7".
		// Later calls return that same object even after those fields change.
		if(creatorBBSBean == null){
			creatorBBSBean = new CreatorBBSBean();
			// The note id comes from projectid, not from this bean's own bbsNoteId field.
			creatorBBSBean.bbsNoteId = this.projectid;
			creatorBBSBean.content = this.content;
			// Portrait and user id come from the bbs-prefixed fields, not from headPortrait or
			// userId.
			creatorBBSBean.headPortrait = this.bbsHeadPortrait;
			creatorBBSBean.name = this.name;
			creatorBBSBean.projectAt = this.projectAt;
			creatorBBSBean.topicName = this.topicName;
			creatorBBSBean.userId = this.bbsUserId;
			creatorBBSBean.title = this.title;
			creatorBBSBean.bbsReplyCount = this.bbsReplyCount;
		}
		return creatorBBSBean;
	}
	
	public String getDatetime() {
		return datetime;
	}
	
	public String getDeletetime() {
		return deletetime;
	}
	
	public String getHeadPortrait() {
		return headPortrait;
	}
	public String getHeadportrait() {
		return headportrait;
	}
	public String getId() {
		return id;
	}
	
	public String getInvestment_amount() {
		return investment_amount;
	}
	public String getInvitationsupportcount() {
		return invitationsupportcount;
	}
	
	public String getInvitationtittle() {
		return invitationtittle;
	}
	
	public String getName() {
		return name;
	}
	
	public String getProducts() {
		return products;
	}
	
	public String getProjectAt() {
		return projectAt;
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
	
	public String getSupportcount() {
		return supportcount;
	}
	
	public String getTitle() {
		return title;
	}

	public String getTopicId() {
		return topicId;
	}

	public String getTopicName() {
		return topicName;
	}

	public String getTopiccommentcount() {
		return Topiccommentcount;
	}

	public String getTopiccontent() {
		return Topiccontent;
	}

	public String getTopicsupportcount() {
		return Topicsupportcount;
	}

	public String getTopictittle() {
		return Topictittle;
	}

	public String getUcontent() {
		return ucontent;
	}
	
	public String getUid() {
		return uid;
	}
	
	public String getUimage() {
		return uimage;
	}
	
	public String getUrl() {
		return url;
	}
	
	public String getUserId() {
		return userId;
	}
	
	public String getUserName() {
		return userName;
	}
	
	public String getUserid() {
		return userid;
	}
	
	public String getUsername() {
		return username;
	}
	
	public String getViewcount() {
		return viewcount;
	}

	public void setArticleid(String articleid) {
		this.articleid = articleid;
	}

	public void setBbsHeadPortrait(String bbsHeadPortrait) {
		this.bbsHeadPortrait = bbsHeadPortrait;
	}

	public void setBbsNoteId(String bbsNoteId) {
		this.bbsNoteId = bbsNoteId;
	}

	public void setBbsReplyCount(String bbsReplyCount) {
		this.bbsReplyCount = bbsReplyCount;
	}

	public void setBbsUserId(String bbsUserId) {
		this.bbsUserId = bbsUserId;
	}

	public void setCollectText(String collectText) {
		// Null is ignored, so the field keeps its previous value, which starts as the empty
		// string.
		if(collectText != null)
			this.collectText = collectText;
	}

	public void setCommentcount(String commentcount) {
		this.commentcount = commentcount;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * Replaces the cached conversion; passing null makes the next getCreatorBBSBean rebuild it
	 * from the current fields.
	 */
	public void setCreatorBBSBean(CreatorBBSBean creatorBBSBean) {
		this.creatorBBSBean = creatorBBSBean;
	}

	public void setDatetime(String datetime) {
		if(datetime != null)
			this.datetime = datetime;
	}
	public void setDeletetime(String deletetime) {
		this.deletetime = deletetime;
	}

	public void setHeadPortrait(String headPortrait) {
		this.headPortrait = headPortrait;
	}

	public void setHeadportrait(String headportrait) {
		this.headportrait = headportrait;
	}

	public void setId(String id) {
		if(id != null)
			this.id = id;
	}

	public void setInvestment_amount(String investment_amount) {
		if(investment_amount != null)
			this.investment_amount = investment_amount;
	}

	public void setInvitationsupportcount(String invitationsupportcount) {
		this.invitationsupportcount = invitationsupportcount;
	}

	public void setInvitationtittle(String invitationtittle) {
		this.invitationtittle = invitationtittle;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProducts(String products) {
		if(products != null)
			this.products = products;
	}

	public void setProjectAt(String projectAt) {
		this.projectAt = projectAt;
	}

	public void setProject_category(String project_category) {
		if(project_category != null)
			this.project_category = project_category;
	}

	public void setProjectid(String projectid) {
		// Because null is ignored, this setter cannot make the converted bean's bbsNoteId null.
		if(projectid != null)
			this.projectid = projectid;
	}

	public void setProjectimage(String projectimage) {
		if(projectimage != null)
			this.projectimage = projectimage;
	}

	public void setProjectname(String projectname) {
		if(projectname != null)
			this.projectname = projectname;
	}

	public void setState(String state) {
		if(state != null)
			this.state = state;
	}

	public void setSupportcount(String supportcount) {
		this.supportcount = supportcount;
	}

	public void setTitle(String title) {
		// Unlike the null-checked setters, title accepts null, and that null then reaches the
		// converted bean.
		this.title = title;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}

	public void setTopiccommentcount(String topiccommentcount) {
		Topiccommentcount = topiccommentcount;
	}

	public void setTopiccontent(String topiccontent) {
		Topiccontent = topiccontent;
	}

	public void setTopicsupportcount(String topicsupportcount) {
		Topicsupportcount = topicsupportcount;
	}

	public void setTopictittle(String topictittle) {
		Topictittle = topictittle;
	}

	public void setUcontent(String ucontent) {
		this.ucontent = ucontent;
	}

	public void setUid(String uid) {
		if(uid != null)
			this.uid = uid;
	}

	public void setUimage(String uimage) {
		this.uimage = uimage;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setUsername(String username) {
		if(username != null)
			this.username = username;
	}

	public void setViewcount(String viewcount) {
		this.viewcount = viewcount;
	}
}
