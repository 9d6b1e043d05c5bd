// Stand-in server (the app's backend and Huawei OBS cannot be had here): Backend, see the class comment below.
package com.eldatia.student.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

/**
 * 替身服务（stand-in）的应用后台部分：每个回答都由请求和内存状态算出，外层是 BaseResponse
 * {success, msg, data, cursor}。应用不带 token：最后登录的学生就是当前学生。
 * 分页：请求 cursor -1 表示第一页，回答的 cursor 是下一页的起点，最后一页为 0。
 * 老师端（另一个程序）以附加路径 teacher/accept、refuse、solve、hangup（参数 orderId）提供。
 */
final class Backend {

    static JsonObject st;
    private static final Random RND = new Random();
    private static final String[] USER_FIELDS = {"passportId", "zhdId", "mobile", "imAccount", "imToken", "name", "sexValue", "grade",
            "gradeValue", "provinceCode", "provinceValue", "cityCode", "cityValue", "areaCode", "areaValue", "school", "birthday", "headImagePage"};
    private static final String ORDER_FIELDS = "orderId|orderStatus|orderStatusValue|orderTime|gradeValue|subjectValue";
    private static final String OPEN = "1|10|20|30";

    static void reset(JsonObject seed) {
        st = seed;
        st.add("orders", new JsonArray());
        st.add("codes", new JsonObject());
        st.remove("current");
        st.addProperty("seq", 7000);
    }

