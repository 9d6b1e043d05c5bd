// Stand-in server (the app's backend and Huawei OBS cannot be had here): StubServer, see the class comment below.
package com.eldatia.student.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

/**
 * 替身服务（stand-in）：在本机代替应用后台（Api.APP_DOMAIN，见 Backend）和华为 OBS 存储（见 ObsStorage），
 * 状态在内存中，由 seed.json 初始化。测试调用 start()；单独运行：
 * java -cp target/test-classes:target/classes:$(cat target/cp.txt) com.eldatia.student.server.StubServer [apiPort [obsPort]]
 */
public class StubServer {

    /** Api.APP_DOMAIN 中的路径部分 */
    static final String PREFIX = "/app/webapp/";
    private static HttpServer api;
    private static HttpServer obs;

    /** 在空闲端口上启动（已启动时只重置状态），设置 eldatia.api.url 与 eldatia.obs.endpoint，返回后台端口 */
    public static int start() throws IOException {
        return start(0, 0);
    }

    public static synchronized int start(int apiPort, int obsPort) throws IOException {
        Backend.reset(seed());
        if (api == null) {
            api = HttpServer.create(new InetSocketAddress("127.0.0.1", apiPort), 0);
            api.createContext("/", StubServer::handleApi);
            obs = HttpServer.create(new InetSocketAddress("127.0.0.1", obsPort), 0);
            obs.createContext("/", new ObsStorage(Backend.s(Backend.st, "obsAccessKey")));
            for (HttpServer s : new HttpServer[]{api, obs}) {
                s.setExecutor(Executors.newCachedThreadPool());
                s.start();
            }
        }
        System.setProperty("eldatia.api.url", "http://127.0.0.1:" + api.getAddress().getPort() + PREFIX);
        System.setProperty("eldatia.obs.endpoint", "http://127.0.0.1:" + obs.getAddress().getPort());
        return api.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (api != null) {
            api.stop(0);
            obs.stop(0);
            api = obs = null;
        }
    }

    /** 某手机号最近一次下发、尚未用过的验证码（没有则为 null） */
    public static synchronized String lastCode(String mobile) {
        JsonElement c = Backend.st.getAsJsonObject("codes").get(mobile);
        return c == null ? null : c.getAsString();
    }

    /** 内存中的全部状态（例如把 upgrade 设为新版本信息）；测试在 synchronized (StubServer.class) 中改动它 */
    public static JsonObject state() {
        return Backend.st;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("-Deldatia.api.url=" + System.getProperty("eldatia.api.url"));
        System.out.println("-Deldatia.obs.endpoint=" + System.getProperty("eldatia.obs.endpoint"));
        System.out.println("老师端：" + System.getProperty("eldatia.api.url") + "teacher/{accept,refuse,solve,hangup}?orderId=");
    }

    /** seed.json：类路径上，或系统属性 eldatia.server.seed，或工程目录（当前目录，或 target/test-classes 的上两级）下的源文件 */
    static JsonObject seed() throws IOException {
        String rel = "stubs/server/com/eldatia/student/server/seed.json";
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            File f = new File(System.getProperty("eldatia.server.seed", rel));
            if (!f.exists()) {
                f = new File(new File(StubServer.class.getProtectionDomain().getCodeSource().getLocation().getPath()), "../../" + rel);
            }
            in = new FileInputStream(f);
        }
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    private static void handleApi(HttpExchange ex) throws IOException {
        String type = "application/json;charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath();
            path = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path.substring(1);
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            JsonObject req = body.startsWith("{") ? new JsonParser().parse(body).getAsJsonObject() : new JsonObject();
            String query = ex.getRequestURI().getRawQuery();
            for (String kv : query == null ? new String[0] : query.split("&")) {
                int i = kv.indexOf('=');
                req.addProperty(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
            JsonElement out;
            synchronized (StubServer.class) {
                out = Backend.route(path, req);
            }
            send(ex, out == null ? 404 : 200, type, new Gson().toJson(out == null ? Backend.fail("接口不存在：" + path) : out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, type, new Gson().toJson(Backend.fail("服务器错误：" + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        boolean empty = body.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, empty ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!empty) {
                os.write(body);
            }
        }
    }
}
