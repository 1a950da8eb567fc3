/*
 * Shows a single photo full screen with a caption. The data arrives as one of two parcelable
 * intent extras: a visit detail or a paid-leave item. getData picks the photo URL and caption from
 * whichever extra is present. It passes them to updateUi, which sets the caption and loads the
 * image through MasterFunction.setImageFull. The floating button closes the screen.
 */
package id.my.okisulton.saptosari.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import id.my.okisulton.saptosari.databinding.ActivityViewPhotoBinding
import id.my.okisulton.saptosari.misc.MasterFunction
import id.my.okisulton.saptosari.model.response.PaidLeaveResponse
import id.my.okisulton.saptosari.model.response.VisitShowResponse

class ViewPhotoActivity : AppCompatActivity() {

    private val binding: ActivityViewPhotoBinding get() = _binding!!

    private var _binding: ActivityViewPhotoBinding? = null

    private val masterFunction: MasterFunction by lazy { MasterFunction() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityViewPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getData()
    }

    override fun onStart() {
        super.onStart()
        setupListener()
    }

    private fun setupListener() {
        binding.fabBack.setOnClickListener {
            finish()
        }
    }

    private fun getData() {

        // The extra's key is also passed to updateUi as the tag that identifies the source.
        val data = intent.getParcelableExtra<VisitShowResponse.Data>("detail_visit_view_photo")
        if (data != null) {
            // The first non-null photo among foto, foto1 and foto2 is used, in that order; for
            // example, if foto is null and foto1 is set, foto1 is shown.
            if (data.foto != null) {
                updateUi(data.foto.toString(), data.tujuan, "detail_visit_view_photo")
            } else if (data.foto1 != null) {
                updateUi(data.foto1.toString(), data.tujuan, "detail_visit_view_photo")
            } else if (data.foto2 != null) {
                updateUi(data.foto2.toString(), data.tujuan, "detail_visit_view_photo")
            }
        }

        // Both extras are checked, so if both are present the paid-leave values, read second,
        // replace the visit ones.
        val data2 = intent.getParcelableExtra<PaidLeaveResponse.DataItem>("detail_paid_view_photo")
        if (data2 != null) {
            if (data2.photo != null) {
                // The caption for paid leave is the leave type id turned into text.
                updateUi(data2.photo.toString(), data2.typePaidLeaveId.toString(), "detail_paid_view_photo")
            }
        }
    }

    /**
     * A null purpose sets an empty caption.
     */
    private fun updateUi(url: String, purpose: String?, from: String) {
        if (from == "detail_visit_view_photo") {
            binding.activityFullscreenPhotoText.text = purpose
            masterFunction.setImageFull(binding.activityFullscreenPhoto, url)
        } else {
            binding.activityFullscreenPhotoText.text = purpose
            masterFunction.setImageFull(binding.activityFullscreenPhoto, url)
        }

    }
}
