/*
 * Fills an EventViewHolder's view fields from its row layout, then clears them later. The
 * constructor looks up each id inside source and stores the result on target. unbind nulls those
 * fields again and can run only once per binding.
 */
package com.zenvato.al_huda_live.live;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvato.alhudalive.R;

public class EventAdapter$EventViewHolder_ViewBinding implements Unbinder {
  private EventAdapter.EventViewHolder target;

  public EventAdapter$EventViewHolder_ViewBinding(EventAdapter.EventViewHolder target, View source) {
    this.target = target;

    // findRequiredView fails if the id is not found in source. The quoted field name is what
    // appears in that failure message.
    target.viewToday = Utils.findRequiredView(source, R.id.viewToday, "field 'viewToday'");
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.events = Utils.findRequiredViewAsType(source, R.id.events, "field 'events'", TextView.class);
  }

  @Override
  public void unbind() {
    EventAdapter.EventViewHolder target = this.target;
    // The first unbind sets target to null, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewToday = null;
    target.month = null;
    target.date = null;
    target.day = null;
    target.events = null;
  }
}
