package maps.mcpe.fnaf.minecraft

import maps.mcpe.fnaf.minecraft.presentation.MainActivity
import maps.mcpe.fnaf.minecraft.presentation.view.start.StartFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startShowsTheStartScreenAndAsksForTheAdSettings() {
        val activity = Host.launch() as MainActivity
        Host.waitUntil("the ad settings request") { "/api/ad/fnaf1.json" in server.requests }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content) is StartFragment)
    }

    companion object {
        lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer()
            System.setProperty("server.url", server.url)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }
}
