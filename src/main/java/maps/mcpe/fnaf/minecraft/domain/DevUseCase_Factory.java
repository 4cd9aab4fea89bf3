/*
 * Supplies DevUseCase objects to Dagger by taking a DevAPI from the stored provider and passing it
 * to the constructor.
 */
package maps.mcpe.fnaf.minecraft.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import maps.mcpe.fnaf.minecraft.data.api.DevAPI;

public final class DevUseCase_Factory implements Factory<DevUseCase> {
  private final Provider<DevAPI> apiProvider;

  public DevUseCase_Factory(Provider<DevAPI> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DevUseCase get() {
    // Each get builds a new use case, and whether the DevAPI is reused depends on the provider.
    return new DevUseCase(apiProvider.get());
  }

  public static Factory<DevUseCase> create(Provider<DevAPI> apiProvider) {
    return new DevUseCase_Factory(apiProvider);
  }
}
