package com.lannoria.wxsdk.wxapi;

import com.lannoria.utils.ZGWXEntryActivity;

/**
 * 微信登录和分享结果回调，微信按 包名.wxapi.WXEntryActivity 启动
 */
public class WXEntryActivity extends ZGWXEntryActivity {
}
