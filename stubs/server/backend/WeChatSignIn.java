/*
 * Stand-in for api.weixin.qq.com's sign-in service (OAuth2 code -> access token -> user info), which
 * cannot be reached here; served by the backend stand-in's server. A code names one WeChat user: the
 * same code gives the same openid.
 */
package backend;

import static backend.Store.*;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class WeChatSignIn {

    /** access_token -> the user it was given for */
    static final Map<String, JsonObject> tokens = new HashMap<>();

    /** sns/oauth2/access_token?appid&secret&code&grant_type and sns/userinfo?access_token&openid */
    static JsonObject answer(String path, Map<String, String> p) {
        if (path.equals("sns/oauth2/access_token")) {
            String code = p.getOrDefault("code", "");
            if (code.isEmpty() || !"authorization_code".equals(p.get("grant_type"))) return error(40029, "invalid code");
            String openid = "o" + md5(p.get("appid") + code).substring(0, 27);
            String token = md5(openid + System.nanoTime());
            tokens.put(token, obj("openid", openid, "nickname", "微信用户" + openid.substring(24),
                    "sex", 0, "headimgurl", base + "profile/upload/avatar.png"));
            return obj("access_token", token, "expires_in", 7200, "refresh_token", md5(token), "openid", openid,
                    "scope", "snsapi_userinfo");
        }
        if (path.equals("sns/userinfo")) {
            JsonObject user = tokens.get(p.getOrDefault("access_token", ""));
            if (user == null) return error(40001, "invalid credential, access_token is invalid or not latest");
            if (!s(user, "openid").equals(p.get("openid"))) return error(40003, "invalid openid");
            return user;
        }
        return error(40066, "invalid url");
    }

    private static JsonObject error(int code, String msg) {
        return obj("errcode", code, "errmsg", msg);
    }
}
