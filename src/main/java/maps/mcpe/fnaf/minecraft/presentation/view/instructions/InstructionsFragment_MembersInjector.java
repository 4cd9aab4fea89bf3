/*
 * Assigns the viewModelFactory field of an InstructionsFragment, taking the value from the stored
 * provider during injectMembers. The fragment must be injected before it asks for its view model.
 */
package maps.mcpe.fnaf.minecraft.presentation.view.instructions;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstructionsFragment_MembersInjector implements MembersInjector<InstructionsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InstructionsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InstructionsFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InstructionsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InstructionsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Because this is static, a caller that already has a factory can set the field without creating
   * an injector. There is no null check, so a null argument leaves the field null.
   */
  public static void injectViewModelFactory(InstructionsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
