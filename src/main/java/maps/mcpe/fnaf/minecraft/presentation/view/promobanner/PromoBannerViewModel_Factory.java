/*
 * Supplies PromoBannerViewModel objects to Dagger. The view model has no dependencies, so one
 * shared factory instance serves every caller.
 */
package maps.mcpe.fnaf.minecraft.presentation.view.promobanner;

import dagger.internal.Factory;

public final class PromoBannerViewModel_Factory implements Factory<PromoBannerViewModel> {
  private static final PromoBannerViewModel_Factory INSTANCE = new PromoBannerViewModel_Factory();

  @Override
  public PromoBannerViewModel get() {
    // Each get still builds a new view model, even though the factory itself is shared.
    return new PromoBannerViewModel();
  }

  public static Factory<PromoBannerViewModel> create() {
    return INSTANCE;
  }
}
