// Stands for ExoPlayer's ExoPlaybackException, which is final in 2.14.2: carries the real
// exception's message, cause and type; a = type, a() = getSourceException().
package b.c.a.a;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.io.IOException;

public final class h_2 extends Exception {

    public final int a;
    private final ExoPlaybackException exception;

    h_2(ExoPlaybackException exception) {
        super(exception.getMessage(), exception.getCause());
        setStackTrace(exception.getStackTrace());
        this.a = exception.type;
        this.exception = exception;
    }

    public IOException a() {
        return exception.getSourceException();
    }
}
