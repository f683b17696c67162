// Stand-in backend (stubserver): the HTTP server standing in for the app's backend (JDK HttpServer, Gson);
// routes requests to the area classes and wraps replies in {"code","message","data"}; serves stored files.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    private static final Map<String, Handler> routes = new HashMap<>();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer server;
    private static ExecutorService pool;

    public static void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) and returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        port = server.getAddress().getPort();
        Store.load(System.getProperty("stub.seed", "stubs/server/seed.json"), "http://127.0.0.1:" + port + "/");
        routes.clear();
        UserApi.register();
        ImApi.register();
        FriendApi.register();
        GroupApi.register();
        HouseApi.register();
        CommitteeApi.register();
        HallApi.register();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", StubServer::serve);
        server.start();
        return port;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            Req req = Req.parse(ex);
            byte[] out;
            String type = "application/json;charset=utf-8";
            int status = 200;
            synchronized (Store.LOCK) {
                req.user = req.token == null ? null : Store.userByToken(req.token);
                if (req.path.startsWith("files/")) {
                    String name = req.path.substring("files/".length());
                    out = Store.files.get(name);
                    if (out == null) {
                        out = new byte[0];
                        status = 404;
                    }
                    type = URLConnection.guessContentTypeFromName(name);
                    if (type == null) type = "application/octet-stream";
                } else {
                    out = GSON.toJson(answer(req)).getBytes(StandardCharsets.UTF_8);
                }
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out);
                }
            }
        } finally {
            ex.close();
        }
    }

    private static Map<String, Object> answer(Req req) {
        Map<String, Object> env = new LinkedHashMap<>();
        try {
            Handler h = routes.get(req.path);
            if (h == null) throw new Fail(404, "接口不存在: " + req.path);
            Object data = h.handle(req);
            env.put("code", 0);
            env.put("message", "success");
            env.put("data", data);
        } catch (Fail f) {
            env.put("code", f.code);
            env.put("message", f.getMessage());
            env.put("data", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            env.put("code", 500);
            env.put("message", "服务器错误: " + e);
            env.put("data", "服务器错误: " + e);
        }
        return env;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "18080"));
        port = start(port);
        System.out.println("Stand-in server: http://127.0.0.1:" + port + "/");
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            stop();
        }
    }
}
