/*
 * Compresses a given image file with the Compressor library; being suspending, it must run inside
 * a coroutine.
 */
package sa.velverio.hmlaty.utils

import android.content.Context
import id.zelory.compressor.Compressor
import java.io.File

class UploadFile {
    suspend fun uploadFile(context: Context, actualImageFile: File) {
        val compressedImageFile = Compressor.compress(context, actualImageFile)
    }
}
