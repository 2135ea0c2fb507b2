// Stands for retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory: hands every call to the real factory, and
// adapts service methods that return d.b.r (the stand-in for Single) through the real Single adapter.
package i.a.a;

import com.squareup.moshi.Types;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class h_2 extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory real = RxJava2CallAdapterFactory.create();

    /** create */
    public static h_2 a() {
        return new h_2();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != d.b.r.class) {
            return real.get(returnType, annotations, retrofit);
        }
        Type singleType = Types.newParameterizedType(Single.class,
                getParameterUpperBound(0, (ParameterizedType) returnType));
        @SuppressWarnings("unchecked")
        CallAdapter<Object, Single<Object>> single =
                (CallAdapter<Object, Single<Object>>) real.get(singleType, annotations, retrofit);
        return new CallAdapter<Object, d.b.r<Object>>() {
            @Override
            public Type responseType() {
                return single.responseType();
            }

            @Override
            public d.b.r<Object> adapt(Call<Object> call) {
                return new d.b.r<>(single.adapt(call));
            }
        };
    }
}
