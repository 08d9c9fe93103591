package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's backend: a small HTTP server on 127.0.0.1 speaking the app's wire format
 * and answering from its Store. Requests are POSTs whose body is {"data":{...},"sign","timestamp"}
 * (read whatever the Content-Type, sign not checked) with the signed-in user's token in header
 * "token". Paths starting with "rescue/" answer {"data":"<Base64 of DES/ECB/PKCS5 of the UTF-8
 * JSON {status,msg,data}>"}, the older ones the plain JSON with status "true"/"false". GET
 * files/<name> serves a file from the "files" folder next to the seed.
 * To add an endpoint: write a static method `Reply name(Call call)` in the area's class and add one
 * line to that class's routes(server): server.on(path, ...) when it needs a signed-in user,
 * server.open(path, ...) when not. Each area's seed data may sit in its own seed-<area>.json.
 */
public class BackendServer {
    /** The app's DES key (CipherTextUtil.KEY). */
    private static final byte[] KEY = "jxrescue".getBytes(StandardCharsets.US_ASCII);

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Boolean> needsUser = new HashMap<>();
    private final Store store;
    private final File files;
    private HttpServer server;

    private BackendServer(File seed) throws IOException {
        store = new Store(seed);
        files = new File(seed.getAbsoluteFile().getParentFile(), "files");
        routes();
    }

    private void routes() {
        open("rescue/app/user/login", UserApi::login);
        open("rescue/app/user/app/no/info", UserApi::appVersion);
        on("rescue/app/user/info", UserApi::info);
        on("rescue/app/user/upStatus", UserApi::upStatus);
        on("rescue/app/user/logout", UserApi::logout);
        on("rescue/app/user/upPassword", UserApi::upPassword);
        on("rescue/app/workbench/get/rescue/node", WorkbenchApi::rescueNode);
        on("rescue/app/workbench/add/vehicle/loc", WorkbenchApi::addVehicleLoc);
        on("rescue/app/capital/get/price/item", CapitalApi::priceItem);
        on("v2/User/checkAppVersion", UserApi::checkAppVersion);
        RescueApi.routes(this);
        PoolApi.routes(this);
        FeeApi.routes(this);
        ReportApi.routes(this);
        SuperviseApi.routes(this);
        LearnApi.routes(this);
        LiveApi.routes(this);
        PrintApi.routes(this);
    }

    /** An endpoint that answers only a signed-in user (a known token). */
    void on(String path, Handler handler) {
        handlers.put(path, handler);
        needsUser.put(path, true);
    }

    /** An endpoint that answers without a token. */
    void open(String path, Handler handler) {
        handlers.put(path, handler);
        needsUser.put(path, false);
    }

    public static BackendServer start(int port, File seed) throws IOException {
        BackendServer backend = new BackendServer(seed);
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.server.createContext("/", backend::serve);
        backend.server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public Store store() {
        return store;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File seed = new File(args.length > 1 ? args[1] : "stubs/backend/seed.json");
        System.out.println(start(port, seed).url());
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            Handler handler = handlers.get(path);
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("files/")) {
                sendFile(exchange, path.substring("files/".length()));
            } else if (handler == null || !"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 404, "text/plain", "not found: " + path);
            } else {
                JsonObject data = Multipart.is(exchange) ? Multipart.read(exchange) : readData(exchange.getRequestBody());
                if (data == null) {
                    send(exchange, 400, "text/plain", "body is not the app's JSON");
                    return;
                }
                String answer;
                synchronized (store) {
                    Call call = new Call(path, data, exchange.getRequestHeaders().getFirst("token"), store, url());
                    answer = encode(path, needsUser.get(path) && call.user == null
                            ? Reply.fail("登录已失效，请重新登录") : handler.handle(call));
                }
                send(exchange, 200, "application/json; charset=utf-8", answer);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    /**
     * The "data" object of the body; {} for an empty body or data; null when the body is no JSON
     * object.
     */
    private static JsonObject readData(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        String body = new String(bytes.toByteArray(), StandardCharsets.UTF_8).trim();
        if (body.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(body);
            if (!element.isJsonObject()) {
                return null;
            }
            JsonElement data = element.getAsJsonObject().get("data");
            // A body without "data" is the outbox's flat form {field..., sign}: its fields are the data.
            return data == null ? element.getAsJsonObject() : data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static String encode(String path, Reply reply) throws Exception {
        JsonObject out = new JsonObject();
        // rescue/app/user/file (multipart upload) answers plain JSON: the app reads it as BaseBean.
        if (path.startsWith("rescue/") && !path.equals("rescue/app/user/file")) {
            out.addProperty("status", reply.status);
            out.addProperty("msg", reply.msg);
            out.add("data", reply.data);
            JsonObject wrapped = new JsonObject();
            wrapped.addProperty("data", encrypt(Store.GSON.toJson(out)));
            return Store.GSON.toJson(wrapped);
        }
        out.addProperty("status", reply.code != null ? reply.code : String.valueOf(reply.status));
        out.addProperty("msg", reply.msg);
        out.add("data", reply.data);
        if (reply.post != null) {
            out.add("post", reply.post);
        }
        return Store.GSON.toJson(out);
    }

    static String encrypt(String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "DES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    private void sendFile(HttpExchange exchange, String name) throws IOException {
        File file = new File(files, name);
        JsonObject upload = store.find("uploads", "name", name); // a file the app uploaded
        if (upload == null && (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".") || !file.isFile())) {
            send(exchange, 404, "text/plain", "no file: " + name);
            return;
        }
        byte[] bytes = upload != null ? Base64.getDecoder().decode(upload.get("data").getAsString())
                : Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
