/*
 * Supplies InstructionsViewModel objects to Dagger. Its only dependency is a Cicerone Router,
 * which is requested from the stored provider each time get runs.
 */
package maps.mcpe.fnaf.minecraft.presentation.view.instructions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class InstructionsViewModel_Factory implements Factory<InstructionsViewModel> {
  private final Provider<Router> routerProvider;

  public InstructionsViewModel_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public InstructionsViewModel get() {
    // A new view model is built on every call, and whether the router is shared depends on the
    // provider.
    return new InstructionsViewModel(routerProvider.get());
  }

  public static Factory<InstructionsViewModel> create(Provider<Router> routerProvider) {
    return new InstructionsViewModel_Factory(routerProvider);
  }
}
