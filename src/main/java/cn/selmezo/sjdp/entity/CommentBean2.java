/*
 * Carries a slimmer comment record: the same author, parent-author, id and text fields as
 * CommentBean but no topic or project data. All eight fields are Strings behind plain getters and
 * setters that store and return values unchanged.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;

/**   
 *   
 *   “评论我的”和“引用我的”数据类
 *
 */
public class CommentBean2 extends BaseBean implements Serializable{

	/**
	 * Same number as CommentBean's, but the two remain distinct classes, so a stream written for
	 * one cannot be read back as the other.
	 */
	private static final long serialVersionUID = 2014009111170000L;
	
	private String fatherAnonymity;// 是否匿名
	
	private String fatherUid;// 父用户id
	
	private String fatherUname;// 父用户名
	
	private String id;// 评论id
	
	private String uid;// 用户id
	
	private String uimage;// 用户头像
	
	private String uname;// 用户名称
	
	private String utext;// 评论文字

	public String getFatherAnonymity() {
		return fatherAnonymity;
	}

	public String getFatherUid() {
		return fatherUid;
	}

	public String getFatherUname() {
		return fatherUname;
	}

	public String getId() {
		return id;
	}

	public String getUid() {
		return uid;
	}

	public String getUimage() {
		return uimage;
	}

	public String getUname() {
		return uname;
	}

	public String getUtext() {
		return utext;
	}

	public void setFatherAnonymity(String fatherAnonymity) {
		this.fatherAnonymity = fatherAnonymity;
	}

	public void setFatherUid(String fatherUid) {
		this.fatherUid = fatherUid;
	}

	public void setFatherUname(String fatherUname) {
		this.fatherUname = fatherUname;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUimage(String uimage) {
		this.uimage = uimage;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public void setUtext(String utext) {
		this.utext = utext;
	}
}
