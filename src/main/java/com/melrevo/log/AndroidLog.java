/*
 * ILog that writes to android.util.Log; debug and verbose lines are dropped until openDebug, while
 * info, warn, error and z always print.
 */
package com.melrevo.log;

import android.util.Log;

/**
 * 输出到android.util.Log，d和v级别在openDebug之后才输出
 */
public class AndroidLog implements ILog {
	/**
	 * Starts false, so a new logger stays quiet at d and v.
	 */
	private boolean mDebug = false;

	@Override
	public void openDebug() {
		// Once opened, debug output cannot be switched off again.
		mDebug = true;
	}

	@Override
	public void d(String tag, String msg) {
		if (mDebug) {
			Log.d(tag, msg);
		}
	}

	@Override
	public void d(String tag, String msg, Throwable tr) {
		if (mDebug) {
			Log.d(tag, msg, tr);
		}
	}

	@Override
	public void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	@Override
	public void e(String tag, String msg, Throwable tr) {
		Log.e(tag, msg, tr);
	}

	@Override
	public void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	@Override
	public void i(String tag, String msg, Throwable tr) {
		Log.i(tag, msg, tr);
	}

	@Override
	public void v(String tag, String msg) {
		if (mDebug) {
			Log.v(tag, msg);
		}
	}

	@Override
	public void v(String tag, String msg, Throwable tr) {
		if (mDebug) {
			Log.v(tag, msg, tr);
		}
	}

	@Override
	public void w(String tag, String msg) {
		Log.w(tag, msg);
	}

	@Override
	public void w(String tag, String msg, Throwable tr) {
		Log.w(tag, msg, tr);
	}

	@Override
	public void z(String tag, String msg) {
		// z has no level of its own and goes out at error level, with or without a throwable.
		Log.e(tag, msg);
	}

	@Override
	public void z(String tag, String msg, Throwable tr) {
		Log.e(tag, msg, tr);
	}
}
