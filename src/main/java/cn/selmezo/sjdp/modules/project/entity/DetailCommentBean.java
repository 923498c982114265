/*
 * Carries one entry of a project detail's comment list: text, author name and image, project id
 * and creation date. ProjectDetailBean.setComment_userlist parses its comment_userlist JSON array
 * into a list of these.
 */
package cn.selmezo.sjdp.modules.project.entity;

import cn.selmezo.sjdp.common.entity.base.BaseEntity;

import java.io.Serializable;

public class DetailCommentBean extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 2014091509460000L;

	private String comment_text;
	/**
	 * The date stays as the text received, and nothing here parses or validates its format, so
	 * callers that need a real date must parse it themselves.
	 */
	private String createDate;
	private String id;

	private String projectid;

	private String userimage;

	private String username;

	public String getComment_text() {
		return comment_text;
	}

	public String getCreateDate() {
		return createDate;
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

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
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
