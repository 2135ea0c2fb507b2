package app.functional;

import android.app.Activity;
import android.app.Application;

import app.di.Preconditions;

/**
 * Injects an activity through its Application's activity injector. Call it in onCreate before
 * super.onCreate, and only for an activity the component binds.
 */
public final class AndroidInjection {

  private AndroidInjection() {
  }

  /**
   * @throws RuntimeException if the Application does not implement HasActivityInjector
   * @throws IllegalArgumentException if no injector is bound for the activity's class
   */
  public static void inject(Activity activity) {
    Application application = activity.getApplication();
    if (!(application instanceof HasActivityInjector)) {
      throw new RuntimeException(
          application.getClass().getCanonicalName() + " does not implement "
              + HasActivityInjector.class.getCanonicalName());
    }
    Consumer<Activity> activityInjector = ((HasActivityInjector) application).activityInjector();
    Preconditions.checkNotNull(activityInjector, "%s.activityInjector() returned null", application.getClass());
    activityInjector.accept(activity);
  }
}
