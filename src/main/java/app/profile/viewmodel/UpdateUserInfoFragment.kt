/*
 * Collects and validates a user's profile details (username, full name, a phonetic name that must
 * be hiragana, an avatar photo and a salon photo) in a view-bound fragment. Photos picked on other
 * screens come back through onActivityResult and are uploaded. Only a successful upload stores
 * them in avatarPhoto or salonPhoto, which validateInputs then checks. Every text edit reruns
 * validateInputs(false), so error markings stay current without animating the photo slots.
 * onCreate reads the user from the arguments before onViewCreated uses it to load the current
 * avatar.
 */
package app.profile.viewmodel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.parse.ParseFile
import com.parse.ParseUser
import com.parse.SaveCallback
import app.account.AppBaseActivity as BaseActivity
import app.booking.data.AnalyticsEvent
import app.booking.data.CloudApi
import app.data.model.BindingFragment
import app.data.model.Resource
import app.data.model.ResultStatus
import app.ui.binding2.FragmentStep2UpdateUserInfoBinding
import app.di.AppComponent
import app.parse.model.AppUser
import app.parse.model.Image
import app.repository.LiveDataContinuation
import app.repository.ProfileRepository
import app.util2.AnalyticsTracker
import app.util2.AppPreferences
import app.util2.AppUtils
import java.io.File
import jp.sybetix.app.android.R
class UpdateUserInfoFragment: BindingFragment<FragmentStep2UpdateUserInfoBinding>() {
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentStep2UpdateUserInfoBinding = FragmentStep2UpdateUserInfoBinding::inflate
    override fun getBindingInflater() = bindingInflater
   
    /**
     * Built lazily by a factory that takes the profile repository from the AppComponent singleton,
     * and scoped to this fragment.
     */
    val viewModel: ProfileViewModel by viewModels {
        ProfileViewModelFactory((AppComponent.getInstance() as AppComponent).profileRepositoryProvider.get())
    }
    /**
     * Set only after a successful upload; while null, validateInputs returns false.
     */
    var salonPhoto: Image? = null
    var avatarPhoto: Image? = null
    /**
     * Stays null when the fragment has no arguments or no "extra_parse_user" entry.
     */
    private var user: ParseUser? = null

