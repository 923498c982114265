/*
 * Carries one message or comment record as plain text fields, with a getter and setter for each
 * and one conversion method. Every field is a public String, so callers can read or write it
 * directly or through its accessor with the same effect. No accessor validates, trims or parses,
 * and unset fields stay null. getCreatorBBSBean is the only method that does more than return or
 * assign a field: it copies a subset of the fields into a new CreatorBBSBean.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;

public class MyMessageCommentBean extends BaseBean implements Serializable {

	/**
	 * Java serialization compares this value when reading a stored instance, so changing it makes
	 * earlier serialized copies fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 2014105414380000L;
	
	public String type;
	public String createDate;
	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String bbsHeadPortrait;
	public String bbsNoteId;
	/**
	 * Counts, amounts and dates in this class are all held as text, and nothing here converts them
	 * to numbers or dates. Callers must parse them and handle blank or non-numeric values
	 * themselves.
	 */
	public String bbsReplyCount;
	public String bbsname;

	public String content;
	public String email;
	public String extendReplaynoteId;
	public String extendTopicId;
	public String fatherId;

	public String fatherImage;
	public String fatherName;

	public String fatherTopicId;
	public String fatherUserId;
	public String huid;
	public String huimage;

	public String huname;
	public String hutext;

	public String id;
	public String investment_amount;
	public String ip;

	public String mdate;
	public String phone;
	public String products;
	public String projectAt;

	public String project_category;
	public String projectid;
	public String projectimage;
	public String projectname;
	public String puid;

	public String putext;
	public String status;
	public String title;
	public String topicName;
	public String uimage;
	public String uname;
	public String url;
	public String getBbsHeadPortrait() {
		return bbsHeadPortrait;
	}

	public String getBbsNoteId() {
		return bbsNoteId;
	}

	public String getBbsReplyCount() {
		return bbsReplyCount;
	}

	public String getBbsname() {
		return bbsname;
	}

	public String getContent() {
		return content;
	}

	/**
	 * Builds a fresh CreatorBBSBean on each call and copies eight fields into it by reference.
	 * Later changes to the returned object are not written back here, and its remaining fields
	 * keep whatever its no-argument constructor leaves.
	 */
	public CreatorBBSBean getCreatorBBSBean() {
		CreatorBBSBean data = new CreatorBBSBean();
		// The result's note id is taken from projectid, not from this bean's bbsNoteId field: with
		// projectid "42" and bbsNoteId "7", the returned bbsNoteId is "42".
		data.bbsNoteId = projectid;
		data.bbsReplyCount = bbsReplyCount;
		data.content = content;
		// Field names differ between the two classes here: bbsHeadPortrait becomes headPortrait
		// and bbsname becomes name.
		data.headPortrait = bbsHeadPortrait;
		data.name = bbsname;
		data.projectAt = projectAt;
		// The title comes from projectname, and this bean's own title field is not read by this
		// method.
		data.title = projectname;
		data.topicName = topicName;
		return data;
	}

	public String getEmail() {
		return email;
	}

	public String getExtendReplaynoteId() {
		return extendReplaynoteId;
	}

	public String getExtendTopicId() {
		return extendTopicId;
	}

	public String getFatherId() {
		return fatherId;
	}

	public String getFatherImage() {
		return fatherImage;
	}

	public String getFatherName() {
		return fatherName;
	}

	public String getFatherTopicId() {
		return fatherTopicId;
	}

	public String getFatherUserId() {
		return fatherUserId;
	}

	public String getHuid() {
		return huid;
	}

	public String getHuimage() {
		return huimage;
	}

	public String getHuname() {
		return huname;
	}

	public String getHutext() {
		return hutext;
	}

	public String getId() {
		return id;
	}

	public String getInvestment_amount() {
		return investment_amount;
	}

	public String getIp() {
		return ip;
	}

	public String getMdate() {
		return mdate;
	}

	public String getPhone() {
		return phone;
	}

	public String getProducts() {
		return products;
	}

	public String getProjectAt() {
		return projectAt;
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

	public String getPuid() {
		return puid;
	}

	public String getPutext() {
		return putext;
	}

	public String getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public String getTopicName() {
		return topicName;
	}

	public String getType() {
		return type;
	}

	public String getUimage() {
		return uimage;
	}

	public String getUname() {
		return uname;
	}

	public String getUrl() {
		return url;
	}

	public void setBbsHeadPortrait(String bbsHeadPortrait) {
		this.bbsHeadPortrait = bbsHeadPortrait;
	}

	public void setBbsNoteId(String bbsNoteId) {
		this.bbsNoteId = bbsNoteId;
	}

	public void setBbsReplyCount(String bbsReplyCount) {
		this.bbsReplyCount = bbsReplyCount;
	}

	public void setBbsname(String bbsname) {
		this.bbsname = bbsname;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setExtendReplaynoteId(String extendReplaynoteId) {
		this.extendReplaynoteId = extendReplaynoteId;
	}

	public void setExtendTopicId(String extendTopicId) {
		this.extendTopicId = extendTopicId;
	}

	public void setFatherId(String fatherId) {
		this.fatherId = fatherId;
	}

	public void setFatherImage(String fatherImage) {
		this.fatherImage = fatherImage;
	}

	public void setFatherName(String fatherName) {
		this.fatherName = fatherName;
	}

	public void setFatherTopicId(String fatherTopicId) {
		this.fatherTopicId = fatherTopicId;
	}

	public void setFatherUserId(String fatherUserId) {
		this.fatherUserId = fatherUserId;
	}

	public void setHuid(String huid) {
		this.huid = huid;
	}

	public void setHuimage(String huimage) {
		this.huimage = huimage;
	}

	public void setHuname(String huname) {
		this.huname = huname;
	}

	public void setHutext(String hutext) {
		this.hutext = hutext;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInvestment_amount(String investment_amount) {
		this.investment_amount = investment_amount;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setMdate(String mdate) {
		this.mdate = mdate;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setProducts(String products) {
		this.products = products;
	}

	public void setProjectAt(String projectAt) {
		this.projectAt = projectAt;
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

	public void setPuid(String puid) {
		this.puid = puid;
	}

	public void setPutext(String putext) {
		this.putext = putext;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}

	/**
	 * Setters only assign. getCreatorBBSBean reads the fields at call time, so it reflects
	 * whatever the setters last stored.
	 */
	public void setType(String type) {
		this.type = type;
	}

	public void setUimage(String uimage) {
		this.uimage = uimage;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
