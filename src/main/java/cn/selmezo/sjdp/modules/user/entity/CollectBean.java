/*
 * Flat carrier for one collected item, mixing project, forum-post and topic fields that are all
 * strings. Twelve setters ignore null, so those fields keep their empty-string default; the rest
 * store whatever they get, and the public fields can be written directly. getCreatorBBSBean copies
 * a subset of fields into a CreatorBBSBean on first call and caches it, so field changes after
 * that call do not reach the cached bean unless setCreatorBBSBean replaces it.
 */
package cn.selmezo.sjdp.modules.user.entity;

import cn.selmezo.sjdp.common.entity.base.BaseEntity;

import java.io.Serializable;

public class CollectBean extends BaseEntity implements Serializable {

    /**
     * Keep this value fixed; changing it makes previously serialized instances fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 2014091213390000L;

    /**
     * Fields initialised to "" start non-null, but only those with null-guarded setters stay so;
     * projectSmallImage, topicId, content, title and similar take null through their plain
     * setters.
     */
    private String id = "";
    private String projectname = "";
    private String projectimage = "";
    private String projectSmallImage ="";
    private String project_category = "";
    private String topicId = "";
    private String collectText = ""; // 自定义收藏时的文字描述
    private String uid = "";
    private String username = "";
    private String investment_amount = "";
    private String products = "";
    private String state = "";
    private String datetime = "";
    private String invitationtittle = "";
    private String invitationsupportcount = "";
    /**
     * city, bbsName and supportcount have no default, so their getters return null until set.
     */
    private String city;
    private String bbsName;
    private String projectid = "";
    private String content = "";
    private String viewcount = "";
    private String commentcount = "";
    private String title = "";
    private String supportcount;
    /**
     * Public fields like this have no default and can be assigned directly, bypassing the setters,
     * so they stay null until set either way.
     */
    public String name;
    public String bbsNoteId; // 收藏项id
    public String createTime;
    public String bbsUserId;// 收藏项用户id
    public String bbsHeadPortrait;// 头像
    public String createDate;// 创建时间
    public String projectAt;// 项目id
    public String topicName;
    private String bbsReplyCount = "";

    // 话题
    private String Topictittle;
    /**
     * The Topic* fields begin with a capital letter, so their setters assign them without this.;
     * the lowercase parameters do not shadow them.
     */
    private String Topiccontent;
    private String Topicsupportcount;
    private String Topiccommentcount;
    public String url;

    /**
     * userId/userid and headPortrait/headportrait are separate fields differing only in case, each
     * with its own getter and setter, so writing one leaves the other unchanged.
     */
    public String userName;
    public String userId;
    public String userid;
    public String headPortrait;
    public String headportrait;

    /**
     * Cache for getCreatorBBSBean; null means the next call rebuilds it from the current fields.
     */
    private CreatorBBSBean creatorBBSBean;

    public String uimage;
    public String ucontent;
    public String deletetime;

    public String articleid;


    public String getArticleid() {
        return articleid;
    }

    public String getBbsHeadPortrait() {
        return bbsHeadPortrait;
    }

    public String getBbsName() {
        return bbsName;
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

    public String getCity() {
        return city;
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

    /*
     * 首次调用时由收藏项字段生成对应的CreatorBBSBean
     */
    public CreatorBBSBean getCreatorBBSBean() {
        if (null == creatorBBSBean) {
            creatorBBSBean = new CreatorBBSBean();
            // The note id is taken from projectid, not bbsNoteId, and the portrait from
            // bbsHeadPortrait; createDate is not copied, so the built bean's createDate stays
            // null.
            creatorBBSBean.setBbsNoteId(projectid);
            creatorBBSBean.setContent(content);
            creatorBBSBean.setHeadPortrait(bbsHeadPortrait);
            creatorBBSBean.setName(name);
            creatorBBSBean.setProjectAt(projectAt);
            creatorBBSBean.setTopicName(topicName);
            // The author id comes from bbsUserId, not userId or userid.
            creatorBBSBean.setUserId(bbsUserId);
            creatorBBSBean.setTitle(title);
            creatorBBSBean.setBbsReplyCount(bbsReplyCount);
        }
        // Returns the cached object itself, so changes made to it are seen by every later caller.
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

    public String getProjectSmallImage() {
        return projectSmallImage;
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

    public void setBbsName(String bbsName) {
        this.bbsName = bbsName;
    }

    public void setBbsNoteId(String bbsNoteId) {
        // getCreatorBBSBean does not use this value; it takes the note id from projectid.
        this.bbsNoteId = bbsNoteId;
    }

    public void setBbsReplyCount(String bbsReplyCount) {
        this.bbsReplyCount = bbsReplyCount;
    }

    public void setBbsUserId(String bbsUserId) {
        this.bbsUserId = bbsUserId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCollectText(String collectText) {
        // Null leaves the current value, so a new bean keeps returning "" instead of null.
        if (null != collectText) this.collectText = collectText;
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
     * Replaces the cached bean; passing null makes the next getCreatorBBSBean rebuild from current
     * fields.
     */
    public void setCreatorBBSBean(CreatorBBSBean creatorBBSBean) {
        this.creatorBBSBean = creatorBBSBean;
    }

    public void setDatetime(String datetime) {
        // Null is ignored, so datetime stays "" rather than null; createDate and createTime are
        // separate fields with plain setters.
        if (null != datetime) this.datetime = datetime;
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
        if (null != id) this.id = id;
    }

    public void setInvestment_amount(String investment_amount) {
        if (null != investment_amount) this.investment_amount = investment_amount;
    }

    public void setInvitationsupportcount(String invitationsupportcount) {
        this.invitationsupportcount = invitationsupportcount;
    }

    public void setInvitationtittle(String invitationtittle) {
        this.invitationtittle = invitationtittle;
    }

    /**
     * Stores null as given, and getCreatorBBSBean copies name as is.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setProducts(String products) {
        if (null != products) this.products = products;
    }

    public void setProjectAt(String projectAt) {
        this.projectAt = projectAt;
    }

    public void setProjectSmallImage(String projectSmallImage) {
        this.projectSmallImage = projectSmallImage;
    }

    public void setProject_category(String project_category) {
        if (null != project_category) this.project_category = project_category;
    }

    public void setProjectid(String projectid) {
        // A null projectid is ignored, so the note id later copied into the CreatorBBSBean is ""
        // rather than null when no project id was ever set.
        if (null != projectid) this.projectid = projectid;
    }

    public void setProjectimage(String projectimage) {
        if (null != projectimage) this.projectimage = projectimage;
    }

    public void setProjectname(String projectname) {
        if (null != projectname) this.projectname = projectname;
    }

    public void setState(String state) {
        // Null keeps the current state; any non-null value, including "", overwrites it.
        if (null != state) this.state = state;
    }

    public void setSupportcount(String supportcount) {
        this.supportcount = supportcount;
    }

    public void setTitle(String title) {
        // title starts as "" but this setter accepts null, which then flows into a CreatorBBSBean
        // built afterwards.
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
        if (null != uid) this.uid = uid;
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
        // Null is ignored here, unlike setUserName, which stores null in the separate userName
        // field.
        if (null != username) this.username = username;
    }

    public void setViewcount(String viewcount) {
        this.viewcount = viewcount;
    }
}
