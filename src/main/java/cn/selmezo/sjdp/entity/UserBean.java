/*
 * User profile returned with a response code and description, all stored as strings through plain
 * getters and setters that do no checks.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserBean extends BaseBean implements Serializable {

	/**
	 * Fixed serialization version; keep it when adding fields so that users serialized earlier
	 * still load.
	 */
	private static final long serialVersionUID = 2014061809590000L;

	/**
	 * Kept as a string; callers parse it if they need a number.
	 */
	private String integral;

	private String nickname;

	private String phonenum;

	private String portrait;

	private String preferences;

	/**
	 * respondcode and responddesc sit beside the profile fields, so one bean carries both the
	 * response status and the user data.
	 */
	private String respondcode;

	private String responddesc;

	private String userid;

	public String getIntegral() {
		return integral;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPhonenum() {
		return phonenum;
	}

	public String getPortrait() {
		return portrait;
	}

	public String getPreferences() {
		return preferences;
	}

	public String getRespondcode() {
		return respondcode;
	}

	public String getResponddesc() {
		return responddesc;
	}

	public String getUserid() {
		return userid;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPhonenum(String phonenum) {
		this.phonenum = phonenum;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public void setPreferences(String preferences) {
		this.preferences = preferences;
	}

	public void setRespondcode(String respondcode) {
		this.respondcode = respondcode;
	}

	public void setResponddesc(String responddesc) {
		this.responddesc = responddesc;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

}
