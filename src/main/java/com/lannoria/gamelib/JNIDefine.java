/*
 * Defines integer action codes and a lookup table that turns a code into a method-name string. The
 * static initializer fills the shared table once, when the class is initialized. getMethodName
 * reads that table, logs any code that has no entry, and hands the name back to the caller. Values
 * are not unique across the class: many pairs of constants share a number. Because lookups go by
 * number only, a code can resolve to a name that was registered for a different constant.
 */
package com.lannoria.gamelib;

import android.text.TextUtils;
import android.util.SparseArray;

import com.melrevo.annotation.Keep;
import com.melrevo.log.ZGLog;

@Keep
public class JNIDefine {

    /**
     * Codes are grouped by feature, not sorted by value, and the numbering has gaps. Only the
     * number reaches getMethodName. A new code must therefore be checked against every value in
     * the class, not just the constants next to it.
     */
    public static final int SHOW_WEB_DIALOG = 2;
    public static final int SET_PRIMARY_CLIP = 1;
    public static final int GET_FORMAT_TIME = 7;
    public static final int GET_TIME = 8;
    public static final int GET_APK_VERSION = 9;
    public static final int GET_IMEI = 10;
    public static final int GET_CHANNEL = 11;

    public static final int GOTO_BROWSERS = 12;
    public static final int IS_CONNECTED = 13;

    public static final int VIBRATE = 3;
    public static final int SHOW_TOAST = 4;
    /**
     * Deprecated codes that are absent from the table behave like unknown ones. For example,
     * getMethodName(5) returns null and writes a log line.
     */
    @Deprecated
    public static final int BBS = 5;// 论坛（游戏圈）
    public static final int EXIT_GAME = 6;

    public static final int GET_OS_VERSION = 20;
    public static final int GET_DISPLAY_METRICS = 21;
    public static final int IS_WIFI_CONNECTED = 22;
    public static final int ON_ANALYTICS_EVENT = 23;
    public static final int PAY_FAST = 24;

    @Deprecated
    public static final int GOTO_MORE_GAMES = 16;
    @Deprecated
    public static final int GOTO_ABOUT_GAME = 17;
    public static final int IS_MUSIC_DISABLED = 18;
    @Deprecated
    public static final int SHOW_BIND_MOBILE = 19;

    public static final int SHOW_FULLSCREEN_WEB = 29;
    @Deprecated
    public static final int GET_ASSETS_PATH = 26;

    public static final int GET_USER_INFO = 27;
    @Deprecated
    public static final int GET_LAUNCHER_TYPE = 25;
    @Deprecated
    public static final int PROMOTION_BONUS = 31;
    @Deprecated
    public static final int BROKEN_BONUS = 32;
    public static final int ON_ANALYTICS_EVENT_WITH_VALUES = 33;
    public static final int SHOW_FIT_XY_WEB = 34;
    public static final int PAY_WITHOUT_UI = 35;
    /**
     * This code and PAY_FAST both resolve to "pay", so the returned name alone cannot tell which
     * of the two codes was sent.
     */
    public static final int PAY_BY_SDK_NAME = 51;//  默认拉起caiji
    public static final int PAY_CUSTOM = 42;// 拉起内置SDK支付
    public static final int PAY_CUSTOM2 = 87;// pass中转参数给sdk

    public static final int GET_DISPLAY_LANGUAGE = 36;
    public static final int GET_NETWORK_TYPE_NAME = 37;
    public static final int GET_CARRIER = 38;
    public static final int ON_GAME_LOGIN = 39;
    public static final int GET_GAME_VERSION = 40;
    public static final int REPORT_GAME_DATA = 41;
    @Deprecated
    public static final int GET_PRODUCT_ADAPTER = 43;
    public static final int GOTO_DIAL = 44;
    public static final int GOTO_MMS = 45;
    @Deprecated
    public static final int START_GAME = 46;//flashHelperJNI
    @Deprecated
    public static final int RETURN_MAIN_GAME = 47;//flashHelperJNI
    public static final int PAY_CUSTOM_CANCEL = 48;//flashHelperJNI
    @Deprecated
    public static final int IS_DRAWER_LOCKED = 49;//flashHelperJNI
    public static final int GET_PAY_SUPPORT = 50;

