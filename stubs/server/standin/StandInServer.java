/*
 * Stand-in for the app's backends (www.lecture-host.example, backend.example, notify.example,
 * live-socket.example, live-stream.example), which cannot be reached: test-scope code, not part
 * of the app. One HTTPS port serves every name, REST and socket.io alike, from the files of a
 * data folder (stubs/data) and the state that tests change through the control paths:
 *   GET  /getjwt                    a new token each call; the server remembers every one
 *   GET  /get-calendar-events?timezone=Z   events.json grouped by local day in zone Z
 *   GET  any other path             the data file at that path (a last segment without an
 *                                   extension is a JSON document: <path>.json), else 404
 *   socket.io /notification, /presentation: "authenticate" {token} with a token never issued
 *                                   gets "unauthorized"
 *   POST /__emit?ns=..&event=..     body = JSON array of arguments, pushed to every socket of ns
 *   GET  /__log                     requests and socket events seen, one a line
 *   PUT|DELETE /__data/<name>       replaces or removes a data file in the state
 *   POST /__reset                   reloads the data folder, forgets tokens, clears the log
 */
package standin;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.JettyWebSocketHandler;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import org.eclipse.jetty.server.HttpConfiguration;
import org.eclipse.jetty.server.HttpConnectionFactory;
import org.eclipse.jetty.server.SecureRequestCustomizer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.SslConnectionFactory;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.ssl.SslContextFactory;
import org.eclipse.jetty.websocket.server.JettyWebSocketServlet;
import org.eclipse.jetty.websocket.server.JettyWebSocketServletFactory;
import org.eclipse.jetty.websocket.server.config.JettyWebSocketServletContainerInitializer;
import org.json.JSONArray;
import org.json.JSONObject;