    static JsonElement route(String path, JsonObject q) {
        switch (path) {
            case "api/user/send-msg": {
                String mobile = s(q, "mobile");
                if (!mobile.matches("1\\d{10}")) {
                    return fail("请填写正确的手机号");
                }
                String code = String.format("%06d", RND.nextInt(1000000));
                st.getAsJsonObject("codes").addProperty(mobile, code);
                System.out.println("[stub] 验证码 " + mobile + " -> " + code);
                return ok(null, "验证码已发送");
            }
            case "api/user/login": {
                String mobile = s(q, "mobile");
                JsonElement code = st.getAsJsonObject("codes").get(mobile);
                if (code == null || !code.getAsString().equals(s(q, "phoneCode"))) {
                    return fail(code == null ? "请先获取验证码" : "验证码错误");
                }
                st.getAsJsonObject("codes").remove(mobile);
                JsonObject u = find("users", o -> mobile.equals(s(o, "mobile")));
                if (u == null) {
                    String id = String.valueOf(nextId());
                    u = obj("passportId", id, "zhdId", "88" + id, "mobile", mobile, "name", "", "status", 0,
                            "balanceMinutes", st.get("newStudentMinutes"));
                    st.getAsJsonArray("users").add(u);
                } else if (u.has("teacher")) {
                    return fail("请使用学生帐号登录");
                }
                u.addProperty("imAccount", s(u, "passportId"));
                u.addProperty("imToken", Long.toHexString(RND.nextLong()));
                st.addProperty("current", s(u, "passportId"));
                return ok(userJson(u), "登录成功");
            }
            case "users": {
                // GitHub 风格的用户列表：id 大于 since 的用户，每页 per_page 条
                long since = n(q, "since");
                // per_page defaults to 30, as on GitHub's list-users endpoint, but it is not
                // capped at GitHub's maximum of 100.
                long per = q.has("per_page") ? n(q, "per_page") : 30;
                JsonArray out = new JsonArray();
                for (JsonObject u : list("users", u -> n(u, "passportId") > since, "passportId", false)) {
                    if (out.size() < per) {
                        // Each row holds only id, login and avatar_url, while GitHub's user
                        // objects carry further fields such as node_id, html_url and type.
                        out.add(obj("id", n(u, "passportId"), "login", s(u, "name").isEmpty() ? s(u, "zhdId") : s(u, "name"),
                                "avatar_url", s(u, "headImagePage")));
                    }
                }
                return out;
            }
            case "market/upgrade":
                return ok(st.get("upgrade"));
            default:
                break;
        }
        if (path.startsWith("teacher/")) {
            return teacher(path.substring(8), q);
        }
        if (!path.matches("(api|oms|student|im|interact|feeds|answer)/.*")) {
            return null;
        }
        JsonObject me = st.has("current") ? user(s(st, "current")) : null;
        if (me == null) {
            return fail("请先登录");
        }
        String my = s(me, "passportId");
        switch (path) {
            case "api/student/perfect":
                for (String k : USER_FIELDS) {
                    if (q.has(k) && !q.get(k).isJsonNull() && !k.matches("passportId|zhdId|mobile|imAccount|imToken")) {
                        me.add(k, q.get(k));
                    }
                }
                me.addProperty("status", 1);
                return ok(userJson(me), "完善信息成功");
            case "api/student/get-info":
                return ok(userJson(me));
            case "api/student/logout":
                st.remove("current");
                return ok(null, "已退出");
            case "api/student/killed":
                return ok(null);
            case "oms/order/create": {
                JsonArray imgs = q.has("askImgList") && q.get("askImgList").isJsonArray() ? q.getAsJsonArray("askImgList") : new JsonArray();
                if (imgs.size() == 0 || s(q, "gradeValue").isEmpty() || s(q, "subjectValue").isEmpty()) {
                    return fail("请选择年级、科目并上传题目");
                }
                JsonObject o = obj("orderId", String.valueOf(nextId()), "studentId", my, "orderTime", System.currentTimeMillis(),
                        "gradeValue", s(q, "gradeValue"), "subjectValue", s(q, "subjectValue"), "askVoice", s(q, "askVoice"),
                        "askVoiceTimeSpan", n(q, "askVoiceTimeSpan"), "askImgList", imgs);
                status(o, "1", "派单中");
                st.getAsJsonArray("orders").add(o);
                return ok(orderJson(o), "下单成功");
            }
            case "oms/order/unfinished_lately": {
                List<JsonObject> l = list("orders", o -> s(q, "studentPassportId").equals(s(o, "studentId")) && s(o, "orderStatus").matches(OPEN), "orderTime", true);
                return ok(l.isEmpty() ? null : orderJson(l.get(0)));
            }
            case "student/mine/order_list": {
                List<JsonElement> rows = new ArrayList<>();
                for (JsonObject o : list("orders", o -> my.equals(s(o, "studentId")), "orderTime", true)) {
                    rows.add(copy(o, new JsonObject(), ORDER_FIELDS.split("\\|")));
                }
                return page(rows, q);
            }
            case "interact/comment/index": {
                JsonObject labels = st.getAsJsonObject("commentLabels");
                return ok(obj("positiveCommentList", labels.get("positive"), "negativeCommentList", labels.get("negative")));
            }
            case "student/mine/lecture_account":
                return ok(copy(me, passport(me), "balanceMinutes"));
            case "student/mine/exchange_bar":
                return ok(obj("exchangeMinuteList", st.get("exchangeMinuteList")));
            case "api/auth/student/exchange":
                return exchange(q);
            case "student/mine/payorder/trade_list": {
                JsonArray out = new JsonArray();
                list("trades", t -> my.equals(s(t, "passportId")), "createTime", true).forEach(out::add);
                return ok(out);
            }
            default:
                break;
        }
        if (path.matches("oms/order/(status|detail|close)|student/talk/hangup|im/record|student/mine/order_detail|interact/comment/add")) {
            JsonObject o = find("orders", x -> s(x, "orderId").equals(s(q, "orderId")) && my.equals(s(x, "studentId")));
            return o == null ? fail("订单不存在") : order(path, o, q);
        }
        return path.startsWith("answer/") ? answers(path, q) : feeds(path, q, my);
    }

    // ============ 订单 ============

