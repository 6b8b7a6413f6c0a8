/*
 * Lets a user edit their profile (name, phone with country, and photo), link Google or Apple
 * sign-in, and delete the account. A photo pick comes back from the bottom sheet as a fragment
 * result and opens the camera or gallery launcher. That launcher turns the result into a File,
 * stores it in both the fragment and the view model, then posts an upload request. A Compose view
 * hosts the country picker and phone field, whose callbacks keep the typed number and country in
 * fields the save reads. View-model LiveData drives the progress spinner, the name error and the
 * handlers for update, delete and save; a successful save deletes the local photo file.
 */
package com.garreno.app.ui.main.edit_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import app.nav.BackPressedCallback
import app.util.FileExtensionUtils
import app.util2.TextInputWatcher
import app.util2.loadImage
import app.util2.toast
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.EditProfileFragmentBinding
import com.garreno.persistence.model.BottomSheetDialogOption
import com.garreno.persistence.model.BottomSheetDialogRequest
import com.garreno.persistence.model.RequestFileUpload
import com.google.android.material.snackbar.Snackbar
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import editprofile.EditProfileViewModel
import editprofile.EditProfileClickListener
import editprofile.EditProfileResourceObserver
import editprofile.PhoneVerificationCallback

class EditProfileFragment : BaseFragment() {

    private var dialCode: String? = null
    /**
     * The number last typed in the phone field, kept here so a recreated composition can start
     * from it and a country change can re-send it with the new dial code.
     */
    private var phoneNumber: String? = null
    var countryCode: String? = null

    /** The phone typed in, with its country code (as the phone input reports it). */
    var phone: String? = null

    /** The URL of the uploaded photo, sent with the profile on save. */
    var avatarUrl: String? = null

    /**
     * Built lazily because getString needs an attached context; the two titles must equal the
     * strings onCreate compares against the sheet's returned value, or a pick does nothing.
     */
    val bottomSheetOptions by lazy {
        arrayOf(
            BottomSheetDialogOption(
                0,
                getString(R.string.take_photo),
                R.drawable.baseline_image_24,
                getString(R.string.open_camera_and_take_photo)
            ),
            BottomSheetDialogOption(
                1,
                getString(R.string.profile_photo_2),
                R.drawable.baseline_image_24,
                getString(R.string.select_image_from_gallery)
            )
        )
    }
    /**
     * Passed to the phone callback when the country changes, alongside the typed number.
     */
    var isEnabled: Boolean = true
    var photoFile: File? = null // Store photo file

