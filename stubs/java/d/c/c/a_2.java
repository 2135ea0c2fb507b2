// Stands for io.socket.emitter.Emitter; only its Listener (a_2.a_3) is used.
package d.c.c;

import io.socket.emitter.Emitter;

public final class a_2 {
    private a_2() {
    }

    /** Stands for io.socket.emitter.Emitter.Listener: the real interface, with call under its letter. */
    public interface a_3 extends Emitter.Listener {
        /** call */
        void a(Object[] args);

        @Override
        default void call(Object... args) {
            a(args);
        }
    }
}
