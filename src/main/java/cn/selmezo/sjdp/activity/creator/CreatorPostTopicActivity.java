/*
 * Composes a post with a title and a body, where typing '#' or '@' opens a picker activity and the
 * choice is spliced into the body as a coloured span. The chosen topic is held in currentSpan (at
 * most one), and picked projects are held in the spans list; each is a SpanBean with a start and a
 * length in the body text. checkTrigger and onTextEdited take the arguments of a text-change
 * callback (s, start, before, count) and keep these offsets in step with edits. Before each
 * programmatic setText, both flags are cleared so that the rewrite is not handled as a user edit.
 * onCreate must call isSwipeRight, which finds the views, before isSwipeLeft, which wires them.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.entity.SpanBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 发布话题页面
 */

public class CreatorPostTopicActivity extends SwipeBackActivity {

	ImageView backIv;
	private TextView titleTv;
	private TextView sendTv;
	EditText titleEt, contentEt;

	boolean submitting = false;

	Handler handler3 = new TopicPostHandler(this);

	// 当前选中的话题
	SpanBean currentSpan = null;
	// 所有选中的项目
	List spans = new ArrayList();
	// 文字删除引起的更新，避免触发TextWatcher的回调方法陷入死循环
	boolean textChangeEnabled = true;
	// 文字编辑引起的更新，避免触发TextWatcher的回调方法陷入死循环
	boolean spanUpdateEnabled = true;

	// 以当前位置为起点删除指定文字数
	private String removeRange(String s, int start, int count) {
		// Only a range that fits inside s is cut; otherwise s comes back unchanged, e.g. "ab#c"
		// with start 2 and count 1 gives "abc", and start 3 with count 2 returns "ab#c".
		if (start <= s.length() && start + count <= s.length()) {
			if (s.length() == 1 && 0 == start && 1 == count) {
				s = "";
			} else {
				String s1 = s.substring(0, start);
				String s2 = s.substring(start + count, s.length());
				s = s1 + s2;
			}
		}
		return s;
	}

	// 在当前位置插入文字
	private String insertText(String s, String txt, int start) {
		// A position at or past the end appends, e.g. inserting "xy" into "abc" at 1 gives "axybc"
		// and at 5 gives "abcxy".
		if (start >= s.length()) {
			s += txt;
		} else {
			String s1 = s.substring(0, start);
			String s2 = s.substring(start, s.length());
			s = s1 + txt + s2;
		}
		return s;
	}

	// 找到指定区间内的选中项目
	private List spansAt(int start, int length) {
		ArrayList hits = new ArrayList();
		if (null != currentSpan) {
			if (overlaps(start, length, currentSpan)) {
				hits.add(currentSpan);
			}
		}
		if (spans != null && spans.size() > 0) {
			for (Iterator i = spans.iterator(); i.hasNext();) {
				SpanBean span = (SpanBean) i.next();
				if (overlaps(start, length, span)) {
					hits.add(span);
				}
			}
		}
		// Sorted by SpanBean's own ordering, and onTextEdited treats element 0 and the last
		// element as the outer bounds of the hit.
		Collections.sort(hits);
		return hits;
	}

