/*
 * Asks the server whether the running package needs an update, then may show an update dialog.
 * doInBackground fetches a JSON object off the main thread, and onPostExecute compares its
 * versionCode with the installed one and reads the isdie flag. showDialogUpdate builds a
 * non-cancelable dialog whose Yes button opens linkupdate, or the app's details when that link is
 * empty.
 */
package gioi.developer.mylib.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import gioi.developer.mylib.GetData;
import gioi.developer.mylib.MyLibConfig;
import gioi.developer.mylib.R;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadDataCheckUpdateVersion extends AsyncTask<Void, Void, JSONObject> {
	
	/**
	 * Must be an Activity: onPostExecute and the Yes button cast it, and any other Context throws
	 * ClassCastException.
	 */
	public Context mContext;
	
	public DownloadDataCheckUpdateVersion(Context mContext){
		this.mContext = mContext;
	}

	@Override
	protected JSONObject doInBackground(Void... params) {		
		// The package name is the only query parameter; a null result makes onPostExecute do
		// nothing.
		return GetData.getData(MyLibConfig.LINK_CHECK_UPDATE_VERSION
				+ "?packageName=" + mContext.getPackageName());
	}

	@Override
	protected void onPostExecute(JSONObject data) {		
		super.onPostExecute(data);
		
		if(data != null){
			System.out.println("DownloadDataCheckUpdateVersion data = "
				+ data.toString());
			
			try {
				// A missing or non-numeric key throws JSONException, which is caught below, so no
				// dialog appears.
				int versionCode = data.getInt("versionCode"); //versioncode app
				int isdie = data.getInt("isdie");
				String linkupdate = data.getString("linkupdate"); // link update app
				
				// When this returns -1 the version comparison is ignored, and only isdie == 0 can
				// still show the dialog.
				int version_old = UtilLib.getVersionCode(mContext, mContext.getPackageName());
				
				System.out.println("DownloadDataCheckUpdateVersion version = " + versionCode);
				System.out.println("DownloadDataCheckUpdateVersion version_old = " + version_old);
				System.out.println("DownloadDataCheckUpdateVersion isdie = " + isdie);
				System.out.println("DownloadDataCheckUpdateVersion linkupdate = " + linkupdate);
				
				// No dialog for a screen that was left before the answer came
				if(((versionCode > version_old && version_old != -1) || isdie == 0)
						&& !((Activity) mContext).isFinishing()){
					// Example: server 5 and installed 3 with isdie 1 gives a dismissible dialog.
					// isdie 0 shows the dialog even when the versions are equal.
					showDialogUpdate(versionCode, isdie, linkupdate);
				}
				
			} catch (JSONException e) {
				System.err
						.println("DownloadDataCheckUpdateVersion e = "
								+ e.toString());
			}
		}
	}
	
	public void showDialogUpdate(int versionCode, int isdie, final String linkupdate){
		String message = mContext.getResources().getString(R.string.mylib_message_update_app);
		String yes = mContext.getResources().getString(R.string.mylib_btn_yes_dialog);
		String no = mContext.getResources().getString(R.string.mylib_btn_no_dialog);
		
		AlertDialog.Builder mDialog = new AlertDialog.Builder(mContext);
		
		mDialog.setTitle(mContext.getResources().getString(R.string.mylib_title_dialogupdate));	
		mDialog.setMessage(message);
		mDialog.setCancelable(false);
		
		mDialog.setPositiveButton(yes, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// An empty link falls back to showDetailApp with this app's own package name.
				if(linkupdate.length() != 0){
					UtilLib.actionView((Activity)mContext, linkupdate);					
				}else{
					UtilLib.showDetailApp((Activity)mContext, mContext.getPackageName());
				}
				
				dialog.dismiss();
			}
		});
		
		// Only a non-forced update can be dismissed
		if(isdie == 1){
			// Without this button and with setCancelable(false), the only way out of the dialog is
			// Yes.
			mDialog.setNegativeButton(no, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
		}
		
		mDialog.show();
		
		System.out.println("DownloadDataCheckUpdateVersion Showdialog");
	}

}
