// Stands for com.squareup.moshi.JsonAdapter: a real JsonAdapter that hands on to a wrapped one.
package b.d.a;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public class z<T> extends JsonAdapter<T> {
    private final JsonAdapter<T> delegate;

    protected z(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T fromJson(JsonReader reader) throws IOException {
        return delegate.fromJson(reader);
    }

    @Override
    public void toJson(JsonWriter writer, T value) throws IOException {
        delegate.toJson(writer, value);
    }

    /** toJson(T) */
    public final String a(T value) {
        return toJson(value);
    }

    /** fromJson(String) */
    public final T a(String json) throws IOException {
        return fromJson(json);
    }

    /** nullSafe */
    public final z<T> c() {
        return new z<>(nullSafe());
    }
}
