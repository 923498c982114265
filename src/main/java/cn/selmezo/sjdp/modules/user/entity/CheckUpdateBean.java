/*
 * Carries version fields, a download address and content text; setContent also parses that text as
 * a JSON array of strings into contents, so both stay in step until setContents replaces the list.
 */
package cn.selmezo.sjdp.modules.user.entity;

import cn.selmezo.sjdp.common.entity.base.BaseEntity;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * 检查更新用户移动设备类
 */
public class CheckUpdateBean extends BaseEntity implements Serializable {

	private static final long serialVersionUID = 2014070114020000L;
	private String content; 
	private List contents;
	private String downLoadUrl;
	private String verCode;
	private String versionNo;

	public String getContent() {
		return content;
	}

	public List getContents() {
		return contents;
	}

	public String getDownLoadUrl() {
		return downLoadUrl;
	}

	public String getVerCode() {
		return verCode;
	}

	public String getVersionNo() {
		return versionNo;
	}

	public void setContent(String content) {
		this.content = content;
		// For example, content ["a","b"] gives contents a list of "a" and "b"; malformed JSON
		// makes fastjson throw after content has already been assigned.
		this.contents = JSON.parseArray(content, String.class);
	}

	public void setContents(List contents) {
		this.contents = contents;
	}

	public void setDownLoadUrl(String downLoadUrl) {
		this.downLoadUrl = downLoadUrl;
	}

	public void setVerCode(String verCode) {
		this.verCode = verCode;
	}

	public void setVersionNo(String versionNo) {
		this.versionNo = versionNo;
	}

}
