/*
 * Abstract Room database whose only accessor returns the AppDao.
 */
package com.zenvato.al_huda_live.persistence;

import android.arch.persistence.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract AppDao appDao();
}
