/*
 * Holds a page of forum notes: a topic name, a count, the raw notes text and the list parsed from
 * it. Setting bbsnotes reparses it with fastjson into CreatorBBSBean objects and replaces datas,
 * so datas reflects whichever of setBbsnotes or setDatas ran last.
 */
package cn.selmezo.sjdp.entity;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**   
 *   论坛下拉刷新的数据类
 *
 */
public class IssueBBSBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String bbsnotes;

	public String count;

	/**
	 * Starts as an empty list, so getDatas called before either setter returns an empty list
	 * rather than null.
	 */
	public List datas = new ArrayList();

	public String topicName;

	public String getBbsnotes() {
		return bbsnotes;
	}

	public String getCount() {
		return count;
	}

	public List getDatas() {
		return datas;
	}

	public String getTopicName() {
		return topicName;
	}

	/**
	 * The raw string is stored before parsing, so if parseArray throws, bbsnotes already holds the
	 * new text while datas keeps its previous list.
	 */
	public void setBbsnotes(String bbsnotes) {
		this.bbsnotes = bbsnotes;
		// the raw JSON string is parsed into the list of posts
		datas = JSON.parseArray(bbsnotes, CreatorBBSBean.class);
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setDatas(List datas) {
		this.datas = datas;
	}

	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}
}
