/*
 * Retrofit endpoint fetching developer contact data, a URL and mail address.
 */
package maps.mcpe.fnaf.minecraft.data.api

import io.reactivex.Single
import maps.mcpe.fnaf.minecraft.data.entity.DevData
import retrofit2.http.GET

interface DevAPI {
    @GET("api/devdata/fnaf1.json")
    fun getDevData(): Single<DevData>
}
