/*
 * Wires the application's object graph: the builder collects the App and the modules, initialize
 * connects each factory to the providers it depends on, and inject pushes the results into App's
 * fields. Providers wrapped in ScopedProvider hand out one shared instance for the component's
 * lifetime, while RepositoryFactory and ScheduleRepositoryFactory build a new object on each
 * get(). Activity injection goes through per-activity builders that are looked up by class, given
 * the activity, and turned into a subcomponent that fills the activity's fields.
 */
package com.zenvato.al_huda_live.di;

import android.app.Activity;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.content.SharedPreferences;

import app.di.InstanceProvider;
import app.di.MapBuilder;
import app.di.MapProviderFactory;
import app.di.Preconditions;
import app.di.ScopedProvider;
import app.functional.Consumer;
import app.functional.DispatchingAndroidInjector;
import app.functional.DispatchingAndroidInjector_Factory;
import com.zenvato.al_huda_live.App;
import com.zenvato.al_huda_live.AppInjector;
import com.zenvato.al_huda_live.common.data.PreferenceStore;
import com.zenvato.al_huda_live.common.data.PreferenceStoreProvider;
import com.zenvato.al_huda_live.common.repository.AppRepositoryFactory;
import com.zenvato.al_huda_live.common.repository.LectureEventRepositoryFactory;
import com.zenvato.al_huda_live.common.repository.PlayerManagerFactory;
import com.zenvato.al_huda_live.common.repository.PreferencesStore;
import com.zenvato.al_huda_live.common.repository.PreferencesStoreFactory;
import com.zenvato.al_huda_live.common.repository.StreamProviderFactory;
import com.zenvato.al_huda_live.job.AppJobCreator;
import com.zenvato.al_huda_live.job.AppJobCreatorProvider;
import com.zenvato.al_huda_live.live.LiveActivity_MembersInjector;
import com.zenvato.al_huda_live.live.LiveActivity;
import com.zenvato.al_huda_live.live.LiveViewModel;
import com.zenvato.al_huda_live.live.LiveViewModelFactory;
import com.zenvato.al_huda_live.persistence.AppDao;
import com.zenvato.al_huda_live.persistence.AppDatabase;
import com.zenvato.al_huda_live.recordings.RecordingsActivity;
import com.zenvato.al_huda_live.recordings.RecordingsActivity_MembersInjector;
import com.zenvato.al_huda_live.recordings.RecordingsViewModel;
import com.zenvato.al_huda_live.recordings.RecordingsViewModel_Factory;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Holds the single App passed to the builder; every factory that needs the App or its context
     * reads it from here.
     */
    private Provider<App> appParam;

    private ContextFactory contextProvider;

    private ApplicationFactory applicationProvider;

    /**
     * Scoped, so Room builds the database once, and the DAO provider and every repository above it
     * share that one instance.
     */
    private Provider<AppDatabase> appDatabaseProvider;

    private Provider<AppDao> appDaoProvider;

    /**
     * Unscoped: each get() wraps the shared DAO in a new AppDataSource.
     */
    private RepositoryFactory repositoryProvider;

    /**
     * Also unscoped: each get() builds a new ScheduleRepository from the application context.
     */
    private ScheduleRepositoryFactory scheduleRepositoryProvider;

    private LectureEventRepositoryFactory lectureEventRepositoryProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<PreferencesStore> preferencesStoreProvider;

    private Provider<PreferenceStore> preferenceStoreProvider;

    private AppRepositoryFactory appRepositoryProvider;

    private RefreshAppJobFactory refreshAppJobCreator;

    private SocketNotificationJobFactory socketNotificationJobCreator;

    /**
     * Maps each job tag to its job factory; it has two entries and feeds the scoped job creator.
     */
    private Provider<Map<String, Provider<Job>>> jobCreatorMapProvider;

    private Provider<AppJobCreator> appJobCreatorProvider;

    private Provider<JobManager> jobManagerProvider;

    private PlayerManagerFactory playerManagerProvider;

    private LiveViewModelFactory liveViewModelFactory;

    private RecordingsViewModel_Factory recordingsViewModelFactory;

    /**
     * Maps each view-model class to its provider; it feeds the scoped ViewModelFactory.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelCreatorsProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Each get() returns a new builder that is an inner object of this component, so one builder
     * serves one activity.
     */
    private Provider<LiveActivitySubcomponent.Builder> liveActivityBuilderProvider;

    private Provider<RecordingsActivitySubcomponent.Builder> recordingsActivityBuilderProvider;

    /**
     * Reached only from Builder.build, after the modules are defaulted and the App is checked.
     */
    private DaggerAppComponent(DaggerAppComponent.Builder builder) {
        initialize(builder);
    }

    public static AppComponent.Builder builder() {
        return new DaggerAppComponent.Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(DaggerAppComponent.Builder builder) {
        this.liveActivityBuilderProvider = new LiveActivityBuilderProvider(this);
        this.recordingsActivityBuilderProvider = new RecordingsActivityBuilderProvider(this);
        // builder.app is non-null here because build() rejects a missing App.
        this.appParam = InstanceProvider.of(builder.app);
        this.applicationProvider = ApplicationFactory.create(builder.appModule, appParam);
        this.contextProvider = ContextFactory.create(builder.appModule, appParam);
        // ScopedProvider caches the first result, so shared preferences and the two preference
        // stores built on them are each created once per component.
        this.sharedPreferencesProvider = ScopedProvider.of(SharedPreferencesFactory.create(builder.appServiceModule, contextProvider));
        this.preferencesStoreProvider = ScopedProvider.of(PreferencesStoreFactory.create(sharedPreferencesProvider));
        this.preferenceStoreProvider = ScopedProvider.of(PreferenceStoreProvider.create(preferencesStoreProvider));
        this.socketNotificationJobCreator = SocketNotificationJobFactory.create(builder.appServiceModule, contextProvider, StreamProviderFactory.getInstance(), preferenceStoreProvider);
        this.appDatabaseProvider = ScopedProvider.of(AppDatabaseFactory.create(builder.appModule, appParam));
        this.appDaoProvider = ScopedProvider.of(DaoFactory.create(builder.appModule, appDatabaseProvider));
        this.repositoryProvider = RepositoryFactory.create(builder.appModule, appDaoProvider);
        this.appRepositoryProvider = AppRepositoryFactory.create(repositoryProvider);
        this.scheduleRepositoryProvider = ScheduleRepositoryFactory.create(builder.appModule, contextProvider);
        this.lectureEventRepositoryProvider = LectureEventRepositoryFactory.create(scheduleRepositoryProvider);
        this.refreshAppJobCreator = RefreshAppJobFactory.create(builder.appServiceModule, contextProvider, appRepositoryProvider, lectureEventRepositoryProvider, preferenceStoreProvider);
        // The size 2 pre-sizes the linked map for its two entries, which keep insertion order. The
        // raw Provider casts let the job factories sit under the Provider<Job> value type, which
        // is why initialize suppresses unchecked warnings.
        this.jobCreatorMapProvider = MapProviderFactory.<String, Job>builder(2)
                .put("socket_notification_tag", (Provider)socketNotificationJobCreator)
                .put("refreshapp_tag", (Provider)refreshAppJobCreator)
                .build();
        this.appJobCreatorProvider = ScopedProvider.of(AppJobCreatorProvider.create(jobCreatorMapProvider));
        // Scoped: after the first get(), the same JobManager is returned without calling the
        // factory again.
        this.jobManagerProvider = ScopedProvider.of(JobManagerFactory.create(builder.appServiceModule, applicationProvider, appJobCreatorProvider));
        this.playerManagerProvider = PlayerManagerFactory.create(contextProvider);
        this.liveViewModelFactory = LiveViewModelFactory.create(applicationProvider, appRepositoryProvider, lectureEventRepositoryProvider, StreamProviderFactory.getInstance(), playerManagerProvider);
        this.recordingsViewModelFactory = RecordingsViewModel_Factory.create(applicationProvider, appRepositoryProvider, playerManagerProvider);
        // Same pattern as the job map: two pre-sized entries keyed by view-model class, with raw
        // casts to fit the Provider<ViewModel> value type.
        this.viewModelCreatorsProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2)
                .put(LiveViewModel.class, (Provider)liveViewModelFactory)
                .put(RecordingsViewModel.class, (Provider)recordingsViewModelFactory)
                .build();
        // Scoped, so every activity this component injects gets the same ViewModelFactory.
        this.viewModelFactoryProvider = ScopedProvider.of(ViewModelFactory_Factory.create(viewModelCreatorsProvider));
    }

    /**
     * A fresh dispatcher is built on every call, from a freshly built two-entry map.
     */
    private DispatchingAndroidInjector<Activity> activityInjectorMap() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectors());
    }

    private App injectApp(App instance) {
        // The job manager is fetched eagerly, so its first get() happens inside inject, which App
        // calls from onCreate.
        AppInjector.injectActivityInjector(instance, activityInjectorMap());
        AppInjector.injectServiceInjector(instance, serviceInjectorMap());
        AppInjector.injectJobManager(instance, jobManagerProvider.get());
        return instance;
    }

    private DispatchingAndroidInjector<Service> serviceInjectorMap() {
        // No service classes are registered, so the service dispatcher has an empty map to look
        // in.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends Service>, Provider<Consumer.Stepper<? extends Service>>>emptyMap());
    }

    private Map<Class<? extends Activity>, Provider<Consumer.Stepper<? extends Activity>>> activityInjectors() {
        // Keys are activity classes; the raw casts let the builder providers fill the
        // Provider<Consumer.Stepper<...>> value slot.
        return MapBuilder.<Class<? extends Activity>, Provider<Consumer.Stepper<? extends Activity>>>newMapBuilder(2).put(LiveActivity.class, (Provider)liveActivityBuilderProvider).put(RecordingsActivity.class, (Provider)recordingsActivityBuilderProvider).build();
    }

    @Override
    public void inject(App app) {
        injectApp(app);
    }

    static final class Builder implements AppComponent.Builder {
        private App app;

        private AppServiceModule appServiceModule;

        private AppModule appModule;

        private Builder() {
        }

        @Override
        public Builder app(App app) {
            // A null App fails here with NullPointerException, before build() is reached.
            this.app = Preconditions.checkNotNull(app);
            return this;
        }

        @Override
        public AppComponent build() {
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            if (appServiceModule == null) {
                this.appServiceModule = new AppServiceModule();
            }
            if (app == null) {
                throw new IllegalStateException(App.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }
    }

    /**
     * Injects a RecordingsActivity straight from the parent component's providers; the builder
     * passed in is not kept.
     */
    private final class RecordingsActivitySubcomponentImpl implements RecordingsActivitySubcomponent {
        private RecordingsActivitySubcomponentImpl(RecordingsActivityBuilder builder) {
        }

        @Override
        public void accept(RecordingsActivity activity) {
            injectRecordingsActivity(activity);
        }

        private RecordingsActivity injectRecordingsActivity(RecordingsActivity instance) {
            // Both values come from scoped providers, so every RecordingsActivity shares one
            // ViewModelFactory and one PreferenceStore.
            RecordingsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            RecordingsActivity_MembersInjector.injectPreferences(instance, preferenceStoreProvider.get());
            return instance;
        }
    }

    /**
     * Takes the activity in process and returns the subcomponent from next; the two calls must
     * come in that order.
     */
    final class RecordingsActivityBuilder extends RecordingsActivitySubcomponent.Builder {
        private RecordingsActivity activity;

        @Override
        public void process(RecordingsActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public RecordingsActivitySubcomponent next() {
            // Calling next() before process() leaves activity null and ends in
            // IllegalStateException.
            if (activity == null) {
                throw new IllegalStateException(RecordingsActivity.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent.RecordingsActivitySubcomponentImpl(this);
        }
    }

    /**
     * Counterpart for LiveActivity: it uses the same scoped providers, set through the
     * setter-named injector methods.
     */
    private final class LiveActivitySubcomponentImpl implements LiveActivitySubcomponent {
        private LiveActivitySubcomponentImpl(LiveActivityBuilder builder) {
        }

        @Override
        public void accept(LiveActivity activity) {
            injectLiveActivity(activity);
        }

        private LiveActivity injectLiveActivity(LiveActivity instance) {
            LiveActivity_MembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
            LiveActivity_MembersInjector.setPreferences(instance, preferenceStoreProvider.get());
            return instance;
        }
    }

    final class LiveActivityBuilder extends LiveActivitySubcomponent.Builder {
        private LiveActivity activity;

        @Override
        public void process(LiveActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public LiveActivitySubcomponent next() {
            // Same ordering rule as the recordings builder: process must run first.
            if (activity == null) {
                throw new IllegalStateException(LiveActivity.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent.LiveActivitySubcomponentImpl(this);
        }
    }
}
