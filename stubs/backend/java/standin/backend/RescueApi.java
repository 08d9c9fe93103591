package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in: the endpoints of rescue orders, outbox, location (rescue-order screens).
 * The orders assigned to a team are the store's "dispatches" (one record per dispatch, holding the
 * rescued car, the road, the crew and the vehicle; "closed" "1" once finished, cancelled or
 * returned); their reported nodes are "tracks", the node list "nodes". Dictionaries are "dicts"
 * (by codetype), roads with their directions and lane counts "roads", the lane states of a rescue
 * "lanes", the linkage steps "linkitems" with each dispatch's done steps in "links". What the app
 * adds goes to "berescueds" (more rescued cars), "messages" (SMS links), "onetomore",
 * "dispatchfiles", "buildworks" and "accepttasks". The old endpoints (Rescue/..., More/...) answer
 * status "OK" or "error" and echo the request as "post".
 */
class RescueApi {
    private static final String CANCEL = "102090";
    private static final String SUSPEND = "102100";
    private static final String RESUME = "102110";

    /** The RescueDetailInfo fields an order answers with (place is computed). */
    private static final String[] DETAIL = {"alarmtime", "berescuedvehicleplate", "callhelpname", "callhelpphone",
            "carType", "directionname", "dispatchid", "dispatchmemberids", "dispatchmembernames", "dispatchvehicleid",
            "dispatchvehiclename", "miles", "projectnames", "remark", "rescueid", "rescueno", "roadname", "source",
            "statuscode", "type", "berescuedid", "berescuedvehkindid", "directionno", "projectids", "rescuetypeid",
            "rescuetype", "roadno", "is_out", "lock_time", "lock_surplus"};
    /** The RescueListInfo fields a list row answers with, besides those renamed or computed. */
    private static final String[] ROW = {"alarmtime", "berescuedvehicleplate", "callhelptime", "dispatchid",
            "dispatchmembernames", "rescueno", "rescuetype", "statuscode", "in_way", "lock_surplus", "lock_time"};
    /** The RescueTrackInfo fields a reported node keeps. */
    private static final String[] TRACK = {"timenode", "uploadtime", "dispatchid", "nodecode", "dispatchmemberids",
            "dispatchmembernames", "operatid", "operatname", "lng", "lat", "photourls", "congestion", "remark", "empty",
            "needmin", "dispatchvehicleid", "dispatchvehiclename", "teamid", "pointid", "startmile"};

    static void routes(BackendServer server) {
        server.on("rescue/app/workbench/list", RescueApi::list);
        server.on("rescue/app/workbench/info", RescueApi::info);
        server.on("rescue/app/workbench/get/rescue/track", RescueApi::track);
        server.on("rescue/app/workbench/add/rescue/track", RescueApi::addTrack);
        server.on("rescue/global/dict/by/type", RescueApi::dict);
        server.on("rescue/global/list/road", RescueApi::roads);
        server.on("rescue/global/list/get/directio", RescueApi::directions);
        server.on("rescue/app/rescueList/update/arr", RescueApi::updatePlace);
        server.on("rescue/app/rescueList/save/rescue/dvehicle", RescueApi::updateRescued);
        server.on("rescue/app/rescueList/op/lock/zn", RescueApi::accept);
        server.on("rescue/app/workbench/car/name/list", RescueApi::teamVehicles);
        server.on("rescue/app/workbench/update/dispatch/vehicle", RescueApi::updateVehicle);
        server.on("rescue/app/workbench/team/user/list", RescueApi::teamUsers);
        server.on("rescue/app/workbench/update/dispatch/user", RescueApi::updateCrew);
        server.on("rescue/app/workbench/add/vehicle", RescueApi::addRescued);
        server.on("rescue/app/workbench/charge/rescue", RescueApi::giveBack);
        server.on("rescue/app/more/to/phone/msg", RescueApi::smsLink);
        server.on("rescue/app/workbench/get/road/line/status", RescueApi::lanes);
        server.on("rescue/app/workbench/save/road/status/v1", RescueApi::saveLanes);
        server.on("rescue/app/workbench/one/to/more/list", RescueApi::oneToMoreList);
        server.on("rescue/app/workbench/one/to/more/save", RescueApi::oneToMoreSave);
        server.on("rescue/app/workbench/get/link/list", RescueApi::linkList);
        server.on("rescue/app/workbench/save/link/info", RescueApi::saveLink);
        server.on("rescue/app/workbench/save/dispatch/file", RescueApi::saveDispatchFile);
        server.on("Rescue/saveLinkInfo", RescueApi::saveLinkOld);
        server.on("Rescue/buildWork", RescueApi::buildWork);
        server.on("More/acceptTask", RescueApi::acceptTask);
    }

