package com.lannoria.txwx;

/**
 * 微信配置参数
 */

public class WXConstant {

   // 微信开发平台应用id
   public static String WX_APP_ID;

   /**
    * 发起微信登录的模块类型：1 为 txwx，2 为 wechat
    */
   public static int ZG_WX_TYPE;


}