    private static JsonElement order(String path, JsonObject o, JsonObject q) {
        String status = s(o, "orderStatus");
        switch (path) {
            case "oms/order/status": {
                JsonObject info = obj("key", Integer.parseInt(status), "value", s(o, "orderStatusValue"));
                if ("10".equals(status)) {
                    // 老师审题（10）只报告一次，之后进入解题中（20）
                    status(o, "20", "解题中");
                }
                return ok(info);
            }
            case "oms/order/close":
                if (!status.matches(OPEN)) {
                    return fail("订单已结束");
                }
                o.addProperty("closedReason", n(q, "closedReason"));
                status(o, "-2", "已取消");
                return ok(null, "订单已取消");
            case "im/record":
                o.addProperty("callStart", n(q, "currTime"));
                return ok(null);
            case "student/talk/hangup": {
                if (!status.matches("20|30")) {
                    return fail("订单状态异常");
                }
                JsonObject ts = q.has("timeSpan") && q.get("timeSpan").isJsonObject() ? q.getAsJsonObject("timeSpan") : new JsonObject();
                finish(o, n(ts, "startTime"), n(ts, "endTime"));
                return ok(orderJson(o), "讲解结束");
            }
            case "interact/comment/add": {
                double star = q.has("star") ? q.get("star").getAsDouble() : 0;
                if (!"2".equals(status) || o.has("comment") || star < 1 || star > 5) {
                    return fail(!"2".equals(status) ? "订单未完成，不能评价" : o.has("comment") ? "该订单已评价" : "请先选择星级！");
                }
                o.add("comment", obj("star", star, "commentList", q.get("commentList"), "targetPassportId", s(o, "teacherId")));
                return ok(null, "评价成功");
            }
            default: // oms/order/detail, student/mine/order_detail
                return ok(orderJson(o));
        }
    }

    /** 老师端：accept（10，随后 20）、refuse（-2）、solve（30，info 为答案图片地址，逗号分隔）、hangup（2） */
    private static JsonElement teacher(String action, JsonObject q) {
        JsonObject o = find("orders", x -> s(x, "orderId").equals(s(q, "orderId")));
        if (!action.matches("accept|refuse|solve|hangup") || o == null) {
            return o == null ? fail("订单不存在") : null;
        }
        String status = s(o, "orderStatus");
        String need = action.equals("accept") ? "1" : action.equals("refuse") ? "1|10" : action.equals("solve") ? "20" : "30";
        if (!status.matches(need)) {
            return fail("订单状态为 " + status + "，不能 " + action);
        }
        switch (action) {
            case "accept": {
                JsonObject t = find("users", u -> u.has("teacher") && (!q.has("teacherId") || s(q, "teacherId").equals(s(u, "passportId"))));
                if (t == null) {
                    return fail("老师不存在");
                }
                o.addProperty("teacherId", s(t, "passportId"));
                o.addProperty("preSpanTime", (q.has("minutes") ? n(q, "minutes") : 5) * 60000);
                status(o, "10", "审题中");
                break;
            }
            case "refuse":
                status(o, "-2", "老师拒绝");
                break;
            case "solve": {
                JsonArray info = new JsonArray();
                for (String url : s(q, "info").split(",")) {
                    if (!url.isEmpty()) {
                        info.add(url);
                    }
                }
                o.add("answerInfo", info);
                o.addProperty("solvedAt", System.currentTimeMillis());
                status(o, "30", "已解答");
                break;
            }
            default: // hangup
                finish(o, o.has("callStart") ? n(o, "callStart") : n(o, "solvedAt"), System.currentTimeMillis());
                break;
        }
        return ok(orderJson(o));
    }

    /** 讲解结束：按通话时长（向上取整到分钟）扣学生的讲解时间 */
    private static void finish(JsonObject o, long start, long end) {
        long minutes = start > 0 && end > start ? (end - start + 59999) / 60000 : 0;
        JsonObject student = user(s(o, "studentId"));
        student.addProperty("balanceMinutes", Math.max(0, n(student, "balanceMinutes") - minutes));
        o.addProperty("startTime", String.valueOf(start));
        o.addProperty("endTime", String.valueOf(end));
        o.addProperty("spanMinutes", minutes);
        status(o, "2", "已完成");
    }

    private static void status(JsonObject o, String key, String value) {
        o.addProperty("orderStatus", key);
        o.addProperty("orderStatusValue", value);
    }

