/*
 * Logging contract: a tag and a message per call, an optional throwable, levels d, e, i, v, w and
 * z, and openDebug to turn on debug output.
 */
package com.melrevo.log;

/**
 * 日志输出接口
 */
public interface ILog {
	void openDebug();

	void d(String tag, String msg);

	void d(String tag, String msg, Throwable tr);

	void e(String tag, String msg);

	void e(String tag, String msg, Throwable tr);

	void i(String tag, String msg);

	void i(String tag, String msg, Throwable tr);

	void v(String tag, String msg);

	void v(String tag, String msg, Throwable tr);

	void w(String tag, String msg);

	void w(String tag, String msg, Throwable tr);

	void z(String tag, String msg);

	void z(String tag, String msg, Throwable tr);
}
