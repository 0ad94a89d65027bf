package unnamed;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/*
 * Stand-in for one of the app's API hosts: HTTPS on the host's loopback address (stubs/hosts), port
 * 443, with the key of stubs/api.p12. It answers 200 with its host name.
 */
public final class ApiServer implements AutoCloseable {
    public final String host;
    public final AtomicInteger requests = new AtomicInteger();
    /* Sent as X-App-Alt-Hosts when set. */
    public volatile String altHosts;
    /* Closes each exchange after the request has come in, without answering. */
    public volatile boolean drop;
    /* Runs as each request comes in. */
    public volatile Runnable onRequest = () -> { };
    private final HttpsServer server;

    public ApiServer(String host) throws Exception {
        this.host = host;
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/api.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(host), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            onRequest.run();
            if (drop) {
                exchange.close();
                return;
            }
            if (altHosts != null) {
                exchange.getResponseHeaders().add("X-App-Alt-Hosts", altHosts);
            }
            byte[] body = host.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
