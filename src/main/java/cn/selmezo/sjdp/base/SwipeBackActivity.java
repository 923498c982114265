/*
 * Base activity that turns a quick horizontal fling into navigation. A fast rightward swipe
 * finishes the activity with the push-right animation. A fast leftward swipe calls onSwipeLeft,
 * which does nothing unless overridden. Gesture state is kept in fields across dispatchTouchEvent
 * calls. The back key finishes with the same animation, and pause and resume are reported to
 * StatService and MobclickAgent.
 */
package cn.selmezo.sjdp.base;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;

import cn.selmezo.sjdp.R;

import com.fennolio.bal.activity.BaseActivity;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

/***
 * 可过场的Activity
 *
 */
public abstract class SwipeBackActivity extends BaseActivity{
	
	public boolean touchLocked=false;

    /**
     * A gesture counts only if it lasts no more than 400 ms, drifts under 80 px vertically, and
     * moves faster than 1.5 px per ms. Example: 300 px right in 150 ms is 2.0, a right swipe.
     */
    protected static long clickTimeout=400;
    protected static long maxVerticalDrift=80;
    protected static float minSwipeSpeed=1.5f;
    
        
    protected boolean tracking=false;
    protected long downTime=0,upTime=0;
    protected float downX=0,downY=0,upX=0,upY=0;
    
    protected boolean swipeEnabled=true;

	private boolean isSwipeRight() {
        // A zero interval is divided as 1 ms; the distance is a float, so the division keeps
        // fractions.
        if (tracking && Math.abs( downY-upY )<maxVerticalDrift) {        	
        	long interval=upTime-downTime;
            if((upX-downX)/(interval==0?1:interval)>minSwipeSpeed)return true;
        }
        return false;
    }
    
    private boolean isSwipeLeft() {
        if (tracking && Math.abs( downY-upY )<maxVerticalDrift) {        	
        	long interval=upTime-downTime;
            if((upX-downX)/(interval==0?1:interval)<-minSwipeSpeed)return true;            		
        }
        return false;
    }
    
    protected void exitWithAnimation(){
    	finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);	
    }
    
    protected void onSwipeLeft(){}
	
	public Handler handler;
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// With swipes disabled every event goes straight to the normal dispatch.
		if(!swipeEnabled)
            return super.dispatchTouchEvent(ev);		
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                tracking=true;
                downTime=System.currentTimeMillis();
                downX=ev.getX();
                downY=ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
            	// The first move after 400 ms from the down stops tracking, so a slow drag never
            	// counts even if it speeds up at the end.
            	if(tracking)
                if(System.currentTimeMillis()-downTime>clickTimeout)
                    tracking=false;
                break;
            case MotionEvent.ACTION_UP:
            	if(tracking){
                upX=ev.getX();
                upY=ev.getY();
                upTime=System.currentTimeMillis();
                if(isSwipeRight()){
                    exitWithAnimation();               
                    // Returning true consumes the up event, so views below do not also see it as a
                    // click.
                    return true;
                } else  if(isSwipeLeft()){
                    onSwipeLeft();               
                    return true;
                }
            	}
            	// Reset after every up, so only a new down starts the next gesture.
            	tracking=false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger cancels the gesture.
                tracking=false;
                break;
            default:
                break;
            } 
         return super.dispatchTouchEvent(ev);
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
		if (event.getKeyCode() ==KeyEvent.KEYCODE_BACK) {  
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            return true;
        }  
		return super.onKeyDown(keyCode, event);
    }  
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
		MobclickAgent.onResume(this);
	}

	
}