    // Activity result launchers
    val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let {
            // The same file goes to the view model and to photoFile; uploadProfilePhoto reads
            // photoFile, so it must be set before that call.
            val file = FileExtensionUtils.getFileFromUriAsync(requireContext(), it)
            profileViewModel.updatePhotoFile(file)
            photoFile = file
            uploadProfilePhoto()
        }
    }

    /**
     * TakePicturePreview returns a small Bitmap rather than writing a file, so it is written out
     * to a File here; a null bitmap means the camera was cancelled.
     */
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let {
            val file = FileExtensionUtils.getFileFromCameraAsync(requireContext(), it)
            profileViewModel.updatePhotoFile(file)
            photoFile = file
            uploadProfilePhoto()
        }
    }


    val documentLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let {
        }
    }

    /**
     * Casts the base class's binding, so it is only usable after onCreateView has assigned it.
     */
    val editProfileBinding: EditProfileFragmentBinding
        get() = binding as EditProfileFragmentBinding


    /**
     * Deletes the photo from both holders, which the launchers set together, and clears both
     * references, so a later upload shows the select-photo snackbar instead of sending a stale
     * file.
     */
    fun clearPhoto() {
        profileViewModel.photoFile?.delete()
        photoFile?.delete()
        profileViewModel.updatePhotoFile(null)
        photoFile = null
    }


    // ViewModel setup
    private val profileViewModel: EditProfileViewModel by viewModel()

    /** The view model, as the dialog and click listeners name it. */
    val viewModel: EditProfileViewModel get() = profileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bottom sheet reports the chosen option by its title string, so the match is on
        // localized text; any other value, including null, is ignored.
        setFragmentResultListener("request_key_bottom_dialog") { _, bundle ->
            when (bundle.getString("value")) {
                getString(R.string.take_photo) -> cameraLauncher.launch(null)
                getString(R.string.profile_photo_2) -> imagePickerLauncher.launch("image/*")
            }
        }
        // Confirmed in DeleteAccountDialogFragment.
        setFragmentResultListener("request_key_delete_account") { _, _ -> profileViewModel.deleteRequest.value = Unit }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        // Assigned to the base class's binding so editProfileBinding can read it back.
        binding = EditProfileFragmentBinding.inflate(inflater, container, false)
        return editProfileBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Applies the toolbar title again each time the fragment resumes, on top of the call in
        // onViewCreated.
        setupToolbar(editProfileBinding.toolbar.toolbar, getString(R.string.edit_profile))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(editProfileBinding.toolbar.toolbar, getString(R.string.edit_profile))
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not stacked when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressedCallback(this, 6))

        editProfileBinding.nameEdt.addTextChangedListener(TextInputWatcher(editProfileBinding.inputLayout) { _, _, _, _ -> })

        // Photo selection
        editProfileBinding.card.setOnClickListener { showOptionsDialog() }
        editProfileBinding.title.setOnClickListener { showOptionsDialog() }

        // Save button
        editProfileBinding.button.setOnClickListener(EditProfileClickListener(this, 1))
        editProfileBinding.deleteAccount.setOnClickListener(EditProfileClickListener(this, 2))
        // While a save or a deletion is on its way, its progress overlay takes the form's touches.
        editProfileBinding.state.root.isClickable = true

        // Ignored while userState is true, the same state that shows imageProgress, so a second
        // sign-in cannot start while one is in progress.
        editProfileBinding.row.setOnClickListener {
            if (profileViewModel.userState.value == true) {
                return@setOnClickListener
            }
            profileViewModel.triggerGoogleSignIn()
        }

        editProfileBinding.row2.setOnClickListener {
            if (profileViewModel.userState.value == true) {
                return@setOnClickListener
            }
            profileViewModel.triggerAppleSignIn()
        }


        val user = sessionState.currentUser()
        // Disposes any earlier composition, then works out the starting country as a pair of ISO
        // code and dial code.
        var countryPair = editProfileBinding.compose.also {
            it.disposeComposition()
        }.run {
            // Set preselected country
            var isoCode = user?.country ?: com.bumptech.glide.d_2.C(requireContext())
            // The ISO code comes from the user's saved country, or from the shown call when that
            // is null, and matches the picker's list ignoring case, so "BR" and "br" find the same
            // entry.
            val isoObj = com.general.CountriesPicker.allCountries().firstOrNull { country ->
                country.isoCode.equals(isoCode, ignoreCase = true)
            }
            // With no match, the pair falls back to "br" and "+55"; a match with a blank dial code
            // keeps its ISO code but still takes "+55".
            if (isoObj == null) {
                isoCode = "br"
            }

            val dialCode = isoObj?.dialCode?.takeIf { it.isNotBlank() }
                ?: "+55"
            isoCode to dialCode
        }
        editProfileBinding.compose.setContent {
            app.state.MyTheme {
                // The remembered holder keeps the picked country across recompositions; a pick disposes
                // the composition, so countryPair and phoneNumber carry the pick and the typed number
                // into the next one. The phone field below starts from its dial code and reports its ISO code.
                val holder = remember {
                    object {
                        var countryCode = mutableStateOf(countryPair.first)
                        var dialCode = mutableStateOf(countryPair.second)
                    }
                }
                Column {
                    // Picking a country stores it in the holder and in countryPair, then disposes
                    // the composition. If a number was already typed, it also re-sends that number
                    // to the same callback the phone field uses, now with the new code.
                    com.general.CountryPicker(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.Transparent, shape = RoundedCornerShape(20.dp)),
                        hideLabel = true,
                        showErrorOutline = false,
                        inputColor = app.state.accentButtonColor,
                        customLabel = stringResource(R.string.phone_number),
                        initialIsoCode = holder.countryCode.value,
                        initialDialCode = holder.dialCode.value,
                        onCountrySelected = { iso, code, _ ->
                            holder.countryCode.value = iso
                            holder.dialCode.value = code
                            countryPair = iso to code
                            phoneNumber?.let { PhoneVerificationCallback(this@EditProfileFragment, 0)(code, it, iso, isEnabled) }
                            editProfileBinding.compose.disposeComposition()
                        }
                    )
                    // The number typed, with its dial code and country, goes to phone and countryCode,
                    // which the save sends.
                    authscreen.content(
                        initialPhone = phoneNumber.orEmpty(),
                        initialCode = holder.dialCode.value,
                        countryIso = holder.countryCode.value,
                        onPhoneChanged = { code, number, iso, enabled -> phoneNumber = number; PhoneVerificationCallback(this@EditProfileFragment, 0)(code, number, iso, enabled) }
                    )
                }
            }
        }

        // Prefills the name and photo from the session; the title switches to change_photo only
        // when a stored image URL exists.
        if (sessionState.isLoggedIn()) {
            editProfileBinding.nameEdt.setText(sessionState.currentUser()?.name)
            if (!sessionState.currentUser()?.image.isNullOrEmpty()) {
                editProfileBinding.userImg.loadImage(
                    imageUrl = sessionState.currentUser()?.image.toString(),
                    placeholderDrawable = R.drawable.ic_profile_placeholder,
                )
                editProfileBinding.title.text = getString(R.string.change_photo)
            }
        }

        profileViewModel.userState.observe(viewLifecycleOwner) { loading ->
            editProfileBinding.imageProgress.visibility = if (loading == true) View.VISIBLE else View.GONE
        }

        // Update and delete outcomes go to the same observer class, told apart by its second
        // argument.
        profileViewModel.updateResult.observe(viewLifecycleOwner) { EditProfileResourceObserver(this, 1)(it) }

        profileViewModel.deleteResult.observe(viewLifecycleOwner) { EditProfileResourceObserver(this, 2)(it) }

        // A null or empty message clears the error, so the layout does not keep showing an earlier
        // one.
        profileViewModel.errorMessage.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                editProfileBinding.inputLayout.error = it
            } else {
                editProfileBinding.inputLayout.error = null
            }
        }

        // Only a true result clears the local photo and shows the toast; false or null leave the
        // picked file in place.
        profileViewModel.saveResult.observe(viewLifecycleOwner) { result ->
            if (result == true) {
                clearPhoto()
                toast("Profile updated successfully!")
            }
        }
    }


    /**
     * Opens the shared bottom sheet with the two photo options; the choice comes back through the
     * request_key_bottom_dialog listener set in onCreate.
     */
    fun showOptionsDialog() {
        navigateSafely(
            navController,
            EditProfileToBottomSheetDirections.actionGlobalBottomSheetDialog(
                BottomSheetDialogRequest(
                    id = 2,
                    title = getString(R.string.select_profile_picture),
                    message = getString(R.string.choose_an_option_to_upload_your_profile_picture),
                    options = bottomSheetOptions
                )
            ))
    }

    /**
     * Needs photoFile to exist on disk. If it was never set, was cleared, or its file is gone, a
     * gray snackbar asks for a photo and nothing is posted.
     */
    fun uploadProfilePhoto() {
        val file = if (photoFile?.exists() == true) {
            RequestFileUpload(fileKey = "profile", file = photoFile, title = "profile")
        } else {
            val imageView = editProfileBinding.userImg
            val snackbar = Snackbar.make(imageView, getString(R.string.select_photo_first), Snackbar.LENGTH_LONG)
            snackbar.view.setBackgroundColor(ContextCompat.getColor(imageView.context, R.color.gray))
            snackbar.setTextColor(ContextCompat.getColor(imageView.context, R.color.black))
            snackbar.show()
            return
        }
        // postValue may be called from any thread and delivers the request to uploadRequest
        // observers on the main thread.
        profileViewModel.uploadRequest.postValue(file)
    }


}
