/*
 * Wraps a comment thread built from two JSON text fields. Through fastjson, topic parses into a
 * single CommentBean and array parses into a list of CommentBean2 entries.
 */
package cn.selmezo.sjdp.modules.project.entity;

import cn.selmezo.sjdp.common.entity.base.BaseEntity;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TotalCommentBean extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 2014009111320000L;

	private String array;
	/**
	 * Starts as an empty list, and setArrayList ignores null, so getArrayList never returns null.
	 */
	private List arrayList = new ArrayList<CommentBean2>();
	private CommentBean commentBean;
	private String topic;

	public String getArray() {
		return array;
	}

	public List getArrayList() {
		return arrayList;
	}

	public CommentBean getCommentBean() {
		return commentBean;
	}

	public String getTopic() {
		return topic;
	}

	public void setArray(String array) {
		this.array = array;
		setArrayList(JSON.parseArray(array, CommentBean2.class));
	}

	public void setArrayList(List arrayList) {
		if (arrayList != null)
			this.arrayList = arrayList;
	}

	public void setCommentBean(CommentBean commentBean) {
		this.commentBean = commentBean;
	}

	public void setTopic(String topic) {
		this.topic = topic;
		// Replaces any commentBean set earlier through setCommentBean; if setCommentBean is called
		// after this setter, its value wins instead.
		this.commentBean = JSON.parseObject(topic, CommentBean.class);
	}
}
