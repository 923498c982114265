/*
 * Lets the user compose a new forum post, with a title, body text and images taken with the
 * camera. setupViews binds the views, caps the two fields' lengths with LengthWatcher and disables
 * the send button. submitPost starts at most one SubmitPostTask at a time, and postMultipart is
 * the blocking upload that sends the text fields and image bytes as one multipart request. Images
 * and their count live in the static ForumDataHolder, so they are shared with other forum screens
 * and must be cleared when posting is abandoned. The back key finishes every screen on
 * ForumActivityStack and empties that shared state.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.modules.forum.data.ForumActivityStack;
import cn.selmezo.sjdp.modules.forum.data.ForumDataHolder;
import cn.selmezo.sjdp.modules.forum.data.ForumImageItem;
import cn.selmezo.sjdp.modules.forum.data.ForumImageStore;
import cn.selmezo.sjdp.modules.forum.widget.BottomWidget;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.HttpException;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

/**
 * 发新帖页
 * 
 * 
 */
public class CreatorPostBarActivity extends SwipeBackActivity {
	/**
	 * Static, so one Toast is shared by all instances; showToast reuses it, so a new message
	 * replaces the visible text instead of queuing another toast.
	 */
	private static Toast toast;
	private ImageView returnButton;
	/**
	 * Public static fields hold the views of the most recently created instance, so they can be
	 * reached without a reference to the activity.
	 */
	public static EditText titleEdit;
	public static EditText contentEdit;
	Button sendButton;
	JSONObject resultJson;

	/**
	 * Set by submitPost before the upload thread starts, so further taps are ignored while it
	 * stays true.
	 */
	boolean submitting=false;
	List selectedImages=new ArrayList();

	@SuppressLint("HandlerLeak")
	Handler handler=new PostBarHandler(this);
	/**
	 * Builds a new client for each call, adds every map entry as a UTF-8 text part and every list
	 * element as a byte[] part named paramName with MIME type imgType, then returns the body as a
	 * UTF-8 string. Map keys and values must be Strings and list items must be byte[], or the
	 * casts throw ClassCastException. The call blocks on network I/O, so callers should run it off
	 * the UI thread.
	 */
	final String postMultipart(String strUrl,Map map,List imageList,String paramName,String imgType) throws IOException, HttpException {
		final BasicHttpParams httpParams = new BasicHttpParams();
		HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
		// With Expect: 100-continue the headers go first, so the server can refuse before the
		// image bytes are sent.
		HttpProtocolParams.setUseExpectContinue(httpParams, true);
		SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        // The thread-safe manager with http on port 80 and https on port 443 lets either URL
        // scheme be used.
        ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(httpParams, schemeRegistry);

		HttpClient httpclient = new DefaultHttpClient(manager, httpParams);
		// Routes through the JVM's proxy settings (ProxySelector), as the app's other calls do.
		((DefaultHttpClient) httpclient).setRoutePlanner(new ProxySelectorRoutePlanner(schemeRegistry, null));
         
        try {
            HttpPost httpPost = new HttpPost(strUrl);
            MultipartEntity entity = new MultipartEntity();
            if (map != null && map.size() > 0) {
                Set set = map.entrySet();
                Iterator iterator = set.iterator();
 
                while (iterator.hasNext()) {
                    Entry entry = (Entry) iterator.next();
                    StringBody stringBody = new StringBody((String) entry.getValue(), Charset.forName("UTF-8"));
                    entity.addPart((String) entry.getKey(), stringBody);
                }

            }
            if (imageList != null && imageList.size() > 0) {
            	// All images share the same part name, so the server receives one repeated field,
            	// in list order.
            	for(int i=0;i<imageList.size();i++){
            		ByteArrayBody cb = new ByteArrayBody((byte [])imageList.get(i), imgType);
                    entity.addPart(paramName, cb);
            	}

            }
            httpPost.setEntity(entity);
            HttpResponse httpResp = httpclient.execute(httpPost);
            
            // Only exactly 200 counts as success; a 201 or 204 falls through to the exception
            // below.
            if (httpResp != null && httpResp.getStatusLine().getStatusCode() == 200) {
                String result = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
                return result;
            }
 
            // For example, a 500 response gives the message "status code = 500".
            throw new org.apache.http.HttpException("status code = " + (httpResp == null ? " null " : httpResp.getStatusLine().getStatusCode()));
        } catch (Exception e) {
            e.printStackTrace();
            // The stack trace is printed and the same exception is rethrown, so the caller still
            // sees the failure.
            throw e;
        }
    }
	
