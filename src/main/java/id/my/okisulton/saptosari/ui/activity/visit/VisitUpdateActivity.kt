/*
 * Edits an existing visit by collecting three photos and re-uploading them, together with the
 * visit's stored fields, as a multipart request. The visit record arrives as a parcelable intent
 * extra. It fills the read-only text views and is read again at upload time for every form field
 * and the id. Each photo is picked through an activity-result launcher, copied into app storage,
 * rotated and recompressed in place, then shown with Glide. The file is kept in a field that
 * uploadVisit requires to be non-null before sending. The camera path needs the camera permission
 * first: EasyPermissions routes the grant into takePicture, which records the target file path
 * that cameraLauncher later reads.
 */
package id.my.okisulton.saptosari.ui.activity.visit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.widget.ImageView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.dialogs.SettingsDialog

import id.my.okisulton.saptosari.api.ApiServices
import id.my.okisulton.saptosari.databinding.ActivityUpdateVisitBinding
import id.my.okisulton.saptosari.misc.MasterFunction
import id.my.okisulton.saptosari.misc.PreferencesHelper
import id.my.okisulton.saptosari.model.post.UploadRequestBody
import id.my.okisulton.saptosari.model.response.VisitResponse
import id.my.okisulton.saptosari.model.response.VisitUpdateResponse
import id.my.okisulton.saptosari.ui.fragment.LoadingFragment
import id.my.okisulton.saptosari.util.Permissions

import java.io.File
import java.io.FileOutputStream