    private static JsonObject orderJson(JsonObject o) {
        JsonObject d = new JsonObject();
        for (String k : ORDER_FIELDS.split("\\|")) {
            d.addProperty(k, s(o, k));
        }
        JsonObject student = user(s(o, "studentId"));
        JsonArray imgs = o.getAsJsonArray("askImgList");
        JsonObject misc = obj("currStudent", copy(student, passport(student), "gradeValue"), "askInfo", imgs.get(0),
                "askInfoMisc", copy(o, obj("askImgList", imgs), "askVoice", "askVoiceTimeSpan"));
        // 后台总带一条 answerTimeList（老师未接单时信息和时间为空），详情页都读第一条
        JsonArray info = o.has("answerInfo") ? o.getAsJsonArray("answerInfo") : new JsonArray();
        JsonArray times = new JsonArray();
        times.add(obj("preSpanTime", n(o, "preSpanTime"), "info", info.size() > 0 ? info.get(0) : "", "infoList", info,
                "startTime", s(o, "startTime"), "endTime", s(o, "endTime")));
        misc.add("answerTimeList", times);
        if (o.has("teacherId")) {
            misc.add("currTeacher", passport(user(s(o, "teacherId"))));
        }
        if ("2".equals(s(o, "orderStatus"))) {
            misc.add("studentAccount", obj("lectureSpanMinutes", s(o, "spanMinutes"), "lectureRemainMinutes", s(student, "balanceMinutes")));
        }
        d.add("orderMisc", misc);
        return d;
    }

