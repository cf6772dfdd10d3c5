/*
 * Fills a LinearLayout supplied by the caller with rows for promoted apps, using the JSON cached
 * in SharePref and downloading fresh JSON only on some constructions. The constructor shows the
 * cached list first, then either starts DownloadData or advances the "dem" counter.
 * DownloadData.onPostExecute draws the downloaded list only when there was no cache, and saves any
 * non-null result for later. isShow reports showOk, which becomes false when no download starts or
 * when showData gets null or bad JSON.
 */
package gioi.developer.mylib;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import gioi.developer.mylib.util.UtilLib;
import gioi.developer.mylib.util.UtilLibImageLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddListGoodMyApp{
	LinearLayout mLinearLayout;
	boolean showIcon=true,showName=true,showOk=true;
	SharePref mSharePref;
	String data="",keyDem="dem",keyData="mJSONObjectData";
	Activity mActivity;
	
	public AddListGoodMyApp(Activity mActivity,LinearLayout mLinearLayout,boolean showIcon,boolean showName) {
		this.mActivity=mActivity;
		this.mLinearLayout=mLinearLayout;
		this.showIcon=showIcon;
		this.showName=showName;
		
		mSharePref=new SharePref(mActivity);
		data=mSharePref.getString(keyData,"");
		if(data.length()!=0){
			try {
				JSONObject mObject=new JSONObject(data);
				showData(mObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Downloads only when online and "dem" is 0. Otherwise dem advances 1→2 up to 4→5, and at
		// 5 the test 5+1>5 resets it to 0. While online, the onPostExecute increment (0→1) plus
		// five skipped constructions gives one download per six constructions.
		if(UtilLib.haveNetworkConnection(mActivity)&&mSharePref.getInt(keyDem, 0)==0){
			new DownloadData().execute();
		}else{
			if(mSharePref.getInt(keyDem, 0)+1>5)
				mSharePref.set(keyDem, 0);
			else
				mSharePref.set(keyDem, mSharePref.getInt(keyDem, 0)+1);
			 // Set whenever no download starts here, even if the cached list was drawn above.
			 showOk=false;
		}
	}
	public void showData(JSONObject mJsonObject){
		// Clearing first lets a second call replace the rows instead of appending to them.
		mLinearLayout.removeAllViews();
		if(mJsonObject!=null){
			System.out.println("ListMyApp getData = "+mJsonObject.toString());
			try {
				JSONArray mArray = mJsonObject.getJSONArray("data");
				for (int i = 0; i < mArray.length(); i++) {
					final JSONObject mObject=mArray.getJSONObject(i);
					final String url_image = mObject.getString("url_image");
					final String packagename = mObject.getString("packagename");
					final String name = mObject.getString("name");
					final String url_click = mObject.getString("url_click");
					if(!UtilLib.appInstalledOrNot(packagename, mActivity)){
						View v=View.inflate(mActivity, R.layout.mylib_item_good_app, null);
						ImageView imageView=v.findViewById(R.id.imageView);
						imageView.setTag(url_image);
						if(!showIcon)
							imageView.setVisibility(View.GONE);
						TextView textView=v.findViewById(R.id.textView);
						// Names may contain HTML markup, which Html.fromHtml renders.
						textView.setText(Html.fromHtml(name));
						if(!showName)
							textView.setVisibility(View.GONE);
						LinearLayout view_click = v.findViewById(R.id.view_click_lib);
						view_click.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if(url_click.length()!=0){
									// For this one package, the click URL gets a "key" parameter
									// holding the value from UtilLib.getDeviceId.
									if(packagename.equals("com.game.garagames")){
										UtilLib.actionView(mActivity, url_click+"&key="+UtilLib.getDeviceId(mActivity));
									}else
										UtilLib.actionView(mActivity, url_click);
								}else{
									UtilLib.showDetailApp(mActivity, packagename);
								}
							}
						});
						if(showIcon)
							UtilLibImageLoader.getImageLoader(mActivity).displayImage(url_image, imageView);
						mLinearLayout.addView(v);
					}
				}
			} catch (JSONException e) {
				showOk=false;
				e.printStackTrace();
			}
		}else{
			showOk=false;
			System.err.println("Không add được list app");
		}
	}
	class DownloadData extends AsyncTask<Void, Void, JSONObject> {
		@Override
		protected JSONObject doInBackground(Void... arg0) {
			return GetData.getData(MyLibConfig.LINK_NEW_API);
		}
		@Override
		protected void onPostExecute(JSONObject mJsonObject) {
			// When a cached list was already drawn, the new data is only stored for the next
			// construction.
			if(data.length()==0)
				showData(mJsonObject);
			mSharePref.set(keyDem, mSharePref.getInt(keyDem, 0)+1);
			if(mJsonObject!=null){
				data=mJsonObject.toString();
				mSharePref.set(keyData, data);
			}
		}
	}
	public boolean isShow() {
		return showOk;
	}
}
