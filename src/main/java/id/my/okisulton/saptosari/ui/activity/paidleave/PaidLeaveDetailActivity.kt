/*
 * Shows one paid leave request passed in from the list screen. onCreate reads the item from the
 * "detail_paid_leave" extra, fills the text fields and loads the photo through MasterFunction.
 * Tapping the photo opens ViewPhotoActivity with a separate DataItem that carries only the leave
 * type and the photo URL.
 */
package id.my.okisulton.saptosari.ui.activity.paidleave

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import id.my.okisulton.saptosari.databinding.ActivityPaidLeaveDetailBinding
import id.my.okisulton.saptosari.misc.MasterFunction
import id.my.okisulton.saptosari.model.response.PaidLeaveResponse
import id.my.okisulton.saptosari.ui.activity.ViewPhotoActivity

class PaidLeaveDetailActivity : AppCompatActivity() {

    private var _binding: ActivityPaidLeaveDetailBinding? = null
    private val binding get() = _binding!!

    private val masterFunction by lazy { MasterFunction() }

    /**
     * Carrier object for the photo screen; the same instance is overwritten and sent again on
     * every tap.
     */
    private var paidShowResponse = PaidLeaveResponse.DataItem()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityPaidLeaveDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getData()
    }

    override fun onStart() {
        super.onStart()
        setupListener()
    }

    private fun setupListener() {
        binding.ivBackDetailPaidLeave.setOnClickListener {
            finish()
        }
    }

    private fun getData() {
        // If the extra is absent, data is null and every value below is null;
        // annualLeave.toString() then shows the text "null".
        val data = intent.getParcelableExtra<PaidLeaveResponse.DataItem>("detail_paid_leave")

        val name = data?.worker?.nama
        val dateStart = data?.dateStart
        val dateEnd = data?.dateEnd
        val typePaidLeave = data?.typePaidLeave?.jenis
        val annualLeave = data?.annualLeave
        val note = data?.note
        val urlPhoto = data?.photo

        binding.layoutItem.apply {
            tvShowName.text = name
            tvShowDateStart.text = dateStart
            tvShowDateEnd.text = dateEnd
            tvShowTypePaidLeave.text = typePaidLeave
            tvShowRemainingAnnualLeave.text = annualLeave.toString()
            tvShowNote.text = note

            // The image is loaded only when a URL exists, but the click listener is attached
            // either way and passes the possibly null URL.
            if (urlPhoto != null) {
                masterFunction.setImageBitmap(ivPhotoPaidLeave, urlPhoto)
            }

            ivPhotoPaidLeave.setOnClickListener {
                onImageClicked(urlPhoto, typePaidLeave)
            }
        }


    }

    private fun onImageClicked(urlPhoto: String?, typePaidLeave: String?) {
        paidShowResponse.apply {
            // typePaidLeaveId receives the type's jenis text, not a numeric id.
            typePaidLeaveId = typePaidLeave
            photo = urlPhoto
        }

        val moveObject = Intent(this, ViewPhotoActivity::class.java)
        moveObject.putExtra("detail_paid_view_photo", paidShowResponse)
        startActivity(moveObject)
    }
}