	// 更新选中项目的样式
	private void refreshSpans(int select) {
		// The whole body is rebuilt from its plain text, and every tracked span is laid on again,
		// so styling always reflects the current offsets.
		SpannableString s = new SpannableString(contentEt.getText().toString());
		if (null != currentSpan) {
			// EXCLUSIVE_INCLUSIVE means text typed right at a span's end takes its colour, while
			// text typed at its start does not. The override replaces the given colour with the
			// paint's link colour and removes the underline.
			s.setSpan(new ForegroundColorSpan(0xff587493) {
				@Override
				public void updateDrawState(TextPaint ds) {
					super.updateDrawState(ds);
					ds.setColor(ds.linkColor);
					ds.setUnderlineText(false);
				}
			}, currentSpan.start, currentSpan.start + currentSpan.length,
					SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		if (spans != null && spans.size() > 0) {
			for (Iterator i = spans.iterator(); i.hasNext();) {
				SpanBean span = (SpanBean) i.next();
				s.setSpan(new ForegroundColorSpan(0xff587493) {
					@Override
					public void updateDrawState(TextPaint ds) {
						super.updateDrawState(ds);
						ds.setColor(ds.linkColor);
						ds.setUnderlineText(false);
					}
				}, span.start, span.start + span.length,
						SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
			}
		}
		textChangeEnabled = false;
		spanUpdateEnabled = false;
		contentEt.setText(s);
		// setSelection throws if select is outside the new text, so the cursor then falls back to
		// the end.
		try {
			contentEt.setSelection(select);
		} catch (Exception e) {
			contentEt.setSelection(contentEt.getText().toString().length());
		}
	}

	// 检查文字编辑是否触发话题或者项目选择
	final void checkTrigger(CharSequence s, int start, int before, int count) {
		// Only a single typed character (nothing replaced, one added) that lands outside every
		// span can open a picker.
		if (before <= 0 && count == 1) {
			List spanList = this.spansAt(start, count);
			if (spanList.size() <= 0) {
				if ('#' == s.toString().charAt(start)) {
					// A '#' opens the topic picker only while no topic is chosen, so a post holds
					// at most one topic; '@' is not limited.
					if (null == currentSpan) {

						// 收起软键盘
						contentEt.clearFocus();
						InputMethodManager im = (InputMethodManager) this
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						im.hideSoftInputFromWindow(backIv.getWindowToken(), 0);
						contentEt.requestFocus();

						Intent intent = new Intent(this,
								CreatorTopicActivity.class);
						// The trigger position goes out with the request and is read back as
						// "start" in onActivityResult; request code 1 means topic and 2 means
						// project.
						intent.putExtra("start", start);
						startActivityForResult(intent, 1);
						overridePendingTransition(R.anim.push_down_in,
								R.anim.push_down_out);

					}
				}
				if ('@' == s.toString().charAt(start)) {

					// 收起软键盘
					contentEt.clearFocus();
					InputMethodManager im = (InputMethodManager) this
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					im.hideSoftInputFromWindow(backIv.getWindowToken(), 0);
					contentEt.requestFocus();

					Intent intent = new Intent(this,
							CreatorCategoryDetail.class);
					intent.putExtra("start", start);
					startActivityForResult(intent, 2);
					overridePendingTransition(R.anim.push_down_in,
							R.anim.push_down_out);

				}
			}
		}
	}

	// 判断当前区间是否与项目重合
	private boolean overlaps(int start, int length, SpanBean s) {
		// A single position hits when it lies inside the span: a span at 5 with length 3 covers 5
		// to 7, so 5 and 7 hit and 8 does not. A longer range misses only if it ends before the
		// span starts or the span ends at or before its start, so start 2 with length 3 still hits
		// a span at 5.
		if (1 != length) {
			return (start + length < s.start || s.start + s.length <= start) ? false
					: true;
		} else {
			return (start < s.start || start > s.start + s.length - 1) ? false
					: true;
		}
	}

	// 文字变化导致项目移位
	private void shiftSpans(int start, int amount) {
		// Only spans starting strictly after start move by amount (which may be negative), so a
		// span beginning exactly at start stays put.
		if (null != currentSpan) {
			if (start < currentSpan.start) {
				currentSpan.start += amount;
			}
		}
		if (spans != null && spans.size() > 0) {
			for (Iterator i = spans.iterator(); i.hasNext();) {
				SpanBean span = (SpanBean) i.next();
				if (start < span.start) {
					span.start += amount;
				}
			}
		}
	}

	// 文字变化时更新项目
	final void onTextEdited(CharSequence s, int start, int before, int count) {
		if (before > 0) {
			// The range checked is the larger of the removed and added lengths.
			List hits1 = this.spansAt(start, Math.max(before, count));
			if (hits1.size() > 0) {
				SpanBean first = (SpanBean) hits1.get(0);
				String news = contentEt.getText().toString();
				// In this branch the spans are kept: the text is set again and the styling is
				// redrawn, with the cursor at the earlier of the span start and the edit start.
				int select = Math.min(first.start, start);
				textChangeEnabled = false;
				spanUpdateEnabled = false;
				contentEt.setText(news);
				refreshSpans(select);
			} else {
				this.shiftSpans(start, before - count);
			}
		} else {
			List hits2 = this.spansAt(start, count);
			if (hits2.size() > 0) {
				SpanBean first = (SpanBean) hits2.get(0);
				SpanBean last = (SpanBean) hits2.get(hits2.size() - 1);
				String news = contentEt.getText().toString();
				// Text added inside spans removes the whole stretch from the first hit's start to
				// the later of the last hit's end and the edit's end. For a topic at 4 with length
				// 5 and one character typed at 6, select is 4 and cover is max(9, 7) - 4 = 5, so
				// five characters are cut from 4, and later spans shift back by 5.
				int select = Math.min(first.start, start);
				int cover = Math.max(last.start + last.length, start + count)
						- select;
				news = removeRange(news, select, cover);
				for (Iterator i = hits2.iterator(); i.hasNext();) {
					SpanBean span = (SpanBean) i.next();
					// The topic lives in currentSpan rather than in the list, so it is cleared,
					// not removed.
					if (span == currentSpan) {
						currentSpan = null;
					} else {
						spans.remove(span);
					}
				}
				this.shiftSpans(select, -cover);
				textChangeEnabled = false;
				spanUpdateEnabled = false;
				contentEt.setText(news);
				refreshSpans(select);
			} else {
				this.shiftSpans(start, -count);
			}
		}
	}

	final void submit() {

		// Repeat taps while a post is in progress are dropped; this method never resets
		// submitting.
		if (!submitting) {
			submitting = true;
			new PostTopicThread(this).start();
		}

	}

	final boolean validate() {
		// The title is checked first, so an empty title shows only its own toast, even if the body
		// is empty too.
		if (TextUtils.isEmpty(titleEt.getText().toString())) {
			Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
			return false;
		} else {
			if (TextUtils.isEmpty(contentEt.getText().toString())) {
				Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
				return false;
			} else {
				return true;
			}
		}
	}

	protected void isSwipeRight() {

		backIv = (ImageView) findViewById(R.id.creator_post_top_back_iv);
		titleTv = (TextView) findViewById(R.id.creator_post_top_title_tv);
		sendTv = (TextView) findViewById(R.id.creator_post_top_send_tv);
		titleEt = (EditText) findViewById(R.id.creator_post_title_et);
		contentEt = (EditText) findViewById(R.id.creator_post_content_et);

	}

	@Override
	protected void exitWithAnimation() {
		super.exitWithAnimation();

		// 收起软键盘
		InputMethodManager im = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		im.hideSoftInputFromWindow(backIv.getWindowToken(), 0);
	}

	protected void isSwipeLeft() {
		titleTv.setText("发帖");
		backIv.setOnClickListener(new TopicCloseClickListener(this));

		sendTv.setOnClickListener(new PostTopicSendListener(this));

		contentEt.addTextChangedListener(new PostTopicTextWatcher(this));

		titleTv.requestFocus();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// data is read without a null check, so a RESULT_OK reply is expected to carry an intent.
		if (RESULT_OK == resultCode) {

			switch (requestCode) {
			case 1:
				SpanBean span1 = (SpanBean) data.getSerializableExtra("issue");
				if (null != span1) {
					// currentSpan is set before shiftSpans, but shiftSpans moves only spans
					// starting after its start, so the new topic itself keeps its offset.
					currentSpan = span1;
					int index = data.getIntExtra("start", 0);
					String txt = data.getStringExtra("txt");

					// The one-character trigger at index is cut, and txt is put in its place.
					String s = removeRange(contentEt.getText().toString(),
							index, 1);
					textChangeEnabled = false;
					spanUpdateEnabled = false;
					contentEt.setText(insertText(s, txt, index));

					// Spans after the new one grow by length - 1, the net change when one trigger
					// character becomes a span of that length; the cursor then goes just past the
					// span.
					shiftSpans(currentSpan.start, currentSpan.length - 1);
					refreshSpans(currentSpan.start + currentSpan.length);
				}
				break;
			case 2:

				SpanBean span2 = (SpanBean) data
						.getSerializableExtra("project");
				if (null != span2) {
					// The project is added to the list before the shift, and it is left unmoved
					// for the same reason as the topic.
					spans.add(span2);

					int index = data.getIntExtra("start", 0);
					String txt = data.getStringExtra("txt");

					String s = removeRange(contentEt.getText().toString(),
							index, 1);
					textChangeEnabled = false;
					spanUpdateEnabled = false;
					contentEt.setText(insertText(s, txt, index));

					shiftSpans(span2.start, span2.length - 1);
					refreshSpans(span2.start + span2.length);

				}
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The window feature must be requested before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_creator_post_topic);

		isSwipeRight();
		isSwipeLeft();

	}
}
