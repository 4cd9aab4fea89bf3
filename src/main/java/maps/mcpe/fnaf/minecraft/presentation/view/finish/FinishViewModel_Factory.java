/*
 * Supplies FinishViewModel objects to Dagger by pairing a Cicerone Router with a DevUseCase, and
 * requests both from their providers only when get runs.
 */
package maps.mcpe.fnaf.minecraft.presentation.view.finish;

import dagger.internal.Factory;

import javax.inject.Provider;

import maps.mcpe.fnaf.minecraft.domain.DevUseCase;

import ru.terrakok.cicerone.Router;

public final class FinishViewModel_Factory implements Factory<FinishViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<DevUseCase> devUseCaseProvider;

  public FinishViewModel_Factory(
      Provider<Router> routerProvider,
      Provider<DevUseCase> devUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.devUseCaseProvider = devUseCaseProvider;
  }

  @Override
  public FinishViewModel get() {
    // Each call builds a new view model. Whether the router and use case are shared between calls
    // depends on the providers' scopes, not on this factory.
    return new FinishViewModel(routerProvider.get(), devUseCaseProvider.get());
  }

  public static Factory<FinishViewModel> create(
      Provider<Router> routerProvider,
      Provider<DevUseCase> devUseCaseProvider) {
    return new FinishViewModel_Factory(routerProvider, devUseCaseProvider);
  }
}
