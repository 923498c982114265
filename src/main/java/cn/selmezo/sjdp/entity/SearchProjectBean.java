/*
 * Holds one search response: the total count and the response description as Strings, plus the
 * list of ProjectBean for the current page. The count stays a String, so callers parse it
 * themselves. The setter keeps the given list reference as it is.
 */
package cn.selmezo.sjdp.entity;

import java.util.List;


/**
 * 项目搜索结果：总数、说明与一页项目
 */
public class SearchProjectBean extends BaseBean {
	private String num;
	private String responddesc;
	private List<ProjectBean> projectBeans;

	public String getNum() {
		return num;
	}

	public String getResponddesc() {
		return responddesc;
	}

	public List<ProjectBean> getProjectBeans() {
		return projectBeans;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setResponddesc(String responddesc) {
		this.responddesc = responddesc;
	}

	public void setProjectBeans(List<ProjectBean> projectBeans) {
		this.projectBeans = projectBeans;
	}
}
