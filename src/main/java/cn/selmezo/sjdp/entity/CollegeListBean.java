/*
 * Holds one article row as public String fields that callers read and write directly, with no
 * accessors.
 */
package cn.selmezo.sjdp.entity;

/**
 * 我评论过的创业学院文章
 */
public class CollegeListBean extends BaseBean {
	public String articleid;
	public String title;
	public String url;
	public String content;
	public String createTime;
	public String headportrait;
}