    /** {type} → the team's open orders, newest call first; type "1" leaves out those still waiting to be taken. */
    static Reply list(Call call) {
        String type = call.str("type");
        if (!"0".equals(type) && !"1".equals(type)) {
            return Reply.fail("列表类型不正确");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.list("dispatches")) {
            JsonObject d = e.getAsJsonObject();
            if (!team(call).equals(text(d, "teamid")) || "1".equals(text(d, "closed")) || "1".equals(text(d, "pool"))
                    || ("1".equals(type) && waiting(d))) {
                continue;
            }
            JsonObject row = copy(d, ROW);
            row.addProperty("berescuedvehowner", text(d, "callhelpname"));
            row.addProperty("carownphone", text(d, "callhelpphone"));
            row.addProperty("place", place(d));
            row.addProperty("status", nodeName(call, text(d, "statuscode")));
            JsonObject accepted = lastTrack(call, text(d, "dispatchid"), "102010");
            row.addProperty("accepttime", accepted == null ? "" : text(accepted, "uploadtime"));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "callhelptime")).reversed());
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        return Reply.ok(data);
    }

    /** {dispatchid} → the order (RescueDetailInfo) when it belongs to the user's team. */
    static Reply info(Call call) {
        JsonObject d = own(call, call.str("dispatchid"));
        if (d == null) {
            return Reply.fail("工单不存在或不属于本队");
        }
        JsonObject data = copy(d, DETAIL);
        data.addProperty("place", place(d));
        return Reply.ok(data);
    }

    /** {id} → the order's reported nodes, oldest first. */
    static Reply track(Call call) {
        if (own(call, call.str("id")) == null) {
            return Reply.fail("工单不存在或不属于本队");
        }
        JsonArray data = new JsonArray();
        tracks(call, call.str("id")).forEach(data::add);
        return Reply.ok(data);
    }

    /**
     * A reported node (RescueTrackInfo fields) → kept as a track; the order takes the node as its
     * state (a resume goes back to the last ordinary node) and closes on the last node or a
     * cancel. The same node sent again (same time) is taken once. data echoes dispatchid and
     * nodecode, by which the outbox marks its rows.
     */
    static Reply addTrack(Call call) {
        String nodecode = call.str("nodecode");
        JsonObject d = own(call, call.str("dispatchid"));
        JsonObject node = call.store.find("nodes", "trackcode", nodecode);
        if (d == null) {
            return Reply.fail("工单不存在或不属于本队");
        }
        if (node == null || empty(call.str("uploadtime"))) {
            return Reply.fail("节点信息不完整");
        }
        JsonObject echo = new JsonObject();
        echo.addProperty("dispatchid", text(d, "dispatchid"));
        echo.addProperty("nodecode", nodecode);
        for (JsonObject t : tracks(call, text(d, "dispatchid"))) {
            if (nodecode.equals(text(t, "nodecode")) && call.str("uploadtime").equals(text(t, "uploadtime"))) {
                return Reply.ok("上报成功", echo);
            }
        }
        if ("1".equals(text(d, "closed"))) {
            return Reply.fail("工单已结束");
        }
        JsonObject track = copy(call.data, TRACK);
        track.add("trackname", node.get("trackname"));
        call.store.add("tracks", track);
        if (RESUME.equals(nodecode)) {
            JsonObject last = lastOrdinary(call, text(d, "dispatchid"));
            d.addProperty("statuscode", last == null ? "102010" : text(last, "nodecode"));
        } else {
            d.addProperty("statuscode", nodecode);
        }
        if (CANCEL.equals(nodecode) || nodecode.equals(finishCode(call))) {
            d.addProperty("closed", "1");
        }
        return Reply.ok("上报成功", echo);
    }

    /** {codetype} → the dictionary's items {dictcode, dictname}. */
    static Reply dict(Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement e : call.store.list("dicts")) {
            JsonObject item = e.getAsJsonObject();
            if (text(item, "codetype").equals(call.str("codetype"))) {
                data.add(copy(item, "dictcode", "dictname"));
            }
        }
        return data.size() == 0 ? Reply.fail("字典不存在") : Reply.ok(data);
    }

    /** {time} → the roads {id, name}. */
    static Reply roads(Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement e : call.store.list("roads")) {
            data.add(copy(e.getAsJsonObject(), "id", "name"));
        }
        return Reply.ok(data);
    }

    /** {id} → the road's two directions. */
    static Reply directions(Call call) {
        JsonObject road = call.store.find("roads", "id", call.str("id"));
        if (road == null) {
            return Reply.fail("道路不存在");
        }
        return Reply.ok(copy(road, "direction1", "direction1Str", "direction2", "direction2Str"));
    }

    /**
     * {directionname, directionno, miles, remark, dispatchid, rescueid, roadname, roadno, teamid,
     * rescuetypeid} → the order's place, remark and rescue type; data is the team the order
     * belongs to, and an order that has gone to another team is left unchanged.
     */
    static Reply updatePlace(Call call) {
        JsonObject d = order(call);
        if (d == null) {
            return Reply.fail("工单不存在");
        }
        if (!text(d, "teamid").equals(call.str("teamid")) || !team(call).equals(text(d, "teamid"))) {
            return Reply.ok("该工单已不属于本队", text(d, "teamid"));
        }
        JsonObject type = dictItem(call, "103", call.str("rescuetypeid"));
        String miles = call.str("miles");
        if (call.store.find("roads", "id", call.str("roadno")) == null || type == null || miles == null
                || !miles.matches("\\d+\\.\\d+")) {
            return Reply.fail("道路、桩号或救援类型不正确");
        }
        for (String key : new String[]{"directionname", "directionno", "miles", "roadname", "roadno", "rescuetypeid"}) {
            d.addProperty(key, call.str(key));
        }
        d.addProperty("remark", call.str("remark") == null ? "" : call.str("remark"));
        d.add("rescuetype", type.get("dictname"));
        return Reply.ok("救援信息已保存", text(d, "teamid"));
    }

    /**
     * {berescuedid, berescuedvehicleplate, berescuedvehkindid, berescuedvehowner, carownphone,
     * projectids, projectnames, rescueid} → the rescued car of the order; ids and names of the
     * projects must pair up.
     */
    static Reply updateRescued(Call call) {
        JsonObject d = call.store.find("dispatches", "berescuedid", call.str("berescuedid"));
        if (d == null || !team(call).equals(text(d, "teamid"))) {
            return Reply.fail("被救援车辆不存在");
        }
        JsonObject kind = dictItem(call, "110", call.str("berescuedvehkindid"));
        if (kind == null || !projectsPair(call)) {
            return Reply.fail("车辆类型或救援项目不正确");
        }
        d.addProperty("berescuedvehicleplate", call.str("berescuedvehicleplate"));
        d.addProperty("berescuedvehkindid", call.str("berescuedvehkindid"));
        d.add("carType", kind.get("dictname"));
        d.addProperty("callhelpname", call.str("berescuedvehowner"));
        d.addProperty("callhelpphone", call.str("carownphone"));
        d.addProperty("projectids", call.str("projectids"));
        d.addProperty("projectnames", call.str("projectnames"));
        return Reply.ok("被救援车辆已保存", text(d, "berescuedid"));
    }

    /**
     * {dispatchid, type, is_op} → is_op "1": the team takes an order the system dispatched to it
     * while its lock time runs (the lock ends).
     */
    static Reply accept(Call call) {
        if ("0".equals(call.str("is_op"))) {
            return PoolApi.lock(call); // a pool order's lock (is_op "0")
        }
        JsonObject d = own(call, call.str("dispatchid"));
        if (d == null) {
            return Reply.fail("工单不存在或不属于本队");
        }
        if (!"1".equals(call.str("is_op"))) {
            return Reply.fail("不支持的锁定操作");
        }
        if (!waiting(d)) {
            return Reply.fail("工单已接单或锁定已结束");
        }
        d.addProperty("lock_surplus", "0");
        d.add("acceptedby", call.user.get("userid"));
        return Reply.ok("接单成功", text(d, "dispatchid"));
    }

    /** {userid} → the vehicles of the user's team (SamePointCarBean). */
    static Reply teamVehicles(Call call) {
        JsonObject user = call.store.find("users", "userid", call.str("userid"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : call.store.list("vehicles")) {
            if (text(e.getAsJsonObject(), "teamid").equals(text(user, "teamid"))) {
                data.add(copy(e.getAsJsonObject(), "vehicleid", "vehicleplate", "cartype", "carsubtype"));
            }
        }
        return Reply.ok(data);
    }

    /** {dispatchid, dispatchvehicleid, dispatchvehiclename} → the order's vehicle, one of the team's. */
    static Reply updateVehicle(Call call) {
        JsonObject d = own(call, call.str("dispatchid"));
        JsonObject vehicle = call.store.find("vehicles", "vehicleid", call.str("dispatchvehicleid"));
        if (d == null || vehicle == null || !text(vehicle, "teamid").equals(text(d, "teamid"))) {
            return Reply.fail("工单或车辆不属于本队");
        }
        d.add("dispatchvehicleid", vehicle.get("vehicleid"));
        d.add("dispatchvehiclename", vehicle.get("vehicleplate"));
        return Reply.ok("救援车辆已更换为" + text(vehicle, "vehicleplate"), text(d, "dispatchid"));
    }

    /** {teamid} → the team's members (TeamPeopleBean: id, emplname). */
    static Reply teamUsers(Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement e : call.store.list("users")) {
            JsonObject user = e.getAsJsonObject();
            if (text(user, "teamid").equals(call.str("teamid")) && !"106030".equals(text(user, "status"))) {
                JsonObject row = new JsonObject();
                row.add("id", user.get("userid"));
                row.add("emplname", user.get("username"));
                data.add(row);
            }
        }
        return Reply.ok(data);
    }

    /** {dispatchid, teamid, userIds, userNames} → the order's crew: two or more of the team's members. */
    static Reply updateCrew(Call call) {
        JsonObject d = own(call, call.str("dispatchid"));
        if (d == null) {
            return Reply.fail("工单不存在或不属于本队");
        }
        List<String> ids = split(call.str("userIds"));
        List<String> names = new ArrayList<>();
        for (String id : ids) {
            JsonObject user = call.store.find("users", "userid", id);
            if (user == null || !text(user, "teamid").equals(text(d, "teamid"))) {
                return Reply.fail("救援人员不属于本队");
            }
            names.add(text(user, "username"));
        }
        if (ids.size() < 2) {
            return Reply.fail("最少选择两名救援人员");
        }
        d.addProperty("dispatchmemberids", String.join(",", ids));
        d.addProperty("dispatchmembernames", String.join(",", names));
        return Reply.ok("救援人员已更新", text(d, "dispatchid"));
    }

    /**
     * AddDvehicleBean → another rescued car of the order's rescue; it needs a car type and
     * projects whose ids and names pair up.
     */
    static Reply addRescued(Call call) {
        JsonObject d = call.store.find("dispatches", "rescueid", call.str("rescueid"));
        if (d == null || !team(call).equals(text(d, "teamid"))) {
            return Reply.fail("工单不存在或不属于本队");
        }
        if (dictItem(call, "110", call.str("berescuedvehkindid")) == null || empty(call.str("projectids"))
                || !projectsPair(call)) {
            return Reply.fail("车辆类型或救援项目不正确");
        }
        JsonObject car = call.data.deepCopy();
        car.remove("id");
        call.store.add("berescueds", car);
        car.add("berescuedid", car.get("id"));
        return Reply.ok("新增被救援车辆成功", text(car, "berescuedid"));
    }

    /** {id, cause} → the team gives the order back (退单) for the stated reason. */
    static Reply giveBack(Call call) {
        JsonObject d = own(call, call.str("id"));
        if (d == null || "1".equals(text(d, "closed"))) {
            return Reply.fail("工单不存在或已结束");
        }
        if (empty(call.str("cause"))) {
            return Reply.fail("退单原因不能为空");
        }
        d.addProperty("closed", "1");
        d.addProperty("closecause", call.str("cause"));
        return Reply.ok("退单成功", text(d, "dispatchid"));
    }

    /** {phone, rescueid} → a text to the car owner with the link of the rescue. */
    static Reply smsLink(Call call) {
        JsonObject d = call.store.find("dispatches", "rescueid", call.str("rescueid"));
        String phone = call.str("phone");
        if (d == null) {
            return Reply.fail("工单不存在");
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Reply.fail("车主手机号码不正确");
        }
        JsonObject message = new JsonObject();
        message.addProperty("phone", phone);
        message.addProperty("rescueid", call.str("rescueid"));
        message.addProperty("text", "【江西高速救援】您的救援单" + text(d, "rescueno") + "进度查看：" + call.url
                + "rescue/" + text(d, "rescueid"));
        call.store.add("messages", message);
        return Reply.ok("短信已发送至" + phone, message.get("id"));
    }

    /** {id (rescueid)} → the lanes of the road at the rescue: count, ramp, emergency lane, each lane's state. */
    static Reply lanes(Call call) {
        JsonObject d = call.store.find("dispatches", "rescueid", call.str("id"));
        JsonObject road = d == null ? null : call.store.find("roads", "id", text(d, "roadno"));
        if (road == null) {
            return Reply.fail("匹配不到相应道路");
        }
        JsonObject data = copy(road, "cdnum", "haszd", "hasyjcd");
        JsonArray detail = new JsonArray();
        for (JsonObject lane : lanesOf(call, text(d, "rescueid"), Integer.parseInt(text(road, "cdnum")))) {
            detail.add(copy(lane, "ID", "cdcode", "isfree"));
        }
        data.add("cd_detail", detail);
        return Reply.ok(data);
    }

    /** {id (lane IDs, comma-joined, of the closed lanes), isfree, rescueid} → the lanes' states. */
    static Reply saveLanes(Call call) {
        JsonObject d = call.store.find("dispatches", "rescueid", call.str("rescueid"));
        JsonObject road = d == null ? null : call.store.find("roads", "id", text(d, "roadno"));
        if (road == null) {
            return Reply.fail("匹配不到相应道路");
        }
        List<String> closed = split(call.str("id"));
        List<JsonObject> lanes = lanesOf(call, text(d, "rescueid"), Integer.parseInt(text(road, "cdnum")));
        for (JsonObject lane : lanes) {
            lane.addProperty("isfree", closed.contains(text(lane, "ID")) ? "0" : "1");
        }
        return Reply.ok("车道状态已保存：" + closed.size() + "条车道封闭", closed.size());
    }

    /** {rescueid} → the team's other open orders this order's vehicle can serve as well. */
    static Reply oneToMoreList(Call call) {
        JsonObject self = call.store.find("dispatches", "rescueid", call.str("rescueid"));
        if (self == null || !team(call).equals(text(self, "teamid"))) {
            return Reply.fail("工单不存在或不属于本队");
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : call.store.list("dispatches")) {
            JsonObject d = e.getAsJsonObject();
            if (d != self && text(d, "teamid").equals(text(self, "teamid")) && !"1".equals(text(d, "closed"))
                    && !"1".equals(text(d, "pool")) && !waiting(d) && call.store.find("onetomore", "self_dispatchid", text(d, "dispatchid")) == null) {
                data.add(copy(d, "dispatchid", "berescuedvehicleplate", "dispatchvehiclename", "rescueid"));
            }
        }
        return Reply.ok(data);
    }

    /** {rescueid, self_dispatchid, target_dispatchid} → the order joins the target's vehicle (一车多救). */
    static Reply oneToMoreSave(Call call) {
        JsonObject self = own(call, call.str("self_dispatchid"));
        JsonObject target = own(call, call.str("target_dispatchid"));
        if (self == null || target == null || self == target || !text(self, "rescueid").equals(call.str("rescueid"))) {
            return Reply.fail("工单不存在或不属于本队");
        }
        call.store.add("onetomore", copy(call.data, "rescueid", "self_dispatchid", "target_dispatchid"));
        self.add("dispatchvehicleid", target.get("dispatchvehicleid"));
        self.add("dispatchvehiclename", target.get("dispatchvehiclename"));
        return Reply.ok("已与" + text(target, "berescuedvehicleplate") + "共用救援车辆", text(target, "dispatchid"));
    }

    /** {id (dispatchid)} → the linkage steps (LinkageInfo: ID, linkname, icon) with this order's state of each. */
    static Reply linkList(Call call) {
        if (own(call, call.str("id")) == null) {
            return Reply.fail("工单不存在或不属于本队");
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : call.store.list("linkitems")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject row = copy(item, "linkname", "icon");
            row.add("ID", item.get("item_id"));
            JsonObject done = link(call, call.str("id"), text(item, "item_id"));
            row.addProperty("status", done == null ? "0" : "1");
            row.addProperty("complatetime", done == null ? "" : text(done, "complatetime"));
            data.add(row);
        }
        return Reply.ok(data);
    }

    /** {complatetime, dispatchid, id} → the step is done for the order. */
    static Reply saveLink(Call call) {
        String error = markLink(call);
        return error == null ? Reply.ok("联动事件已完成", call.str("id")) : Reply.fail(error);
    }

    /** The outbox's form of saveLink: {userid, id, dispatchid, complatetime, sign}. */
    static Reply saveLinkOld(Call call) {
        String error = markLink(call);
        return old(call, error, "联动事件已完成");
    }

    /** {content, dispatchid, filetype, fileurl, title, uploadtime, operatid, operatname} → the evidence file's record. */
    static Reply saveDispatchFile(Call call) {
        if (own(call, call.str("dispatchid")) == null) {
            return Reply.fail("工单不存在或不属于本队");
        }
        if (empty(call.str("fileurl")) || call.store.find("uploads", "name",
                call.str("fileurl").substring(call.str("fileurl").lastIndexOf('/') + 1)) == null) {
            return Reply.fail("取证文件未上传");
        }
        JsonObject file = copy(call.data, "content", "dispatchid", "filetype", "fileurl", "title", "uploadtime",
                "operatid", "operatname");
        call.store.add("dispatchfiles", file);
        return Reply.ok("取证已保存", file.get("id"));
    }

    /** The outbox's work order: {userid, miles, roadno, username (road name), directionno, ...} → kept. */
    static Reply buildWork(Call call) {
        JsonObject road = call.store.find("roads", "id", call.str("roadno"));
        String error = road == null ? "道路不存在" : empty(call.str("miles")) ? "桩号不能为空"
                : empty(call.str("rescuetypeid")) ? "救援类型不能为空" : null;
        if (error == null) {
            JsonObject work = call.data.deepCopy();
            work.remove("sign");
            work.remove("id");
            call.store.add("buildworks", work);
        }
        return old(call, error, "工单已创建");
    }

    /** The outbox's site-supervision step: {userid, username, superviseid, time, code, ...} → kept. */
    static Reply acceptTask(Call call) {
        String error = empty(call.str("superviseid")) || empty(call.str("code")) ? "监管任务信息不完整" : null;
        if (error == null) {
            JsonObject task = call.data.deepCopy();
            task.remove("sign");
            call.store.add("accepttasks", task);
        }
        return old(call, error, "任务状态已上报");
    }

    // ---- helpers ----

    /** An old endpoint's answer: "OK" with the message, or "error" with the reason; the request echoed as post. */
    private static Reply old(Call call, String error, String done) {
        Reply reply = error == null ? Reply.code("OK", done, done) : Reply.code("error", error, error);
        reply.post = call.data;
        return reply;
    }

    /** Marks a linkage step done; the reason when it cannot be, else null. */
    private static String markLink(Call call) {
        String dispatchid = call.str("dispatchid");
        if (own(call, dispatchid) == null) {
            return "工单不存在或不属于本队";
        }
        if (call.store.find("linkitems", "item_id", call.str("id")) == null || empty(call.str("complatetime"))) {
            return "联动事件不存在";
        }
        if (link(call, dispatchid, call.str("id")) == null) {
            JsonObject done = new JsonObject();
            done.addProperty("dispatchid", dispatchid);
            done.addProperty("item_id", call.str("id"));
            done.addProperty("complatetime", call.str("complatetime"));
            done.add("userid", call.user.get("userid"));
            call.store.add("links", done);
        }
        return null;
    }

    private static JsonObject link(Call call, String dispatchid, String itemId) {
        for (JsonElement e : call.store.list("links")) {
            JsonObject l = e.getAsJsonObject();
            if (text(l, "dispatchid").equals(dispatchid) && text(l, "item_id").equals(itemId)) {
                return l;
            }
        }
        return null;
    }

    /** The rescue's lanes, made free on first use from the road's lane count. */
    private static List<JsonObject> lanesOf(Call call, String rescueid, int count) {
        List<JsonObject> lanes = new ArrayList<>();
        for (JsonElement e : call.store.list("lanes")) {
            if (text(e.getAsJsonObject(), "rescueid").equals(rescueid)) {
                lanes.add(e.getAsJsonObject());
            }
        }
        for (int i = lanes.size() + 1; i <= count; i++) {
            JsonObject lane = new JsonObject();
            lane.addProperty("rescueid", rescueid);
            lane.addProperty("cdcode", String.valueOf(i));
            lane.addProperty("isfree", "1");
            call.store.add("lanes", lane);
            lane.add("ID", lane.get("id"));
            lanes.add(lane);
        }
        return lanes;
    }

    private static String team(Call call) {
        return text(call.user, "teamid");
    }

    /** The order when it belongs to the user's team, else null. */
    private static JsonObject own(Call call, String dispatchid) {
        JsonObject d = call.store.find("dispatches", "dispatchid", dispatchid);
        return d != null && team(call).equals(text(d, "teamid")) ? d : null;
    }

    /** The order a rescueList request names, by dispatchid or else by rescueid. */
    private static JsonObject order(Call call) {
        JsonObject d = call.store.find("dispatches", "dispatchid", call.str("dispatchid"));
        return d != null ? d : call.store.find("dispatches", "rescueid", call.str("rescueid"));
    }

    /** A system dispatch whose lock time still runs: the team has not taken it yet. */
    private static boolean waiting(JsonObject d) {
        try {
            return "3".equals(text(d, "in_way")) && Integer.parseInt(text(d, "lock_surplus")) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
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

    private static JsonObject lastTrack(Call call, String dispatchid, String nodecode) {
        JsonObject last = null;
        for (JsonObject t : tracks(call, dispatchid)) {
            if (nodecode.equals(text(t, "nodecode"))) {
                last = t;
            }
        }
        return last;
    }

    /** The order's last node that is not a cancel, suspend or resume. */
    private static JsonObject lastOrdinary(Call call, String dispatchid) {
        JsonObject last = null;
        for (JsonObject t : tracks(call, dispatchid)) {
            if (!Arrays.asList(CANCEL, SUSPEND, RESUME).contains(text(t, "nodecode"))) {
                last = t;
            }
        }
        return last;
    }

    /** The code of the last ordinary node (highest sort), which ends a rescue. */
    private static String finishCode(Call call) {
        JsonObject finish = null;
        for (JsonElement e : call.store.list("nodes")) {
            JsonObject node = e.getAsJsonObject();
            if ("0".equals(text(node, "isglobal")) && (finish == null
                    || Integer.parseInt(text(node, "sort")) > Integer.parseInt(text(finish, "sort")))) {
                finish = node;
            }
        }
        return finish == null ? "" : text(finish, "trackcode");
    }

    private static String nodeName(Call call, String code) {
        JsonObject node = call.store.find("nodes", "trackcode", code);
        return node == null ? "" : text(node, "trackname");
    }

    private static JsonObject dictItem(Call call, String codetype, String dictcode) {
        for (JsonElement e : call.store.list("dicts")) {
            JsonObject item = e.getAsJsonObject();
            if (text(item, "codetype").equals(codetype) && text(item, "dictcode").equals(dictcode)) {
                return item;
            }
        }
        return null;
    }

    /** projectids and projectnames name the same number of projects, each id a project of dictionary 111. */
    private static boolean projectsPair(Call call) {
        List<String> ids = split(call.str("projectids"));
        if (ids.size() != split(call.str("projectnames")).size()) {
            return false;
        }
        for (String id : ids) {
            if (dictItem(call, "111", id) == null) {
                return false;
            }
        }
        return true;
    }

    /** e.g. G60沪昆高速往上海方向,桩号:K612+300 from miles "612.300". */
    static String place(JsonObject d) {
        return text(d, "roadname") + text(d, "directionname") + ",桩号:" + stake(d);
    }

    /** e.g. K612+300 from miles "612.300". */
    static String stake(JsonObject d) {
        String[] mile = text(d, "miles").split("\\.");
        return "K" + mile[0] + (mile.length > 1 ? "+" + mile[1] : "");
    }

    static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            to.addProperty(key, text(from, key));
        }
        return to;
    }

    /** A field as text, "" when absent or null. */
    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static List<String> split(String joined) {
        List<String> parts = new ArrayList<>();
        if (joined != null) {
            for (String part : joined.split(",")) {
                if (!part.trim().isEmpty()) {
                    parts.add(part.trim());
                }
            }
        }
        return parts;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
