/*
 * Lazily created singleton holding data read from the app's assets. Preference trees and search
 * labels are parsed from XML, and main projects, project details and banners are read by Java
 * deserialization from .obj files. init stores the context and loads everything. The getters that
 * take a Context keep it only if none is stored yet, and they reload their own piece when it is
 * null or empty. The .obj loaders and the preference loader fall back to empty collections on any
 * failure. The random label methods pick subsets of the cached label lists.
 */
package cn.selmezo.sjdp.base;

import android.content.Context;
import android.content.res.AssetManager;

import cn.selmezo.sjdp.util.PreferenceXmlParser;
import cn.selmezo.sjdp.util.SearchLabelParser;
import cn.selmezo.sjdp.entity.PreferenceBean;
import cn.selmezo.sjdp.entity.SearchLabelBean;

import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

/**
 * Assets内数据缓存工具
 */
public class AssetDataCache {
	/**
	 * Created on the first getInstance call; creation is not synchronized.
	 */
	private static AssetDataCache instance;
	
	private List people;
	private List categories;
	private List money;
	private List preferences;
	private List mainProjects;
	private HashMap projectDetails;
	private HashMap preferenceMap;
	private List banners;
	
	private Context context;
	
	private AssetDataCache(){}
	
	public static AssetDataCache getInstance(){
		if(instance==null)
			instance=new AssetDataCache();
		return instance;
	}

	/**
	 * Flattens the preference tree into preferenceMap by code, depth first. Each node is stored
	 * and then its contents are recursed into, so nodes at every level can be looked up. A later
	 * node with the same code overwrites the earlier one.
	 */
	private void putPreferences(List preferencess) {
		Iterator it=preferencess.iterator();
		while(it.hasNext()){
			PreferenceBean preference=(PreferenceBean)it.next();
			if(preference.getContents()!=null&&preference.getContents().size()>0){
				preferenceMap.put(preference.getCode(), preference);
				putPreferences(preference.getContents());
			}else
				preferenceMap.put(preference.getCode(), preference);
		}
		
	}

	@SuppressWarnings("unchecked")
	private void loadMainProjects(){
		ObjectInputStream ois=null;
		try {
			// Any failure, such as a missing asset or an incompatible serialized class, is
			// printed, and the finally block then leaves an empty list instead of null.
			ois=new  ObjectInputStream(context.getAssets().open("offline_data/main_projects.obj"));
			mainProjects=(List) ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(mainProjects==null)
				mainProjects=new ArrayList();
		}
	}
	
	@SuppressWarnings("unchecked")
	private void loadProjectDetails(){
		ObjectInputStream ois=null;
		try {
			ois=new  ObjectInputStream(context.getAssets().open("offline_data/project_details.obj"));
			projectDetails=(HashMap)ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(projectDetails==null)
				projectDetails=new HashMap();
		}
	}
	
	@SuppressWarnings("unchecked")
	private void loadBanners(){
		ObjectInputStream ois=null;
		try {
			ois=new  ObjectInputStream(context.getAssets().open("offline_data/banner.obj"));
			banners=(List) ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(banners==null)
				banners=new ArrayList();
		}
	}
	
	private void loadPreferences(Context context){
		// Reloads only when the list is empty. The map is recreated before parsing, so a reload
		// drops old entries. putPreferences then runs even after a parse failure, over the empty
		// list, leaving the map empty.
		if(preferences==null||preferences.size()<1){
			preferences=new ArrayList();
			AssetManager assetManager=context.getAssets();
			try {
				preferenceMap=new HashMap();
				preferences=PreferenceXmlParser.parsePreferences(assetManager.open("data/preferences.xml"));
			} catch (Exception e) {
				e.printStackTrace();
				preferences=new ArrayList();
			}
			putPreferences(preferences);
		}
	}
	
