/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), which is not served by any registry:
 * only the members this project calls.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXMusicObject {
    public String musicUrl;
}
