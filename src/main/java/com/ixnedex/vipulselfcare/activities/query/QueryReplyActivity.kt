/*
 * Shows the details of one query record passed in the launching Intent, lets the user attach
 * documents from the camera or a content picker, and submits a remark with those documents through
 * a Retrofit call. Tapping upload requests permissions, then opens a picker dialog; each result
 * comes back through onActivityResult. Images are cropped with UCrop first, and other files are
 * added as picked. The fields fileName, size, photoURI and outputUri carry state from one result
 * step to the next, so a crop result is stored with the name and size recorded just before the
 * crop started. On submit, every attached URI is read, Base64-encoded and size-checked, then sent;
 * a successful response closes the screen.
 */
package com.ixnedex.vipulselfcare.activities.query

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tbruyelle.rxpermissions3.RxPermissions
import com.ixnedex.vipulselfcare.R
import com.ixnedex.vipulselfcare.activities.BaseActivity
import com.ixnedex.vipulselfcare.databinding.ActivityQueryReplyBinding
import com.ixnedex.vipulselfcare.dialogs.ChooseImagePickerDialog
import com.ixnedex.vipulselfcare.models.ClaimForm.DocumentModel
import com.ixnedex.vipulselfcare.models.QueryList
import com.ixnedex.vipulselfcare.models.QuerySubmit
import com.ixnedex.vipulselfcare.network.retrofit.APIInterface
import com.ixnedex.vipulselfcare.network.retrofit.ApiClient
import com.ixnedex.vipulselfcare.utils.AppUtils
import com.yalantis.ucrop.UCrop

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QueryReplyActivity : BaseActivity() {

    private var binding: ActivityQueryReplyBinding? = null
    private var apiInterface: APIInterface? = null
    private var rxPermissions: RxPermissions? = null
    private var queryDocumentAdapter: QueryDocumentAdapter? = null
    /**
     * Request codes that tell results apart in onActivityResult; they must differ from
     * UCrop.REQUEST_CROP, or the first matching when branch would take the crop result.
     */
    private val REQUEST_LAUNCH_LIBRARY = 384
    private val REQUEST_LAUNCH_IMAGE_CAPTURE: Int = 664
    /**
     * The same list instance is handed to the adapter in setAdapter, and submitResponse reads it,
     * so anything added here appears on screen after notifyDataSetChanged and is sent on submit.
     */
    private var documentList =
        arrayListOf<DocumentModel>()
    /**
     * Set when the camera is launched and read when its result returns; photoURI is the
     * FileProvider URI the camera writes to.
     */
    private var photoFile: File? = null
    private var photoURI: Uri? = null
    /**
     * Name and size of the most recent pick, set in onActivityResult before a crop and read later
     * by addImageToList when the crop result arrives.
     */
    private var fileName: String? = null
    private var size: Long = 0
    private var queryList: QueryList? = null
    private var outputUri : Uri? = null

    /**
     * Built on first use by cropImage; the compression quality of 50 applies to the cropped image
     * UCrop writes.
     */
    private val uCropOptionsWithCompress: UCrop.Options by lazy {
        UCrop.Options().apply {
            setStatusBarColor(Color.parseColor("#38E593"))
            setToolbarColor(Color.parseColor("#38E593"))
            setToolbarWidgetColor(Color.parseColor("#FFFFFFFF"))
            setToolbarTitle("Crop Image")
            setCompressionQuality(50)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_query_reply)

        apiInterface = ApiClient.getClient()?.create(APIInterface::class.java)

        // Throws if the theme provides no action bar, because the bar is styled unconditionally
        // below.
        val actionBar = supportActionBar!!
        actionBar.setBackgroundDrawable(
            ColorDrawable(
                Color.parseColor(
                    "#26C463"
                )
            )
        )
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.title = "Query Reply"

        rxPermissions = RxPermissions(this)

        // Without extras there is no query to reply to, so the screen closes and returns before
        // any view is filled or the adapter is set.
        val bundle = intent.extras ?: run {
            finish()
            return
        }
        // Read under the same companion key that getActivityIntent writes.
        queryList = bundle.getParcelable(QueryList)
        actionBar.subtitle = queryList?.fileNumber ?: ""

        initUi()
        setAdapter()

    }

    /**
     * Clears the pending camera and crop URIs so a later result cannot reuse them, then stores the
     * URI as a string together with the fileName and size recorded by the last onActivityResult
     * branch. Errors are logged to Crashlytics instead of being thrown.
     */
    private fun addImageToList(returnUri: Uri?) {
        photoURI = null
        outputUri = null
        try {
            val model =
                DocumentModel("", fileName, size, returnUri.toString())
            documentList.add(model)
            queryDocumentAdapter?.notifyDataSetChanged()
        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance()
                .log("onActivityResult error ClaimForm Step 4")
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private fun initUi() {
        // Any missing field on the query shows "-" instead of an empty view.
        binding?.tvFileNum?.text = queryList?.fileNumber ?: "-"
        binding?.tvPatientName?.text = queryList?.employeeName ?: "-"
        binding?.tvAdmDate?.text = queryList?.admissionDate ?: "-"
        binding?.tvDischargeDate?.text = queryList?.dischargeDate ?: "-"
        binding?.tvPolicy?.text = queryList?.policyNumber ?: "-"
        binding?.tvCard?.text = queryList?.cardNumber ?: "-"


        binding!!.btnUploadImage.setOnClickListener { openFileIntent() }
        binding!!.btnSubmitReply.setOnClickListener { submitResponse() }
    }

    private fun openFileIntent() {
        val hasPermission =
            rxPermissions?.request(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        // RxPermissions emits true only when all three permissions are granted; if any is refused,
        // the picker is not opened and a message is shown.
        hasPermission?.subscribe { aBoolean ->
            if (aBoolean) {
                startGallery()
            } else {
                showError("Please allow camera and storage permission from settings")
            }
        }
    }

    private fun setAdapter() {
        queryDocumentAdapter = QueryDocumentAdapter()
        binding!!.rv.adapter = queryDocumentAdapter
        binding!!.rv.layoutManager = LinearLayoutManager(this)
        queryDocumentAdapter?.setClaimList(documentList)
        // The adapter's submitReply callback is used here to delete the document row at the given
        // position.
        queryDocumentAdapter?.queryDocumentAdapterListener = (object :
            QueryDocumentAdapter.QueryDocumentAdapterListener {
            override fun submitReply(position: Int) {
                Log.d("button", "delete")
                queryDocumentAdapter?.removeAt(position)
            }

        })
    }

    private fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The dialog reports "1" for the camera; any other type opens the content picker.
     */
    private fun startGallery() {
        Log.d("startGallery", "inside gallery")
        val mimetypes = arrayOf(
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",  // .doc & .docx
            "application/msword",
            "application/pdf",
            "image/jpg",
            "image/png",
            "image/jpeg"
        )
        ChooseImagePickerDialog().also { it ->
            it.setAddBillListener(object : ChooseImagePickerDialog.ChooseImagePickerDialogListener {
                override fun onTypeSelect(type: String?) {
                    Log.d("startGallery", "inside gallery 2")
                    if ("1".equals(type, true)) {
                        // On the camera path, nothing is launched unless createImageFile succeeds,
                        // because photoFile?.also skips the start when the file is null.
                        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
                            takePictureIntent.resolveActivity(packageManager)
                            try {
                                photoFile = AppUtils.createImageFile(this@QueryReplyActivity)
                            } catch (ex: IOException) {
                                ex.printStackTrace()
                                // Error occurred while creating the File
                                photoFile = null
                            }

                            photoFile?.also {
                                // The FileProvider URI lets the camera app write into the app's
                                // own file. The authority string must match a FileProvider
                                // declared for the app, or getUriForFile throws.
                                photoURI = FileProvider.getUriForFile(
                                    applicationContext,
                                    "com.ixnedex.vipulselfcare.fileprovidernew",
                                    photoFile!!
                                )
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                                startActivityForResult(takePictureIntent,
                                    REQUEST_LAUNCH_IMAGE_CAPTURE)
                            }
                        }
                    } else {
                        // The action is replaced by ACTION_GET_CONTENT a few lines down, so a
                        // get-content chooser is launched, with EXTRA_MIME_TYPES offering the
                        // listed document and image types.
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.type = "image/*"
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        intent.action = Intent.ACTION_GET_CONTENT
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
                        startActivityForResult(
                            Intent.createChooser(intent, null),
                            REQUEST_LAUNCH_LIBRARY
                        )
                    }
                }
            })
            it.show(supportFragmentManager, "oko")
        }
    }

    /**
     * The progress dialog is dismissed in both callbacks. A non-2xx response keeps the screen open
     * so the user can retry, and only a successful response finishes the activity.
     */
    private fun submitQuery(submit: QuerySubmit) {
        showProgressDialog()
        apiInterface!!.submitQuery(submit).enqueue(object : Callback<QuerySubmit> {
            override fun onResponse(call: Call<QuerySubmit>, response: Response<QuerySubmit>) {
                dismissProgressDialog()
                if (!response.isSuccessful) {
                    showError("Something went wrong!!")
                    return
                }
                Toast.makeText(
                    this@QueryReplyActivity,
                    "Query reply successfully submitted",
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }

            override fun onFailure(call: Call<QuerySubmit>, t: Throwable) {
                call.cancel()
                Toast.makeText(this@QueryReplyActivity, "Something went wrong!!", Toast.LENGTH_SHORT)
                    .show()
                dismissProgressDialog()
            }
        })
    }

    /**
     * Checks run in order and the first failure shows a message and stops: at least one document,
     * a non-empty file number, a non-null order number, a remark, then a stored username.
     */
    private fun submitResponse() {
        if(documentList.isEmpty()){
            showError("Please upload at least 1 document")
            return
        }
        if(queryList?.fileNumber.isNullOrEmpty()) {
            showError("Invalid file number")
            return
        }
        if(queryList?.orderNumber == null){
            showError("Invalid file number")
            return
        }
        val userRemark = binding?.etQueryRemark?.text.toString()
        if(userRemark.isEmpty()) {
            showError("Please add query reply remark")
            return
        }
        
        // The username comes from the private "vipulInsurance" preferences; if it is missing or
        // empty, nothing is sent.
        val sp: SharedPreferences = getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE)

        val username = sp.getString("username", "")

        if (username.isNullOrEmpty()) {
            Toast.makeText(this, "User not available.", Toast.LENGTH_SHORT).show()
            return
        }
        val queryDocs = ArrayList<QuerySubmit.QueryDocs>()
        var fileSize = 0L
        // Every document is read fully into memory and Base64-encoded before the total size is
        // checked. A failed read shows a message and stops the submit.
        documentList.forEach {
            val submitDoc = QuerySubmit.QueryDocs()
            // Sizes are summed from the values stored when each document was added, not from the
            // bytes read below.
            fileSize += (it.fileSize).toLong()
            // The return inside this inline forEach leaves submitResponse itself, so one
            // unreadable document cancels the whole submit.
            val fileData = convertToString(it.fileUri) ?: run {
                showError("Unable to read document ${it.fileName ?: ""}")
                return
            }
            submitDoc.FileData = fileData
            // Integer division drops the remainder, so a stored size of 1500 is sent as 1.
            submitDoc.FileSize = it.fileSize / 1024
            submitDoc.FileName = it.fileName
            queryDocs.add(submitDoc)
        }

        // The total is checked only after every document has been encoded; exceeding the limit
        // discards that work and sends nothing.
        if (AppUtils.kBToMB(fileSize) > 70) {
            showError("File size should be less than 70mb.")
            return
        }
        val querySubmit = QuerySubmit()
        // The non-null assertion cannot fail here, because the earlier check returned on a null or
        // empty file number.
        querySubmit.FileNumber = queryList?.fileNumber!!
        querySubmit.QueryRemark = userRemark
        querySubmit.OrderNumber = queryList?.orderNumber.toString()
        querySubmit.UserName = username
        querySubmit.QueryDocs = queryDocs
        submitQuery(querySubmit)
    }

    // Reads the content behind the given URI and returns it Base64-encoded
    private fun convertToString(uriString: String): String? {
        // Any failure, including a null stream from the resolver hitting the !! assertion, is
        // caught and turned into null, which the caller treats as an unreadable document.
        // Base64.DEFAULT inserts line breaks into the encoded text.
        return try {
            val imageUri = Uri.parse(uriString)
            val inputStream = contentResolver.openInputStream(imageUri)
            val imageBytes: ByteArray = inputStream!!.use { getBytes(it) }
            Log.d("data", "onActivityResult: bytes size=" + imageBytes.size)
            Log.d("data",
                "onActivityResult: Base64string=" + Base64.encodeToString(imageBytes,
                    Base64.DEFAULT))
            
                Base64.encodeToString(imageBytes, Base64.DEFAULT)
            
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.d("error", "onActivityResult: $e")
            null
        }
    }

    /**
     * Reads in 1024-byte chunks until read returns -1, writing only len bytes each time so the
     * last partial chunk is not padded. For example, a 2500-byte stream is copied as 1024, 1024
     * and 452 bytes. It does not close the stream; the caller's use block does.
     */
    fun getBytes(inputStream: InputStream): ByteArray {
        val byteBuffer = ByteArrayOutputStream()
        val bufferSize = 1024
        val buffer = ByteArray(bufferSize)
        var len = 0
        while (inputStream.read(buffer).also { len = it } != -1) {
            byteBuffer.write(buffer, 0, len)
        }
        return byteBuffer.toByteArray()
    }

    /**
     * Forces a square crop no larger than 1000 by 1000 and launches UCrop. Its result returns to
     * onActivityResult under UCrop.REQUEST_CROP, and the cropped file is written to output.
     */
    private fun cropImage(selectedImageUri: Uri, output: Uri) {
        UCrop.of(selectedImageUri, output)
            .withAspectRatio(1f, 1f)
            .withOptions(uCropOptionsWithCompress)
            .withMaxResultSize(1000, 1000)
            .start(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_claims, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The settings item is consumed without any action, and the toolbar up arrow closes
            // the screen.
            R.id.action_settings -> true
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK is handled, so a cancelled picker, camera or crop leaves the list
        // unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {

                REQUEST_LAUNCH_LIBRARY -> {
                    val fileUri = data?.data ?: return

                    // The name and size are stored before the size check and before the crop,
                    // because the crop result later reuses them when the document is added.
                    val res = AppUtils.getImageNameWithDetails(this, fileUri)
                    fileName = res.first
                    size = res.second

                    if (AppUtils.kBToMB(size) > 30) {
                        showError("File size should be less than 30mb.")
                        return
                    }

                    // Destination for the cropped image
                    val cropFile = File(cacheDir, AppUtils.getFileName())
                    // The crop destination is a new file in the cache directory, prepared even
                    // when the pick turns out not to be an image.
                    outputUri = Uri.fromFile(cropFile)
                    val filePath = fileUri.path
                    // Files that AppUtils does not recognize as images from the URI path skip
                    // cropping and are added directly with the picked URI.
                    if (!AppUtils.isImageFile(filePath)) {
                        addImageToList(fileUri)
                        return
                    }
                    cropImage(fileUri, outputUri!!)
                }
                REQUEST_LAUNCH_IMAGE_CAPTURE -> {
                    if (photoURI == null) {
                        return
                    }
                    val cropFile = File(cacheDir, AppUtils.getFileName())
                    outputUri = Uri.fromFile(cropFile)
                    // The stored name is the crop destination's file name, because the cropped
                    // output is the file that gets stored. The size, however, is measured on the
                    // uncropped camera photo.
                    fileName = outputUri?.path?.let { File(it).name }
                    size =
                        AppUtils.getImageSize(applicationContext, photoURI!!)

                    if (AppUtils.kBToMB(size) > 30) {
                        showError("File size should be less than 30mb.")
                        return
                    }
                    cropImage(photoURI!!, outputUri!!)
                }

                UCrop.REQUEST_CROP -> {
                    // A missing result Intent yields a null URI, which addImageToList still stores
                    // using the name and size recorded before the crop.
                    val resultUri = if (data != null) {
                        UCrop.getOutput(data)
                    } else {
                        null
                    }
                    addImageToList(resultUri)
                }
            }
        }
    }

    companion object {
        private const val QueryList = "QueryList"

        @JvmStatic
        fun getActivityIntent(context: Context?, queryList: QueryList): Intent {
            val intent = Intent(context, QueryReplyActivity::class.java)
            intent.putExtra(QueryList, queryList)
            return intent
        }
    }
}
