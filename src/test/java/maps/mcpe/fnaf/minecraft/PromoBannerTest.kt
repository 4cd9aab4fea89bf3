/*
 * Tests the promo banner that the app places in the promo_banner frame from
 * /api/promobanner1/fnaf1.json. It covers the banner's text and picture, the URL a tap opens,
 * hiding the image when pic is empty, and an empty frame on a screen without a banner, when text
 * is empty, or when the request fails. It also checks that BannerRepository refuses an unknown
 * screen tag.
 */
package maps.mcpe.fnaf.minecraft

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import maps.mcpe.fnaf.minecraft.data.api.BannerAPI
import maps.mcpe.fnaf.minecraft.data.exception.NoSuchScreenException
import maps.mcpe.fnaf.minecraft.data.repository.BannerRepository
import maps.mcpe.fnaf.minecraft.di.NetworkModule
import maps.mcpe.fnaf.minecraft.presentation.view.screenshots.ScreenshotsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PromoBannerTest : AppTest() {
    private fun promo() = activity.findViewById<FrameLayout>(R.id.promo_banner)

    /**
     * Null while no banner view is in the layout, and the tests wait on that.
     */
    private fun bannerText() = activity.findViewById<TextView>(R.id.banner_text)?.text?.toString()

    @Test
    fun startScreenShowsItsBannerWithThePictureAndATapOpensItsUrl() {
        launch()
        // Once the image has a drawable, Picasso has loaded the picture from the server.
        Host.waitUntil("the banner's picture") {
            activity.findViewById<ImageView>(R.id.banner_image)?.drawable != null
        }
        assertEquals("More maps for Minecraft", bannerText())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.banner_image).visibility)
        // The banner view is the frame's first child, and tapping it opens the url from the
        // answer.
        promo().getChildAt(0).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("${server.url}promo/start", opened.dataString)
    }

    @Test
    fun bannerWithoutAPictureHidesTheImage() {
        server.bodies["/api/promobanner1/fnaf1.json"] = """{"pic": "", "text": "Plain", "url": "http://127.0.0.1/x"}""".toByteArray()
        launch()
        Host.waitUntil("the banner") { bannerText() == "Plain" }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.banner_image).visibility)
    }

    @Test
    fun screenWithoutABannerEmptiesIt() {
        launch()
        Host.waitUntil("the start banner") { bannerText() != null }
        tapTo(R.id.start_next, ScreenshotsFragment::class.java)
        // The screenshots screen has no banner, so the frame is cleared.
        Host.waitUntil("an empty promo banner") { promo().childCount == 0 }
    }

    private fun assertStartShowsNoBanner() {
        launch()
        // The start screen makes this request twice. Waiting for both and then settling lets both
        // answers be handled before the frame is checked.
        Host.waitUntil("both banner requests") { server.requests.count { it == "/api/promobanner1/fnaf1.json" } == 2 }
        Host.settle()
        assertEquals(0, promo().childCount)
    }

    @Test
    fun bannerWithoutTextLeavesItEmpty() {
        server.bodies["/api/promobanner1/fnaf1.json"] = """{"pic": "", "text": "", "url": "http://127.0.0.1/x"}""".toByteArray()
        assertStartShowsNoBanner()
    }

    @Test
    fun failedBannerRequestLeavesItEmpty() {
        server.failures["/api/promobanner1/fnaf1.json"] = 404
        assertStartShowsNoBanner()
    }

    @Test
    fun repositoryRefusesAnUnknownScreenTag() {
        // The repository is built from the same NetworkModule providers the app uses, but outside
        // the app, so only its tag check is tested.
        val api = NetworkModule().let { it.provideBannerAPI(it.provideRetrofit()) }
        assertThrows(NoSuchScreenException::class.java) { BannerRepository(api).get("install") }
    }
}
