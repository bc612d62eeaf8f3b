/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), which is not served by any registry:
 * only the members this project calls.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    /** one of the WX*Object classes */
    public Object mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage() {
    }

    /**
     * Takes any Object here, while the SDK's constructor takes an IMediaObject.
     */
    public WXMediaMessage(Object mediaObject) {
        this.mediaObject = mediaObject;
    }
}
