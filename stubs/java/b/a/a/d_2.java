// Stands for TapTargetView's TapTarget: wraps the real one made by TapTarget.forView.
package b.a.a;

import android.view.View;

import com.getkeepsafe.taptargetview.TapTarget;

public final class d_2 {

    final TapTarget target;

    d_2(TapTarget target) {
        this.target = target;
    }

    public static d_2 a(View view, CharSequence title, CharSequence description) {
        return new d_2(TapTarget.forView(view, title, description));
    }

    public d_2 a(int id) {
        target.id(id);
        return this;
    }

    public d_2 a(boolean drawShadow) {
        target.drawShadow(drawShadow);
        return this;
    }

    public d_2 b(boolean tintTarget) {
        target.tintTarget(tintTarget);
        return this;
    }

    public int b() {
        return target.id();
    }
}
