// Stands for okhttp3.OkHttpClient; only its Builder (F.a_2) is used, wrapping the real one.
package f;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class F {
    private F() {
    }

    /** Stands for okhttp3.OkHttpClient.Builder. */
    public static final class a_2 {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        /** socketFactory */
        public a_2 a(SocketFactory socketFactory) {
            builder.socketFactory(socketFactory);
            return this;
        }

        /** readTimeout */
        public a_2 b(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        /** connectTimeout */
        public a_2 a(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        /** build */
        public OkHttpClient a() {
            return builder.build();
        }

        /** interceptors (the builder's own mutable list) */
        public List<Interceptor> b() {
            return builder.interceptors();
        }
    }
}
