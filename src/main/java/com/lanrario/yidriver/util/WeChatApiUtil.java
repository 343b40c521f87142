/*
 * Static helpers for WeChat login, WeChat sharing and QQ sharing. One IWXAPI is created and
 * registered with the app id on first use, then reused by every WeChat call. Both WeChat shares
 * build the same web-page message and differ only in scene. QQ shares send title, text, link and
 * image link as lines of one plain-text intent, so the receiving app gets text, not a picture.
 */
package com.lanrario.yidriver.util;

import android.content.Intent;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login and sharing through the WeChat OpenSDK. QQ's SDK is not used: QQ and QQ zone
 * shares go out through the system share sheet.
 */
public class WeChatApiUtil {

    private static final String APP_ID = "YOUR_WX_APP_ID";

    private static IWXAPI wxApi;

    /**
     * Built from the application context, so no Activity is held by the static field.
     */
    public static IWXAPI getWxApi() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(Utils.getApp(), APP_ID);
            wxApi.registerApp(APP_ID);
        }
        return wxApi;
    }

    /**
     * 微信登录: WeChat answers in wxapi.WXEntryActivity.
     */
    public static void requestWeChatLogin() {
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for a code that can be exchanged for the user's profile, not only
        // their openid.
        req.scope = "snsapi_userinfo";
        // WeChat returns state unchanged with the reply, so the receiver can tell that the reply
        // belongs to this login request.
        req.state = "yidriver_login";
        getWxApi().sendReq(req);
    }

    /**
     * 分享网页给微信好友
     */
    public static void shareWeChat(String title, String text, String url, Bitmap thumb) {
        shareWebPage(title, text, url, thumb, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * 分享网页到朋友圈
     */
    public static void shareWeChatMoment(String title, String text, String url, Bitmap thumb) {
        shareWebPage(title, text, url, thumb, SendMessageToWX.Req.WXSceneTimeline);
    }

    private static void shareWebPage(String title, String text, String url, Bitmap thumb, int scene) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = title;
        msg.description = text;
        // The thumbnail is compressed into the message. WeChat rejects thumbnails over its size
        // limit, so the bitmap passed in must be small.
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // transaction identifies this request in WeChat's reply. It is "webpage" followed by the
        // current milliseconds.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        getWxApi().sendReq(req);
    }

    /**
     * 分享到QQ
     */
    public static void shareOnQQ(String title, String text, String url, String imageUrl) {
        shareBySystem("分享到QQ", title, text, url, imageUrl);
    }

    /**
     * 分享到QQ空间
     */
    public static void shareOnQQZone(String title, String text, String url, String imageUrl) {
        shareBySystem("分享到QQ空间", title, text, url, imageUrl);
    }

    private static void shareBySystem(String chooserTitle, String title, String text, String url, String imageUrl) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        // Each part goes on its own line. A null part is printed as the text "null".
        send.putExtra(Intent.EXTRA_TEXT, title + "\n" + text + "\n" + url + "\n" + imageUrl);
        Intent chooser = Intent.createChooser(send, chooserTitle);
        // NEW_TASK is needed because the chooser is started from the application context, not from
        // an Activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(chooser);
    }
}
