/*
 * Receives the results the WeChat SDK sends back to the app and acts on login and share responses.
 * Both onCreate and onNewIntent hand the incoming intent to the shared API object from
 * WeChatApiUtil, which then calls onReq or onResp on this activity. A successful login runs two
 * chained asynchronous HTTP GETs. The first exchanges the auth code for an access token and
 * openid, and the second uses them to fetch the user's profile. The nickname, openid and avatar
 * URL from the profile are passed in a Bundle to BangUserActivity, and each handled failure along
 * the way finishes the activity.
 */
package com.lanrario.yidriver.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.info.BangUserActivity;
import com.lanrario.yidriver.util.WeChatApiUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dispatches the response carried by the launching intent to onReq or onResp on this
        // activity.
        WeChatApiUtil.getWxApi().handleIntent(getIntent(), this);
        setContentView(R.layout.layout_wx_entry);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is already running and gets a new SDK intent, this forwards it;
        // without it, later responses would not reach onResp.
        WeChatApiUtil.getWxApi().handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    //登录与分享回调
    @Override
    public void onResp(BaseResp baseResp) {
        // The type says which SDK command this response answers; only login and share are handled,
        // and any other type leaves the activity open.
        int type = baseResp.getType(); //发送的消息类型
        switch (type) {
            //微信登录之回调
            case ConstantsAPI.COMMAND_SENDAUTH:  //登录回调
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:   //登录成功
                        // On success the response is a SendAuth.Resp whose code is a one-time
                        // grant exchanged for a token next; the activity stays open until that
                        // chain ends.
                        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                        // 通过code获取授权access_token
                        requestAccessToken(resp);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:  //用户取消授权
                        ToastUtils.showShort("取消登录");
                        ActivityUtils.finishActivity(this);
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED: //用户拒绝授权
                        ToastUtils.showShort("拒绝授权");
                        ActivityUtils.finishActivity(this);
                        break;
                    default:
                        ToastUtils.showShort("登录失败");
                        ActivityUtils.finishActivity(this);
                        break;
                }


                break;

            //微信分享之回调
            //type==2 微信分享
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                // Share results only show a toast on cancel or denial; success and any other code
                // are silent, and the activity finishes in every case.
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK://分享成功
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL://取消分享
                        ToastUtils.showShort("取消分享");
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED://分享被拒绝
                        ToastUtils.showShort("分享被拒绝");
                        break;
                }
                finish();
                break;
        }
    }


    /*
     * type=1 请求微信帮忙登录返回后，执行此方法
     * 请求http:api.weixin.qq.com/sns/oauth2/……
     * */
    private void requestAccessToken(SendAuth.Resp resp) {
        //此url是用授权凭证(code)换取access_token的请求地址
        StringBuilder stringBuilder = new StringBuilder(getString(R.string.wx_api_base) + "sns/oauth2/");
        // Token exchange URL: the base from R.string.wx_api_base plus sns/oauth2/access_token,
        // with appid, secret, the auth code and grant_type=authorization_code as query parameters.
        stringBuilder.append("access_token");
        stringBuilder.append("?appid=");
        stringBuilder.append("YOUR_WX_APP_ID");
        stringBuilder.append("&secret=");
        stringBuilder.append("YOUR_WX_APP_SECRET");
        stringBuilder.append("&code=");
        stringBuilder.append(resp.code);
        stringBuilder.append("&grant_type=");
        stringBuilder.append("authorization_code");
        String url = stringBuilder.toString();

        //请求属性配置
        Request request = new Request.Builder().url(url).get().build();
        // A new client is built per call; enqueue runs the request off the main thread, and OkHttp
        // also runs the callbacks below on a background thread.
        OkHttpClient okHttpClient = new OkHttpClient();
        //请求加入队列
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Called when no response arrived at all; the login flow ends without a message to
                // the user.
                Log.e("han", "AccessToken Fail");
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //返回值存储在body里
                String value = response.body().string();
                //返回值状态码200时
                if (response.code() == 200) {
                    JSONObject jsonObject;
                    try {
                        // Only a 200 body is parsed; getString throws JSONException if
                        // access_token or openid is absent, which is caught below and finishes the
                        // activity.
                        jsonObject = new JSONObject(value);
                        String access_token = jsonObject.getString("access_token");
                        String openId = jsonObject.getString("openid");
                        Log.e("han", "openId=" + openId);
                        // Second step of the chain; this callback returns once the request is
                        // queued, and the activity stays open until requestInfo completes.
                        requestInfo(access_token, openId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        finish();
                    }

                } else {
                    // Non-200 status: the body already read is discarded and the flow ends.
                    finish();
                    Log.e("han", "AccessToken Fail code=" + response.code());

                }
            }
        });
    }

    /**
     * access_token参数 ：调用凭证
     * openid参数 ： 普通用户的标识，对当前开发者帐号唯一
     */
    private void requestInfo(final String access_token, String openId) {

        //此url是获取用户信息
        StringBuilder stringBuilder = new StringBuilder(getString(R.string.wx_api_base) + "sns/userinfo");
        // Profile URL: the base plus sns/userinfo, with the token and openid from the first step
        // as query parameters.
        stringBuilder.append("?access_token=");
        stringBuilder.append(access_token);
        stringBuilder.append("&openid=");
        stringBuilder.append(openId);
        String url = stringBuilder.toString();

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("han", "requestInfo 微信信息失败");
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String value = response.body().string();
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(value);
                        String nickName = jsonObject.getString("nickname");
                        // Read from the response's openid field and passed on under the bundle key
                        // openid.
                        String unionId = jsonObject.getString("openid");
                        String icon_path = jsonObject.getString("headimgurl");
                        // BangUserActivity receives the profile under the keys name, openid and
                        // image, so the receiver must read these exact keys.
                        Bundle bundle = new Bundle();
                        bundle.putString("name", nickName);
                        bundle.putString("openid", unionId);
                        bundle.putString("image", icon_path);
                        ActivityUtils.startActivity(bundle, BangUserActivity.class);
                        // Finishes only after the next screen is started, so this entry screen
                        // does not remain behind it.
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        finish();
                    }

                } else {
                    finish();
                    Log.e("han", "requestInfo 微信信息失败 code =" + response.code());
                }
            }
        });
    }
}
