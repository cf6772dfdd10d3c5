/*
 * Untitled dialog that lists other apps and has Exit and Cancel buttons. Both buttons dismiss it,
 * and Exit also finishes the activity that opened it.
 */
package gioi.developer.mylib;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

public class DialogMoreApp extends Dialog implements View.OnClickListener {
	Activity mActivity;

	public DialogMoreApp(Activity mActivity) {
		super(mActivity);
		this.mActivity = mActivity;
		// requestFeature has to come before setContentView, or Android throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mylib_dialog_moreapp);
		new AddListMoreApp(mActivity, findViewById(R.id.mylib_list_moreapp), true, true);
		findViewById(R.id.mylib_btn_exit).setOnClickListener(this);
		findViewById(R.id.mylib_btn_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both buttons close the dialog; only the id check decides whether the activity finishes
		// too.
		dismiss();
		// Exit leaves the app, Cancel stays
		if (v.getId() == R.id.mylib_btn_exit)
			mActivity.finish();
	}
}
