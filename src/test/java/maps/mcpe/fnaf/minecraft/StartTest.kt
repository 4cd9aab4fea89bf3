/*
 * Launches the app and checks that it opens on StartFragment and requests the ad settings from
 * /api/ad/fnaf1.json.
 */
package maps.mcpe.fnaf.minecraft

import maps.mcpe.fnaf.minecraft.presentation.view.start.StartFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    @Test
    fun startShowsTheStartScreenAndAsksForTheAdSettings() {
        launch()
        Host.waitUntil("the ad settings request") { "/api/ad/fnaf1.json" in server.requests }
        assertTrue(screen() is StartFragment)
    }
}
