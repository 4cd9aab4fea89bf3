/*
 * Runs the app against StubServer and checks how the ad settings answer shapes the ads: the banner
 * placed in the adView frame, its size and unit, the interstitial's unit, the toast on a failed
 * request, and the interstitial standing between a tap and the next screen. Each test launches
 * MainActivity and first waits until the banner frame has one child, which shows the settings have
 * been applied.
 */
package maps.mcpe.fnaf.minecraft

import android.arch.lifecycle.ViewModelProviders
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import maps.mcpe.fnaf.minecraft.data.entity.AdInfo
import maps.mcpe.fnaf.minecraft.presentation.Data
import maps.mcpe.fnaf.minecraft.presentation.DataState
import maps.mcpe.fnaf.minecraft.presentation.MainViewModel
import maps.mcpe.fnaf.minecraft.presentation.view.install.InstallFragment
import maps.mcpe.fnaf.minecraft.presentation.view.screenshots.ScreenshotsFragment
import maps.mcpe.fnaf.minecraft.presentation.view.start.StartFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentCaptor
import org.mockito.Mockito.any
import org.mockito.Mockito.mock
import org.mockito.Mockito.times
import org.mockito.Mockito.verify
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdsTest : AppTest() {
    /**
     * Looked up on every call, because each launch builds a new activity.
     */
    private fun banner() = activity.findViewById<FrameLayout>(R.id.adView)

    @Test
    fun adSettingsPlaceTheBannerAndLoadTheInterstitial() {
        launch()
        // waitUntil runs the main looper in short steps, so the settings answer from the io thread
        // can arrive and post the banner.
        Host.waitUntil("the ad banner") { banner().childCount == 1 }
        val adView = banner().getChildAt(0) as AdView
        assertEquals(AdSize.LARGE_BANNER, adView.adSize)
        assertEquals("ca-app-pub-3940256099942544/6300978111", adView.adUnitId)
        assertEquals("ca-app-pub-3940256099942544/1033173712", activity.mInterstitialAd.adUnitId)
    }

    @Test
    fun anotherAdSettingReplacesTheBannerAndUnknownSizesBecomeBanner() {
        launch()
        Host.waitUntil("the ad banner") { banner().childCount == 1 }
        // Setting adInfo on the activity's MainViewModel delivers a second settings answer without
        // a request, and LiveData's setValue calls the observer at once on the main thread, so the
        // asserts below need no wait.
        val viewModel = ViewModelProviders.of(activity).get(MainViewModel::class.java)
        viewModel.adInfo.value = Data(DataState.SUCCESS, AdInfo("HUGE_BANNER", "banner-2", "interstitial-2"))
        // The count stays at 1, so the old AdView goes before the new one is added. HUGE_BANNER is
        // a size name that ends up as AdSize.BANNER.
        assertEquals(1, banner().childCount)
        assertEquals(AdSize.BANNER, (banner().getChildAt(0) as AdView).adSize)
        assertEquals("interstitial-2", activity.mInterstitialAd.adUnitId)
    }

    @Test
    fun failedAdSettingsRequestShowsItsMessage() {
        // The server answers this path with status 500 and no body. The app toasts the error's
        // message and places no banner.
        server.failures["/api/ad/fnaf1.json"] = 500
        launch()
        Host.waitUntil("the error toast") { ShadowToast.getTextOfLatestToast() == "HTTP 500 Internal Server Error" }
        assertEquals(0, banner().childCount)
    }

    @Test
    fun loadedInterstitialIsShownAndTheActionRunsWhenItCloses() {
        launch()
        Host.waitUntil("the ad banner") { banner().childCount == 1 }
        // A mock that reports isLoaded as true replaces the activity's interstitial, so the next
        // tap shows the ad instead of moving on at once.
        val interstitial = mock(InterstitialAd::class.java)
        `when`(interstitial.isLoaded).thenReturn(true)
        activity.mInterstitialAd = interstitial
        tap(R.id.start_next)
        verify(interstitial).show()
        // Navigation waits on the ad: the start screen stays until the ad's listener reports that
        // the ad closed.
        assertTrue(screen() is StartFragment)
        val listener = ArgumentCaptor.forClass(AdListener::class.java)
        // Captures the AdListener that the app set for this tap, and calling its onAdClosed runs
        // the waiting navigation.
        verify(interstitial).adListener = listener.capture()
        listener.value.onAdClosed()
        Host.waitUntil("the screenshots screen") { screen() is ScreenshotsFragment }
        // After the ad closes, the app loads a new ad into the same interstitial.
        verify(interstitial).loadAd(any())

        tap(R.id.screenshots_next)
        // times(2) because each tap sets a new listener and the captor keeps the latest. Leaving
        // the app through the ad also carries on, here to InstallFragment.
        verify(interstitial, times(2)).adListener = listener.capture()
        listener.value.onAdLeftApplication()
        Host.waitUntil("the install screen") { screen() is InstallFragment }
    }
}