    public static final int GOTO_IMAGE_CAPTURE = 52;
    public static final int AVATAR_DELETE_DIR = 53;
    public static final int AVATAR_SEARCH_FILE = 54;

    public static final int REPORT_NEWBIE_ROADMAP = 55;
    public static final int GET_PAY_RECOM = 56;
    public static final int GOTO_IMAGE_PICK = 57;
    @Deprecated
    public static final int GET_COMMON_JSON_PARAMS = 58;
    public static final int GET_COMMON_URL_PARAMS = 59;
    @Deprecated
    public static final int QUERY_GAME_FRIENDS_INFO = 60;
    @Deprecated
    public static final int SEND_TO_QQ_GAME_FRIEND = 61;
    @Deprecated
    public static final int SEND_TO_WX_GAME_FRIEND = 62;
    @Deprecated
    public static final int SEND_TO_QQ = 63;
    @Deprecated
    public static final int SEND_TO_WX = 64;
    @Deprecated
    public static final int SEND_TO_QQ_WITH_PHOTO = 65;
    @Deprecated
    public static final int SEND_TO_WX_WITH_PHOTO = 66;
    @Deprecated
    public static final int NOTIFY_PAY = 15;//支付结果回调，从游戏到engine
    public static final int LOGIN_BY_SDK_NAME = 67;//默认拉起caiji
    public static final int ON_GAME_START = 68;//通知游戏 主游戏正向启动完成
    @Deprecated
    public static final int EXIT_GAME_MORE = 69;//退出双主游戏，and直接退出游戏
    public static final int REPORT_GAME_DATA_NEW = 70;//新统计上报接口
    public static final int HANDLE_EXIT = 71;//游戏通知engine可以退出主进程，可以直接退出
    public static final int ON_FINALLY_BROKEN = 72;//最终破产，在caiji中toast
    public static final int ON_GAME_ROUND = 73;// 游戏回合计数
    @Deprecated
    public static final int GAME_ROUND_NUMBER = 83;
    public static final int GET_DEVICE_MEMORY = 84;// 设备内存信息
    public static final int IS_VIBRATOR = 82;// 判断机型是否是震动屏
    public static final int ON_GAME_INIT = 74;// engine初始化完成，不通知主进程
    public static final int ON_GAME_CHECK_UPDATE_CALLBACK = 75;// 串行拉起主游戏，update通知主游戏更新检测结果
    public static final int ON_GAME_PUSH = 76;// engine通知主进程push的id
    public static final int REPORT_CLIENT_PAY = 77;// 端上付费打点（兼容老游戏）
    public static final int LAUNCH_GAME_CENTER = 79;// 落地页游戏中心
    public static final int SEND_GAME_SHARE = 78;// and向当前显示的游戏发送第三方的分享回调；and到游戏
    public static final int ON_GAME_CANCEL_PUSH = 80;// engine通知主进程cancel push(eng后台)的id 切回前台打开或者消失时
    public static final int SET_SCREEN_ON = 81;// 设置游戏屏幕常亮
    public static final int GET_PACKAGE_NAME = 103;// 获取包名
    public static final int STORAGE_AVAILABLE_BYTES = 104;// 获取存储可用字节数
    public static final int PAY_BY_NAME = 86;// 新支付接口扩展
    public static final int SUPPORT_PAY_LIST = 85;// 新支付接口
    public static final int NEW_LOGIN = 88;//新的登录接口
    public static final int NEW_SWITCH_ACCOUNT = 89;//新的切换账号接口
    public static final int SCAN_ZEBRA_CROSSING = 90;//扫描二维码
    public static final int GENERATE_ZEBRA_CROSSING = 91;//生成二维码
    public static final int WECHAT_LOGIN = 92;//微信登录
    public static final int WECHAT_BIND = 93;//微信关联账号
    public static final int GET_CONTACT = 94;//获取通信录信息
    public static final int SEND_INVITE_SMS = 95;//发送短信
    public static final int SHOW_COST_INFO = 96;//通过caiji显示计费点信息
    public static final int DIAL_CUSTOM_SERVICE = 97;//通客服热线
    public static final int GET_VERSION_NAME = 101;
    public static final int GET_SDK_VERSION = 102;//SDK版本号
    /**
     * Has the same value, 103, as GET_PACKAGE_NAME. Only that constant is registered, so looking
     * up this code returns "getPackageName". The two also cannot both appear as case labels in one
     * switch, since Java rejects duplicate case values.
     */
    public static final int ON_GAME_PROTOCOL = 103;//engine通知caiji发送获取服务器列表协议
    @Deprecated
    public static final int NEW_PAY = 105;
    public static final int SHOW_AD = 106;
    public static final int AVATAR_STORAGE_PATH = 108;//获取头像存储路径
    public static final int ON_PAY_CUSTOM_UI = 105;//游戏充值UI返回
    public static final int ON_GAME_TOKEN = 109;// mz版本token返回
    @Deprecated
    public static final int NEW_PAY_CUSTOM = 110;// 服务端下单方式支付，拉起pay
    @Deprecated
    public static final int NEW_PAY_CUSTOM_CANCEL = 111;// 关闭组件页(支付activ)
    public static final int LOGOUT = 112;// 退出(登出)caiji
    public static final int GET_DEVICE_NAME = 100;// 获取机型
    @Deprecated
    public static final int EXTENDED_FIELD = 113;

