package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Backend stand-in: the endpoints of vehicle reports, transfers, return mileage. A vehicle stands
 * at its team's point; the stations are "points", the use reasons "carReasons", the place types
 * with their places "placeTypes" and the approval status names "approvalStatuses". What the app
 * sends goes to "vehicleReports", "vehicleTransfers" and "personnelTransfers" (new ones wait for
 * approval, 126001) and the return mileage onto the "returnMileages" rescue it belongs to. Lists
 * are the signed-in user's records (the team's for vehicles and rescues), newest first. A save
 * answers status "OK", which the screens check.
 */
class ReportApi {
    private static final String PENDING = "126001";
    private static final String APPROVED = "126010";
    private static final String ENDED = "126030";

    static void routes(BackendServer server) {
        server.on("Rescue/getSamePointCar", ReportApi::samePointCar);
        server.on("Common/getCarReason", ReportApi::carReason);
        server.on("NonDispatchedVehicles/getPlaceList", ReportApi::placeList);
        server.on("NonDispatchedVehicles/getList", ReportApi::reportList);
        server.on("NonDispatchedVehicles/getDetail", ReportApi::reportDetail);
        server.on("NonDispatchedVehicles/onSave", ReportApi::saveReport);
        server.on("NonDispatchedVehicles/finish", ReportApi::finishReport);
        server.on("VehiclesTransfer/getVehicleList", ReportApi::transferVehicles);
        server.on("VehiclesTransfer/getPointList", ReportApi::points);
        server.on("VehiclesTransfer/getList", ReportApi::vehicleTransferList);
        server.on("VehiclesTransfer/getDetail", ReportApi::vehicleTransferDetail);
        server.on("VehiclesTransfer/onSave", ReportApi::saveVehicleTransfer);
        server.on("PersonnelTransfer/getPointList", ReportApi::points);
        server.on("PersonnelTransfer/getList", ReportApi::personnelTransferList);
        server.on("PersonnelTransfer/getDetail", ReportApi::personnelTransferDetail);
        server.on("PersonnelTransfer/onSave", ReportApi::savePersonnelTransfer);
        server.on("Rescue/getBackList", ReportApi::backList);
        server.on("Rescue/saveBackMile", ReportApi::saveBackMile);
    }

    /** {userid} → the vehicles standing at the user's point (SamePointCarBean). */
    static Reply samePointCar(Call call) {
        String point = userPoint(call);
        JsonArray cars = new JsonArray();
        for (JsonElement e : call.store.list("vehicles")) {
            JsonObject vehicle = e.getAsJsonObject();
            if (!point.isEmpty() && point.equals(vehiclePoint(call.store, vehicle))) {
                cars.add(pick(vehicle, "vehicleid", "vehicleplate", "cartype", "carsubtype"));
            }
        }
        return Reply.ok(cars);
    }

    /** {userid} → the reasons for using a vehicle off dispatch {dictcode, dictname}. */
    static Reply carReason(Call call) {
        return Reply.ok(call.store.list("carReasons"));
    }

    /** {userid} → the place types {dictname, place:[{ID, placename}]}. */
    static Reply placeList(Call call) {
        return Reply.ok(call.store.list("placeTypes"));
    }

