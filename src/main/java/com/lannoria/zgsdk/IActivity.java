/*
 * Lifecycle hooks for plug-ins that must follow the game activity; each call passes the activity
 * together with the arguments Android gives the matching Activity callback.
 */
package com.lannoria.zgsdk;

import android.app.Activity;
import android.content.Intent;

/**
 * 需要跟随Activity生命周期的插件
 */
public interface IActivity {
	void onStart(Activity activity);

	void onResume(Activity activity);

	void onRestart(Activity activity);

	void onPause(Activity activity);

	void onStop(Activity activity);

	void onDestroy(Activity activity);

	void onNewIntent(Activity activity, Intent intent);

	void onWindowFocusChanged(Activity activity, boolean hasFocus);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void onKillProcess(Activity activity);
}
