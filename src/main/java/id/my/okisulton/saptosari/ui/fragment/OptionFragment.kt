/*
 * Shows the option layout as a bottom sheet. It only inflates the layout and attaches no
 * listeners.
 */
package id.my.okisulton.saptosari.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.my.okisulton.saptosari.databinding.FragmentOptionBinding

class OptionFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentOptionBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is used only for layout parameters. attachToParent is false because the
        // returned view is added for the fragment.
        _binding = FragmentOptionBinding.inflate(inflater, container, false)
        return binding.root
    }
}
