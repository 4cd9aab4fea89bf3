/*
 * Supplies a ScreenshotsFragment with its ViewModelProvider.Factory: the Provider is kept from
 * construction, and each injectMembers call asks it for a value and passes that to the static
 * setter.
 */
package maps.mcpe.fnaf.minecraft.presentation.view.screenshots;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenshotsFragment_MembersInjector implements MembersInjector<ScreenshotsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ScreenshotsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ScreenshotsFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ScreenshotsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ScreenshotsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field cannot be private and must be reachable from this
   * package; because the method is static, a caller can also inject a factory it already holds.
   */
  public static void injectViewModelFactory(ScreenshotsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
