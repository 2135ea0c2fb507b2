package com.zenvato.al_huda_live;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import start.Host;

/**
 * The tests' handle on the stand-in server: started once in-process (or the one already running
 * is used), then reset and steered through its control paths, which work from every sandbox.
 */
public final class StandIn {
    private StandIn() {
    }

    /** Starts the server if needed and restores its sample data, tokens and log. */
    public static void reset() throws Exception {
        Host.server();
        call("POST", "/__reset", "");
    }

    /** Replaces (body) or removes (null) a data file, e.g. "apps/com.zenvato.alhudalive/config.xml". */
    public static void data(String path, String body) throws Exception {
        call(body == null ? "DELETE" : "PUT", "/__data/" + path, body);
    }

    /** Pushes an event to every socket of the namespace; args is a JSON array. */
    public static void emit(String namespace, String event, String args) throws Exception {
        call("POST", "/__emit?ns=" + namespace + "&event=" + event, args);
    }

    /** The requests and socket events the server has seen since the last reset. */
    public static String log() throws Exception {
        return call("GET", "/__log", null);
    }

    private static String call(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("https://notify.example" + path).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        if (connection.getResponseCode() >= 300)
            throw new IllegalStateException(method + " " + path + ": " + connection.getResponseCode());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(bytes);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }
}
