/*
 * Base ActionBarActivity that ties the MyLibUtil static helpers and Google Analytics to the
 * lifecycle. onCreate runs init, the update check and the full-banner init, in that order. onPause
 * and onResume pause and resume the banner, onDestroy tears down and clears, and onStart/onStop
 * pair EasyTracker's start and stop.
 */
package gioi.developer.mylib;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.google.analytics.tracking.android.EasyTracker;

public class MyLibActionBarActivity extends ActionBarActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MyLibUtil.initMobilecore(this);	
		//Check update for APP
		MyLibUtil.checkUpdateForApp(this);
		
		MyLibUtil.initFullBannerStartapp(this);
	}

	@Override
	public void onPause(){
		super.onPause();
		
		MyLibUtil.pauseFullBannerStartapp();
	}
	
	@Override
    public void onResume() {
		super.onResume();        
        
        MyLibUtil.resumeFullBannerStartapp();
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		MyLibUtil.onDestroyAdmobBanner();
		
		//Clear
		MyLibUtil.clear();
	}	
	
	//Google analytics
	@Override
	public void onStart() {
		super.onStart();
		// activityStart here and activityStop in onStop must stay paired.
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();

		EasyTracker.getInstance().activityStop(this);
	}
}
