/*
 * Carries the id of the project that a home-page banner points to, read and written through one
 * getter and setter.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;

/**
 * 首页banner对应的项目
 */
public class BannerProjectBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String projectId;

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}
}
