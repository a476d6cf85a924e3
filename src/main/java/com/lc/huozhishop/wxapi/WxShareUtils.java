/*
 * Helpers for sending content to WeChat through its open SDK. shareWeb maps a share-type string to
 * one of five requests: a mini-program card to a chat, an image to a chat or the timeline, or a
 * webpage link to a chat or the timeline. It then builds the matching media object, thumbnail and
 * request and sends them through an IWXAPI created for the given app id. getBitmap downloads an
 * image on a new thread and reports it through ShareLoadListener. The remaining methods compress,
 * crop, decode or classify images.
 */
package com.lc.huozhishop.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.utils.SPUtils;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.utils.WxUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class WxShareUtils {
    /**
     * Sizes named for thumbnails. shareWeb writes the same numbers as literals: 128 passed to
     * compressBitmap and 150 passed to createScaledBitmap.
     */
    public static final int THUMB_SIZE = 128;
    public static final int THUMB_SIDE = 150;

    //分享小程序
    public final static String  SHARE_APPLET = "1";
    //分享微信朋友圈图片
    public final static String  SHARE_MOMENT_PIC = "2";
    //分享微信上图片
    public final static String  SHARE_WECHAT_PIC = "3";
    //分享微信上链接
    public final static String  SHARE_WECHAT_URL = "4";
    //分享朋友圈链接
    public final static String  SHARE_MOMENT_URL = "5";

    //打开商品
    public final static String  APPLET_GOODS = "1";

    //打开首页
    public final static String  APPLET_HOME = "2";

    //打开推荐的品牌
    public final static String  APPLET_BRAND = "3";




    /**
     * wxshareType picks the kind of share from the SHARE_ constants, and appletShareType picks the
     * page from the APPLET_ ones. url is used only as an id in the goods and brand mini-program
     * paths; the link shares always send Constants.APP_SHARE_URL. bmp must be non-null for the
     * image and link shares, which scale it without a check.
     */
    public static void shareWeb(Context context, String appId, String url, String title, String description,
                                Bitmap bmp, String appletShareType,String wxshareType) {

        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        // Checking for the installed app first returns before any message is built, and the only
        // feedback is a toast.
        if (!api.isWXAppInstalled()){
            Toast.makeText(context,"您还没有安装微信",Toast.LENGTH_SHORT).show();
            return;
        }
       // The switch turns the type string into an internal code; for example, SHARE_MOMENT_URL "5"
       // becomes 2. An unknown string leaves -1, which matches no branch, so nothing is sent. A
       // switch on a null String throws NullPointerException, so wxshareType must not be null.
       int TYPE_WEB = -1;
        //SHARE_APPLET --- 分享小程序
        //SHARE_MOMENT_PIC --分享朋友圈图片
        //SHARE_WECHAT_PIC --微信图片
        //SHARE_WECHAT_URL-- 微信链接
        //SHARE_MOMENT_URL-- 朋友圈链接
        switch (wxshareType){
            case  SHARE_APPLET:
                TYPE_WEB = 0;
                break;
            case  SHARE_MOMENT_PIC:
                TYPE_WEB = 1;
                break;
            case  SHARE_WECHAT_PIC:
                TYPE_WEB = 3;
                break;
            case  SHARE_WECHAT_URL:
                TYPE_WEB = 4;
                break;
            case  SHARE_MOMENT_URL:
                TYPE_WEB = 2;
                break;
        }
        if (TYPE_WEB == 0){
            //小程序
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
            miniProgramObj.userName = "gh_26c310a617f4";     // 小程序原始id
            int MINI = -1;
            // The page string is mapped the same way; for example, APPLET_BRAND "3" becomes 2. An
            // unknown value leaves MINI at -1 and path unset, and a null value throws as above.
            switch (appletShareType){
                case APPLET_GOODS:
                    MINI = 0;
                    break;
                case APPLET_HOME:
                    MINI = 1;
                    break;
                case  APPLET_BRAND:
                    MINI = 2;
                    break;
            }
          switch (MINI){
              case 0:
                  // The goods and brand pages take url as the id. Every path adds the current
                  // user's id as inviter, and the home page also reads inviterCode from the saved
                  // user info.
                  miniProgramObj.path = "/pages/proex/proex?id="+url+"&inviter="+ UserUtils.getInstance().getId();            //小程序页面路径;
                  break;
              case 1:
                  miniProgramObj.path =  "/pages/index/index?code="+UserUtils.getInstance().getUserInfo().inviterCode+"&inviter="+ UserUtils.getInstance().getId();
                  break;
              case 2:
                  miniProgramObj.path = "/pages/pinshang/pinshang?id="+url+"&inviter="+ UserUtils.getInstance().getId();
                  break;
          }
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = title;                    // 小程序消息title
            msg.description = description;               // 小程序消息desc
            // The cover image is optional. compressBitmap lowers JPEG quality until the bytes fall
            // below about 128 KB.
            if (bmp != null) {
                msg.thumbData = compressBitmap(bmp, 128);       // 小程序消息封面图片，小于128k
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "miniProgram";
            req.message = msg;
            // WXSceneSession sends to a chat; the mini-program card is only ever sent there.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        } else if (TYPE_WEB == 1){
            //分享微信朋友圈图片
            Bitmap bitmap = bmp;
            // The full bitmap becomes the image object. A copy scaled to exactly 150x150, which
            // can change the aspect ratio, becomes the thumbnail.
            WXImageObject imgObj = new WXImageObject(bitmap);

            WXMediaMessage msg = new WXMediaMessage();


            msg.title = title;
            msg.description = description;




            msg.mediaObject = imgObj;
            //设置缩略图
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            msg.thumbData = WxUtil.bmpToByteArray(thumb, true);

            SendMessageToWX.Req wxReq = new SendMessageToWX.Req();
            wxReq.transaction = "img";
            wxReq.message = msg;
            // The timeline scene is the only difference from the chat-image branch below, which
            // sends the same request with WXSceneSession.
            wxReq.scene = SendMessageToWX.Req.WXSceneTimeline;
            wxReq.openId = SPUtils.getString("openId");
            api.sendReq(wxReq);
        }else if (TYPE_WEB == 3){
            //分享微信图片
            Bitmap bitmap = bmp;
            WXImageObject imgObj = new WXImageObject(bitmap);

            WXMediaMessage msg = new WXMediaMessage();


            msg.title = title;
            msg.description = description;




            msg.mediaObject = imgObj;
            //设置缩略图
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            msg.thumbData = WxUtil.bmpToByteArray(thumb, true);

            SendMessageToWX.Req wxReq = new SendMessageToWX.Req();
            wxReq.transaction = "img";
            wxReq.message = msg;
            wxReq.scene = SendMessageToWX.Req.WXSceneSession;
            wxReq.openId = SPUtils.getString("openId");
            api.sendReq(wxReq);
        }else if (TYPE_WEB == 4){
            //分享微信链接
            WXWebpageObject webpage = new WXWebpageObject();
            // The link ignores the url argument and always points to Constants.APP_SHARE_URL. This
            // branch and the timeline-link branch differ only in scene.
            webpage.webpageUrl = Constants.APP_SHARE_URL;//url
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;//标题
            msg.description = description;//描述

            //缩略图
            Bitmap thumb = Bitmap.createScaledBitmap(bmp, 150, 150, true);
            msg.thumbData = WxUtil.bmpToByteArray(thumb, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage";
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            req.openId = SPUtils.getString("openId");
            api.sendReq(req);
        }else if (TYPE_WEB == 2){
            //分享朋友圈链接
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = Constants.APP_SHARE_URL; //设置链接

            WXMediaMessage msg = new WXMediaMessage(webPage);
            msg.title = title;                      //标题
            msg.description = description;  //自定义描述

            //缩放图像至150x150作为缩略图
            Bitmap thumb = Bitmap.createScaledBitmap(bmp, 150, 150, true);

            msg.thumbData = WxUtil.bmpToByteArray(thumb, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage";
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            req.openId = SPUtils.getString("openId");
            api.sendReq(req);


        }

    }

    /**
     * The download runs on a new thread, and the listener is called on that same thread, so a
     * listener that touches views must switch to the main thread itself.
     */
    public static void getBitmap(String url, ShareLoadListener listener) {
        new Thread(() -> {
            URL imageUrl = null;
            try {
                imageUrl = new URL(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // A malformed URL, or an IOException below, ends the thread after printing the
                // stack trace. The listener is never called, so the caller gets no failure signal.
                return;
            }
            try {
                HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                // decodeStream returns null for data it cannot decode, and that null is still
                // passed to the listener.
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                is.close();

                if(listener != null){
                    listener.onLoadingFinish(bitmap);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        }).start();

    }



    public interface ShareLoadListener {
        void onLoadingFinish(Bitmap bitmap);
    }

    /**
     * @param src             图片的 bytes
     * @param targetSize 需要大小（字节）
     * @return 返回指定大小的图片的bytes
     */
    private static byte[] compressBitmapBytes2TargetSize(byte[] src, int targetSize) {
        // Decodes the bytes, recompresses them through getBytesFromCompressBitmap and recycles the
        // temporary bitmap, which is never handed out.
        Bitmap bmp = BitmapFactory.decodeByteArray(src, 0, src.length);
        byte[] bytes = getBytesFromCompressBitmap(bmp, targetSize);
        if (!bmp.isRecycled()) bmp.recycle();
        return bytes;
    }

    private static byte[] getBytesFromCompressBitmap(Bitmap bitmap, int targetSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        // The first pass is lossless PNG. The loop switches to JPEG only if that output exceeds
        // targetSize.
        bitmap.compress(Bitmap.CompressFormat.PNG, options, baos);
        byte[] bytes = baos.toByteArray();
        // Each pass lowers JPEG quality by 5: 95, 90, ..., 5, 0. After the pass at 0, options is
        // below 5 and the loop stops even if the bytes are still over targetSize, so the result
        // can exceed it.
        while (bytes.length > targetSize && options >= 5) {
            options -= 5;
            if (options < 0) options = 0;
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            bytes = baos.toByteArray();
        }
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    public static Bitmap bytesToBimap(byte[] b) {
        // An empty array yields null instead of a decode attempt.
        if (b.length != 0) {  //字节数量大于0。就转化为位图返回
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        } else {   //如果字节数组为空就返回null
            return null;
        }
    }

    //  比例：5：4、
    private static Bitmap cropImage5To4(Bitmap srcBitmap) {
        if (srcBitmap == null) return null;
        float srcW, srcH, retX, retY;

        int w = srcBitmap.getWidth();
        int h = srcBitmap.getHeight();

        // Keeps the largest 5:4 window. If the image is wider than 5:4, the height is kept and the
        // width cut to h*1.25; otherwise the width is kept and the height cut to w/1.25. For
        // 1000x600, 1000 > 750, so the crop is 750x600.
        srcW = w > h * 1.25F ? h * 1.25F : w;
        srcH = w > h * 1.25F ? h : w / 1.25F;

        // The offsets centre the crop. For 1000x600, retX is (1000-750)/2 = 125 and retY is 0. For
        // 500x600, the crop is 500x400 with retX 0 and retY (600-400)/2 = 100.
        retX = w > h * 1.25F ? (w - h * 1.25F) / 2 : 0;
        retY = w > h * 1.25F ? 0 : (h - w / 1.25F) / 2;


        return Bitmap.createBitmap(srcBitmap, Math.round(retX), Math.round(retY), Math.round(srcW), Math.round(srcH), null, false);
    }

    // 根据图片URL判断图片格式
    public static int getPicTypeByUrl(String url) {
        // Returns -1 for a null, empty or unrecognised URL, 0 for PNG and 1 for JPEG.
        int iRet = -1; // PHOTO_FORMAT_INVALID
        if (url == null) {
            return iRet;
        }
        if (url.equals("")) {
            return iRet;
        }

        // 图片格式取决于最后一段字段
        String strurl = "";
        // Only the part after the last slash is checked; for example, "a/b/photo.JPG" gives
        // "photo.JPG".
        String strAry[] = url.split("/");
        if (strAry.length > 0) {
            strurl = strAry[strAry.length - 1];
        } else {
            strurl = strAry[0];
        }

        // The test ignores case and looks for the extension anywhere in the segment, not just at
        // the end. PNG is checked first, so "x.png.jpg" returns 0.
        if (strurl.toLowerCase().contains(".png")) {
            iRet = 0; // PHOTO_FORMAT_PNG
        } else if (strurl.toLowerCase().contains(".jpg")
                || strurl.toLowerCase().contains(".jpeg")) {
            iRet = 1; // PHOTO_FORMAT_JPEG
        }
        return iRet;
    }

    private static byte[] compressBitmap(Bitmap bitmap, long maxKb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        // maxKb is compared with whole kilobytes from integer division, so with 128 the loop stops
        // once the output is below 129 * 1024 bytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // 质量不能低于0，否则 compress 会抛出异常
        while ((baos.toByteArray().length / 1024) > maxKb && options >= 0) {
            // Each pass compresses at the current quality before lowering it. The loop's first
            // pass therefore repeats quality 100, then 90, and so on down to 0, after which
            // options becomes -10 and the loop ends.
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        // If quality 0 is still too large, this last and smallest attempt is returned even though
        // it is over the limit.
        return baos.toByteArray();
    }
}
