/*
 * One entry in an article's comment list. It holds the author, the text, the creation time,
 * counts, and the links to a parent comment and to the user being replied to. Every value is a
 * string that can be read as a public field or through a plain getter, and set the same two ways,
 * with no checks. CollegeReplyResultBean fills an instance by fastjson parsing, which matches JSON
 * keys to these property names, so renaming a field or accessor changes which key it is read from.
 */
package cn.selmezo.sjdp.modules.college.entity;

import cn.selmezo.sjdp.common.entity.base.BaseEntity;

import java.io.Serializable;

public class CollegeReplyBean extends BaseEntity implements Serializable {

	/**
	 * 回复的评论实体.是回复列表中的一项
	 */
	private static final long serialVersionUID = 2014101517270000L;

	/**
	 * Creation time is stored as text, so ordering or formatting it needs parsing elsewhere.
	 */
	public String createTime; // 创建时间
	public String kind;//文章类型
	public String articleId;//文章id
	public String fatherId;//父类id
	/**
	 * replayUserId and replayUserName describe the user being answered, separate from userId and
	 * name, which describe this entry's author.
	 */
	public String replayUserId; //回复用户数据
	public String content;//内容
	public String kindId; //分类id
	public String supportCount; 
	public String headPortrait;
	public String userId;  //用户id
	public String phone; //电话
	public String ip;
	public String url;
	public String commentId;
	/**
	 * The comments screen shows this name in its reply title, as 回复 followed by the name, when
	 * this entry is the reply target.
	 */
	public String name;  //用户名字
	/**
	 * Kept as a plain string; any nested comment data in it must be parsed by the caller.
	 */
	public String childComment;
	public String faceUrl; //头像
	public String email; //邮箱   
	public String status;
	public String replayUserName;//被回复的用户名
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
