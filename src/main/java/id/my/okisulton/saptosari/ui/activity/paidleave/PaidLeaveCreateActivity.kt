/*
 * Shows a form for requesting paid leave, attaching one photo from the camera or gallery, and
 * posting it all as one multipart request. Leave types are fetched each time the screen resumes
 * and fill a dropdown whose positions map to the ids in a parallel list. The date picker, dropdown
 * and image launchers each store their result in activity fields (savedTypeId, startDate, endDate,
 * imageFile), which uploadPaidLeave reads when the save button is pressed. Each picked image is
 * copied or written into an app-owned file and then recompressed in place before preview and
 * upload. One loading dialog is shared by both network calls and is closed in every response and
 * failure branch.
 */
package id.my.okisulton.saptosari.ui.activity.paidleave

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.widget.ArrayAdapter

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.util.Pair

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.dialogs.SettingsDialog

import id.my.okisulton.saptosari.R
import id.my.okisulton.saptosari.api.ApiServices
import id.my.okisulton.saptosari.databinding.ActivityPaidLeaveCreateBinding
import id.my.okisulton.saptosari.databinding.FragmentChooseImageBinding
import id.my.okisulton.saptosari.misc.MasterFunction
import id.my.okisulton.saptosari.misc.PreferencesHelper
import id.my.okisulton.saptosari.model.post.UploadRequestBody
import id.my.okisulton.saptosari.model.response.PaidLeavePostResponse
import id.my.okisulton.saptosari.model.response.PaidLeaveTypeResponse
import id.my.okisulton.saptosari.ui.fragment.LoadingFragment
import id.my.okisulton.saptosari.util.ExtensionFunctions.markRequired
import id.my.okisulton.saptosari.util.ExtensionFunctions.markerRequired
import id.my.okisulton.saptosari.util.Permissions

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as the callback for EasyPermissions results and for upload progress from
 * UploadRequestBody, which receives this activity when the photo part is built.
 */
class PaidLeaveCreateActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks, UploadRequestBody.UploadCallback{
    private var _binding: ActivityPaidLeaveCreateBinding? = null
    /**
     * Reading binding before onCreate assigns _binding throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Content URI given to the camera contract; the camera writes the photo into the file behind
     * it.
     */
    private var tempImageUri: Uri? = null
    /**
     * The photo that will be uploaded; it stays null until a camera or gallery result succeeds,
     * and uploadPaidLeave refuses to send while it is null.
     */
    private var imageFile: File? = null
    private lateinit var sharedPreferences: PreferencesHelper
    private val masterFunction : MasterFunction by lazy {
        MasterFunction()
    }
    /**
     * One instance serves both requests; showDialog checks isAdded, so calling it while the dialog
     * is already visible shows nothing new.
     */
    private val loadDialog = LoadingFragment()

    /**
     * Parallel to listTypePaidLeaveId: the name at index i belongs to the id at index i, and that
     * is how a dropdown position becomes an id.
     */
    private val listTypePaidLeave : MutableList<String> = ArrayList()
    private val listTypePaidLeaveId : MutableList<String> = ArrayList()
    /**
     * An empty string means "not chosen yet"; checkValidate tests these three fields for
     * emptiness.
     */
    private var savedTypeId : String = ""
    private var startDate : String = ""
    private var endDate : String = ""
    /**
     * TakePicture reports only success or failure, so the path of the file it wrote to is kept
     * here for the callback to read.
     */
    private var tempImageFilePath: String = ""

