/*
 * Routes debounced row clicks to RecordingsViewHolder.row_click with the clicked view. Butter
 * Knife's DebouncingOnClickListener calls doClick and ignores further clicks until the next frame.
 */
package com.zenvato.al_huda_live.recordings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RowClickListener extends DebouncingOnClickListener {
    final RecordingsAdapter$RecordingsViewHolder_ViewBinding binding;
    final RecordingsAdapter.RecordingsViewHolder holder;

    RowClickListener(RecordingsAdapter$RecordingsViewHolder_ViewBinding binding, RecordingsAdapter.RecordingsViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.row_click(view);
    }
}
