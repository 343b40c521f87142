/*
 * Stand-in for the driver app's backend, which cannot be had: orders, their dispatch to listening
 * drivers, the fare from the price rules, the distance driven and the drivers' earnings.
 */
package backend;

import static backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Orders {

    /** Average driving speed in km per minute, for the distance driven. */
    private static final double KM_PER_MINUTE = 0.5;
    /** How long an offer to one driver keeps the order from the others. */
    private static final long OFFER_MILLIS = 20_000;

    /** Fare for a start time ("HH:mm" or "yyyy-MM-dd HH:mm:ss") and a distance: {money, qibu, qitas}. */
    static JsonObject estimate(String startTime, double km) {
        JsonObject rule = config.getAsJsonObject("priceRule"), qibu = rule.getAsJsonObject("qibu");
        double money = qibu.get("money").getAsDouble()
                + Math.ceil(Math.max(0, km - qibu.get("bhgl").getAsDouble())) * qibu.get("ccgl").getAsDouble();
        Matcher m = Pattern.compile("(\\d{1,2}):(\\d{2})").matcher(startTime == null ? "" : startTime);
        LocalTime t = m.find() ? LocalTime.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))) : LocalTime.now();
        JsonArray qitas = new JsonArray();
        for (JsonElement e : rule.getAsJsonArray("qitas")) {
            JsonObject q = e.getAsJsonObject();
            LocalTime from = LocalTime.parse(s(q, "from")), to = LocalTime.parse(s(q, "to"));
            boolean in = from.isBefore(to) ? !t.isBefore(from) && t.isBefore(to) : !t.isBefore(from) || t.isBefore(to);
            if (in) {
                qitas.add(obj("title", s(q, "title"), "money", q.get("money").getAsDouble()));
                money += q.get("money").getAsDouble();
            }
        }
        JsonObject r = ok("查询成功");
        r.addProperty("money", round(money));
        r.add("qibu", qibu);
        r.add("qitas", qitas);
        return r;
    }

    static JsonObject yugu(Map<String, String> p) {
        return estimate(p.get("startTime"), num(p.get("mileageNum")));
    }

    private static JsonObject order(Map<String, String> p) {
        return find(orders, "id", p.getOrDefault("id", ""));
    }

    /** A new order of the keys sent, estimated on the straight distance between its points. */
    private static JsonObject newOrder(Map<String, String> p, int status) {
        JsonObject o = new JsonObject();
        p.forEach(o::addProperty);
        if (s(o, "startTime").isEmpty()) o.addProperty("startTime", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")));
        o.addProperty("id", newId(orders));
        o.addProperty("orderStatus", status);
        o.addProperty("createTime", now());
        o.addProperty("yuguMoney", estimate(s(o, "startTime"), km(s(o, "startIp"), s(o, "endIp"))).get("money").getAsDouble());
        for (String k : new String[]{"kaishishijian", "jieshushijian", "tid", "trid", "remark"}) {
            if (!o.has(k)) o.addProperty(k, "");
        }
        o.addProperty("orderMoney", 0.0);
        o.addProperty("mileageNum", 0.0);
        orders.add(o);
        return o;
    }

    private static boolean incomplete(Map<String, String> p) {
        for (String k : new String[]{"phone", "startAddr", "startIp", "endAddr", "endIp"}) {
            if (p.getOrDefault(k, "").isEmpty()) return true;
        }
        return false;
    }

    /** A customer's order: waiting (status 0) for dispatch. */
    static JsonObject add(Map<String, String> p) {
        if (incomplete(p)) return fail("请填写完整的订单信息");
        return data("下单成功", newOrder(p, 0));
    }

    /** An order the driver makes for a walk-up customer: already his (status 1). */
    static JsonObject driverAdd(Map<String, String> p) {
        JsonObject d = find(drivers, "id", p.getOrDefault("driverId", ""));
        if (d == null) return fail("司机不存在");
        if (incomplete(p)) return fail("请填写完整的订单信息");
        JsonObject o = newOrder(p, 1);
        o.addProperty("driverId", d.get("id").getAsInt());
        dispatch(o, d.get("id").getAsInt(), 1, now());
        return data("创建成功", o);
    }

    static JsonObject info(Map<String, String> p) {
        JsonObject o = order(p);
        return o == null ? fail("订单不存在") : data("查询成功", o);
    }

    /** The driver's progress: 2 waiting, 3 driving, 4 arrived (fare made), 5 paid (settled). */
    static JsonObject editOrder(Map<String, String> p) {
        JsonObject o = order(p);
        if (o == null) return fail("订单不存在");
        int from = o.get("orderStatus").getAsInt(), to = Integer.parseInt(p.get("orderStatus"));
        if (from == -1) return fail("订单已取消");
        if (to == from) return ok("操作成功");
        if (from < 1 || to != from + 1 || to > 5) return fail("订单状态错误");
        for (String k : new String[]{"kaishishijian", "jieshushijian", "tid", "trid"}) {
            if (p.containsKey(k)) o.addProperty(k, p.get(k));
        }
        if (to == 4) end(o, num(p.get("mileageNum")), num(p.get("orderMoney")));
        o.addProperty("orderStatus", to);
        if (to == 5) settle(o);
        return ok("操作成功");
    }

    /** End of service: the fee rows and the total from the price rules, the distance and the waiting fee. */
    private static void end(JsonObject o, double km, double waitFee) {
        JsonObject est = estimate(s(o, "startTime"), km), qibu = est.getAsJsonObject("qibu");
        JsonArray fees = new JsonArray();
        fees.add(obj("title", "起步价", "money", qibu.get("money").getAsDouble()));
        double extra = Math.ceil(Math.max(0, km - qibu.get("bhgl").getAsDouble())) * qibu.get("ccgl").getAsDouble();
        if (extra > 0) fees.add(obj("title", "里程费", "money", round(extra)));
        fees.addAll(est.getAsJsonArray("qitas"));
        if (waitFee > 0) fees.add(obj("title", "等候费", "money", round(waitFee)));
        o.add("feiyong", fees);
        o.addProperty("mileageNum", km);
        o.addProperty("orderMoney", round(est.get("money").getAsDouble() + waitFee));
        if (s(o, "jieshushijian").isEmpty()) o.addProperty("jieshushijian", now());
    }

    /** Paid: the platform's service fee and insurance leave the driver's balance, into his money log. */
    private static void settle(JsonObject o) {
        JsonObject rule = config.getAsJsonObject("commission"), d = find(drivers, "id", s(o, "driverId"));
        double money = o.get("orderMoney").getAsDouble(), fuwu = round(money * rule.get("rate").getAsDouble());
        double baoxian = rule.get("baoxian").getAsDouble();
        o.addProperty("fuwu", fuwu);
        o.addProperty("baoxian", baoxian);
        log(d, -(fuwu + baoxian), 1, "订单" + s(o, "id") + "收入" + money + "元，扣服务费" + fuwu + "元、保险费" + baoxian + "元");
    }

    /** The customer pays an arrived order. */
    static JsonObject pay(Map<String, String> p) {
        JsonObject o = order(p);
        if (o == null) return fail("订单不存在");
        if (o.get("orderStatus").getAsInt() != 4) return fail("订单不可支付");
        o.addProperty("orderStatus", 5);
        settle(o);
        return ok("支付成功");
    }

    /** A new destination. */
    static JsonObject edit(Map<String, String> p) {
        JsonObject o = order(p);
        if (o == null) return fail("订单不存在");
        int status = o.get("orderStatus").getAsInt();
        if (status == -1 || status >= 4) return fail("订单已结束，不能修改目的地");
        if (p.getOrDefault("endIp", "").isEmpty()) return fail("请选择目的地");
        for (String k : new String[]{"endAddr", "endAddr1", "endIp"}) o.addProperty(k, p.getOrDefault(k, ""));
        o.addProperty("yuguMoney", estimate(s(o, "startTime"), km(s(o, "startIp"), s(o, "endIp"))).get("money").getAsDouble());
        return data("修改成功", o);
    }

    /** Distance driven in km (in msg): the time driven at the average speed, at most the way from start to end. */
    static JsonObject gaode(Map<String, String> p) {
        JsonObject o = order(p);
        if (o == null) return fail("订单不存在");
        LocalDateTime from = LocalDateTime.parse(p.getOrDefault("kaishishijian", s(o, "kaishishijian")), TIME);
        LocalDateTime to = LocalDateTime.parse(p.getOrDefault("jieshushijian", now()), TIME);
        double minutes = Math.max(0, Duration.between(from, to).getSeconds() / 60.0);
        return ok(String.valueOf(round(Math.min(minutes * KM_PER_MINUTE, km(s(o, "startIp"), s(o, "endIp"))))));
    }

    static JsonObject cancel(Map<String, String> p) {
        JsonObject o = order(p);
        if (o == null) return fail("订单不存在");
        int status = o.get("orderStatus").getAsInt();
        if (status == -1) return fail("订单已取消");
        if (status >= 4) return fail("订单已完成，不能取消");
        o.addProperty("orderStatus", -1);
        o.addProperty("quxiao", p.getOrDefault("quxiao", ""));
        for (JsonObject d : filter(dispatches, "orderId", s(o, "id"))) {
            if (d.get("status").getAsInt() == 0) d.addProperty("status", 2);
        }
        return ok("取消成功");
    }

    static JsonObject rate(Map<String, String> p) {
        JsonObject o = order(p);
        if (o == null) return fail("订单不存在");
        if (o.get("orderStatus").getAsInt() < 4) return fail("订单未完成，不能评价");
        o.addProperty("pinlunStar", p.getOrDefault("pinlunStar", ""));
        o.addProperty("pinlunContent", p.getOrDefault("pinlunContent", ""));
        return ok("评价成功");
    }

    /** A complaint about an order: the keys sent are kept. */
    static JsonObject complain(Map<String, String> p) {
        JsonObject o = order(p);
        if (o == null) return fail("订单不存在");
        JsonObject c = new JsonObject();
        p.forEach(c::addProperty);
        c.addProperty("id", newId(complaints));
        c.addProperty("orderId", o.get("id").getAsInt());
        c.addProperty("createTime", now());
        complaints.add(c);
        return ok("投诉成功");
    }

    /** The driver listens at that place; only an approved driver with photos and a balance of 100 may. */
    static JsonObject listen(Map<String, String> p) {
        JsonObject d = find(drivers, "id", p.getOrDefault("driverId", ""));
        if (d == null) return fail("司机不存在");
        if (s(d, "photo").isEmpty()) return fail("请先上传证件照片");
        if (d.get("status").getAsInt() != 1) return fail("您还未通过审核");
        if (d.get("userMoney").getAsDouble() < 100) return fail("余额不足100元，请先充值");
        if (p.getOrDefault("addrIp", "").isEmpty()) return fail("定位失败");
        listening.put(d.get("id").getAsInt(), obj("addr", p.getOrDefault("addr", ""), "addrIp", p.get("addrIp"), "time", now()));
        return ok("听单中");
    }

    /**
     * The nearest waiting order for a listening driver, as an offer record. Asking again means the last
     * offer was let go; an order is offered to each driver once, and to one driver at a time.
     */
    static JsonObject paidan(Map<String, String> p) {
        String driverId = p.getOrDefault("driverId", "");
        JsonObject at = listening.get(driverId.isEmpty() ? -1 : Integer.parseInt(driverId));
        if (at == null) return fail("未在听单");
        for (JsonObject d : filter(dispatches, "driverId", driverId)) {
            if (d.get("status").getAsInt() == 0) d.addProperty("status", 2);
        }
        long now = System.currentTimeMillis();
        List<JsonObject> free = orders.stream().filter(o -> o.get("orderStatus").getAsInt() == 0
                && filter(dispatches, "orderId", s(o, "id")).stream().noneMatch(d -> s(d, "driverId").equals(driverId)
                || d.get("status").getAsInt() == 0 && now - d.get("offerTime").getAsLong() < OFFER_MILLIS))
                .sorted(Comparator.comparingDouble(o -> km(s(at, "addrIp"), s(o, "startIp")))).collect(Collectors.toList());
        if (free.isEmpty()) return fail("暂无订单");
        return data("派单成功", withOrder(dispatch(free.get(0), Integer.parseInt(driverId), 0, now())));
    }

    /** The driver takes the offered order: it becomes his, status 1. */
    static JsonObject jiedan(Map<String, String> p) {
        JsonObject d = find(dispatches, "id", p.getOrDefault("id", ""));
        if (d == null) return fail("派单不存在");
        JsonObject o = find(orders, "id", s(d, "orderId"));
        if (o.get("orderStatus").getAsInt() != 0) return fail(o.get("orderStatus").getAsInt() == -1 ? "订单已取消" : "订单已被抢");
        for (JsonObject other : filter(dispatches, "orderId", s(o, "id"))) other.addProperty("status", 2);
        d.addProperty("status", 1);
        d.addProperty("shijian", p.getOrDefault("shijian", ""));
        o.addProperty("orderStatus", 1);
        o.addProperty("driverId", d.get("driverId").getAsInt());
        listening.remove(d.get("driverId").getAsInt());
        return data("接单成功", withOrder(d));
    }

    /** The driver's orders (accepted records with their order), newest first, paged. */
    static JsonObject list(Map<String, String> p) {
        List<JsonObject> mine = filter(dispatches, "driverId", p.getOrDefault("driverId", "")).stream()
                .filter(d -> d.get("status").getAsInt() == 1).map(Store::withOrder).collect(Collectors.toList());
        return rows(mine, p);
    }

    /** One day's earnings of the driver: his orders paid (status 5) that ended that day. */
    static JsonObject earnings(Map<String, String> p) {
        LocalDate day = LocalDate.parse(p.getOrDefault("day", ""), DateTimeFormatter.ofPattern("yyyy-M-d"));
        double zong = 0, fuwu = 0, baoxian = 0;
        JsonArray liushui = new JsonArray();
        for (JsonObject o : filter(orders, "driverId", p.getOrDefault("driverId", ""))) {
            if (o.get("orderStatus").getAsInt() != 5 || !s(o, "jieshushijian").startsWith(day.toString())) continue;
            zong += o.get("orderMoney").getAsDouble();
            fuwu += o.get("fuwu").getAsDouble();
            baoxian += o.get("baoxian").getAsDouble();
            liushui.add(obj("orderId", o.get("id").getAsInt(), "createTime", s(o, "createTime"),
                    "orderMoney", o.get("orderMoney").getAsDouble(), "feiyong", o.get("feiyong").toString()));
        }
        JsonObject r = ok("查询成功");
        r.addProperty("zong", round(zong));
        r.addProperty("jichu", round(zong - fuwu - baoxian));
        r.addProperty("fuwu", round(fuwu));
        r.addProperty("baoxian", round(baoxian));
        r.add("liushui", liushui);
        return r;
    }
}
