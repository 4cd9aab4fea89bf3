/*
 * Fills the viewModelFactory field of a FinishFragment with a ViewModelProvider.Factory from the
 * stored provider. The fragment must be injected before it reads that field to get its view model,
 * because nothing else here sets it.
 */
package maps.mcpe.fnaf.minecraft.presentation.view.finish;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishFragment_MembersInjector implements MembersInjector<FinishFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FinishFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FinishFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FinishFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FinishFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FinishFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // This direct assignment needs viewModelFactory to be visible from this package, so it cannot
    // be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
