/*
 * Inflates this screen's view binding and sets its root as the content view; there is no other
 * setup.
 */
package id.my.okisulton.saptosari.ui.activity.medicaltreatment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import id.my.okisulton.saptosari.databinding.ActivityMedicalTreatmentBinding

class MedicalTreatmentActivity : AppCompatActivity() {

    private var _binding: ActivityMedicalTreatmentBinding? = null
    /**
     * Non-null access to _binding, which throws a NullPointerException if read before onCreate
     * assigns it.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMedicalTreatmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
