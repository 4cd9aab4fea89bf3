/*
 * Downloads a zip archive through InstallAPI, saves it in a minecraftWorlds folder on external
 * storage, unpacks it beside itself and then deletes the archive. The work runs on the io
 * scheduler. The outcome reaches callers through a PublishSubject, which either emits the
 * withBonus flag and completes or emits the error. initLoading replaces the subject, so getResult
 * must be called after initLoading. It must also be subscribed before the download ends, because a
 * PublishSubject does not replay.
 */
package maps.mcpe.fnaf.minecraft.domain

import android.os.Environment
import android.util.Log
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.SocketTimeoutException
import java.util.zip.ZipFile
import javax.inject.Inject
import maps.mcpe.fnaf.minecraft.data.api.InstallAPI
import okhttp3.ResponseBody

class ZipLoader @Inject constructor(
    private val installAPI: InstallAPI,
    private val filesDir: File
) {

    /**
     * Replaced on each initLoading call, so a subscriber of an earlier subject gets no later
     * results.
     */
    private var fileSubject = PublishSubject.create<Boolean>()

    fun getResult(): Observable<Boolean> {
        return fileSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun initLoading(withBonus: Boolean) {
        fileSubject = PublishSubject.create()
        try {
            // The response and handleResult both run on the io scheduler, which keeps file writing
            // off the main thread. An exception thrown inside handleResult also reaches the error
            // lambda.
            installAPI.load().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe({
                handleResult(it, withBonus)
            }, {
                fileSubject.onError(it)
                it.printStackTrace()
                Log.e("zipLoader", it.localizedMessage + " || " + it.message)
            })
        } catch (e: SocketTimeoutException) {
            fileSubject.onError(e)
            e.printStackTrace()
        }
    }

    private fun handleResult(responseBody: ResponseBody, withBonus: Boolean) {
        val zipFile = downloadFile(responseBody)
        // unpackZip returns the archive it was given, so only the archive is deleted and the
        // extracted files stay.
        unpackZip(zipFile).delete()
        // withBonus is only passed through and does not change what is downloaded.
        fileSubject.onNext(withBonus)
        fileSubject.onComplete()
    }

    private fun downloadFile(body: ResponseBody): File {
        var count: Int
        val data = ByteArray(4096)
        val input = BufferedInputStream(body.byteStream(), 8192)
        val path =
            "${Environment.getExternalStorageDirectory()}/games/com.mojang/minecraftWorlds"
        val directory = File(path)
        if (!directory.exists()) directory.mkdirs()
        val zipOutputFile = File(directory, "file.zip")
        // A file.zip left over from an earlier run is removed before writing.
        if (zipOutputFile.exists()) zipOutputFile.delete()
        val output = FileOutputStream(zipOutputFile)
        // read returns -1 at end of stream and may fill fewer than 4096 bytes, so only count bytes
        // are written.
        // Both streams are closed even when the read or the write throws partway.
        input.use { output.use {
            count = input.read(data)
            while (count != -1) {
                output.write(data, 0, count)
                count = input.read(data)
            }
            output.flush()
        } }
        return zipOutputFile
    }

    private fun unpackZip(file: File): File {
        // Entries are written relative to the archive's own folder, so extracted folders land in
        // minecraftWorlds.
        ZipFile(file.absolutePath).use { zip ->
            zip.entries().asSequence().forEach { entry ->
                zip.getInputStream(entry).use { input ->
                    File("${file.parentFile.absolutePath}/${entry.name}").apply {
                        // skip entries that resolve outside the target directory
                        if (canonicalPath.startsWith(file.parentFile.canonicalPath + File.separator)) {
                            // Parent folders are created first because a file entry may come
                            // before its folder entry.
                            parentFile.mkdirs()
                            // A folder entry becomes a folder, so the entries in it can be written.
                            if (entry.isDirectory) mkdirs() else FileOutputStream(this).use { output -> input.copyTo(output) }
                        }
                    }
                }
            }
        }
        return file
    }
}
