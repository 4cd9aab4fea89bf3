/*
 * Supplies AdUseCase objects to Dagger by taking an AdMobAPI from the stored provider and passing
 * it to the constructor.
 */
package maps.mcpe.fnaf.minecraft.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import maps.mcpe.fnaf.minecraft.data.api.AdMobAPI;

public final class AdUseCase_Factory implements Factory<AdUseCase> {
  private final Provider<AdMobAPI> apiProvider;

  public AdUseCase_Factory(Provider<AdMobAPI> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AdUseCase get() {
    // A new use case is built on each call, and whether the API is shared depends on the
    // provider's scope.
    return new AdUseCase(apiProvider.get());
  }

  public static Factory<AdUseCase> create(Provider<AdMobAPI> apiProvider) {
    return new AdUseCase_Factory(apiProvider);
  }
}
