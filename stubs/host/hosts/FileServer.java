// Stand-in for the file host behind http://files.example/... and http://www.mediafire.com/...:
// a small HTTP server on 127.0.0.1 reached through the JVM proxy settings (http.proxyHost/http.proxyPort).
// A request for http://HOST/PATH answers with ROOT/HOST/PATH: a file gives its bytes, a folder gives
// the listing JSON the app parses (response.folder_content.files[].links.normal_download), whose links end
// in <name>/file as the real host's download links do; such a link answers with the named file.
package hosts;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileServer {

    private final File root;
    private final HttpServer server;
    private final ExecutorService executor;

    private FileServer(File root, int port) throws IOException {
        this.root = root.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "file-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static FileServer start(File root, int port) {
        try {
            return new FileServer(root, port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the file server on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
            if (host != null) host = host.replaceFirst(":\\d+$", "").toLowerCase();
            String path = uri.getPath() == null ? "" : uri.getPath().replaceAll("/+$", "");
            File file = host == null ? null : new File(new File(root, host), path).getCanonicalFile();
            if (file != null && !file.exists() && path.endsWith("/file") && file.getParentFile().isFile()) {
                file = file.getParentFile();
            }
            if (file == null || !file.toPath().startsWith(root.toPath()) || !file.exists()) {
                send(ex, 404, "text/plain; charset=utf-8", "Not found\n".getBytes(StandardCharsets.UTF_8));
            } else if (file.isDirectory()) {
                send(ex, 200, "application/json; charset=utf-8", listing(host, path, file));
            } else {
                byte[] data = Files.readAllBytes(file.toPath());
                send(ex, 200, contentType(file.getName(), data), data);
            }
        } finally {
            ex.close();
        }
    }

    private static byte[] listing(String host, String path, File dir) {
        File[] files = dir.listFiles(File::isFile);
        if (files == null) files = new File[0];
        Arrays.sort(files);
        StringBuilder sb = new StringBuilder("{\"response\":{\"folder_content\":{\"files\":[");
        for (int i = 0; i < files.length; i++) {
            if (i > 0) sb.append(',');
            sb.append("{\"links\":{\"normal_download\":\"http://").append(host).append(path).append('/')
                    .append(files[i].getName().replace("\\", "\\\\").replace("\"", "\\\"")).append("/file\"}}");
        }
        return sb.append("]}}}").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String contentType(String name, byte[] data) {
        String n = name.toLowerCase();
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        if (n.endsWith(".txt")) return "text/plain; charset=utf-8";
        if (n.endsWith(".webp")) return "image/webp";
        String type = URLConnection.guessContentTypeFromName(n);
        if (type == null) {
            try {
                type = URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(data));
            } catch (IOException ignored) {
            }
        }
        if (type == null && data.length > 0 && (data[0] == '{' || data[0] == '[')) {
            type = "application/json; charset=utf-8";
        }
        return type != null ? type : "application/octet-stream";
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    public static void main(String[] args) {
        if (args.length < 1) {
            System.err.println("usage: java hosts.FileServer <root folder> [port]");
            System.exit(2);
        }
        FileServer fs = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Serving " + fs.root + " on 127.0.0.1:" + fs.port()
                + " (use -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + fs.port() + ")");
    }
}
