/*
 * Wraps a server reply for posting a class comment: result, msg and errors as strings, plus t,
 * which holds the whole comment as JSON. Setting t parses it into collegeReplyBean, so after
 * deserialization the typed comment is ready without a separate step.
 */
package cn.selmezo.sjdp.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class CollegeReplyResultBean extends BaseBean implements Serializable{

	private static final long serialVersionUID = 2010102110180000L;
	
	public CollegeReplyBean collegeReplyBean;
	public String errors;
	public String msg;
	public String result;
	public String t;//返回整个评论bean
	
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
	public void setT(String t) {
		this.t = t;
		// A null or empty t leaves collegeReplyBean as it was, either a previous parse or null;
		// malformed JSON makes fastjson throw after t is assigned.
		if(!TextUtils.isEmpty(t)){
			collegeReplyBean = JSON.parseObject(t, CollegeReplyBean.class);
		}
	}

}
