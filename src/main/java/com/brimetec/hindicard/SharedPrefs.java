package com.brimetec.hindicard;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Stores the sound flag in the default shared preferences, so every card screen and the next
 * start read the same value.
 */
public class SharedPrefs {

	public static final String KEY_MY_SHARED_BOOLEAN = "soundSetting";

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
	}

	public static void savePref(Context context, String key, boolean value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
	}
}