    @Deprecated
    public static final int INSTALLWX = 114;//安装微信

    @Deprecated
    public static final int MZ_LOGIN_LOGO_CLOSE = 115;// mz版本logo关闭
    public static final int ON_USER_INFO_UPDATE = 116;// 用户信息更新接口
    public static final int OPEN_SHAKE = 118;//游戏通知C端摇一摇
    public static final int CLOSE_SHAKE = 119;//游戏通知C端取消摇一摇
    public static final int SWITCH_GAME = 120;//bbs切换游戏
    public static final int ON_SHARE_NOTIFY = 121;//自定义分享通知
    /**
     * Shares 121 with ON_SHARE_NOTIFY. Because this constant is registered, a lookup of
     * ON_SHARE_NOTIFY also returns "getSupportAccountSwitch".
     */
    public static final int GET_SUPPORT_ACCOUNT_SWITCH = 121;// 双账号互通
    public static final int CHANGE_ORIENTATION = 124;//横竖屏切换
    public static final int SHOW_CUSTOMER_SERVICE_PAGE = 126;//展示客服页面
    public static final int CAHNGE_GAME_VERSION = 128;//用于更改engine中的版本号
    public static final int CHECK_APP_INSTALL = 129;//检查apk是否安装
    public static final int INSTALL_APP = 130;//安装apk
    public static final int START_APP = 131;
    public static final int GET_DOWNLOAD_DIR = 132;//获取下载目录
    public static final int GET_PHONE_IP = 134;//获取手机ip数据
    public static final int SHOW_WIFI_NET_SETTING = 137;//显示WiFi网络设置
    public static final int CHECK_DROID_APK_INSTALL = 144;//检查系统apk是否安装
    public static final int INSTALL_DROID_APK = 145;//安装系统apk
    public static final int UNINSTALL_DROID_APK = 146;//卸载系统apk
    public static final int CHAO_SHEN_GET_IMEI = 147;//超神sdk*google game*get imei
    public static final int GET_BATTERY_LEVEL = 148;//剩余电池电量
    public static final int GET_LOGIN_SDK_NAME = 152;//获取当前登录通道
    public static final int SHOW_LONG_TOAST = 155;//显示长提示
    public static final int DO_PATCH = 156;//加载补丁
    public static final int UPLOAD_USER_MESSAGE = 158;//上传用户信息

