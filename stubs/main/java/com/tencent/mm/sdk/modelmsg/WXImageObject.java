/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), which is not served by any registry:
 * only the members this project calls.
 */
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXImageObject {
    public byte[] imageData;
    public String imagePath;

    public WXImageObject() {
    }

    /** keeps the picture as PNG bytes, so the caller may recycle the bitmap */
    public WXImageObject(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        imageData = out.toByteArray();
    }

    public void setImagePath(String path) {
        imagePath = path;
    }
}
