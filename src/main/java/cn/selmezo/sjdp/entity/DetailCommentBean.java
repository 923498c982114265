/*
 * Holds one comment tied to a project: comment text, comment id, project id, and the commenter's
 * name and picture, as Strings with plain accessors.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;

public class DetailCommentBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 2014091509460000L;

	/**
	 * Underscored name matched by getComment_text and setComment_text; renaming the field or its
	 * accessors alone breaks that pairing.
	 */
	private String comment_text;

	private String id;

	private String projectid;

	private String userimage;

	private String username;

	public String getComment_text() {
		return comment_text;
	}

	public String getId() {
		return id;
	}

	public String getProjectid() {
		return projectid;
	}

	public String getUserimage() {
		return userimage;
	}

	public String getUsername() {
		return username;
	}

	public void setComment_text(String comment_text) {
		this.comment_text = comment_text;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setProjectid(String projectid) {
		this.projectid = projectid;
	}

	public void setUserimage(String userimage) {
		this.userimage = userimage;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
