// Stand-in for the app's file server (files fetched as https://drive.google.com/uc?id=<id>) and
// for the reachability check of https://www.google.com, on 127.0.0.1.
// Run: java stubs/server/fileserver/FileServer.java stubs/data 8080
package fileserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/** Answers GET /uc?id=ID with the file ID of its data folder (404 if none), and GET / with 200. */
public class FileServer {
    private final File dataDir;
    private final HttpServer server;

    /** Port 0 takes a free port. */
    public FileServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        byte[] body = "Not found".getBytes();
        int status = 404;
        if (path.equals("/") && query == null) {
            status = 200;
            body = "OK".getBytes();
        } else if (path.equals("/uc") && query != null && query.startsWith("id=")) {
            File file = new File(dataDir, new File(query.substring(3)).getName());
            if (file.isFile()) {
                status = 200;
                body = Files.readAllBytes(file.toPath());
            }
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        FileServer fileServer = new FileServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        fileServer.start();
        System.out.println("Serving " + args[0] + " on http://127.0.0.1:" + fileServer.getPort() + "/");
    }
}
