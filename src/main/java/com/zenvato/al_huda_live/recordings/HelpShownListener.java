package com.zenvato.al_huda_live.recordings;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

class HelpShownListener implements TapTargetSequence.Listener {
    final RecordingsActivity activity;

    HelpShownListener(RecordingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSequenceCanceled(TapTarget bubble) {
    }

    @Override
    public void onSequenceFinish() {
    }

    /**
     * Only this callback records state. An id() of 0 marks the list help as shown, and 1 marks the
     * item help. Other values and targetClicked are ignored.
     */
    @Override
    public void onSequenceStep(TapTarget bubble, boolean targetClicked) {
        switch (bubble.id()) {
            case 0:
                activity.preferences.put("has-help-shown-recordings-list", Boolean.TRUE);
                break;

            case 1:
                activity.preferences.put("has-help-shown-recordings-item", Boolean.TRUE);
                break;

            default:
                break;
        }
    }
}