    private val cameraLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success)
            {
                // The file is rewritten with a target of about 0.5 MB before the preview loads it,
                // so the preview and the upload use the same rotated, compressed image.
                compressImage(tempImageFilePath, 0.5)
                masterFunction.setImageBitmap(binding.ivImagePaidLeave, tempImageFilePath)
                this.imageFile = File(tempImageFilePath)
            }
        }

    private val selectPictureLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                // Gallery content is copied into an app-owned file so compressImage can overwrite
                // it and the upload can send it as a File.
                val tempFile = uriToFile(this, uri, "select_image_from_gallery_")
                if (tempFile != null)
                {
                    val tempImagePath = tempFile.absolutePath
                    compressImage(tempImagePath, 0.5)
                    masterFunction.setImageBitmap(binding.ivImagePaidLeave, tempFile.absolutePath)
                    this.imageFile = tempFile
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityPaidLeaveCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedPreferences = PreferencesHelper(this)

        requireContent()
    }

    override fun onStart() {
        super.onStart()
        // The listeners are attached on every start, but setOnClickListener replaces the earlier
        // listener, so they do not pile up.
        setupListener()
    }

    override fun onResume() {
        super.onResume()
        // The types are fetched on every resume, including the return from the camera or gallery,
        // and each fetch shows the loading dialog again.
        getTypePaidLeave()
    }

    private fun requireContent() {
        binding.tfPaidLeave.markRequired()
        binding.tfRangeDate.markRequired()
        binding.tvAddImage.markerRequired()

    }

    private fun setupListener() {
        binding.backPaidLeave.setOnClickListener {
            finish()
        }
        binding.showDate.setOnClickListener {
            onRangeDateClicked()
        }
        binding.ivImagePaidLeave.setOnClickListener {
            onImageClicked()
        }
        binding.btnSavePaidLeave.setOnClickListener {
            onBtnSaveClicked()
        }

    }

    private fun getTypePaidLeave() {
        showDialog()
        ApiServices.endpoint.getPaidLeaveType()
            .enqueue(object : Callback<PaidLeaveTypeResponse>{
                override fun onResponse(
                    call: Call<PaidLeaveTypeResponse>,
                    response: Response<PaidLeaveTypeResponse>
                ) {
                    if (response.isSuccessful)
                    {
                        loadDialog.dismissAllowingStateLoss()
                        // A successful response must carry data; if the body or its data is null,
                        // the !! on the loop below throws.
                        val result = response.body()?.data
                        // Both lists are cleared together so their indices stay aligned across
                        // repeated fetches; savedTypeId is not reset.
                        listTypePaidLeave.clear()
                        listTypePaidLeaveId.clear()
                        for (x in result!!.indices)
                        {
                            val paidLeave = result[x].jenis.toString()
                            val paidLeaveId = result[x].id.toString()

                            listTypePaidLeave.add(paidLeave)
                            listTypePaidLeaveId.add(paidLeaveId)

                            // The adapter and listener are set again on every pass; after the last
                            // pass the dropdown holds the full list.
                            val paidLeaveAdapter = ArrayAdapter(this@PaidLeaveCreateActivity, R.layout.list_dropdown,listTypePaidLeave)
                            binding.autoPaidLeave.setAdapter(paidLeaveAdapter)
                            binding.autoPaidLeave.setOnItemClickListener { _, _, position, _ ->
                                val typeId = listTypePaidLeaveId[position]
                                savedTypeId = typeId
                            }
                        }
                    }
                    else
                    {
                        loadDialog.dismissAllowingStateLoss()
                        masterFunction.showMessages(this@PaidLeaveCreateActivity, "Error ${response.code()}")
                    }
                }

                override fun onFailure(call: Call<PaidLeaveTypeResponse>, t: Throwable) {
                    loadDialog.dismissAllowingStateLoss()
                    masterFunction.showMessages(this@PaidLeaveCreateActivity, t.message.toString())
                }

            })
    }

    private fun onRangeDateClicked() {
        // Today is preselected as both the start and the end; the picker returns UTC-midnight
        // milliseconds for the chosen days.
        val dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTheme(R.style.CustomThemeOverlay_MaterialCalendar_Fullscreen)
            .setTitleText("Masukkan Tanggal")
            .setSelection(
                Pair(
                    MaterialDatePicker.todayInUtcMilliseconds(),
                    MaterialDatePicker.todayInUtcMilliseconds()
                )
            )
            .build()

        dateRangePicker.show(supportFragmentManager,"DateRangePicker")
        // Both dates are set together on confirm, so they are either both empty or both filled.
        dateRangePicker.addOnPositiveButtonClickListener { selection ->
            startDate = convertDate(selection.first,"yyyy-MM-dd")
            // convertDate formats in UTC, so a UTC-midnight value stays on its own day; formatting
            // it in a zone such as UTC−5 would give the previous day.
            endDate = convertDate(selection.second,"yyyy-MM-dd")
            masterFunction.showLog("DATE_RANGE", "$startDate --- $endDate")
            binding.showDate.setText("$startDate - $endDate")
        }
    }

    private fun onImageClicked() {
        chooseImage()
    }

    /**
     * The local binding hides the activity's binding, so only the bottom sheet's buttons are used
     * inside this method.
     */
    private fun chooseImage() {
        val chooseImage = BottomSheetDialog(this)
        val binding = FragmentChooseImageBinding.inflate(layoutInflater)
        val view = binding.root

        binding.cameraButton.setOnClickListener {
            // Without the permission, the sheet stays open after the request, so the user has to
            // tap again once access is granted.
            if (Permissions.hasCameraPermission(this)) {
                takePicture()
                chooseImage.dismiss()
            } else {
                Permissions.requestCameraPermission(this)
            }
        }
        binding.galeryButton.setOnClickListener {
            if (Permissions.hasReadStoragePermission(this)) {
                getImageFromGallery()
                chooseImage.dismiss()
            } else {
                // Both storage permissions are requested together; the sheet stays open in the
                // meantime.
                Permissions.requestReadStoragePermission(this)
                Permissions.requestManageStoragePermission(this)
            }
        }
        chooseImage.setOnDismissListener {
            chooseImage.dismiss()
        }
        chooseImage.setCancelable(true)
        chooseImage.setContentView(view)
        chooseImage.show()
    }

    private fun onBtnSaveClicked() {
        uploadPaidLeave()

    }

    private fun takePicture()
    {
        // createTempFile puts random digits between the prefix and ".jpg", so each photo gets a
        // new file.
        val tempImageFile = createImageFile()
        tempImageFilePath = tempImageFile.absolutePath
        // The authority string must match a FileProvider declared under that name, or
        // getUriForFile throws.
        this.tempImageUri = FileProvider.getUriForFile(this, "id.my.okisulton.saptosari.provider", tempImageFile)
        cameraLauncher.launch(tempImageUri)
    }

    private fun getImageFromGallery()
    {
        selectPictureLauncher.launch("image/*")
    }

    /**
     * Files are kept in the app's own external Pictures folder; if getExternalFilesDir returns
     * null, createTempFile falls back to the default temp directory.
     */
    private fun createImageFile(fileName: String = "temp_image"): File {
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(fileName, ".jpg", storageDir)
    }

    /**
     * Returns null when the resolver gives no stream; otherwise the whole content is copied into a
     * new temp file that uses fileName as its prefix.
     */
    private fun uriToFile(context: Context, uri: Uri, fileName: String): File? {
        val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
        if (inputStream != null) {
            val tempFile = createImageFile(fileName)
            val outputStream = FileOutputStream(tempFile)
            inputStream.copyTo(outputStream)
            inputStream.close()
            outputStream.close()
            return tempFile
        }
        return null
    }

    private fun uploadPaidLeave() {
        // checkValidate sets the field error messages as a side effect and also returns the
        // result; a failing field stops the upload before the image check runs.
        checkValidate()
        if (!checkValidate()) return
        if (this.imageFile == null) {
            masterFunction.showMessages(this, "Please add some picture!")
            return
        }
        val body = UploadRequestBody(this.imageFile!!, "image", this)
        // If no worker id is stored, workerId is null and the request block below is skipped
        // without a message.
        val workerId: RequestBody? = sharedPreferences.getString("PREF_WORKER_ID")
            ?.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        // Each text value is sent as its own multipart part, with the same media type on every
        // part.
        val notes: RequestBody = binding.etNotes.text.toString()
            .toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val typePaidId: RequestBody = savedTypeId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val dateStart: RequestBody = startDate.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val dateEnd: RequestBody = endDate.toRequestBody("multipart/form-data".toMediaTypeOrNull())

        if (workerId != null && checkValidate())
        {
            showDialog()
            // The photo part is named "photo" and uses the local file name; UploadRequestBody
            // supplies the file bytes.
            ApiServices.endpoint.postPaidLeave(
                MultipartBody.Part.createFormData("photo", this.imageFile!!.name, body),
                workerId,
                notes,
                typePaidId,
                dateStart,
                dateEnd
            ).enqueue(object : Callback<PaidLeavePostResponse> {
                override fun onResponse(
                    call: Call<PaidLeavePostResponse>,
                    response: Response<PaidLeavePostResponse>
                ) {
                    // 422 is checked first and shows the "remaining annual leave is not enough"
                    // message; the screen stays open.
                    if (response.code() == 422) {
                        loadDialog.dismissAllowingStateLoss()
                        masterFunction.showMessages(
                            this@PaidLeaveCreateActivity,
                            "Sisa cuti tahunan anda tidak mencukupi"
                        )
                    }
                    else if (response.code() == 201) {
                        loadDialog.dismissAllowingStateLoss()
                        masterFunction.showMessages(
                            this@PaidLeaveCreateActivity,
                            response.body()?.status.toString()
                        )
                        finish()
                    }
                    else if (response.isSuccessful) {
                        loadDialog.dismissAllowingStateLoss()
                        masterFunction.showMessages(
                            this@PaidLeaveCreateActivity,
                            response.body()?.status.toString()
                        )
                        finish()
                    }
                    else {
                        loadDialog.dismissAllowingStateLoss()
                        // Any other code shows, for example, "Error 500", and the form stays
                        // filled in for another try.
                        masterFunction.showMessages(this@PaidLeaveCreateActivity, "Error ${response.code()}")
                    }

                }

                override fun onFailure(call: Call<PaidLeavePostResponse>, t: Throwable) {
                    loadDialog.dismissAllowingStateLoss()
                    masterFunction.showMessages(this@PaidLeaveCreateActivity, t.message.toString())
                    masterFunction.showLog("Failure", t.message.toString())
                }

            })
        }
    }

    /**
     * Returns at the first field that fails, so only one error is shown at a time; the date check
     * fails only when both dates are empty.
     */
    private fun checkValidate(): Boolean {
        if (savedTypeId.isEmpty())
        {
            binding.tfPaidLeave.error = "Required"
            return false
        }
        else
        {
            binding.tfPaidLeave.error = null
        }

        if (startDate.isEmpty() && endDate.isEmpty())
        {
            binding.tfRangeDate.error = "Required"
            return false
        }
        else
        {
            binding.tfRangeDate.error = null
        }
        return true
    }

    /**
     * Upload progress reports are received but not displayed.
     */
    override fun onProgressUpdated(percentage: Int) {

    }

    /**
     * Decodes the file, rotates it to match its EXIF orientation, picks a JPEG quality from the
     * ratio of the target size to the current size, and overwrites the same path. For example, a
     * 2.0 MB file with a 0.5 MB target gets quality 25, and a 0.4 MB file keeps 100.
     * Bitmap.compress writes no EXIF orientation, so the rotation is applied only once.
     */
    private fun compressImage(filepath: String, targetMb: Double = 1.0) {
        // A file that cannot be decoded is left as it is.
        val bitmap = BitmapFactory.decodeFile(filepath) ?: return
        val exif = ExifInterface(filepath)
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        val degrees = exifOrientationToDegrees(orientation)
        val rotatedBitmap = rotateImageBitmap(bitmap, degrees.toFloat())

        try {
            val file = File(filepath)
            // Integer division truncates first: 1,049,600 bytes gives 1025 KB, which is about 1.00
            // MB.
            val fileSizeInKb = file.length() / 1024
            val fileSizeInMb = fileSizeInKb.toDouble()/1024

            masterFunction.showLog("SIZE_PICTURE", "before : ${String.format("%.2f", getFileSizeInMb(filepath))}")

            val quality: Int = if (fileSizeInMb > targetMb) {
                (targetMb / fileSizeInMb * 100).toInt()
            } else {
                100 // Keep high quality if below target size
            }

            // Opening the stream empties the original file, but the rotated bitmap is already in
            // memory.
            val fileOutputStream = FileOutputStream(filepath)
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream)
            fileOutputStream.close()
            masterFunction.showLog("SIZE_PICTURE", "after : ${String.format("%.2f", getFileSizeInMb(filepath))}")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Uses the same truncating KB-to-MB conversion as compressImage; here it only feeds the size
     * logs.
     */
    private fun getFileSizeInMb(filepath: String): Double {
        val file = File(filepath)
        val fileSizeInKb = file.length() / 1024
        val fileSizeInMb = fileSizeInKb.toDouble() / 1024
        return fileSizeInMb
    }
    /**
     * Only the three plain rotations are mapped; mirrored or transposed orientations give 0.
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
        // The matrix rotates the full image, and filtering smooths it; for 90 or 270 degrees the
        // result has its width and height swapped.
        return Bitmap.createBitmap(image, 0, 0, image.width, image.height, matrix, true)
    }

    fun convertDate(dateInMilliseconds: Long, dateFormat: String): String {
        // The pattern is applied with the device's default locale, and UTC is used so the day the
        // picker chose is kept.
        return SimpleDateFormat(dateFormat).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Calendar.getInstance().apply { timeInMillis = dateInMilliseconds }.time)
    }

    private fun showDialog()
    {
        if (!loadDialog.isAdded) loadDialog.show(supportFragmentManager, LoadingFragment::class.java.simpleName)
        // Not cancelable, so back or an outside tap cannot close it; only the network callbacks
        // dismiss it.
        loadDialog.isCancelable = false
    }

    /*easyPermission*/
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // A permanent denial opens the settings dialog; otherwise the camera permission is
        // requested again, whichever permission was denied.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            SettingsDialog.Builder(this).build().show()
        }else {
            Permissions.requestCameraPermission(this)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // After any grant, asks for whichever of camera and read storage is still missing;
        // granting the camera, for instance, leads straight to the storage prompt.
        if (!Permissions.hasCameraPermission(this)){
            Permissions.requestCameraPermission(this)
        }
        if (!Permissions.hasReadStoragePermission(this)){
            Permissions.requestReadStoragePermission(this)
        }
    }
}
