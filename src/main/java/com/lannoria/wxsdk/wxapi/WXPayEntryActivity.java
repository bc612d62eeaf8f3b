package com.lannoria.wxsdk.wxapi;

import com.lannoria.utils.ZGWXPayEntryActivity;

/**
 * 微信支付结果回调，微信按 包名.wxapi.WXPayEntryActivity 启动
 */
public class WXPayEntryActivity extends ZGWXPayEntryActivity {
}
