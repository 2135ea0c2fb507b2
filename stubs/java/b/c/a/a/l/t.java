// Stands for ExoPlayer's upstream.HttpDataSource. Its exceptions are thrown by the library,
// so callers name them through this type: t.InvalidResponseCodeException, t.HttpDataSourceException.
package b.c.a.a.l;

import com.google.android.exoplayer2.upstream.HttpDataSource;

public interface t extends HttpDataSource {
}
