/*
 * Holds a store's address split into province, city and county, plus a project name and an id, all
 * as Strings. The fields are public, so the getters and setters are only one of two ways to reach
 * the same values.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;

/**
 * 店铺地址
 */
public class MyStoreBean extends BaseBean implements Serializable {
	/**
	 * A fixed serialVersionUID means a class change that keeps it does not by itself make earlier
	 * serialized instances unreadable.
	 */
	private static final long serialVersionUID = 2014112712000000L;
	public String id;
	public String projectname;
	public String address;
	public String province;
	public String city;
	public String county;

	public String getId() {
		return id;
	}

	public String getProjectname() {
		return projectname;
	}

	public String getAddress() {
		return address;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getCounty() {
		return county;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setProjectname(String projectname) {
		this.projectname = projectname;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCounty(String county) {
		this.county = county;
	}
}
