/*
 * One user action record: an id, text content and a timestamp string, all set at construction and
 * changeable through setters.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and it changes when
 * the members change.
 */
public class UserAction implements Serializable {

	public String	actionId;	// 行为id
	public String	content;	// 文本内容
	public String	timestamp;	// 上报时间戳

	public UserAction(String actionId, String content, String timestamp) {
		super();
		this.actionId = actionId;
		this.content = content;
		this.timestamp = timestamp;
	}

	public String getActionId() {
		return actionId;
	}

	public String getContent() {
		return content;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
}
