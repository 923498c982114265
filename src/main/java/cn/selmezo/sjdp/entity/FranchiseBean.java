/*
 * Describes one franchise store record: brand, industry, store name, address, contact, phone,
 * description and link, its province and city, and bookkeeping fields for source, domain, item,
 * status and add and update times. Every field is a String that its getter and setter store and
 * return unchanged, with no validation of phone, link or location values.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;

public class FranchiseBean extends BaseBean implements Serializable {

	/**
	 * Fixed at 1L, so the serialized form is tied to this number rather than to an automatically
	 * computed one that would shift with any change to the class.
	 */
	private static final long serialVersionUID = 1L;

	private String addtime;
	
	private String brand;
	
	/**
	 * province and city are independent fields; nothing here checks that the city belongs to the
	 * province.
	 */
	private String city;
	
	private String copyfrom;
	
	private String domain;
	
	private String id;
	
	private String industryname;
	
	private String itemid;
	
	private String province;
	
	private String status;
	
	private String storeaddress;
	
	private String storecontact;
	
	private String storedesc;
	
	private String storename;
	
	/**
	 * Phone is free text, so leading zeros or a plus sign survive, and no format check is made.
	 */
	private String storephone;
	
	/**
	 * storeurl and url are separate fields, as are storeurlmd5 and urlmd5; setting one of a pair
	 * never updates the other.
	 */
	private String storeurl;
	
	private String storeurlmd5;
	
	private String updatetime;
	
	private String url;
	
	private String urlmd5;

	public String getAddtime() {
		return addtime;
	}

	public String getBrand() {
		return brand;
	}

	public String getCity() {
		return city;
	}

	public String getCopyfrom() {
		return copyfrom;
	}

	public String getDomain() {
		return domain;
	}

	public String getId() {
		return id;
	}

	public String getIndustryname() {
		return industryname;
	}

	public String getItemid() {
		return itemid;
	}

	public String getProvince() {
		return province;
	}

	public String getStatus() {
		return status;
	}

	public String getStoreaddress() {
		return storeaddress;
	}

	public String getStorecontact() {
		return storecontact;
	}

	public String getStoredesc() {
		return storedesc;
	}

	public String getStorename() {
		return storename;
	}

	public String getStorephone() {
		return storephone;
	}

	public String getStoreurl() {
		return storeurl;
	}

	public String getStoreurlmd5() {
		return storeurlmd5;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public String getUrl() {
		return url;
	}

	public String getUrlmd5() {
		return urlmd5;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCopyfrom(String copyfrom) {
		this.copyfrom = copyfrom;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIndustryname(String industryname) {
		this.industryname = industryname;
	}

	public void setItemid(String itemid) {
		this.itemid = itemid;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStoreaddress(String storeaddress) {
		this.storeaddress = storeaddress;
	}

	public void setStorecontact(String storecontact) {
		this.storecontact = storecontact;
	}

	public void setStoredesc(String storedesc) {
		this.storedesc = storedesc;
	}

	public void setStorename(String storename) {
		this.storename = storename;
	}

	public void setStorephone(String storephone) {
		this.storephone = storephone;
	}

	public void setStoreurl(String storeurl) {
		this.storeurl = storeurl;
	}

	public void setStoreurlmd5(String storeurlmd5) {
		this.storeurlmd5 = storeurlmd5;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUrlmd5(String urlmd5) {
		this.urlmd5 = urlmd5;
	}
}
