/*
 * Fetches banners and second-level categories for MoreActivity's selected category. Each request
 * runs in its own try, so a banner failure still lets the category list load. Each request reports
 * to its own handler, with what 1 and the parsed list, or with an empty what 0.
 */
package cn.selmezo.sjdp.modules.project;

import cn.selmezo.sjdp.entity.BannerProjectBean;
import cn.selmezo.sjdp.modules.project.entity.MoreSecondBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

import java.util.List;

/**
 * 加载所选一级分类（"名称;id"）的广告和二级分类，结果分别交给 handler 和 resultHandler
 */
class LoadDataTask implements Runnable {
	final MoreActivity activity;

	LoadDataTask(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The id is the second ;-separated field, so "Food;12" gives typeId "12".
		String typeId = activity.selectedCategory.split(";")[1];
		try {
			String rs = HttpUtil.get("http://www.bizreview.example/dianping/api/v1/banner?columnId=" + typeId);
			List banners = JSON.parseArray(rs, BannerProjectBean.class);
			activity.handler.obtainMessage(1, banners).sendToTarget();
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(0);
		}
		try {
			String rs = HttpUtil.get("http://www.catalog-host.example/app/api/v1/category/second?typeId=" + typeId);
			List items = JSON.parseArray(rs, MoreSecondBean.class);
			activity.resultHandler.obtainMessage(1, items).sendToTarget();
		} catch (Exception e) {
			e.printStackTrace();
			activity.resultHandler.sendEmptyMessage(0);
		}
	}
}
