// Stands for io.socket.client.Socket: wraps the real Socket that the Manager (v) makes.
package d.c.b;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

public final class J {
    private final Socket socket;

    J(Socket socket) {
        this.socket = socket;
    }

    /** on */
    public void b(String event, Emitter.Listener listener) {
        socket.on(event, listener);
    }

    /** connect */
    public void d() {
        socket.connect();
    }

    /** emit */
    public void a(String event, Object... args) {
        socket.emit(event, args);
    }

    /** off(): drops every listener */
    public void a() {
        socket.off();
    }

    /** disconnect */
    public void e() {
        socket.disconnect();
    }
}
