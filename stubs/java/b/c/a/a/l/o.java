// Stands for ExoPlayer's upstream.DefaultDataSourceFactory (final in 2.14.2): hands on to a real one.
package b.c.a.a.l;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public final class o implements g_2.a_2 {

    private final DefaultDataSourceFactory factory;

    public o(Context context, String userAgent, m transferListener) {
        factory = new DefaultDataSourceFactory(context, userAgent, transferListener.meter);
    }

    @Override
    public DataSource createDataSource() {
        return factory.createDataSource();
    }
}
