/*
 * Tests the finish screen, reached by a full install. Its apps button opens the URL from the
 * developer data. Its like button opens a RateDialog whose buttons open the developer page or a
 * mail to the developer. A failed developer data request leaves both buttons doing nothing.
 */
package maps.mcpe.fnaf.minecraft

import android.content.Intent
import android.widget.Button
import maps.mcpe.fnaf.minecraft.presentation.view.RateDialog
import maps.mcpe.fnaf.minecraft.presentation.view.finish.FinishFragment
import maps.mcpe.fnaf.minecraft.presentation.view.install.InstallFragment
import maps.mcpe.fnaf.minecraft.presentation.view.screenshots.ScreenshotsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FinishTest : AppTest() {
    /**
     * Installs the world as a user does, which opens the finish screen.
     */
    private fun openFinish() {
        launch()
        tapTo(R.id.start_next, ScreenshotsFragment::class.java)
        tapTo(R.id.screenshots_next, InstallFragment::class.java)
        tap(R.id.install_install)
        // Grants the storage permission that the install tap asked for, so the download goes
        // ahead.
        Host.answerPermission(activity, true)
        Host.waitUntil("the finish screen") { screen() is FinishFragment }
        // The finish screen asks for the developer data. Waiting for that request and then
        // settling lets the answer reach the buttons before any tap.
        Host.waitUntil("the developer data") { "/api/devdata/fnaf1.json" in server.requests }
        Host.settle()
        // Clears the activities started so far, so that nextStartedActivity in each test returns
        // only what its own tap started.
        shadowOf(activity).clearNextStartedActivities()
    }

    private fun openRateDialog(): RateDialog {
        tap(R.id.finish_like)
        // Taken from Robolectric's record of the last dialog shown, so the cast fails if the tap
        // opened no RateDialog.
        return ShadowDialog.getLatestDialog() as RateDialog
    }

    @Test
    fun appsOpensTheDeveloperUrlAndLikeOpensTheRateDialog() {
        openFinish()
        tap(R.id.finish_apps)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The server puts server.url in place of its fixed address in JSON bodies, so the apps URL
        // points back at this server.
        assertEquals("${server.url}apps", opened.dataString)
        assertEquals("developer@example.com", openRateDialog().devData.mail)
    }

    @Test
    fun rateDialogLikeOpensTheDeveloperPageAndDislikeWritesToTheDeveloper() {
        openFinish()
        val like = openRateDialog()
        like.findViewById<Button>(R.id.dialog_like).performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The like button opens the dev_page string resource, not an address from the developer
        // data.
        assertEquals(activity.getString(R.string.dev_page), page.dataString)
        assertFalse(like.isShowing)

        val dislike = openRateDialog()
        dislike.findViewById<Button>(R.id.dialog_dislike).performClick()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // Subject and body are percent-encoded into the mailto URI, and each dialog closes itself
        // after its action.
        assertEquals("mailto:developer@example.com?subject=Dislike%20your%20app&body=-_-", mail.dataString)
        assertFalse(dislike.isShowing)
    }

    @Test
    fun failedDeveloperDataLeavesTheButtonsIdle() {
        // Without developer data, neither tap has anything to act on, so no activity starts and no
        // dialog is shown.
        server.failures["/api/devdata/fnaf1.json"] = 500
        openFinish()
        tap(R.id.finish_apps)
        tap(R.id.finish_like)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
