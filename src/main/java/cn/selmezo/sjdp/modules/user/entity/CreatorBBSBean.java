/*
 * Holds the fields of one forum post; CollectBean and ForumListBean each build one from their own
 * fields. Every field is public, starts null and has a setter that stores its argument as given,
 * so a null argument clears the field.
 */
package cn.selmezo.sjdp.modules.user.entity;

import cn.selmezo.sjdp.common.entity.base.BaseEntity;

import java.io.Serializable;

public class CreatorBBSBean extends BaseEntity implements Serializable {
    /**
     * Keep fixed so previously serialized instances still deserialize.
     */
    private static final long serialVersionUID = 2014101414380000L;

    /**
     * Filled from CollectBean.projectid or ForumListBean.bbsNoteId, depending on which bean builds
     * it.
     */
    public String bbsNoteId;
    public String content;
    public String headPortrait;
    public String name;
    // 所属项目或专题
    public String projectAt;
    public String topicName;
    public String userId;
    public String title;
    /**
     * Reply count kept as text, copied as is from the source bean.
     */
    public String bbsReplyCount;

    /**
     * Neither CollectBean.getCreatorBBSBean nor ForumListBean.getCreatorBBSBean sets this, so
     * beans they build return null here until setCreateDate is called.
     */
    public String createDate;

    public String getBbsNoteId() {
        return bbsNoteId;
    }

    public String getBbsReplyCount() {
        return bbsReplyCount;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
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

    public void setBbsNoteId(String bbsNoteId) {
        this.bbsNoteId = bbsNoteId;
    }

    public void setBbsReplyCount(String bbsReplyCount) {
        this.bbsReplyCount = bbsReplyCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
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
