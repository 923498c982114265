/*
 * Shows a pager of images whose URLs arrive in the "images" string-list extra, with a
 * current/total page counter. onCreate reads the extra before it inflates the layout. findViews
 * must run before loadImages, which writes to the views that findViews looks up. loadImages wraps
 * each URL in an ImageItem kept in imageItems, and the adapter and page listener reach that list
 * through this activity.
 */
package cn.selmezo.sjdp.modules.other;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.selmezo.sjdp.R;

import java.util.ArrayList;
import java.util.List;

public class ImageViewActivity extends FragmentActivity {
	private ViewPager viewPager;
	TextView currentPageTv;
	private TextView totalPageTv;
	List imageItems;
	int currentPosition;
	private ArrayList imageUrls;

	protected  void findViews(){
		viewPager = (ViewPager)findViewById(R.id.images_vp);
		currentPageTv = (TextView) findViewById(R.id.imageView_current_tv);
		totalPageTv = (TextView) findViewById(R.id.imageView_total_tv);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b=getIntent().getExtras();
		if(b!=null && b.containsKey("images")){
			imageUrls=b.getStringArrayList("images");
		}
		setContentView(R.layout.activity_images_view);
		findViews();
		loadImages();
	}
	private void loadImages() {
		// Only the "/N" half of the counter is set here, so three URLs give "/3". currentPageTv is
		// not touched in this method.
		totalPageTv.setText("/"+imageUrls.size());
		imageItems = new ArrayList();
		for (int i = 0; i < imageUrls.size(); i++) {
			ImageItem item = new ImageItem();
			item.setUrl((String) imageUrls.get(i));
			imageItems.add(item);
		}
		// The offscreen limit equals the page count, so the pager keeps every page alive instead
		// of recreating distant ones.
		viewPager.setOffscreenPageLimit(imageUrls.size());
		viewPager.setAdapter(new ImagePagerAdapter(this, getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(new ImagePageChangeListener(this));
	}
	
	@Override
	protected void onDestroy() {
		if (imageItems.size()>0){
			for (Object obj : imageItems) {
				Fragment fragment =(Fragment) obj;
				fragment.onDestroy();
			}
		}
		super.onDestroy();
	}
}
