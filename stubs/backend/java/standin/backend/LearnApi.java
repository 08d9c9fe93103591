/*
 * Registers ten endpoint handlers on the server by path and answers each one from the store's JSON
 * collections. The list calls keep the records matching a type or user, copy selected fields and
 * sort them newest first by their time strings; the news and training lists then cut out one page.
 * The detail calls look up a record by id, and the save and upload calls add new records. Uploaded
 * bytes are kept base64-encoded in "uploads" and returned as files/ links under the call's base
 * url.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Backend stand-in: the endpoints of notices, training, cases, feedback, address book.
 * Notices and learning items are the store's "news" records (type "1" notice, "0" learning), their
 * attachments named in "files" and served by GET files/<name>; training records are "cultivates",
 * the users' feedback "feedbacks", the teams' phone lists "contacts". Photos the app uploads are kept
 * in "uploads" and answered as files/<name> links.
 */
class LearnApi {

    static void routes(BackendServer server) {
        server.on("News/getList", LearnApi::newsList);
        server.on("News/getDetail", LearnApi::newsDetail);
        server.on("Cultivate/getList", LearnApi::cultivateList);
        server.on("Cultivate/getDetail", LearnApi::cultivateDetail);
        server.on("Cultivate/onSave", LearnApi::cultivateSave);
        server.on("Common/uploadPic", LearnApi::uploadPic);
        server.on("rescue/app/user/file", LearnApi::userFile);
        server.on("rescue/app/user/feed/back/List", LearnApi::feedbackList);
        server.on("rescue/app/user/add/feed/back", LearnApi::feedbackAdd);
        server.on("More/getContact", LearnApi::contacts);
    }

