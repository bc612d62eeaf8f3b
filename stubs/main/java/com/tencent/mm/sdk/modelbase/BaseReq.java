/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), which is not served by any registry:
 * only the members this project calls.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    /** 1 auth, 2 message, 5 pay */
    public abstract int getType();
}
