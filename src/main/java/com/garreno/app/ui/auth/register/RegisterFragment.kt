/*
 * Drives a registration or profile-edit screen whose layout depends on whether a session is logged
 * in: guests see email, password and optional coupon fields, while logged-in users get their name
 * and photo prefilled and those fields hidden. A profile image comes from the camera or gallery
 * through activity-result launchers, and the picked file is kept both in imageFile and in
 * viewModel.selectedFile. Image-source choices return from a bottom-sheet dialog as a fragment
 * result read in onCreate. Registration and upload outcomes come back through view-model LiveData
 * observed in onViewCreated, and back navigation deletes any picked files after confirmation.
 */
package com.garreno.app.ui.auth.register

import watchers.TextWatcherAdapter
import app.util2.loadImage
import app.util2.copyUriToCache
import app.util2.createImageFile
import app.util2.getUri
import app.util2.showSnack
import app.util2.showSoftDeleteConfirmation
import watchers.FieldTextWatcher

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener

import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.RegisterFragmentBinding
import com.garreno.persistence.model.BottomSheetDialogOption
import com.garreno.persistence.model.BottomSheetDialogRequest
import com.garreno.persistence.model.RequestFileUpload
import com.google.android.material.snackbar.Snackbar

import java.io.File
import java.io.IOException

