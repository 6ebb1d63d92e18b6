// Stand-in for the app's ad settings server, which can't be had here. A single-file program:
//   java stubs/adconfig/AdConfigServer.java [settings folder] [key store]
// It answers GET /manager/apps/<package>/uniqueid/<id> over HTTPS on 127.0.0.1:443 with the file
// <package>.json of the settings folder (stubs/adconfig by default), read on each request, and 404
// for a package it holds nothing for or any other path. The key store (target/adconfig.p12 by
// default, password changeit) is the one that the build makes with keytool.
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AdConfigServer {

    private static final Pattern PATH = Pattern.compile("/manager/apps/([\\w.]+)/uniqueid/[^/]+");

    public static void main(String[] args) throws Exception {
        Path folder = Path.of(args.length > 0 ? args[0] : "stubs/adconfig");
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args.length > 1 ? args[1] : "target/adconfig.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            Matcher m = PATH.matcher(exchange.getRequestURI().getPath());
            Path file = m.matches() ? folder.resolve(m.group(1) + ".json") : null;
            byte[] body = file != null && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            System.out.println("adconfig: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + (body != null ? 200 : 404));
            if (body == null || !exchange.getRequestMethod().equals("GET")) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        System.out.println("adconfig: serving " + folder + " on https://127.0.0.1:443");
    }
}
