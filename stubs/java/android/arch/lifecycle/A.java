// Stands for android.arch.lifecycle.ViewModelProvider (lifecycle 1.1.1): wraps the real provider
// that B.a returns; b_2 stands for ViewModelProvider.Factory.
package android.arch.lifecycle;

public class A {
  private final ViewModelProvider provider;

  A(ViewModelProvider provider) {
    this.provider = provider;
  }

  /** ViewModelProvider.get(Class). */
  public <T extends ViewModel> T a(Class<T> modelClass) {
    return provider.get(modelClass);
  }

  /** ViewModelProvider.Factory: the real interface, so a b_2 serves wherever a Factory is taken. */
  public interface b_2 extends ViewModelProvider.Factory {
  }
}
