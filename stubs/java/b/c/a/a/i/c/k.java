// Stands for ExoPlayer's source.hls.HlsMediaSource; a_2 hands on to HlsMediaSource.Factory.
package b.c.a.a.i.c;

import android.net.Uri;

import b.c.a.a.i.b_2;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class k {

    private k() {
    }

    public static final class a_2 {
        private final HlsMediaSource.Factory factory;

        public a_2(DataSource.Factory dataSourceFactory) {
            factory = new HlsMediaSource.Factory(dataSourceFactory);
        }

        public b_2 a(Uri uri) {
            return new b_2(factory.createMediaSource(MediaItem.fromUri(uri)));
        }
    }
}