    /** 生成微信支付请求；替身服务收不到支付结果，所以讲解时间和交易记录都不变 */
    private static JsonElement exchange(JsonObject q) {
        JsonObject opt = null;
        for (JsonElement e : st.getAsJsonArray("exchangeMinuteList")) {
            JsonObject x = e.getAsJsonObject();
            if (s(x, "totalCent").equals(s(q, "exchangeAmount")) && s(x, "minutes").equals(s(q, "exchangeInfo"))) {
                opt = x;
            }
        }
        if (opt == null || !"weixin".equals(s(q, "payType"))) {
            return fail(opt == null ? "兑换选项不存在" : "暂不支持该支付方式");
        }
        JsonObject p = obj("appid", s(st, "wxAppId"), "partnerid", s(st, "wxPartnerId"), "prepayid", "wx" + nextId(),
                "packageValue", "Sign=WXPay", "noncestr", Long.toHexString(RND.nextLong()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The string is hashed without the &key= API-key suffix that WeChat Pay's MD5 signing
        // appends before hashing.
        p.addProperty("sign", ObsStorage.md5(("appid=" + s(p, "appid") + "&noncestr=" + s(p, "noncestr") + "&package=Sign=WXPay&partnerid="
                + s(p, "partnerid") + "&prepayid=" + s(p, "prepayid") + "&timestamp=" + s(p, "timestamp")).getBytes(StandardCharsets.UTF_8)).toUpperCase());
        return ok(p);
    }

    // ============ 答案库 ============

    private static JsonElement answers(String path, JsonObject q) {
        switch (path) {
            case "answer/lib/top_list": {
                JsonArray out = new JsonArray();
                list("answers", a -> true, "viewNum", true).stream().limit(10).forEach(out::add);
                return ok(out);
            }
            case "answer/lib/search_list": {
                // 按请求中的非空字段筛选：答案有同名字段的须包含该值，关键字（keyword/searchKey/key）匹配文件名
                List<JsonElement> rows = new ArrayList<>(list("answers", a -> {
                    for (Map.Entry<String, JsonElement> e : q.entrySet()) {
                        String k = a.has(e.getKey()) ? e.getKey() : e.getKey().matches("keyword|searchKey|key") ? "fileName" : null;
                        String v = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
                        if (k != null && !v.isEmpty() && !s(a, k).contains(v)) {
                            return false;
                        }
                    }
                    return true;
                }, "createTime", true));
                return page(rows, q);
            }
            case "answer/lib/detail": {
                JsonObject a = find("answers", x -> n(x, "fileId") == n(q, "fileId"));
                if (a == null) {
                    return fail("答案不存在");
                }
                a.addProperty("viewNum", n(a, "viewNum") + 1);
                return ok(a);
            }
            default:
                return null;
        }
    }

    // ============ 短视频、评论、关注 ============

    private static JsonElement feeds(String path, JsonObject q, String my) {
        switch (path) {
            case "feeds/list/suggested": {
                JsonArray types = q.has("feedsTypeList") && q.get("feedsTypeList").isJsonArray() ? q.getAsJsonArray("feedsTypeList") : new JsonArray();
                return feedPage(f -> types.size() == 0 || types.contains(new JsonPrimitive(999)), q, my);
            }
            case "feeds/home/feeds_news_list":
                return feedPage(f -> s(f, "authorId").equals(s(q, "authorId")), q, my);
            case "feeds/home/feeds_praise_list":
                return feedPage(f -> has(f, "likedBy", s(q, "authorId")), q, my);
            case "feeds/home/feeds_page": {
                JsonObject u = user(s(q, "authorId"));
                if (u == null) {
                    return fail("用户不存在");
                }
                String id = s(u, "passportId");
                long likes = 0;
                for (JsonObject f : list("feeds", f -> id.equals(s(f, "authorId")), null, false)) {
                    likes += f.getAsJsonArray("likedBy").size();
                }
                return ok(obj("fansNum", count("users", x -> follows(s(x, "passportId"), id)), "followerNum",
                        count("users", x -> follows(id, s(x, "passportId"))), "feedPariseNum", likes,
                        "currFollowStatus", followStatus(my, id), "passportInfo", passport(u)));
            }
            case "feeds/action/praise_fire":
            case "feeds/action/praise_cancel":
            case "feeds/action/collect_fire":
            case "feeds/action/collect_cancel": {
                String idx = q.has("indexId") ? s(q, "indexId") : s(q, "mediumId");
                JsonObject f = find("feeds", x -> ("show-" + s(x, "feedsId")).equals(idx));
                return f == null ? fail("视频不存在") : toggle(f.getAsJsonArray(path.contains("praise") ? "likedBy" : "collectedBy"), my, path.endsWith("fire"));
            }
            case "feeds/action/share_fire": {
                JsonObject f = feed(s(q, "mediumId"));
                if (f == null) {
                    return fail("视频不存在");
                }
                f.addProperty("shareNum", n(f, "shareNum") + 1);
                return ok(null, "分享成功");
            }
            case "interact/action/follow_fire":
            case "interact/action/follow_cancel": {
                String id = s(q, "mediumId");
                return user(id) == null || id.equals(my) ? fail("不能关注该用户") : toggle(st.getAsJsonArray("follows"), my + ">" + id, path.endsWith("fire"));
            }
            case "interact/query/passport_list": {
                String key = s(q, "searchKey");
                List<JsonElement> rows = new ArrayList<>();
                for (JsonObject u : list("users", u -> !u.has("teacher") && !key.isEmpty()
                        && (s(u, "name").contains(key) || s(u, "zhdId").contains(key)), "passportId", false)) {
                    rows.add(obj("currFollowStatus", followStatus(my, s(u, "passportId")), "followPassport", passport(u)));
                }
                return page(rows, q);
            }
            case "interact/query/list_feeds_words":
            case "interact/word_reply/list": {
                // 评论（回复）按时间倒序，cursor 是已显示的最后一条的 id；回答的 cursor 是本页最后一条的 id（没有更多时为 0），
                // 新发的评论插在前面也不会让下一页重复
                boolean top = path.startsWith("interact/query");
                long cursor = n(q, "cursor");
                List<JsonObject> all = list("comments", c -> (n(c, "type") == 40) == top && s(q, "mediumId").equals(s(c, "mediumId"))
                        && (cursor <= 0 || n(c, "id") < cursor), "id", true);
                int size = Math.min(all.size(), st.get("pageSize").getAsInt());
                JsonArray out = new JsonArray();
                all.subList(0, size).forEach(c -> out.add(action(c, my, top)));
                return env(true, "成功", out, all.size() > size ? n(all.get(size - 1), "id") : 0);
            }
            case "feeds/action/words_fire":
            case "interact/word_reply/fire":
            case "interact/word_reply/reply_fire": {
                boolean top = path.startsWith("feeds");
                String medium = s(q, "mediumId");
                if (s(q, "text").trim().isEmpty()) {
                    return fail(top ? "评论内容不能为空" : "回复内容不能为空");
                }
                if (top ? feed(medium) == null : find("comments", c -> n(c, "type") == 40 && medium.equals("w" + s(c, "id"))) == null) {
                    return fail(top ? "视频不存在" : "评论不存在");
                }
                JsonObject c = obj("id", nextId(), "type", top ? 40 : path.endsWith("reply_fire") ? 42 : 41, "mediumId", medium, "from", my,
                        "to", top ? "" : s(q, "toPassportId"), "text", s(q, "text").trim(), "createTime", System.currentTimeMillis(),
                        "praisedBy", new JsonArray());
                st.getAsJsonArray("comments").add(c);
                return ok(action(c, my, top), top ? "评论成功" : "回复成功");
            }
            case "interact/action/word_praise_fire":
            case "interact/action/word_praise_cancel": {
                JsonObject c = find("comments", x -> ("w" + s(x, "id")).equals(s(q, "mediumId")));
                return c == null ? fail("评论不存在") : toggle(c.getAsJsonArray("praisedBy"), my, path.endsWith("fire"));
            }
            default:
                return null;
        }
    }

    private static JsonElement feedPage(Predicate<JsonObject> filter, JsonObject q, String my) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject f : list("feeds", filter, "createTime", true)) {
            String id = s(f, "feedsId");
            String author = s(f, "authorId");
            JsonObject detail = copy(f, obj("id", id, "feedsType", "999", "auditStatus", "1", "feedsMisc", copy(f, new JsonObject(),
                    "width", "height", "secondLength")), "feedsId", "authorId", "content", "showUrl", "coverUrl", "createTime");
            detail.addProperty("showUrl", video(s(f, "showUrl")));
            JsonObject num = obj("feedsId", id, "pariseNum", f.getAsJsonArray("likedBy").size(), "collectNum", f.getAsJsonArray("collectedBy").size(),
                    "shareNum", n(f, "shareNum"), "wordsNum", count("comments", c -> n(c, "type") == 40 && id.equals(s(c, "mediumId"))),
                    "followNum", count("users", u -> follows(s(u, "passportId"), author)), "pariseNumCurr", has(f, "likedBy", my) ? 1 : 0,
                    "collectNumCurr", has(f, "collectedBy", my) ? 1 : 0, "followNumCurr", follows(my, author) ? 1 : 0);
            JsonObject show = obj("indexId", "show-" + id, "feedsId", id, "authorId", author, "feedsType", 999, "createTime", s(f, "createTime"));
            rows.add(obj("feedsDetail", detail, "feedsNum", num, "feedsShow", show, "passport", passport(user(author)),
                    "currFollowStatus", followStatus(my, author)));
        }
        return page(rows, q);
    }

