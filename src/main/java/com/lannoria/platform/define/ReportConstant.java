/*
 * Holds the integer codes for reported events and sends every report through RequestApi. Codes
 * come in pairs: a small set number (such as 3 for update tasks) goes in reportType, and an event
 * code, mostly the set number times 1000 plus a running number, goes in code. The static
 * reportData and reportEncryptData overloads build a new RequestApi on each call, so no state is
 * kept here. The three-argument forms pass true for the flag, and the encrypted pair calls
 * commonEncryptReport instead of commonReport.
 */
package com.lannoria.platform.define;

import com.lannoria.service.RequestApi;

/**
 * 上报常量类
 */
public class ReportConstant {
    // 用户行为统计
    public static final int DATE_COLLECT_SET = 2;
    /**
     * Codes 2001 to 2005 pair with DATE_COLLECT_SET (2): 2 × 1000 + 1 gives 2001, and so on up to
     * 2005.
     */
    public static final int HTTP_COLLECT = 2001;
    public static final int PHONE_NUMBER_COLLECT = 2002;
    public static final int AES_RESULT = 2003;
    public static final int START_TIME = 2004;
    public static final int ERROR_MSG = 2005;

    // 升级任务相关
    public static final int CHECK_UPDATE_SET = 3;
    /**
     * Update-task codes run from 3001 to 3026 without gaps and are sent with CHECK_UPDATE_SET (3),
     * so the next free code in this set is 3027.
     */
    public static final int REQUEST_CHECK_UPDATE = 3001;
    public static final int CHECK_UPDATE_RESULT = 3002;
    public static final int DOWNLOAD_HINT_DIALOG = 3003;
    public static final int DOWNLOAD_CANCLE = 3004;
    public static final int DOWNLOAD_STAR = 3005;
    public static final int DOWNLOAD_FAILED = 3006;
    public static final int DOWNLOAD_SUCCESS = 3007;
    public static final int INSTALL_DIALOG = 3008;
    public static final int INSTALL_SURE = 3009;
    public static final int INSTALL_CANCLE = 3010;
    public static final int INSTALL_PACKAGENAME_ERROR = 3011;
    public static final int ZG_UPDATE_TYPE_PATCH = 3012;
    public static final int ZG_UPDATE_TYPE_APK = 3013;
    public static final int ZG_UPDATE_PATCH_MD5_WRONGFUL = 3014;
    public static final int ZG_UPDATE_CREATE_NEW_APK_SUCESS = 3015;
    public static final int ZG_UPDATE_CREATE_NEW_APK_FAIL = 3016;
    public static final int ZG_UPDATE_NEW_APK_MD5 = 3017;
    public static final int ZG_UPDATE_DOWNLOAD = 3018;
    public static final int INSTALL_PACKAGENAME_START = 3019;
    public static final int DOWNLOAD_RUNNING = 3020;
    public static final int DOWNLOAD_TWO_CONFIRMATION_DIALOG = 3021;
    public static final int DOWNLOAD_TWO_CONFIRMATION_DIALOG_CANCLE = 3022;
    public static final int DOWNLOAD_TWO_CONFIRMATION_DIALOG_SURE = 3023;
    public static final int INSTALL_TWO_CONFIRMATION_DIALOG = 3024;
    public static final int INSTALL_TWO_CONFIRMATION_DIALOG_CANCLE = 3025;
    public static final int INSTALL_TWO_CONFIRMATION_DIALOG_SURE = 3026;

    // 启动及登录相关
    public static final int START_APP_SET = 5;
    /**
     * Start-up codes 5001 to 5007 are followed here by 5011 to 5017; 5008 to 5010 are declared
     * further down with the login codes, so declaration order is not numeric order.
     */
    public static final int START_APP = 5001;
    public static final int LOGIN_ACTIVITY = 5002;
    public static final int GAME_ACTIVITY = 5003;
    public static final int LOAD_SO = 5004;
    public static final int SDK_INIT = 5005;
    public static final int SDK_INIT_SUCCESS = 5006;
    public static final int SDK_INIT_FAILED = 5007;
    public static final int INIT_THIRT_PAY = 5011;
    public static final int INIT_PUSH_PLUGIN = 5012;
    public static final int INIT_LOCATION_PLUGIN = 5013;
    public static final int INIT_SHARE_PLUGIN = 5014;
    public static final int INIT_SCOKET_PLUGIN = 5015;
    public static final int INIT_AD_PLUGIN = 5016;
    public static final int INIT_UMENG_PLUGIN = 5017;

    /**
     * Third-party login results take 5018 to 5020, after the plugin init codes, even though they
     * are declared before REQUEST_LOGIN.
     */
    public static final int LOGINTHIRD_SUCCESS = 5018;
    public static final int LOGINTHIRD_FAILER = 5019;
    public static final int LOGINTHIRD_CANCEL = 5020;

    public static final int REQUEST_LOGIN = 5008;
    public static final int LOGIN_SUCCESS = 5009;
    public static final int LOGIN_FAILED = 5010;

