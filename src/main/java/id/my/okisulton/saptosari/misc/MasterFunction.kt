package id.my.okisulton.saptosari.misc

import android.content.Context
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide

/**
 * Small helpers shared by the screens: toasts, debug logs and Glide image loading. Each image
 * source may be a URL or a local file path.
 */
class MasterFunction {

    fun showMessages(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showLog(tag: String, message: String) {
        Log.d(tag, message)
    }

    /**
     * Loads the image cropped to a circle, as the profile picture is shown.
     */
    fun setImage(imageView: ImageView, source: String) {
        Glide.with(imageView)
            .load(source)
            .circleCrop()
            .into(imageView)
    }

    /**
     * Loads the whole image, scaled to fit inside the view without cropping.
     */
    fun setImageFull(imageView: ImageView, source: String) {
        Glide.with(imageView)
            .load(source)
            .fitCenter()
            .into(imageView)
    }

    /**
     * Decodes the image as a bitmap, so animated sources show only their first frame.
     */
    fun setImageBitmap(imageView: ImageView, source: String) {
        Glide.with(imageView)
            .asBitmap()
            .load(source)
            .into(imageView)
    }
}
