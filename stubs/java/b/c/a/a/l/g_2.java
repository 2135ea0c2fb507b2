// Stands for ExoPlayer's upstream.DataSource; a_2 = DataSource.Factory.
package b.c.a.a.l;

import com.google.android.exoplayer2.upstream.DataSource;

public interface g_2 extends DataSource {

    interface a_2 extends DataSource.Factory {
    }
}