    @Deprecated
    public static final int GET_QF_BALANCE = 1000;

    //视频插件游戏逻辑
    @Deprecated
    public static final int VIDEO_LOGIN = 1001;//点击视频按钮登录视频，并通知游戏显示视频
    @Deprecated
    public static final int VIDEO_SET_STATE = 1002;//可见和隐藏视频
    @Deprecated
    public static final int VIDEO_SET_CAMERA_STATE = 1003;//手机摄像头和麦克风开关
    @Deprecated
    public static final int VIDEO_QUERY_USER_LIST = 1004;//查看视频聊天用户
    @Deprecated
    public static final int VIDEO_LOGOUT = 1005;
    /**
     * Each of 1001 to 1005 names two constants in this block, and none of these values is
     * registered. Any lookup in this range returns null and logs.
     */
    @Deprecated
    public static final int VIDEO_CLICK_NOTIFY = 1005;//点击防骚扰等按钮回调
    @Deprecated
    public static final int ON_VIDEO_STATE_NOTIFY = 1001;
    @Deprecated
    public static final int ON_VIDEO_USER_LOGIN_NOTIFY = 1002;
    @Deprecated
    public static final int ON_VIDEO_USERS_STATE_NOTIFY = 1003;
    @Deprecated
    public static final int ON_VIDEO_QUERY_USER_LIST = 1004;

    //模块管理系统
    //游戏启动模块
    @Deprecated
    public static final int LAUNCH_GAME_MODULE = 1101;//游戏通知检查游戏内容更新，true检查，false不检查
    @Deprecated
    public static final int UPDATE_GAME_MODULE = 1102;//游戏通知下载游戏内容
    @Deprecated
    public static final int PRELOAD_GAME_MODULE = 1103;//游戏通知预加载游戏内容
    @Deprecated
    public static final int MODULE_RES_PATH = 1104;//获取模块资源解压后路径
    @Deprecated
    public static final int CHECK_MODULE_RESULT = 1105;//判断是否更新
    /**
     * 1101 to 1105 are each used by two module constants, while 1106 and 1107 are used once. None
     * of them is in the table.
     */
    @Deprecated
    public static final int CLOSE_MODULE_DIALOG = 1104;
    @Deprecated
    public static final int EXIT_GAME_MODULE = 1105;//退出游戏，模块加载的时候退出
    @Deprecated
    public static final int START_GAME_MODULE = 1106;//启动主游戏
    @Deprecated
    public static final int CHECK_MODULE_UPDATE = 1101;//检查数据是否存在
    @Deprecated
    public static final int ON_DOWNLOAD_CALLBACK = 1102;
    @Deprecated
    public static final int ON_MODULE_EXIT = 1103;//退出

    @Deprecated
    public static final int CHECK_UPDATE = 14;//检查主游戏更新，仅限走release的时候
    @Deprecated
    public static final int CHECK_GAME_MODULE = 1107;
    @Deprecated
    public static final int SET_DRAWER_LOCK_MODE = 30;

    /**
     * Shares 137 with SHOW_WIFI_NET_SETTING, so looking up this code yields "showWifiNetSetting".
     */
    public static final int ON_NEW_PAY = 137;// 新支付，仅上报日志
    public static final int ON_NEW_PAY_BACK = 140;// 支付返回关闭页面

    public static final int ON_OPEN_SHAKE_CALLBACK = 141;// 摇一摇结果通知
    public static final int ON_REAL_NAME_CALLBACK = 142;// mz登录成功，engine账号未验证（需要登录，屏蔽掉原账号）

    public static final int ON_NETWORK_CHANGE = 143;// 网络变化通知

