/*
 * Passes a dialog click, along with the context and items captured at creation, to
 * RecordingsAdapter.RecordingsViewHolder.showChoices. The which index is forwarded unchanged and
 * is not checked against items.length here.
 */
package com.zenvato.al_huda_live.recordings;

import android.content.Context;
import android.content.DialogInterface;

final class ChoiceClickListener implements DialogInterface.OnClickListener {
    private final Context context;
    private final String[] items;

    private ChoiceClickListener(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    public static DialogInterface.OnClickListener create(Context context, String[] items) {
        return new ChoiceClickListener(context, items);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RecordingsAdapter.RecordingsViewHolder.showChoices(context, items, dialog, which);
    }
}
