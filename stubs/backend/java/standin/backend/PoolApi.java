package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static standin.backend.RescueApi.copy;
import static standin.backend.RescueApi.empty;
import static standin.backend.RescueApi.place;
import static standin.backend.RescueApi.split;
import static standin.backend.RescueApi.text;

/**
 * Backend stand-in: the endpoints of work pool, self-built orders, history, overtime reports.
 * A pool order is a record of "dispatches" (see RescueApi) with "pool" "1": open to its team, not
 * yet taken by anyone. Taking it (user/in) gives it its crew and it becomes the team's rescue
 * order; a lock ("lock_userid", "lock_until" in epoch milliseconds, for "lock_time" seconds)
 * keeps it for one member meanwhile. A team may hand an order of its pool to another team
 * (cooperation) or withdraw it (closed with "withdrawn" "1"). The duty groups of a team are
 * "dutygroups". The history is the closed orders with their "tracks", "fees" (per dispatchid,
 * paytype "0" rescue fee, "1" storage fee) and "storages" (photos: file names served under
 * files/). The overtime report of a finished order is an "overtimes" record (its reasons and
 * whether they were sent); the times in it are computed from the order's tracks against the
 * nodes' timeouts. The dictionaries of the self-built order form come from "roads" and "dicts".
 */
class PoolApi {
    private static final int PAGE_SIZE = 10;
    /** Overtime steps: prefix, node reached, node (or "" for the call) counted from. */
    private static final String[][] STEPS = {{"js", "102010", ""}, {"cc", "102020", "102010"},
            {"dc", "102030", "102020"}, {"qz", "102050", "102040"}};

    static void routes(BackendServer server) {
        server.on("rescue/app/rescueList/list", PoolApi::list);
        server.on("rescue/app/rescueList/info", PoolApi::info);
        server.on("rescue/app/rescueList/user/in", PoolApi::userIn);
        server.on("rescue/app/rescueList/get/duty/user", PoolApi::dutyGroups);
        server.on("rescue/app/workbench/team/list", PoolApi::teams);
        server.on("rescue/app/rescueList/team/cooperation", PoolApi::cooperation);
        server.on("rescue/app/rescueList/cancel/rescue", PoolApi::withdraw);
        server.on("rescue/app/more/history/rescue/list", PoolApi::historyList);
        server.on("rescue/app/more/history/rescue/info", PoolApi::historyInfo);
        server.on("rescue/app/more/get/overtime/report/list", PoolApi::overtimeList);
        server.on("rescue/app/more/get/overtime/report/info", PoolApi::overtimeInfo);
        server.on("v1/Rescue/saveOvertimeReason", PoolApi::saveOvertimeReason);
        server.on("Common/getRoad", PoolApi::roads);
        server.on("Common/getResuceTypeList", call -> dict(call, "103"));
        server.on("Common/getBeResuceCarTypeList", call -> dict(call, "110"));
        server.on("Common/getRescueProjectTypeList", call -> dict(call, "111"));
    }

    // ---- work pool ----

