/*
 * A fragment for one step of a salon profile form: it collects name, phone, area, station, postal
 * code and address fields, checks them, copies them into salonModel and then shows
 * SalonMapFragment with that model. Picker screens report back through stationPickerLauncher
 * (station) and onActivityResult (area and geo point), which fill salonModel, selectedArea and
 * location for validateAndSubmit to read later. Text watchers give live error feedback while
 * typing. onBindingCreated wires views, listeners and view models, and onViewCreated loads salon
 * types and attaches the public/private address handler. salonModel must already hold a postal
 * code by onViewCreated for populateFields to prefill the views.
 */
package app.salon.postalcode

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.parse.ParseGeoPoint
import com.parse.ParseUser
import bolts.CancellationTokenSource
import app.account.AppBaseActivity
import app.booking.data.AccountType
import app.booking.data.AnalyticsEvent
import app.booking.data.SerializableFiveStrings
import app.booking.data.CloudApi
import app.data.model.BindingFragment
import app.data.model.Resource
import app.data.model.ResultStatus
import app.di.AppComponent
import app.menu.viewmodel.IxtetiaPageViewModel
import app.repository.ResultPublisher
import app.salon.map.SalonMapFragment
import app.ui.binding2.FragmentStep3UpdateSalonBinding
import app.util.CommonUtils
import app.util2.AnalyticsTracker
import app.util2.AppUtils
import app.util2.ViewUtils
import jp.co.calralix.sybetix.activity.CustomActivity
import jp.co.calralix.sybetix.adapter.SalonTypeAdapter
import jp.co.calralix.sybetix.model.gson.SalonModel
import jp.co.calralix.sybetix.model.gson.StationModel
import jp.co.calralix.sybetix.view.station.StationActivity
import jp.sybetix.app.android.R

