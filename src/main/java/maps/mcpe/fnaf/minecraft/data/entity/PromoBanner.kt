/*
 * Gson-mapped promo banner: picture reference, caption text and target URL, each defaulting to an
 * empty string.
 */
package maps.mcpe.fnaf.minecraft.data.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromoBanner(
    @SerializedName("pic")
    @Expose
    val pic: String = "",

    @SerializedName("text")
    @Expose
    val text: String = "",

    @SerializedName("url")
    @Expose
    val url: String = ""
)
