/*
 * Serializable record of one user action, made of an id, its content, the timestamp it happened,
 * and a separate time string that starts at "0" and changes only through setTime.
 */
package cn.selmezo.sjdp.modules.useraction;

import java.io.Serializable;

public class UserAction implements Serializable {

	public String actionId;
	public String timestamp;

	public String time;
	public String content;

	/**
	 * @param actionId
	 *            行为Id
	 * @param timestamp
	 *            行为发生时间戳
	 */
	public UserAction(String actionId, String content, String timestamp) {
		this.actionId = actionId;
		this.content = content;
		this.timestamp = timestamp;
		// time starts as "0", not null, so getTime returns null only after setTime(null).
		time = "0";
	}

	public String getActionId() {
		return actionId;
	}

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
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

	public void setTime(String time) {
		this.time = time;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
}
