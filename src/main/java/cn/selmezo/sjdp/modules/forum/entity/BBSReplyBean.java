/*
 * Holds one forum reply as plain string values, with no behaviour beyond getting and setting them.
 * Every field is public and also has a matching getter and setter, so a value written either way
 * reads back unchanged the other way. Nothing is validated, trimmed or defaulted, and null is
 * stored as given. Dates, ids and the status are all text, so any parsing or comparison is left to
 * the caller.
 */
package cn.selmezo.sjdp.modules.forum.entity;

import cn.selmezo.sjdp.entity.BaseBean;

import java.io.Serializable;

public class BBSReplyBean extends BaseBean implements Serializable{
	/**
	 * Fixed so that serialized instances stay readable after compatible changes to the class;
	 * changing it makes earlier serialized data fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 2014101517270000L;
	public String anonymity;
	public String bbsNoteId;
	public String content;
	public String createDate;
	public String extendReplaynoteId;
	/**
	 * The fields with an h prefix are stored separately from their unprefixed counterparts, so
	 * setting content leaves hcontent untouched and the reverse.
	 */
	public String hanonymity;
	public String hcontent;
	public String hcreateDate;
	public String hportrait;
	public String portrait;
	public String replayNoteId;
	public String replayUserId;
	public String replayUserName;
	public String status;
	public String userId;
	public String userName;
	public String getAnonymity() {
		return anonymity;
	}
	public String getBbsNoteId() {
		return bbsNoteId;
	}
	public String getContent() {
		return content;
	}
	public String getCreateDate() {
		return createDate;
	}
	public String getExtendReplaynoteId() {
		return extendReplaynoteId;
	}
	public String getHanonymity() {
		return hanonymity;
	}
	public String getHcontent() {
		return hcontent;
	}
	public String getHcreateDate() {
		return hcreateDate;
	}
	public String getHportrait() {
		return hportrait;
	}
	public String getPortrait() {
		return portrait;
	}
	public String getReplayNoteId() {
		return replayNoteId;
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
	public String getUserId() {
		return userId;
	}
	public String getUserName() {
		return userName;
	}
	/**
	 * Each setter only assigns its own field and touches no other, so related fields must be set
	 * one by one.
	 */
	public void setAnonymity(String anonymity) {
		this.anonymity = anonymity;
	}
	public void setBbsNoteId(String bbsNoteId) {
		this.bbsNoteId = bbsNoteId;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setExtendReplaynoteId(String extendReplaynoteId) {
		this.extendReplaynoteId = extendReplaynoteId;
	}
	public void setHanonymity(String hanonymity) {
		this.hanonymity = hanonymity;
	}
	public void setHcontent(String hcontent) {
		this.hcontent = hcontent;
	}
	public void setHcreateDate(String hcreateDate) {
		this.hcreateDate = hcreateDate;
	}
	public void setHportrait(String hportrait) {
		this.hportrait = hportrait;
	}
	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}
	public void setReplayNoteId(String replayNoteId) {
		this.replayNoteId = replayNoteId;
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
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
}
