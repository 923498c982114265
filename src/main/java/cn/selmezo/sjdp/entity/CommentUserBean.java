/*
 * Models a comment record with author, project, item and source-page fields plus add and update
 * times, all kept as Strings. Each field has one getter and one setter that store and return the
 * value unchanged; nothing parses the times or status, so any format rules belong to the code that
 * fills or reads the bean.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;

public class CommentUserBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 2014061213500000L;
	
	/**
	 * Under JavaBeans naming, getIP and setIP expose a property called IP, which matches this
	 * upper-case field; a lower-case field with the same accessors would no longer match its
	 * property name.
	 */
	private String IP;
	
	/**
	 * Times are plain text; ordering them as strings matches time order only when every value
	 * shares one fixed-width format, otherwise the caller must parse them.
	 */
	private String addtime;
	
	/**
	 * comment_text and content are separate fields; setting one leaves the other untouched.
	 */
	private String comment_text;
	
	private String content;
	
	private String copyfrom;
	
	private String domain;
	
	private String id;
	
	private String itemid;
	
	private String projectid;

	private String status;
	
	private String uid;
	
	private String updatetime;
	
	private String url;
	
	private String urlmd5;
	
	private String username;

	public String getAddtime() {
		return addtime;
	}

	public String getComment_text() {
		return comment_text;
	}

	public String getContent() {
		return content;
	}

	public String getCopyfrom() {
		return copyfrom;
	}

	public String getDomain() {
		return domain;
	}

	public String getIP() {
		return IP;
	}

	public String getId() {
		return id;
	}

	public String getItemid() {
		return itemid;
	}

	public String getProjectid() {
		return projectid;
	}

	public String getStatus() {
		return status;
	}

	public String getUid() {
		return uid;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public String getUrl() {
		return url;
	}

	public String getUrlmd5() {
		return urlmd5;
	}

	public String getUsername() {
		return username;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public void setComment_text(String comment_text) {
		this.comment_text = comment_text;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCopyfrom(String copyfrom) {
		this.copyfrom = copyfrom;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public void setIP(String IP) {
		this.IP = IP;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setItemid(String itemid) {
		this.itemid = itemid;
	}

	public void setProjectid(String projectid) {
		this.projectid = projectid;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUrlmd5(String urlmd5) {
		this.urlmd5 = urlmd5;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
