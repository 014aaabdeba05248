/*
 * Runs a feedback screen where the user picks a question type, writes up to 200 characters, may
 * give a phone number and may attach up to four uploaded images. On start it builds the adapters,
 * asks the view model for feedback types, wires the click and focus handlers, then observes three
 * view model results: types, submit status and image upload. Each picked image, whether from the
 * system photo picker (via onActivityResult) or the fallback picker library, is sent as a
 * multipart upload; the returned URL is appended to imagePaths, which also backs the image
 * adapter. Submitting validates the inputs and posts a JSON body through the view model, and the
 * activity finishes with RESULT_OK when the status is "200".
 */
package com.solmevik.my.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.adapter.PublishImageAdapter
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.base.PermissionApplyActivity
import com.solmevik.commonbusiness.manager.ImagePickerConfig
import com.solmevik.commonbusiness.manager.ImagePreviewBuilder
import com.solmevik.commonbusiness.utils.ImagePicker
import com.solmevik.commonbusiness.utils.PathUtils
import com.solmevik.my.adapter.FeedTypeAdapter
import com.solmevik.my.viewmodel.FeedBackViewModel
import com.ypx.imagepicker.ImagePicker as YImagePicker
import app.audio.player.PlayerControl
import app.binding3.FeedbackBinding
import com.ypx.imagepicker.bean.MimeType
import permission.PermissionHelper
import com.solmevik.R
import app.user.UserManager
import app.version.NetworkUtils2
import app.version.PhoneValidator
import java.io.File
import org.json.JSONException
import org.json.JSONObject
import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Routed by path; all network work goes through FeedBackViewModel and results come back through
 * its observed LiveData.
 */
@Route(path = "/my/FeedBackActivity")
class FeedBackActivity : BaseActivity() {


    private lateinit var binding: FeedbackBinding
    
    var permissionHelper: PermissionHelper? = null
    var imageAdapter: PublishImageAdapter? = null
    var typeAdapter: FeedTypeAdapter? = null
    /**
     * Holds uploaded image URLs plus one trailing "" entry that the adapter treats as the add
     * slot; an empty entry opens the picker and a filled one opens preview. The "" entry is
     * dropped once four URLs are present.
     */
    var imagePaths: ArrayList<String> = ArrayList<String>()
    /**
     * Set from questionType on submit; -1 means no type is chosen and blocks submission.
     */
    var selectedType: Int = -1
    
    // ViewModel instance
    val viewModel: FeedBackViewModel by viewModels()

    /**
     * Returns the question_type of the first checked bean, or 0 when that bean's question_type is
     * null, or -1 when no bean is checked or the adapter has no data. As a side effect it sets
     * selectedType to -1 for each unchecked bean it passes.
     */
    private val questionType: Int
        get() {
            val beans = typeAdapter?.data
            if (beans != null) {
                for (b in beans) {
                    if (b.isCheck) {
                        return if (b.question_type != null) b.question_type!!.toInt() else 0
                    }
                    selectedType = -1
                }
            } else {
                selectedType = -1
            }

            return -1
        }




    companion object {

    }

