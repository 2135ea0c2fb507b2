// Stands for PhotoView (served as com.github.chrisbanes.photoview:library 1.2.4).
package b.b.a.a;

import android.content.Context;

import uk.co.senab.photoview.PhotoView;

public class l extends PhotoView {

    public l(Context context) {
        super(context);
    }
}
