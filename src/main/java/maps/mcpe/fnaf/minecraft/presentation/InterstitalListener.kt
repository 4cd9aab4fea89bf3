package maps.mcpe.fnaf.minecraft.presentation

import com.google.android.gms.ads.AdListener

/**
 * The callback runs when the ad closes and also when it sends the user out of the app.
 */
class InterstitalListener(val callback: () -> Unit = {}) : AdListener() {

    override fun onAdClosed() {
        super.onAdClosed()
        callback()
    }

    override fun onAdLeftApplication() {
        super.onAdLeftApplication()
        callback()
    }
}
