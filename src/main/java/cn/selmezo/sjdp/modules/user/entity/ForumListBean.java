/*
 * Holds one forum post entry as public string fields, each with no default. getCreatorBBSBean
 * converts the entry into a CreatorBBSBean on first call and keeps it in creatorBBSBean, so later
 * field changes do not reach a bean already built; setCreatorBBSBean replaces that cache or, with
 * null, clears it.
 */
package cn.selmezo.sjdp.modules.user.entity;

import cn.selmezo.sjdp.common.entity.base.BaseEntity;

import java.io.Serializable;

public class ForumListBean extends BaseEntity implements Serializable{
    /**
     * Keep this value fixed so stored instances still deserialize.
     */
    private static final long serialVersionUID = 1L;

    public String bbsNoteId;

    public String bbsReplyCount;

    public String bbsUserId;

    public String content;

    public String createDate;

    /**
     * getCreatorBBSBean does not use this field for the portrait; it copies uimage instead.
     */
    public String headPortrait;

    public String name;

    /** 所属项目或专题 */
    public String projectAt;

    public String title;

    public String topicName;

    public String ucontent;

    public String uimage;

    public String userId;

    public String userName;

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

    /**
     * Cache for getCreatorBBSBean, declared among the getters; null means the next call builds a
     * fresh bean.
     */
    private CreatorBBSBean creatorBBSBean;

    public CreatorBBSBean getCreatorBBSBean() {
        if (null == creatorBBSBean) {
            creatorBBSBean = new CreatorBBSBean();
            creatorBBSBean.setBbsNoteId(bbsNoteId);
            creatorBBSBean.setBbsReplyCount(bbsReplyCount);
            creatorBBSBean.setContent(content);
            // The portrait comes from uimage and the author id from bbsUserId, so headPortrait and
            // userId on this bean are not carried over; ucontent, userName and createDate are not
            // copied either, leaving the built bean's createDate null.
            creatorBBSBean.setHeadPortrait(uimage);
            creatorBBSBean.setName(name);
            creatorBBSBean.setProjectAt(projectAt);
            creatorBBSBean.setTopicName(topicName);
            creatorBBSBean.setUserId(bbsUserId);
            creatorBBSBean.setTitle(title);
        }
        // The same cached object is returned each time, so edits to it are seen by all later
        // callers.
        return creatorBBSBean;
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
     * Passing null makes the next getCreatorBBSBean rebuild from the current fields.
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
