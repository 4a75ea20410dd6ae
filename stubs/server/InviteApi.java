// Stand-in for the app's API server, invitation part: students on the map, the invitation check, orders and their cancelling, the invitation records and the calendar's schedules.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import static server.ApiStandIn.Fail;
import static server.ApiStandIn.Req;
import static server.ApiStandIn.User;
import static server.ApiStandIn.nextId;
import static server.ApiStandIn.now;
import static server.ApiStandIn.obj;
import static server.ApiStandIn.page;
import static server.ApiStandIn.route;

/**
 * Registers request handlers that keep map students, invitations and schedules as JSON objects in
 * shared lists and on each User. An order costs 10.00 per invited student. The scholarship
 * discount is capped at the total and taken off the user's balance at once. The order starts in
 * status 3 while money is still owed online, else 0, and only-pay, cancel-unpay-order,
 * cancelWindow and cancelConfirm each check for the status they expect before acting. Cancelling
 * sets status 2 and returns the discount, less 20% when a confirmed order is cancelled; finishing
 * sets status 1 and returns the discount's share of the places left unused. Schedules match a day
 * when that day, compared as text, lies between the first ten characters of their start and end
 * times.
 */
public final class InviteApi {
    /** Information fee per invited student, paid in scholarship or money. */
    static final BigDecimal PRICE = new BigDecimal("10.00");
    /** Share of the scholarship used that goes to the invited students when a confirmed order is cancelled. */
    private static final BigDecimal COMPENSATION = new BigDecimal("0.2");
    private static final double NEAR_KM = 10;

    private InviteApi() {
    }

    static void routes() {
        route("studentSource/carousel", r -> ApiStandIn.events);
        route("studentSource/getVillain/*", r -> {
            String[] p = r.rest.split("/");
            double lon = Double.parseDouble(p[0]), lat = Double.parseDouble(p[1]);
            JsonArray a = new JsonArray();
            for (JsonObject s : ApiStandIn.students) {
                double dx = (s.get("lonRandom").getAsDouble() - lon) * 111.32 * Math.cos(Math.toRadians(lat));
                double dy = (s.get("latRandom").getAsDouble() - lat) * 110.57;
                if (Math.sqrt(dx * dx + dy * dy) <= NEAR_KM) a.add(s);
            }
            return a;
        });
        route("standin/student", r -> {
            addStudent(Double.parseDouble(r.need("lon")), Double.parseDouble(r.need("lat")), r.need("subject"),
                    r.need("grade"), r.integer("money", 0));
            return "已登记";
        });
        route("studentSource/checkInvitedInfo", r -> {
            User u = r.user;
            boolean real = u.auths.containsKey("0"), personal = PersonApi.personalData(u);
            return obj("openAuthentication", !(real && personal), "isRealNameCertification", real,
                    "isTeacherCertification", u.auths.containsKey("1"), "isEducationCertification", u.auths.containsKey("2"),
                    "isPersonalData", personal);
        });
        route("studentSource/confirmPay/*", r -> {
            User u = r.rest.matches("\\d+") ? ApiStandIn.users.get(Integer.valueOf(r.rest)) : null;
            if (u == null) throw new Fail(500, "用户不存在");
            return obj("money", u.money.toPlainString(), "scholarshipPrice", PRICE.toPlainString());
        });
        route("studentSource/confirmPay", r -> {
            User u = r.user;
            int number = r.integer("inviteNumber", 0);
            if (number <= 0) throw new Fail(400, "邀约人数不能为0");
            BigDecimal total = PRICE.multiply(BigDecimal.valueOf(number));
            BigDecimal discount = r.money("discountMoney").min(total).setScale(2, RoundingMode.HALF_UP);
            if (discount.compareTo(u.money) > 0) throw new Fail(500, "奖学金余额不足");
            BigDecimal actually = total.subtract(discount);
            int status = actually.signum() > 0 ? 3 : 0;
            JsonObject inv = obj("inviteInfoId", nextId(), "invitePayOrderId", nextId(), "inviteSerialNumber", "YQ" + System.currentTimeMillis(),
                    "inviteTime", r.need("inviteTime"), "inviteTimeStage", r.need("inviteTimeStage"), "address", r.string("address"),
                    "addressDetail", r.need("addressDetail"), "inviteNumber", number, "inviteStatus", status,
                    "inviteOrderStatus", status, "totalMoney", total, "discountMoney", discount, "actuallyMoney", actually,
                    "payType", r.integer("payType", 1), "updateTime", now());
            u.invites.add(0, inv);
            if (discount.signum() > 0) {
                u.money = u.money.subtract(discount);
                ScholarshipApi.record(u, "邀约抵扣", 2, discount);
            }
            ApiStandIn.event("用户" + ApiStandIn.mask(u.phone) + "发出了" + number + "人的邀约");
            return pay(inv);
        });
        route("studentSource/only-pay", r -> {
            JsonObject inv = invite(r.user, "inviteInfoId", r.need("inviteInfoId"), 3);
            inv.addProperty("payType", r.integer("payType", 1));
            return pay(inv);
        });
        route("studentSource/cancel-unpay-order", r -> {
            cancel(r.user, invite(r.user, "inviteInfoId", r.need("inviteInfolId"), 3), BigDecimal.ZERO);
            return "订单已取消";
        });
        route("studentSource/cancelWindow", r -> obj("compensationMoney",
                compensation(invite(r.user, "invitePayOrderId", r.need("invitePayOrderId"), 0)).toPlainString()));
        route("studentSource/cancelConfirm", r -> {
            JsonObject inv = invite(r.user, "inviteInfoId", r.need("inviteInfoId"), 0);
            cancel(r.user, inv, compensation(inv));
            return "订单已取消";
        });
        route("invite/record/page", r -> {
            boolean fresh = "1".equals(r.string("type"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject inv : r.user.invites) {
                int s = inv.get("inviteStatus").getAsInt();
                if (fresh == (s == 0 || s == 3)) list.add(inv);
            }
            return page(list, r);
        });
        route("invite/record/detail", r -> {
            JsonObject inv = invite(r.user, "inviteInfoId", r.need("inviteInfoId"), -1);
            return obj("inviteOrder", inv, "tTradeLogs", inv.get("tTradeLogs"),
                    "invitedRecord", inv.has("invitedRecord") ? inv.get("invitedRecord") : new JsonArray(), "realNumber", inv.has("realNumber") ? inv.get("realNumber") : 0);
        });
        route("standin/invite/finish", r -> finish(r.integer("inviteInfoId", -1), r.need("phones").split(",")));
        route("schedule/add", r -> {
            JsonObject s = schedule(r, obj("scheduleId", nextId()));
            r.user.schedules.add(s);
            return s;
        });
        route("schedule/modify", r -> schedule(r, schedule(r.user, r.integer("scheduleId", -1))));
        route("schedule/delete", r -> {
            r.user.schedules.remove(schedule(r.user, r.integer("scheduleId", -1)));
            return "删除成功";
        });
        route("schedule/find", r -> {
            String day = r.need("queryTime");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : r.user.schedules) {
                if (s.get("startTime").getAsString().substring(0, 10).compareTo(day) <= 0
                        && s.get("endTime").getAsString().substring(0, 10).compareTo(day) >= 0) list.add(s);
            }
            list.sort((a, b) -> a.get("startTime").getAsString().compareTo(b.get("startTime").getAsString()));
            return list;
        });
    }

