/*
 * RecyclerView adapter for the first section of a playlist. Each bound row is tagged with a
 * MediaItem built from its column map. A tap updates the selected position and posts that tag to
 * selectedRecording, which the activity observes. setPlaying and setSelectedPosition decide which
 * row shows the equalizer, and rows with a note show a button that opens one URL or a chooser.
 * Selection state is static, so the view holders share it and each new adapter resets it.
 */
package com.zenvato.al_huda_live.recordings;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.zenvato.al_huda_live.common.CommonUtils;
import com.zenvato.al_huda_live.common.PlayerService;
import com.zenvato.al_huda_live.common.model.MediaItem;
import com.zenvato.al_huda_live.common.model.response.playlist.PlaylistInfo;
import com.zenvato.al_huda_live.common.model.response.playlist.PlaylistRow;
import com.zenvato.alhudalive.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;

import timber.log.Timber;

public class RecordingsAdapter extends RecyclerView.Adapter<RecordingsAdapter.RecordingsViewHolder> {
    /**
     * Static so the static view holder class can update it; all adapter instances share one value.
     */
    private static int selectedPosition;
    private List<PlaylistRow> items;
    private static MutableLiveData<MediaItem> selectedRecording;
    /**
     * Column ids used as keys into each row's data map; a noteKey of 0 or less means there is no
     * note column.
     */
    private long titleKey, audioKey, noteKey;
    /**
     * True while the selected row should show its equalizer.
     */
    private boolean playing = false;

    RecordingsAdapter(PlaylistInfo playlist) {
        // NO_POSITION means no row is selected.
        selectedPosition = RecyclerView.NO_POSITION;
        selectedRecording = new MutableLiveData<>();
        try {
            // Only the first section is shown. Any failure leaves items null, and getItemCount()
            // then reports 0.
            items = playlist.sections.get(0).playlistRows;
            titleKey = playlist.titleColumnId;
            audioKey = playlist.audioColumnId;
            noteKey = playlist.iconicLinkColumnId;
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Example: an audio value "a.mp3||b.mp3" yields url "a.mp3". A missing title only leaves title
     * null.
     */
    private MediaItem buildRecording(long rowId, int position, Map<Long, String> rows) {
        MediaItem recording = new MediaItem();
        recording.id = rowId;
        recording.artist = "Sample Broadcast Network";
        recording.title = rows.get(titleKey);
        // the column may hold several "||"-separated URLs; the first one is played
        recording.url = rows.get(audioKey).split("\\|\\|")[0];
        recording.playerType = PlayerService.MediaType.Audio;
        recording.position = position;
        return recording;
    }

    @Override
    public int getItemCount() {
        try {
            return items.size();
        } catch (Exception e) {
            Timber.e(e);
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecordingsViewHolder holder, int i) {
        PlaylistRow item = items.get(i);
        Map<Long, String> rows = item.data;
        // Every visual state is reset first because holders are recycled between rows; only the
        // selected, playing row shows the equalizer.
        holder.itemView.setSelected(selectedPosition == i);
        holder.equalizer.hide();
        holder.note.setVisibility(View.GONE);
        holder.itemView.setTag(null);

        if (selectedPosition == i && playing) {
            holder.equalizer.smoothToShow();
        }

        try {
            holder.title.setText(CommonUtils.stripHtml(rows.get(titleKey)));
            // A missing audio value throws in buildRecording; the catch below logs it and the row
            // keeps the null tag set above, so a tap on it plays nothing.
            holder.itemView.setTag(buildRecording(item.rowId, i, rows));

            // With no note column the button stays hidden from the reset above; a null or empty
            // note also hides it.
            if (noteKey > 0) {
                String note = rows.get(noteKey);
                holder.note.setVisibility(note == null || note.isEmpty() ? View.GONE : View.VISIBLE);
                holder.note.setTag(note);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    /**
     * Redraws just the selected row so its equalizer follows the flag.
     */
    void setPlaying(boolean on) {
        playing = on;
        notifyItemChanged(selectedPosition);
    }

    @Override
    public RecordingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_recording, parent, false);
        return new RecordingsViewHolder(itemView);
    }

    MutableLiveData<MediaItem> getSelectedRecording() {
        return selectedRecording;
    }

    /**
     * Repeating the current position does nothing; a new position also turns playing on, redrawing
     * that row with its equalizer.
     */
    void setSelectedPosition(int position) {
        if (selectedPosition == position)
            return;
        selectedPosition = position;
        setPlaying(true);
    }

    /**
     * Row holder whose click handlers read and write the adapter's static selection state.
     */
    static class RecordingsViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        AVLoadingIndicatorView equalizer;
        ImageButton note;

        RecordingsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The tapped view is highlighted at once, and postValue hands its MediaItem tag to
         * observers later on the main thread; the tag is null when the row failed to bind.
         */
        void row_click(View v) {
            v.setSelected(true);

            RecyclerView parent = (RecyclerView) v.getParent();
            // The old position is refreshed afterwards so its highlight is cleared; NO_POSITION means there
            // was none.
            int previousPosition = selectedPosition;
            selectedPosition = parent.getChildAdapterPosition(v);
            selectedRecording.postValue((MediaItem) v.getTag());

            if (previousPosition != RecyclerView.NO_POSITION)
                parent.getAdapter().notifyItemChanged(previousPosition);
        }

        void note_click(View v) {
            // A tag without "::" is opened as one URL; otherwise its parts become a chooser, so
            // "x.pdf::y.pdf" gives two choices.
            String tag = v.getTag().toString();
            // several notes are joined with "::"
            Object message = tag.contains("::") ? tag.split("::") : v.getTag();
            if (message instanceof String)
                CommonUtils.openUrl(v.getContext(), message.toString());
            else
                showNotes(v.getContext(), (String[]) message);
        }

        private void showNotes(Context context, String[] notes) {
            // Labels are the last path segment of each note, while the chosen index opens the full
            // string from notes.
            List hyperlinks = new ArrayList<>();
            for (String notice : notes) {
                Object link = FilenameUtils.getName(notice);
                hyperlinks.add(link);
            }

            AlertDialog.Builder note = new AlertDialog.Builder(context);
            note.setTitle(context.getString(R.string.title_notes));
            note.setItems((CharSequence[]) hyperlinks.toArray(new String[0]),
                    ChoiceClickListener.create(context, notes));
            note.show();
        }

        /**
         * which is the index of the tapped dialog item, in the same order as notes.
         */
        static void showChoices(Context context, String[] notes, DialogInterface dialog, int which) {
            CommonUtils.openUrl(context, notes[which]);
        }
    }
}
