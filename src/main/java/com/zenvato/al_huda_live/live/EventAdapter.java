/*
 * Shows one row per LectureEvent. Each row has a date header taken from its first event, then
 * every event's time range and summary, with the time ranges highlighted. onCreateViewHolder
 * inflates the row, and the holder's constructor binds its views through ButterKnife.
 * onBindViewHolder fills those views from the list given to the constructor, which is stored by
 * reference.
 */
package com.zenvato.al_huda_live.live;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvato.al_huda_live.common.CommonUtils;
import com.zenvato.al_huda_live.common.model.Event;
import com.zenvato.al_huda_live.common.model.LectureEvent;
import com.zenvato.alhudalive.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {

    /**
     * Formats times such as 9:05AM, using the default locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("h:mma");
    private List<LectureEvent> items;

    EventAdapter(List<LectureEvent> items) {
        this.items = items;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_event, parent, false);
        return new EventViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // If items is null, size() throws, and the catch reports zero rows.
        try {
            return items.size();
        } catch (Exception e) {
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        // start is used only for the timing log at the end of the bind.
        long start = System.currentTimeMillis();
        final LectureEvent lectureEvent = items.get(position);
        StringBuilder stringBuilder = new StringBuilder();
        List<String> texts = new ArrayList<>();
        int index = 0;
        for (Event event : lectureEvent.getEvents()) {
            Date eventStart = event.getStart();
            Date end = event.getEnd();

            // the first event fills the date header
            if (index == 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(eventStart);
                int date = calendar.get(Calendar.DATE);

                Calendar currentCalendar = Calendar.getInstance();
                currentCalendar.setTime(new Date());
                int dateToday = currentCalendar.get(Calendar.DATE);
                // The today marker needs day of month, month and year all to match. For example,
                // an event on the 5th of the same month last year passes the date check but fails
                // sameMonth.
                boolean sameMonth = calendar.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH)
                        && calendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR);
                // INVISIBLE rather than GONE keeps the marker's space, so rows line up whether or
                // not they are today.
                holder.viewToday.setVisibility(date == dateToday && sameMonth ? View.VISIBLE : View.INVISIBLE);

                holder.month.setText(calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()));
                holder.date.setText(String.format("%s", date));
                holder.day.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
            }

            // Gives a string such as "9:00AM - 10:30AM". The same string is kept in texts so
            // highlightMatches can find it in the combined text.
            String eventTimes = String.format("%s - %s", dateFormat.format(eventStart), dateFormat.format(end));
            texts.add(eventTimes);
            // The index + 1 check adds two newlines after every event except the last, so two
            // events become "first summary", a blank line, then "second summary".
            stringBuilder.append(String.format("%s %s", eventTimes, event.getSummary() + (index + 1 < lectureEvent.getEvents().size() ? "\n\n" : "")));
            index++;
        }

        holder.events.setText(CommonUtils.highlightMatches(stringBuilder.toString(), texts));
        Timber.i("process time: %sms", System.currentTimeMillis() - start);
    }

    static class EventViewHolder extends RecyclerView.ViewHolder {

        View viewToday;
        TextView month;
        TextView date;
        TextView day;
        TextView events;

        EventViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
