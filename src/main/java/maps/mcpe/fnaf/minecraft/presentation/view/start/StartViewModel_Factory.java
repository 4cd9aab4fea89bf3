/*
 * Builds StartViewModel instances: the BannersUseCase and Router Providers are kept from
 * construction and queried on each get(), and their results go to the constructor in that argument
 * order.
 */
package maps.mcpe.fnaf.minecraft.presentation.view.start;

import dagger.internal.Factory;

import javax.inject.Provider;

import maps.mcpe.fnaf.minecraft.domain.BannersUseCase;

import ru.terrakok.cicerone.Router;

public final class StartViewModel_Factory implements Factory<StartViewModel> {
  private final Provider<BannersUseCase> bannersUseCaseProvider;

  private final Provider<Router> routerProvider;

  public StartViewModel_Factory(
      Provider<BannersUseCase> bannersUseCaseProvider, Provider<Router> routerProvider) {
    this.bannersUseCaseProvider = bannersUseCaseProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public StartViewModel get() {
    return new StartViewModel(bannersUseCaseProvider.get(), routerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor but returns the instance typed as
   * Factory<StartViewModel>, so callers depend only on that interface.
   */
  public static Factory<StartViewModel> create(
      Provider<BannersUseCase> bannersUseCaseProvider, Provider<Router> routerProvider) {
    return new StartViewModel_Factory(bannersUseCaseProvider, routerProvider);
  }
}
