package standin.backend;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Backend stand-in: the user endpoints (rescue/app/user/...). Users live in the store's "users"
 * list, their teams in "teams", the status names in "statuses" and the app version in "version".
 */
class UserApi {
    /** The UserInfoBean fields a user record answers with, besides those joined from the team. */
    private static final String[] INFO = {"avatar", "candispatch", "canpickorder", "is_power", "is_xn",
            "position", "position_code", "position_str", "status", "statusname", "teamid", "type", "userid",
            "username"};

    /** {username, password} → {token, userid, username}; a new token replaces the old one. */
    static Reply login(Call call) {
        JsonObject user = call.store.find("users", "username", call.str("username"));
        if (user == null || !user.get("password").getAsString().equals(call.str("password"))) {
            return Reply.fail("用户名或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("token", token);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.add("userid", user.get("userid"));
        data.add("username", user.get("username"));
        return Reply.ok("登录成功", data);
    }

    /** {userid} → the user's UserInfoBean fields, team and point names taken from the team. */
    static Reply info(Call call) {
        JsonObject user = call.store.find("users", "userid", call.str("userid"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        JsonObject data = new JsonObject();
        for (String key : INFO) {
            data.add(key, user.get(key));
        }
        JsonObject team = call.store.find("teams", "teamid", user.get("teamid").getAsString());
        if (team != null) {
            data.add("teamname", team.get("teamname"));
            data.add("pointid", team.get("pointid"));
            data.add("pointname", team.get("pointname"));
        }
        return Reply.ok(data);
    }

    /** {time} → {verno, updatetype, updateinfo, url}, the url pointing at the file this server serves. */
    static Reply appVersion(Call call) {
        JsonObject version = call.store.object("version");
        JsonObject data = new JsonObject();
        data.add("verno", version.get("verno"));
        data.add("updatetype", version.get("updatetype"));
        data.add("updateinfo", version.get("updateinfo"));
        data.addProperty("url", call.url + "files/" + version.get("file").getAsString());
        return Reply.ok(data);
    }

    /** {userid} → the newest version, for the user that asks (old plain endpoint of About). */
    static Reply checkAppVersion(Call call) {
        if (call.store.find("users", "userid", call.str("userid")) == null) {
            return Reply.fail("用户不存在");
        }
        JsonObject data = new JsonObject();
        data.add("verno", call.store.object("version").get("verno"));
        return Reply.ok(data);
    }

    /** {status, userid} → stores the status and its name; data is the message the app shows. */
    static Reply upStatus(Call call) {
        JsonObject user = call.store.find("users", "userid", call.str("userid"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        String status = call.str("status");
        JsonObject names = call.store.object("statuses");
        if (status == null || !names.has(status)) {
            return Reply.fail("状态不正确");
        }
        user.addProperty("status", status);
        user.add("statusname", names.get(status));
        return Reply.ok("状态已切换为" + names.get(status).getAsString());
    }

    /** {time} → forgets the signed-in user's token; data is the message. */
    static Reply logout(Call call) {
        call.user.remove("token");
        return Reply.ok(call.user.get("username").getAsString() + "已退出登录");
    }

    /** {newpassword, oldpassword, userid} → checks the old password and stores the new one. */
    static Reply upPassword(Call call) {
        JsonObject user = call.store.find("users", "userid", call.str("userid"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        String newPassword = call.str("newpassword");
        if (!user.get("password").getAsString().equals(call.str("oldpassword"))) {
            return Reply.fail("原密码错误");
        }
        if (newPassword == null || newPassword.isEmpty()) {
            return Reply.fail("新密码不能为空");
        }
        user.addProperty("password", newPassword);
        return Reply.ok("密码修改成功", user.get("userid"));
    }
}