	private void loadPeopleAndLabels(){
		// Each list is parsed only if still empty. One exception stops the rest: a failed people
		// parse leaves people as the empty list set just before it, and money and categories
		// untouched, null if never loaded.
		try{
			AssetManager assetManager=context.getAssets();
			if(people==null||people.size()<1){
				people=new ArrayList();
				people=SearchLabelParser.parseSearchLabels(assetManager.open("data/people.xml"));			
			}
			if(money==null||money.size()<1){
				money=new ArrayList();
				money=SearchLabelParser.parseSearchLabels(assetManager.open("data/money.xml"));
			}
			if(categories==null||categories.size()<1){
				categories=new ArrayList();
				categories=SearchLabelParser.parseSearchLabels(assetManager.open("data/cate.xml"));
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 随机生成消费标签
	 * @param n
	 * @return
	 */
	public List randomMoneyLabels(int n){
		// With more labels than n, it draws random indexes into a TreeSet until n distinct ones
		// exist, and returns them in ascending index order rather than draw order. Example: 10
		// labels and n = 3 keep drawing, with repeats absorbed by the set, until three indexes are
		// held. Otherwise it returns the money list itself. money must already be loaded by init.
		List randomMoney=new ArrayList();
		if(money.size()>n){
			Random random=new Random(System.currentTimeMillis());
			Set indax=new TreeSet();
			do{
				indax.add((int)(random.nextDouble()*(money.size()-1)));
			}while(indax.size()<n);
			randomMoney=new ArrayList();
			Iterator it=indax.iterator();
			while(it.hasNext()){
				randomMoney.add((SearchLabelBean)money.get(((Integer)it.next()).intValue()));
			}
		}else{
			randomMoney=money;
		}
		
		return randomMoney;
	}
	
	/**
	 * 初始化缓存数据
	 * @param context
	 */
	public void init(Context context) {
		// The .obj loaders read through this stored context, so it must be set before them.
		this.context = context;
		loadPreferences(this.context);
		loadPeopleAndLabels();
		loadMainProjects();
		loadProjectDetails();
		loadBanners();
	}
	
	public List getPeople() {
		return people;
	}

	/**
	 * 产生n个随机标签分类
	 * @param n
	 * @return
	 */
	public List randomCategoryLabels(int n){
		List randomCate=new ArrayList();
		// Same selection as randomMoneyLabels, over categories; when n is at least the list size,
		// the cached list itself is returned.
		if(categories.size()>n){
			Random random=new Random(System.currentTimeMillis());
			Set indax=new TreeSet();
			do{
				indax.add((int)(random.nextDouble()*(categories.size()-1)));
			}while(indax.size()<n);
			randomCate=new ArrayList();
			Iterator it=indax.iterator();
			while(it.hasNext()){
				randomCate.add((SearchLabelBean)categories.get(((Integer)it.next()).intValue()));
			}
		}else{
			randomCate=categories;
		}
		return randomCate;
	}
	
	public List getMainProjects(Context context) {
		// The first context stored wins; later calls only use theirs when none was set.
		if(this.context==null)
			this.context=context;
		if(mainProjects==null||mainProjects.size()<1)
			loadMainProjects();

		return mainProjects;
	}
	
	public HashMap getProjectDetails(Context context) {
		if(this.context==null)
			this.context=context;
		if(projectDetails==null||projectDetails.size()<1)
			loadProjectDetails();

		return projectDetails;
	}
	

	public List getMoney() {
		return money;
	}

	public List getCategories() {
		return categories;
	}
	
	public List getBanners(Context context) {
		if(this.context==null)
			this.context=context;
		if(banners==null||banners.size()<1){
			loadBanners();
		}
		return banners;
	}
	
	/***
	 * 获取偏好设置内容
	 * @param context
	 * @return
	 */
	public List getPreferences(Context context){
		// Passes the caller's context straight to loadPreferences rather than the stored one.
		if(preferences==null||preferences.size()==0)
			loadPreferences(context);
		return preferences;
	}
	
	/***
	 * 获取偏好设置内容
	 * @param context
	 * @return
	 */
	public HashMap getPreferenceMap(Context context){
		// Triggers the same load as getPreferences, which fills the list and this map together.
		if(preferenceMap==null||preferenceMap.size()==0)
			loadPreferences(context);
		return preferenceMap;
	}
}