    /** Puts a student on the map, as the student's app would report its place. */
    public static void addStudent(double lon, double lat, String subject, String grade, int money) {
        synchronized (ApiStandIn.class) {
            ApiStandIn.students.add(obj("subject", subject, "grade", grade, "money", money,
                    "lonRandom", String.valueOf(lon), "latRandom", String.valueOf(lat)));
        }
    }

    /** The user's invitation whose key has the value, in the wanted status (-1: any). */
    private static JsonObject invite(User u, String key, String value, int status) {
        for (JsonObject inv : u.invites) {
            if (inv.get(key).getAsString().equals(value)) {
                if (status >= 0 && inv.get("inviteStatus").getAsInt() != status) throw new Fail(500, "订单状态已改变，请刷新");
                return inv;
            }
        }
        throw new Fail(500, "邀约不存在");
    }

    /** The online payment the order still needs, in the asked channel only (payType 2 WeChat, else Alipay); none once the scholarship covered it all. */
    private static JsonObject pay(JsonObject inv) throws Exception {
        String amount = inv.get("actuallyMoney").getAsBigDecimal().toPlainString();
        String serial = inv.get("inviteSerialNumber").getAsString();
        boolean online = inv.get("inviteStatus").getAsInt() == 3;
        JsonObject o = obj("openWechatOrAliPay", online);
        if (online && inv.get("payType").getAsInt() != 2) {
            // Alipay's app payment takes an order string that carries app_id, method, biz_content
            // and a sign; this one has only three plain fields and no signature.
            o.addProperty("alipayStr", "out_trade_no=" + serial + "&total_amount=" + amount + "&subject=邀约信息费");
        } else if (online) {
            JsonObject wx = obj("appId", "YOUR_WECHAT_APP_ID", "partnerId", "stand-in", "prepayId", "wx" + serial,
                    "package", "Sign=WXPay", "nonceStr", ApiStandIn.sha256(serial + System.nanoTime()).substring(0, 32),
                    "timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat Pay signs the parameters sorted as key=value pairs together with the merchant
            // key; here the sign is a hash of the JSON text with no key, and appId holds a fixed
            // placeholder.
            wx.addProperty("sign", ApiStandIn.sha256(wx.toString()).substring(0, 32).toUpperCase());
            o.add("nonceStr", wx);
        }
        return o;
    }

    /**
     * Ends a confirmed invitation with the students who came, as their app reports them; the
     * share of the places left unused is paid back.
     */
    public static String finish(int inviteInfoId, String... phones) {
        synchronized (ApiStandIn.class) {
            for (User u : ApiStandIn.users.values()) {
                for (JsonObject inv : u.invites) {
                    if (inv.get("inviteInfoId").getAsInt() == inviteInfoId) return finish(u, invite(u, "inviteInfoId", String.valueOf(inviteInfoId), 0), phones);
                }
            }
            throw new Fail(500, "邀约不存在");
        }
    }

    private static String finish(User u, JsonObject inv, String[] phones) {
        JsonArray came = new JsonArray();
        for (String phone : phones) {
            came.add(obj("invitedRecordId", nextId(), "userId", u.id, "inviteInfoId", inv.get("inviteInfoId").getAsInt(),
                    "invitedStudentId", nextId(), "invitedStudentPhone", ApiStandIn.mask(phone), "createTime", now()));
        }
        int number = inv.get("inviteNumber").getAsInt(), real = Math.min(came.size(), number);
        BigDecimal unused = BigDecimal.valueOf(number - real).divide(BigDecimal.valueOf(number), 4, RoundingMode.HALF_UP);
        BigDecimal coins = inv.get("discountMoney").getAsBigDecimal().multiply(unused).setScale(2, RoundingMode.HALF_UP);
        BigDecimal money = inv.get("actuallyMoney").getAsBigDecimal().multiply(unused).setScale(2, RoundingMode.HALF_UP);
        inv.addProperty("inviteStatus", 1);
        inv.addProperty("inviteOrderStatus", 1);
        inv.addProperty("updateTime", now());
        inv.add("invitedRecord", came);
        inv.addProperty("realNumber", real);
        inv.add("tTradeLogs", obj("tradeLogId", nextId(), "userId", u.id, "money", money, "deductingCoin", BigDecimal.ZERO,
                "returnCoin", coins, "inTradeNumber", inv.get("inviteSerialNumber").getAsString(),
                "tradeChannel", inv.get("payType").getAsInt(), "isDeleted", 0, "gmtCreate", now()));
        if (coins.signum() > 0) {
            u.money = u.money.add(coins);
            ScholarshipApi.record(u, "邀约未到退还", 1, coins);
        }
        return "邀约已完成";
    }

    private static BigDecimal compensation(JsonObject inv) {
        return inv.get("discountMoney").getAsBigDecimal().multiply(COMPENSATION).setScale(2, RoundingMode.HALF_UP);
    }

    /** Cancels the order and gives back the scholarship used, less what goes to the students. */
    private static void cancel(User u, JsonObject inv, BigDecimal deducted) {
        BigDecimal back = inv.get("discountMoney").getAsBigDecimal().subtract(deducted);
        inv.addProperty("inviteStatus", 2);
        inv.addProperty("inviteOrderStatus", 2);
        inv.addProperty("updateTime", now());
        inv.add("tTradeLogs", obj("tradeLogId", nextId(), "userId", u.id, "money", BigDecimal.ZERO, "deductingCoin", deducted,
                "returnCoin", back, "inTradeNumber", inv.get("inviteSerialNumber").getAsString(),
                "tradeChannel", inv.get("payType").getAsInt(), "isDeleted", 0, "cancelTime", now(), "gmtCreate", now()));
        if (back.signum() > 0) {
            u.money = u.money.add(back);
            ScholarshipApi.record(u, "取消邀约退还", 1, back);
        }
    }

    private static JsonObject schedule(User u, int id) {
        for (JsonObject s : u.schedules) if (s.get("scheduleId").getAsInt() == id) return s;
        throw new Fail(500, "日程不存在");
    }

    private static JsonObject schedule(Req r, JsonObject s) {
        s.addProperty("userId", r.user.id);
        s.addProperty("scheduleType", 1);
        s.addProperty("title", r.need("title"));
        s.addProperty("location", r.string("location"));
        s.addProperty("content", r.string("content"));
        s.addProperty("startTime", seconds(r.need("startTime")));
        s.addProperty("endTime", seconds(r.need("endTime")));
        return s;
    }

    private static String seconds(String time) {
        return time.length() == 16 ? time + ":00" : time;
    }
}
