/*
 * Stores ints and strings in the private SharedPreferences file "MyLib"; each getter returns its
 * default when the key is absent.
 */
package gioi.developer.mylib;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePref {
	SharedPreferences mSharedPreferences;

	public SharePref(Context mContext) {
		mSharedPreferences = mContext.getSharedPreferences("MyLib", Context.MODE_PRIVATE);
	}

	public int getInt(String key, int defValue) {
		return mSharedPreferences.getInt(key, defValue);
	}

	public String getString(String key, String defValue) {
		return mSharedPreferences.getString(key, defValue);
	}

	public void set(String key, int value) {
		// Each set opens its own editor, and commit writes synchronously, blocking until the value
		// is stored.
		mSharedPreferences.edit().putInt(key, value).commit();
	}

	public void set(String key, String value) {
		mSharedPreferences.edit().putString(key, value).commit();
	}
}
