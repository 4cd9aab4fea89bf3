/*
 * Sets an InstallFragment's viewModelFactory field from the stored provider so that the fragment
 * can later build its view model through that factory. Injection must run before the fragment
 * reads the field.
 */
package maps.mcpe.fnaf.minecraft.presentation.view.install;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallFragment_MembersInjector implements MembersInjector<InstallFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InstallFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InstallFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InstallFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InstallFragment instance) {
    // The provider is asked again on every injection, so two fragments can receive different
    // factory objects unless the binding is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(InstallFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
