/*
 * Injects a PromoBannerFragment by writing a ViewModelProvider.Factory from the stored provider
 * into its viewModelFactory field. injectMembers passes the value to the static helper, which does
 * the assignment.
 */
package maps.mcpe.fnaf.minecraft.presentation.view.promobanner;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoBannerFragment_MembersInjector implements MembersInjector<PromoBannerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PromoBannerFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PromoBannerFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PromoBannerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PromoBannerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The helper stores the value as given, with no null check, and replaces any factory already in
   * the field.
   */
  public static void injectViewModelFactory(PromoBannerFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
