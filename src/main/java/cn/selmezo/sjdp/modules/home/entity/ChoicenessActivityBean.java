/*
 * Serializable holder for one featured activity's id, title and page url, so that it can be passed
 * to ActivitiesActivity as an Intent extra.
 */
package cn.selmezo.sjdp.modules.home.entity;

import cn.selmezo.sjdp.entity.BaseBean;

import java.io.Serializable;

/**
 * 精选活动：活动页面的地址，由 ActivitiesActivity 以 "ChoicenessActivityBean" 传入
 */
public class ChoicenessActivityBean extends BaseBean implements Serializable {

	/**
	 * Kept fixed so that serialized copies stay readable after compatible changes to the fields.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String title;
	private String url;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