    /** {page (from 0), size, teamid} → one page of the team's pool, newest call first. */
    static Reply list(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : sorted(call, "dispatches")) {
            if (inPool(call, d)) {
                JsonObject row = copy(d, "dispatchid", "rescueid", "berescuedid", "rescueno", "alarmtime",
                        "berescuedvehicleplate");
                row.addProperty("address", place(d));
                row.add("direction", d.get("directionname"));
                row.add("type", d.get("rescuetype"));
                row.addProperty("status", lockHolder(call, d) == null ? "0" : "1");
                row.addProperty("is_caution", minutesSince(text(d, "callhelptime")) > 30 ? "1" : "0");
                rows.add(row);
            }
        }
        return Reply.ok(page(rows, number(call.str("page"), 0), number(call.str("size"), PAGE_SIZE)));
    }

    /** {id (dispatchid)} → the pool order (WorkPoolDetailBean) with its lock. */
    static Reply info(Call call) {
        JsonObject d = call.store.find("dispatches", "dispatchid", call.str("id"));
        if (d == null || !inPool(call, d)) {
            return Reply.fail("工单不在本队任务池");
        }
        JsonObject data = copy(d, "alarmtime", "berescuedid", "berescuedvehicleplate", "callhelpname",
                "callhelpphone", "carType", "directionname", "directionno", "dispatchmembernames",
                "dispatchmemberids", "dispatchvehiclename", "dispatchvehicleid", "miles", "projectnames", "remark",
                "rescueid", "rescueno", "roadname", "roadno", "source", "projectids", "type", "berescuedvehkindid",
                "rescuetype", "rescuetypeid");
        data.addProperty("place", place(d));
        JsonObject holder = lockHolder(call, d);
        data.addProperty("lock_userId", holder == null ? "" : text(holder, "userid"));
        data.addProperty("lock_userName", holder == null ? "" : text(holder, "username"));
        data.addProperty("lock_surplus", String.valueOf(holder == null ? 0 : secondsLeft(d)));
        return Reply.ok(data);
    }

    /**
     * {dispatchid, type, is_op "0"} (from RescueApi.accept) → type "1" locks the pool order for
     * the user for its lock time (data: the seconds left), "0" lets go of the user's own lock.
     */
    static Reply lock(Call call) {
        JsonObject d = call.store.find("dispatches", "dispatchid", call.str("dispatchid"));
        if (d == null || !inPool(call, d)) {
            return Reply.fail("工单不在本队任务池");
        }
        JsonObject holder = lockHolder(call, d);
        String me = text(call.user, "userid");
        if ("1".equals(call.str("type"))) {
            if (holder != null && !me.equals(text(holder, "userid"))) {
                return Reply.fail("该工单已被" + text(holder, "username") + "锁定");
            }
            d.addProperty("lock_userid", me);
            d.addProperty("lock_until", String.valueOf(System.currentTimeMillis()
                    + number(text(d, "lock_time"), 0) * 1000L));
            return Reply.ok("锁定成功", String.valueOf(secondsLeft(d)));
        }
        if ("0".equals(call.str("type"))) {
            if (holder == null || !me.equals(text(holder, "userid"))) {
                return Reply.fail("该工单未被您锁定");
            }
            d.remove("lock_userid");
            d.remove("lock_until");
            return Reply.ok("已解除锁定", text(d, "dispatchid"));
        }
        return Reply.fail("不支持的锁定操作");
    }

    /**
     * {berescuedid, dispatchid, rescueid, saveType, teamid, uploadTime, userIds, userNames} → the
     * pool order is taken by the named members of the team (the user alone, or a duty group, which
     * needs the right to dispatch) and becomes the team's rescue order; data is its dispatchid.
     */
    static Reply userIn(Call call) {
        JsonObject d = call.store.find("dispatches", "dispatchid", call.str("dispatchid"));
        if (d == null || !inPool(call, d) || !text(d, "teamid").equals(call.str("teamid"))) {
            return Reply.fail("工单已不在本队任务池");
        }
        JsonObject holder = lockHolder(call, d);
        String me = text(call.user, "userid");
        if (holder != null && !me.equals(text(holder, "userid"))) {
            return Reply.fail("该工单已被" + text(holder, "username") + "锁定");
        }
        List<String> ids = split(call.str("userIds"));
        boolean self = ids.size() == 1 && ids.get(0).equals(me);
        if (self && "0".equals(text(call.user, "canpickorder"))) {
            return Reply.fail("当前账号不能接单");
        }
        if (!self && !"1".equals(text(call.user, "candispatch"))) {
            return Reply.fail("当前账号没有派工权限");
        }
        if (ids.isEmpty() || empty(call.str("uploadTime"))) {
            return Reply.fail("接单人员或时间不能为空");
        }
        List<String> names = new ArrayList<>();
        for (String id : ids) {
            JsonObject user = call.store.find("users", "userid", id);
            if (user == null || !text(user, "teamid").equals(text(d, "teamid"))) {
                return Reply.fail("接单人员不属于本队");
            }
            names.add(text(user, "username"));
        }
        d.addProperty("pool", "0");
        d.addProperty("in_way", "2");
        d.addProperty("statuscode", "102010");
        d.addProperty("dispatchmemberids", String.join(",", ids));
        d.addProperty("dispatchmembernames", String.join(",", names));
        d.remove("lock_userid");
        d.remove("lock_until");
        JsonObject track = new JsonObject();
        track.add("dispatchid", d.get("dispatchid"));
        track.addProperty("nodecode", "102010");
        track.addProperty("trackname", "接受");
        track.addProperty("timenode", "accepttime");
        track.addProperty("uploadtime", call.str("uploadTime"));
        track.addProperty("operatid", me);
        track.add("operatname", call.user.get("username"));
        track.addProperty("remark", self ? "接受任务" : "派工：" + String.join(",", names));
        track.addProperty("photourls", "");
        call.store.add("tracks", track);
        return Reply.ok(self ? "接单成功" : "派工成功", text(d, "dispatchid"));
    }

    /** {teamid} → the duty groups of the user's team (DutyUserBean: ids and names joined by "、"). */
    static Reply dutyGroups(Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement e : call.store.list("dutygroups")) {
            JsonObject group = e.getAsJsonObject();
            if (!text(group, "teamid").equals(text(call.user, "teamid"))) {
                continue;
            }
            List<String> ids = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (JsonElement id : group.getAsJsonArray("userids")) {
                JsonObject user = call.store.find("users", "userid", id.getAsString());
                if (user != null && !"106030".equals(text(user, "status"))) {
                    ids.add(text(user, "userid"));
                    names.add(text(user, "username"));
                }
            }
            JsonObject row = new JsonObject();
            row.add("groupname", group.get("groupname"));
            row.addProperty("userIds", String.join("、", ids));
            row.addProperty("userNames", String.join("、", names));
            row.add("detail_ids", group.get("id"));
            data.add(row);
        }
        return data.size() == 0 ? Reply.fail("本队暂无值班班组") : Reply.ok(data);
    }

    /** {time} → all teams (TeamBean). */
    static Reply teams(Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement e : call.store.list("teams")) {
            data.add(copy(e.getAsJsonObject(), "teamid", "teamname"));
        }
        return Reply.ok(data);
    }

    /** {berescuedid, rescueid, teamid} → the order of the user's pool goes to another team's pool. */
    static Reply cooperation(Call call) {
        JsonObject d = call.store.find("dispatches", "rescueid", call.str("rescueid"));
        if (d == null || !inPool(call, d) || !text(d, "berescuedid").equals(call.str("berescuedid"))) {
            return Reply.fail("工单已不在本队任务池");
        }
        JsonObject team = call.store.find("teams", "teamid", call.str("teamid"));
        if (team == null || text(team, "teamid").equals(text(call.user, "teamid"))) {
            return Reply.fail("请选择其他中队协作");
        }
        JsonObject cooperation = new JsonObject();
        cooperation.add("rescueid", d.get("rescueid"));
        cooperation.add("fromteamid", d.get("teamid"));
        cooperation.add("toteamid", team.get("teamid"));
        cooperation.add("userid", call.user.get("userid"));
        call.store.add("cooperations", cooperation);
        d.add("teamid", team.get("teamid"));
        d.remove("lock_userid");
        d.remove("lock_until");
        return Reply.ok("已请" + text(team, "teamname") + "协作", text(team, "teamid"));
    }

    /** {cause, remark, dispatchid} → the order is withdrawn from the pool (needs the right to dispatch). */
    static Reply withdraw(Call call) {
        JsonObject d = call.store.find("dispatches", "dispatchid", call.str("dispatchid"));
        if (d == null || !inPool(call, d)) {
            return Reply.fail("工单已不在本队任务池");
        }
        if (!"1".equals(text(call.user, "candispatch"))) {
            return Reply.fail("当前账号没有撤单权限");
        }
        if (empty(call.str("cause"))) {
            return Reply.fail("撤单原因不能为空");
        }
        d.addProperty("pool", "0");
        d.addProperty("closed", "1");
        d.addProperty("withdrawn", "1");
        d.addProperty("closecause", call.str("cause"));
        d.addProperty("closeremark", call.str("remark") == null ? "" : call.str("remark"));
        return Reply.ok("撤单成功", text(d, "dispatchid"));
    }

    // ---- history ----

    /**
     * {content, startTime, endTime (yyyy-MM-dd, may be ""), page (from 1), size, userid} → the
     * user's finished orders called in that range whose number, plate, owner or place holds the
     * keyword, newest first.
     */
    static Reply historyList(Call call) {
        String me = text(call.user, "userid");
        String from = call.str("startTime");
        String to = call.str("endTime");
        String keyword = call.str("content") == null ? "" : call.str("content").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : sorted(call, "dispatches")) {
            String day = text(d, "callhelptime").length() >= 10 ? text(d, "callhelptime").substring(0, 10) : "";
            if (!"1".equals(text(d, "closed")) || !split(text(d, "dispatchmemberids")).contains(me)
                    || (!empty(from) && day.compareTo(from) < 0) || (!empty(to) && day.compareTo(to) > 0)
                    || !(text(d, "rescueno") + text(d, "berescuedvehicleplate") + text(d, "callhelpname")
                    + place(d)).contains(keyword)) {
                continue;
            }
            JsonObject row = copy(d, "dispatchmembernames", "berescuedvehicleplate", "rescuetype", "rescueno",
                    "dispatchvehiclename", "callhelptime");
            row.addProperty("dispatchid", Long.parseLong(text(d, "dispatchid")));
            row.addProperty("place", place(d));
            row.add("carownphone", d.get("callhelpphone"));
            row.add("berescuedvehowner", d.get("callhelpname"));
            JsonObject accepted = track(call, text(d, "dispatchid"), "102010");
            row.addProperty("accepttime", accepted == null ? "" : text(accepted, "uploadtime"));
            String[] state = state(call, d);
            row.addProperty("statuscode", state[0]);
            row.addProperty("status", state[1]);
            row.addProperty("paystatus", payStatus(call, d));
            rows.add(row);
        }
        return Reply.ok(page(rows, number(call.str("page"), 1) - 1, number(call.str("size"), PAGE_SIZE)));
    }

    /** {dispatchid} → the finished order of the user's team with its track, fees and storage. */
    static Reply historyInfo(Call call) {
        JsonObject d = call.store.find("dispatches", "dispatchid", call.str("dispatchid"));
        if (d == null || !"1".equals(text(d, "closed")) || !text(d, "teamid").equals(text(call.user, "teamid"))) {
            return Reply.fail("工单不存在或不属于本队");
        }
        String did = text(d, "dispatchid");
        JsonObject rescue = copy(d, "rescueid", "berescuedid", "dispatchid", "rescueno", "dispatchvehicleid",
                "callhelptime", "source", "rescuetype", "infomanname", "dispatchmembernames", "dispatchmemberids",
                "dispatchvehiclename", "remark", "berescuedvehicleplate", "callhelpname", "callhelpphone",
                "projectnames");
        rescue.addProperty("can_reset_bulu", "0");
        rescue.addProperty("place", place(d));
        rescue.add("cartype", d.get("carType"));
        rescue.addProperty("status", payStatus(call, d));
        rescue.addProperty("paystatus", payStatus(call, d));
        JsonArray fees = new JsonArray();
        for (JsonElement e : call.store.list("fees")) {
            if (text(e.getAsJsonObject(), "dispatchid").equals(did)) {
                JsonObject fee = e.getAsJsonObject().deepCopy();
                fee.remove("dispatchid");
                fee.remove("id");
                fees.add(fee);
            }
        }
        JsonArray track = new JsonArray();
        List<JsonObject> nodes = tracks(call, did);
        for (int i = nodes.size() - 1; i >= 0; i--) {
            track.add(copy(nodes.get(i), "dispatchid", "nodecode", "trackname", "photourls", "remark", "empty",
                    "congestion", "dispatchmemberids", "dispatchmembernames", "uploadtime"));
        }
        JsonObject data = new JsonObject();
        data.add("rescue", rescue);
        data.addProperty("fee", fees.size() > 0 ? "1" : "0");
        data.add("feeInfo", fees);
        JsonObject storage = call.store.find("storages", "dispatchid", did);
        data.addProperty("cc", storage == null ? "0" : "1");
        if (storage != null) {
            JsonObject cc = storage.deepCopy();
            List<String> photos = new ArrayList<>();
            for (JsonElement photo : storage.getAsJsonArray("photos")) {
                photos.add(call.url + "files/" + photo.getAsString());
            }
            cc.addProperty("photos", String.join(",", photos));
            cc.remove("dispatchid");
            cc.remove("id");
            data.add("ccInfo", cc);
        }
        data.add("track", track);
        return Reply.ok(data);
    }

    // ---- overtime reports ----

    /** {time, page (from 1; 1 when absent), size} → one page of the team's overtime reports, newest order first. */
    static Reply overtimeList(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : sorted(call, "dispatches")) {
            JsonObject report = call.store.find("overtimes", "dispatchid", text(d, "dispatchid"));
            if (report != null && text(d, "teamid").equals(text(call.user, "teamid"))) {
                rows.add(overtime(call, report, d));
            }
        }
        return Reply.ok(page(rows, number(call.str("page"), 1) - 1, number(call.str("size"), PAGE_SIZE)));
    }

    /** {id} → the overtime report of the team (OvertimeReportBean). */
    static Reply overtimeInfo(Call call) {
        JsonObject report = call.store.find("overtimes", "id", call.str("id"));
        JsonObject d = report == null ? null : call.store.find("dispatches", "dispatchid", text(report, "dispatchid"));
        if (d == null || !text(d, "teamid").equals(text(call.user, "teamid"))) {
            return Reply.fail("超时记录不存在");
        }
        return Reply.ok(overtime(call, report, d));
    }

    /**
     * {userid, id, cctimeoutreason, dctimeoutreason, qztimeoutreason, jstimeoutreason} → the
     * reasons of a report not sent yet; each overtime step needs its reason.
     */
    static Reply saveOvertimeReason(Call call) {
        JsonObject report = call.store.find("overtimes", "id", call.str("id"));
        JsonObject d = report == null ? null : call.store.find("dispatches", "dispatchid", text(report, "dispatchid"));
        if (d == null || !text(d, "teamid").equals(text(call.user, "teamid"))) {
            return Reply.fail("超时记录不存在");
        }
        if ("1".equals(text(report, "hasupload"))) {
            return Reply.fail("该超时记录已上报");
        }
        JsonObject times = overtime(call, report, d);
        for (String[] step : STEPS) {
            if ("1".equals(text(times, flag(step[0]))) && empty(call.str(step[0] + "timeoutreason"))) {
                return Reply.fail("请填写全部超时原因");
            }
        }
        for (String[] step : STEPS) {
            String reason = call.str(step[0] + "timeoutreason");
            report.addProperty(step[0] + "timeoutreason", reason == null ? "" : reason);
        }
        report.addProperty("hasupload", "1");
        report.add("uploaduserid", call.user.get("userid"));
        return Reply.code("OK", "超时原因已上报", "超时原因已上报");
    }

    // ---- self-built order dictionaries (old endpoints, {userid}) ----

    /** The roads (RoadInfo: roadno, roadname and the names of both directions). */
    static Reply roads(Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement e : call.store.list("roads")) {
            JsonObject road = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("roadno", road.get("id"));
            row.add("roadname", road.get("name"));
            row.add("direction1", road.get("direction1Str"));
            row.add("direction2", road.get("direction2Str"));
            data.add(row);
        }
        return Reply.ok(data);
    }

    /** The items {dictcode, dictname} of a dictionary. */
    static Reply dict(Call call, String codetype) {
        JsonArray data = new JsonArray();
        for (JsonElement e : call.store.list("dicts")) {
            if (text(e.getAsJsonObject(), "codetype").equals(codetype)) {
                data.add(copy(e.getAsJsonObject(), "dictcode", "dictname"));
            }
        }
        return Reply.ok(data);
    }

    // ---- helpers ----

    /** An order in the pool of the user's team. */
    private static boolean inPool(Call call, JsonObject d) {
        return "1".equals(text(d, "pool")) && !"1".equals(text(d, "closed"))
                && text(d, "teamid").equals(text(call.user, "teamid"));
    }

    /** The user holding the order's lock while it runs, else null. */
    private static JsonObject lockHolder(Call call, JsonObject d) {
        return secondsLeft(d) > 0 ? call.store.find("users", "userid", text(d, "lock_userid")) : null;
    }

    private static long secondsLeft(JsonObject d) {
        long until = number(text(d, "lock_until"), 0);
        return Math.max(0, (until - System.currentTimeMillis() + 999) / 1000);
    }

    /** The report's times and flags: each step's standard (node timeout) and actual minutes. */
    private static JsonObject overtime(Call call, JsonObject report, JsonObject d) {
        JsonObject row = new JsonObject();
        row.add("ID", report.get("id"));
        row.add("rescueno", d.get("rescueno"));
        row.add("hasupload", report.get("hasupload"));
        row.addProperty("hasuploadttext", "1".equals(text(report, "hasupload")) ? "已上报" : "未上报");
        row.add("dispatchmembernames", d.get("dispatchmembernames"));
        row.add("typename", d.get("rescuetype"));
        row.addProperty("place", place(d));
        for (String[] step : STEPS) {
            JsonObject node = call.store.find("nodes", "trackcode", step[1]);
            JsonObject reached = track(call, text(d, "dispatchid"), step[1]);
            JsonObject start = step[2].isEmpty() ? null : track(call, text(d, "dispatchid"), step[2]);
            String from = step[2].isEmpty() ? text(d, "callhelptime") : start == null ? "" : text(start, "uploadtime");
            long standard = number(node == null ? "" : text(node, "timeout"), 0);
            long actual = reached == null ? 0 : minutesBetween(from, text(reached, "uploadtime"));
            row.addProperty(step[0] + "bztime", String.valueOf(standard));
            row.addProperty(step[0] + "sjtime", String.valueOf(actual));
            row.addProperty(flag(step[0]), actual > standard ? "1" : "0");
            row.addProperty(step[0] + "timeoutreason", text(report, step[0] + "timeoutreason"));
        }
        return row;
    }

    /** The bean's name of a step's overtime flag (jstimeout, ccistimeout, ...). */
    private static String flag(String step) {
        return "js".equals(step) ? "jstimeout" : step + "istimeout";
    }

    /** statuscode and name of a finished order: 0 done, 1 cancelled, 2 given back, 3 withdrawn. */
    private static String[] state(Call call, JsonObject d) {
        if ("1".equals(text(d, "withdrawn"))) {
            return new String[]{"3", "已撤单"};
        }
        if (track(call, text(d, "dispatchid"), "102090") != null) {
            return new String[]{"1", "已取消"};
        }
        if (!empty(text(d, "closecause"))) {
            return new String[]{"2", "已退单"};
        }
        return new String[]{"0", "已完成"};
    }

    /** The pay status of the order's rescue fee, "" when it has none. */
    private static String payStatus(Call call, JsonObject d) {
        for (JsonElement e : call.store.list("fees")) {
            JsonObject fee = e.getAsJsonObject();
            if (text(fee, "dispatchid").equals(text(d, "dispatchid")) && "0".equals(text(fee, "paytype"))) {
                return text(fee, "paystatus");
            }
        }
        return "";
    }

    /** The list's records, newest call first. */
    private static List<JsonObject> sorted(Call call, String list) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.list(list)) {
            rows.add(e.getAsJsonObject());
        }
        rows.sort(Comparator.comparing((JsonObject d) -> text(d, "callhelptime")).reversed());
        return rows;
    }

    private static JsonArray page(List<JsonObject> rows, long page, long size) {
        JsonArray data = new JsonArray();
        for (long i = Math.max(0, page) * size; i < rows.size() && i < (Math.max(0, page) + 1) * size; i++) {
            data.add(rows.get((int) i));
        }
        return data;
    }

    private static List<JsonObject> tracks(Call call, String dispatchid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.list("tracks")) {
            if (text(e.getAsJsonObject(), "dispatchid").equals(dispatchid)) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort(Comparator.comparing((JsonObject t) -> text(t, "uploadtime")));
        return rows;
    }

    private static JsonObject track(Call call, String dispatchid, String nodecode) {
        for (JsonObject t : tracks(call, dispatchid)) {
            if (nodecode.equals(text(t, "nodecode"))) {
                return t;
            }
        }
        return null;
    }

    private static long minutesSince(String time) {
        try {
            return (System.currentTimeMillis() - format().parse(time).getTime()) / 60000;
        } catch (ParseException e) {
            return 0;
        }
    }

    private static long minutesBetween(String from, String to) {
        try {
            return (format().parse(to).getTime() - format().parse(from).getTime()) / 60000;
        } catch (ParseException e) {
            return 0;
        }
    }

    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    }

    private static long number(String s, long otherwise) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
