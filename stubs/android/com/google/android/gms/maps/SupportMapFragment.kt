// Stands in for com.google.android.gms.maps.SupportMapFragment (Google Maps SDK), which needs Google Play services.
package com.google.android.gms.maps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * A fragment whose view is an empty FrameLayout and which owns one [GoogleMap]. Declared in
 * layouts through a FragmentContainerView's android:name.
 */
class SupportMapFragment : Fragment() {

    private var map: GoogleMap? = null
    private val waiting = ArrayList<OnMapReadyCallback>()
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ready = waiting.toList()
        waiting.clear()
        ready.forEach(::deliver)
    }

    /**
     * Hands the map to [callback] on the main thread: posted at once when the fragment's view
     * exists, otherwise once the view has been created.
     */
    fun getMapAsync(callback: OnMapReadyCallback) {
        if (view != null) deliver(callback) else waiting += callback
    }

    private fun deliver(callback: OnMapReadyCallback) {
        val googleMap = map ?: GoogleMap(requireContext().applicationContext).also { map = it }
        mainHandler.post { callback.onMapReady(googleMap) }
    }
}
