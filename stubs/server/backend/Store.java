/*
 * Stand-in for the driver app's backend, which cannot be had: the in-memory state it answers from,
 * loaded from seed.json beside this file, and the small helpers the endpoint classes share.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class Store {

    static final Gson GSON = new Gson();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The app's base_url, e.g. http://127.0.0.1:18088/ */
    static String base;
    /** xieyi, waitRule, priceRule, commission, pay of the seed */
    static JsonObject config;
    static List<JsonObject> drivers, orders, dispatches, messages, coupons, topUps, moneyLog, complaints;
    /** phone -> last SMS code */
    static final Map<String, String> smsCodes = new HashMap<>();
    /** driverId -> {addr, addrIp, time} of its last djJiedan/add */
    static final Map<Integer, JsonObject> listening = new HashMap<>();
    /** file name -> bytes, served at base + profile/upload/name */
    static final Map<String, byte[]> uploads = new HashMap<>();

    /** Loads (or reloads) the whole state from /backend/seed.json. */
    static void load() {
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        LocalDate today = LocalDate.now();
        text = text.replace("{base}", base).replace("{today}", today.toString())
                .replace("{yesterday}", today.minusDays(1).toString());
        config = JsonParser.parseString(text).getAsJsonObject();
        drivers = list("drivers");
        orders = list("orders");
        messages = list("messages");
        coupons = list("coupons");
        topUps = list("topUps");
        moneyLog = list("moneyLog");
        complaints = new ArrayList<>();
        dispatches = new ArrayList<>();
        for (JsonObject o : orders) {
            if (o.has("driverId")) dispatch(o, o.get("driverId").getAsInt(), 1, s(o, "createTime"));
        }
        smsCodes.clear();
        listening.clear();
        uploads.clear();
        config.getAsJsonObject("uploads").entrySet()
                .forEach(e -> uploads.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString())));
        WeChatSignIn.tokens.clear();
    }

    private static List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        config.getAsJsonArray(key).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    /** A dispatch record (djOrderDriver): status 0 offered, 1 accepted, 2 declined. */
    static JsonObject dispatch(JsonObject order, int driverId, int status, String createTime) {
        JsonObject d = obj("id", newId(dispatches), "orderId", order.get("id").getAsInt(), "driverId", driverId,
                "status", status, "createTime", createTime, "offerTime", System.currentTimeMillis());
        dispatches.add(d);
        return d;
    }

    /** The record as the app reads it: with its order in djOrder. */
    static JsonObject withOrder(JsonObject dispatch) {
        JsonObject d = dispatch.deepCopy();
        d.add("djOrder", find(orders, "id", s(dispatch, "orderId")));
        return d;
    }

    /** A driver as the app reads it: without the password. */
    static JsonObject user(JsonObject driver) {
        JsonObject d = driver.deepCopy();
        d.remove("password");
        return d;
    }

    static JsonObject find(List<JsonObject> l, String key, String value) {
        for (JsonObject o : l) {
            if (s(o, key).equals(value)) return o;
        }
        return null;
    }

    static List<JsonObject> filter(List<JsonObject> l, String key, String value) {
        return l.stream().filter(o -> s(o, key).equals(value)).collect(Collectors.toList());
    }

    static int newId(List<JsonObject> l) {
        return l.stream().mapToInt(o -> o.get("id").getAsInt()).max().orElse(0) + 1;
    }

    /** Text of a field, "" when absent. */
    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(String v) {
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String md5(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Straight distance in km between two "longitude,latitude" points. */
    static double km(String from, String to) {
        String[] a = from.split(","), b = to.split(",");
        double lat1 = Math.toRadians(Double.parseDouble(a[1])), lat2 = Math.toRadians(Double.parseDouble(b[1]));
        double dLat = lat2 - lat1, dLng = Math.toRadians(Double.parseDouble(b[0]) - Double.parseDouble(a[0]));
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) o.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        return o;
    }

    static JsonObject res(int code, String msg) {
        return obj("code", code, "msg", msg);
    }

    static JsonObject ok(String msg) {
        return res(0, msg);
    }

    static JsonObject fail(String msg) {
        return res(1, msg);
    }

    static JsonObject data(String msg, JsonElement data) {
        JsonObject r = ok(msg);
        r.add("data", data);
        return r;
    }

    /** {code,msg,total,rows}: newest first (createTime, then id), paged when pageNum and pageSize are sent. */
    static JsonObject rows(List<JsonObject> l, Map<String, String> p) {
        List<JsonObject> all = new ArrayList<>(l);
        all.sort(Comparator.comparing((JsonObject o) -> s(o, "createTime")).thenComparing(o -> o.get("id").getAsInt()).reversed());
        int size = p.containsKey("pageSize") ? Integer.parseInt(p.get("pageSize")) : all.size();
        int from = p.containsKey("pageNum") ? (Integer.parseInt(p.get("pageNum")) - 1) * size : 0;
        JsonObject r = ok("查询成功");
        r.addProperty("total", all.size());
        r.add("rows", GSON.toJsonTree(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
        return r;
    }

    /** Writes a row of a driver's money log and changes the balance by money. */
    static void log(JsonObject driver, double money, int type, String remark) {
        driver.addProperty("userMoney", round(driver.get("userMoney").getAsDouble() + money));
        moneyLog.add(obj("id", newId(moneyLog), "userId", driver.get("id").getAsInt(), "money", round(money),
                "type", type, "remark", remark, "createTime", now()));
    }
}
