/*
 * Describes a forum note together with the person who posted it: note id, reply count, text,
 * title, topic, project and the poster's name, picture and id. The fields are public, and
 * ForumListBean fills them by direct assignment instead of calling the setters, while the getters
 * and setters here read and write the same fields.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;

public class CreatorBBSBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 2014101414380000L;
	public String bbsNoteId;
	/**
	 * Reply count is text, so callers must parse it before doing arithmetic and cope with null or
	 * non-numeric values.
	 */
	public String bbsReplyCount;
	public String content;
	public String headPortrait;
	public String name;
	public String projectAt;
	public String title;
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

	public String getHeadPortrait() {
		return headPortrait;
	}

	public String getName() {
		return name;
	}

	public String getProjectAt() {
		return projectAt;
	}

	public String getTitle() {
		return title;
	}

	public String getTopicName() {
		return topicName;
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * Logic added to any setter here would be skipped by the direct field assignments in
	 * ForumListBean.getCreatorBBSBean.
	 */
	public void setBbsNoteId(String bbsNoteId) {
		this.bbsNoteId = bbsNoteId;
	}

	public void setBbsReplyCount(String bbsReplyCount) {
		this.bbsReplyCount = bbsReplyCount;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setHeadPortrait(String headPortrait) {
		this.headPortrait = headPortrait;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProjectAt(String projectAt) {
		this.projectAt = projectAt;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
