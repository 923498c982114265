/*
 * Describes one locally stored article search, holding the searched words and a search time,
 * persisted through ORMLite field mappings with a database-generated row id.
 */
package cn.selmezo.sjdp.entity;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * 用户本地文章搜索历史
 * 
 */
public class ArticleSearchHistoryBean extends BaseBean implements Serializable {
	private static final long serialVersionUID = -3068902370297066915L;

	/**
	 * ORMLite assigns this id on insert while it holds the default 0; allowGeneratedIdInsert lets
	 * a row keep a nonzero id set here beforehand.
	 */
	@DatabaseField(generatedId = true, allowGeneratedIdInsert = true, canBeNull = false)
	private long localDbId;

	@DatabaseField
	private long searchTime;

	@DatabaseField
	private String searchWords;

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
