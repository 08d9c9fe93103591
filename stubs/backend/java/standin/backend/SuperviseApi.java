package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static standin.backend.RescueApi.empty;
import static standin.backend.RescueApi.split;

/**
 * Backend stand-in: the endpoints of site supervision and rating. A supervision task
 * ("supervisions") belongs to its supervisor (userid) and names the rescue it watches, the rescue's
 * crew that is rated (crewids, crewnames), the score items that apply (items: ids of "scoreitems",
 * type "0" scores the task, "1" each crew member) and the rescue vehicles with their tracks
 * (dispatchlist; a track's photos are files the server serves). Its progress comes from the steps
 * the app's outbox sends to More/acceptTask (kept in "accepttasks"): 116010 accepted with a car and
 * teammates (status "1"), 116020 arrived (status "3"). A saved rating goes to "teamscores"; list
 * type "0" holds the user's tasks not yet rated, any other type the rated ones.
 */
class SuperviseApi {
    private static final String ACCEPT = "116010";
    private static final String ARRIVE = "116020";

    static void routes(BackendServer server) {
        server.on("More/getScoreList", SuperviseApi::scoreList);
        server.on("More/getScoreDetail", SuperviseApi::scoreDetail);
        server.on("More/saveTeamScore", SuperviseApi::saveTeamScore);
        server.on("rescue/app/rescueList/get/duty/user/v1", SuperviseApi::dutyUsers);
    }

