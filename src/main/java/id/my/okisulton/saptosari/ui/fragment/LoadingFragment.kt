/*
 * Shows the loading layout in a plain dialog fragment. It keeps the binding only until the
 * fragment itself is destroyed.
 */
package id.my.okisulton.saptosari.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import id.my.okisulton.saptosari.databinding.FragmentLoadingBinding

class LoadingFragment : DialogFragment() {

    private var _binding: FragmentLoadingBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, any read of binding throws, because the getter asserts non-null.
        _binding = null
    }
}
