package com.zenvato.al_huda_live.live;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

/**
 * Needs activity.preferences to be set before any prompt closes, or a close callback fails.
 */
class HelpDismissCallback implements TapTargetSequence.Listener {

    final LiveActivity activity;

    HelpDismissCallback(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSequenceFinish() {

    }

    @Override
    public void onSequenceCanceled(TapTarget prompt) {

    }

    /**
     * targetClicked is ignored, so a prompt counts as shown however it closed; ids other than 0 to
     * 3 store nothing.
     */
    @Override
    public void onSequenceStep(TapTarget prompt, boolean targetClicked) {
        // Remember which help prompt has been shown, keyed by the prompt's id.
        switch (prompt.id()) {
            case 0:
                activity.preferences.put("has-help-shown-refresh-app", true);
                return;
            case 1:
                activity.preferences.put("has-help-shown-lecture-recordings", true);
                return;
            case 2:
                activity.preferences.put("has-help-shown-player-controls", true);
                return;
            case 3:
                activity.preferences.put("has-help-shown-help", true);
                return;
        }
    }
}
