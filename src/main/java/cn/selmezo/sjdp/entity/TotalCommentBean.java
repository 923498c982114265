/*
 * Holds a comment topic post and its reply list, each fillable from a JSON string: setTopic parses
 * into commentBean and setArray parses into arrayList with fastjson.
 */
package cn.selmezo.sjdp.entity;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TotalCommentBean extends BaseBean implements Serializable {
	private static final long	serialVersionUID	= 2014009111320000L;
	private List				arrayList			= new ArrayList();		// 评论列表
	private CommentBean			commentBean;								// 评论主题帖
	private String				topic;										// 评论主题
	private String				array;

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
		// If parsing yields null, the guard in setArrayList keeps the previous list.
		setArrayList(JSON.parseArray(array, CommentBean2.class));
	}

	public void setArrayList(List arrayList) {
		if (arrayList != null) {
			this.arrayList = arrayList;
		}
	}

	public void setCommentBean(CommentBean commentBean) {
		this.commentBean = commentBean;
	}

	public void setTopic(String topic) {
		this.topic = topic;
		// Overwrites any commentBean set earlier; whichever of setTopic and setCommentBean runs
		// last wins.
		commentBean = JSON.parseObject(topic, CommentBean.class);
	}
}
