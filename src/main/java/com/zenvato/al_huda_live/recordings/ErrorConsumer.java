/*
 * Handles errors from the playlist-item request in RecordingsViewModel.fetchRecording. Every
 * throwable is logged through Timber, and only timeouts or unknown-host failures also show a short
 * toast from the application context.
 */
package com.zenvato.al_huda_live.recordings;

import android.widget.Toast;

import com.zenvato.alhudalive.R;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class ErrorConsumer implements Consumer {
    private final RecordingsViewModel model;

    private ErrorConsumer(RecordingsViewModel model) {
        this.model = model;
    }

    public static Consumer create(RecordingsViewModel model) {
        return new ErrorConsumer(model);
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        Timber.w(throwable);
        // Any other exception type is only logged, and nothing is posted to recording, so its
        // previous value stays.
        if (throwable instanceof SocketTimeoutException || throwable instanceof UnknownHostException) {
            Toast.makeText(model.getApplication().getApplicationContext(),
                    model.getApplication().getApplicationContext().getString(R.string.error_download_data), Toast.LENGTH_SHORT).show();
        }
    }
}
