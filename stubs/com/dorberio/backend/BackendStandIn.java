/*
 * Plain stand-in for the launcher's management backend (a server that configures and commands the
 * TVs; not available here). It answers on this machine, plain HTTP on one port and HTTPS on
 * another, from a folder of answers: the request path /a/b is answered with the file a/b of the
 * folder, whatever the host and method, and a path with no file is not found. Licence,
 * authorisation, lease and expiry checks are always refused: with the check's own "not
 * authorised" answer where its protocol has one, else HTTP 403. The hosts the code names
 * reach it through the JVM settings in the README (a hosts file, the trust store of its
 * certificate, and an HTTP proxy for the fixed addresses).
 */
package com.dorberio.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendStandIn {
    /** The checks whose answer is always a refusal. */
    static final List<String> REFUSED = List.of(
            "/Api/Agent/GetInfo",                        // device verification
            "/fbms/projector/status",                    // authorisation and expiry
            "/android-config/rd-ma-au/rd-m-auth.json",   // RD authorisation
            "/check",                                    // RD check on the LAN
            "/bz-mix/bz/lease/projector/psn/status",     // lease
            "/agent/psn/timeInfo/report");               // lease usage

    /** The checks whose own answer says "not authorised": that answer, always. */
    static final Map<String, String> REFUSAL_ANSWERS = Map.of(
            "/mt/projector/room/status", "{\"code\":0,\"msg\":\"unauthorised\",\"data\":{\"authorStatus\":2}}", // Meituan room
            "/agent/psn/disconnected/get", "{\"code\":0,\"msg\":\"out of touch\",\"data\":{\"disconnected\":0}}"); // lease

    private final File answers;
    private final HttpServer http;
    private final HttpsServer https;
    /** "METHOD /path" of each request, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private BackendStandIn(File answers, int httpPort, int httpsPort, File keyStore) throws Exception {
        this.answers = answers.getCanonicalFile();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/", this::answer);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keyStore)));
        https.createContext("/", this::answer);
    }

    /** Answers from the folder on 127.0.0.1, plain HTTP on httpPort and HTTPS on httpsPort. */
    public static BackendStandIn start(File answers, int httpPort, int httpsPort, File keyStore) throws Exception {
        BackendStandIn server = new BackendStandIn(answers, httpPort, httpsPort, keyStore);
        server.http.start();
        server.https.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    private static SSLContext sslContext(File keyStore) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStore)) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestMethod() + " " + path);
        exchange.getRequestBody().readAllBytes();
        int status;
        byte[] body;
        File file = new File(answers, path).getCanonicalFile();
        if (REFUSAL_ANSWERS.containsKey(path)) {
            status = 200;
            body = REFUSAL_ANSWERS.get(path).getBytes(StandardCharsets.UTF_8);
        } else if (REFUSED.contains(path)) {
            status = 403;
            body = "{\"code\":403,\"msg\":\"refused\"}".getBytes(StandardCharsets.UTF_8);
        } else if (file.isFile() && file.getPath().startsWith(answers.getPath() + File.separator)) {
            status = 200;
            body = Files.readAllBytes(file.toPath());
        } else {
            status = 404;
            body = "{\"code\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the stand-in: answers folder, HTTP port (80), HTTPS port (443). */
    public static void main(String[] args) throws Exception {
        File answers = new File(args.length > 0 ? args[0] : "answers");
        int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        int httpsPort = args.length > 2 ? Integer.parseInt(args[2]) : 443;
        start(answers, httpPort, httpsPort, new File("stubs/backend/backend.p12"));
        System.out.println("backend stand-in on http:" + httpPort + " https:" + httpsPort + " answering from " + answers);
    }
}
