/*
 * Result of posting a reply: status strings plus t, a JSON text that setT also turns into a
 * CollegeReplyBean, so both the raw and the parsed reply stay available.
 */
package cn.selmezo.sjdp.modules.college.entity;

import android.text.TextUtils;

import cn.selmezo.sjdp.common.entity.base.BaseEntity;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class CollegeReplyResultBean extends BaseEntity implements Serializable {

	/**
	 * 回复的结果
	 */
	private static final long serialVersionUID = 2010102110180000L;

	public String result;
	public String errors;
	public String t;
	public CollegeReplyBean collegeReplyBean;
	public String msg;

	public CollegeReplyBean getCollegeReplyBean() {
		return collegeReplyBean;
	}

	public String getErrors() {
		return errors;
	}

	public String getMsg() {
		return msg;
	}

	public String getResult() {
		return result;
	}

	public String getT() {
		return t;
	}

	/**
	 * Does not touch t, so t and the parsed bean can differ after this call.
	 */
	public void setCollegeReplyBean(CollegeReplyBean collegeReplyBean) {
		this.collegeReplyBean = collegeReplyBean;
	}

	public void setErrors(String errors) {
		this.errors = errors;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setT(String json) {
		this.t = json;
		// A null or empty string leaves collegeReplyBean at its previous value; malformed JSON
		// makes parseObject throw after t is already stored.
		if (!TextUtils.isEmpty(json)) {
			this.collegeReplyBean = JSON.parseObject(json,
					CollegeReplyBean.class);
		}
	}
}