	/**
	 * Clears the same shared selection state that closeAllPages clears.
	 */
	protected void resetForumData() {
		ForumDataHolder.selectedCount = 0;
		ForumDataHolder.images.clear();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.creator_post_bar);
		setupViews();
	}
	
	/**
	 * Encodes as JPEG at quality 100. Closing a ByteArrayOutputStream has no effect, so
	 * toByteArray still returns the data after close.
	 */
	public byte[] bitmapToBytes(Bitmap bmp){
		byte[] bitmapdata=null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream(); 
		bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos); 
		try {
			bos.flush();
			bos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		bitmapdata = bos.toByteArray(); 
		return bitmapdata;
	}

	protected void initViews() {
		titleEdit = (EditText) findViewById(R.id.enter_title);
		contentEdit = (EditText) findViewById(R.id.enter_content);
		returnButton = (ImageView) findViewById(R.id.returnBtn);
		sendButton=(Button) findViewById(R.id.send_btn);
	}

	
	protected void setupViews() {
		// initViews must run first, because the length limits and listeners below use the views it
		// assigns.
		initViews();
		// Caps the title at 40 characters and the body at 5000.
		addLengthLimit(titleEdit, 40);
		addLengthLimit(contentEdit, 5000);
		sendButton.setEnabled(false);
		
		returnButton.setOnClickListener(new ReturnClickListener(this));
		sendButton.setOnClickListener(new SendClickListener(this));
	}
	
	private void addLengthLimit(EditText edit,int limit){
		edit.addTextChangedListener(new LengthWatcher(this, limit, edit));
	}
	
	final void submitPost(){
		if(!submitting){
			submitting=true;
			// The UI message goes out before the upload thread starts.
			handler.sendEmptyMessage(4369);
			new SubmitPostTask(this).start();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {
		/*相机*/
		case 1:
			// Request code 1 is the camera result. A photo is accepted only while fewer than 9
			// images are held: with 8 the ninth is added, and with 9 it is dropped.
			if (ForumDataHolder.images.size()<9&&resultCode == Activity.RESULT_OK) {
				String timestamp=String.valueOf(System.currentTimeMillis());
				Bitmap bmp=(Bitmap) intent.getExtras().get("data");
				// The current time in milliseconds is passed to ForumImageStore.save alongside the
				// bitmap.
				ForumImageStore.save(bmp, timestamp);
				ForumImageItem item=new ForumImageItem();
				item.setBitmap(bmp);
				ForumDataHolder.images.add(item);
			}
			break;
		}
	}
	
	private void showToast(String text) {
		if (toast == null) {
			toast = Toast.makeText(getApplicationContext(), text,
					Toast.LENGTH_SHORT);
		} else {
			toast.setText(text);
		}
		toast.show();
	}
	
	final void closeAllPages(){
		// Null entries in the stack are skipped; every other activity there is finished.
		for(int i=0;i<ForumActivityStack.activities.size();i++){
			if(ForumActivityStack.activities.get(i)!=null){
				Activity activity=(Activity)ForumActivityStack.activities.get(i);
				activity.finish();
			}
		}
		// Resetting the count and images here means the next compose screen starts with no images
		// selected.
		ForumDataHolder.selectedCount=0;
		ForumDataHolder.images.clear();
		overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Returns true for the back key; other keys report whatever super decided, so default
		// handling such as volume control still runs.
		boolean handled=super.onKeyDown(keyCode, event);
		if(keyCode==KeyEvent.KEYCODE_BACK){
			closeAllPages();
			return true;
		}
		return handled;
	};
	@Override
	protected void onRestart() {
		// The shared image adapter is reset before super.onRestart, so the list is rebuilt when
		// the user comes back to this screen.
		BottomWidget.imageAdapter.reset();
		super.onRestart();
	}
}
