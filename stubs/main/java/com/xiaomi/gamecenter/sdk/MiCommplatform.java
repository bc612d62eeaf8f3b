/*
 * Stand-in for the Xiaomi game SDK (com.xiaomi.gamecenter.sdk), which is not served by any
 * registry: only the members this project calls.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

/**
 * Answers each call with the result a test sets in the public fields. Pay answers unpaid
 * (-18003) unless a test sets payCode. Init's MiAppInfo and the last MiBuyInfo are kept.
 */
public class MiCommplatform {
    private static MiCommplatform sInstance;

    public static MiAppInfo appInfo;

    public int loginCode = -102;
    public MiAccountInfo loginAccount;
    public int payCode = -18003;
    public MiBuyInfo lastBuyInfo;
    public int exitCode = 10001;

    public static synchronized MiCommplatform getInstance() {
        if (sInstance == null) {
            sInstance = new MiCommplatform();
        }
        return sInstance;
    }

    public static void Init(Context context, MiAppInfo info) {
        appInfo = info;
    }

    /** no payment check happens in the stand-in */
    public static void setNeedCheckPayment(boolean check) {
    }

    /**
     * Login, pay and exit answer at once on the calling thread with the preset code and show
     * nothing, while the Xiaomi SDK answers after its own screens.
     */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        listener.finishLoginProcess(loginCode, loginCode == 0 ? loginAccount : null);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener)
            throws RemoteException {
        lastBuyInfo = buyInfo;
        listener.finishPayProcess(payCode);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(exitCode);
    }
}
