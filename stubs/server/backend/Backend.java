/*
 * Stand-in for the driver app's backend server, which cannot be had: a small HTTP server on the
 * app's base_url (loopback) answering the paths of http/ApiService.java from in-memory state seeded
 * from seed.json, serving uploaded files, WeChat's sign-in service (WeChatSignIn) and a few admin/*
 * paths for what other parties do (an administrator's review, the payment provider's notice, the
 * SMS the phone receives, a busy server, a reset to the seed).
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    interface Handler {
        JsonObject answer(Map<String, String> p) throws Exception;
    }

    private static final String FILES = "profile/upload/";
    private static final Map<String, Handler> ROUTES = new HashMap<>();
    /** Paths whose next answer is a server error. */
    private static final Set<String> BUSY = new HashSet<>();
    private static HttpServer server;
    private static boolean started;

    static {
        ROUTES.put("api/djUser/send-message", Account::sendMessage);
        ROUTES.put("api/driver/login", Account::login);
        ROUTES.put("api/driver/phonelogin", Account::phoneLogin);
        ROUTES.put("api/driver/register", Account::register);
        ROUTES.put("api/driver/passwordBack", Account::passwordBack);
        ROUTES.put("api/driver/editpassword", Account::editPassword);
        ROUTES.put("api/driver/weixinlogin", Account::weixinLogin);
        ROUTES.put("api/driver/editphone", Account::editPhone);
        ROUTES.put("api/driver/info", Account::info);
        ROUTES.put("api/driver/selectByphone", Account::selectByPhone);
        ROUTES.put("api/driver/edit", Account::edit);
        ROUTES.put("api/driver/edit1", Account::apply);
        ROUTES.put("api/driver/add", Account::apply);
        ROUTES.put("api/djXiyi/info", Account::agreement);
        ROUTES.put("api/djDenghou/info", Account::waitRule);
        ROUTES.put("api/djMsg/list", Account::messageList);
        ROUTES.put("api/djMsg/info", Account::messageInfo);
        ROUTES.put("api/djMsg/yidu", Account::messagesRead);
        ROUTES.put("api/djMsg/remove", Account::messagesRemove);
        ROUTES.put("api/djUserCoupon/list", Account::coupons);
        ROUTES.put("api/djMoneyLog/list", Account::moneyLog);
        ROUTES.put("api/djChongzhi/appOrder", Account::topUp);
        ROUTES.put("api/djTixian/add", Account::withdraw);
        ROUTES.put("api/djOrder/add", Orders::add);
        ROUTES.put("api/djOrder/sijiadd", Orders::driverAdd);
        ROUTES.put("api/djOrder/info", Orders::info);
        ROUTES.put("api/djOrder/editOrder", Orders::editOrder);
        ROUTES.put("api/djOrder/edit", Orders::edit);
        ROUTES.put("api/djOrder/gaode", Orders::gaode);
        ROUTES.put("api/djOrder/yugufeiyong", Orders::yugu);
        ROUTES.put("api/djOrder/quxiao", Orders::cancel);
        ROUTES.put("api/djOrder/appPay", Orders::pay);
        ROUTES.put("api/djOrder/pinglun", Orders::rate);
        ROUTES.put("api/djComplain/add", Orders::complain);
        ROUTES.put("api/djJiedan/add", Orders::listen);
        ROUTES.put("api/djOrderDriver/paidan", Orders::paidan);
        ROUTES.put("api/djOrderDriver/jiedan", Orders::jiedan);
        ROUTES.put("api/djOrderDriver/list", Orders::list);
        ROUTES.put("api/djOrderDriver/info", Orders::earnings);
        ROUTES.put("admin/review", Account::review);
        ROUTES.put("admin/paid", Account::paid);
        ROUTES.put("admin/sms", Account::sms);
        ROUTES.put("admin/busy", p -> {
            BUSY.add(p.get("path"));
            return Store.ok("已设置");
        });
        ROUTES.put("admin/reset", p -> {
            BUSY.clear();
            Store.load();
            return Store.ok("已重置");
        });
    }

    /** Starts the server on the app's base_url once per JVM; a copy already listening there is used as it is. */
    public static synchronized void start() {
        if (started) return;
        try {
            Matcher m = Pattern.compile("name=\"base_url\"[^>]*>([^<]+)<")
                    .matcher(Files.readString(Path.of("src/main/res/values/strings.xml")));
            m.find();
            Store.base = m.group(1).trim();
            Store.load();
            URI uri = URI.create(Store.base);
            server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
            server.createContext("/", Backend::serve);
            server.start();
        } catch (BindException e) {
            server = null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        started = true;
    }

    public static void main(String[] args) {
        start();
        System.out.println((server != null ? "backend stand-in on " : "in use by another server: ") + url());
    }

    /** The base URL, e.g. http://127.0.0.1:18088/ */
    public static String url() {
        start();
        return Store.base;
    }

    /** Posts to a path of the server as any other party would, keys and values in the query string. */
    public static JsonObject post(String path, String... keyValues) {
        StringBuilder q = new StringBuilder(url()).append(path);
        for (int i = 0; i < keyValues.length; i += 2) {
            q.append(i == 0 ? '?' : '&').append(URLEncoder.encode(keyValues[i], StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(keyValues[i + 1], StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(q.toString()).openConnection();
            c.setRequestMethod("POST");
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Back to the seed data. */
    public static void reset() {
        post("admin/reset");
    }

    /** The administrator's review: 1 approves the driver, 2 rejects him. */
    public static void review(int driverId, int status) {
        post("admin/review", "id", "" + driverId, "status", "" + status);
    }

    /** The payment provider reports the driver's pending top-ups paid. */
    public static void paid(int driverId) {
        post("admin/paid", "userId", "" + driverId);
    }

    /** The server answers the next request on that path with an error (code 500, "系统繁忙"). */
    public static void busy(String path) {
        post("admin/busy", "path", path);
    }

    /** The last SMS code sent to that phone, or null. */
    public static String smsCode(String phone) {
        JsonObject r = post("admin/sms", "phone", phone);
        return r.get("code").getAsInt() == 0 ? r.get("msg").getAsString() : null;
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Map<String, String> p = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
        }
        byte[] body;
        int status = 200;
        String type = "application/json;charset=utf-8";
        synchronized (Backend.class) {
            if (path.startsWith(FILES)) {
                body = Store.uploads.get(path.substring(FILES.length()));
                status = body == null ? 404 : 200;
                type = path.endsWith(".png") ? "image/png" : "image/jpeg";
                if (body == null) body = new byte[0];
            } else {
                JsonObject r;
                Handler h = ROUTES.get(path);
                try {
                    if (BUSY.remove(path)) r = Store.res(500, "系统繁忙");
                    else if (path.startsWith("sns/")) r = WeChatSignIn.answer(path, p);
                    else if (path.equals("common/upload")) {
                        r = Account.upload(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
                    } else if (h == null) {
                        status = 404;
                        r = Store.res(404, "接口不存在");
                    } else r = h.answer(p);
                } catch (Exception e) {
                    System.err.println("backend " + path + ": " + e);
                    r = Store.fail("参数错误");
                }
                body = r.toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
