/*
 * Holds the recipes the factories call: context and application come from the App, the database is
 * built with Room under a fixed name, and the DAO, data source and schedule repository are built
 * from those.
 */
package com.zenvato.al_huda_live.di;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.content.Context;

import com.zenvato.al_huda_live.App;
import com.zenvato.al_huda_live.common.data.AppDataSource;
import com.zenvato.al_huda_live.common.data.ScheduleRepository;
import com.zenvato.al_huda_live.persistence.AppDao;
import com.zenvato.al_huda_live.persistence.AppDatabase;

class AppModule {

    Context provideContext(App app){
        return app.getApplicationContext();
    }

    Application provideApplication(App app){
        return app;
    }

    AppDatabase provideDatabase(App app){
        // Each call opens a new database builder; sharing depends on the caller caching the
        // result.
        return Room.databaseBuilder(app.getApplicationContext(), AppDatabase.class, "app_db").build();
    }

    AppDao provideDao(AppDatabase db){
        return db.appDao();
    }

    AppDataSource provideRepository(AppDao dao){
        return new AppDataSource(dao);
    }

    ScheduleRepository provideScheduleRepository(Context context){
        return new ScheduleRepository(context);
    }

}
