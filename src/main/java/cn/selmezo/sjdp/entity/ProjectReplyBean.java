/*
 * One reply in a discussion thread, carrying the replier's identity and text plus the project it
 * links to; every field is a public String with a matching getter and setter, so direct access and
 * the accessors reach the same storage.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;

/*
 * 拓商说: 项目回复类
 */
public class ProjectReplyBean extends BaseBean implements Serializable {
	/**
	 * Public fixed serialization version; changing it breaks deserializing replies serialized
	 * earlier.
	 */
	public static final long serialVersionUID = 2014101517270000L;
	/**
	 * Kept as text; no date parsing or format check happens in this class.
	 */
	public String	createDate;				//回复时间
	public String	extendTopicId;			//拓商说主题id
	/**
	 * Accessor names copy the underscore field names, e.g. getInvestment_amount, so bean tools see
	 * property names like investment_amount.
	 */
	public String	investment_amount;		//投资额度
	public String	products;				//加盟品牌
	public String	project_category;		//项目品类
	public String	projectid;				//项目id
	public String	projectimage;			//项目图片
	public String	projectname;			//项目名称
	public String	uid;					//回复用户id
	public String	uimage;					//回复用户图像
	public String	uname;					//回复用户昵称
	public String	utext;					//回复内容
	
	public String getCreateDate() {
		return createDate;
	}
	
	public String getExtendTopicId() {
		return extendTopicId;
	}
	
	public String getInvestment_amount() {
		return investment_amount;
	}
	
	public String getProducts() {
		return products;
	}

	public String getProject_category() {
		return project_category;
	}

	public String getProjectid() {
		return projectid;
	}

	public String getProjectimage() {
		return projectimage;
	}

	public String getProjectname() {
		return projectname;
	}

	public String getUid() {
		return uid;
	}

	public String getUimage() {
		return uimage;
	}
	
	public String getUname() {
		return uname;
	}
	
	public String getUtext() {
		return utext;
	}
	
	/**
	 * Setters store values as given; null and empty strings pass through.
	 */
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	
	public void setExtendTopicId(String extendTopicId) {
		this.extendTopicId = extendTopicId;
	}
	
	public void setInvestment_amount(String investment_amount) {
		this.investment_amount = investment_amount;
	}
	
	public void setProducts(String products) {
		this.products = products;
	}
	
	public void setProject_category(String project_category) {
		this.project_category = project_category;
	}
	
	public void setProjectid(String projectid) {
		this.projectid = projectid;
	}
	
	public void setProjectimage(String projectimage) {
		this.projectimage = projectimage;
	}
	
	public void setProjectname(String projectname) {
		this.projectname = projectname;
	}
	
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	public void setUimage(String uimage) {
		this.uimage = uimage;
	}
	
	public void setUname(String uname) {
		this.uname = uname;
	}
	
	public void setUtext(String utext) {
		this.utext = utext;
	}
}
