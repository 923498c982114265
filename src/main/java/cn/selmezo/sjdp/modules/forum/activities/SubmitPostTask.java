/*
 * Background thread that gathers the signed-in user's profile and the title and content text from
 * CreatorPostBarActivity's static fields, then converts every image in ForumDataHolder.images to
 * bytes. Both go to the activity's multipart poster. The parsed answer is left in resultJson for
 * the handler to read, which is why a message is sent only after that field is set.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import cn.selmezo.sjdp.modules.forum.data.ForumDataHolder;
import cn.selmezo.sjdp.modules.forum.data.ForumImageItem;
import cn.selmezo.sjdp.util.UserPreferences;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * POSTs the post as multipart (bbsnote/create): the text fields plus each chosen image as a
 * JPEG part "file". Success (what 1) when the answer carries a bbsNoteId.
 */
class SubmitPostTask extends Thread {
	final CreatorPostBarActivity activity;

	SubmitPostTask(CreatorPostBarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("userId", UserPreferences.getUserId());
			map.put("name", UserPreferences.getNickname());
			map.put("headPortrait", UserPreferences.getPortrait());
			map.put("title", CreatorPostBarActivity.titleEdit.getText().toString());
			map.put("content", CreatorPostBarActivity.contentEdit.getText().toString());
			map.put("projectAt", "");
			map.put("topicName", "");
			// A fresh list on every run, so a second submit does not also send the images of the
			// first.
			activity.selectedImages = new ArrayList();
			List images = ForumDataHolder.images;
			for (int i = 0; i < images.size(); i++) {
				activity.selectedImages.add(activity.bitmapToBytes(((ForumImageItem) images.get(i)).getBitmap()));
			}
			String result = activity.postMultipart("http://www.sample-host.example/app/api/v1/bbsnote/create", map,
					activity.selectedImages, "file", "image.jpg");
			// Parsed before the check so the handler can read the answer; a body that is not JSON
			// throws and ends in what 2.
			activity.resultJson = JSON.parseObject(result);
			if (result.contains("bbsNoteId")) {
				activity.handler.sendEmptyMessage(1);
			} else {
				activity.handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Cleared so that after a failure the handler does not read the answer of an earlier
			// attempt.
			activity.resultJson = null;
			activity.handler.sendEmptyMessage(2);
		}
	}
}
