/*
 * Serializable data holder for one article: its id, name, text, creation time, two URLs and
 * several counters, all kept as strings. Each value can be read as a public field or through a
 * plain getter, and set the same two ways. No accessor validates or converts anything, so numbers
 * and times must be parsed by callers.
 */
package cn.selmezo.sjdp.entity;


import java.io.Serializable;

/**
 * 文章实体
 * 
 */
public class ArticleBean extends BaseBean implements Serializable {

	/**
	 * Keeping this constant fixed lets instances serialized earlier still deserialize after
	 * compatible changes to the class.
	 */
	private static final long serialVersionUID = -7672355417706274762L;
	public String articleId;
	public String commentcount;
	public String viewcount;
	public String name;
	public String content;
	public String supportCount;
	public String createtime;
	public String url;
	public String detailUrl;// 请求详情的url
	public String readershipcount;// 用户阅读数

	public String getArticleId() {
		return articleId;
	}

	public String getCommentcount() {
		return commentcount;
	}

	public String getContent() {
		return content;
	}

	public String getCreatetime() {
		return createtime;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public String getName() {
		return name;
	}
	/**
	 * Alias of getName: there is no separate title field, so the title and the name always come
	 * from the same value.
	 */
	public String getTitle() {
		return name;
	}

	public String getReadershipcount() {
		return readershipcount;
	}

	public String getSupportCount() {
		return supportCount;
	}

	public String getUrl() {
		return url;
	}

	public String getViewcount() {
		return viewcount;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public void setCommentcount(String commentcount) {
		this.commentcount = commentcount;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setReadershipcount(String readershipcount) {
		this.readershipcount = readershipcount;
	}

	public void setSupportCount(String supportCount) {
		this.supportCount = supportCount;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setViewcount(String viewcount) {
		this.viewcount = viewcount;
	}

}
