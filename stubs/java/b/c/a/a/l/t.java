package b.c.a.a.l;

import com.google.android.exoplayer2.upstream.HttpDataSource;

/**
 * Stand-in name for ExoPlayer's upstream.HttpDataSource. Its exceptions are thrown by the library,
 * so callers name them through this type: t.InvalidResponseCodeException, t.HttpDataSourceException.
 */
public interface t extends HttpDataSource {
}