    /** {userid, page, size} → one page of the user's reports (VehicleReportBean). */
    static Reply reportList(Call call) {
        JsonArray rows = new JsonArray();
        for (JsonObject report : page(call, mine(call, "vehicleReports"))) {
            JsonObject row = pick(report, "created", "usetime", "vehicleplate", "status");
            row.add("ID", report.get("id"));
            row.addProperty("carreason", reasonName(call.store, str(report, "ccreason")));
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /** {userid, id} → the report with its status name, purpose, remark and place. */
    static Reply reportDetail(Call call) {
        JsonObject report = own(call, "vehicleReports");
        if (report == null) {
            return Reply.fail("报备不存在");
        }
        JsonObject data = pick(report, "created", "status", "usetime", "vehicleplate");
        data.addProperty("statusname", statusName(call.store, str(report, "status")));
        data.addProperty("purpose", reasonName(call.store, str(report, "ccreason")));
        data.add("reason", report.get("remark"));
        JsonObject place = place(call.store, str(report, "toplaceid"));
        data.add("place", place != null ? place.get("placename") : report.get("otherplace"));
        return Reply.ok(data);
    }

    /**
     * {userid, username, vehicleid, vehicleplate, ccreason, remark, usetime, toplaceid or
     * otherplace} → a new report waiting for approval; msg is what the app shows.
     */
    static Reply saveReport(Call call) {
        JsonObject vehicle = call.store.find("vehicles", "vehicleid", call.str("vehicleid"));
        if (vehicle == null || !vehiclePoint(call.store, vehicle).equals(userPoint(call))) {
            return Reply.fail("请选择本驻点的车辆");
        }
        if (reasonName(call.store, call.str("ccreason")) == null) {
            return Reply.fail("请选择车辆用途");
        }
        if (empty(call.str("remark")) || empty(call.str("usetime"))) {
            return Reply.fail("请填写用车原因和用车时间");
        }
        String placeId = call.str("toplaceid");
        if (empty(placeId) ? empty(call.str("otherplace")) : place(call.store, placeId) == null) {
            return Reply.fail("请选择地点");
        }
        JsonObject report = new JsonObject();
        report.add("userid", call.user.get("userid"));
        report.add("vehicleid", vehicle.get("vehicleid"));
        report.add("vehicleplate", vehicle.get("vehicleplate"));
        for (String key : new String[]{"ccreason", "remark", "usetime", "toplaceid", "otherplace"}) {
            report.addProperty(key, call.str(key));
        }
        report.addProperty("status", PENDING);
        report.addProperty("created", now());
        return Reply.code("OK", "报备成功，等待审批", call.store.add("vehicleReports", report).get("id"));
    }

    /** {userid, id, time} → ends the use of an approved report; data is the message. */
    static Reply finishReport(Call call) {
        JsonObject report = own(call, "vehicleReports");
        if (report == null) {
            return Reply.fail("报备不存在");
        }
        if (!APPROVED.equals(str(report, "status"))) {
            return Reply.fail("该报备不能结束用车");
        }
        if (empty(call.str("time"))) {
            return Reply.fail("请选择结束时间");
        }
        report.addProperty("status", ENDED);
        report.addProperty("endtime", call.str("time"));
        return Reply.code("OK", "已结束用车", "已结束用车");
    }

    /** {userid} → the team's vehicles with the point each stands at (VehiclesTransferBean). */
    static Reply transferVehicles(Call call) {
        String team = str(call.user, "teamid");
        JsonArray cars = new JsonArray();
        for (JsonElement e : call.store.list("vehicles")) {
            JsonObject vehicle = e.getAsJsonObject();
            if (team.equals(str(vehicle, "teamid"))) {
                JsonObject car = pick(vehicle, "vehicleid", "vehicleplate", "cartype", "carsubtype");
                String point = vehiclePoint(call.store, vehicle);
                car.addProperty("pointid", point);
                car.addProperty("pointname", pointName(call.store, point));
                cars.add(car);
            }
        }
        return Reply.ok(cars);
    }

    /** {userid} → the stations {pointid, pointname}. */
    static Reply points(Call call) {
        return Reply.ok(call.store.list("points"));
    }

    /** {userid, page, size} → one page of the user's vehicle transfers (VehiclesTransferListBean). */
    static Reply vehicleTransferList(Call call) {
        JsonArray rows = new JsonArray();
        for (JsonObject transfer : page(call, mine(call, "vehicleTransfers"))) {
            JsonObject row = transferView(call.store, transfer, "status");
            row.add("ID", transfer.get("id"));
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /** {userid, id} → the vehicle transfer with its status name and reason. */
    static Reply vehicleTransferDetail(Call call) {
        JsonObject transfer = own(call, "vehicleTransfers");
        if (transfer == null) {
            return Reply.fail("调动申请不存在");
        }
        JsonObject data = transferView(call.store, transfer, "statusname");
        data.add("reason", transfer.get("remark"));
        return Reply.ok(data);
    }

    /**
     * {userid, username, remark, movetime, oldpointid, newpointid, vehicleid} → a new vehicle
     * transfer waiting for approval; data is the message.
     */
    static Reply saveVehicleTransfer(Call call) {
        JsonObject vehicle = call.store.find("vehicles", "vehicleid", call.str("vehicleid"));
        if (vehicle == null || !str(call.user, "teamid").equals(str(vehicle, "teamid"))) {
            return Reply.fail("请选择本队的车辆");
        }
        if (!vehiclePoint(call.store, vehicle).equals(call.str("oldpointid"))) {
            return Reply.fail("原驻点与车辆不符");
        }
        Reply refused = checkMove(call);
        if (refused != null) {
            return refused;
        }
        JsonObject transfer = newTransfer(call);
        transfer.add("vehicleid", vehicle.get("vehicleid"));
        call.store.add("vehicleTransfers", transfer);
        return Reply.code("OK", "调动申请已提交", "调动申请已提交");
    }

    /** {userid, page, size} → one page of the user's personnel transfers. */
    static Reply personnelTransferList(Call call) {
        JsonArray rows = new JsonArray();
        for (JsonObject transfer : page(call, mine(call, "personnelTransfers"))) {
            JsonObject row = transferView(call.store, transfer, "status");
            row.add("ID", transfer.get("id"));
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /** {userid, id} → the personnel transfer with its status name and reason. */
    static Reply personnelTransferDetail(Call call) {
        JsonObject transfer = own(call, "personnelTransfers");
        if (transfer == null) {
            return Reply.fail("调动申请不存在");
        }
        JsonObject data = transferView(call.store, transfer, "statusname");
        data.add("reason", transfer.get("remark"));
        return Reply.ok(data);
    }

    /**
     * {userid, username, remark, movetime, oldpointid, newpointid} → a request to move the user
     * from their own point, waiting for approval; data is the message.
     */
    static Reply savePersonnelTransfer(Call call) {
        if (!userPoint(call).equals(call.str("oldpointid"))) {
            return Reply.fail("原驻点与本人驻点不符");
        }
        Reply refused = checkMove(call);
        if (refused != null) {
            return refused;
        }
        call.store.add("personnelTransfers", newTransfer(call));
        return Reply.code("OK", "调动申请已提交", "调动申请已提交");
    }

    /** {userid, page, size} → one page of the team's rescues that still wait for a return mileage. */
    static Reply backList(Call call) {
        List<JsonObject> waiting = new ArrayList<>();
        for (JsonElement e : call.store.list("returnMileages")) {
            JsonObject rescue = e.getAsJsonObject();
            if (waits(call, rescue)) {
                waiting.add(rescue);
            }
        }
        waiting.sort((a, b) -> str(b, "accepttime").compareTo(str(a, "accepttime")));
        JsonArray rows = new JsonArray();
        for (JsonObject rescue : page(call, waiting)) {
            JsonObject row = rescue.deepCopy();
            row.remove("teamid");
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /** {userid, mile, dispatchid} → stores the return mileage of the rescue; data is the message. */
    static Reply saveBackMile(Call call) {
        JsonObject rescue = call.store.find("returnMileages", "dispatchid", call.str("dispatchid"));
        if (rescue == null || !waits(call, rescue)) {
            return Reply.fail("该救援无需上报回程里程");
        }
        double mile;
        try {
            mile = Double.parseDouble(call.str("mile"));
        } catch (RuntimeException e) {
            return Reply.fail("里程格式不正确");
        }
        if (mile < 0) {
            return Reply.fail("里程格式不正确");
        }
        rescue.addProperty("backmile", call.str("mile"));
        rescue.addProperty("backtime", now());
        rescue.add("backuserid", call.user.get("userid"));
        return Reply.code("OK", "回程里程上报成功", "回程里程上报成功");
    }

    /** Whether the rescue is the user's team's and still has no return mileage. */
    private static boolean waits(Call call, JsonObject rescue) {
        return str(call.user, "teamid").equals(str(rescue, "teamid")) && !rescue.has("backmile");
    }

    /** The checks both transfer forms share: a known new point other than the old one, date, reason. */
    private static Reply checkMove(Call call) {
        if (pointName(call.store, call.str("newpointid")) == null) {
            return Reply.fail("请选择新驻点");
        }
        if (call.str("newpointid").equals(call.str("oldpointid"))) {
            return Reply.fail("新驻点不能与原驻点相同");
        }
        if (empty(call.str("movetime")) || empty(call.str("remark"))) {
            return Reply.fail("请填写调动时间和调动原因");
        }
        return null;
    }

    private static JsonObject newTransfer(Call call) {
        JsonObject transfer = new JsonObject();
        transfer.add("userid", call.user.get("userid"));
        for (String key : new String[]{"oldpointid", "newpointid", "movetime", "remark"}) {
            transfer.addProperty(key, call.str(key));
        }
        transfer.addProperty("status", PENDING);
        transfer.addProperty("created", now());
        return transfer;
    }

    /** A transfer as the app reads it: times, station names, the vehicle if any, and the status. */
    private static JsonObject transferView(Store store, JsonObject transfer, String status) {
        JsonObject view = pick(transfer, "created", "movetime");
        view.addProperty("oldname", pointName(store, str(transfer, "oldpointid")));
        view.addProperty("newname", pointName(store, str(transfer, "newpointid")));
        JsonObject vehicle = store.find("vehicles", "vehicleid", str(transfer, "vehicleid"));
        if (vehicle != null) {
            view.add("vehicleplate", vehicle.get("vehicleplate"));
            view.add("cartype", vehicle.get("cartype"));
        }
        view.addProperty(status, "status".equals(status) ? str(transfer, "status")
                : statusName(store, str(transfer, "status")));
        return view;
    }

    /** The user's records of the list, newest first. */
    private static List<JsonObject> mine(Call call, String list) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : call.store.list(list)) {
            if (str(call.user, "userid").equals(str(e.getAsJsonObject(), "userid"))) {
                records.add(e.getAsJsonObject());
            }
        }
        records.sort((a, b) -> {
            int byTime = str(b, "created").compareTo(str(a, "created"));
            return byTime != 0 ? byTime : Long.compare(number(b, "id"), number(a, "id"));
        });
        return records;
    }

    /** The user's record of the list with the requested id, null when there is none. */
    private static JsonObject own(Call call, String list) {
        JsonObject record = call.store.find(list, "id", call.str("id"));
        return record != null && str(call.user, "userid").equals(str(record, "userid")) ? record : null;
    }

    /** The requested page (1-based, "size" records) of the records; empty past the end. */
    private static List<JsonObject> page(Call call, List<JsonObject> records) {
        int page;
        int size;
        try {
            page = Integer.parseInt(call.str("page"));
            size = Integer.parseInt(call.str("size"));
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
        int from = Math.max(0, (page - 1) * size);
        return from >= records.size() || size <= 0 ? new ArrayList<>()
                : records.subList(from, Math.min(records.size(), from + size));
    }

    private static String userPoint(Call call) {
        JsonObject team = call.store.find("teams", "teamid", str(call.user, "teamid"));
        return team == null ? "" : str(team, "pointid");
    }

    /** The point a vehicle stands at: its team's. */
    private static String vehiclePoint(Store store, JsonObject vehicle) {
        JsonObject team = store.find("teams", "teamid", str(vehicle, "teamid"));
        return team == null ? "" : str(team, "pointid");
    }

    private static String pointName(Store store, String pointId) {
        JsonObject point = store.find("points", "pointid", pointId);
        return point == null ? null : str(point, "pointname");
    }

    private static String reasonName(Store store, String code) {
        JsonObject reason = store.find("carReasons", "dictcode", code);
        return reason == null ? null : str(reason, "dictname");
    }

    private static String statusName(Store store, String status) {
        JsonElement name = store.object("approvalStatuses").get(status);
        return name == null ? null : name.getAsString();
    }

    /** The place with the given ID among the place types' places, null when none has it. */
    private static JsonObject place(Store store, String id) {
        for (JsonElement type : store.list("placeTypes")) {
            for (JsonElement place : type.getAsJsonObject().getAsJsonArray("place")) {
                if (place.getAsJsonObject().get("ID").getAsString().equals(id)) {
                    return place.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject pick(JsonObject record, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            out.add(key, record.get(key));
        }
        return out;
    }

    private static String str(JsonObject record, String key) {
        JsonElement e = record.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long number(JsonObject record, String key) {
        try {
            return Long.parseLong(str(record, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