    /** 评论（40）或回复（41 回复评论，42 回复回复）转成 FeedsAction；评论带最新的两条回复 */
    private static JsonObject action(JsonObject c, String my, boolean withReplies) {
        long type = n(c, "type");
        long id = n(c, "id");
        String actionId = "w" + id;
        List<JsonObject> replies = list("comments", r -> n(r, "type") != 40 && actionId.equals(s(r, "mediumId")), "id", true);
        JsonObject text = obj("actionId", actionId, "actionType", type == 40 ? 1 : 8, "auditStatus", 1, "createTime", n(c, "createTime"),
                "updateTime", n(c, "createTime"), "fromPassportId", s(c, "from"), "toPassportId", s(c, "to"), "id", id,
                "mediumId", s(c, "mediumId"), "mediumType", type - 39, "text", s(c, "text"));
        JsonObject num = obj("id", id, "mediumId", actionId, "mediumType", type - 39, "pariseNum", c.getAsJsonArray("praisedBy").size(),
                "pariseNumCurr", has(c, "praisedBy", my) ? 1 : 0, "wordsReplyNum", replies.size());
        JsonArray within = new JsonArray();
        for (int i = 0; withReplies && i < Math.min(2, replies.size()); i++) {
            within.add(action(replies.get(i), my, false));
        }
        JsonObject to = user(s(c, "to"));
        return obj("actionText", text, "actionNum", num, "fromPassportInfo", passport(user(s(c, "from"))),
                "toPassportInfo", to == null ? null : passport(to), "wordsReplyWithin", within);
    }

