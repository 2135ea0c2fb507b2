/*
 * Disposable that tears down the owner's socket: dispose removes all listeners and disconnects,
 * and it does nothing while the socket is still null.
 */
package com.zenvato.al_huda_live.common.data;

import io.reactivex.disposables.Disposable;

class SocketDisposable implements Disposable {
    final SocketClient owner;

    SocketDisposable(SocketClient owner) {
        this.owner = owner;
    }

    @Override
    public boolean isDisposed() {
        // Always reports false, even after dispose() has run.
        return false;
    }

    @Override
    public void dispose() {
        if (owner.socket != null) {
            owner.socket.off();
            owner.socket.disconnect();
        }
    }
}
