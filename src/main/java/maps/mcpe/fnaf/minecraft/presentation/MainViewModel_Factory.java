/*
 * Supplies MainViewModel objects to Dagger by combining four providers: a Cicerone Router and
 * NavigatorHolder for navigation, plus the ad and banner use cases. Nothing is requested until get
 * runs, and each call builds a new view model from the values the providers return at that moment.
 */
package maps.mcpe.fnaf.minecraft.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import maps.mcpe.fnaf.minecraft.domain.AdUseCase;
import maps.mcpe.fnaf.minecraft.domain.BannersUseCase;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<AdUseCase> adUseCaseProvider;

  private final Provider<BannersUseCase> bannersUseCaseProvider;

  public MainViewModel_Factory(
      Provider<Router> routerProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<AdUseCase> adUseCaseProvider,
      Provider<BannersUseCase> bannersUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.adUseCaseProvider = adUseCaseProvider;
    this.bannersUseCaseProvider = bannersUseCaseProvider;
  }

  @Override
  public MainViewModel get() {
    // The providers are asked in constructor order. Because all four parameters have different
    // types, passing them in the wrong order would not compile.
    return new MainViewModel(
        routerProvider.get(),
        navigatorHolderProvider.get(),
        adUseCaseProvider.get(),
        bannersUseCaseProvider.get());
  }

  public static Factory<MainViewModel> create(
      Provider<Router> routerProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<AdUseCase> adUseCaseProvider,
      Provider<BannersUseCase> bannersUseCaseProvider) {
    // The static create only wraps the providers in a new factory and caches nothing, so each call
    // returns a separate factory.
    return new MainViewModel_Factory(
        routerProvider, navigatorHolderProvider, adUseCaseProvider, bannersUseCaseProvider);
  }
}
