package app.functional;

import android.app.Service;

/** Implemented by the Application that hands out the injector for its services. */
public interface HasServiceInjector {
  Consumer<Service> serviceInjector();
}
