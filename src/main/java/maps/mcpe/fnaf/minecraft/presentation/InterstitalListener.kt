package maps.mcpe.fnaf.minecraft.presentation

import com.google.android.gms.ads.AdListener

/**
 * The callback runs once: when the ad closes or when it sends the user out of the app, whichever
 * comes first.
 */
class InterstitalListener(val callback: () -> Unit = {}) : AdListener() {
    private var called = false

    override fun onAdClosed() {
        super.onAdClosed()
        callOnce()
    }

    override fun onAdLeftApplication() {
        super.onAdLeftApplication()
        callOnce()
    }

    private fun callOnce() {
        if (!called) callback()
        called = true
    }
}
