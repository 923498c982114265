/*
 * Describes an available update: download address, version code and number, and the change notes.
 * The notes arrive in content as a JSON array string, and setting content parses that array into
 * contents as a list of strings, so both fields match unless setContents is called afterwards.
 */
package cn.selmezo.sjdp.entity;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class CheckUpdateBean extends BaseBean implements Serializable{

	private static final long serialVersionUID = 2014070114020000L;
	
	private String downLoadUrl;
	private String verCode;
	private String versionNo;
	private String content;
	private List contents;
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
		// content is assigned first, so if fastjson throws on malformed JSON, content keeps the
		// new text while contents keeps its old list.
		contents = JSON.parseArray(content, String.class);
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
