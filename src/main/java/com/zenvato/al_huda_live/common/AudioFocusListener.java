/*
 * Pauses the service's player when audio focus is lost and resumes it when focus returns, sharing
 * PlayerService.resumeOnFocus. On a permanent or transient loss it records whether playback was
 * wanted and pauses only in that case. On AUDIOFOCUS_GAIN it resumes only if that flag is set.
 * Other changes, such as duck requests, do nothing.
 */
package com.zenvato.al_huda_live.common;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final PlayerService service;

    AudioFocusListener(PlayerService service) {
        this.service = service;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {

        // release() nulls the player, so a focus change arriving afterwards is ignored.
        if (service.player == null) {
            return;
        }

        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            if (service.resumeOnFocus) {
                service.player.setPlayWhenReady(true);
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS
                || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            service.resumeOnFocus = service.player.getPlayWhenReady();
            if (service.resumeOnFocus) {
                service.player.setPlayWhenReady(false);
            }
        }
    }
}
