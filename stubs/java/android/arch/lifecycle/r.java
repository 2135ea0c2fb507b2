// Stands for MutableLiveData: a(T) = postValue, b() = getValue, a(owner, observer) = observe.
package android.arch.lifecycle;

public class r<T> extends MutableLiveData<T> {

    public void a(T value) {
        postValue(value);
    }

    public T b() {
        return getValue();
    }

    public void a(LifecycleOwner owner, Observer<T> observer) {
        observe(owner, observer);
    }
}