import kotlin.io.copyTo

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VisitUpdateActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks, UploadRequestBody.UploadCallback {
    /**
     * Set in onCreate; the binding getter throws if it is read before then.
     */
    private var _binding: ActivityUpdateVisitBinding? = null
    private val binding get() = _binding!!
    private var sharedPreferences: PreferencesHelper? = null
    private val masterFunction: MasterFunction by lazy { MasterFunction() }
    /**
     * Photos for the three slots, in that order; uploadVisit sends nothing unless all three are
     * set.
     */
    private var imageFile1: File? = null
    private var imageFile2: File? = null
    private var imageFile3: File? = null
    private var tempImageUri: Uri? = null
    /**
     * Written by takePicture before the camera launches and read back by cameraLauncher, because
     * the TakePicture result only reports success, not where the photo went.
     */
    private var tempImageFilePath: String = ""
    /**
     * One dialog instance is reused for every upload, so show and dismiss must stay paired.
     */
    private val loadDialog = LoadingFragment()

    /**
     * Launchers are created as property initializers because registerForActivityResult must be
     * called before the activity reaches STARTED. A null uri means the picker was cancelled, and
     * the slot is then left unchanged.
     */
    private val selectPictureLauncher1 = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            Log.d("paidLeave", "takePicture: $uri")
            // The content uri is copied into a local file, so the image can be rewritten in place
            // and later read by the upload body.
            val file = uriToFile(this, uri, "select_image_from_gallery_")
            if (file != null) {
                // Compression runs before display, so the preview shows the rotated, recompressed
                // file.
                compressImage(file.absolutePath, targetMb = 0.5)
                binding.ivImage1.setImage(file.absolutePath)
                imageFile1 = file
                masterFunction.showLog("PATH", file.absolutePath)
            }
        }
    }

    private val selectPictureLauncher2 = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            val file = uriToFile(this, uri, "select_image_from_gallery_")
            if (file != null) {
                compressImage(file.absolutePath, targetMb = 0.5)
                binding.ivImage2.setImage(file.absolutePath)
                imageFile2 = file
            }
        }
    }

    private val selectPictureLauncher3 = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            val file = uriToFile(this, uri, "select_image_from_gallery_")
            if (file != null) {
                compressImage(file.absolutePath, targetMb = 0.5)
                binding.ivImage3.setImage(file.absolutePath)
                imageFile3 = file
                masterFunction.showLog("PATH", file.absolutePath)
            }
        }
    }

    /**
     * The camera writes into the file prepared by takePicture; the photo fills the second slot.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) {
            compressImage(tempImageFilePath, targetMb = 0.5)
            binding.ivImage2.setImage(tempImageFilePath)
            imageFile2 = File(tempImageFilePath)
            masterFunction.showLog("PATH", tempImageFilePath)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityUpdateVisitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.sharedPreferences = PreferencesHelper(this)
        getData()
    }

    /**
     * Listeners are set again on every start; setOnClickListener replaces the previous listener,
     * so they do not stack.
     */
    override fun onStart() {
        super.onStart()
        setupListener()
    }

    private fun setupListener() {
        binding.apply {
            backUpdateVisit.setOnClickListener { finish() }
            btnUpdate.setOnClickListener { onBtnUpdateClicked() }
            ivImage1.setOnClickListener { onIvImage1Clicked() }
            ivImage2.setOnClickListener { onIvImage2Clicked() }
            ivImage3.setOnClickListener { onIvImage3Clicked() }
        }
    }

    private fun getData() {
        // If the extra is missing, data is null and each text view is set to null.
        val data = intent.getParcelableExtra<VisitResponse.DataItem>("detail_visit_edit")
        binding.tvDate.text = data?.tanggal
        binding.tvDetailPurpose.text = data?.tujuan
        binding.tvPurpose.text = data?.taskType?.jenis
        binding.tvReport.text = data?.notulen
    }

    private fun onBtnUpdateClicked() {
        uploadVisit()
    }

    private fun onIvImage1Clicked() {
        selectPictureLauncher1.launch("image/*")
    }

    private fun onIvImage2Clicked() {
        selectPictureLauncher2.launch("image/*")
    }

    private fun onIvImage3Clicked() {
        selectPictureLauncher3.launch("image/*")
    }

    /**
     * Called only from onPermissionsGranted once the camera permission is held.
     */
    private fun takePicture() {
        val file = createImageFile()
        tempImageFilePath = file.absolutePath
        // The camera app can only write through a content uri, so the file is exposed via the
        // FileProvider authority declared for this app.
        tempImageUri = FileProvider.getUriForFile(
            this,
            "id.my.okisulton.saptosari.provider",
            file
        )
        cameraLauncher.launch(tempImageUri)
    }

    private fun createImageFile(fileName: String = "temp_image"): File {
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // The prefix must be at least three characters. If external storage is unavailable,
        // storageDir is null and createTempFile falls back to the default temp directory. A random
        // suffix keeps each file unique.
        return File.createTempFile(fileName, ".jpg", storageDir)
    }

    private fun uriToFile(context: Context, uri: Uri, fileName: String): File? {
        // Returns null when the resolver yields no stream, so callers skip the slot.
        val inputStream = context.contentResolver.openInputStream(uri) ?: return null
        val tempFile = createImageFile(fileName)
        val fileOutputStream = FileOutputStream(tempFile)
        inputStream.copyTo(fileOutputStream)
        inputStream.close()
        fileOutputStream.close()
        return tempFile
    }

    /**
     * Overwrites the file at filepath with a JPEG whose quality scales down toward targetMb.
     */
    private fun compressImage(filepath: String, targetMb: Double = 1.0) {
        // A file the decoder cannot read is left as it is.
        val image: Bitmap = BitmapFactory.decodeFile(filepath) ?: return
        // The orientation tag is read from the file before it is overwritten. Rotating the pixels
        // keeps the saved image upright without relying on that tag.
        val exif = ExifInterface(filepath)
        val exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL);
        val exifDegree = exifOrientationToDegrees(exifOrientation);
        val rotatedImage = rotateImageBitmap(image, exifDegree.toFloat())

        try {
            val file = File(filepath)
            // Integer division truncates to whole kilobytes first, so files under 1024 bytes count
            // as 0 MB and keep quality 100.
            val fileSizeInKb: Double = (file.length() / 1024).toDouble()
            val fileSizeInMB: Double = fileSizeInKb / 1024
            masterFunction.showLog("SIZE_PICTURE","before : ${"%.2f".format(fileSizeInMB)}")


            var quality = 100
            if (fileSizeInMB > targetMb) {
                // Quality shrinks in proportion to the overshoot. For a 2 MB file and a 0.5 MB
                // target, quality is (0.5 / 2) * 100 = 25. This is a heuristic, so the result is
                // not guaranteed to land at the target.
                quality = ((targetMb / fileSizeInMB) * 100).toInt()
            }
            // Opening the stream truncates the original file; a failure after this point leaves it
            // partly written, and the exception is only printed.
            val fileOutputStream = FileOutputStream(filepath)
            rotatedImage.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream)
            fileOutputStream.close()

            masterFunction.showLog("SIZE_PICTURE","after : ${"%.2f".format(getFileSizeInMb(filepath))}")

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Same truncating KB-then-MB arithmetic as in compressImage, used only for the log line.
     */
    private fun getFileSizeInMb(filepath: String): Double {
        val file = File(filepath)
        val fileSizeInKb = (file.length() / 1024).toDouble()
        return fileSizeInKb / 1024
    }

    /**
     * Flipped and transposed orientations fall through to 0, so those images are not rotated.
     */
    private fun exifOrientationToDegrees(exifOrientation: Int): Int {
        return when (exifOrientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }

    private fun rotateImageBitmap(image: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // Filtering is enabled to smooth the rotated pixels. For angle 0 the matrix is the
        // identity.
        return Bitmap.createBitmap(image, 0, 0, image.width, image.height, matrix, true)
    }


    /**
     * Both caches are skipped, so a path whose bytes were rewritten is always decoded fresh
     * instead of served from Glide's cache.
     */
    private fun ImageView.setImage(filepath: String) {
        Glide.with(this)
            .asBitmap()
            .load(filepath)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(this)
    }

    private fun uploadVisit() {
        // All three photos are mandatory; otherwise only a message is shown.
        if (imageFile1 != null && imageFile2 != null && imageFile3 != null) {

            // The extra is read again here. If it is null, every field becomes the literal string
            // "null" through Kotlin's nullable toString.
            val data = intent.getParcelableExtra<VisitResponse.DataItem>("detail_visit_edit")
            // The activity is passed as the progress callback, and onProgressUpdated ignores it.
            val requestFile1 = UploadRequestBody(imageFile1!!, "image", this@VisitUpdateActivity)
            val requestFile2 = UploadRequestBody(imageFile2!!, "image", this@VisitUpdateActivity)
            val requestFile3 = UploadRequestBody(imageFile3!!, "image", this@VisitUpdateActivity)


            val workerId = data?.workerId.toString().toRequestBody("multipart/from-data".toMediaTypeOrNull())
            val notulen = data?.notulen.toString().toRequestBody("multipart/from-data".toMediaTypeOrNull())
            val tanggal = data?.tanggal.toString().toRequestBody("multipart/from-data".toMediaTypeOrNull())
            val taskTypeId = data?.taskTypeId.toString().toRequestBody("multipart/from-data".toMediaTypeOrNull())
            val time = data?.time.toString().toRequestBody("multipart/from-data".toMediaTypeOrNull())
            val latitude = data?.latitude.toString().toRequestBody("multipart/from-data".toMediaTypeOrNull())
            val longitude = data?.longitude.toString().toRequestBody("multipart/from-data".toMediaTypeOrNull())
            val tujuan = data?.tujuan.toString().toRequestBody("multipart/from-data".toMediaTypeOrNull())

            showDialog()

            // The visit id goes first, followed by the photos under the part names foto, foto1 and
            // foto2 in slot order. The text fields follow in the order updateVisit declares them.
            ApiServices.endpoint.updateVisit(
                data?.id.toString(),
                MultipartBody.Part.createFormData("foto",
                    imageFile1!!.name,
                    requestFile1
                ),
                MultipartBody.Part.createFormData("foto1",
                    imageFile2!!.name,
                    requestFile2
                ),
                MultipartBody.Part.createFormData("foto2",
                    imageFile3!!.name,
                    requestFile3
                ),
                workerId,
                tanggal,
                taskTypeId,
                time,
                latitude,
                longitude,
                tujuan,
                notulen).enqueue(object : Callback<VisitUpdateResponse> {
                    // Every branch dismisses the dialog. dismissAllowingStateLoss avoids an
                    // exception if the response arrives after the activity saved its state.
                    override fun onResponse(
                        call: Call<VisitUpdateResponse>,
                        response: Response<VisitUpdateResponse>
                    ) {
                        // A 2xx response shows the server's status text and closes the screen. A
                        // 422 shows a fixed message and leaves the form open, and any other code
                        // shows "Error" plus the code.
                        if (response.isSuccessful) {
                            loadDialog.dismissAllowingStateLoss()
                            masterFunction.showMessages(this@VisitUpdateActivity, response.body()?.status.toString())
                            finish()
                        } else if (response.code() == 422) {
                            loadDialog.dismissAllowingStateLoss()
                            masterFunction.showMessages(this@VisitUpdateActivity, "tolong lengkapi data anda")
                        } else {
                            loadDialog.dismissAllowingStateLoss()
                            masterFunction.showMessages(this@VisitUpdateActivity, "Error ${response.code()}")
                        }
                    }

                    // Network or conversion failures show the throwable's message, or "null" when
                    // it has none.
                    override fun onFailure(call: Call<VisitUpdateResponse>, t: Throwable) {
                        loadDialog.dismissAllowingStateLoss()
                        masterFunction
                            .showMessages(this@VisitUpdateActivity, t.message.toString())
                    }
                })
        } else {
            masterFunction.showMessages(this@VisitUpdateActivity, "Please add some picture!")
        }

    }

    /**
     * The loading dialog is made non-cancelable, so it can only close through the callbacks above.
     */
    private fun showDialog() {
        loadDialog.show(supportFragmentManager, LoadingFragment::class.java.simpleName)
        loadDialog.isCancelable = false
    }

    /**
     * A permanent denial sends the user to the settings dialog, since asking again would not
     * prompt. Any other denial asks again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            SettingsDialog.Builder(this).build().show()
        } else {
            Permissions.requestCameraPermission(this)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // The permission is checked again before launching the camera, because this callback may
        // report a grant that does not include the camera.
        if (Permissions.hasCameraPermission(this)) {
            takePicture()
        } else {
            Permissions.requestCameraPermission(this)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted and
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Upload progress is not shown anywhere.
     */
    override fun onProgressUpdated(percentage: Int) {
        // No-op
    }


}
