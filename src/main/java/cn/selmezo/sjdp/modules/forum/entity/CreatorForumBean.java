/*
 * Carries one forum post summary as string fields, reachable both directly and through getter and
 * setter pairs that only read or assign the matching field. No value is checked or converted, so a
 * null or empty string passes through as given.
 */
package cn.selmezo.sjdp.modules.forum.entity;

import cn.selmezo.sjdp.entity.BaseBean;

import java.io.Serializable;

public class CreatorForumBean extends BaseBean implements Serializable{
		
	/**
	 * Fixed serialization version; previously serialized instances stay compatible only while it
	 * is left unchanged.
	 */
	private static final long serialVersionUID = 2014101414380000L;
	public String bbsNoteId;
	/**
	 * Counts such as this and supportcount are held as text, so a caller that sorts or adds them
	 * must parse them first: "12" parses to 12, while a null or non-numeric value makes
	 * Integer.parseInt throw.
	 */
	public String bbsReplyCount;
	public String content;
	public String cream;
	public String createDate;
	public String headPortrait;
	/**
	 * Flags such as isImage, cream and top are strings too, so their meaning depends entirely on
	 * the text the producer writes.
	 */
	public String isImage;
	public String name;
	public String projectAt;
	public String replayDate;
	public String supportcount;
	public String title;
	public String top;
	public String topicName;
	public String userId;
	public String getBbsNoteId() {
		return bbsNoteId;
	}
	public String getBbsReplyCount() {
		return bbsReplyCount;
	}
	public String getContent() {
		return content;
	}
	public String getCream() {
		return cream;
	}
	public String getCreateDate() {
		return createDate;
	}
	public String getHeadPortrait() {
		return headPortrait;
	}
	public String getIsImage() {
		return isImage;
	}
	public String getName() {
		return name;
	}
	public String getProjectAt() {
		return projectAt;
	}
	public String getReplayDate() {
		return replayDate;
	}
	public String getSupportcount() {
		return supportcount;
	}
	public String getTitle() {
		return title;
	}
	public String getTop() {
		return top;
	}
	public String getTopicName() {
		return topicName;
	}
	public String getUserId() {
		return userId;
	}
	public void setBbsNoteId(String bbsNoteId) {
		this.bbsNoteId = bbsNoteId;
	}
	public void setBbsReplyCount(String bbsReplyCount) {
		this.bbsReplyCount = bbsReplyCount;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCream(String cream) {
		this.cream = cream;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setHeadPortrait(String headPortrait) {
		this.headPortrait = headPortrait;
	}
	public void setIsImage(String isImage) {
		this.isImage = isImage;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setProjectAt(String projectAt) {
		this.projectAt = projectAt;
	}
	public void setReplayDate(String replayDate) {
		this.replayDate = replayDate;
	}
	public void setSupportcount(String supportcount) {
		this.supportcount = supportcount;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTop(String top) {
		this.top = top;
	}
	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
