/*
 * Builds Retrofit service instances on one shared OkHttp client builder with 35-second read and
 * connect timeouts, whose sockets come from a TaggingSocketFactory. Each create method first calls
 * buildRetrofit to get a fresh Retrofit builder with the RxJava 2 call adapter. It then optionally
 * sets a base URL and adds one converter: Moshi for JSON, or Simple XML with an annotation
 * strategy. DelegatingSocketFactory sends every socket it creates through configureSocket so that
 * a subclass can adjust it.
 */
package com.zenvato.al_huda_live.api;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;

public class HttpClientProvider {

    /**
     * Shared by every client built from httpClientBuilder, so each socket these services open
     * passes through TrafficStats tagging.
     */
    private static SocketFactory socketFactory = new TaggingSocketFactory(SocketFactory.getDefault());

    /**
     * Replaced by buildRetrofit at the start of each create call, so the converter and base URL
     * from one call never reach the next.
     */
    private static Retrofit.Builder retrofitBuilder;
    private static OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
            .socketFactory(socketFactory)
            .readTimeout(35, TimeUnit.SECONDS)
            .connectTimeout(35, TimeUnit.SECONDS);


    /**
     * Keeps the default base URL from buildRetrofit and parses bodies with a default Moshi
     * instance.
     */
    public static <S> S create(Class<S> serviceClass) {
        buildRetrofit();
        retrofitBuilder.addConverterFactory(MoshiConverterFactory.create());
        return retrofitBuilder.build().create(serviceClass);
    }

    /**
     * Same as the one-argument form, but overrides the default base URL before building.
     */
    public static <S> S create(Class<S> serviceClass, String url) {
        buildRetrofit();
        retrofitBuilder.baseUrl(url);
        retrofitBuilder.addConverterFactory(MoshiConverterFactory.create());
        return retrofitBuilder.build().create(serviceClass);
    }

    /**
     * Lets the caller pass a Moshi instance configured with its own adapters for the response
     * types.
     */
    public static <S> S create(Class<S> serviceClass, String url, Moshi moshi) {
        buildRetrofit();
        retrofitBuilder.baseUrl(url);
        retrofitBuilder.addConverterFactory(MoshiConverterFactory.create(moshi));
        return retrofitBuilder.build().create(serviceClass);
    }

    /**
     * The first client() call is overwritten: interceptors are cleared on the shared builder and a
     * second client is built. The client Retrofit ends up with therefore carries no interceptors,
     * even if some were added earlier.
     */
    private static void buildRetrofit() {
        retrofitBuilder = new Retrofit.Builder()
                .baseUrl("https://www.lecture-host.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClientBuilder.build());
        httpClientBuilder.interceptors().clear();
        retrofitBuilder.client(httpClientBuilder.build());
    }

    /**
     * AnnotationStrategy makes Simple XML honor converter annotations on model classes; this is
     * the form that can parse AppConfig.
     */
    public static <S> S createWithXml(Class<S> serviceClass) {
        buildRetrofit();
        retrofitBuilder.addConverterFactory(SimpleXmlConverterFactory.create(new Persister(new AnnotationStrategy())));
        return retrofitBuilder.build().create(serviceClass);
    }

    /**
     * Forwards each of the five socket-creation overloads to the wrapped factory and passes the
     * new socket through configureSocket before returning it.
     */
    static class DelegatingSocketFactory extends SocketFactory {
        private final SocketFactory delegate;

        DelegatingSocketFactory(SocketFactory delegate) {
            this.delegate = delegate;
        }

        @Override
        public Socket createSocket() throws IOException {
            return configureSocket(delegate.createSocket());
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return configureSocket(delegate.createSocket(host, port));
        }

        @Override public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return configureSocket(delegate.createSocket(host, port, localHost, localPort));
        }

        @Override public Socket createSocket(InetAddress host, int port) throws IOException {
            return configureSocket(delegate.createSocket(host, port));
        }

        @Override public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return configureSocket(delegate.createSocket(address, port, localAddress, localPort));
        }

        // Subclasses configure the socket here
        protected Socket configureSocket(Socket socket) throws IOException {
            throw null;
        }
    }
}
