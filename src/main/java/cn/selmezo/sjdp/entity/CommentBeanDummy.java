/*
 * Groups a topic's id, text and author name with one project detail object and a list of reply
 * beans, all set and read through plain accessors that store and return the references they are
 * given.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;
import java.util.List;

/**   
 *   获取话题详情中的“项目列表”JavaBean
 *
 */
public class CommentBeanDummy extends BaseBean implements Serializable {

	private static final long serialVersionUID = 2014052614200000L;

	/**
	 * Raw List, so no element type is enforced; readers must cast each element to whatever the
	 * producer stored.
	 */
	private List commentReplyBeans;// “项目展示”数据JavaBean集合
	
	private String content;// 话题内容
	
	private String id;// 话题Id
	
	/**
	 * The getter hands back this same reference, so changes made through the returned object are
	 * visible through this bean too.
	 */
	private ProjectDetailBeanDummy projectDetailBean;
	
	private String userName;// 用户名称

	public List getCommentReplyBeans() {
		return commentReplyBeans;
	}

	public String getContent() {
		return content;
	}

	public String getId() {
		return id;
	}

	public ProjectDetailBeanDummy getProjectDetailBean() {
		return projectDetailBean;
	}

	public String getUserName() {
		return userName;
	}

	public void setCommentReplyBeans(List commentReplyBeans) {
		this.commentReplyBeans = commentReplyBeans;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setProjectDetailBean(ProjectDetailBeanDummy projectDetailBean) {
		this.projectDetailBean = projectDetailBean;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
