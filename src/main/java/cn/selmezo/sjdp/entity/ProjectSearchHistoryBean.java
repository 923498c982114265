/*
 * ORMLite-mapped row of the project_search_history table recording one search: the words entered
 * and when, keyed by a database-generated id.
 */
package cn.selmezo.sjdp.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/*******
 * 记录搜索记录
 */
@DatabaseTable(tableName = "project_search_history")
public class ProjectSearchHistoryBean extends BaseBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The database assigns this id on insert; allowGeneratedIdInsert lets an object whose id is
	 * already set be inserted with that id instead.
	 */
	@DatabaseField(generatedId = true, allowGeneratedIdInsert = true, canBeNull = false)
	private long localDbId;// 搜索id
	@DatabaseField
	private long searchTime;// 搜索时间
	@DatabaseField
	private String searchWords;// 搜索关键词

	public long getLocalDbId() {
		return localDbId;
	}

	public long getSearchTime() {
		return searchTime;
	}

	public String getSearchWords() {
		return searchWords;
	}

	public void setLocalDbId(long localDbId) {
		this.localDbId = localDbId;
	}

	public void setSearchTime(long searchTime) {
		this.searchTime = searchTime;
	}

	public void setSearchWords(String searchWords) {
		this.searchWords = searchWords;
	}

}
