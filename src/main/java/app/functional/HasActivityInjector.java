package app.functional;

import android.app.Activity;

/** Implemented by the Application whose activities AndroidInjection injects. */
public interface HasActivityInjector {
  Consumer<Activity> activityInjector();
}
