/*
 * Represents one row of a forum list, holding note, author and topic fields, and can produce a
 * CreatorBBSBean for the note's starter. getCreatorBBSBean builds that object on its first call
 * from this row's current fields and caches it; later calls return the same object.
 * setCreatorBBSBean replaces or clears the cache, and all other fields use plain accessors.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;

/**   
 *   论坛链表项的JavaBean
 *
 */
public class ForumListBean extends BaseBean implements Serializable  {

	private static final long serialVersionUID = 1L;
	
	public String bbsNoteId;
	
	/**
	 * It is bbsUserId, not userId, that becomes the creator bean's userId in getCreatorBBSBean.
	 */
	public String bbsUserId;
	
	public String bbsReplyCount;
	
	public String content;
	
	public String createDate;
	
	public String headPortrait;
	
	public String name;
	
	public String projectAt;
	
	public String title;
	
	public String topicName;
	
	public String userId;
	
	public String userName;
	
	/**
	 * Feeds the creator bean's headPortrait; this row's own headPortrait field is not copied
	 * across.
	 */
	public String uimage;// 重新包装creatorBBSBean，用于“帖子发起人”的显示
	
	public String ucontent;
	
	/**
	 * Cache filled lazily by getCreatorBBSBean; null means it has not been built yet or was
	 * cleared.
	 */
	private CreatorBBSBean creatorBBSBean;

	public String getBbsNoteId() {
		return bbsNoteId;
	}

	public String getBbsUserId() {
		return bbsUserId;
	}

	public String getContent() {
		return content;
	}

	public String getCreateDate() {
		return createDate;
	}

	public CreatorBBSBean getCreatorBBSBean() {
		// Values are copied only once: with title "A" at the first call the creator gets title
		// "A", and setting title to "B" later leaves the cached creator at "A" until
		// setCreatorBBSBean(null) forces a rebuild.
		if (this.creatorBBSBean == null) {
			this.creatorBBSBean = new CreatorBBSBean();
			this.creatorBBSBean.bbsNoteId = this.bbsNoteId;
			this.creatorBBSBean.bbsReplyCount = this.bbsReplyCount;
			this.creatorBBSBean.content = this.content;
			this.creatorBBSBean.headPortrait = this.uimage;
			this.creatorBBSBean.name = this.name;
			this.creatorBBSBean.projectAt = this.projectAt;
			this.creatorBBSBean.topicName = this.topicName;
			// createDate, userId, userName, headPortrait and ucontent are not carried over to the
			// creator bean.
			this.creatorBBSBean.userId = this.bbsUserId;
			this.creatorBBSBean.title = this.title;
		}
		return this.creatorBBSBean;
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

	public String getUcontent() {
		return ucontent;
	}

	public String getUimage() {
		return uimage;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setBbsNoteId(String bbsNoteId) {
		this.bbsNoteId = bbsNoteId;
	}

	public void setBbsUserId(String bbsUserId) {
		this.bbsUserId = bbsUserId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	/**
	 * Passing null clears the cache, so the next getCreatorBBSBean call rebuilds it from the row's
	 * current fields.
	 */
	public void setCreatorBBSBean(CreatorBBSBean creatorBBSBean) {
		this.creatorBBSBean = creatorBBSBean;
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

	public void setUcontent(String ucontent) {
		this.ucontent = ucontent;
	}

	public void setUimage(String uimage) {
		this.uimage = uimage;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
