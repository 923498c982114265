/*
 * Carries one forum reply as strings: the note it belongs to, its content and creation date, the
 * replying user, the user being replied to, and a second reply id. The fields are public and also
 * wrapped by getters and setters, so callers can read or write them either way; neither path
 * converts or checks values, and unset fields stay null.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;

public class BBSReplyBean extends BaseBean implements Serializable{

	/**
	 * Keep this value fixed so serialized replies stay readable across builds.
	 */
	private static final long serialVersionUID = 2014101517270000L;
	
	/**
	 * Because these fields are public, code can assign them without the setters, so nothing should
	 * rely on a setter being the only way a value gets in.
	 */
	public String bbsNoteId;
	public String content;
	public String createDate;
	public String extendReplaynoteId;
	public String replayNoteId;
	public String replayUserId;
	public String replayUserName;
	public String userId;
	public String userName;
	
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
	public String getReplayNoteId() {
		return replayNoteId;
	}
	public String getReplayUserId() {
		return replayUserId;
	}
	public String getReplayUserName() {
		return replayUserName;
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
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setExtendReplaynoteId(String extendReplaynoteId) {
		this.extendReplaynoteId = extendReplaynoteId;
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
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}

}
