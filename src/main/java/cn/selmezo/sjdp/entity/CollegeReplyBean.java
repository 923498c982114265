/*
 * Carries one comment on a class article or another module, all as strings: ids for the comment,
 * its parent and the item it targets, the author's contact details and portraits, the text, time,
 * review status and counts. Values are stored as received, in public fields alongside plain
 * getters and setters, so no conversion, validation or default applies and unset fields are null.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;

public class CollegeReplyBean extends BaseBean implements Serializable{

	/**
	 * Serialization id; changing it stops instances stored with the old value from being read
	 * back.
	 */
	private static final long serialVersionUID = 2014101517270000L;
	
	public String articleId;//文章id
	/**
	 * Counts are kept as text, so callers must parse them before doing arithmetic and handle null
	 * when unset.
	 */
	public String childComment;//追加评论数
	public String commentId;//评论id
	public String content;//建议内容
	public String createTime;//创建时间
	public String email;//邮箱
	public String faceUrl;//显示评论用户头像
	public String fatherId;
	public String headPortrait;//当前用户头像
	public String ip;//评论用户的ip地址
	public String kind;//模块
	public String kindId;//根据kind不同，是id是指projectId还是文章Id
	public String name;//当前用户名
	public String phone;//电话
	/**
	 * Nothing ties replayUserId to replayUserName, so callers must set both to keep them
	 * consistent.
	 */
	public String replayUserId;
	public String replayUserName;
	/**
	 * Stored as text, so a check for the shown or hidden state must compare against the strings
	 * "1" or "0", not numbers.
	 */
	public String status;//是否审核状态		0 不显示  1 显示
	/**
	 * Same as childComment: a numeric string that may be null.
	 */
	public String supportCount;//点赞数
	public String url;//链接地址
	public String userId;//用户id
	
	/**
	 * Each accessor passes its field straight through, so writing the public field directly has
	 * the same effect as calling the setter.
	 */
	public String getArticleId() {
		return articleId;
	}
	public String getChildComment() {
		return childComment;
	}
	public String getCommentId() {
		return commentId;
	}
	public String getContent() {
		return content;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getEmail() {
		return email;
	}
	public String getFaceUrl() {
		return faceUrl;
	}
	public String getFatherId() {
		return fatherId;
	}
	public String getHeadPortrait() {
		return headPortrait;
	}
	public String getIp() {
		return ip;
	}
	public String getKind() {
		return kind;
	}
	public String getKindId() {
		return kindId;
	}
	public String getName() {
		return name;
	}
	public String getPhone() {
		return phone;
	}
	public String getReplayUserId() {
		return replayUserId;
	}
	public String getReplayUserName() {
		return replayUserName;
	}
	public String getStatus() {
		return status;
	}
	public String getSupportCount() {
		return supportCount;
	}
	public String getUrl() {
		return url;
	}
	public String getUserId() {
		return userId;
	}
	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}
	public void setChildComment(String childComment) {
		this.childComment = childComment;
	}
	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setFaceUrl(String faceUrl) {
		this.faceUrl = faceUrl;
	}
	public void setFatherId(String fatherId) {
		this.fatherId = fatherId;
	}
	public void setHeadPortrait(String headPortrait) {
		this.headPortrait = headPortrait;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public void setKind(String kind) {
		this.kind = kind;
	}
	public void setKindId(String kindId) {
		this.kindId = kindId;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setReplayUserId(String replayUserId) {
		this.replayUserId = replayUserId;
	}
	public void setReplayUserName(String replayUserName) {
		this.replayUserName = replayUserName;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setSupportCount(String supportCount) {
		this.supportCount = supportCount;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	
}
