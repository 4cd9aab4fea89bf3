package maps.mcpe.fnaf.minecraft

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.support.v4.app.Fragment
import com.squareup.picasso.PicassoProvider
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import maps.mcpe.fnaf.minecraft.presentation.MainActivity
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Does the host's part that Android does for the app: creates the content providers a job needs
 * (Robolectric creates none) and starts the manifest's launcher activity.
 */
object Host {
    fun launch(): Activity {
        Robolectric.setupContentProvider(PicassoProvider::class.java,
                "maps.mcpe.fnaf.minecraft.com.squareup.picasso")
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(activity, intent).setup().get()
    }

    /**
     * Lets the main looper run until the condition holds, while the app's io threads work. The clock
     * moves on a little each turn, so that delayed steps (Picasso's dispatcher batch) come due.
     */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /**
     * Gives answers already on their way time to arrive, then runs what they posted, the clock
     * moving on as long, so that their delayed steps come due too.
     */
    fun settle() {
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /**
     * Answers the last permission request the way a user would.
     */
    fun answerPermission(activity: Activity, granted: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission ?: return
        if (granted) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { result })
    }
}

/**
 * Serves stubs/server, as stubs/start.sh does, on a free port of 127.0.0.1, with the server's own
 * address in the JSON. A path in bodies answers with that body, one in failures with that status.
 */
class StubServer : AutoCloseable {
    val requests = CopyOnWriteArrayList<String>()
    val bodies = ConcurrentHashMap<String, ByteArray>()
    val failures = ConcurrentHashMap<String, Int>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            requests.add(path)
            val file = File("stubs/server$path")
            var body = bodies[path] ?: if (file.isFile) file.readBytes() else null
            if (path.endsWith(".json")) body = body?.let { String(it).replace("http://127.0.0.1:8089/", url).toByteArray() }
            val status = failures[path] ?: if (body != null) 200 else 404
            if (status == 200 && body != null) {
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            } else exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        server.start()
    }

    override fun close() = server.stop(0)
}

/**
 * Base of the tests that run the app as it starts, against a StubServer that server.url names.
 */
abstract class AppTest {
    lateinit var activity: MainActivity

    @Before
    fun resetServer() {
        server.requests.clear()
        server.bodies.clear()
        server.failures.clear()
    }

    fun launch(): MainActivity {
        activity = Host.launch() as MainActivity
        Host.waitUntil("the start screen") { screen() != null }
        return activity
    }

    fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.main_content)

    fun tap(id: Int) {
        activity.findViewById<android.view.View>(id).performClick()
        Host.waitUntil("the tap to be handled") { true }
    }

    /**
     * Taps the view, then waits until the screen is the one expected.
     */
    fun tapTo(id: Int, expected: Class<out Fragment>) {
        tap(id)
        Host.waitUntil("${expected.simpleName}") { expected.isInstance(screen()) }
    }

    /**
     * Presses the back key, then waits until the screen is the one expected.
     */
    fun backTo(expected: Class<out Fragment>) {
        activity.onBackPressed()
        Host.waitUntil("${expected.simpleName}") { expected.isInstance(screen()) }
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
