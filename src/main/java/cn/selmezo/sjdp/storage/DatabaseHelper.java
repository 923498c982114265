/*
 * Opens the sjdp.db SQLite database through ORMLite and exposes one lazily created Dao per entity.
 * getInstance keeps a single helper for the process. onCreate creates the five tables when the
 * database is first made, and each getter asks ORMLite for its Dao once and caches it in a field.
 */
package cn.selmezo.sjdp.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.selmezo.sjdp.entity.ArticleSearchHistoryBean;
import cn.selmezo.sjdp.entity.ProjectBrowseHistoryBean;
import cn.selmezo.sjdp.entity.ProjectSearchHistoryBean;
import cn.selmezo.sjdp.entity.UserCollect;
import cn.selmezo.sjdp.entity.UserPraise;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	private static DatabaseHelper instance = null;
	/**
	 * The first Context passed in is kept; later calls ignore their argument.
	 */
	public static DatabaseHelper getInstance(Context context){
		if(instance == null) instance = new DatabaseHelper(context);
		return instance;		
	}
	private DatabaseHelper(Context context){
		// Schema version 1, with a null cursor factory so the default cursors are used.
		super(context, "sjdp.db", null, 1);
	}
	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource cs) {
		try {
			// createTableIfNotExists leaves any table that already exists unchanged.
			TableUtils.createTableIfNotExists(connectionSource, UserPraise.class);
			TableUtils.createTableIfNotExists(connectionSource, UserCollect.class);
			TableUtils.createTableIfNotExists(connectionSource, ProjectSearchHistoryBean.class);
			TableUtils.createTableIfNotExists(connectionSource, ArticleSearchHistoryBean.class);
			TableUtils.createTableIfNotExists(connectionSource, ProjectBrowseHistoryBean.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource cs, int oldVersion, int newVersion) {

	}
	Dao praiseDao;
	Dao collectDao;
	
	/**
	 * If getDao throws, the field stays null and the next call tries again.
	 */
	public Dao getPraiseDao() throws SQLException {
		if(praiseDao == null) {
			praiseDao = getDao(UserPraise.class);
		}
		return praiseDao;
	}
	public Dao getCollectDao() throws SQLException{
		if(collectDao == null) {
			collectDao = getDao(UserCollect.class);
		}
		return collectDao;		
	}
	Dao searchHistoryDao;
	Dao articleSearchHistoryDao;
	Dao historyDao;

	public Dao getSearchHistoryDao() throws SQLException {
		if(searchHistoryDao == null) {
			searchHistoryDao = getDao(ProjectSearchHistoryBean.class);
		}
		return searchHistoryDao;
	}
	public Dao getArticleSearchHistoryDao() throws SQLException {
		if(articleSearchHistoryDao == null) {
			articleSearchHistoryDao = getDao(ArticleSearchHistoryBean.class);
		}
		return articleSearchHistoryDao;
	}
	public Dao getHistoryDao() throws SQLException {
		if(historyDao == null) {
			historyDao = getDao(ProjectBrowseHistoryBean.class);
		}
		return historyDao;
	}
	
}