import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterFragment : BaseFragment() {

    /**
     * Valid only between onCreateView, which assigns binding, and the view's destruction; the cast
     * fails if binding holds another binding type.
     */
    val registerBinding: RegisterFragmentBinding
        get() = binding as RegisterFragmentBinding

    val viewModel: RegisterViewModel by viewModel()

    /**
     * Set only for camera captures; a gallery pick updates viewModel.selectedFile alone, so the
     * two can differ.
     */
    var imageFile: File? = null


    var canSubmit = true


    /**
     * Lazy because getString needs an attached context, which is not yet available when property
     * initializers run at construction; the ids 0 and 1 are the values the result listener in
     * onCreate switches on.
     */
    val bottomSheetOptions by lazy {
        arrayOf(
            BottomSheetDialogOption(
                id = 0,
                text = getString(R.string.btn_take_photo),
                icon = R.drawable.ic_camera
            ),
            BottomSheetDialogOption(
                id = 1,
                text = getString(R.string.btn_choose_gallery),
                icon = R.drawable.ic_image
            )
        )
    }

    /**
     * Registered as a property initializer so registration happens before the fragment is STARTED,
     * as the Activity Result API demands; the photo is written into the file whose URI was
     * launched, so on success imageFile already holds the image.
     */
    val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success && imageFile != null) {
                viewModel.selectedFile = imageFile
                loadImage(
                    imageView = registerBinding.userImg,
                    url = imageFile!!.absolutePath,
                    localPath = imageFile,
                    cornerRadius = 100,
                    crop = true
                )
            }
        }

    /**
     * The picked content URI is copied into a cache file so the view model holds a plain File; an
     * IOException during the copy leaves selectedFile unchanged and shows an error snack.
     */
    val galleryLauncher =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            if (uri != null) {
                try {
                    val file = copyUriToCache(uri, "gallery")
                    viewModel.selectedFile = file
                    loadImage(
                        imageView = registerBinding.userImg,
                        url = file.absolutePath,
                        cornerRadius = 100,
                        crop = true
                    )
                } catch (e: IOException) {
                    showSnack(
                        registerBinding.root,
                        getString(R.string.failed_get_uri),
                        ErrorState.ERROR
                    )
                }
            }
        }

    var pendingUploadPath: String? = null
    var pendingUploadName: String? = null
    var pendingUploadMime: String? = null


    /**
     * A single granted entry is enough to open the source dialog, e.g. camera granted and media
     * denied still counts; only when every entry is false is the indefinite warning snack shown.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        val granted = results.values.any { it }
        if (granted) {
            showImageSourceDialog()
        } else {
            showSnack(
                registerBinding.root,
                getString(R.string.permissions_denied),
                ErrorState.ERROR,
                applySoftStyle = true,
                duration = Snackbar.LENGTH_INDEFINITE,
                backgroundStyle = ErrorState.WARNING
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing "id", so such a result takes the camera branch;
        // ids other than 0, 1 and 2 do nothing.
        setFragmentResultListener("request_key_bottom_dialog") { _, bundle: Bundle ->
            val id = bundle.getInt("id")
            when (id) {
                0 -> {
                    // The not-null assertion throws if createImageFile returns null; imageFile is
                    // set before launching so the camera callback can find the target file.
                    val imageFileLocal = createImageFile(requireContext())!!
                    imageFile = imageFileLocal
                    val uri = imageFileLocal.getUri(activity as Context)
                    cameraLauncher.launch(uri)
                }

                1 -> {
                    galleryLauncher.launch(
                        PickVisualMediaRequest(
                            ActivityResultContracts.PickVisualMedia.ImageOnly
                        )
                    )
                }

                // Clears both stored image files, but only after the user confirms.
                2 -> {
                    showSoftDeleteConfirmation {
                        clearSelectedFiles()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RegisterFragmentBinding.inflate(inflater, container, false)
        return registerBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(this, registerBinding.toolbarBinding.toolbar,getString(R.string.register))

        // Coupon fields are shown only to guests
        if (!getSessionState().isLoggedIn()) {
            // Comparing the whole chain with true makes missing configs, features or coupon
            // settings hide the layout, e.g. a null activation_coupon gives null, which is not
            // true.
            registerBinding.couponLayout.isVisible = getDataStore().configStore.configs?.features?.run {
                activation_coupon?.enabled == true
            } == true

            // Visible only when the hint is non-null and non-empty; the text is still assigned
            // below even when hidden.
            registerBinding.couponSubtitle.isVisible = !getDataStore().configStore.configs?.features?.run {
                activation_coupon?.hint
            }.isNullOrEmpty()
            registerBinding.couponSubtitle.text = getDataStore().configStore.configs?.features?.run {
                activation_coupon?.hint
            }
        } else {
            // A logged-in user edits an existing profile, so credential fields, the compose view
            // and the coupon are hidden and the name is prefilled.
            registerBinding.emailLayout.isVisible = false
            registerBinding.composeView.isVisible = false
            registerBinding.passwordLayout.isVisible = false
            registerBinding.nameEdt.setText(
                getSessionState().currentUser()?.name
            )
            registerBinding.couponLayout.isVisible = false
            // The photo and the "edit photo" title appear only when the current user has a
            // non-empty image value.
            if (!getSessionState().currentUser()?.image.isNullOrEmpty()){
                loadImage(
                    registerBinding.userImg,
                    (getSessionState().currentUser()?.image).toString(),
                    null,
                    R.drawable.logo,
                    true,
                    false
                )
                registerBinding.titleView.text = getString(R.string.edit_photo)

            }

        }

        // terms and privacy may be null; they are formatted into the string resource as its two
        // arguments, whose HTML is then parsed.
        val terms = getSessionState().getConfigs()?.terms
        val privacy = getSessionState().getConfigs()?.privacy

        val htmlText = getString(
            R.string.terms_and_privacy_policies,
            terms,
            privacy
        )

        // The flags overload of Html.fromHtml exists from API 24 (N); older releases use the
        // deprecated single-argument form.
        registerBinding.messageView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            android.text.Html.fromHtml(htmlText, android.text.Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            android.text.Html.fromHtml(htmlText)
        }

        // LinkMovementMethod is what makes the parsed links in the message clickable.
        registerBinding.messageView.movementMethod =
            android.text.method.LinkMovementMethod.getInstance()

        // Tied to viewLifecycleOwner so the callback is removed with the view; with a picked file
        // pending, leaving requires confirmation and deletes both files first, otherwise it pops
        // immediately.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object: OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    if (imageFile != null || viewModel.selectedFile != null) {
                        showSoftDeleteConfirmation {
                            imageFile?.delete()
                            viewModel.selectedFile?.delete()
                            viewModel.selectedFile = null
                            imageFile = null
                            getNavController().popBackStack()
                        }
                    } else {
                        getNavController().popBackStack()
                    }
                }

            }
        )

        // Both the title and the image open the same source dialog.
        registerBinding.run {
            titleView.setOnClickListener {
                showImageSourceDialog()
            }
            userImg.setOnClickListener {
                showImageSourceDialog()
            }

            // Goes through submitForm, which checks the terms box before any image-source prompt.
            registerBtn.setOnClickListener {
                submitForm()
            }

        }

        registerBinding.run {
            // The coupon field carries two watchers; each other field gets one TextWatcherAdapter
            // with its layout and a validity predicate.
            couponEdt.addTextChangedListener(FieldTextWatcher(couponEdt))
            couponEdt.addTextChangedListener(
                TextWatcherAdapter(
                    couponInputLayout
                ) { s ->
                    !s.isNullOrBlank()
                })
            nameEdt.addTextChangedListener(
                TextWatcherAdapter(
                    nameLayout
                ) { s ->
                    !s.isNullOrBlank()
                })
            emailEdt.addTextChangedListener(
                TextWatcherAdapter(
                    emailLayout
                ) { s ->
                    !s.isNullOrBlank() && android.util.Patterns.EMAIL_ADDRESS.matcher(s).matches()
                })
            passwordEdt.addTextChangedListener(
                TextWatcherAdapter(
                    passwordLayout
                ) { s ->
                    !s.isNullOrBlank()
                })
        }

        with(viewModel) {
            registerLiveData.observe(viewLifecycleOwner) { result ->

                if (result != null) {
                    // status is compared with true, so false and null both take the error branch;
                    // on success the message and status are stored in session state before popping
                    // back.
                    if (result.status == true){
                        getSessionState().setRegisterResultMessage(result.message)
                        getSessionState().setRegisterResultStatus(result.status)
                        getNavController().popBackStack()
                    }
                    else {
                        showSnack(
                            view = registerBinding.registerBtn,
                            message = result.message.toString(),
                            backgroundStyle = ErrorState.ERROR
                        )
                    }
                }
            }

            // The emitted pair carries the snack style first and the message second; the progress
            // bar is hidden whatever the pair holds.
            sessionCodeData.observe(viewLifecycleOwner) {
                registerBinding.progressBar.isVisible = false
                showSnack(
                    view = registerBinding.registerBtn,
                    message = it.second,
                    backgroundStyle = it.first
                )
            }

            // A non-null upload result counts as success and null as failure; the progress bar is
            // hidden in both cases.
            uploadLiveData.observe(viewLifecycleOwner) {
                registerBinding.progressBar.isVisible = false
                if (it != null) {
                    showSnack(
                        registerBinding.registerBtn,
                        getString(R.string.file_upload_success),
                        ErrorState.SUCCESS
                    )
                } else {
                    showSnack(
                        registerBinding.registerBtn,
                        getString(R.string.file_upload_fail),
                        ErrorState.ERROR,
                        true,
                        false
                    )
                }
            }

        }

        registerBinding.composeView.apply {
            // Any composition left in the compose view is disposed before new content is set when
            // the view is created again.
            disposeComposition()
            setContent {
                RegisterScreen(viewmodel = viewModel, navController = getNavController(), onBack =
                    {
                        getNavController().popBackStack()
                    }
                )
            }
        }
    }

    /**
     * Requires accepted terms, then asks for the required permissions before offering image sources.
     */
    fun submitForm() {
        // An unchecked terms box stops here with a styled snack, and the scroll to the bottom is
        // posted so it runs after the current layout pass.
        if (!registerBinding.checkBox.isChecked) {
            val anchor = registerBinding.registerBtn
            val snackbar = Snackbar.make(anchor, getString(R.string.btn_terms_err), Snackbar.LENGTH_LONG)
            snackbar.view.setBackgroundColor(ContextCompat.getColor(anchor.context, R.color.snackbar_background))
            snackbar.setTextColor(ContextCompat.getColor(anchor.context, R.color.snackbar_text))
            snackbar.show()
            registerBinding.scroll.post {
                registerBinding.scroll.fullScroll(View.FOCUS_DOWN)
            }
            return
        }
        // With every permission granted the dialog opens directly; otherwise the launcher asks and
        // its callback opens the dialog.
        val permissions = requiredPermissions
        when {
            hasPermissions(permissions) -> showImageSourceDialog()
            else -> permissionLauncher.launch(permissions)
        }
    }


    /**
     * Deletes before clearing the references; after a camera capture both point to the same file,
     * and File.delete simply returns false on the second call.
     */
    fun clearSelectedFiles() {
        viewModel.selectedFile?.delete()
        imageFile?.delete()
        viewModel.selectedFile = null
        imageFile = null
    }


    /**
     * The chosen option comes back as a fragment result under "request_key_bottom_dialog", read in
     * onCreate by option id.
     */
    fun showImageSourceDialog() {
        val request = BottomSheetDialogRequest(
            id = 2,
            title = getString(R.string.add_image),
            message = getString(R.string.add_image_message),
            options = bottomSheetOptions
        )
        navigateSafely(
            this, getNavController(), BottomSheetDirections.toBottomSheetDialog(
                request
            )
        )
    }

    fun uploadProfileImage() {
        // Only imageFile is checked, and it must also still exist on disk, so a gallery pick alone
        // leads to the select-image snack and returns.
        val uploadPart = if (imageFile != null && imageFile?.exists() == true) {
            RequestFileUpload(
                path = "profile",
                bodyPart = imageFile,
                name = "profile"
            )
        } else {
            val anchor = registerBinding.userImg
            val snackbar = Snackbar.make(anchor, getString(R.string.select_image), Snackbar.LENGTH_LONG)
            snackbar.view.setBackgroundColor(ContextCompat.getColor(anchor.context, R.color.snackbar_background))
            snackbar.setTextColor(ContextCompat.getColor(anchor.context, R.color.snackbar_text))
            snackbar.show()
            return
        }
        // Posting the request to uploadRequest is the whole hand-off here; the outcome is reported
        // by the uploadLiveData observer set up in onViewCreated.
        viewModel.uploadRequest.value = uploadPart
    }



}
