// Stands for retrofit2.Retrofit and its Builder (x.a_2): wrap the real ones.
package i;

import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class x {
    private final Retrofit retrofit;

    private x(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /** create */
    public <T> T a(Class<T> service) {
        return retrofit.create(service);
    }

    /** Stands for retrofit2.Retrofit.Builder. */
    public static final class a_2 {
        private final Retrofit.Builder builder = new Retrofit.Builder();

        /** baseUrl */
        public a_2 a(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        /** addCallAdapterFactory */
        public a_2 a(CallAdapter.Factory factory) {
            builder.addCallAdapterFactory(factory);
            return this;
        }

        /** client */
        public a_2 a(OkHttpClient client) {
            builder.client(client);
            return this;
        }

        /** addConverterFactory */
        public a_2 a(Converter.Factory factory) {
            builder.addConverterFactory(factory);
            return this;
        }

        /** build */
        public x a() {
            return new x(builder.build());
        }
    }
}
