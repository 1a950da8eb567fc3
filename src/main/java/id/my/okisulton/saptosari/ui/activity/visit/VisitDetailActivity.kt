/*
 * Shows one visit passed in the "detail_visit" extra, fills its text views and three images, and
 * opens a photo viewer for the image that is tapped. getData runs once in onCreate and stores the
 * three photo URLs and the purpose in fields, which the click listeners set in onStart then read.
 * onImageClicked writes the tapped URL into all three photo fields of one shared
 * VisitShowResponse.Data and passes it under "detail_visit_view_photo".
 */
package id.my.okisulton.saptosari.ui.activity.visit

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import id.my.okisulton.saptosari.databinding.ActivityVisitDetailBinding
import id.my.okisulton.saptosari.misc.MasterFunction
import id.my.okisulton.saptosari.model.response.VisitResponse.DataItem
import id.my.okisulton.saptosari.model.response.VisitShowResponse
import id.my.okisulton.saptosari.ui.activity.ViewPhotoActivity

class VisitDetailActivity : AppCompatActivity() {
    private var _binding: ActivityVisitDetailBinding? = null
    private val binding get() = _binding!!
    private val masterFunction: MasterFunction by lazy { MasterFunction() }
    private var urlPhoto1 = ""
    private var urlPhoto2 = ""
    private var urlPhoto3 = ""
    private var purpose = ""
    private var visitShow = VisitShowResponse.Data()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityVisitDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getData()
    }

    override fun onStart() {
        super.onStart()

        setupListener()
    }

    private fun getData() {
        // If the extra or a field is missing, toString on the null value stores the text "null" in
        // the URL and purpose fields, while the text views below get null directly.
        val data = intent.getParcelableExtra<DataItem>("detail_visit")

        urlPhoto1 = data?.foto.toString()
        urlPhoto2 = data?.foto1.toString()
        urlPhoto3 = data?.foto2.toString()
        purpose = data?.tujuan.toString()

        binding.apply {
            tvDate.text = data?.tanggal
            tvDetailPurpose.text = purpose
            tvPurpose.text = data?.taskType?.jenis
            tvReport.text = data?.notulen

            masterFunction.setImageFull(ivImage1, urlPhoto1)
            masterFunction.setImageFull(ivImage2, urlPhoto2)
            masterFunction.setImageFull(ivImage3, urlPhoto3)
        }
    }

    private fun setupListener() {
        binding.backDetailVisit.setOnClickListener { finish() }
        binding.ivImage1.setOnClickListener { onImageClicked(urlPhoto1, purpose) }
        binding.ivImage2.setOnClickListener { onImageClicked(urlPhoto2, purpose) }
        binding.ivImage3.setOnClickListener { onImageClicked(urlPhoto3, purpose) }
    }

    private fun onImageClicked(url: String, purpose: String) {
        // The same object is reused for every tap, and each tap overwrites all four fields so
        // nothing from an earlier tap remains; all three photo fields hold the tapped URL
        // whichever one the viewer reads.
        visitShow.tujuan = purpose
        visitShow.foto = url
        visitShow.foto1 = url
        visitShow.foto2 = url

        val moveObject = Intent(this, ViewPhotoActivity::class.java)
        moveObject.putExtra("detail_visit_view_photo", visitShow)
        startActivity(moveObject)
    }
}
