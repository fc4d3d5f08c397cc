/*
 * At process start, initializes SoundManager and stores the default SharedPreferences in a static
 * field; getKey and setKey read and write the "autoSound" string there.
 */
package com.brimetec.hindicard;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brimetec.hindicard.setting.SoundManager;

public class PreSchoolCardApp extends Application {

	String strSound;
	private String PREF_Key = "autoSound";
	public static SharedPreferences sp;
	
	@Override
	public void onCreate() {
		super.onCreate();
		SoundManager.init(this);
		sp = PreferenceManager.getDefaultSharedPreferences(this);
	}
	
	public String getKey() {
		// Returns "on" when nothing is stored; sp is set only in onCreate.
		return sp.getString(PREF_Key, "on");
	}
	public void setKey(String key) {
		SharedPreferences.Editor mEditor = sp.edit();
	    mEditor.putString(PREF_Key, key);
	    mEditor.commit();
	}
	
}
