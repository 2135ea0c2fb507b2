// Stands for com.squareup.moshi.Moshi and its Builder (S.a_2): wrap the real ones.
package b.d.a;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;

public final class S {
    /** The real Moshi, for MoshiConverterFactory.create (i.b.a.a_2). */
    public final Moshi moshi;

    private S(Moshi moshi) {
        this.moshi = moshi;
    }

    /** adapter(Class) */
    public <T> z<T> a(Class<T> type) {
        return new z<>(moshi.adapter(type));
    }

    /** adapter(Type) */
    public <T> z<T> a(Type type) {
        return new z<>(moshi.<T>adapter(type));
    }

    /** Stands for com.squareup.moshi.Moshi.Builder. */
    public static final class a_2 {
        private final Moshi.Builder builder = new Moshi.Builder();

        /** add(Type, JsonAdapter) */
        public <T> a_2 a(Type type, JsonAdapter<T> adapter) {
            builder.add(type, adapter);
            return this;
        }

        /** add(Object): an object with @FromJson / @ToJson methods */
        public a_2 a(Object adapter) {
            builder.add(adapter);
            return this;
        }

        /** build */
        public S a() {
            return new S(builder.build());
        }
    }
}
