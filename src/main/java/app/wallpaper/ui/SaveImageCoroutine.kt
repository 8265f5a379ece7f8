/*
 * Waits for a deferred bitmap and writes it as a full-quality JPEG into a DCIM subfolder named
 * after the app's short name. From Android Q onward it inserts a MediaStore row and writes through
 * the content resolver. On older versions it writes a file directly and asks the media scanner to
 * index it. The shared progress dialog is dismissed on both the saved and unsaved paths. The
 * success dialog appears only after the bytes were compressed and flushed.
 */
package app.wallpaper.ui

import android.content.ContentValues
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import cute.dp.app.R
import cute.sweet.wallpapers.screens.DpDetailsScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlin.coroutines.Continuation
import app.dialogs.AppState
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Saves the bitmap that bitmapAsync delivers; launched on the main thread by the download action.
 */
class SaveImageCoroutine(private val bitmapAsync: Deferred<*>, private val activity: DpDetailsScreen,
                         continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = saveImage(activity, bitmapAsync as Deferred<Bitmap?>)
}

private suspend fun saveImage(activity : DpDetailsScreen , bitmapAsync : Deferred<Bitmap?>){
    //Wait for the wallpaper bitmap
    val wallpaper  = bitmapAsync.await()
    var saved = false
    // A null bitmap skips saving, and then no success dialog is shown below.
    if(wallpaper != null){
        val fileStream : OutputStream?
        val image = File.separator

        val imageFile : File?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = activity.contentResolver
            val contentValues = ContentValues()
            val displayName = activity.getString(R.string.app_name_short)
            val date = getDate()
            // The name is the short app name, an underscore, a 14-digit yyyyMMddHHmmss stamp and
            // .jpg.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "$displayName" + "_" + date + ".jpg")
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // The relative path DCIM/<short name> lets MediaStore file the image in that album
            // without a filesystem path.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + activity.getString(R.string.app_name_short))
            // insert can return null; then no stream is opened and saved stays false.
            val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            // The row already lives in MediaStore, so no media scan is requested on this path.
            imageFile = null
            fileStream = if(imageUri != null){
                resolver.openOutputStream(imageUri)
            }else null
        }
        else{
            //Check if folder exists else make folder ...........
            val folder = File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).toString() + image + activity.getString(R.string.app_name_short))
            if(!folder.exists()){
                // mkdir creates only the last folder level, so the DCIM directory itself has to
                // exist already.
                folder.mkdir()
            }

            // Unlike the Q branch, this name uses a fixed prefix instead of the short app name.
            imageFile = File(folder.absolutePath,
                "Cute Wallpaper_" + getDate() + ".jpg")
            fileStream = FileOutputStream(imageFile)
        }

        if(fileStream != null){
            try {
                // Quality 100 is the highest JPEG quality setting.
                wallpaper.compress(Bitmap.CompressFormat.JPEG , 100, fileStream)
                fileStream.flush()
                saved = true
            } finally {
                // The stream is closed even if compress or flush throws; such an exception still
                // propagates, and the lines below do not run.
                fileStream.close()
            }
        }
        if(imageFile != null) {
            MediaScannerConnection.scanFile(activity, arrayOf(imageFile.absolutePath), null, null)
        }
    }
    // This runs whether or not anything was saved, so the progress dialog does not stay open after
    // a null bitmap or a failed insert.
    AppState.dialog?.dismiss()
    if (!saved) return

    AppState.showOkDialog(activity , "Download Success" ,
        "The Cute Dp is successfully downloaded into your device Gallery/Albums.",DetailsDialogCallback(activity, 0))
}

/**
 * If formatting throws, the stack trace is printed and null is returned.
 */
private fun getDate(): String? {
    return try {
        SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
