/*
 * Stand-in for the driver app's backend, which cannot be had: the driver's account (SMS code, login,
 * register, password, profile, application, upload), agreements, messages, coupons and money.
 */
package backend;

import static backend.Store.*;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Account {

    private static final Random RANDOM = new Random();
    /** Keys api/driver/edit and edit1 do not change. */
    private static final Set<String> FIXED = Set.of("id", "phone", "password", "status", "userMoney", "openId");

    static JsonObject sendMessage(Map<String, String> p) {
        String phone = p.getOrDefault("phone", "");
        if (!phone.matches("1\\d{10}")) return fail("手机号格式不正确");
        String code = String.format("%04d", RANDOM.nextInt(10000));
        smsCodes.put(phone, code);
        return ok(code);
    }

    static JsonObject login(Map<String, String> p) {
        JsonObject d = find(drivers, "phone", p.getOrDefault("phone", ""));
        if (d == null) return fail("该手机号未注册");
        if (!s(d, "password").equals(p.get("password"))) return fail("密码错误");
        return loggedIn(d);
    }

    static JsonObject phoneLogin(Map<String, String> p) {
        String phone = p.getOrDefault("phone", "");
        if (!phone.matches("1\\d{10}")) return fail("手机号格式不正确");
        JsonObject d = find(drivers, "phone", phone);
        return loggedIn(d != null ? d : newDriver(phone, ""));
    }

    private static JsonObject loggedIn(JsonObject d) {
        JsonObject r = ok("登录成功");
        r.add("djUser", user(d));
        return r;
    }

    /** A new driver: not yet approved, no photos, no balance. */
    private static JsonObject newDriver(String phone, String password) {
        JsonObject d = obj("id", newId(drivers), "phone", phone, "password", password, "realName", "", "touxiang", "",
                "userMoney", 0.0, "status", 0, "photo", "", "photo1", "", "photo2", "", "sex", "", "city", "", "type", 0,
                "jinjiuser", "", "jinjiphone", "", "openId", "");
        drivers.add(d);
        return d;
    }

    static JsonObject register(Map<String, String> p) {
        String phone = p.getOrDefault("phone", "");
        if (!phone.matches("1\\d{10}")) return fail("手机号格式不正确");
        if (p.getOrDefault("password", "").isEmpty()) return fail("请输入密码");
        if (find(drivers, "phone", phone) != null) return fail("手机号已注册");
        newDriver(phone, p.get("password"));
        return ok("注册成功");
    }

    static JsonObject passwordBack(Map<String, String> p) {
        JsonObject d = find(drivers, "phone", p.getOrDefault("phone", ""));
        if (d == null) return fail("该手机号未注册");
        if (p.getOrDefault("password", "").isEmpty()) return fail("请输入密码");
        d.addProperty("password", p.get("password"));
        return ok("密码已重置");
    }

    static JsonObject editPassword(Map<String, String> p) {
        JsonObject d = find(drivers, "id", p.get("id"));
        if (d == null) return fail("用户不存在");
        if (!s(d, "password").equals(p.get("oldPassword"))) return fail("旧密码错误");
        if (p.getOrDefault("password", "").isEmpty()) return fail("请输入新密码");
        d.addProperty("password", p.get("password"));
        return ok("修改成功");
    }

    /** WeChat login: the driver of that phone (or of that openId, or a new one) gets the openId bound. */
    static JsonObject weixinLogin(Map<String, String> p) {
        String phone = p.getOrDefault("phone", ""), openId = p.getOrDefault("openId", "");
        if (openId.isEmpty()) return fail("微信授权失败");
        if (!phone.matches("1\\d{10}")) return fail("手机号格式不正确");
        JsonObject d = find(drivers, "phone", phone);
        if (d == null) d = find(drivers, "openId", openId);
        if (d == null) d = newDriver(phone, "");
        d.addProperty("phone", phone);
        d.addProperty("openId", openId);
        if (s(d, "realName").isEmpty()) d.addProperty("realName", p.getOrDefault("username", ""));
        if (s(d, "touxiang").isEmpty()) d.addProperty("touxiang", p.getOrDefault("photo", ""));
        return data("登录成功", user(d));
    }

    static JsonObject editPhone(Map<String, String> p) {
        JsonObject d = find(drivers, "id", p.get("id"));
        String phone = p.getOrDefault("phone", "");
        if (d == null) return fail("用户不存在");
        if (!phone.matches("1\\d{10}")) return fail("手机号格式不正确");
        JsonObject other = find(drivers, "phone", phone);
        if (other != null && other != d) return fail("该手机号已被使用");
        d.addProperty("phone", phone);
        return ok("修改成功");
    }

    static JsonObject info(Map<String, String> p) {
        JsonObject d = find(drivers, "id", p.get("id"));
        return d == null ? fail("用户不存在") : data("查询成功", user(d));
    }

    static JsonObject selectByPhone(Map<String, String> p) {
        JsonObject d = find(drivers, "phone", p.getOrDefault("phone", ""));
        return d == null ? fail("该手机号未注册") : data("查询成功", user(d));
    }

    /** Partial update of the keys sent. */
    static JsonObject edit(Map<String, String> p) {
        JsonObject d = find(drivers, "id", p.get("id"));
        if (d == null) return fail("用户不存在");
        p.forEach((k, v) -> {
            if (!FIXED.contains(k)) d.addProperty(k, v);
        });
        return ok("修改成功");
    }

    /** The application form: stored, and the driver waits for review (status 0). */
    static JsonObject apply(Map<String, String> p) {
        JsonObject r = edit(p);
        if (r.get("code").getAsInt() != 0) return r;
        find(drivers, "id", p.get("id")).addProperty("status", 0);
        return ok("提交成功");
    }

    /** The first part named file of a multipart body: kept, and answered with the url it is served at. */
    static JsonObject upload(String contentType, byte[] body) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        Pattern disposition = Pattern.compile("name=\"file\".*?filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher m = disposition.matcher(head < 0 ? "" : part.substring(0, head));
            if (!m.find()) continue;
            String file = new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String name = uploads.size() + "_" + file.replaceAll("[^\\w.-]", "");
            uploads.put(name, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            JsonObject r = ok("操作成功");
            r.addProperty("url", base + "profile/upload/" + name);
            r.addProperty("fileName", "/profile/upload/" + name);
            return r;
        }
        return fail("请选择文件");
    }

    static JsonObject agreement(Map<String, String> p) {
        String title = p.getOrDefault("title", "");
        JsonObject xieyi = config.getAsJsonObject("xieyi");
        return xieyi.has(title) ? data("查询成功", obj("title", title, "content", s(xieyi, title))) : fail("协议不存在");
    }

    static JsonObject waitRule(Map<String, String> p) {
        return data("查询成功", config.get("waitRule"));
    }

    static JsonObject messageList(Map<String, String> p) {
        return rows(messages.stream().filter(m -> s(m, "userId").equals(p.get("userId"))
                && (!p.containsKey("type") || s(m, "type").equals(p.get("type")))).collect(Collectors.toList()), p);
    }

    static JsonObject messageInfo(Map<String, String> p) {
        JsonObject m = find(messages, "id", p.get("id"));
        if (m == null) return fail("消息不存在");
        m.addProperty("status", 1);
        return data("查询成功", m);
    }

    static JsonObject messagesRead(Map<String, String> p) {
        return eachMessage(p, m -> m.addProperty("status", 1));
    }

    static JsonObject messagesRemove(Map<String, String> p) {
        return eachMessage(p, messages::remove);
    }

    private static JsonObject eachMessage(Map<String, String> p, Consumer<JsonObject> action) {
        int n = 0;
        for (String id : p.getOrDefault("ids", "").split(",")) {
            JsonObject m = find(messages, "id", id.trim());
            if (m != null) {
                action.accept(m);
                n++;
            }
        }
        return n == 0 ? fail("请选择消息") : ok("操作成功");
    }

    static JsonObject coupons(Map<String, String> p) {
        return rows(coupons.stream().filter(c -> s(c, "userId").equals(p.get("userId"))
                && (!p.containsKey("status") || s(c, "status").equals(p.get("status")))).collect(Collectors.toList()), p);
    }

    static JsonObject moneyLog(Map<String, String> p) {
        return rows(filter(moneyLog, "userId", p.getOrDefault("userId", p.get("driverId"))), p);
    }

    /** A pending top-up, answered with the pay parameters made from it; the balance rises when it is paid. */
    static JsonObject topUp(Map<String, String> p) {
        JsonObject d = find(drivers, "id", p.get("userId"));
        if (d == null) return fail("用户不存在");
        double money = round(num(p.get("payMoney")));
        if (money <= 0) return fail("请输入正确的充值金额");
        String type = p.getOrDefault("payType", "");
        if (!type.equals("0") && !type.equals("1")) return fail("请选择支付方式");
        int id = newId(topUps);
        String no = "CZ" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%03d", id);
        topUps.add(obj("id", id, "userId", d.get("id").getAsInt(), "payType", Integer.parseInt(type), "payMoney", money,
                "outTradeNo", no, "status", 0, "createTime", now()));
        JsonObject pay = config.getAsJsonObject("pay");
        TreeMap<String, String> m = new TreeMap<>();
        String orderString;
        if (type.equals("0")) {
            m.put("appid", s(pay, "wxAppId"));
            m.put("partnerid", s(pay, "wxMchId"));
            // The prepay id is made here from the trade number. WeChat Pay issues a prepayid only
            // through its unified-order call, so WeChat would not accept this one for payment.
            m.put("prepayid", "wx" + no);
            m.put("package", "Sign=WXPay");
            m.put("noncestr", md5(no).substring(0, 16));
            m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            m.put("sign", md5(join(m, false) + "&key=" + s(pay, "wxKey")).toUpperCase());
            orderString = GSON.toJson(m);
        } else {
            m.put("app_id", s(pay, "alipayAppId"));
            m.put("method", "alipay.trade.app.pay");
            m.put("charset", "utf-8");
            m.put("timestamp", now());
            m.put("version", "1.0");
            m.put("biz_content", GSON.toJson(obj("out_trade_no", no, "total_amount", String.valueOf(money), "subject", "司机余额充值")));
            // The sign is an MD5 of the sorted parameters, with no sign_type and no key. Alipay's
            // app payment instead expects an RSA or RSA2 signature made with the merchant's
            // private key, with sign_type naming which one.
            m.put("sign", md5(join(m, false)));
            orderString = join(m, true);
        }
        JsonObject r = ok("下单成功");
        r.addProperty("orderString", orderString);
        return r;
    }

    private static String join(Map<String, String> m, boolean encode) {
        return m.entrySet().stream().map(e -> e.getKey() + "=" + (encode ? URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8) : e.getValue()))
                .collect(Collectors.joining("&"));
    }

    /** The payment provider's notice: each pending top-up of the driver is paid. */
    static JsonObject paid(Map<String, String> p) {
        JsonObject d = find(drivers, "id", p.get("userId"));
        if (d == null) return fail("用户不存在");
        int n = 0;
        for (JsonObject t : filter(topUps, "userId", p.get("userId"))) {
            if (t.get("status").getAsInt() != 0) continue;
            t.addProperty("status", 1);
            log(d, t.get("payMoney").getAsDouble(), 0, (s(t, "payType").equals("0") ? "微信" : "支付宝") + "充值" + s(t, "payMoney") + "元");
            n++;
        }
        return ok("已到账" + n + "笔");
    }

    static JsonObject withdraw(Map<String, String> p) {
        JsonObject d = find(drivers, "id", p.get("userId"));
        if (d == null) return fail("用户不存在");
        double money = round(num(p.get("money")));
        if (money <= 0) return fail("请输入正确的提现金额");
        if (money > d.get("userMoney").getAsDouble()) return fail("余额不足");
        log(d, -money, 2, "提现" + money + "元");
        return ok("申请已提交");
    }

    /** The administrator's review of a driver: status 1 approved, 2 rejected. */
    static JsonObject review(Map<String, String> p) {
        JsonObject d = find(drivers, "id", p.get("id"));
        if (d == null) return fail("用户不存在");
        d.addProperty("status", Integer.parseInt(p.get("status")));
        return ok("审核完成");
    }

    /** The SMS the phone received last. */
    static JsonObject sms(Map<String, String> p) {
        String code = smsCodes.get(p.getOrDefault("phone", ""));
        return code == null ? fail("没有短信") : ok(code);
    }
}
