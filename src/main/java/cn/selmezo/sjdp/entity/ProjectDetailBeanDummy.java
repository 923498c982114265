/*
 * Serializable holder for one project's details: name, categories, image paths, investment and
 * product text, reaction counters and a star rating, accessed only through plain getters and
 * setters that store values without checks.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;
import java.util.List;

public class ProjectDetailBeanDummy extends BaseBean implements Serializable {
	/**
	 * Fixed serialization version; changing it stops earlier serialized instances from
	 * deserializing into this class.
	 */
	private static final long serialVersionUID = 2014052315030000L;
	private String brandCradle;
	private String catagory1;
	private String catagory2;
	/**
	 * Raw List, so element types are not checked; readers must cast each element themselves.
	 */
	private List commentBeans;
	private String cooperationMode;
	/**
	 * Counters such as this default to 0, and String fields default to null, until set.
	 */
	private int franchiseeNum;
	private String id;
	private String imagePath;
	private int interestedNum;
	private String introduction;
	/**
	 * Kept as text, so any amount format passes through unparsed.
	 */
	private String investAmount;
	private String logoPath;
	private int neverHeardNum;
	private int notInterestNum;
	private String primeProduct;
	private String projectName;
	private int reliableNum;
	/**
	 * Float rating, 0.0 until set.
	 */
	private float starsNum;

	public String getBrandCradle() {
		return brandCradle;
	}

	public String getCatagory1() {
		return catagory1;
	}

	public String getCatagory2() {
		return catagory2;
	}

	/**
	 * Returns the stored list itself, so changes made through it show in this bean.
	 */
	public List getCommentBeans() {
		return commentBeans;
	}

	public String getCooperationMode() {
		return cooperationMode;
	}

	public int getFranchiseeNum() {
		return franchiseeNum;
	}

	public String getId() {
		return id;
	}

	public String getImagePath() {
		return imagePath;
	}

	public int getInterestedNum() {
		return interestedNum;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getInvestAmount() {
		return investAmount;
	}

	public String getLogoPath() {
		return logoPath;
	}

	public int getNeverHeardNum() {
		return neverHeardNum;
	}

	public int getNotInterestNum() {
		return notInterestNum;
	}

	public String getPrimeProduct() {
		return primeProduct;
	}

	public String getProjectName() {
		return projectName;
	}

	public int getReliableNum() {
		return reliableNum;
	}

	public float getStarsNum() {
		return starsNum;
	}

	public void setBrandCradle(String brandCradle) {
		this.brandCradle = brandCradle;
	}

	public void setCatagory1(String catagory1) {
		this.catagory1 = catagory1;
	}

	public void setCatagory2(String catagory2) {
		this.catagory2 = catagory2;
	}

	/**
	 * Keeps the caller's list reference rather than a copy; later edits to that list change this
	 * bean.
	 */
	public void setCommentBeans(List commentBeans) {
		this.commentBeans = commentBeans;
	}

	public void setCooperationMode(String cooperationMode) {
		this.cooperationMode = cooperationMode;
	}

	/**
	 * Accepts any int, including negatives; no validation happens here.
	 */
	public void setFranchiseeNum(int franchiseeNum) {
		this.franchiseeNum = franchiseeNum;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setInterestedNum(int interestedNum) {
		this.interestedNum = interestedNum;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setInvestAmount(String investAmount) {
		this.investAmount = investAmount;
	}

	public void setLogoPath(String logoPath) {
		this.logoPath = logoPath;
	}

	public void setNeverHeardNum(int neverHeardNum) {
		this.neverHeardNum = neverHeardNum;
	}

	public void setNotInterestNum(int notInterestNum) {
		this.notInterestNum = notInterestNum;
	}

	public void setPrimeProduct(String primeProduct) {
		this.primeProduct = primeProduct;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setReliableNum(int reliableNum) {
		this.reliableNum = reliableNum;
	}

	/**
	 * Any float is stored as given, with no range applied to the rating.
	 */
	public void setStarsNum(float starsNum) {
		this.starsNum = starsNum;
	}
	

}