    private static JsonObject toggle(JsonArray set, String id, boolean on) {
        JsonPrimitive p = new JsonPrimitive(id);
        if (set.contains(p) == on) {
            return fail(on ? "请勿重复操作" : "尚未操作");
        }
        if (on) {
            set.add(p);
        } else {
            set.remove(p);
        }
        return ok(null);
    }

    private static boolean follows(String from, String to) {
        return st.getAsJsonArray("follows").contains(new JsonPrimitive(from + ">" + to));
    }

    /** 关注状态：0 未关注，1 已关注，2 互相关注 */
    private static int followStatus(String my, String other) {
        return follows(my, other) ? (follows(other, my) ? 2 : 1) : 0;
    }

    // ============ 工具 ============

    private static JsonObject user(String id) {
        return find("users", u -> id.equals(s(u, "passportId")));
    }

    private static JsonObject feed(String id) {
        return find("feeds", f -> id.equals(s(f, "feedsId")));
    }

    /** 种子里的视频是 OBS 替身 video 桶中的对象键，回答完整地址 */
    private static String video(String key) {
        return key.isEmpty() ? "" : System.getProperty("eldatia.obs.endpoint", "") + "/video/" + key;
    }

    private static JsonObject userJson(JsonObject u) {
        return copy(u, obj("status", n(u, "status")), USER_FIELDS);
    }

    private static JsonObject passport(JsonObject u) {
        return obj("passportId", s(u, "passportId"), "zhdId", s(u, "zhdId"), "name", s(u, "name"), "headImagePage", s(u, "headImagePage"));
    }

    /** 把 from 中存在的字段拷到 to，返回 to */
    private static JsonObject copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (from.has(k)) {
                to.add(k, from.get(k));
            }
        }
        return to;
    }

    /** obj("k1", v1, "k2", v2 ...)：值可以是 JsonElement、数字、布尔、字符串或 null（省略） */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) {
                o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                        : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
            }
        }
        return o;
    }

    private static JsonObject find(String key, Predicate<JsonObject> p) {
        List<JsonObject> l = list(key, p, null, false);
        return l.isEmpty() ? null : l.get(0);
    }

    private static int count(String key, Predicate<JsonObject> p) {
        return list(key, p, null, false).size();
    }

    /** 状态中某个数组里满足条件的对象，可按某个数值字段排序 */
    private static List<JsonObject> list(String key, Predicate<JsonObject> p, String sortBy, boolean desc) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.getAsJsonArray(key)) {
            if (p.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        if (sortBy != null) {
            Comparator<JsonObject> c = Comparator.comparingLong(o -> n(o, sortBy));
            out.sort(desc ? c.reversed() : c);
        }
        return out;
    }

    private static JsonObject page(List<JsonElement> rows, JsonObject q) {
        int from = (int) Math.max(0, n(q, "cursor"));
        int to = Math.min(rows.size(), from + st.get("pageSize").getAsInt());
        JsonArray out = new JsonArray();
        for (int i = from; i < to; i++) {
            out.add(rows.get(i));
        }
        return env(true, "成功", out, to < rows.size() ? to : 0);
    }

    private static boolean has(JsonObject o, String key, String id) {
        return o.getAsJsonArray(key).contains(new JsonPrimitive(id));
    }

    private static long nextId() {
        long id = st.get("seq").getAsLong() + 1;
        st.addProperty("seq", id);
        return id;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static long n(JsonObject o, String k) {
        try {
            return (long) Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject ok(JsonElement data) {
        return ok(data, "成功");
    }

    static JsonObject ok(JsonElement data, String msg) {
        return env(true, msg, data, 0);
    }

    static JsonObject fail(String msg) {
        return env(false, msg, null, 0);
    }

    private static JsonObject env(boolean success, String msg, JsonElement data, long cursor) {
        return obj("success", success, "msg", msg, "data", data == null ? JsonNull.INSTANCE : data, "cursor", cursor);
    }
}
