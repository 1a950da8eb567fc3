/*
 * Streams a file as an OkHttp request body and reports upload progress as a percentage. writeTo
 * copies the file into the sink in buffer-sized chunks, and for each chunk it posts a
 * ProgressUpdated runnable that calls the UploadCallback.
 */
package id.my.okisulton.saptosari.model.post

import android.os.Handler
import android.os.Looper

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

class UploadRequestBody(private var file: File,
                        private var contentType: String,
                        private val callback: UploadCallback) : RequestBody() {
    override fun contentType(): MediaType? {
        return "$contentType/*".toMediaTypeOrNull()
    }

    interface UploadCallback {
        fun onProgressUpdated(percentage: Int)
    }

    override fun contentLength(): Long {
        return file.length()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val contentLength = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        val inputStream = FileInputStream(file)
        var uploaded: Long = 0

        inputStream.use { inputStream ->
            val handler = Handler(Looper.getMainLooper())
            while (true) {
                val read = inputStream.read(buffer)
                if (read == -1) {
                    break
                }
                // Posting to a main-looper Handler runs the callback on the main thread, while the
                // copying continues on the thread that calls writeTo.
                handler.post(ProgressUpdated(uploaded, contentLength))
                uploaded += read.toLong()
                sink.write(buffer, 0, read)
            }
        }
    }

    inner class ProgressUpdated(
        private val uploaded: Long,
        private val total: Long
    ) : Runnable {
        override fun run() {
            // Multiplies before dividing so integer math keeps precision: 4096 of 16384 bytes
            // gives 409600 / 16384 = 25.
            callback.onProgressUpdated((100 * uploaded / total).toInt())
        }
    }
}
