/*
 * Holds one comment record as plain strings: who wrote it (fans id, name and image), the comment
 * text, and the project it belongs to with its comment count. Each getter returns its field as
 * stored and each setter stores its argument unchanged, with no null checks or defaults, so unset
 * fields read as null.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;

public class AllCommentBean extends BaseBean implements Serializable {

	/**
	 * Fixed serialization id; changing it makes instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 2014061710140000L;
	private String fansimage;

	private String fansid;

	private String commentcount;
	private String projectid;
	private String fansname;
	private String commenttext;
	private String projectname;

	public String getCommentcount() {
		return commentcount;
	}

	public String getCommenttext() {
		return commenttext;
	}

	public String getFansid() {
		return fansid;
	}

	public String getFansimage() {
		return fansimage;
	}

	public String getFansname() {
		return fansname;
	}

	public String getProjectid() {
		return projectid;
	}

	public String getProjectname() {
		return projectname;
	}

	public void setCommentcount(String commentcount) {
		this.commentcount = commentcount;
	}

	public void setCommenttext(String commenttext) {
		this.commenttext = commenttext;
	}

	public void setFansid(String fansid) {
		this.fansid = fansid;
	}

	public void setFansimage(String fansimage) {
		this.fansimage = fansimage;
	}

	public void setFansname(String fansname) {
		this.fansname = fansname;
	}

	public void setProjectid(String projectid) {
		this.projectid = projectid;
	}

	public void setProjectname(String projectname) {
		this.projectname = projectname;
	}

}
