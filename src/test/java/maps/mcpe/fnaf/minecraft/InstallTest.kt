/*
 * Exercises the install screen from tap to finish: the storage permission request and its
 * rationale dialog, the download of /files/fnaf1.zip from StubServer, unpacking into the Minecraft
 * worlds folder on external storage, and the toasts for loading, refusal and errors. The @Before
 * step goes from the start screen through screenshots, so each test begins on the install screen.
 * installArchive serves a zip built in the test through bodies, to check where entries are placed.
 */
package maps.mcpe.fnaf.minecraft

import android.Manifest
import android.app.AlertDialog
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.os.Environment
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import maps.mcpe.fnaf.minecraft.presentation.Data
import maps.mcpe.fnaf.minecraft.presentation.DataState
import maps.mcpe.fnaf.minecraft.presentation.view.finish.FinishFragment
import maps.mcpe.fnaf.minecraft.presentation.view.install.InstallFragment
import maps.mcpe.fnaf.minecraft.presentation.view.install.InstallViewModel
import maps.mcpe.fnaf.minecraft.presentation.view.screenshots.ScreenshotsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InstallTest : AppTest() {
    /**
     * The folder the archive is unpacked into, and entry paths are resolved against it.
     */
    private val worlds = File(Environment.getExternalStorageDirectory(), "games/com.mojang/minecraftWorlds")

    @Before
    fun openInstall() {
        launch()
        tapTo(R.id.start_next, ScreenshotsFragment::class.java)
        tapTo(R.id.screenshots_next, InstallFragment::class.java)
    }

    @Test
    fun grantedInstallUnpacksTheWorldAndOpensFinish() {
        tap(R.id.install_install)
        // Robolectric shows no permission prompt, so the grant is given by hand after the tap asks
        // for it.
        Host.answerPermission(activity, true)
        Host.waitUntil("the finish screen") { screen() is FinishFragment }
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.loading)))
        assertEquals("FNAF\n", File(worlds, "FNAF/levelname.txt").readText())
        assertEquals("MANIFEST-000001\n", File(worlds, "FNAF/db/CURRENT").readText())
        assertEquals(64L, File(worlds, "FNAF/level.dat").length())
        // Once it has been unpacked, no file.zip is left behind in the worlds folder.
        assertFalse(File(worlds, "file.zip").exists())
    }

    @Test
    fun refusalAfterTheRationaleShowsUnableToLoadAndDownloadsNothing() {
        // Makes the app explain the permission first: the tap shows an AlertDialog, and only its
        // positive button sends the request.
        shadowOf(activity.packageManager)
                .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
        tap(R.id.install_install)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.waitUntil("the permission request") { shadowOf(activity).lastRequestedPermission != null }
        Host.answerPermission(activity, false)
        Host.waitUntil("the refusal toast") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.unable_to_load) }
        // A refusal stops before the download, so the server never sees the archive path.
        assertFalse("/files/fnaf1.zip" in server.requests)
        assertTrue(screen() is InstallFragment)
    }

    @Test
    fun failedDownloadShowsItsMessageAndStays() {
        server.failures["/files/fnaf1.zip"] = 500
        tap(R.id.install_install)
        Host.answerPermission(activity, true)
        Host.waitUntil("the error toast") { ShadowToast.getTextOfLatestToast() == "HTTP 500 Internal Server Error" }
        // settle gives any late navigation time to happen, so the check that the screen stays has
        // meaning.
        Host.settle()
        assertTrue(screen() is InstallFragment)
    }

    @Test
    fun errorsWithoutAMessageOrFromTheConnectionShowTheNetworkHint() {
        // Posting to the InstallViewModel's loading LiveData drives the fragment's error handling
        // directly, with no request.
        val loading = ViewModelProviders.of(screen()!!).get(InstallViewModel::class.java).loading
        loading.value = Data(DataState.ERROR, null, null)
        assertEquals("проверьте соединение с сетью", ShadowToast.getTextOfLatestToast())
        // An error with no message and one from a failed connection both show the network hint,
        // not the raw message.
        loading.value = Data(DataState.ERROR, null, "failed to connect to /127.0.0.1 (port 80)")
        assertEquals("проверьте соединение с сетью", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun archiveEntryOutsideTheWorldsFolderIsSkipped() {
        // "../outside.txt" would resolve to the parent of the worlds folder, so it is skipped
        // while the other entry is still written.
        installArchive("../outside.txt", "FNAF/inside.txt")
        assertTrue(File(worlds, "FNAF/inside.txt").exists())
        assertFalse(File(worlds.parentFile, "outside.txt").exists())
    }

    @Test
    fun archiveFolderEntriesBecomeFoldersForTheFilesInThem() {
        // Folder entries become directories, and the file inside them is written with its own name
        // as its content.
        installArchive("FNAF/", "FNAF/db/", "FNAF/db/CURRENT")
        assertEquals("FNAF/db/CURRENT", File(worlds, "FNAF/db/CURRENT").readText())
    }

    /**
     * Serves an archive of these entries, each file holding its own name (a name ending in "/" is
     * a folder), installs it and waits for the finish screen.
     */
    private fun installArchive(vararg names: String) {
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use {
            for (name in names) {
                it.putNextEntry(ZipEntry(name))
                // Folder entries get no content, and each file holds its own name so the test can
                // check where it landed.
                if (!name.endsWith("/")) it.write(name.toByteArray())
            }
        }
        // bodies takes priority over the archive file on disk for this path.
        server.bodies["/files/fnaf1.zip"] = zip.toByteArray()
        tap(R.id.install_install)
        Host.answerPermission(activity, true)
        Host.waitUntil("the finish screen") { screen() is FinishFragment }
    }
}
