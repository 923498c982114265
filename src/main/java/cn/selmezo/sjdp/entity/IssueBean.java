/*
 * Records one topic: its id, text, a refer count and creation and update dates, all Strings on
 * public fields with plain accessors.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;

public class IssueBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 2014101509170000L;

	/**
	 * Dates stay unparsed, so comparing them as strings orders them correctly only when every
	 * value shares one fixed-width format.
	 */
	public String createDate;

	/**
	 * The count is text; arithmetic or numeric sorting on it needs parsing by the caller.
	 */
	public String referCount;

	public String topicId;

	public String topicText;

	public String updateDate;

	public String getCreateDate() {
		return createDate;
	}

	public String getReferCount() {
		return referCount;
	}

	public String getTopicId() {
		return topicId;
	}

	public String getTopicText() {
		return topicText;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setReferCount(String referCount) {
		this.referCount = referCount;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	public void setTopicText(String topicText) {
		this.topicText = topicText;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

}
