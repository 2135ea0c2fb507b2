/*
 * ArrayList that starts out holding only the item given at construction and serves as the playback
 * list for startPlayback. A null item is still added.
 */
package com.zenvato.al_huda_live.recordings;

import com.zenvato.al_huda_live.common.model.MediaItem;

import java.util.ArrayList;

class SingletonSessionList extends ArrayList<MediaItem> {
    final RecordingsViewModel model;
    final MediaItem item;

    SingletonSessionList(RecordingsViewModel model, MediaItem item) {
        this.model = model;
        this.item = item;

        add(item);
    }
}
