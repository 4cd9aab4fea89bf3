/*
 * Retrofit GET endpoint fetching ad settings, emitted through an RxJava Maybe.
 */
package maps.mcpe.fnaf.minecraft.data.api

import io.reactivex.Maybe
import maps.mcpe.fnaf.minecraft.data.entity.AdInfo
import retrofit2.http.GET

interface AdMobAPI {
    @GET("api/ad/fnaf1.json")
    fun getData(): Maybe<AdInfo>
}
