/*
 * Static helpers for activities: one makes a window full-screen without a title bar, and one
 * starts another activity and can finish the current one.
 */
package gioi.developer.mylib.util;

import android.app.Activity;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;

public class UtilActivity {

    public static void requestWindowFeature(Activity ac) {
        // Android requires this before any content is set, so call it before setContentView.
        ac.requestWindowFeature(Window.FEATURE_NO_TITLE); // tạo cho đủ màn hình
        ac.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void nextActivity(Activity mActivity, boolean finish,
            Class<?> className) {
        try {
            Intent mIntent = new Intent(mActivity, className);

            mActivity.startActivity(mIntent);

            if (finish) {
                mActivity.finish();
            }
        } catch (Exception e) {

        }
    }

}
