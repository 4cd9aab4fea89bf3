/*
 * Retrofit endpoints fetching two promo banners, each from its own JSON path, emitted as an RxJava
 * Single.
 */
package maps.mcpe.fnaf.minecraft.data.api

import io.reactivex.Single
import maps.mcpe.fnaf.minecraft.data.entity.PromoBanner
import retrofit2.http.GET

interface BannerAPI {
    @GET("api/promobanner1/fnaf1.json")
    fun getFirstScrinPromoBanner(): Single<PromoBanner>

    @GET("api/promobanner2/fnaf1.json")
    fun getSecondScrinPromoBanner(): Single<PromoBanner>
}
