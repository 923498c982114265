/*
 * Holds a recommended project's id and name in public fields; only setters exist, so readers use
 * the fields directly.
 */
package cn.selmezo.sjdp.entity;

/**
 * 推荐项目
 */
public class RecommendProject extends BaseBean {
	public String id;
	public String itemName;

	public void setId(String id) {
		this.id = id;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
}