    /**
     * Order matters: initViews creates the adapters that setupListeners attaches to, and with null
     * adapters the safe calls there would silently register nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        initViews()
        loadInitialData()
        setupListeners()
        observeViewModel()
    }

    private fun loadInitialData() {
        loadFeedTypes()
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        // Observe feedback response
        viewModel.getFeedBack().observe(this) { sponsorBean ->
            if (!(sponsorBean.phone_num == null || sponsorBean.phone_num!!.isEmpty())) {
                binding.feedbackPhone.setText(sponsorBean.phone_num)
            }
            // Marks the first returned type as checked so a type is preselected and questionType
            // does not return -1 by default.
            sponsorBean.results?.get(0)?.isCheck=true
            typeAdapter?.setList(sponsorBean.results)
        }
        
        // Observe submit result
        viewModel.getFeed().observe(this) { feedBean ->
            if (feedBean != null) {
                // The status is compared as the string "200"; any other non-null response only
                // shows the failure toast and keeps the screen open.
                if ("200" == feedBean.status) {
                    showToast(this, getString(R.string.feedback_submit_suc))
                    setResult(android.app.Activity.RESULT_OK, Intent())
                    finish()
                } else {
                    showToast(this, getString(R.string.feedback_submit_fail))
                }
            }
        }
        
        // Observe upload result
        viewModel.getUploadResult().observe(this) { result ->
            if (200 == result.code) {
                // A success code with no data is ignored, so the image list and counter stay
                // unchanged.
                if (result.data == null) return@observe

                // Moves the "" add slot to the end behind the new URL. Example: ["a","b","c",""]
                // becomes ["a","b","c","d",""], the counter shows 4/4, and because size 5 > 4 the
                // "" is removed, leaving no add slot.
                if (imagePaths!!.size > 0) {
                    imagePaths!!.remove("")
                    imagePaths!!.add(result.data!!.url!!)
                    imagePaths!!.add("")
                    // The count is taken before the add slot may be removed, so size - 1 equals
                    // the number of URLs at this point.
                    binding.imageCount.text = (imagePaths!!.size - 1).toString() + "/4"
                    if (imagePaths!!.size > 4) imagePaths!!.remove("")
                    imageAdapter?.setList(imagePaths)
                }
            } else {
                if (!TextUtils.isEmpty(result.msg)) {
                    showToast(this, result.msg)
                } else {
                    showToast(this, getString(R.string.upload_img_faile))
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupListeners() {
        imageAdapter?.addChildClickViewIds(R.id.imageView)
        imageAdapter?.addChildClickViewIds(R.id.img_del)
        // Handles both the image tile, which picks or previews, and its delete button.
        imageAdapter?.setOnItemChildClickListener { adapter1, view, position ->
            if (view.id == R.id.imageView) {
                // An empty or missing entry is the add slot, so tapping it starts picking instead
                // of preview.
                if (imageAdapter?.data?.get(position) == null || imageAdapter?.data?.get(position)!!.isEmpty()) {
                    // Use the system photo picker when available
                    if (ImagePicker.isPhotoPickerAvailable()) {
                        pickImage()
                    } else {
                        // Otherwise check storage and camera permissions
                        if (ImagePicker.hasStoragePermission(this) && permissionHelper?.hasPermission(
                                Manifest.permission.CAMERA
                            )!!
                        ) {
                            pickImage()
                        } else {
                            val arrayList: MutableList<String?> = ArrayList()
                            // Storage write permission is requested only below Android Q; camera
                            // permission is always requested.
                            if (ImagePicker.isBelowQ()) {
                                arrayList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            }
                            arrayList.add(Manifest.permission.CAMERA)
                            // This code uses the callback so that pause() opens the picker, while
                            // play() and stop() both show the same fixed denial message.
                            PermissionApplyActivity.start(
                                this,
                                arrayList.toTypedArray<String?>(),
                                0,
                                object : PlayerControl {
                                    override fun play() {
                                        showToast(this@FeedBackActivity, "用户已拒绝授权，请前往系统设置打开授权")
                                    }

                                    override fun stop() {
                                        showToast(this@FeedBackActivity, "用户已拒绝授权，请前往系统设置打开授权")
                                    }

                                    override fun pause() {
                                        pickImage()
                                    }
                                })
                        }
                    }
                } else {
                    // The preview receives the full list, including any trailing "" add slot.
                    ImagePreviewBuilder.setImageList(imagePaths).setPosition(position).show()
                }
            } else if (view.id == R.id.img_del) {
                // Removes the tapped URL, then re-adds the add slot at the end. Example:
                // ["a","b","c","d"] after deleting position 1 becomes ["a","c","d",""] and the
                // counter shows 3/4.
                imagePaths!!.removeAt(position)
                imagePaths.remove("")
                imagePaths.add("")
                binding.imageCount.text = (imagePaths!!.size - 1).toString() + "/4"
                imageAdapter?.setList(imagePaths)
            }
        }

        typeAdapter?.addChildClickViewIds(R.id.cb_feed_type)
        typeAdapter?.setOnItemChildClickListener { adapter, view, position: Int ->
            typeAdapter?.data?.forEach { bean ->
                bean.isCheck = false
            }
            typeAdapter?.data?.get(position)?.isCheck = true
            typeAdapter?.notifyDataSetChanged()
        }

        // Validation order: type first, then non-empty content, then phone format only when a
        // phone was entered. The first failure shows a toast and stops.
        binding.submitButton.setOnClickListener { v: View? ->
            val content = binding.feedbackContent.text.toString().trim()
            val contract = binding.feedbackPhone.text.toString().trim()

            // questionType may yield 0 for a checked bean with a null type, and that value passes
            // the -1 check.
            selectedType = questionType

            if (selectedType == -1) {
                showToast(this, getString(R.string.feed_title_empty))
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(content)) {
                showToast(this, getString(R.string.feedback_content_empty))
                return@setOnClickListener
            }

            if (!TextUtils.isEmpty(contract) && !PhoneValidator.isValid(contract)) {
                showToast(this, getString(R.string.text_regex_phone))
                return@setOnClickListener
            }

            // The keyboard is hidden before the request is sent; the screen stays open until the
            // submit observer sees a result.
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.submitButton.windowToken, 0)

            submitFeedBack(selectedType, content, contract)
        }
        
        // Content Text Watcher
        binding.feedbackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // The "/200" counter matches the LengthFilter(200) set in initViews, so the shown
            // length never exceeds 200.
            override fun afterTextChanged(s: Editable) {
                binding.contentCount.text = s.length.toString() + "/200"
            }
        })
        
        // Content Focus Change
        binding.feedbackContent.setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (hasFocus) {
                binding.feedbackContent.setBackgroundResource(R.drawable.shape_radius1_5_width0_5_ceolorf)
                binding.feedbackContent.setTextColor(resources.getColor(R.color.color_3))
            } else {
                // On losing focus an empty field goes back to the plain background, but its text
                // color is not reset.
                if (TextUtils.isEmpty(binding.feedbackContent.text.toString())) {
                    binding.feedbackContent.setBackgroundResource(R.drawable.shape_radius1_5_color_f1)
                } else {
                    binding.feedbackContent.setBackgroundResource(R.drawable.shape_radius1_5_width0_5_ceolorf)
                    binding.feedbackContent.setTextColor(resources.getColor(R.color.color_3))
                }
            }
        }
        
        // Phone Focus Change
        binding.feedbackPhone.setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (hasFocus) {
                binding.feedbackPhone.setBackgroundResource(R.drawable.shape_radius1_5_width0_5_ceolorf)
                binding.feedbackPhone.setTextColor(resources.getColor(R.color.color_3))
            } else {
                if (TextUtils.isEmpty(binding.feedbackPhone.text.toString())) {
                    binding.feedbackPhone.setBackgroundResource(R.drawable.shape_radius1_5_color_f1)
                } else {
                    binding.feedbackPhone.setBackgroundResource(R.drawable.shape_radius1_5_width0_5_ceolorf)
                    binding.feedbackPhone.setTextColor(resources.getColor(R.color.color_3))
                }
            }
        }
    }

    private fun initViews() {
        permissionHelper = PermissionHelper(this)
        // Caps feedback content at 200 characters at input time.
        binding.feedbackContent.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(200)))

        imagePaths.clear()
        // Starts the list with only the add slot, so the adapter shows one empty tile.
        imagePaths.add("")
        imageAdapter = PublishImageAdapter(imagePaths)
        typeAdapter = FeedTypeAdapter(null)

        binding.imageList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.imageList.adapter = imageAdapter

        // An image path passed in the intent is uploaded at once; an empty path is later ignored
        // by uploadImageFile.
        if (intent.hasExtra("intent_key_feed_back")) {
            val imagePath: String = intent.getStringExtra("intent_key_feed_back") ?: ""

            uploadImage(imagePath)
        }

        binding.typeList.layoutManager = LinearLayoutManager(this)
        binding.typeList.adapter = typeAdapter
    }



    fun submitFeedBack(question_type: Int, content: String, contact: String) {
        // Skips sending only when contact, content and images are all empty; the network check
        // comes after this.
        if (TextUtils.isEmpty(contact) && TextUtils.isEmpty(content) && imagePaths.size == 0) return
        if (!NetworkUtils2.isNetworkAvailable()) {
            showToast(this, getString(R.string.net_error))
            return
        }
        val json = JSONObject()
        try {
            json.put("question_type", question_type.toString())
            json.put("content", content)
            json.put("contact", contact)
            // The image list is serialized by Gson into a string and stored as a string field, so
            // img_url holds JSON text, not a nested array.
            json.put("img_url", Gson().toJson(imageAdapter?.data))
            json.put("user", UserManager.getUserInfo())
            json.put("back_origin", "1")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val body = json.toString().toRequestBody("application/json;charset=utf-8".toMediaType())

        // Call ViewModel method to submit feedback
        viewModel.postFeedback(body)
    }





     fun loadFeedTypes() {
        // Call ViewModel method to load feed types
        viewModel.loadFeedType()
    }

    fun pickImage() {
        // Use the system photo picker when available
        if (ImagePicker.isPhotoPickerAvailable()) {
            // Both branches choose one image; results come back through onActivityResult or the
            // library callback, and either path ends in uploadImage.
            ImagePicker.pickImage(this)
        } else {
            // Fall back to the image picker library
            YImagePicker.withMulti(ImagePickerConfig())
                .setMaxCount(1)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .showCamera(true)
                .setPreview(true)
                .setVideoSinglePick(false)
                .setSinglePickImageOrVideoType(true)
                .setSelectMode(0)
                .pick(this) { items ->
                    uploadImage(items[0].path)
                }
        }
    }

    /**
     * Checks the network before building the upload; when offline it only shows a toast.
     */
    fun uploadImage(imagePath: String) {
        if (NetworkUtils2.isNetworkAvailable()) {
            uploadImageFile(imagePath)
        } else {
            showToast(this, getString(R.string.net_error))
        }
    }

