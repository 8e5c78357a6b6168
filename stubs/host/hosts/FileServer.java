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
import java.util.concurrent.Executors;

public class FileServer {

    private final File root;
    private final HttpServer server;

    private FileServer(File root, int port) throws IOException {
        this.root = root.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "file-server");
            t.setDaemon(true);
            return t;
        }));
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

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost();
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
                String type = URLConnection.guessContentTypeFromName(file.getName());
                send(ex, 200, type != null ? type : "application/octet-stream", data);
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

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
