/*
 * Walks the app's screens with their next and back buttons and the back key, checking after each
 * step which fragment is in main_content. tapTo and backTo both wait for the expected fragment, so
 * every step starts on a settled screen.
 */
package maps.mcpe.fnaf.minecraft

import maps.mcpe.fnaf.minecraft.presentation.view.install.InstallFragment
import maps.mcpe.fnaf.minecraft.presentation.view.instructions.InstructionsFragment
import maps.mcpe.fnaf.minecraft.presentation.view.screenshots.ScreenshotsFragment
import maps.mcpe.fnaf.minecraft.presentation.view.start.StartFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationTest : AppTest() {
    @Before
    fun start() {
        // launch returns only once the start screen is shown.
        launch()
    }

    @Test
    fun startScreenOpensScreenshotsAndInstructions() {
        tapTo(R.id.start_next, ScreenshotsFragment::class.java)
        backTo(StartFragment::class.java)
        tapTo(R.id.start_instructions, InstructionsFragment::class.java)
    }

    @Test
    fun screenshotsScreenGoesOnToInstallAndBack() {
        tapTo(R.id.start_next, ScreenshotsFragment::class.java)
        tapTo(R.id.screenshots_next, InstallFragment::class.java)
        tapTo(R.id.install_back, ScreenshotsFragment::class.java)
        tapTo(R.id.screenshots_back, StartFragment::class.java)
    }

    @Test
    fun instructionsScreenGoesOnToInstallAndBack() {
        tapTo(R.id.start_instructions, InstructionsFragment::class.java)
        tapTo(R.id.instructions_next, InstallFragment::class.java)
        // The back key goes from install to instructions, the screen that opened it.
        backTo(InstructionsFragment::class.java)
        tapTo(R.id.instructions_back, StartFragment::class.java)
    }

    @Test
    fun backKeyGoesBackOneScreenAndClosesTheAppAtTheStart() {
        tapTo(R.id.start_next, ScreenshotsFragment::class.java)
        tapTo(R.id.screenshots_next, InstallFragment::class.java)
        backTo(ScreenshotsFragment::class.java)
        backTo(StartFragment::class.java)
        assertFalse(activity.isFinishing)
        // At the start screen the back stack is empty, so one more back press finishes the
        // activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
