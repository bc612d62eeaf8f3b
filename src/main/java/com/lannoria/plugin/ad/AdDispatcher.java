/*
 * Routes every ad and activity-lifecycle call by reflection to a plugin class whose name is built
 * from the ad name: com.lannoria.<name>.AdSdk, reached through its static getInstance. Every
 * method goes through invoke. invoke returns the plugin method's result, or the string "false"
 * when the name is empty, the class or method is missing, or the call throws a caught exception.
 * The typed wrappers turn that result back into int[], boolean or nothing. startAd treats "false"
 * as no plugin answering and reports it to the callback that init stored.
 */
package com.lannoria.plugin.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lannoria.zgsdk.IActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 广告的分发器
 */

public class AdDispatcher implements IAdPlugin, IActivity {
    /**
     * Plugin name. Underscores are removed and the result is lowercased to build the class name.
     * For example, "Foo_Ad" gives com.lannoria.fooad.AdSdk.
     */
    private String mAdName;

    /**
     * Set by init and read only by startAd, to report a missing plugin.
     */
    private IAdCallBack mCallback;

    public AdDispatcher(String adName) {
        mAdName = adName;
    }

    /**
     * parameterTypes and args must both be null or both non-null; a mixed pair calls nothing and
     * returns "false".
     */
    private Object invoke(String methodName, Class<?>[] parameterTypes, Object[] args) {
        if (TextUtils.isEmpty(mAdName)) {
            return "false";
        }
        // The class lookup and getInstance run again on every call; nothing is cached between
        // calls.
        String className = String.format("com.lannoria.%s.AdSdk", mAdName.replace("_", "").toLowerCase());
        try {
            Class<?> clazz = Class.forName(className);
            Method getInstance = clazz.getMethod("getInstance");
            // getInstance is static, so Method.invoke ignores the clazz passed as receiver.
            Object obj = getInstance.invoke(clazz);
            Method method;
            if (parameterTypes != null && args != null) {
                method = clazz.getMethod(methodName, parameterTypes);
                // Method.invoke unboxes the boxed values in args, which is why int.class and
                // boolean.class parameter types can match them.
                return method.invoke(obj, args);
            } else if (parameterTypes == null && args == null) {
                method = clazz.getMethod(methodName);
                return method.invoke(obj);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // A plugin method that itself returns the string "false" looks the same as a failure to
        // startAd.
        return "false";
    }

    /**
     * 初始化全局应用
     */
    @Override
    public void initApp(Application app) {
        Class<?>[] pt = new Class<?>[]{ Application.class};
        Object[] args = new Object[]{ app};
        invoke("initApp", pt, args);
    }

    /**
     * 广告组件初始化
     */
    @Override
    public void init(Activity activity, IAdCallBack callback) {
        this.mCallback = callback;
        Class<?>[] pt = new Class<?>[]{ Activity.class, IAdCallBack.class};
        Object[] args = new Object[]{ activity, callback};
        invoke("init", pt, args);
    }

    /**
     * 获取SDK支持的类型
     */
    @Override
    public int[] getSupportAdType() {
        Object o = invoke("getSupportAdType", null, null);
        // Any other result, including the "false" string, becomes an empty array.
        if (o instanceof int[]) {
            return (int[]) o;
        }
        return new int[0];
    }

    /**
     * 检查广告状态
     *
     * @param type 广告类型{非第三方SDK定义}
     */
    @Override
    public boolean checkAdState(Activity activity, int type, final JSONObject params) {
        Class<?>[] pt = new Class<?>[]{ Activity.class,  int.class,  JSONObject.class};
        Object[] args = new Object[]{ activity, type, params};
        Object o = invoke("checkAdState", pt, args);
        // A Boolean result is unboxed; the "false" string or any other type gives false.
        if (o instanceof Boolean) {
            return (boolean) o;
        }
        return false;
    }

    /**
     * 关闭banner广告
     */
    @Override
    public void hideBanner(Activity activity) {
        Class<?>[] pt = new Class<?>[]{ Activity.class};
        Object[] args = new Object[]{ activity};
        invoke("hideBanner", pt, args);
    }

    /**
     * 移除原生广告view
     */
    @Override
    public void removeNativeAd(Activity activity) {
        Class<?>[] pt = new Class<?>[]{ Activity.class};
        Object[] args = new Object[]{ activity};
        invoke("removeNativeAd", pt, args);
    }

    /**
     * 开始广告
     *
     * @param type 广告类型{非第三方SDK定义}
     */
    @Override
    public void startAd(Activity activity, int type, View adContainView, final JSONObject params) {
        Class<?>[] pt = new Class<?>[]{ Activity.class,  int.class,  View.class, JSONObject.class};
        Object[] args = new Object[]{ activity, type, adContainView, params};
        Object o = invoke("startAd", pt, args);
        // A void plugin startAd returns null, which String.valueOf turns into "null", so only
        // failures reach onError. For example, a missing class gives "false" and reports NOAD with
        // "no ad plugin".
        if (String.valueOf(o).contentEquals("false")) {
            if (mCallback != null) {
                mCallback.onError(type, AdConstant.ERROR_TYPE_NOAD, "no ad plugin");
            }
        }
    }

    /*****************************
     * Activity的生命周期
     *******************************************/

    @Override
    public void onStart(Activity activity) {
        // Each lifecycle call works the same way; a plugin without a matching public method only
        // prints NoSuchMethodException, and nothing else happens.
        Class<?>[] pt = new Class<?>[]{ Activity.class};
        Object[] args = new Object[]{ activity};
        invoke("onStart", pt, args);
    }

    @Override
    public void onResume(Activity activity) {
        Class<?>[] pt = new Class<?>[]{ Activity.class};
        Object[] args = new Object[]{ activity};
        invoke("onResume", pt, args);
    }

    @Override
    public void onRestart(Activity activity) {
        Class<?>[] pt = new Class<?>[]{ Activity.class};
        Object[] args = new Object[]{ activity};
        invoke("onRestart", pt, args);
    }

    @Override
    public void onPause(Activity activity) {
        Class<?>[] pt = new Class<?>[]{ Activity.class};
        Object[] args = new Object[]{ activity};
        invoke("onPause", pt, args);
    }

    @Override
    public void onStop(Activity activity) {
        Class<?>[] pt = new Class<?>[]{ Activity.class};
        Object[] args = new Object[]{ activity};
        invoke("onStop", pt, args);
    }

    @Override
    public void onDestroy(Activity activity) {
        Class<?>[] pt = new Class<?>[]{ Activity.class};
        Object[] args = new Object[]{ activity};
        invoke("onDestroy", pt, args);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        Class<?>[] pt = new Class<?>[]{ Activity.class,  Intent.class};
        Object[] args = new Object[]{ activity, intent};
        invoke("onNewIntent", pt, args);
    }

    @Override
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        // boolean.class is needed here so getMethod finds a primitive signature; Boolean.class
        // would not match it.
        Class<?>[] pt = new Class<?>[]{ Activity.class,  boolean.class};
        Object[] args = new Object[]{ activity, hasFocus};
        invoke("onWindowFocusChanged", pt, args);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Class<?>[] pt = new Class<?>[]{ Activity.class,  int.class, int.class, Intent.class};
        Object[] args = new Object[]{ activity, requestCode, resultCode, data};
        invoke("onActivityResult", pt, args);
    }

    @Override
    public void onKillProcess(Activity activity) {
        Class<?>[] pt = new Class<?>[]{ Activity.class};
        Object[] args = new Object[]{ activity};
        invoke("onKillProcess", pt, args);
    }
}
