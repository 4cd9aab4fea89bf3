package maps.mcpe.fnaf.minecraft

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import com.squareup.picasso.PicassoProvider
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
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
     * Lets the main looper run until the condition holds, while the app's io threads work.
     */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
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
 * address in the JSON; a path in failures answers with that status instead.
 */
class StubServer : AutoCloseable {
    val requests = CopyOnWriteArrayList<String>()
    val failures = ConcurrentHashMap<String, Int>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            requests.add(path)
            val file = File("stubs/server$path")
            var body = if (file.isFile) file.readBytes() else ByteArray(0)
            if (path.endsWith(".json")) body = String(body).replace("http://127.0.0.1:8089/", url).toByteArray()
            val status = failures[path] ?: if (file.isFile) 200 else 404
            exchange.sendResponseHeaders(status, if (body.isEmpty() || status != 200) -1 else body.size.toLong())
            if (status == 200 && body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
            exchange.close()
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
