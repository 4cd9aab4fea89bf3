/*
 * Gson-mapped developer contact info; url and mail both default to empty strings.
 */
package maps.mcpe.fnaf.minecraft.data.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DevData(
    @SerializedName("url")
    @Expose
    val url: String = "",

    @SerializedName("mail")
    @Expose
    val mail: String = ""
)
