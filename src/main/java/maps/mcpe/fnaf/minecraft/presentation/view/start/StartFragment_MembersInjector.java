/*
 * Supplies a StartFragment with its ViewModelProvider.Factory in the same way as the screenshots
 * injector: injectMembers fetches a value from the stored Provider on each call and sets it
 * through the static method.
 */
package maps.mcpe.fnaf.minecraft.presentation.view.start;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartFragment_MembersInjector implements MembersInjector<StartFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public StartFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StartFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new StartFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Because get() runs on every injection, a fragment injected twice may receive a different
   * factory unless the Provider returns a shared one.
   */
  @Override
  public void injectMembers(StartFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(StartFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
