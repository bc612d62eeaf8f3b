/*
 * Sends shares to WeChat for webpages, images, music, videos and plain text. share() checks that
 * WeChat is installed and that the host app has a wxapi.WXEntryActivity class. It then stores the
 * API object from the txwx module in msgApi and lets shareToWX pick a builder from getWay(). Each
 * builder fills a WXMediaMessage, attaches thumbnail bytes, tags the request with buildTransaction
 * and a scene chosen from getScene(), then calls msgApi.sendReq. Failures found before sending go
 * to shareResult. Once sendReq is called, nothing further is reported from this class.
 */
package com.lannoria.wxshare;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXMusicObject;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXVideoObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.lannoria.common.view.ZGToast;
import com.lannoria.plugin.model.share.ZGShareInfo;
import com.lannoria.plugin.sdk.IPluginCallback;
import com.lannoria.plugin.sdk.ThirdSdkShare;
import com.lannoria.utils.Util;
import com.lannoria.wxsdk.R;
import com.melrevo.log.ZGLog;
import com.melrevo.utils.AndroidUtils;
import com.melrevo.utils.FileUtils;
import com.melrevo.utils.PathUtils;

import java.io.File;

import org.json.JSONObject;

/**
 * 提供微信分享（网页、图片、音乐、视频、文本）
 */
public class ThirdPartySdk extends ThirdSdkShare {

    /**
     * Created lazily by getInstance and then reused for every later share.
     */
    private static ThirdPartySdk sInstance;

    /**
     * Assigned in share() just before shareToWX runs. Every private builder calls sendReq on it,
     * so the builders depend on share() having set it first.
     */
    private IWXAPI msgApi;

    /**
     * 缩略图边长
     */
    private static final int THUMB_SIZE = 150;

    /**
     * 单例
     */
    public static synchronized ThirdPartySdk getInstance() {
        // getInstance is synchronized, so two threads calling it at once cannot create two
        // instances.
        if (sInstance == null) {
            sInstance = new ThirdPartySdk();
        }
        return sInstance;
    }

    /**
     * 初始化，额外参数可以额外传渠道sdk初始化所需的参数
     */
    @Override
    public void init(Context context,JSONObject initInfo) {

    }