import javax.net.ssl.X509ExtendedKeyManager;
import java.io.IOException;
import java.net.BindException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class StandInServer {
    private static final String PASSWORD = "changeit";
    private static final DateTimeFormatter RFC3339 = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    private static final Pattern RELATIVE = Pattern.compile("([+-]\\d+)([mhd])");
    private static final Map<String, ChronoUnit> UNITS = Map.of("m", ChronoUnit.MINUTES, "h", ChronoUnit.HOURS, "d", ChronoUnit.DAYS);
    private static final Map<String, String> TYPES = Map.of("json", "application/json", "xml", "application/xml",
            "m3u8", "application/vnd.apple.mpegurl", "ts", "video/mp2t", "png", "image/png", "mp3", "audio/mpeg");
    private static StandInServer running;

    private final Path dataDir;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final List<String> log = new CopyOnWriteArrayList<>();
    private final Server jetty = new Server();
    private final EngineIoServer eio = new EngineIoServer();
    private final SocketIoServer sio = new SocketIoServer(eio);

    private StandInServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        reset();
    }

    /**
     * In-process start on 127.0.0.1:443 with server.p12 from the trust store's folder (gen.sh).
     * Returns the server started by this class loader, or null when another one (another
     * class loader or process) already holds the port: use that one through the control paths.
     */
    public static synchronized StandInServer start(Path dataDir) throws Exception {
        if (running != null) return running;
        Path keyStore = Paths.get(System.getProperty("javax.net.ssl.trustStore")).resolveSibling("server.p12");
        StandInServer server = new StandInServer(dataDir);
        try {
            return running = server.listen(keyStore, 443);
        } catch (IOException e) {
            server.stop();
            if (e.getCause() instanceof BindException) return null;
            throw e;
        }
    }

    public synchronized void stop() throws Exception {
        jetty.stop();
        eio.shutdown();
        if (running == this) running = null;
    }

    /** Reloads the data folder, forgets the tokens issued and clears the log. */
    public void reset() throws IOException {
        files.clear();
        tokens.clear();
        log.clear();
        try (Stream<Path> walk = Files.walk(dataDir)) {
            for (Path file : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator)
                files.put(dataDir.relativize(file).toString().replace('\\', '/'), Files.readAllBytes(file));
        }
    }

    /** Pushes an event to every socket connected to the namespace. */
    public void emit(String namespace, String event, Object... args) {
        log.add("socket " + namespace + " emit " + event + " " + Arrays.toString(args));
        sio.namespace(namespace).broadcast((String[]) null, event, args);
    }

    private StandInServer listen(Path keyStore, int port) throws Exception {
        for (String ns : new String[]{"/notification", "/presentation"}) {
            sio.namespace(ns).on("connection", a -> {
                SocketIoSocket socket = (SocketIoSocket) a[0];
                log.add("socket " + ns + " connect " + socket.getId());
                socket.on("authenticate", args -> {
                    Object token = args.length > 0 && args[0] instanceof JSONObject ? ((JSONObject) args[0]).opt("token") : null;
                    boolean known = token != null && tokens.contains(token.toString());
                    log.add("socket " + ns + " authenticate " + token + (known ? " accepted " : " unauthorized ") + socket.getId());
                    if (!known) socket.send("unauthorized", new JSONObject(Map.of("message", "unknown token")));
                });
                socket.on("disconnect", args -> log.add("socket " + ns + " disconnect " + socket.getId()));
            });
        }
        SslContextFactory.Server ssl = new SslContextFactory.Server() {
            @Override // one certificate for all names: no choice by SNI, which Robolectric's Conscrypt does not report
            protected X509ExtendedKeyManager newSniX509ExtendedKeyManager(X509ExtendedKeyManager keyManager) {
                return keyManager;
            }
        };
        ssl.setKeyStorePath(keyStore.toString());
        ssl.setKeyStorePassword(PASSWORD);
        ssl.setKeyStoreType("PKCS12");
        HttpConfiguration config = new HttpConfiguration();
        config.addCustomizer(new SecureRequestCustomizer());
        ServerConnector https = new ServerConnector(jetty, new SslConnectionFactory(ssl, "http/1.1"), new HttpConnectionFactory(config));
        https.setHost("127.0.0.1");
        https.setPort(port);
        jetty.addConnector(https);
        ServletContextHandler context = new ServletContextHandler();
        ServletHolder socketIo = new ServletHolder(new EngineIoServlet(eio));
        socketIo.setAsyncSupported(true);
        context.addServlet(socketIo, "/socket.io/*");
        context.addServlet(new ServletHolder(new RestServlet()), "/");
        JettyWebSocketServletContainerInitializer.configure(context, null);
        jetty.setHandler(context);
        jetty.start();
        return this;
    }

    /** engine.io: polling through handleRequest, WebSocket upgrades through engine.io-server-jetty. */
    private static final class EngineIoServlet extends JettyWebSocketServlet {
        private final EngineIoServer eio;

        EngineIoServlet(EngineIoServer eio) {
            this.eio = eio;
        }

        @Override
        protected void configure(JettyWebSocketServletFactory factory) {
            factory.setCreator((request, response) -> new JettyWebSocketHandler(eio));
        }

        @Override
        protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
            eio.handleRequest(request, response);
        }

        @Override
        protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
            eio.handleRequest(request, response);
        }
    }

    private final class RestServlet extends HttpServlet {
        @Override
        protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
            String path = request.getRequestURI(), query = request.getQueryString(), method = request.getMethod();
            if (!path.equals("/__log"))
                log.add(method + " " + request.getServerName() + path + (query == null ? "" : "?" + query));
            try {
                if (path.equals("/getjwt")) {
                    String token = UUID.randomUUID().toString();
                    tokens.add(token);
                    send(response, "json", new JSONObject().put("token", token).toString());
                } else if (path.equals("/get-calendar-events")) {
                    byte[] events = files.get("events.json");
                    if (events == null) response.sendError(404);
                    else send(response, "json", calendar(new String(events, StandardCharsets.UTF_8), ZoneId.of(request.getParameter("timezone"))));
                } else if (path.equals("/__emit") && method.equals("POST")) {
                    JSONArray array = new JSONArray(new String(request.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
                    Object[] args = new Object[array.length()];
                    for (int i = 0; i < args.length; i++) args[i] = array.get(i);
                    emit(request.getParameter("ns"), request.getParameter("event"), args);
                } else if (path.equals("/__log")) {
                    send(response, "txt", String.join("\n", log) + "\n");
                } else if (path.startsWith("/__data/") && method.equals("PUT")) {
                    files.put(path.substring(8), request.getInputStream().readAllBytes());
                } else if (path.startsWith("/__data/") && method.equals("DELETE")) {
                    files.remove(path.substring(8));
                } else if (path.equals("/__reset") && method.equals("POST")) {
                    reset();
                } else {
                    String name = path.substring(1), last = name.substring(name.lastIndexOf('/') + 1);
                    if (!last.contains(".")) name += ".json";
                    byte[] file = files.get(name);
                    if (file == null || !method.equals("GET")) response.sendError(404);
                    else send(response, name.substring(name.lastIndexOf('.') + 1), file);
                }
            } catch (IOException e) {
                throw e;
            } catch (Exception e) { // a bad zone, body or parameter
                response.sendError(400, e.toString());
            }
        }
    }

    /** Groups the events by their local day in the zone; a time such as "+90m", "-2h" or "+1d" is from now. */
    static String calendar(String json, ZoneId zone) throws Exception {
        Instant now = Instant.now().truncatedTo(ChronoUnit.MINUTES);
        JSONArray events = new JSONArray(json);
        Map<Instant, List<JSONObject>> byStart = new TreeMap<>();
        for (int i = 0; i < events.length(); i++) {
            JSONObject event = events.getJSONObject(i);
            byStart.computeIfAbsent(instant(event.getString("start"), now), start -> new ArrayList<>()).add(event);
        }
        Map<LocalDate, JSONArray> days = new TreeMap<>();
        for (Map.Entry<Instant, List<JSONObject>> entry : byStart.entrySet()) {
            ZonedDateTime start = entry.getKey().atZone(zone);
            for (JSONObject event : entry.getValue())
                days.computeIfAbsent(start.toLocalDate(), day -> new JSONArray()).put(new JSONObject()
                        .put("start", RFC3339.format(start))
                        .put("end", RFC3339.format(instant(event.getString("end"), now).atZone(zone)))
                        .put("summary", event.getString("summary")));
        }
        JSONArray result = new JSONArray();
        for (Map.Entry<LocalDate, JSONArray> day : days.entrySet())
            result.put(new JSONObject().put("datetime", RFC3339.format(day.getKey().atStartOfDay(zone))).put("events", day.getValue()));
        return result.toString();
    }

    private static Instant instant(String time, Instant now) {
        Matcher relative = RELATIVE.matcher(time);
        return relative.matches()
                ? now.plus(Long.parseLong(relative.group(1)), UNITS.get(relative.group(2)))
                : OffsetDateTime.parse(time).toInstant();
    }

    private static void send(HttpServletResponse response, String extension, String text) throws IOException {
        send(response, extension, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpServletResponse response, String extension, byte[] bytes) throws IOException {
        response.setContentType(TYPES.getOrDefault(extension, "text/plain; charset=utf-8"));
        response.getOutputStream().write(bytes);
    }

    /** Standalone: java standin.StandInServer [data dir] [key store] [port]. */
    public static void main(String[] args) throws Exception {
        Path data = Paths.get(args.length > 0 ? args[0] : "stubs/data");
        Path keyStore = Paths.get(args.length > 1 ? args[1] : "target/net/server.p12");
        int port = args.length > 2 ? Integer.parseInt(args[2]) : 443;
        StandInServer server = new StandInServer(data).listen(keyStore, port);
        System.out.println("stand-in server on https://127.0.0.1:" + port + " serving " + data.toAbsolutePath());
        server.jetty.join();
    }
}
