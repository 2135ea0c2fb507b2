// Stands for io.socket.client.Manager: the real Manager, with socket(nsp) under its letter.
package d.c.b;

import io.socket.client.Manager;

import java.net.URI;

public class v extends Manager {
    public v(URI uri) {
        super(uri);
    }

    /** socket(String nsp) */
    public J b(String nsp) {
        return new J(socket(nsp));
    }
}