    public static final int GET_SIGNALSTRENGTH_INFO = 133;
    /**
     * Shares 144 with CHECK_DROID_APK_INSTALL, so a lookup returns "checkDroidApkInstall".
     */
    public static final int ON_SIGNALSTRENGTH_CALLBACK = 144;

    public static final int ON_SEND_INVITE_SMS = 136;// caiji中转app分发短信

    /**
     * Shares 133 with GET_SIGNALSTRENGTH_INFO, so a lookup returns "getSignalStrengthInfo".
     */
    public static final int ON_GENERATE_ZEBRA_CROSSING = 133;//生成二维码

    public static final int ON_JSP_PROTOCOL = 123;//发送版署协议到jsp
    public static final int ON_SCAN_ZEBRA_CROSSING = 132;//扫描二维码
    /**
     * Shares 104 with STORAGE_AVAILABLE_BYTES, so a lookup returns "getStorageAvailableBytes".
     */
    public static final int ON_PAY_CANCEL_BROKEN = 104;//支付取消，中断游戏
    /**
     * 400 to 406 form a separate range that no other constant uses. Each of these seven codes is
     * registered in the table.
     */
    public static final int ON_ANALYTICS_START_LEVEL = 400;
    public static final int ON_ANALYTICS_FAIL_LEVEL = 401;
    public static final int ON_ANALYTICS_FINISH_LEVEL = 402;
    public static final int ON_ANALYTICS_BUY = 403;
    public static final int ON_ANALYTICS_USE = 404;
    public static final int ON_ANALYTICS_BONUS = 405;
    public static final int ON_ANALYTICS_REPORT_ERROR = 406;//诊断日志
    /**
     * 134 is also GET_PHONE_IP, so a lookup of this code returns "getPhoneIP". ON_WECHAT_BIND's
     * 135 is used by no other constant and is unregistered, so its lookup returns null.
     */
    public static final int ON_WECHAT_LOGIN = 134;
    public static final int ON_WECHAT_BIND = 135;
    /**
     * The values 140, 141 and 142 are also ON_NEW_PAY_BACK, ON_OPEN_SHAKE_CALLBACK and
     * ON_REAL_NAME_CALLBACK. Those three codes therefore resolve to "bindThirdUid",
     * "checkBindState" and "getDomainList".
     */
    public static final int BIND_THIRD_UID = 140;
    public static final int CHECK_BIND_STATE = 141;
    public static final int DOMAIN_LIST = 142;

    public static final int SHOW_REAL_NAME_DIALOG = 125;
    public static final int CHANGE_GAME_ID = 127;
    public static final int START_APKPLUG_GAME = 138;//启动插件游戏

    public static final int GET_LBS_INFO = 153;
    /**
     * 151 is used only here and is not registered, so a lookup returns null.
     */
    public static final int ON_LBS_info = 151;
    /**
     * Shares 143 with ON_NETWORK_CHANGE, so a lookup of that callback code returns "removeAd".
     */
    public static final int REMOVE_AD = 143;
    /**
     * Shares 154 with START_PLAY_AD, so a lookup returns "startPlayAd".
     */
    public static final int H5_CALLBACK = 154;
    public static final int ON_RELATION_NOTIFY = 120;
    /**
     * 150 belongs to no other constant and has no table entry.
     */
    public static final int INSTALL_DROID_APK_EVENT = 150;
    /**
     * 145 and 146 are also INSTALL_DROID_APK and UNINSTALL_DROID_APK. These two events resolve to
     * "installDroidApk" and "uninstallDroidApk".
     */
    public static final int AD_HAS_READY_EVENT = 145;
    public static final int AD_SHOW_RESULT_EVENT = 146;
    /**
     * Shares 131 with START_APP, so a lookup returns "startApk".
     */
    public static final int ON_LOGIN_BACK = 131;

