package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in: the endpoints of live video. Live tasks are the store's "lives" records (by
 * "ID", for one team), their state in "livestatus", named by the "livestatuses" object:
 * 0 waiting for the push, 1 live, 2 paused, 3 ended. Start, pause and stop answer status "OK",
 * or "ERROR" with the reason as data when the task's state does not allow the step.
 */
class LiveApi {
    private static final String WAITING = "0";
    private static final String LIVE = "1";
    private static final String PAUSED = "2";
    private static final String ENDED = "3";

    static void routes(BackendServer server) {
        server.on("Live/getList", LiveApi::list);
        server.on("Live/openLive", LiveApi::open);
        server.on("Live/stopLive", LiveApi::pause);
        server.on("Live/closeLive", LiveApi::close);
    }

    /** {userid} → the live tasks of the user's team, newest first, with their state and push url. */
    static Reply list(Call call) {
        JsonObject user = call.store.find("users", "userid", call.str("userid"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        String host = URI.create(call.url).getHost();
        JsonObject names = call.store.object("livestatuses");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.list("lives")) {
            JsonObject live = e.getAsJsonObject();
            if (!live.get("teamid").getAsString().equals(user.get("teamid").getAsString())) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"ID", "title", "remark", "created", "rescueno", "livestatus"}) {
                row.add(key, live.get(key));
            }
            row.add("livestatusname", names.get(live.get("livestatus").getAsString()));
            row.addProperty("playurl", "rtmp://" + host + "/live/" + live.get("ID").getAsString());
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject row) -> row.get("created").getAsString()).reversed());
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        return Reply.ok(data);
    }

    /** {userid, username, id} → the task goes live; a waiting or paused one only. */
    static Reply open(Call call) {
        return step(call, LIVE, "直播已开始", WAITING, PAUSED);
    }

    /** {userid, username, id} → a live task is paused (the push stops, the task can go live again). */
    static Reply pause(Call call) {
        return step(call, PAUSED, "直播已暂停", LIVE);
    }

    /** {userid, username, id} → a live or paused task ends for good. */
    static Reply close(Call call) {
        return step(call, ENDED, "直播已结束", LIVE, PAUSED);
    }

    /** Moves the user's team's task to state `to` when it is in one of `from`, noting who did it. */
    private static Reply step(Call call, String to, String done, String... from) {
        JsonObject user = call.store.find("users", "userid", call.str("userid"));
        JsonObject live = call.store.find("lives", "ID", call.str("id"));
        if (user == null || live == null
                || !live.get("teamid").getAsString().equals(user.get("teamid").getAsString())) {
            return Reply.code("ERROR", "直播任务不存在", "直播任务不存在");
        }
        String state = live.get("livestatus").getAsString();
        for (String allowed : from) {
            if (allowed.equals(state)) {
                live.addProperty("livestatus", to);
                live.addProperty("operator", call.str("username"));
                return Reply.code("OK", done, done);
            }
        }
        String why = "直播" + call.store.object("livestatuses").get(state).getAsString() + "，无法操作";
        return Reply.code("ERROR", why, why);
    }
}
