/*
 * Builds ScreenshotsViewModel instances: both Providers are stored once, and every get() pulls a
 * BannersUseCase and a Router from them and passes both to the constructor in that order.
 */
package maps.mcpe.fnaf.minecraft.presentation.view.screenshots;

import dagger.internal.Factory;

import javax.inject.Provider;

import maps.mcpe.fnaf.minecraft.domain.BannersUseCase;

import ru.terrakok.cicerone.Router;

public final class ScreenshotsViewModel_Factory implements Factory<ScreenshotsViewModel> {
  private final Provider<BannersUseCase> bannersUseCaseProvider;

  private final Provider<Router> routerProvider;

  public ScreenshotsViewModel_Factory(Provider<BannersUseCase> bannersUseCaseProvider,
      Provider<Router> routerProvider) {
    this.bannersUseCaseProvider = bannersUseCaseProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Nothing is cached here: each call constructs a new view model and fetches both dependencies
   * again from their Providers.
   */
  @Override
  public ScreenshotsViewModel get() {
    return new ScreenshotsViewModel(bannersUseCaseProvider.get(), routerProvider.get());
  }

  public static Factory<ScreenshotsViewModel> create(
      Provider<BannersUseCase> bannersUseCaseProvider, Provider<Router> routerProvider) {
    return new ScreenshotsViewModel_Factory(bannersUseCaseProvider, routerProvider);
  }
}
