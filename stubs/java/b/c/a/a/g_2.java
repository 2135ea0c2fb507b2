// Stands for ExoPlayer's DefaultRenderersFactory; keeps its context for j_2's player builder.
package b.c.a.a;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;

public class g_2 extends DefaultRenderersFactory {

    final Context context;

    public g_2(Context context) {
        super(context);
        this.context = context;
    }
}
