// Stand-in for the app's API server, personal and certification part: profile, teaching info, photos and videos, the subject and grade dictionary, certifications, OCR and organisations.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.ApiStandIn.Fail;
import static server.ApiStandIn.User;
import static server.ApiStandIn.nextId;
import static server.ApiStandIn.now;
import static server.ApiStandIn.obj;
import static server.ApiStandIn.page;
import static server.ApiStandIn.route;

public final class PersonApi {
    private static final String[] SUBJECTS = {"语文", "数学", "英语", "物理", "化学", "生物", "历史", "地理", "政治"};
    private static final String[] GRADES = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "初一", "初二", "初三", "高一", "高二", "高三"};
    /** The fields each certification type (0 real name, 1 teacher, 2 education, 3 organisation) must carry. */
    private static final String[][] AUTH_FIELDS = {
            {"realName", "idCard", "idCardFrontUrl", "idCardBackUrl"},
            {"teacherCertificateNumber", "teacherCertificateNumberUrl"},
            {"educationUrl", "graduationTime", "graduationCertificateNumber"},
            {"organId", "organName", "storeId", "storeName", "workCardUrl"}};
    private static final String STARTED = now();

    private PersonApi() {
    }

    static void routes() {
        route("personal/detail", r -> detail(r.user));
        route("personal/modify-user", r -> {
            if (r.string("nickName") != null) r.user.nickName = r.string("nickName");
            if (r.string("headImage") != null) r.user.headImageUrl = r.string("headImage");
            return "修改成功";
        });
        route("personal/add/info/education", r -> {
            User u = r.user;
            switch (r.need("educationType")) {
                case "0":
                    u.subject = r.need("educationContent");
                    break;
                case "1":
                    u.stageStart = r.need("educationGradeBefore");
                    u.stageEnd = r.need("educationGradeLater");
                    break;
                case "2":
                    u.teachAge = r.need("educationContent");
                    break;
                default:
                    throw new Fail(400, "educationType 不正确");
            }
            return "保存成功";
        });
        route("personal/find/info/college", r -> page(list(r.user.colleges), r));
        route("personal/change/info/college", r -> {
            r.user.colleges = owned(r.array(), r.user);
            return "保存成功";
        });
        route("personal/find/info/experience", r -> page(list(r.user.experiences), r));
        route("personal/change/info/experience", r -> {
            r.user.experiences = owned(r.array(), r.user);
            return "保存成功";
        });
        route("personal/find/info/characteristics", r -> r.user.characteristics);
        route("personal/change/info/characteristics", r -> {
            JsonObject old = r.user.characteristics;
            r.user.characteristics = obj("teachingId", old == null ? nextId() : old.get("teachingId").getAsInt(),
                    "teachingContent", r.need("teachingContent"));
            return r.user.characteristics;
        });
        route("personal/find/info/teacher/title", r -> r.user.teacherTitle);
        route("personal/change/info/teacher/title", r -> {
            JsonObject old = r.user.teacherTitle;
            r.user.teacherTitle = obj("teachersTitleId", old == null ? nextId() : old.get("teachersTitleId").getAsInt(),
                    "userId", r.user.id, "teachersTitleName", r.need("teachersTitleName"),
                    "academicLicenceUrl", r.need("academicLicenceUrl"), "createTime", now());
            return "保存成功";
        });
        route("personal/add/info/style/show", r -> {
            r.user.styles.add(0, obj("styleShowId", nextId(), "styleType", r.integer("styleType", 0), "styleUrl", r.need("styleUrl")));
            return "上传成功";
        });
        route("personal/find/info/style/show", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : r.user.styles) if (o.get("styleType").getAsInt() == r.integer("styleType", 0)) list.add(o);
            return page(list, r);
        });
        route("personal/delete/info/style/show", r -> {
            int id = r.integer("styleShowId", -1);
            if (!r.user.styles.removeIf(o -> o.get("styleShowId").getAsInt() == id)) throw new Fail(500, "照片或视频不存在");
            return "删除成功";
        });
        route("sys/dict/subject/list", r -> {
            String code = r.need("code");
            String[] names = "subject".equals(code) ? SUBJECTS : "grade".equals(code) ? GRADES : null;
            if (names == null) throw new Fail(400, "没有这个字典: " + code);
            JsonArray a = new JsonArray();
            for (int i = 0; i < names.length; i++) {
                a.add(obj("id", ("subject".equals(code) ? 100 : 200) + i + 1, "flagCode", code + "_" + (i + 1),
                        "parentFlagCode", code, "description", names[i], "sort", String.valueOf(i + 1), "createTime", STARTED));
            }
            return a;
        });
        route("auth/findOne", r -> r.user.auths.get(r.need("authenticationType")));
        route("auth/save/real/name", r -> {
            String type = r.need("authenticationType");
            if (!type.matches("[0-3]")) throw new Fail(400, "authenticationType 不正确");
            JsonObject a = obj("authenticationId", String.valueOf(nextId()), "authenticationType", type, "auditStatus", "1",
                    "createTime", now());
            for (String k : AUTH_FIELDS[Integer.parseInt(type)]) a.addProperty(k, r.need(k));
            r.user.auths.put(type, a);
            return new JsonObject();
        });
        route("auth/character/recognition", r -> {
            ApiStandIn.Req.Part p = r.file();
            String text = p == null ? "" : text(p.bytes);
            Matcher name = Pattern.compile("(?i)(?:姓名|name)\\s*[:：]?\\s*(\\S+)").matcher(text);
            Matcher number = Pattern.compile("\\d{6,}[\\dXx]?").matcher(text);
            String n = number.find() ? number.group() : null;
            return obj("realName", name.find() ? name.group(1) : "", "idCard", n, "teacher_certificate_number", n, "number", n);
        });
        route("auth/findOrgan", r -> {
            String name = r.string("name") == null ? "" : r.string("name");
            JsonArray a = new JsonArray();
            for (JsonObject o : ApiStandIn.organs) {
                if (o.get("parentId").getAsInt() == r.integer("parentId", 0) && o.get("organName").getAsString().contains(name)) a.add(o);
            }
            return obj("data", a);
        });
        route("standin/organ", r -> addOrgan(r.integer("parentId", 0), r.need("organName"), r.string("address")));
    }

    /** Registers an organisation (parentId 0) or a shop of one, as the organisations' back office would; returns its id. */
    public static String addOrgan(int parentId, String organName, String address) {
        synchronized (ApiStandIn.class) {
            String id = String.valueOf(nextId());
            ApiStandIn.organs.add(obj("id", id, "parentId", parentId, "organName", organName, "address", address));
            return id;
        }
    }

    /** Subject, teaching stage and teaching age: what the invitation check counts as personal data. */
    static boolean personalData(User u) {
        return u.subject != null && u.stageStart != null && u.teachAge != null;
    }

    static int styles(User u, int type) {
        int n = 0;
        for (JsonObject o : u.styles) if (o.get("styleType").getAsInt() == type) n++;
        return n;
    }

    private static JsonObject detail(User u) {
        int[] has = {u.colleges.size() > 0 ? 1 : 0, u.teacherTitle != null ? 1 : 0, u.experiences.size() > 0 ? 1 : 0,
                u.characteristics != null ? 1 : 0, styles(u, 2) > 0 ? 1 : 0, styles(u, 1) > 0 ? 1 : 0};
        int filled = (u.subject != null ? 1 : 0) + (u.stageStart != null ? 1 : 0) + (u.teachAge != null ? 1 : 0);
        for (int h : has) filled += h;
        return obj("userId", u.id, "mobile", u.phone, "progressBar", filled * 100 / 9, "parentId", 0, "money", u.money,
                "gradeId", 0, "wxId", u.wxId, "unionId", u.unionId, "nickName", u.nickName, "gender", u.gender,
                "headImageUrl", u.headImageUrl, "wxCity", u.wxCity, "stageStart", u.stageStart, "stageEnd", u.stageEnd,
                "teachAge", u.teachAge, "subject", u.subject, "hasCollege", has[0], "hasTeachTitle", has[1],
                "hasTeachExperience", has[2], "hasTeachCharacteristic", has[3], "hasPhoto", has[4], "hasVideo", has[5],
                "hasAuth", u.auths.containsKey("0") ? 1 : 0, "hasTeachCert", u.auths.containsKey("1") ? 1 : 0,
                "hasEducation", u.auths.containsKey("2") ? 1 : 0, "hasOrgan", u.auths.containsKey("3") ? 1 : 0);
    }

    private static JsonArray owned(JsonArray rows, User u) {
        for (JsonElement e : rows) e.getAsJsonObject().addProperty("userId", u.id);
        return rows;
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    /** The file's text if it is UTF-8 text, else "" (a photo has no text to read). */
    private static String text(byte[] bytes) {
        try {
            String s = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
            return s.indexOf('\0') >= 0 ? "" : s;
        } catch (CharacterCodingException e) {
            return "";
        }
    }
}
