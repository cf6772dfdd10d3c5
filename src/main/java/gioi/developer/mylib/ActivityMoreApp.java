/*
 * Shows a list of promoted apps read from a JSON object with a "data" array, skipping entries
 * whose package UtilLib.appInstalledOrNot reports as installed. onCreate draws the list from the
 * copy cached in SharePref under "mJSONObjectData" when there is one; otherwise it starts
 * DownloadData and waits. The isFillData flag tells DownloadData.onPostExecute whether to build
 * the list or only save the new data. fillData inflates one row per entry, and setClickItem gives
 * each row its press feedback and tap action.
 */
package gioi.developer.mylib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import gioi.developer.mylib.myinterface.IHandler;
import gioi.developer.mylib.util.UtilActivity;
import gioi.developer.mylib.util.UtilLib;
import gioi.developer.mylib.util.UtilLibImageLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityMoreApp extends Activity implements View.OnClickListener{
	ProgressBar loading;
	LinearLayout listApp;
	LinearLayout layoutErrorNerwork;
	ImageView btnRefesh,mylib_btn_close;
	JSONObject mJSONObjectData;
	SharePref mSharePref;
	/**
	 * True when the pending download should build the list once it arrives; false for the
	 * background refresh, which only updates the cache.
	 */
	boolean isFillData=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UtilActivity.requestWindowFeature(this);
		setContentView(R.layout.mylib_myliblistapp);
		loading=findViewById(R.id.loading);
		listApp=findViewById(R.id.listApp);
		layoutErrorNerwork=findViewById(R.id.layoutErrorNerwork);
		btnRefesh=findViewById(R.id.btnRefesh);
		btnRefesh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				layoutErrorNerwork.setVisibility(View.GONE);
				loading.setVisibility(View.VISIBLE);
				isFillData=true;
				new DownloadData().execute();
			}
		});
		mylib_btn_close=findViewById(R.id.mylib_btn_close);
		mylib_btn_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mSharePref=new SharePref(this);
		final String dataSave=mSharePref.getString("mJSONObjectData", "");
		// With no cached JSON, the screen stays empty behind the spinner until DownloadData
		// returns.
		if(dataSave.length()==0){
			loading.setVisibility(View.VISIBLE);
			isFillData=true;
			new DownloadData().execute();
		}else{
			try {
				mJSONObjectData=new JSONObject(dataSave);
				// Create list
				fillData();
				// Refresh the cached list in the background every few launches
				mSharePref.set("dem", mSharePref.getInt("dem", 0)+1);
				// "dem" counts launches that used the cache. Starting from 0, launches one to four
				// store 1 to 4. The fifth stores 5, passes the > 4 test, resets to 0 and starts a
				// refresh, so every fifth such launch fetches fresh data without redrawing the
				// list already shown.
				if(mSharePref.getInt("dem", 0)>4){
					isFillData=false;
					mSharePref.set("dem", 0);
					new DownloadData().execute();
				}
			} catch (JSONException e) {
				// Unparseable cached JSON leaves the list empty and starts no download.
				e.printStackTrace();
			}
		}
	}
	/**
	 * Reads mJSONObjectData, so that field must be set first; an entry missing any of the five
	 * keys throws and stops adding rows at that entry.
	 */
	public void fillData(){
		try{
			// Counts rows actually shown, not array entries, so the numbering and the badge skip
			// installed apps.
			int dem=0;
			JSONArray mArray = mJSONObjectData.getJSONArray("data");
			for (int i = 0; i < mArray.length(); i++) {
				final JSONObject mObject = mArray.getJSONObject(i);
				final String url_image =mObject.getString("url_image");
				final String packagename =mObject.getString("packagename");
				final String name = mObject.getString("name");
				final String url_click = mObject.getString("url_click");
				final String acc = mObject.getString("acc");
				if(!UtilLib.appInstalledOrNot(packagename, this)){
					final View item=View.inflate(this, R.layout.mylib_item_myliblistapp, null);
					ImageView mylib_img_new=item.findViewById(R.id.mylib_img_new);
					// Only the first three shown rows keep the "new" badge: dem is 0, 1 and 2 for
					// them, and 3 for the fourth.
					if(dem>2){
						mylib_img_new.setVisibility(View.GONE);
					}
					final ImageView mylib_img_icon=item.findViewById(R.id.mylib_img_icon);
					mylib_img_icon.setTag(url_image);
					UtilLibImageLoader.getImageLoader(this).displayImage(url_image,mylib_img_icon,new ImageLoadingListener() {
						@Override
						public void onLoadingStarted(String arg0, View arg1) {}
						@Override
						public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {}
						@Override
						public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
							Animation mAnimation = AnimationUtils.loadAnimation(ActivityMoreApp.this, R.anim.fade_in);
							mylib_img_icon.startAnimation(mAnimation);
						}
						@Override
						public void onLoadingCancelled(String arg0, View arg1) {}
					});
					TextView mylib_txt_nameapp=item.findViewById(R.id.mylib_txt_nameapp);
					// Numbered from 1; for example, the third shown row reads "3. " followed by
					// the name.
					mylib_txt_nameapp.setText((dem+1)+". "+name);
					TextView mylib_txt_nameacc=item.findViewById(R.id.mylib_txt_nameacc);
					mylib_txt_nameacc.setText(acc);
					MyLibUtil.handlerDoWork(new IHandler() {
						@Override
						public void doWork() {
							listApp.addView(item);
							Animation mAnimation = AnimationUtils.loadAnimation(ActivityMoreApp.this, R.anim.fade_in);
							item.startAnimation(mAnimation);
						}
					});
					setClickItem(item, url_click, packagename);
					dem++;
				}
			}
		}catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public void setClickItem(final View item,final String url_click,final String packagename){
		// The listener returns true to consume the gesture, so the tap is acted on at ACTION_UP
		// rather than through a click listener.
		item.setOnTouchListener(new View.OnTouchListener() {
			private Rect rect;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					item.setAlpha(0.7f);
					// The bounds are in parent coordinates, so later events add getLeft()/getTop()
					// to the view-relative getX()/getY() before testing them.
					rect = new Rect(v.getLeft(), v.getTop(), v.getRight(),v.getBottom());
				} else if(event.getAction() == MotionEvent.ACTION_CANCEL || !rect.contains(v.getLeft() + (int) event.getX(),v.getTop() + (int) event.getY())) {
					item.setAlpha(1f);
					return false;
				} else if (event.getAction() == MotionEvent.ACTION_UP){
					item.setAlpha(1f);
					// An empty url_click falls back to UtilLib.showDetailApp for the package.
					if(url_click.length()!=0)
						UtilLib.actionView(ActivityMoreApp.this, url_click);
					else
						UtilLib.showDetailApp(ActivityMoreApp.this, packagename);
				}
				return true;
			}
		});
	}
	class DownloadData extends AsyncTask<Void, Void, JSONObject> {
		@Override
		protected JSONObject doInBackground(Void... arg0) {
			// Without a connection the task yields null, which onPostExecute handles like a failed
			// fetch.
			if(UtilLib.haveNetworkConnection(ActivityMoreApp.this)){
				return GetData.getData(MyLibConfig.LINK_NEW_API,15000);
			}else
				return null;
		}
		@Override
		protected void onPostExecute(JSONObject mJsonObject) {
			loading.setVisibility(View.GONE);
			mJSONObjectData=mJsonObject;
			// Only a non-null result replaces the cache, so a failed fetch keeps the old copy for
			// the next launch.
			if(mJSONObjectData!=null)
				mSharePref.set("mJSONObjectData", mJSONObjectData.toString());
			if(isFillData){
				// With isFillData false (the background refresh), nothing is redrawn and no error
				// is shown.
				if(mJSONObjectData==null){
					layoutErrorNerwork.setVisibility(View.VISIBLE);
				}else{
					// Create list
					fillData();
				}
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}
	}
}
