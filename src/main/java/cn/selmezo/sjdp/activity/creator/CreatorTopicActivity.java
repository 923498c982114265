/*
 * Shows a list of forum topics with a search box. onCreate creates the handler, binds the views,
 * attaches the adapter and listeners, and then starts a search with an empty query, which labels
 * the list as hot topics. Each search runs on a new thread through TopicSearchTask, and the
 * isSearching flag keeps a second search from starting while one is marked as running. The back
 * key closes the screen with a slide-up animation.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class CreatorTopicActivity extends SwipeBackActivity {
	
	protected int pageIndex = 0;
	int startFrom = 0;

	List topicList;
	TopicListAdapter topicAdapter;
	Handler searchHandler;
	/**
	 * Set to true in searchTopics when a search thread starts. It must be set back to false before
	 * any later search can run.
	 */
	boolean isSearching = false;

	private ListView hotTopicListView;
	private ImageView titleLeftIv;
	private TextView hotTopicTv;
	private ImageView titleRightIv;
	private TextView titleMiddleTv;
	private EditText searchEt;

	@Override
	protected void exitWithAnimation() {
	}

	

	/**
	 * Binds the view fields. It must run before initList, which uses them.
	 */
	protected void isSwipeRight() {
		hotTopicListView = (ListView) findViewById(R.id.creator_hot_topic_lv);
		titleLeftIv = (ImageView) findViewById(R.id.title_left_iv);
		hotTopicTv = (TextView) findViewById(R.id.creator_hot_topic_tv);
		titleRightIv = (ImageView) findViewById(R.id.title_right_iv);
		titleMiddleTv = (TextView) findViewById(R.id.title_middle_tv);
		searchEt = (EditText) findViewById(R.id.creator_search_et);
	}

	/**
	 * An empty query makes searchTopics show the hot-topics heading instead of a search heading.
	 */
	protected void isSwipeLeft() {
		searchTopics("");
	}

	protected void initList() {
		topicList = new ArrayList();
		topicAdapter = new TopicListAdapter(this);
		hotTopicListView.setAdapter(topicAdapter);
		hotTopicListView.setOnItemClickListener(new TopicItemClickListener(this));
		
		titleMiddleTv.setText("创业论坛");
		// The title bar shows only the right-hand icon, which is turned into a close button. The
		// left icon is hidden.
		titleLeftIv.setVisibility(View.GONE);
		titleRightIv.setVisibility(View.VISIBLE);
		titleRightIv.setImageResource(R.drawable.close);
		titleRightIv.setOnClickListener(new TopicBackClickListener(this));
		
		searchEt.setOnEditorActionListener(new TopicSearchEditorActionListener(this));
	}

	protected void initHandler() {
		searchHandler = new TopicSearchHandler(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_creator_topic);
		//接收从哪个activity打开的话题
		startFrom = getIntent().getIntExtra("start", 0);
		// The order matters: the handler is created first, then the views are found, then initList
		// wires those views, and only then does the first search start.
		initHandler();
		isSwipeRight();
		initList();
		isSwipeLeft();
	}

	/**
	 * Does nothing while isSearching is true, so repeated editor actions cannot start parallel
	 * threads. A null or empty query gives the heading 热门话题; otherwise the query is shown in
	 * quotes, so "abc" gives 搜索"abc".
	 */
	final void searchTopics(String query) {
		if (!isSearching) {
			if (TextUtils.isEmpty(query)) {
				hotTopicTv.setText("热门话题");
			} else {
				hotTopicTv.setText("搜索\"" + query + "\"");
			}
			isSearching = true;
			new Thread(new TopicSearchTask(this, query)).start();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Checks event.getKeyCode rather than keyCode. Back finishes the screen with the push-up
		// animation and returns true, so the default back handling does not also run.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			finish();
			this.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
