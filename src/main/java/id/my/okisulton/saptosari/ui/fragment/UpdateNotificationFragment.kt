/*
 * Shows the update notification layout as a bottom sheet. The fragment only inflates it and sets
 * no text or actions.
 */
package id.my.okisulton.saptosari.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.my.okisulton.saptosari.databinding.FragmentUpdateNotificationBinding

class UpdateNotificationFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentUpdateNotificationBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the one-argument inflate with the fragment's own inflater and no parent, so the
        // container passed in is not used.
        _binding = FragmentUpdateNotificationBinding.inflate(layoutInflater)
        return binding.root
    }
}
