/*
 * Supplies BannersUseCase objects to Dagger, taking a BannerRepository from the stored provider at
 * the moment each one is built.
 */
package maps.mcpe.fnaf.minecraft.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import maps.mcpe.fnaf.minecraft.data.repository.BannerRepository;

public final class BannersUseCase_Factory implements Factory<BannersUseCase> {
  private final Provider<BannerRepository> bannerRepositoryProvider;

  public BannersUseCase_Factory(Provider<BannerRepository> bannerRepositoryProvider) {
    this.bannerRepositoryProvider = bannerRepositoryProvider;
  }

  @Override
  public BannersUseCase get() {
    // The repository is requested on each call, not when the factory is built, so the provider's
    // scope decides whether use cases share one repository.
    return new BannersUseCase(bannerRepositoryProvider.get());
  }

  public static Factory<BannersUseCase> create(Provider<BannerRepository> bannerRepositoryProvider) {
    return new BannersUseCase_Factory(bannerRepositoryProvider);
  }
}
