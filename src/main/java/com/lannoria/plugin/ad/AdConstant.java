package com.lannoria.plugin.ad;

/**
 * 广告常量
 */
public class AdConstant {

	/**广告类型-banner*/
	public static final int AD_TYPE_BANNER = 1;
	/**广告类型-插屏*/
	public static final int AD_TYPE_INTERSTITIAL = 2;
	/**广告类型-全屏*/
	public static final int AD_TYPE_FULL_SCREEN = 3;
	/**广告类型-视频*/
	public static final int AD_TYPE_VIDEO = 4;
	/**广告类型-icon*/
	public static final int AD_TYPE_ICON = 5;

	/**广告错误-没有广告*/
	public static final int ERROR_TYPE_NOAD = 1;
	/**广告错误-没有初始化*/
	public static final int ERROR_TYPE_NOINIT = 2;
	/**广告错误-广告错误*/
	public static final int ERROR_TYPE_ADERROR = 3;
	/**广告错误-视频错误*/
	public static final int ERROR_TYPE_VIDEO_ERROR = 4;
	/**广告错误-参数错误*/
	public static final int ERROR_TYPE_PARAMS_ERROR = 5;

	/**广告上报事件代码*/
	public static final int AD_REPORT_EVENT = 14;
	/**广告开始*/
	public static final int GAME_ADV_START = 8;
	/**广告点击*/
	public static final int GAME_ADV_CLICK = 7;
	/**广告结束*/
	public static final int GAME_ADV_FINISH = 10;
	/**广告失败*/
	public static final int GAME_ADV_ERROR = 11;
	/**广告取消*/
	public static final int GAME_ADV_CANCEL = 9;
	/**广告显示*/
	public static final int GAME_ADV_SHOW = 12;

}
