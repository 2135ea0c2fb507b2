package com.zenvato.al_huda_live.persistence;

import a.a.b.b.g_2;

/**
 * Declares the single DAO accessor; the subclass supplies the schema and the instance.
 */
public abstract class AppDatabase extends g_2 {
    public abstract AppDao appDao();
}
