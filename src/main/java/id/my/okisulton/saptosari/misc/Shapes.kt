package id.my.okisulton.saptosari.misc

import android.graphics.Color
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng

/**
 * Draws map overlays for the attendance screen.
 */
class Shapes {

    /**
     * Draws the workplace area: a circle around center with radius in metres, outlined in blue
     * with a translucent blue fill.
     */
    fun addCircle(map: GoogleMap, center: LatLng, radius: Double) {
        map.addCircle(
            CircleOptions()
                .center(center)
                .radius(radius)
                .strokeColor(STROKE_COLOR)
                .fillColor(FILL_COLOR)
                .strokeWidth(STROKE_WIDTH)
        )
    }

    companion object {
        private val STROKE_COLOR = Color.argb(255, 33, 150, 243)
        private val FILL_COLOR = Color.argb(64, 33, 150, 243)
        private const val STROKE_WIDTH = 4f
    }
}
