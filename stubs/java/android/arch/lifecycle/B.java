// Stands for android.arch.lifecycle.ViewModelProviders (lifecycle-extensions 1.1.1).
package android.arch.lifecycle;

import android.support.v4.app.FragmentActivity;

public class B {

  /** ViewModelProviders.of(FragmentActivity, Factory). */
  public static A a(FragmentActivity activity, ViewModelProvider.Factory factory) {
    return new A(ViewModelProviders.of(activity, factory));
  }
}
