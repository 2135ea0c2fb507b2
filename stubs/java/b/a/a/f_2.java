// Stands for TapTargetView's TapTargetSequence; a_2 = TapTargetSequence.Listener.
package b.a.a;

import android.app.Activity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import java.util.List;

public class f_2 extends TapTargetSequence {

    public f_2(Activity activity) {
        super(activity);
    }

    public f_2 a(List<d_2> targets) {
        for (d_2 target : targets) target(target.target);
        return this;
    }

    public f_2 a(boolean continueOnCancel) {
        continueOnCancel(continueOnCancel);
        return this;
    }

    public f_2 a(a_2 listener) {
        listener(listener);
        return this;
    }

    public void b() {
        start();
    }

    public interface a_2 extends TapTargetSequence.Listener {
        void a();

        void a(d_2 lastTarget);

        void a(d_2 lastTarget, boolean targetClicked);

        @Override
        default void onSequenceFinish() {
            a();
        }

        @Override
        default void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
            a(new d_2(lastTarget), targetClicked);
        }

        @Override
        default void onSequenceCanceled(TapTarget lastTarget) {
            a(new d_2(lastTarget));
        }
    }
}