    /**
     * 147 and 148 are also CHAO_SHEN_GET_IMEI and GET_BATTERY_LEVEL. These events resolve to
     * "getImeiByChaoShen" and "getBatteryLevel".
     */
    public static final int BIND_THIRD_UID_EVENT = 147;
    public static final int CHECK_BIND_STATE_EVENT = 148;
    /**
     * Shares 153 with GET_LBS_INFO, so a lookup returns "getLBSInfo". DO_PATCH is a different
     * code, 156.
     */
    public static final int ON_PATCH = 153;//加载补丁包

    @Deprecated
    public static final int ON_PAY_CLICK = 122;//游戏付费按钮点击事件打点


    public static final int START_PLAY_AD = 154;
    /**
     * Shares 152 with GET_LOGIN_SDK_NAME, so a lookup returns "getLoginSdkName".
     */
    public static final int ON_PLAY_AD = 152;

    // action -> 对应的方法名
    public static SparseArray<String> array = new SparseArray<>();

    static {
        // The table is filled when the class is initialized. Calling getMethodName, or reading the
        // non-constant table field, triggers that initialization. Reading one of the int constants
        // above does not, because Java inlines compile-time constants. The field is public and not
        // final, so other code may add entries, and SparseArray.put replaces any existing entry
        // for a key. As written, no key is put twice here.
        array.put(GET_IMEI, "getImei");
        array.put(GET_CARRIER, "getCarrier");
        array.put(GET_OS_VERSION, "getOSVersion");
        array.put(GET_DEVICE_MEMORY, "getDeviceMemory");
        array.put(GET_DEVICE_NAME, "getDeviceName");
        array.put(GET_DISPLAY_METRICS, "getDisplayMetrics");
        array.put(GET_PACKAGE_NAME, "getPackageName");
        array.put(STORAGE_AVAILABLE_BYTES, "getStorageAvailableBytes");
        array.put(GET_TIME, "getTime");
        array.put(GET_FORMAT_TIME, "getFormatTime");
        array.put(GET_DISPLAY_LANGUAGE, "getDisplayLanguage");
        array.put(GOTO_MMS, "gotoMMS");
        array.put(GOTO_DIAL, "gotoDial");
        array.put(GOTO_BROWSERS, "gotoBrowser");
        array.put(GOTO_IMAGE_CAPTURE, "gotoImageCapture");
        array.put(GOTO_IMAGE_PICK, "gotoImagePick");
        array.put(IS_CONNECTED, "isConnected");
        array.put(IS_WIFI_CONNECTED, "isWifiConnected");
        array.put(GET_NETWORK_TYPE_NAME, "getNetworkTypeName");
        array.put(VIBRATE, "vibrate");
        array.put(IS_VIBRATOR, "isVibrate");
        array.put(SHOW_TOAST, "showToast");
        array.put(SET_PRIMARY_CLIP, "setPrimaryClip");
        array.put(SHOW_FIT_XY_WEB, "showFitXYWeb");
        array.put(SHOW_WEB_DIALOG, "showWebDialog");
        // Two codes, 2 and 29, share the target "showWebDialog". The mapping only works from code
        // to name, not from name back to code.
        array.put(SHOW_FULLSCREEN_WEB, "showWebDialog");

        array.put(GET_CHANNEL, "getChannel");

        array.put(GET_USER_INFO, "getUserInfo");
        array.put(GET_APK_VERSION, "getApkVersion");
        array.put(GET_GAME_VERSION, "getGameVersion");
        array.put(GET_PAY_RECOM, "getPayRecom");
        array.put(GET_PAY_SUPPORT, "getPaySupport");
        array.put(PAY_FAST, "pay");
        array.put(PAY_WITHOUT_UI, "payWithoutUi");
        // Same name as PAY_FAST. Distinguishing the two payment paths has to rely on something
        // other than the returned string.
        array.put(PAY_BY_SDK_NAME, "pay");
        array.put(PAY_CUSTOM, "payCustom");
        array.put(PAY_CUSTOM2, "payCustom2");
        array.put(PAY_CUSTOM_CANCEL, "payCustomCancel");
        array.put(SUPPORT_PAY_LIST, "supportPayList");
        array.put(PAY_BY_NAME, "payByName");
        array.put(LOGIN_BY_SDK_NAME, "loginBySDK");
        array.put(NEW_LOGIN, "newLogin");
        array.put(NEW_SWITCH_ACCOUNT, "newSwitchAccount");
        array.put(LOGOUT, "logout");
        array.put(SCAN_ZEBRA_CROSSING, "scanZebraCrossing");
        array.put(GENERATE_ZEBRA_CROSSING, "generateZebraCrossing");
        array.put(WECHAT_LOGIN, "weChatLogin");
        array.put(WECHAT_BIND, "weChatBind");
        array.put(BIND_THIRD_UID, "bindThirdUid");
        array.put(CHECK_BIND_STATE, "checkBindState");
        array.put(DOMAIN_LIST, "getDomainList");
        array.put(REMOVE_AD, "removeAd");
        array.put(REPORT_GAME_DATA, "reportGameData");
        array.put(REPORT_GAME_DATA_NEW, "reportGameDataNew");
        array.put(REPORT_NEWBIE_ROADMAP, "reportNewbieRoadmap");
        array.put(REPORT_CLIENT_PAY, "reportClientPay");
        array.put(SEND_GAME_SHARE, "sendGameShare");
        array.put(SHOW_AD, "showAd");
        array.put(GET_COMMON_URL_PARAMS, "getCommonUrlParams");
        array.put(ON_ANALYTICS_EVENT, "onAnalyticsEvent");
        array.put(ON_ANALYTICS_EVENT_WITH_VALUES, "onAnalyticsEventWithValues");
        array.put(ON_ANALYTICS_USE, "onAnalyticsUse");
        array.put(ON_ANALYTICS_BUY, "onAnalyticsBuy");
        array.put(ON_ANALYTICS_BONUS, "onAnalyticsBonus");
        array.put(ON_ANALYTICS_START_LEVEL, "onAnalyticsStartLevel");
        array.put(ON_ANALYTICS_FAIL_LEVEL, "onAnalyticsFailLevel");
        array.put(ON_ANALYTICS_FINISH_LEVEL, "onAnalyticsFinishLevel");
        array.put(LAUNCH_GAME_CENTER, "launchGameCenter");
        array.put(ON_ANALYTICS_REPORT_ERROR, "onAnalyticsReportError");
        array.put(ON_GAME_START, "onGameStart");
        array.put(ON_GAME_LOGIN, "onGameLogin");
        array.put(ON_GAME_ROUND, "onGameRound");
        array.put(ON_FINALLY_BROKEN, "onFinallyBroken");
        array.put(ON_GAME_INIT, "onGameInit");
        array.put(ON_GAME_CHECK_UPDATE_CALLBACK, "onGameCheckUpdateCallback");
        array.put(ON_GAME_PUSH, "onGamePush");
        array.put(ON_GAME_CANCEL_PUSH, "onGameCancelPush");
        array.put(HANDLE_EXIT, "handleExit");
        array.put(EXIT_GAME, "exitGame");
        array.put(IS_MUSIC_DISABLED, "isMusicDisabled");
        array.put(SET_SCREEN_ON, "setScreenOn");
        array.put(AVATAR_DELETE_DIR, "avatarDeleteDir");
        array.put(AVATAR_SEARCH_FILE, "avatarSearchFile");
        // Codes 60 to 66 are marked @Deprecated but still registered. Lookups for them return a
        // name without logging, because the annotation has no effect on the table at run time.
        array.put(QUERY_GAME_FRIENDS_INFO, "queryGameFriendsInfo");
        array.put(SEND_TO_QQ_GAME_FRIEND, "sendToQQGameFriend");
        array.put(SEND_TO_WX_GAME_FRIEND, "sendToWXGameFriend");
        array.put(SEND_TO_QQ, "sendToQQ");
        array.put(SEND_TO_WX, "sendToWX");
        array.put(SEND_TO_QQ_WITH_PHOTO, "sendToQQWithPhoto");
        array.put(SEND_TO_WX_WITH_PHOTO, "sendToWXWithPhoto");
        // Strings here are not derived from the constant names. This code maps to
        // "getApkVersionName", not "getVersionName", so a rename on either side must be made in
        // the table by hand.
        array.put(GET_VERSION_NAME, "getApkVersionName");
        array.put(GET_SDK_VERSION, "getSdkVersion");
        array.put(GET_CONTACT, "getContact");
        array.put(SEND_INVITE_SMS, "sendInviteSms");
        array.put(SHOW_COST_INFO, "showCostInfo");
        array.put(DIAL_CUSTOM_SERVICE, "dialCustomService");

        array.put(OPEN_SHAKE, "openShake");
        array.put(CLOSE_SHAKE, "closeShake");
        array.put(SWITCH_GAME, "switchGame");
        array.put(GET_SUPPORT_ACCOUNT_SWITCH, "getSupportAccountSwitch");
        array.put(CHANGE_ORIENTATION, "changeOrientation");
        array.put(SHOW_REAL_NAME_DIALOG, "showRealNameDialog");
        array.put(SHOW_CUSTOMER_SERVICE_PAGE, "showCustomerServicePage");
        array.put(CHANGE_GAME_ID, "changeGameId");
        array.put(CAHNGE_GAME_VERSION, "changeGameVersion");
        array.put(CHECK_APP_INSTALL, "checkApkInstall");
        array.put(INSTALL_APP, "installApk");
        array.put(START_APP, "startApk");
        array.put(GET_DOWNLOAD_DIR, "getDownloadDir");
        array.put(GET_SIGNALSTRENGTH_INFO, "getSignalStrengthInfo");
        array.put(GET_PHONE_IP, "getPhoneIP");
        array.put(SHOW_WIFI_NET_SETTING, "showWifiNetSetting");
        array.put(START_APKPLUG_GAME, "startApkplugGame");
        array.put(CHECK_DROID_APK_INSTALL, "checkDroidApkInstall");
        array.put(INSTALL_DROID_APK, "installDroidApk");
        array.put(UNINSTALL_DROID_APK, "uninstallDroidApk");
        array.put(CHAO_SHEN_GET_IMEI, "getImeiByChaoShen");
        array.put(GET_BATTERY_LEVEL, "getBatteryLevel");
        array.put(GET_LOGIN_SDK_NAME, "getLoginSdkName");
        array.put(GET_LBS_INFO, "getLBSInfo");
        array.put(START_PLAY_AD, "startPlayAd");
        array.put(SHOW_LONG_TOAST, "showLongToast");
        array.put(DO_PATCH, "dopatch");
        array.put(UPLOAD_USER_MESSAGE, "uploadUserMessage");
    }

    /**
     * Resolves a code to its registered name through SparseArray.get, which does a binary search
     * over the sorted keys and returns null when the key is missing. For example, 10 gives
     * "getImei" and 109 gives null.
     */
    public static String getMethodName(int type) {
        String name = array.get(type);
        // TextUtils.isEmpty is true for both null and "", so every unregistered code takes this
        // branch. The branch does not check @Deprecated: it also fires for constants without that
        // mark, such as ON_GAME_TOKEN.
        if (TextUtils.isEmpty(name)) {
            // The message has no space between the word and the number. Type 109 logs "action109
            // is Deprecated" under the tag "JNIDEFINE".
            ZGLog.i("JNIDEFINE", "action" + type + " is Deprecated");
        }
        // The name is returned even when it is null, since logging does not stop the method.
        // Callers must handle a null result themselves.
        return name;
    }
}