    // 任务上报相关
    public static final int TASK_STATUS_SET = 4;
    /**
     * Task codes 4001 to 4003 pair with TASK_STATUS_SET (4), which is declared after set 5.
     */
    public static final int REQUEST_TASK = 4001;
    public static final int TASK_FAILED = 4002;
    public static final int TASK_SUCCESS = 4003;

    // 短信下发相关
    public static final int SMS_PERMISSION_DIALOG = 7;
    /**
     * Dialog codes 7001 to 7005 pair with SMS_PERMISSION_DIALOG (7); the next set,
     * SMS_SEND_REPORT_ZG, is 8 and uses 8001 to 8004.
     */
    public static final int SMS_PERMISSION_DIALOG_ZG_SURE = 7001;
    public static final int SMS_PERMISSION_DIALOG_ZG_CANCEL = 7002;
    public static final int SMS_PERMISSION_DIALOG_ZG_SMS = 7003;
    public static final int SMS_PERMISSION_DIALOG_ZG_BACK = 7004;
    public static final int SMS_PERMISSION_DIALOG_ZG_LOGIN = 7005;
    public static final int SMS_SEND_REPORT_ZG = 8;
    public static final int SMS_SEND_SDK_INT_VERSION_LESS_THAN_23 = 8001;
    public static final int SMS_SEND_SDK_INT_VERSION_GREAT_THAN_OR_EQUAL_23 = 8002;
    public static final int SMS_SEND_SECOND_SEND_MMWX = 8003;
    public static final int SMS_SEND_INITSMS_JSON_NULL_MMWX = 8004;

    //手机应用统计上报
    public static final int APPLICATION_MESSAGE_REPORT = 12;
    //手机所有已安装应用统计上报
    public static final int ALL_INSTALLED_APPLICATION_MESSAGE = 12001;

    //广告组件相关
    public static final int AD_REPORT = 14;

    //LannoriaLib上报相关
    public static final int DROIDPLUGIN_LANNORIA_REPORT = 13;
    /**
     * The MelreVo set follows the same pattern: 13 times 1000 plus a running number.
     */
    public static final int DROIDPLUGIN_LANNORIA_START = 13001;
    public static final int DROIDPLUGIN_LANNORIA_LOGIN = 13002;
    public static final int DROIDPLUGIN_LANNORIA_LOGIN_FAILED = 13003;
    public static final int DROIDPLUGIN_LANNORIA_LOGIN_SUCCESS = 13004;
    public static final int DROIDPLUGIN_LANNORIA_PAY_ATTEMPT = 13005;

    //公共通用的上报
    public static final int GAME_COMMON_REPORT = 15;

    /**
     * 15001 is the only event code in GAME_COMMON_REPORT (15). AD_REPORT (14) has no 14xxx codes;
     * AdController pairs it with AdConstant's GAME_ADV_* values 7 to 12.
     */
    public static final int GAME_COMMON_REPORT_DOWNLOAD = 15001;

    /**
     * Passes nothing; commonReport is called with no arguments, and what it sends is decided
     * there.
     */
    public static void reportData() {
        new RequestApi().commonReport();
    }

    /**
     * 统一上报数据
     *
     * @param reportType 上报数据code  {@link ReportConstant}
     * @param code       上报具体事件Code  {@link ReportConstant}
     * @param strData    上报内容
     */
    public static void reportData(int reportType, int code, String strData) {
        // Passes true as flag, the value the parameter docs describe as whether to report.
        reportData(reportType, code, strData, true);
    }

    /**
     * 统一上报数据
     *
     * @param reportType 上报数据code  {@link ReportConstant}
     * @param code       上报具体事件Code  {@link ReportConstant}
     * @param strData    上报内容
     * @param flag       是否上报
     */
    public static void reportData(int reportType, int code, String strData, boolean flag) {
        // A fresh RequestApi is made for every report, so no instance is shared between calls.
        new RequestApi().commonReport(reportType, code, strData, flag);
    }

    /**
     * 统一上报加密数据
     *
     * @param reportType 上报数据code  {@link ReportConstant}
     * @param code       上报具体事件Code  {@link ReportConstant}
     * @param strData    上报内容
     */
    public static void reportEncryptData(int reportType, int code, String strData) {
        // Uses the same default of true as the plain reportData overload.
        reportEncryptData(reportType, code, strData, true);
    }

    /**
     * 统一上报加密数据
     *
     * @param reportType 上报数据code  {@link ReportConstant}
     * @param code       上报具体事件Code  {@link ReportConstant}
     * @param strData    上报内容
     * @param flag       是否上报
     */
    public static void reportEncryptData(int reportType, int code, String strData, boolean flag) {
        // Differs from reportData only in calling commonEncryptReport; all four arguments are
        // passed on unchanged.
        new RequestApi().commonEncryptReport(reportType, code, strData, flag);
    }

}
