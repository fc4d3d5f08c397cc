package com.brimetec.hindicard.setting;

import android.content.Context;

/**
 * Holds the application context, set once when the application is created.
 */
public class SoundManager {

	private static Context context;

	public static void init(Context appContext) {
		context = appContext.getApplicationContext();
	}
}
