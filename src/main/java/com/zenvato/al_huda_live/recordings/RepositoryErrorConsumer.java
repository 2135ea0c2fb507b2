/*
 * Handles errors from RecordingsViewModel.loadRecordings. Whatever the throwable, it shows the
 * repository error string in a short toast and posts null to recording; the throwable itself is
 * neither logged nor inspected.
 */
package com.zenvato.al_huda_live.recordings;

import android.widget.Toast;

import com.zenvato.alhudalive.R;

import io.reactivex.functions.Consumer;

final class RepositoryErrorConsumer implements Consumer {
    private final RecordingsViewModel model;

    private RepositoryErrorConsumer(RecordingsViewModel model) {
        this.model = model;
    }

    public static Consumer create(RecordingsViewModel model) {
        return new RepositoryErrorConsumer(model);
    }

    @Override
    public void accept(Object o) throws Exception {
        Toast.makeText(model.getApplication().getApplicationContext(),
                model.getApplication().getApplicationContext().getString(R.string.error_repository), Toast.LENGTH_SHORT).show();
        model.recording.postValue(null);
    }
}