class SalonStep3Fragment : BindingFragment<FragmentStep3UpdateSalonBinding>(),
    View.OnClickListener {
    /**
     * Returned by getBindingInflater so the base class can inflate the layout.
     */
    private val bindingInflater = FragmentStep3UpdateSalonBinding::inflate
    /**
     * Shared across this fragment's flow: the pickers and validateAndSubmit write into it, and it
     * is passed on as the "extra_salon" argument.
     */
    var salonModel: SalonModel = SalonModel()

    /**
     * Set only by the requestCode 100 result and copied into salonModel on submit; it stays null
     * if that result never arrives.
     */
    var location: ParseGeoPoint? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val stationPickerLauncher =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Runs only on RESULT_OK, so a cancelled picker leaves the shown station and
                // salonModel unchanged.
                val salonLineId = result.data?.getStringExtra("extra_salon_line_id")
                val station = result.data?.getSerializableExtra("extra_salon_station") as StationModel
                // The view text and salonStationName both come from getNameLocal, so the display
                // and the saved name stay the same.
                binding.salonInfoBinding.line3Text.text = station.getNameLocal()
                salonModel.apply {
                    this.salonLineId = salonLineId
                    this.salonStationId = station.objectId
                    this.salonStationName = station.getNameLocal()
                }
            }
        }


    // Salon Type Adapter
    var salonTypeAdapter: SalonTypeAdapter? = null

    // User ObjectId
    private var userObjectId: String? = null
    /**
     * Both view models are scoped to this fragment and built through factories from AppComponent.
     */
    val salonViewModel: SalonViewModel by viewModels {
        AppComponent.create().salonViewModelFactory()
    }
    private val userViewModel: IxtetiaPageViewModel by viewModels {
        AppComponent.create().menuViewModelFactory()
    }

    /**
     * value4 is used as the area id and value5 as its display name; a null value fails step 2 of
     * validation.
     */
    var selectedArea: SerializableFiveStrings? = null

    var cancellationTokenSource: CancellationTokenSource? = CancellationTokenSource()

    override fun getBindingInflater() = bindingInflater

    override fun onBindingCreated(binding: FragmentStep3UpdateSalonBinding) {
        // Binds the layout to salonViewModel.
        binding.setModel(salonViewModel)
        userViewModel.setStationTutorialShown(true)

        // The invitation link shows only when the current user has no "CBStaffId" value, including
        // when there is no current user.
        binding.tvSalonInvitation.isVisible = ParseUser.getCurrentUser()?.get("CBStaffId") == null

        // Checked before the change listener is attached in onViewCreated, so this default does
        // not reach onAddressTypeChanged; onViewCreated sets isPrivate to match.
        binding.radioGroup.check(R.id.rbPublicSalonAddress)

        binding.saveButton.setOnClickListener { validateAndSubmit(it) }
        binding.salonImageView.addOnItemTouchListener(RecyclerTouchInterceptor())
        binding.rowAddress.requestFocus()
        binding.rowAddress.setOnClickListener(this)
        binding.salonInfoBinding.line2Text.setOnClickListener(this)
        binding.salonInfoBinding.line3Text.setOnClickListener(this)
        binding.rowName.setOnClickListener(this)
        binding.rowWebsite.setOnClickListener(this)
        binding.tvSalonInvitation.setOnClickListener(this)

        // Restricts the postal code field to the digits 0 to 9.
        binding.kanaInput.keyListener = DigitsKeyListener.getInstance("0123456789")
        binding.etSalonName.addTextChangedListener(fieldTextWatcherName)
        binding.etPhoneNumber.addTextChangedListener(fieldTextWatcherPhone)
        // phoneInput holds the address number: on submit its text is saved as salonAddressNumber.
        binding.phoneInput.addTextChangedListener(fieldTextWatcherAddress)

        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed.
        salonViewModel.textChangedLiveData.observe(viewLifecycleOwner, PostalCodeObserver(this, binding))

        // Takes the user id from the host activity's intent and falls back to the current Parse
        // user's id when the extra is missing or empty.
        var objectId: String? = null
        if (this.activity != null && this.activity?.intent != null) {
            objectId = this.activity?.intent?.getStringExtra("extra_user_object_id")
        }
        userObjectId = objectId
        if (TextUtils.isEmpty(userObjectId)) {
            userObjectId =
                ParseUser.getCurrentUser().objectId
        }

        (activity as AppBaseActivity).requireIxtetiaNotification()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The area screen returns a SerializableFiveStrings; showing value5 also clears the area
        // error styling (gray stroke, title hidden).
        if (requestCode == REQUEST_SEARCH_AREA && resultCode == Activity.RESULT_OK) {
            val area = data?.extras?.getSerializable("extra_area_result") as SerializableFiveStrings
            selectedArea = area
            binding.salonInfoBinding.line2Text.text = area.value5
            binding.salonInfoBinding.line2Text.setBackgroundResource(R.drawable.bg_shape_conner_gray_stroke)
            binding.salonInfoBinding.titleText.visibility = View.GONE
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Stores the returned geo point for use on submit.
            this.location = data?.extras?.getParcelable<ParseGeoPoint>("extra_parse_geo_point") as ParseGeoPoint
        }
    }

    override fun onClick(v: View) {
        // Dispatches on the clicked view; views not listed here do nothing.
        if (v == binding.rowAddress) {
            ViewUtils.hideKeyboard(activity)
        } else if (v == binding.salonInfoBinding.line2Text) {
            // Both the area and station pickers need salonModel.prefectureCode; if it is null or
            // empty a message is shown and nothing opens.
            val postalCode = salonModel.prefectureCode
            if (postalCode.isNullOrEmpty()) {
                showMessageRes(R.string.msg_input_postal_code)
                return
            }
            val bundle = Bundle()
            bundle.putSerializable("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.LIST_OF_ALL_AREA)
            val intentSearchArea = Intent(context, CustomActivity::class.java)
            // Passes the current selectedArea, which may be null, along with the screen type.
            intentSearchArea.putExtra("extra_area_result", selectedArea)
            intentSearchArea.putExtras(bundle)
            // The result comes back to onActivityResult under REQUEST_SEARCH_AREA.
            startActivityForResult(intentSearchArea, REQUEST_SEARCH_AREA)
        } else if (v == binding.salonInfoBinding.line3Text) {
            val code = salonModel.prefectureCode
            if (code.isNullOrEmpty()) {
                showMessageRes(R.string.msg_input_postal_code)
                return
            }
            // Passes the prefecture and the current line and station ids; the choice arrives in
            // stationPickerLauncher.
            StationActivity.start(
                requireContext(),
                salonModel.prefectureCode,
                salonModel.salonLineId,
                salonModel.salonStationId,
                stationPickerLauncher
            )
        } else if (v == binding.rowName || v == binding.rowWebsite) {
            // The name and website rows only show a message and open nothing.
            showMessageRes(R.string.you_can_change_it_by_change_postal_code)
        } else if (v == binding.tvSalonInvitation) {
            CommonUtils.startActivityWithBundle(requireContext(), CustomActivity.ScreenType.WAIT_SALON_INVITATION)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Load data from cloud.
        val dataSource = MutableLiveData(Resource(ResultStatus.LOADING, null, null, 0))
        CloudApi.getSalonTypes { dataList, error -> ResultPublisher.postList(dataSource, dataList, error) }
        dataSource.observe(viewLifecycleOwner, SalonTypeObserver(this))

        // Load Salon Station Info
        if (salonModel.salonPostalCode.isNotEmpty())
            // Runs only when the model already has a postal code, deferred 50 ms on the main
            // looper instead of running inline.
            Handler(Looper.getMainLooper()).postDelayed({ populateFields() }, 50)
        // Matches the default public radio check made in onBindingCreated, which fired before this
        // listener existed.
        salonModel.isPrivate = false
        binding.radioGroup.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int -> onAddressTypeChanged(this, checkedId) }
    }

    // Each step stops at the first invalid field.
    private fun validateAndSubmit(root: View) {
        // Nested checks in order: name, phone (only if its row is visible), area, postal code,
        // address number. For example, with an empty name and an empty postal code, only the name
        // error shows and the view scrolls to the name.
        ViewUtils.hideSoftKeyboard(activity)
        var isValid = true

        // 1. Validate Salon Name.
        if (TextUtils.isEmpty(binding.etSalonName.text.toString().trim())) {
            binding.tvErrorSalonName.visibility = View.VISIBLE
            binding.llSalonName.setBackgroundResource(R.drawable.default_red_stroke_shape)
            scrollToView(binding.etSalonName)
            binding.etSalonName.requestFocus()
            isValid = false
        } else {
            hideFieldError(binding.tvErrorSalonName, binding.llSalonName)

            // The phone is checked only when its row is shown, whatever the user's role.
            if (binding.rowPhone.visibility == View.VISIBLE) {
                if (isPhoneInvalid(binding.etPhoneNumber.text.toString())) {
                    binding.tvErrorPhoneNumber.visibility = View.VISIBLE
                    binding.llPhoneNumber.setBackgroundResource(R.drawable.default_red_stroke_shape)
                    scrollToView(binding.etPhoneNumber)
                    binding.etPhoneNumber.requestFocus()
                    isValid = false
                } else {
                    hideFieldError(binding.tvErrorPhoneNumber, binding.llPhoneNumber)
                }
            }

            // A phone failure skips the area, postal code and address checks.
            if (isValid) {
                // 2. Validate Salon Area.
                val areaId = selectedArea?.value4
                if (areaId.isNullOrEmpty()) {
                    binding.salonInfoBinding.titleText.visibility = View.VISIBLE
                    binding.salonInfoBinding.line2Text.setBackgroundResource(R.drawable.default_red_stroke_shape)
                    scrollToView(binding.salonInfoBinding.line2Text)
                    isValid = false
                } else {
                    binding.salonInfoBinding.titleText.visibility = View.GONE

                    // 3. Validate Postal Code.
                    if (TextUtils.isEmpty(binding.kanaInput.text.toString())) {
                        binding.tvErrorPostalCode.visibility = View.VISIBLE
                        binding.llPostalCode.setBackgroundResource(R.drawable.default_red_stroke_shape)
                        scrollToView(binding.llPostalCode)
                        isValid = false
                    } else {
                        hideFieldError(binding.tvErrorPostalCode, binding.llPostalCode)
                        if (TextUtils.isEmpty(binding.phoneInput.text.toString().trim())) {
                            binding.tvErrorSalonAddressNumber.visibility = View.VISIBLE
                            binding.llSalonAddress.setBackgroundResource(R.drawable.default_red_stroke_shape)
                            scrollToView(binding.llSalonAddress)
                            isValid = false
                        } else {
                            hideFieldError(binding.tvErrorSalonAddressNumber, binding.llSalonAddress)
                        }
                    }
                }
            }
        }

        // Reached only when every check passed; the model is filled before the analytics event and
        // navigation.
        if (isValid) { // 1. Save data into model first.
            salonModel.apply {
                salonName = binding.etSalonName.text.toString().trim()
                phone = binding.etPhoneNumber.text.toString().trim()
                salonAddressNumber = binding.phoneInput.text.toString().trim()
                salonArea = selectedArea?.value5!!
                salonAreaId = selectedArea?.value4!!
                salonPostalCode = binding.kanaInput.text.toString().trim()
                salonTown = binding.urlTitle.text.toString().trim()
                salonLocation = binding.postalCodeTitle.text.toString().trim()
                salonBuildingName = binding.postalCodeInput.text.toString().trim()
                // Joined without separators: location "A", town "B" and number "3" give "AB3".
                salonAddress = "$salonLocation$salonTown$salonAddressNumber"
                salonTypeIds = salonTypeAdapter?.selectedIds!!
                // Qualified because inside apply a bare location would refer to salonModel's own
                // property.
                location = this@SalonStep3Fragment.location
            }

            // 2. Log into Event Tracker.
            AnalyticsTracker.getInstance(requireContext()).logEvent(AnalyticsEvent.IxtetiaProfileSalon)

            // 3. Next Fragment
            val bundle = Bundle()
            bundle.putSerializable("extra_salon", salonModel)
            val fragment: Fragment = SalonMapFragment()
            fragment.arguments = bundle
            // The container is the parent of this fragment's root view; replace with
            // addToBackStack lets back return to this step.
            val parent = (view as ViewGroup).parent as View
            requireActivity().supportFragmentManager.beginTransaction().replace(parent.id, fragment).addToBackStack(null).commit()
        }
    }

    /**
     * Sets the same red stroke styling that validateAndSubmit applies inline.
     */
    fun showFieldError(errorView: TextView, bind: View) {
        errorView.visibility = View.VISIBLE
        bind.setBackgroundResource(R.drawable.default_red_stroke_shape)
    }

    /**
     * Reverses the error styling with a transparent background.
     */
    fun hideFieldError(errorView: View, bind: View) {
        errorView.visibility = View.GONE
        bind.setBackgroundColor(resources.getColor(R.color.transparent))
    }

    /**
     * Invalid when blank after trimming, or when the untrimmed length matches neither resource
     * length; && binds tighter than ||. With limits of 10 and 11, a 10 or 11 character entry
     * passes and 12 fails.
     */
    private fun isPhoneInvalid(phone: String): Boolean {
        val minDigit = resources.getInteger(R.integer.length_phone_minimum)
        val maxDigit = resources.getInteger(R.integer.length_phone_required)
        return TextUtils.isEmpty(phone.trim()) ||
                binding.etPhoneNumber.text.toString().length != minDigit &&
                binding.etPhoneNumber.text.toString().length != maxDigit
    }

    /**
     * Scrolls so the view's top, measured relative to scrollView, reaches the top of the scroll
     * area.
     */
    private fun scrollToView(bind: View) {
        val offset = Point()
        accumulateOffset(binding.scrollView, bind.parent, bind, offset)
        binding.scrollView.smoothScrollTo(0, offset.y)
    }

    // Sums the view's offsets up the parent chain until the ancestor is reached.
    private fun accumulateOffset(ancestor: ViewGroup, view: ViewParent, bind: View, offset: Point) {
        // Each parent up to the ancestor must be a ViewGroup. For example, a field at top 40
        // inside a layout at top 300 that sits directly in the scroll view gives 40 + 300 = 340.
        val vg = view as ViewGroup
        offset.x += bind.left
        offset.y += bind.top
        if (vg == ancestor) return
        accumulateOffset(ancestor, vg.parent, vg, offset)
    }

    /**
     * Shows or clears the name error on each edit, whatever the user's role.
     */
    private val fieldTextWatcherName = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (TextUtils.isEmpty(binding.etSalonName.text.toString().trim())) {
                showFieldError(binding.tvErrorSalonName, binding.llSalonName)
            } else hideFieldError(binding.tvErrorSalonName, binding.llSalonName)
        }

        override fun afterTextChanged(s: Editable) {}
    }

    private val fieldTextWatcherPhone = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Live phone errors are shown only for the Ixtetia role. The submit check ignores role
            // and uses visibility instead.
            if (AppUtils.getUserRole(ParseUser.getCurrentUser()) === AccountType.Ixtetia) {
                if (isPhoneInvalid(binding.etPhoneNumber.text.toString())) {
                    showFieldError(binding.tvErrorPhoneNumber, binding.llPhoneNumber)
                } else hideFieldError(binding.tvErrorPhoneNumber, binding.llPhoneNumber)
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    internal val fieldTextWatcherAddress = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Live address errors are shown only for the Ixtetia role.
            if (AppUtils.getUserRole(ParseUser.getCurrentUser()) === AccountType.Ixtetia) {
                // Same empty test as the last submit step, applied while typing.
                if (TextUtils.isEmpty(binding.phoneInput.text.toString().trim())) {
                    showFieldError(binding.tvErrorSalonAddressNumber, binding.llSalonAddress)
                } else hideFieldError(binding.tvErrorSalonAddressNumber, binding.llSalonAddress)
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Fills only the area, station, town and location views from salonModel; the other inputs are
     * left as they are.
     */
    private fun populateFields() {
        binding.salonInfoBinding.line2Text.text = salonModel.salonArea
        binding.salonInfoBinding.line3Text.text = salonModel.salonStationName
        binding.urlTitle.text = salonModel.salonTown
        binding.postalCodeTitle.text = salonModel.salonLocation
    }

    companion object {
        /**
         * Request code for the area picker, checked in onActivityResult apart from the code 100
         * geo point result.
         */
        private const val REQUEST_SEARCH_AREA = 300

        /**
         * Takes the fragment explicitly from the companion object; any other checked id leaves
         * isPrivate unchanged.
         */
        private fun onAddressTypeChanged(self: SalonStep3Fragment, checkedId: Int) {
            when (checkedId) {
                R.id.rbPublicSalonAddress -> self.salonModel.isPrivate = false
                R.id.rbPrivateSalonAddress -> self.salonModel.isPrivate = true
            }
        }
    }
}
