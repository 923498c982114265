/*
 * Returns the clicked topic to the caller as an OK result and closes the picker. The SpanBean
 * records the topic text, with its '#' marks, placed at activity.startFrom. For example, text
 * "#abc#" with startFrom 12 gives start 12 and length 5. The start and the text are also sent as
 * separate extras.
 */
package cn.selmezo.sjdp.activity.creator;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.IssueBean;
import cn.selmezo.sjdp.entity.SpanBean;

class TopicPickClickListener implements View.OnClickListener {
	private final IssueBean topic;
	final TopicListAdapter adapter;

	TopicPickClickListener(TopicListAdapter adapter, IssueBean topic) {
		super();
		this.adapter = adapter;
		this.topic = topic;
	}

	@Override
	public void onClick(View $v) {
		Intent data = new Intent();
		String txt = topic.topicText;
		SpanBean sp = new SpanBean();
		sp.id = topic.topicId;
		sp.txt = txt;
		sp.start = adapter.activity.startFrom;
		sp.length = txt.length();
		data.putExtra("issue", sp);
		
		data.putExtra("start", adapter.activity.startFrom);
		data.putExtra("txt", txt);
		adapter.activity.setResult(Activity.RESULT_OK, data);
		adapter.activity.finish();
		adapter.activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}

}
