/*
 * Maps a screen tag to one of two promo banner requests.
 */
package maps.mcpe.fnaf.minecraft.data.repository

import io.reactivex.Single
import javax.inject.Inject
import maps.mcpe.fnaf.minecraft.data.api.BannerAPI
import maps.mcpe.fnaf.minecraft.data.entity.PromoBanner
import maps.mcpe.fnaf.minecraft.data.exception.NoSuchScreenException

class BannerRepository @Inject constructor(private val api: BannerAPI) {
    /**
     * Unknown tags throw at call time, not as a failing Single, so subscribers' error handlers
     * never see them.
     */
    fun get(screenTag: String): Single<PromoBanner> = when (screenTag) {
        "start" -> api.getFirstScrinPromoBanner()
        "finish" -> api.getSecondScrinPromoBanner()
        else -> throw NoSuchScreenException()
    }
}
