package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/** Stand-in for appcompat's ActionBarActivity, which no registry serves: support-v4's FragmentActivity with the platform's action bar. */
public class ActionBarActivity extends FragmentActivity {
}
