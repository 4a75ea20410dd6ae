// Stand-in for the app's API server, scholarship and receipt part: daily check-in, missions and their rewards, the scholarship records, and the receipt QR code with the payments made to it.
package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static server.ApiStandIn.Fail;
import static server.ApiStandIn.User;
import static server.ApiStandIn.nextId;
import static server.ApiStandIn.now;
import static server.ApiStandIn.obj;
import static server.ApiStandIn.page;
import static server.ApiStandIn.route;

public final class ScholarshipApi {
    /** Mission code, text, reward and the times it must be done. */
    private static final String[][] MISSIONS = {
            {"PERSON_INFO", "完善个人资料", "10", "1"},
            {"AUTH_INFO", "完成实名认证", "10", "1"},
            {"TEACHER", "完成教师资格认证", "10", "1"},
            {"FIRST_LEVEL_CHARM_VIDEO", "上传1个风采视频", "5", "1"},
            {"SECOND_LEVEL_CHARM_VIDEO", "上传3个风采视频", "15", "3"},
            {"SHARE_EVERYDATE", "每日分享", "1", "1"}};
    private static final int MAX_CHECK_IN_REWARD = 5;

    private ScholarshipApi() {
    }

    static void routes() {
        route("scholarship/my", r -> checkIn(r.user));
        route("scholarship/show/mission/pre", r -> {
            prepare(r.user);
            return "ok";
        });
        route("scholarship/show/mission", r -> missions(r.user, 0, 1, 2, 3));
        route("scholarship/query/history", r -> missions(r.user, 3, 4));
        route("scholarship/get/mission", r -> {
            JsonObject m = mission(r.user, r.integer("missionRecordId", -1), 0);
            m.addProperty("missionStatus", 1);
            prepare(r.user);
            return "领取成功";
        });
        route("scholarship/draw/scholarship", r -> {
            prepare(r.user);
            JsonObject m = mission(r.user, r.integer("missionRecordId", -1), 2);
            BigDecimal money = m.get("missionMoney").getAsBigDecimal();
            m.addProperty("missionStatus", 3);
            m.addProperty("completeTime", now());
            r.user.money = r.user.money.add(money);
            record(r.user, m.get("missionContent").getAsString(), 0, money);
            ApiStandIn.event("用户" + ApiStandIn.mask(r.user.phone) + "完成任务领取了" + money + "个招生币");
            return "领取成功";
        });
        route("scholarship/day/share", r -> {
            r.user.sharedOn = LocalDate.now().toString();
            prepare(r.user);
            return new JsonObject();
        });
        route("scholarship/record", r -> {
            String month = r.string("receiveTime"), types = r.string("recordStatus");
            if (month != null && month.matches("\\d{4}-\\d")) month = month.replace("-", "-0");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : r.user.records) {
                if ((month == null || o.get("createTime").getAsString().startsWith(month)) && (types == null || types.isEmpty()
                        || Arrays.asList(types.split(",")).contains(o.get("scholarshipType").getAsString()))) list.add(o);
            }
            return page(list, r);
        });
        route("qr/code/pay/set/amount", r -> {
            BigDecimal amount = r.money("setMoney");
            if (amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 0) throw new Fail(400, "收款金额须为整数元");
            int id = nextId();
            JsonObject qr = obj("qrCodePayId", id, "money", amount.toPlainString(), "content", "qrCodePayId=" + id);
            r.user.qrCodes.add(qr);
            return qr;
        });
        route("qr/code/pay/list", r -> {
            int id = r.integer("qrCodePayId", -1);
            if (qr(id) != r.user) throw new Fail(500, "收款码不存在");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : ApiStandIn.payments) if (p.get("qrCodePayId").getAsInt() == id) list.add(p);
            return list;
        });
        route("standin/qr/pay", r -> payQr(r.integer("qrCodePayId", -1), r.string("payer"), r.integer("payType", 1)));
    }

    /** Pays the amount set on a receipt QR code, as the payer's app would after scanning it. */
    public static JsonObject payQr(int qrCodePayId, String payer, int payType) {
        synchronized (ApiStandIn.class) {
            User u = qr(qrCodePayId);
            if (u == null) throw new Fail(500, "收款码不存在");
            BigDecimal amount = BigDecimal.ZERO;
            for (JsonObject q : u.qrCodes) if (q.get("qrCodePayId").getAsInt() == qrCodePayId) amount = q.get("money").getAsBigDecimal();
            String serial = "SK" + System.currentTimeMillis() + nextId();
            JsonObject p = obj("gatheringId", nextId(), "userId", u.id, "payer", payer, "qrCodePayId", qrCodePayId,
                    "payType", payType, "createTime", now(), "gatheringTime", now(), "thirdSerialNumber", "T" + serial,
                    "gatheringSerialNumber", serial, "discountScholarship", 0, "receivableAmount", amount.intValue());
            ApiStandIn.payments.add(0, p);
            return p;
        }
    }

    private static User qr(int id) {
        for (User u : ApiStandIn.users.values()) {
            for (JsonObject q : u.qrCodes) if (q.get("qrCodePayId").getAsInt() == id) return u;
        }
        return null;
    }

    static void record(User u, String name, int type, BigDecimal money) {
        u.records.add(0, obj("resourceName", name, "createTime", now(), "scholarshipType", type, "money", money.setScale(2, RoundingMode.HALF_UP).toPlainString()));
    }

    /** Today's check-in: the n-th day in a row earns n coins, up to MAX_CHECK_IN_REWARD. */
    private static JsonObject checkIn(User u) {
        LocalDate today = LocalDate.now();
        checkIn(u, today);
        int days = streak(u, today);
        JsonObject five = obj("beforeTwo", day(u, today.minusDays(2)), "beforeOne", day(u, today.minusDays(1)), "today", day(u, today),
                "behindOne", obj("date", date(today.plusDays(1)), "money", Math.min(days + 1, MAX_CHECK_IN_REWARD)),
                "behindTwo", obj("date", date(today.plusDays(2)), "money", Math.min(days + 2, MAX_CHECK_IN_REWARD)));
        return obj("days", days, "money", u.money, "FiveDays", five);
    }

    /** Checks the phone's user in on an earlier day, as opening the scholarship page that day did. */
    public static void checkIn(String phone, LocalDate day) {
        synchronized (ApiStandIn.class) {
            checkIn(ApiStandIn.userByPhone(phone), day);
        }
    }

    private static void checkIn(User u, LocalDate day) {
        if (u.checkIns.add(day.toString())) {
            BigDecimal reward = BigDecimal.valueOf(Math.min(streak(u, day), MAX_CHECK_IN_REWARD));
            u.money = u.money.add(reward);
            record(u, "签到奖励", 0, reward);
            u.records.get(0).addProperty("createTime", day + now().substring(10));
        }
    }

    private static int streak(User u, LocalDate day) {
        int n = 0;
        while (u.checkIns.contains(day.minusDays(n).toString())) n++;
        return n;
    }

    private static JsonObject day(User u, LocalDate d) {
        return obj("date", date(d), "status", u.checkIns.contains(d.toString()) ? 0 : 1);
    }

    private static String date(LocalDate d) {
        return d.format(DateTimeFormatter.ofPattern("MM.dd"));
    }

    /**
     * Brings the missions up to date: yesterday's daily mission expires, a record exists for each
     * mission (the daily one per day), and taken missions whose work is done become claimable.
     */
    private static void prepare(User u) {
        String today = LocalDate.now().toString();
        for (JsonObject m : u.missions) {
            if (m.has("expirationTime") && !today.equals(m.get("expirationTime").getAsString())
                    && m.get("missionStatus").getAsInt() < 3) m.addProperty("missionStatus", 4);
        }
        for (int i = 0; i < MISSIONS.length; i++) {
            String[] def = MISSIONS[i];
            boolean daily = def[0].equals("SHARE_EVERYDATE");
            JsonObject m = null;
            for (JsonObject x : u.missions) {
                if (x.get("missionCode").getAsString().equals(def[0])
                        && (!daily || today.equals(x.get("expirationTime").getAsString()))) m = x;
            }
            if (m == null) {
                m = obj("missionRecordId", nextId(), "missionId", i + 1, "missionCode", def[0], "missionContent", def[1],
                        "missionMoney", Integer.parseInt(def[2]), "missionFinishTimes", Integer.parseInt(def[3]),
                        "realMissionFinishTimes", 0, "missionStatus", 0, "userId", u.id, "createTime", now());
                if (daily) m.addProperty("expirationTime", today);
                u.missions.add(m);
            }
            int times = Integer.parseInt(def[3]), done = Math.min(progress(u, def[0]), times);
            if (m.get("missionStatus").getAsInt() < 3) m.addProperty("realMissionFinishTimes", done);
            if (m.get("missionStatus").getAsInt() == 1 && done >= times) m.addProperty("missionStatus", 2);
        }
    }

    private static int progress(User u, String code) {
        switch (code) {
            case "PERSON_INFO":
                return PersonApi.personalData(u) ? 1 : 0;
            case "AUTH_INFO":
                return u.auths.containsKey("0") ? 1 : 0;
            case "TEACHER":
                return u.auths.containsKey("1") ? 1 : 0;
            case "SHARE_EVERYDATE":
                return LocalDate.now().toString().equals(u.sharedOn) ? 1 : 0;
            default:
                return PersonApi.styles(u, 1);
        }
    }

    private static List<JsonObject> missions(User u, int... statuses) {
        prepare(u);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : u.missions) {
            for (int s : statuses) if (m.get("missionStatus").getAsInt() == s) list.add(m);
        }
        return list;
    }

    private static JsonObject mission(User u, int recordId, int status) {
        for (JsonObject m : u.missions) {
            if (m.get("missionRecordId").getAsInt() == recordId) {
                if (m.get("missionStatus").getAsInt() != status) throw new Fail(500, "任务状态已改变，请刷新");
                return m;
            }
        }
        throw new Fail(500, "任务不存在");
    }
}
