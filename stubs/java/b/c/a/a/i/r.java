// Stands for ExoPlayer 2.8's ExtractorMediaSource, gone in 2.14.2; a_2 hands on to ProgressiveMediaSource.Factory.
package b.c.a.a.i;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class r {

    private r() {
    }

    public static final class a_2 {
        private final ProgressiveMediaSource.Factory factory;

        public a_2(DataSource.Factory dataSourceFactory) {
            factory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }

        public b_2 a(Uri uri) {
            return new b_2(factory.createMediaSource(MediaItem.fromUri(uri)));
        }
    }
}
