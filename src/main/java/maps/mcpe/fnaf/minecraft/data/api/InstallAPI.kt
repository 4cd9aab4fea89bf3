/*
 * Downloads a zip archive; @Streaming leaves the response body unbuffered for the caller to read.
 */
package maps.mcpe.fnaf.minecraft.data.api

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming

interface InstallAPI {
    @Streaming
    @GET("files/fnaf1.zip")
    fun load(): Observable<ResponseBody>
}
