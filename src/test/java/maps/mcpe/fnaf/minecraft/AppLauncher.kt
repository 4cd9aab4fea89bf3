package maps.mcpe.fnaf.minecraft

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.view.View
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start (stubs/start.sh runs it; the plain test run leaves it out): the app under Robolectric,
 * its host here, pointed at the server that server.url names. Each id named in the property press
 * is tapped in turn (on the screen or the dialog last shown), a permission request is granted as a
 * user would, each activity that a tap starts is printed, and the screen is saved to the PNG that
 * the property screen names.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        val activity = Host.launch()
        // Lets the server answer, then the clock run on, so that animations such as Picasso's fade end.
        val settle = { repeat(4) { Thread.sleep(500); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) } }
        settle()
        var answered: Any? = null
        for (name in System.getProperty("press", "").split(',').filter { it.isNotBlank() }) {
            val id = activity.resources.getIdentifier(name.trim(), "id", activity.packageName)
            val view = activity.findViewById<View>(id) ?: ShadowDialog.getLatestDialog()?.findViewById<View>(id)
                    ?: throw AssertionError("no view $name on the screen")
            println("press $name")
            view.performClick()
            settle()
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { println("started: $it ${it.dataString}") }
            val request = shadowOf(activity).lastRequestedPermission
            if (request != null && request !== answered) {
                println("grant ${request.requestedPermissions.joinToString()}")
                Host.answerPermission(activity, true)
                answered = request
                settle()
            }
        }
        val worlds = File(Environment.getExternalStorageDirectory(), "games/com.mojang/minecraftWorlds")
        worlds.walk().filter { it.isFile }.forEach { println("installed: ${it.relativeTo(worlds)}") }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("screen", "target/screen.png"))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen saved to ${png.absolutePath}")
    }
}
