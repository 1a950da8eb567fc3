/*
 * Inflates the detail screen's view binding in onCreate and shows its root as the whole content,
 * with no other setup.
 */
package id.my.okisulton.saptosari.ui.activity.medicaltreatment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import id.my.okisulton.saptosari.databinding.ActivityMedicalTreatmentDetailBinding

class MedicalTreatmentDetailActivity : AppCompatActivity() {

    private var _binding: ActivityMedicalTreatmentDetailBinding? = null
    /**
     * Non-null access to _binding, which throws a NullPointerException if read before onCreate
     * assigns it.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMedicalTreatmentDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