    /** {userid, type, page, size} → one page of the notices ("1") or learning items ("0"), newest first. */
    static Reply newsList(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.list("news")) {
            JsonObject news = e.getAsJsonObject();
            if (news.get("type").getAsString().equals(call.str("type"))) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "title", "intime", "publisher", "readcount"}) {
                    row.add(key, news.get(key));
                }
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> row.get("intime").getAsString()).reversed());
        return Reply.ok(page(call, rows));
    }

    /** {userid, id} → title, time, text and attachments of one item; each reading counts once. */
    static Reply newsDetail(Call call) {
        JsonObject news = call.store.find("news", "id", call.str("id"));
        if (news == null) {
            return Reply.fail("资讯不存在");
        }
        news.addProperty("readcount", String.valueOf(Integer.parseInt(news.get("readcount").getAsString()) + 1));
        JsonObject data = new JsonObject();
        data.add("title", news.get("title"));
        data.add("intime", news.get("intime"));
        data.add("content", news.get("content"));
        JsonArray files = new JsonArray();
        for (JsonElement e : news.getAsJsonArray("files")) {
            JsonObject file = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("filetype", file.get("filetype"));
            row.add("name", file.get("name"));
            row.addProperty("url", call.url + "files/" + file.get("file").getAsString());
            files.add(row);
        }
        data.add("file", files);
        return Reply.ok(data);
    }

    /** {userid, page, size} → one page of the training records the user uploaded, newest first. */
    static Reply cultivateList(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.list("cultivates")) {
            JsonObject record = e.getAsJsonObject();
            if (record.get("uploadempID").getAsString().equals(call.str("userid"))) {
                JsonObject row = new JsonObject();
                row.add("ID", record.get("id"));
                row.add("title", record.get("title"));
                row.add("created", record.get("created"));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> row.get("created").getAsString()).reversed());
        return Reply.ok(page(call, rows));
    }

    /** {userid, id} → one training record with its photo links. */
    static Reply cultivateDetail(Call call) {
        JsonObject record = call.store.find("cultivates", "id", call.str("id"));
        if (record == null) {
            return Reply.fail("培训记录不存在");
        }
        JsonObject data = new JsonObject();
        data.add("ID", record.get("id"));
        for (String key : new String[]{"title", "content", "created", "uploadtime", "duration", "uploadempID", "uploadempName"}) {
            data.add(key, record.get(key));
        }
        data.addProperty("fileurls", links(call, record));
        return Reply.ok(data);
    }

    /** {userid, username, uploadtime, title, content, fileurls, duration} → stores the record; status "OK". */
    static Reply cultivateSave(Call call) {
        if (empty(call.str("title")) || empty(call.str("content")) || empty(call.str("uploadtime"))) {
            return Reply.fail("培训时间、标题和内容不能为空");
        }
        JsonObject record = new JsonObject();
        record.addProperty("uploadempID", call.str("userid"));
        record.addProperty("uploadempName", call.str("username"));
        for (String key : new String[]{"title", "content", "uploadtime", "duration", "fileurls"}) {
            record.addProperty(key, call.str(key) == null ? "" : call.str(key));
        }
        record.addProperty("created", now());
        call.store.add("cultivates", record);
        return Reply.code("OK", "成功", "上传成功");
    }

    /** {userid, type, base64} → the photos (base64, comma-joined) kept as uploads; data is their links. */
    static Reply uploadPic(Call call) {
        String base64 = call.str("base64");
        if (empty(base64)) {
            return Reply.fail("图片为空");
        }
        JsonArray urls = new JsonArray();
        for (String photo : base64.split(",")) {
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(photo);
            } catch (IllegalArgumentException e) {
                return Reply.fail("图片格式错误");
            }
            urls.add(keep(call, bytes, ".jpg", call.str("type")));
        }
        return Reply.ok(urls);
    }

    /** Multipart {fileType, multipartFiles[]} → the files kept as uploads; data is their links, comma-joined. */
    static Reply userFile(Call call) {
        JsonArray parts = call.data.has("multipartFiles") ? call.data.getAsJsonArray("multipartFiles") : new JsonArray();
        if (parts.size() == 0) {
            return Reply.fail("文件为空");
        }
        StringBuilder urls = new StringBuilder();
        for (JsonElement e : parts) {
            JsonObject part = e.getAsJsonObject();
            String filename = part.get("filename").getAsString();
            String ext = filename.contains(".") ? filename.substring(filename.lastIndexOf('.')) : "";
            byte[] bytes = Base64.getDecoder().decode(part.get("base64").getAsString());
            urls.append(urls.length() == 0 ? "" : ",").append(keep(call, bytes, ext, call.str("fileType")));
        }
        return Reply.ok(urls.toString());
    }

    /** {userid} → the user's feedback, newest first: created, content, issolve (1 solved), imageurls. */
    static Reply feedbackList(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.list("feedbacks")) {
            JsonObject feedback = e.getAsJsonObject();
            if (feedback.get("userid").getAsString().equals(call.str("userid"))) {
                JsonObject row = new JsonObject();
                row.add("created", feedback.get("created"));
                row.add("content", feedback.get("content"));
                row.add("issolve", feedback.get("issolve"));
                row.addProperty("imageurls", links(call, feedback));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> row.get("created").getAsString()).reversed());
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        return Reply.ok(data);
    }

    /** {content, imageurls} → stored as the signed-in user's unsolved feedback. */
    static Reply feedbackAdd(Call call) {
        if (empty(call.str("content"))) {
            return Reply.fail("反馈内容不能为空");
        }
        JsonObject feedback = new JsonObject();
        feedback.add("userid", call.user.get("userid"));
        feedback.addProperty("created", now());
        feedback.addProperty("content", call.str("content"));
        feedback.addProperty("issolve", 0);
        feedback.addProperty("imageurls", call.str("imageurls") == null ? "" : call.str("imageurls"));
        call.store.add("feedbacks", feedback);
        return Reply.ok("提交成功", feedback.get("id"));
    }

    /** {userid} → every team with its members' names and phone numbers, the user's own team first. */
    static Reply contacts(Call call) {
        JsonObject user = call.store.find("users", "userid", call.str("userid"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        String own = user.get("teamid").getAsString();
        List<JsonObject> teams = new ArrayList<>();
        for (JsonElement e : call.store.list("teams")) {
            JsonObject team = e.getAsJsonObject();
            JsonArray members = new JsonArray();
            for (JsonElement c : call.store.list("contacts")) {
                JsonObject contact = c.getAsJsonObject();
                if (contact.get("teamid").getAsString().equals(team.get("teamid").getAsString())) {
                    JsonObject member = new JsonObject();
                    member.add("EmplName", contact.get("EmplName"));
                    member.add("Mobile", contact.get("Mobile"));
                    members.add(member);
                }
            }
            JsonObject row = new JsonObject();
            row.add("teamid", team.get("teamid"));
            row.add("teamname", team.get("teamname"));
            row.add("members", members);
            teams.add(team.get("teamid").getAsString().equals(own) ? 0 : teams.size(), row);
        }
        JsonArray data = new JsonArray();
        teams.forEach(data::add);
        return Reply.ok(data);
    }

    /** The rows of the requested page (page from 1, size 10 when not sent). */
    private static JsonArray page(Call call, List<JsonObject> rows) {
        int page = Math.max(1, Integer.parseInt(call.str("page") == null ? "1" : call.str("page")));
        int size = Integer.parseInt(call.str("size") == null ? "10" : call.str("size"));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            data.add(rows.get(i));
        }
        return data;
    }

    /** A record's photos, comma-joined: the links it was sent with, or the seed's served files. */
    private static String links(Call call, JsonObject record) {
        if (record.has("files")) {
            List<String> urls = new ArrayList<>();
            for (JsonElement name : record.getAsJsonArray("files")) {
                urls.add(call.url + "files/" + name.getAsString());
            }
            return String.join(",", urls);
        }
        JsonElement urls = record.has("fileurls") ? record.get("fileurls") : record.get("imageurls");
        return urls == null || urls.isJsonNull() ? "" : urls.getAsString();
    }

    /** Keeps an uploaded file in "uploads" and returns its link. */
    private static String keep(Call call, byte[] bytes, String ext, String type) {
        JsonObject upload = new JsonObject();
        upload.addProperty("userid", call.user.get("userid").getAsString());
        upload.addProperty("type", type);
        upload.addProperty("size", bytes.length);
        upload.addProperty("data", Base64.getEncoder().encodeToString(bytes));
        call.store.add("uploads", upload);
        String name = "upload-" + upload.get("id").getAsString() + ext;
        upload.addProperty("name", name);
        return call.url + "files/" + name;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
