/*
 * One hook for plug-ins that set themselves up when the application starts.
 */
package com.lannoria.zgsdk;

import android.app.Application;

/**
 * 需要在Application启动时初始化的插件
 */
public interface IApplication {
	void initApp(Application app);
}
