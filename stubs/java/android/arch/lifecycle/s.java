// Stands for Observer: the real onChanged hands on to a(T).
package android.arch.lifecycle;

public interface s<T> extends Observer<T> {

    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}
