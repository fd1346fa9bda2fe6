// Stand-in for the app's API server (and the SDK and welfare hosts), which can't be had: a plain HTTP
// server on the loopback address (the JDK's com.sun.net.httpserver) that answers from a folder of
// files that a test or the person running it provides, and records what each request sent.
//
// Point the app at it with the settings, e.g. -Dapp.api.base=http://127.0.0.1:PORT/appapi/ (the
// welfare and certificate hosts follow that setting) and -Dapp.sdk.api=http://127.0.0.1:PORT.
//
// A request path (without its query) maps to a file of the folder:
// - a leading "/appapi/" (the path of the app's API base) is dropped, other paths are kept whole:
//   /appapi/user/init -> user/init.json, /api/activity/judge -> api/activity/judge.json,
//   /sdkapi/user/init -> sdkapi/user/init.json;
// - if <folder>/<path> itself is a file (an APK, an image), it is served as it is, honouring a
//   "Range: bytes=N-" header (206) as the downloader's resume sends;
// - else <folder>/<path>.json is served as application/json;
// - else the answer is the error envelope that the app's code checks (BaseResult: code 0 is
//   success): HTTP 200 {"code":-1,"message":"no stand-in answer for <path>","data":null}.
//
// Run by hand: java stubs/apistub/ApiStubServer.java <folder> <port>  (port 0 = a free port;
// it prints the root URL and the settings that point the app at it).
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ApiStubServer implements Closeable {

    /** What one request sent. */
    public static final class Recorded {
        public final String method;
        public final String path;
        /** The raw query, or null when the request had none. */
        public final String query;
        public final Map<String, List<String>> headers;
        public final String body;

        Recorded(String method, String path, String query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** The first value of a header (names are case-insensitive), or null. */
        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }
    }

    private final Path folder;
    private final HttpServer server;
    private final List<Recorded> requests = new CopyOnWriteArrayList<>();

    public ApiStubServer(Path folder, int port) throws IOException {
        this.folder = folder.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The server's root without a trailing slash, e.g. http://127.0.0.1:PORT */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** The requests received so far, oldest first. */
    public List<Recorded> requests() {
        return new ArrayList<>(requests);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] sent = exchange.getRequestBody().readAllBytes();
        requests.add(new Recorded(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                new HashMap<>(exchange.getRequestHeaders()), new String(sent, StandardCharsets.UTF_8)));

        String name = path.startsWith("/appapi/") ? path.substring("/appapi/".length()) : path.replaceFirst("^/+", "");
        Path file = folder.resolve(name).normalize();
        Path json = folder.resolve(name + ".json").normalize();
        int status = 200;
        long offset = 0;
        byte[] out;
        String type;
        if (file.startsWith(folder) && Files.isRegularFile(file)) {
            out = Files.readAllBytes(file);
            String range = exchange.getRequestHeaders().getFirst("Range");
            if (range != null && range.matches("bytes=\\d+-")) {
                offset = Math.min(Long.parseLong(range.substring(6, range.length() - 1)), out.length);
                status = 206;
                exchange.getResponseHeaders().set("Content-Range", "bytes " + offset + "-" + (out.length - 1) + "/" + out.length);
            }
            type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
            if (type == null) {
                type = "application/octet-stream";
            }
        } else if (json.startsWith(folder) && Files.isRegularFile(json)) {
            out = Files.readAllBytes(json);
            type = "application/json;charset=utf-8";
        } else {
            out = ("{\"code\":-1,\"message\":\"no stand-in answer for " + path.replace("\"", "") + "\",\"data\":null}")
                    .getBytes(StandardCharsets.UTF_8);
            type = "application/json;charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length - offset == 0 ? -1 : out.length - offset);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out, (int) offset, (int) (out.length - offset));
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: ApiStubServer <folder> <port>   (port 0 = a free port)");
            System.exit(2);
        }
        ApiStubServer stub = new ApiStubServer(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("API stand-in serving " + stub.folder + " at " + stub.url()
                + "  (-Dapp.api.base=" + stub.url() + "/appapi/ -Dapp.sdk.api=" + stub.url() + ")");
    }
}
