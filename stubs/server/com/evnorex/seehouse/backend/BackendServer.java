package com.evnorex.seehouse.backend;

import com.evnorex.seehouse.app.SeeHouseApplication;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Backend replacement (stands in for the app's own HTTP server, which can't be had): serves the
 * endpoints the app calls on 127.0.0.1 and a free port, from the data in stubs/data/, answers
 * every picture path (*.png, *.jpg) with the one placeholder picture stubs/data/picture.png, and sets
 * the system property seehouse.base_url that SeeHouseApplication copies into
 * UrlConstants.BASE_APP_URL. Start it before the application is created.
 */
public class BackendServer {

    /** Path of UrlConstants.BASE_APP_URL on this server. */
    static final String API_PATH = "/brkf";

    /** Every job area's endpoints: one line per area. */
    private static final Endpoints[] AREAS = {
            new SearchEndpoints(),
            new NewsEndpoints(),
            new CityEndpoints(),
            new SmsEndpoints(),
            new TourEndpoints(),
            new LazyEndpoints(),
            new AnswerEndpoints(),
            new AccountEndpoints(),
            new StartEndpoints(),
            new GroupEndpoints(),
            new PictureEndpoints(),
            new NewHouseEndpoints(),
            new EsfEndpoints(),
    };

    private final HttpServer server;
    private final DataStore data;
    private final Routes routes = new Routes();
    private volatile BackendRequest lastRequest;

    private BackendServer(DataStore data) throws Exception {
        this.data = data;
        for (Endpoints area : AREAS) {
            area.register(routes, data);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts on a free port with the data of stubs/data/ and points the app at it. */
    public static BackendServer start() throws Exception {
        BackendServer backend = new BackendServer(new DataStore(DataStore.defaultDir()));
        backend.server.start();
        System.setProperty(SeeHouseApplication.BASE_URL_PROPERTY, backend.baseUrl());
        return backend;
    }

    public void stop() {
        server.stop(0);
        if (baseUrl().equals(System.getProperty(SeeHouseApplication.BASE_URL_PROPERTY))) {
            System.clearProperty(SeeHouseApplication.BASE_URL_PROPERTY);
        }
    }

    /** What UrlConstants.BASE_APP_URL becomes, e.g. http://127.0.0.1:41234/brkf */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + API_PATH;
    }

    public DataStore data() {
        return data;
    }

    /** The last call received, as parsed (for tests). */
    public BackendRequest lastRequest() {
        return lastRequest;
    }

    private void handle(HttpExchange exchange) {
        try {
            int code = 200;
            String body = null;
            byte[] bytes = null;
            String type = "text/plain; charset=utf-8";
            String path = exchange.getRequestURI().getPath();
            Routes.Handler handler = routes.handlers.get(path);
            if (handler == null && path.matches("(?i).*\\.(png|jpg)")) {
                bytes = data.picture();
                type = "image/png";
            } else if (handler == null) {
                System.err.println("BackendServer: no endpoint for " + path);
                code = 404;
                body = "no endpoint";
            } else {
                BackendRequest request = new BackendRequest(exchange);
                lastRequest = request;
                try {
                    Reply reply = handler.handle(request);
                    body = reply.body();
                    type = reply.contentType();
                } catch (Exception e) {
                    e.printStackTrace();
                    code = 500;
                    body = String.valueOf(e);
                }
            }
            if (bytes == null) bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }
}
