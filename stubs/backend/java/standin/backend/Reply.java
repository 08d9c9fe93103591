package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

/**
 * Backend stand-in: an answer {status, msg, data}; the router encodes it for the path.
 */
public class Reply {
    public final boolean status;
    public final String msg;
    public final JsonElement data;
    /** The status an old (plain) endpoint answers as a word instead of "true"/"false", e.g. "OK"; else null. */
    public String code;
    /** What an old (plain) endpoint echoes as "post" (the request's data, which the app reads back); else null. */
    public JsonElement post;

    private Reply(boolean status, String msg, JsonElement data) {
        this.status = status;
        this.msg = msg;
        this.data = data;
    }

    /**
     * data may be a JsonElement or any object Gson can write.
     */
    public static Reply ok(String msg, Object data) {
        JsonElement json = data instanceof JsonElement ? (JsonElement) data : Store.GSON.toJsonTree(data);
        return new Reply(true, msg, json);
    }

    public static Reply ok(Object data) {
        return ok("成功", data);
    }

    /**
     * An answer of an old endpoint whose status is a word, e.g. "OK" or "ERROR" (the app compares it itself).
     */
    public static Reply code(String code, String msg, Object data) {
        Reply reply = ok(msg, data);
        reply.code = code;
        return reply;
    }

    public static Reply fail(String msg) {
        return new Reply(false, msg, JsonNull.INSTANCE);
    }
}
