/*
 * Shares through the wxshare plug-in and inspects the SendMessageToWX request handed to WeChat.
 * The share JSON's way picks the media object and scene picks the WeChat scene. Images are copied
 * or loaded and shrunk to a thumbnail. Sending the request does not answer the caller: the answer
 * comes with WeChat's reply through WXEntryActivity, or at once when the share fails before
 * reaching WeChat.
 */
package com.lannoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lannoria.plugin.model.share.ZGShareInfo;
import com.lannoria.wxshare.ThirdPartySdk;
import com.lannoria.wxsdk.wxapi.WXEntryActivity;
import com.lannoria.zgsdk.ZGErrorCode;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMusicObject;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXVideoObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeChatShareTest {

    /**
     * Returns the request handed to WeChat, or null when the share stopped before sending one.
     */
    private static SendMessageToWX.Req share(Application app, Sdk.Answer answer, String json) throws Exception {
        WXAPIFactory.SENT.clear();
        ThirdPartySdk.getInstance().share(app, new ZGShareInfo(new JSONObject(json)), answer);
        return WXAPIFactory.SENT.isEmpty() ? null : (SendMessageToWX.Req) WXAPIFactory.SENT.get(0);
    }

    /**
     * Sends a text share and replays WeChat's reply with the given errCode.
     */
    private static Sdk.Answer answered(Application app, int errCode) throws Exception {
        Sdk.Answer answer = new Sdk.Answer();
        share(app, answer, "{\"way\":4}");
        Sdk.weChatAnswers(WXEntryActivity.class, new Intent().putExtra("type", 2).putExtra("errCode", errCode));
        return answer;
    }

    @Test
    public void shareSendsTheMediaAndAnswersTheCaller() throws Exception {
        Application app = Sdk.startWithWeChat();
        Sdk.Answer answer = new Sdk.Answer();
        // Way 0 builds a web page. Scene 1 is expected to become WXSceneSession, while scene 0 in
        // the next test becomes WXSceneTimeline.
        SendMessageToWX.Req req = share(app, answer, "{\"way\":0,\"scene\":1,\"url\":\"http://game/page\","
                + "\"title\":\"T\",\"description\":\"D\"}");
        assertEquals("http://game/page", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("T", req.message.title);
        assertEquals("D", req.message.description);
        // A thumbnail is attached even though this share names no image.
        assertTrue(req.message.thumbData.length > 0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);

        // A type 2 answer with errCode 0 is a successful share.
        Sdk.weChatAnswers(WXEntryActivity.class, new Intent().putExtra("type", 2).putExtra("errCode", 0));
        assertEquals(ZGErrorCode.SUCCEED, answer.code);
        assertEquals("成功", answer.msg);
    }

    @Test
    public void eachWayBuildsItsMediaObject() throws Exception {
        Application app = Sdk.startWithWeChat();
        Sdk.Answer answer = new Sdk.Answer();
        // Way 5 also builds a web page.
        SendMessageToWX.Req page = share(app, answer, "{\"way\":5,\"scene\":0,\"url\":\"u5\"}");
        assertEquals("u5", ((WXWebpageObject) page.message.mediaObject).webpageUrl);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, page.scene);

        File picture = new File(app.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A local path is copied under the same name into the external files dir, and imagePath
        // points at the copy.
        SendMessageToWX.Req local = share(app, answer, "{\"way\":1,\"path\":\"" + picture + "\"}");
        String copy = ((WXImageObject) local.message.mediaObject).imagePath;
        assertEquals(new File(app.getExternalFilesDir(null), "shot.png").getPath(), copy);
        assertTrue(new File(copy).exists());
        Bitmap thumb = BitmapFactory.decodeByteArray(local.message.thumbData, 0, local.message.thumbData.length);
        // The 200 by 100 source gives a thumbnail 20 wide; the 8 by 8 icon in the next test gives
        // one 1 wide.
        assertEquals(20, thumb.getWidth());

        // An image url is loaded into imageData instead of being given as a path.
        SendMessageToWX.Req url = share(app, answer, "{\"way\":1,\"url\":\"http://game/pic.png\"}");
        assertTrue(((WXImageObject) url.message.mediaObject).imageData.length > 0);
        // With neither a path nor a url, a bundled image is used and thumbnailed 150 high.
        SendMessageToWX.Req bundled = share(app, answer, "{\"way\":1}");
        Bitmap square = BitmapFactory.decodeByteArray(bundled.message.thumbData, 0, bundled.message.thumbData.length);
        assertEquals(150, square.getHeight());

        SendMessageToWX.Req music = share(app, answer, "{\"way\":2,\"url\":\"m.mp3\",\"title\":\"M\"}");
        assertEquals("m.mp3", ((WXMusicObject) music.message.mediaObject).musicUrl);
        assertEquals("M", music.message.title);
        SendMessageToWX.Req video = share(app, answer, "{\"way\":3,\"url\":\"v.mp4\"}");
        assertEquals("v.mp4", ((WXVideoObject) video.message.mediaObject).videoUrl);
        SendMessageToWX.Req text = share(app, answer, "{\"way\":4,\"description\":\"hello\"}");
        assertEquals("hello", ((WXTextObject) text.message.mediaObject).text);
        // Sending alone answers nothing, since the caller's answer waits for WeChat's reply.
        assertNull(answer.code);
    }

    @Test
    public void shareErrorPaths() throws Exception {
        Application app = Sdk.startWithWeChat();
        Sdk.Answer answer = new Sdk.Answer();
        // A missing file stops the share before WeChat, with a toast and SHARE_FAILURE.
        assertNull(share(app, answer, "{\"way\":1,\"path\":\"/no/such.png\"}"));
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(ZGErrorCode.SHARE_FAILURE, answer.code);

        File icon = new File(app.getCacheDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SendMessageToWX.Req small = share(app, answer, "{\"way\":1,\"path\":\"" + icon + "\"}");
        assertEquals(1, BitmapFactory.decodeByteArray(small.message.thumbData, 0, small.message.thumbData.length).getWidth());

        // An unknown way is refused in the same way, with a parameter-error toast.
        assertNull(share(app, answer, "{\"way\":9}"));
        assertEquals("分享参数异常", ShadowToast.getTextOfLatestToast());
        assertEquals(ZGErrorCode.SHARE_FAILURE, answer.code);

        // A -2 reply answers SHARE_FAILURE with the cancel message, while a -4 reply gets a
        // different message.
        Sdk.Answer cancelled = answered(app, -2);
        assertEquals(ZGErrorCode.SHARE_FAILURE, cancelled.code);
        assertEquals("已取消", cancelled.msg);
        assertEquals("被拒绝", answered(app, -4).msg);

        shadowOf(app.getPackageManager()).removePackage("com.tencent.mm");
        Sdk.Answer missing = new Sdk.Answer();
        // Without WeChat installed, nothing is sent and the caller gets SHARE_CANCEL at once.
        assertNull(share(app, missing, "{\"way\":0}"));
        assertEquals(ZGErrorCode.SHARE_CANCEL, missing.code);
        assertEquals("已取消", missing.msg);
    }
}
