/*
 * Gson-mapped ad settings: a banner size name plus optional banner and interstitial unit IDs.
 */
package maps.mcpe.fnaf.minecraft.data.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdInfo(
    @SerializedName("bannerSize")
    @Expose
    val bannerSize: String = "SMART_BANNER",

    @SerializedName("bannerId")
    @Expose
    val bannerId: String? = null,

    @SerializedName("interstitialId")
    @Expose
    val interstitialId: String? = null
)