    /**
     * Clears all three field errors first, so a field corrected since the last run loses its red
     * marking. The checks then run without stopping early, so every failing field is marked in one
     * pass. isUpdateUI only decides whether missing photo slots animate; text errors are shown
     * either way. Returns true only if all five checks pass.
     */
    fun validateInputs(isUpdateUI: Boolean): Boolean {
        clearFieldError(binding.lnUsername, binding.tvErrorUsername)
        clearFieldError(binding.lnFullName, binding.tvErrorFullName)
        clearFieldError(binding.lnPhonetic, binding.tvErrorPhonetic)
        var isOK = true
        if (avatarPhoto == null) {
            if (isUpdateUI) {
                startScaleAnimation(binding.clAddAvatarPhoto)
            }
                    isOK = false
        }
        if (salonPhoto == null) {
            if (isUpdateUI) {
                startScaleAnimation(binding.lnAddSalonPhoto)
            }
                            isOK = false
        }
        if (!AppUtils.isValidUsername(binding.thirdEdit.editableText.toString())) {
            binding.lnUsername.setBackgroundResource(R.drawable.default_red_stroke_shape)
            binding.tvErrorUsername.visibility = View.VISIBLE
            isOK = false
        }
        if (TextUtils.isEmpty(binding.firstEdit.editableText.toString().trim())) {
            binding.lnFullName.setBackgroundResource(R.drawable.default_red_stroke_shape)
            binding.tvErrorFullName.visibility = View.VISIBLE
            isOK = false
        }
        val name = binding.secondEdit.editableText.toString().trim()
        // Because `or` evaluates both sides, isHiraganaText also runs on an empty name. The field
        // is marked if the trimmed name is blank or is rejected by that check.
        if (TextUtils.isEmpty(name) or !AppUtils.isHiraganaText(name)) {
            binding.lnPhonetic.setBackgroundResource(R.drawable.default_red_stroke_shape)
            binding.tvErrorPhonetic.visibility = View.VISIBLE
            isOK = false
        }
        return isOK
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button also gives up its layout space.
     */
    private fun setViewHidden(binding: FragmentStep2UpdateUserInfoBinding, isHidden: Boolean) {
        binding.button.visibility = if (isHidden) View.GONE else View.VISIBLE
    }

    override fun onBindingCreated(binding: FragmentStep2UpdateUserInfoBinding) {
        binding.setUserInfo(viewModel)
        binding.thirdEdit.addTextChangedListener(textWatcher)
        binding.firstEdit.addTextChangedListener(textWatcher)
        binding.secondEdit.addTextChangedListener(textWatcher)
        binding.thirdEdit.requestFocus()
        viewModel.let {
            it.userImageLiveData.observe(viewLifecycleOwner,
                CoverPhotoResultObserver(this)
            )
            it.submitLiveData.observe(viewLifecycleOwner,
                UserImageResultObserver(this)
            )
            it.coverPhotoLiveData.observe(viewLifecycleOwner,
                ProfileSubmitObserver(this)
            )
        }

        // The listener's boolean is passed straight through as isHidden for the button.
        AppUtils.addKeyboardVisibilityListener(activity) { l -> setViewHidden(binding, l) }
        (activity as BaseActivity).requireIxtetiaNotification()
    }

    fun clearFieldError(layout: View, errorText: View) {
        // A transparent background undoes the red stroke set by validateInputs.
        layout.setBackgroundColor(resources.getColor(R.color.transparent))
        errorText.visibility = View.GONE
    }

    /**
     * Passing false keeps the photo slots from animating on every keystroke. A full check with
     * animation needs validateInputs(true) from elsewhere.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            validateInputs(false)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
    }

    fun startScaleAnimation(view: View) {
        // Scales from 1x to 1.3x around the view's centre (pivot 0.5 of its own size). Without
        // fillAfter, the view returns to normal size after the 500 ms.
        val scaleAnimation = ScaleAnimation(
            1f, 1.3f,
            1f, 1.3f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.duration = 500
        view.startAnimation(scaleAnimation)
    }

         override fun onActivityResult(requestCode: Int,   resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks are ignored, so any photo already stored stays in place.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // salon cover photo
                200 -> {
                    val imageFile = data!!.getSerializableExtra("extra_file") as File
                    // Starting in LOADING means the observer below shows the loading indicator as
                    // soon as it attaches.
                    val liveData = MutableLiveData(Resource<Image>(ResultStatus.LOADING, null, null, 0))
                    val image = Image()
                    image.put("type", "SALON")
                    image.put("data", ParseFile(imageFile))
                    // The save outcome is passed to ProfileRepository.postImageResult together
                    // with this liveData and image, and the observer below reacts to it.
                    val saveCallback = SaveCallback { e -> ProfileRepository.postImageResult(liveData, image, e) }
                    image.saveInBackground(saveCallback)
                    // Each result creates a new LiveData and observer, both bound to the view
                    // lifecycle.
                    liveData.observe(viewLifecycleOwner) { resource ->
                        when (resource.status) {
                            ResultStatus.LOADING -> {
                                showLoading()
                            }
                            ResultStatus.ERROR -> {
                                // The salon slot is shown again and salonPhoto is cleared, so
                                // validation fails until a new upload succeeds.
                                dismissLoading()
                                binding.lnAddSalonPhoto.visibility = View.VISIBLE
                                salonPhoto = null
                                binding.image.setImageBitmap(null)
                                showError(resource.exception)
                            }
                            ResultStatus.SUCCESS -> {
                                dismissLoading()
                                salonPhoto = resource.data
                                binding.lnAddSalonPhoto.visibility = View.GONE
                                // The preview shows the local file instead of downloading the
                                // saved image.
                                binding.image.setImageURI(Uri.fromFile(imageFile))
                            }
                        }
                    }
                }
                // avatar photo
                100 -> {
                    val imageFile = data!!.getSerializableExtra("extra_file") as File
                    val liveData = MutableLiveData(Resource<Image>(ResultStatus.LOADING, null, null, 0))
                    // The avatar goes through CloudApi instead of a direct save. Its result
                    // reaches liveData through LiveDataContinuation.
                    CloudApi.uploadFileAvatar(
                        imageFile,
                        "AVATAR",
                        LiveDataContinuation(liveData) as bolts.Continuation<Image, Void>
                    )
                    liveData.observe(viewLifecycleOwner) { resource ->
                        when (resource.status) {
                            ResultStatus.LOADING -> {
                                showLoading()
                            }
                            ResultStatus.ERROR -> {
                                dismissLoading()
                                // Unlike the salon case, avatarPhoto is not cleared here, so a
                                // previously stored avatar still counts as valid.
                                showError(resource.exception)
                            }
                            ResultStatus.SUCCESS -> {
                                dismissLoading()
                                avatarPhoto = resource.data
                                binding.avatar.setImageURI(Uri.fromFile(imageFile))
                            }
                        }
                    }
                }
            }
        }
    }

  override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // The avatar is preset only when the user has an "avatar" key. The user is then cast
            // to AppUser to read activeAvatar.
            user = requireArguments().getParcelable("extra_parse_user")
            if (user != null) {
                if (user!!.containsKey("avatar")) {
                    avatarPhoto = (user as AppUser).activeAvatar
                }
            }
        }
    }

        override fun onViewCreated(view: View,   savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is saved as true right after logging, so this event is sent only until the
        // preference is first stored.
        if (!AppPreferences.getBooleanOrDefault(
                "is_logged_event_verified_email",
                false
            )
        ) {
            AnalyticsTracker.getInstance(context)
                .logEvent(AnalyticsEvent.IxtetiaSignupVerifiedEmail)
            AppPreferences.putBoolean2("is_logged_event_verified_email", true)
        }
        // Loads the avatar of the user from the arguments, which may be null, into the avatar
        // view, using the progress bar while it loads.
        AppUtils.loadUserAvatarOrDefault(
            context,
            user,
            binding.avatar,
            binding.progressBar
        )
    }
}