    /**
     * The checks run in a fixed order: WeChat installed, then an API object available, then the
     * entry activity class present. The first check that fails reports its result and stops, so no
     * request is built.
     */
    @Override
    public void share(final Context context,ZGShareInfo shareInfo,IPluginCallback callback) {
        super.share(context, shareInfo, callback);
        // Looks for WeChat by its package id. If it is missing, result code 2 is reported with the
        // cancel text rather than an error code.
        boolean isInstall = AndroidUtils.isApkInstalled(context, "com.tencent.mm");
        if(!isInstall){
            shareResult(2,context.getString(R.string.errcode_cancel));
            return;
        }
        // The WeChat API object is taken from the TX_WX instance of
        // com.lannoria.txwx.ThirdPartySdk. This class never creates one itself.
        IWXAPI  iwxapi =  com.lannoria.txwx.ThirdPartySdk.getInstance("TX_WX").getMsgApi();
        if(iwxapi != null){
            Class<?> entryClazz = null;
            try {
                // The class name is built from the host app's own package. Any exception, such as
                // class not found, leaves entryClazz null, which leads to the "not supported"
                // branch with code -1.
                entryClazz = Class.forName(context.getPackageName()+".wxapi.WXEntryActivity");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(entryClazz == null){
                ZGToast.showToast("分享暂不支持！");
                shareResult(-1, "分享暂不支持");
            }else{
                // The same lookup as above, stored in the field so the private builders can reach
                // it.
                msgApi =  com.lannoria.txwx.ThirdPartySdk.getInstance("TX_WX").getMsgApi();
                shareToWX(shareInfo,context);
            }
        }else{
            ZGToast.showToast("分享初始化失败");
            shareResult(-1, "分享初始化失败");
        }

    }

    private void shareToWX(ZGShareInfo shareInfo, Context context) {

        // Way values 0 and 5 both share a webpage, 1 shares an image, 2 music, 3 video and 4 text.
        // Any other value shows a toast and reports -1.
        switch (shareInfo.getWay()) {
            case 0:
            case 5:
                shareWebpage(shareInfo, context);
                break;
            case 1:
                shareImg(shareInfo, context);
                break;
            case 2:
                shareMusic(shareInfo, context);
                break;
            case 3:
                shareVideo(shareInfo, context);
                break;
            case 4:
                shareText(shareInfo, context);
                break;
            default:
                ZGToast.showToast("分享参数异常");
                shareResult(-1, "分享参数异常");
                break;
        }
    }

    /**
     * 分享纯文本到微信
     */
    private void shareText(ZGShareInfo shareInfo, Context context){
        // 初始化一个 WXTextObject 对象
        WXTextObject textObj = new WXTextObject();
        // The description fills both the text body and the message description; the title is not
        // used for text shares.
        textObj.text = shareInfo.getDescrption();

        // 用 WXTextObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = shareInfo.getDescrption();

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        // Scene 1 selects a chat session. Any other value, 0 included, selects the timeline.
        req.scene = shareInfo.getScene() == 1 ? SendMessageToWX.Req.WXSceneSession
                : SendMessageToWX.Req.WXSceneTimeline;

        // 调用api接口发送数据到微信
        msgApi.sendReq(req);
    }

    /**
     * 分享图片到微信
     */
    private void shareImg(ZGShareInfo shareInfo, Context context){
        // There are three cases. A non-empty local path shares that file. Failing that, a
        // non-empty URL shares the bundled ic_share drawable, and the URL is used only for the
        // emptiness test. Otherwise ic_share is shared with a 150x150 thumbnail.
        if (!TextUtils.isEmpty(shareInfo.getPath())) {//图片在本地的情况
            String filePath = shareInfo.getPath();
            File imgFile = new File(filePath);
            // A missing file shows a toast and reports -1. Nothing is sent.
            if (!imgFile.exists()) {
                // 提示文件不存在
                ZGToast.showToast("文件不存在");
                shareResult(-1, "文件不存在");

            } else {

                // The file is copied to an external location under the same file name. The image
                // path and the decoded thumbnail both use the copy, not the original.
                File file = PathUtils.getInstance().getExternalFile(imgFile.getName());
                FileUtils.copyFile(imgFile, file);
                // This bitmap is decoded only to build the thumbnail, which is one tenth of each
                // side: 1080x1920 gives 108x192. A side under 10 px gives 1 px. A file that is not
                // an image reports -1 and nothing is sent.
                Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (bmp == null) {
                    shareResult(-1, "图片解析失败");
                    return;
                }

                // 初始化一个WXImageObject对象
                WXImageObject imgObj = new WXImageObject();
                // 设置文件路径
                imgObj.setImagePath(file.getAbsolutePath());

                // 初始化一个WXMediaMessage对象
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;

                // 设置缩略图
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, Math.max(1, bmp.getWidth()/10), Math.max(1, bmp.getHeight()/10), true);
                bmp.recycle();
                msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                // The size is logged in whole kilobytes by integer division, so 30720 bytes logs
                // as 30.
                ZGLog.v("share", "图片大小：" + msg.thumbData.length/1024);

                // 构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = msg;
                req.scene = shareInfo.getScene() == 1 ? SendMessageToWX.Req.WXSceneSession
                        : SendMessageToWX.Req.WXSceneTimeline;

                // 调用api接口发送数据到微信
                msgApi.sendReq(req);
            } // end if file exists
        } else if (!TextUtils.isEmpty(shareInfo.getUrl())) {
            //分享网络图片的情况
            Bitmap pic = decodeResource(context.getResources(),R.drawable.ic_share);
            // Here the image is passed as bitmap data rather than as a file path.
            WXImageObject imgObj = new WXImageObject(pic);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            // The unscaled drawable serves as both the image and the thumbnail, unlike the last
            // branch, which scales it first.
            msg.thumbData = Util.bmpToByteArray(pic, true);
            ZGLog.v("share", "图片大小：" + msg.thumbData.length / 1024);

            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;
            req.scene = shareInfo.getScene() == 1 ? SendMessageToWX.Req.WXSceneSession
                    : SendMessageToWX.Req.WXSceneTimeline;

            // 调用api接口发送数据到微信
            msgApi.sendReq(req);

        } else{
            Bitmap pic = decodeResource(context.getResources(),R.drawable.ic_share);
            WXImageObject imgObj = new WXImageObject(pic);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            // 设置缩略图
            Bitmap thumbBmp = Bitmap.createScaledBitmap(pic, THUMB_SIZE, THUMB_SIZE, true);
            // The source bitmap is released once the scaled copy exists; only thumbBmp is used
            // after this.
            pic.recycle();
            msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
            ZGLog.v("share", "图片大小：" + msg.thumbData.length / 1024);

            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;
            req.scene = shareInfo.getScene() == 1 ? SendMessageToWX.Req.WXSceneSession
                    : SendMessageToWX.Req.WXSceneTimeline;

            // 调用api接口发送数据到微信
            msgApi.sendReq(req);

        }
    }