    fun uploadImageFile(imagePath: String) {
        // An empty path is ignored, so no request is made.
        if (imagePath.length > 0) {
            val file = File(imagePath)
            val multipartBodyBuilder: MultipartBody.Builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
            val fileRequestBody = file.asRequestBody("image/*; charset=utf-8".toMediaTypeOrNull())
            // The file goes under the form field "err_img" with its own file name, and the upload
            // result comes back through getUploadResult.
            multipartBodyBuilder.addPart(
                headersOf(
                    "Content-Disposition",
                    "form-data; name=\"err_img\"; filename =\"" + file.getName() + "\""
                ),
                fileRequestBody
            )

            viewModel.postImageFile(multipartBodyBuilder.build())
        }
    }

    // Handles the photo picker result
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        // Only a successful result with request code 20001 is handled; other results are left to
        // the superclass.
        if (requestCode == 20001 && resultCode == RESULT_OK) {
            val uri = ImagePicker.getUriFromIntent(data)
            if (uri != null) {
                // Convert URI to file path and upload
                val filePath = PathUtils.getPath(this, uri)
                // Only a non-empty resolved file path is uploaded; a null URI or an unresolved
                // path is dropped silently.
                if (filePath != null && filePath.length > 0) {
                    uploadImage(filePath)
                }
            }
        }
    }
}
