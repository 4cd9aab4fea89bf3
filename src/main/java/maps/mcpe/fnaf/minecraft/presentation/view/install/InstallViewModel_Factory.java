/*
 * Supplies InstallViewModel objects to Dagger, giving each one a Cicerone Router and a ZipLoader
 * taken from their providers when get runs.
 */
package maps.mcpe.fnaf.minecraft.presentation.view.install;

import dagger.internal.Factory;

import javax.inject.Provider;

import maps.mcpe.fnaf.minecraft.domain.ZipLoader;

import ru.terrakok.cicerone.Router;

public final class InstallViewModel_Factory implements Factory<InstallViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<ZipLoader> loaderProvider;

  public InstallViewModel_Factory(
      Provider<Router> routerProvider,
      Provider<ZipLoader> loaderProvider) {
    this.routerProvider = routerProvider;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public InstallViewModel get() {
    // ZipLoader comes from its own provider, so its InstallAPI and File dependencies are resolved
    // there and not in this factory.
    return new InstallViewModel(routerProvider.get(), loaderProvider.get());
  }

  public static Factory<InstallViewModel> create(
      Provider<Router> routerProvider,
      Provider<ZipLoader> loaderProvider) {
    return new InstallViewModel_Factory(routerProvider, loaderProvider);
  }
}