    /**
     * 分享音乐到微信
     */
    private void shareMusic(ZGShareInfo shareInfo, Context context){
        WXMusicObject music = new WXMusicObject();
        // getUrl() becomes the music link. Title and description come from shareInfo, and the
        // thumbnail is always ic_share.
        music.musicUrl = shareInfo.getUrl();
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = music;
        msg.title = shareInfo.getTitle();
        msg.description = shareInfo.getDescrption();
        Bitmap thumb = decodeResource(context.getResources(),R.drawable.ic_share);
        msg.thumbData = Util.bmpToByteArray(thumb, true);
        ZGLog.v("share", "图片大小：" + msg.thumbData.length / 1024);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("music");
        req.message = msg;
        req.scene = shareInfo.getScene() == 1 ? SendMessageToWX.Req.WXSceneSession
                : SendMessageToWX.Req.WXSceneTimeline;

        msgApi.sendReq(req);
    }

    /**
     * 分享视频到微信
     */
    private void shareVideo(ZGShareInfo shareInfo, Context context){
        WXVideoObject video = new WXVideoObject();
        // getUrl() becomes the video link. As with music, the thumbnail is the fixed ic_share
        // drawable.
        video.videoUrl = shareInfo.getUrl();
        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = shareInfo.getTitle();
        msg.description = shareInfo.getDescrption();
        Bitmap thumb = decodeResource(context.getResources(),R.drawable.ic_share);
        msg.thumbData = Util.bmpToByteArray(thumb, true);
        ZGLog.v("share", "图片大小：" + msg.thumbData.length / 1024);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("video");
        req.message = msg;
        req.scene =  shareInfo.getScene() == 1 ? SendMessageToWX.Req.WXSceneSession
                : SendMessageToWX.Req.WXSceneTimeline;

        msgApi.sendReq(req);
    }

    /**
     * 分享网页到微信
     */
    private void shareWebpage(ZGShareInfo shareInfo, Context context){
        // 初始化一个WXWebpageObject，填写url
        WXWebpageObject webpage = new WXWebpageObject();
        // getUrl() becomes the page link, and the ic_share drawable is the page thumbnail.
        webpage.webpageUrl = shareInfo.getUrl();

        // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareInfo.getTitle();
        msg.description = shareInfo.getDescrption();
        Bitmap thumb = decodeResource(context.getResources(),R.drawable.ic_share);
        msg.thumbData = Util.bmpToByteArray(thumb, true);
        ZGLog.v("share", "图片大小：" + msg.thumbData.length / 1024);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = shareInfo.getScene() == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        // 调用api接口发送数据到微信
        msgApi.sendReq(req);
    }

    /**
     * Appends the current millisecond time to the type, so "img" at 1234 ms gives "img1234". A
     * null type gives just the digits. Two calls in the same millisecond with the same type give
     * the same string.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * On screens denser than DENSITY_HIGH (240 dpi), the drawable is decoded at its own density
     * instead of the screen's. A 240-dpi drawable on a 480-dpi screen therefore keeps its file
     * pixel size instead of being doubled. At 240 dpi or lower, default decoding and scaling
     * apply, and the ALPHA_8 preference is not passed.
     */
    public Bitmap decodeResource(Resources resources, int id)
    {
        // 获取屏幕密度
        final int sysDensityDpi = resources.getDisplayMetrics().densityDpi;

        TypedValue value = new TypedValue();
        // Passing true resolves references, so value.density holds the density of the resource
        // folder actually chosen.
        resources.getValue(id, value, true);

        BitmapFactory.Options opts = new BitmapFactory.Options();

        opts.inPreferredConfig = Bitmap.Config.ALPHA_8;
        Bitmap bitmap;
        if(sysDensityDpi > DisplayMetrics.DENSITY_HIGH)
        {
            // 解码时使用资源自身的密度
            opts.inTargetDensity = value.density;
            bitmap = BitmapFactory.decodeResource(resources, id, opts);
        }
        else{
            bitmap = BitmapFactory.decodeResource(resources, id);
        }

        return bitmap;
    }

}