    /** {userid, type} → the user's tasks (ScoreListInfo), newest first: type "0" unrated, else rated. */
    static Reply scoreList(Call call) {
        String type = call.str("type");
        if (empty(type)) {
            return Reply.fail("列表类型不正确");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.list("supervisions")) {
            JsonObject task = e.getAsJsonObject();
            if (!mine(call, task) || "0".equals(type) == (score(call, str(task, "superviseid")) != null)) {
                continue;
            }
            JsonObject state = state(call, task);
            JsonObject row = pick(task, "superviseid", "rescueno", "typename", "accepttime", "plate", "place",
                    "berescuedvehowner", "berescuedvehicleplate");
            row.addProperty("statuscode", str(state, "statuscode"));
            row.addProperty("statusname", str(state, "statusname"));
            row.addProperty("dispatchmembernames", str(task, "crewnames"));
            row.addProperty("carownphone", str(task, "callhelpphone"));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject row) -> str(row, "accepttime")).reversed());
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        return Reply.ok(data);
    }

    /** {userid, superviseid} → the task (SiteSupervisionDetailBean), with its scores once rated. */
    static Reply scoreDetail(Call call) {
        JsonObject task = own(call);
        if (task == null) {
            return Reply.fail("监管任务不存在");
        }
        JsonObject state = state(call, task);
        JsonObject data = pick(task, "superviseid", "rescueid", "rescueno", "accepttime", "alarmtime",
                "sourcename", "typename", "place", "remark", "berescuedvehicleplate", "cartype", "callhelpname",
                "callhelpphone", "projectnames");
        for (String key : Arrays.asList("dispatchvehicleid", "dispatchvehicleplate", "dispatchmemberid",
                "dispatchmembername", "arrivetime")) {
            data.addProperty(key, str(state, key));
        }
        data.addProperty("dispatchmembernames", str(task, "crewnames"));
        JsonObject members = new JsonObject();
        members.addProperty("dispatchmemberids", str(task, "crewids"));
        members.addProperty("dispatchmembernames", str(task, "crewnames"));
        data.add("members", members);
        JsonObject teams = new JsonObject();
        teams.addProperty("teamids", str(task, "crewids"));
        teams.addProperty("teamnames", str(task, "crewnames"));
        data.add("teams", teams);
        JsonArray items = new JsonArray();
        for (JsonObject item : items(call, task)) {
            items.add(pick(item, "ID", "itemname", "type", "maxsorce", "Intervalscore"));
        }
        data.add("scoreitems", items);
        data.add("dispatchlist", vehicles(call, task));
        JsonObject score = score(call, str(task, "superviseid"));
        data.addProperty("taskscore", score == null ? "0" : String.valueOf(sum(str(score, "rescue_scores"))));
        data.add("rescuescore", score == null ? new JsonArray()
                : scored(call, str(score, "rescue_ids"), str(score, "rescue_scores")));
        JsonArray teamscore = new JsonArray();
        if (score != null) {
            List<String> names = split(str(task, "crewnames"));
            for (JsonElement e : JsonParser.parseString(str(score, "team")).getAsJsonArray()) {
                JsonObject person = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("teamid", str(person, "teamid"));
                row.addProperty("teamname", names.get(split(str(task, "crewids")).indexOf(str(person, "teamid"))));
                row.addProperty("score", String.valueOf(sum(str(person, "scores"))));
                row.add("scoreitem", scored(call, str(person, "ids"), str(person, "scores")));
                teamscore.add(row);
            }
            data.addProperty("appraise", str(score, "appraise"));
            data.add("imageurls", score.get("imageurls"));
        }
        data.add("teamscore", teamscore);
        return Reply.ok(data);
    }

    /**
     * {userid, superviseid, rescue_ids, rescue_scores, team, appraise, imageurls} → the rating kept:
     * every task item and every crew member's items scored within their range, and an appraisal.
     */
    static Reply saveTeamScore(Call call) {
        JsonObject task = own(call);
        if (task == null) {
            return Reply.fail("监管任务不存在");
        }
        if (score(call, str(task, "superviseid")) != null) {
            return Reply.fail("该任务已评分");
        }
        if (!scoresItems(call, task, "0", call.str("rescue_ids"), call.str("rescue_scores"))) {
            return Reply.fail("任务评分不完整");
        }
        List<String> crew = split(str(task, "crewids"));
        List<String> rated = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(call.str("team")).getAsJsonArray()) {
                JsonObject person = e.getAsJsonObject();
                if (!crew.contains(str(person, "teamid")) || rated.contains(str(person, "teamid"))
                        || !scoresItems(call, task, "1", str(person, "ids"), str(person, "scores"))) {
                    return Reply.fail("人员评分不完整");
                }
                rated.add(str(person, "teamid"));
            }
        } catch (RuntimeException notAList) {
            return Reply.fail("人员评分不完整");
        }
        if (rated.size() != crew.size()) {
            return Reply.fail("人员评分不完整");
        }
        if (empty(call.str("appraise"))) {
            return Reply.fail("请填写综合评价");
        }
        JsonObject score = new JsonObject();
        score.addProperty("superviseid", str(task, "superviseid"));
        score.addProperty("userid", str(call.user, "userid"));
        for (String key : Arrays.asList("rescue_ids", "rescue_scores", "team", "appraise", "imageurls")) {
            score.addProperty(key, call.str(key));
        }
        score.addProperty("created", now());
        call.store.add("teamscores", score);
        return Reply.code("OK", "评分已提交", "评分已提交");
    }

    /**
     * {id: teamid} → every team's duty roster of today (DutyUserV1Bean), that team first: its duty
     * groups ("dutygroups", shared with the work pool) with their members, leaving out deleted ones.
     */
    static Reply dutyUsers(Call call) {
        if (call.store.find("teams", "teamid", call.str("id")) == null) {
            return Reply.fail("救援队不存在");
        }
        List<JsonObject> teams = new ArrayList<>();
        for (JsonElement e : call.store.list("teams")) {
            JsonObject team = e.getAsJsonObject();
            JsonArray lists = new JsonArray();
            for (JsonElement g : call.store.list("dutygroups")) {
                JsonObject group = g.getAsJsonObject();
                if (str(group, "teamid").equals(str(team, "teamid"))) {
                    JsonObject list = dutyGroup(call, group);
                    if (list != null) {
                        lists.add(list);
                    }
                }
            }
            if (lists.size() > 0) {
                JsonObject roster = new JsonObject();
                roster.addProperty("group_id", str(team, "teamid"));
                roster.addProperty("groupTime", now().substring(0, 10));
                roster.add("groupLists", lists);
                JsonArray groups = new JsonArray();
                groups.add(roster);
                JsonObject row = pick(team, "teamid", "teamname");
                row.add("groups", groups);
                teams.add(row);
            }
        }
        teams.sort(Comparator.comparing((JsonObject team) -> !str(team, "teamid").equals(call.str("id"))));
        JsonArray data = new JsonArray();
        teams.forEach(data::add);
        return Reply.ok(data);
    }

    // ---- helpers ----

    /** A duty group {groupName, userIds, userNames} of its members still on the books; null when none is. */
    private static JsonObject dutyGroup(Call call, JsonObject group) {
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (JsonElement id : group.getAsJsonArray("userids")) {
            JsonObject user = call.store.find("users", "userid", id.getAsString());
            if (user != null && !"106030".equals(str(user, "status"))) {
                ids.add(str(user, "userid"));
                names.add(str(user, "username"));
            }
        }
        if (ids.isEmpty()) {
            return null;
        }
        JsonObject list = new JsonObject();
        list.addProperty("groupName", str(group, "groupname"));
        list.addProperty("userIds", String.join(",", ids));
        list.addProperty("userNames", String.join(",", names));
        return list;
    }

    /**
     * The task's progress: what the seed says, then each step the outbox sent in turn (accepting
     * sets the car and teammates, arriving the arrival time), and the status that follows.
     */
    private static JsonObject state(Call call, JsonObject task) {
        JsonObject state = pick(task, "dispatchvehicleid", "dispatchvehicleplate", "dispatchmemberid",
                "dispatchmembername", "arrivetime");
        for (JsonElement e : call.store.list("accepttasks")) {
            JsonObject step = e.getAsJsonObject();
            if (!str(step, "superviseid").equals(str(task, "superviseid"))) {
                continue;
            }
            if (ACCEPT.equals(str(step, "code"))) {
                for (String key : Arrays.asList("dispatchvehicleid", "dispatchvehicleplate", "dispatchmemberid",
                        "dispatchmembername")) {
                    state.addProperty(key, str(step, key));
                }
            } else if (ARRIVE.equals(str(step, "code"))) {
                state.addProperty("arrivetime", str(step, "time"));
            }
        }
        boolean arrived = !str(state, "arrivetime").isEmpty();
        boolean accepted = !str(state, "dispatchmemberid").isEmpty();
        state.addProperty("statuscode", arrived ? "3" : accepted ? "1" : "0");
        state.addProperty("statusname", arrived ? "已到达" : accepted ? "进行中" : "新任务");
        return state;
    }

    /** Whether ids and scores pair up, one for each of the task's items of the type, within range. */
    private static boolean scoresItems(Call call, JsonObject task, String type, String ids, String scores) {
        List<String> wanted = new ArrayList<>();
        for (JsonObject item : items(call, task)) {
            if (type.equals(str(item, "type"))) {
                wanted.add(str(item, "ID"));
            }
        }
        List<String> given = split(ids);
        List<String> values = split(scores);
        if (given.size() != values.size() || given.size() != wanted.size() || !given.containsAll(wanted)) {
            return false;
        }
        for (int i = 0; i < given.size(); i++) {
            int value;
            try {
                value = Integer.parseInt(values.get(i));
            } catch (NumberFormatException e) {
                return false;
            }
            int max = Integer.parseInt(str(call.store.find("scoreitems", "ID", given.get(i)), "maxsorce"));
            if (value <= 0 || value > max) {
                return false;
            }
        }
        return true;
    }

    /** The scored items {maxsorce, supitemsocre, abbr} of paired ids and scores. */
    private static JsonArray scored(Call call, String ids, String scores) {
        JsonArray rows = new JsonArray();
        List<String> values = split(scores);
        List<String> given = split(ids);
        for (int i = 0; i < given.size(); i++) {
            JsonObject item = call.store.find("scoreitems", "ID", given.get(i));
            JsonObject row = pick(item, "maxsorce", "abbr");
            row.addProperty("supitemsocre", values.get(i));
            rows.add(row);
        }
        return rows;
    }

    /** The rescue vehicles (ScoreVehicleBean), each track's photos as links to the served files. */
    private static JsonArray vehicles(Call call, JsonObject task) {
        JsonArray vehicles = new JsonArray();
        if (!task.has("dispatchlist")) {
            return vehicles;
        }
        for (JsonElement e : task.getAsJsonArray("dispatchlist")) {
            JsonArray track = new JsonArray();
            for (JsonElement t : e.getAsJsonObject().getAsJsonArray("track")) {
                JsonObject row = pick(t.getAsJsonObject(), "trackname", "uploadtime", "remark");
                List<String> links = new ArrayList<>();
                for (String photo : split(str(t.getAsJsonObject(), "photos"))) {
                    links.add(call.url + "files/" + photo);
                }
                row.addProperty("photourls", String.join(",", links));
                track.add(row);
            }
            JsonObject vehicle = pick(e.getAsJsonObject(), "vehiclename");
            vehicle.add("track", track);
            vehicles.add(vehicle);
        }
        return vehicles;
    }

    private static List<JsonObject> items(Call call, JsonObject task) {
        List<JsonObject> items = new ArrayList<>();
        for (String id : split(str(task, "items"))) {
            JsonObject item = call.store.find("scoreitems", "ID", id);
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    private static JsonObject score(Call call, String superviseid) {
        return call.store.find("teamscores", "superviseid", superviseid);
    }

    private static boolean mine(Call call, JsonObject task) {
        return str(task, "userid").equals(str(call.user, "userid"));
    }

    /** The requested task when it is the user's, else null. */
    private static JsonObject own(Call call) {
        JsonObject task = call.store.find("supervisions", "superviseid", call.str("superviseid"));
        return task != null && mine(call, task) ? task : null;
    }

    private static int sum(String scores) {
        int total = 0;
        for (String s : split(scores)) {
            total += Integer.parseInt(s);
        }
        return total;
    }

    private static JsonObject pick(JsonObject record, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            if (record.has(key)) {
                out.add(key, record.get(key));
            }
        }
        return out;
    }

    private static String str(JsonObject record, String key) {
        JsonElement e = record == null ? null : record.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
