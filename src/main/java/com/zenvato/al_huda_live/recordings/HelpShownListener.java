package com.zenvato.al_huda_live.recordings;

class HelpShownListener implements b.a.a.f_2.a_2 {
    final RecordingsActivity activity;

    HelpShownListener(RecordingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.a.a.d_2 bubble) {
    }

    @Override
    public void a() {
    }

    /**
     * Only this callback records state. A b() of 0 marks the list help as shown, and 1 marks the
     * item help. Other values and isChecked are ignored.
     */
    @Override
    public void a(b.a.a.d_2 bubble, boolean isChecked) {
        switch (bubble.b()) {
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
