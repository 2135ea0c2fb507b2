/*
 * Binds a recording row's title, equalizer and note views onto its holder and attaches two click
 * listeners, one on the note button and one on the whole row. The views carrying listeners are
 * kept so unbind can detach them, and a second unbind throws.
 */
package com.zenvato.al_huda_live.recordings;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvato.alhudalive.R;
import com.wang.avi.AVLoadingIndicatorView;

public class RecordingsAdapter$RecordingsViewHolder_ViewBinding implements Unbinder {
  private RecordingsAdapter.RecordingsViewHolder target;

  private View noteView;

  private View rowView;

  public RecordingsAdapter$RecordingsViewHolder_ViewBinding(final RecordingsAdapter.RecordingsViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.equalizer = Utils.findRequiredViewAsType(source, R.id.equalizer, "field 'equalizer'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.note, "field 'note' and method 'note_click'");
    target.note = Utils.castView(view, R.id.note, "field 'note'", ImageButton.class);
    noteView = view;
    view.setOnClickListener(new NoteClickListener(this, target));
    // The row container is looked up only to attach its listener; the holder has no field for it.
    view = Utils.findRequiredView(source, R.id.layout_recording, "method 'row_click'");
    rowView = view;
    view.setOnClickListener(new RowClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordingsAdapter.RecordingsViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;
    target.equalizer = null;
    target.note = null;

    // Listeners are removed before the references are dropped, so the views no longer point at
    // this binding.
    noteView.setOnClickListener(null);
    noteView = null;
    rowView.setOnClickListener(null);
    rowView = null;
  }
}
