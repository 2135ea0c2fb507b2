package com.zenvato.al_huda_live.common.data;

import d.b.b.b_2;

/**
 * Cleanup step that acts on the owner's socket, if there is one.
 */
class PlayerCleanupAction implements b_2 {
    final SocketClient owner;

    PlayerCleanupAction(SocketClient owner) {
        this.owner = owner;
    }

    @Override
    public boolean b() {
        // Always reports false, even after c() has run.
        return false;
    }

    @Override
    public void c() {
        // A null socket makes this a no-op; repeated calls invoke both methods again.
        if (owner.socket != null) {
            owner.socket.off();
            owner.socket.disconnect();
        }
    }
}
