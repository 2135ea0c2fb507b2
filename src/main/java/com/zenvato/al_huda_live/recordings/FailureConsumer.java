/*
 * Handles errors from the combo request started by RecordingsViewModel.refresh. Each throwable is
 * logged through Timber, and a short toast appears only for SocketTimeoutException or
 * UnknownHostException.
 */
package com.zenvato.al_huda_live.recordings;

import android.widget.Toast;

import com.zenvato.alhudalive.R;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class FailureConsumer implements Consumer {
    private final RecordingsViewModel model;

    private FailureConsumer(RecordingsViewModel model) {
        this.model = model;
    }

    public static Consumer create(RecordingsViewModel model) {
        return new FailureConsumer(model);
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable)o;
        Timber.w(throwable);
        // Any other exception type is only logged. After a failure fetchRecording never runs, so
        // recording keeps whatever value it had.
        if (throwable instanceof SocketTimeoutException || throwable instanceof UnknownHostException) {
            Toast.makeText(model.getApplication().getApplicationContext(),
                    model.getApplication().getApplicationContext().getString(R.string.error_download_data), Toast.LENGTH_SHORT).show();
        }
    }
}
