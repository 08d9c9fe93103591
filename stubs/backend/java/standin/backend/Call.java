package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Backend stand-in: one request as the app sends it, i.e. the "data" object of the body, the
 * "token" header and the signed-in user that token belongs to (null when there is none).
 */
public class Call {
    public final String path;
    public final JsonObject data;
    public final String token;
    public final JsonObject user;
    public final Store store;
    /** The server's base URL, e.g. for links to files it serves. */
    public final String url;

    Call(String path, JsonObject data, String token, Store store, String url) {
        this.path = path;
        this.url = url;
        this.data = data;
        this.token = token;
        this.store = store;
        this.user = token == null || token.isEmpty() ? null : store.find("users", "token", token);
    }

    /**
     * A data field as text (numbers as they were sent), null when absent or null.
     */
    public String str(String key) {
        JsonElement e = data.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
