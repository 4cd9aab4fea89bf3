/*
 * Supplies ZipLoader objects to Dagger from two providers, one for an InstallAPI and one for a
 * File, and asks both only when get runs.
 */
package maps.mcpe.fnaf.minecraft.domain;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import maps.mcpe.fnaf.minecraft.data.api.InstallAPI;

public final class ZipLoader_Factory implements Factory<ZipLoader> {
  private final Provider<InstallAPI> installAPIProvider;

  /**
   * The File comes from whichever binding provides File in the component and becomes the loader's
   * second constructor argument.
   */
  private final Provider<File> filesDirProvider;

  public ZipLoader_Factory(
      Provider<InstallAPI> installAPIProvider,
      Provider<File> filesDirProvider) {
    this.installAPIProvider = installAPIProvider;
    this.filesDirProvider = filesDirProvider;
  }

  @Override
  public ZipLoader get() {
    // The API is passed first and the File second, in the constructor's order, and each call
    // builds a new loader.
    return new ZipLoader(installAPIProvider.get(), filesDirProvider.get());
  }

  public static Factory<ZipLoader> create(
      Provider<InstallAPI> installAPIProvider,
      Provider<File> filesDirProvider) {
    return new ZipLoader_Factory(installAPIProvider, filesDirProvider);
  }
}
