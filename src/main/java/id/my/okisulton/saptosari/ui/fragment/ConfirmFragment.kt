/*
 * Shows the confirm layout as a bottom sheet and adds no behaviour of its own beyond inflating it.
 */
package id.my.okisulton.saptosari.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.my.okisulton.saptosari.databinding.FragmentConfirmBinding

class ConfirmFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentConfirmBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToParent leaves adding the returned view to the fragment
        // machinery. Passing the container only supplies layout parameters.
        _binding = FragmentConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }
}
