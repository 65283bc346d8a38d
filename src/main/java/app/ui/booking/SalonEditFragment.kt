/*
 * Edits a salon profile, moving a registered user through a chain of server loads, field edits,
 * address lookups and a final save. Loading runs from the settings view model into the salon
 * fetch. The salon result then fills the binding, the map, the photos and the salon types, and it
 * binds each edit field's view model event to a handler here. The handlers validate the inputs and
 * start postal code or address lookups, which write into `location`, `salonArea` and
 * `editedSalon`. `editedSalon` gathers every change. `onSaveClicked` copies the inputs into it,
 * sends them to `updateSalonInformation` and finishes the activity on success. Other screens
 * report back through request codes 100, 200, 300 and 400 in `onActivityResult`, and through the
 * station launcher.
 */
package app.ui.booking

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.RadioGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.model.BindingFragment
import app.data.model.Resource
import app.data.model.ResultLiveData
import app.data.model.ResultStatus
import app.repository.LiveDataTaskContinuation
import app.region.live.RegionLiveDataContinuation
import app.region.live.SalonRepository
import app.ui.binding2.EditSalonProfileBinding
import app.booking.data.AccountType
import app.booking.data.AnalyticsEvent
import app.booking.data.ApiFunction
import app.booking.data.CallbackForward
import app.booking.data.CloudApi
import app.booking.data.SerializableFiveStrings
import app.util2.AnalyticsTracker
import app.util2.AppUtils
import app.util2.ViewUtils
import upload.file.UploadFileDialog as PhotoPickerUploadDialog
import app.ui.picker.NumberPickerSheet
import app.salon.walking.WalkingMinutesDialog
import salon.photo.vm.SalonViewModel
import app.ui.decoration.GridSpacingDecoration2
import app.touch.callback.TouchCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.parse.FunctionCallback
import com.parse.ParseException
import com.parse.ParseGeoPoint
import com.parse.ParseUser
import bolts.CancellationTokenSource
import jp.co.calralix.sybetix.activity.CustomActivity
import jp.co.calralix.sybetix.activity.PhotoPickerActivity
import jp.co.calralix.sybetix.adapter.ListSalonPhotoAdapter
import jp.co.calralix.sybetix.adapter.SalonTypeAdapter
import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel
import jp.co.calralix.sybetix.model.gson.SalonModel
import jp.co.calralix.sybetix.model.gson.SalonType
import jp.co.calralix.sybetix.model.gson.StationModel
import jp.co.calralix.sybetix.view.activity.GalleryMultiSelectActivity
import jp.co.calralix.sybetix.view.setting_direct_booking.SettingSoldaDexViewModel
import jp.co.calralix.sybetix.view.station.StationActivity
import jp.sybetix.app.android.R
import com.parse.ParseCloud
import app.util.BindingAdapters
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.CameraUpdateFactory
import app.util.startLoading

/**
 * Serves as the click listener for the header rows and several layouts; `onClick` tells them apart
 * by comparing the view against the binding's fields.
 */
open class SalonEditFragment : BindingFragment<EditSalonProfileBinding>(), View.OnClickListener {

    /**
     * These static handlers let a focused input scroll its own text inside the outer scroll view.
     * They take plain arguments so that a touch listener object can call them.
     */
    companion object {
        /** Touch on descriptionInput (Java TouchForwarder). */
        @JvmStatic
        fun handleTouch(fragment: SalonEditFragment, touchedView: View, event: MotionEvent) {
            // Only a focused input claims the gesture; while unfocused, the parent keeps
            // intercepting and the page scrolls normally. A scroll action hands interception back
            // to the parent.
            if (fragment.binding.descriptionInput.hasFocus()) {
                touchedView.parent.requestDisallowInterceptTouchEvent(true)
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                    touchedView.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // The forwarder returns false, leaving the event to the input's own touch handling.
        }

        /** Touch on header.nameInput (Java TouchForwarder2). */
        @JvmStatic
        fun onStationNavigationTouch(editBinding: EditSalonProfileBinding, touchedView: View, event: MotionEvent) {
            // Same rule as `handleTouch`, but for `header.nameInput`, and it takes the binding
            // directly instead of the fragment.
            if (editBinding.header.nameInput.hasFocus()) {
                touchedView.parent.requestDisallowInterceptTouchEvent(true)
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                    touchedView.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
    }

    /**
     * Set in `onCreate` from the intent extra, or else from the current Parse user; both the salon
     * fetch and the page fetch are skipped while this is null.
     */
    var userId: String? = null
    /**
     * Holds the salon as loaded from the server and is what the binding shows; edits are not
     * written back here, they collect in `editedSalon`.
     */
    var salon: SalonModel? = null
    var salonTypeAdapter: SalonTypeAdapter? = null
    /**
     * Assigned in `onCreateOptionsMenu` and hidden there. Only `setEditMode(true)` shows it, and a
     * postal code search disables it while in flight.
     */
    var doneMenuItem: MenuItem? = null
    /**
     * Area selection as five strings. `value4` is the area id that save requires, and `value5` is
     * the name shown in `header.line2Text`. A postal code search fills only `value1` and `value3`,
     * which leaves `value4` empty until the user picks an area again.
     */
    var salonArea: SerializableFiveStrings? = null
    var salonPhotoAdapter: ListSalonPhotoAdapter? = null
    var photoItemTouchHelper: ItemTouchHelper? = null
    /**
     * True means the screen is editable. The same flag picks the photo source, makes photos and
     * types editable or selectable, enables drag reordering and leaves both privacy radios
     * enabled.
     */
    var isRegistered: Boolean = false
    /**
     * Read from the intent in `onCreate`; once the salon has loaded, the screen scrolls to the
     * station section.
     */
    var scrollToStationSection: Boolean = false
    var googleMap: com.google.android.gms.maps.GoogleMap? = null
    /**
     * Current salon position. A salon load, an address lookup, a successful postal code search or
     * the map picker result replaces it, and `updateMapMarker` draws it. It is copied into
     * `editedSalon.location` at save.
     */
    var location: ParseGeoPoint? = null
    /**
     * One source per lookup kind. Each new request cancels the previous token and starts with a
     * fresh source, so that at most one request of each kind holds an uncancelled token.
     */
    var postalCodeCancellationSource = CancellationTokenSource()
    var addressCancellationSource = CancellationTokenSource()
    /**
     * Starts empty and is seeded by `onSalonLoaded`. The station picker, the walking minutes,
     * privacy and the postal code search change it, and `onSaveClicked` fills in the rest from the
     * inputs before sending.
     */
    var editedSalon: SalonModel = SalonModel()
    /**
     * Stays -1 until a photo slot is chosen. The request 400 result replaces the photo at this
     * index, or appends its id when the index lies past the id list.
     */
    var selectedPhotoPosition: Int = -1
    /**
     * `validateInput` refuses to save while this is false. Only a postal code search that returns
     * a geo point sets it back to true.
     */
    var isPostalCodeValid = true

    /**
     * Registered as a field initializer because `registerForActivityResult` must be called before
     * the fragment is started; it delivers the station picker's result to `onStationSelected`.
     */
    val stationLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onStationSelected(result)
            }
    /**
     * Lazily created from the app component's factory; it supplies the registration state that
     * starts the loading chain.
     */
    val soldaDexViewModel: Lazy<SettingSoldaDexViewModel> = viewModels { app.di.AppComponent.getInstance().settingViewModelFactory() }
    /**
     * Supplies the repository services and the text-change events that the field handlers observe.
     */
    val salonViewModel: Lazy<SalonViewModel> = viewModels { RepositoryProvider() }
    private val inflateBinding: (LayoutInflater, ViewGroup?, Boolean) -> EditSalonProfileBinding =
            EditSalonProfileBinding::inflate
    /**
     * Kept as a field so that `onBindingCreated` can pass the same callback to `getMapAsync`.
     */
    val mapReadyCallback = com.google.android.gms.maps.OnMapReadyCallback { map -> onMapReady(map) }

    /**
     * A cancelled picker changes nothing. On OK, the station's local name is shown, the line and
     * station ids are stored for save, and the navigation input becomes focusable.
     */
    private fun onStationSelected(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val lineId = result.data?.getStringExtra("extra_salon_line_id")
            val salonStation = result.data?.getSerializableExtra("extra_salon_station") as StationModel
            binding.header.line3Text.text = salonStation.getNameLocal()
            editedSalon.apply {
                salonLineId = lineId
                salonStationId = salonStation.objectId
            }
            setStationEnabled(true)
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> EditSalonProfileBinding {
        return inflateBinding
    }

    /**
     * Registers the menu, the map and the photo listeners, and then starts the load chain; every
     * observer here is tied to the view lifecycle, so it stops with the view.
     */
    override fun onBindingCreated(binding: EditSalonProfileBinding) {
        setHasOptionsMenu(true)
        binding.lifecycleOwner = viewLifecycleOwner
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map arrives asynchronously; if the salon loads first, `updateMapMarker` does nothing
        // and `onMapReady` draws the marker later.
        mapFragment.getMapAsync(mapReadyCallback)
        // Loading runs as a chain: direct-booking registration state, then the salon, then either
        // the salon's photos or the ixtetia page photos, and the salon types.
        val settingViewModel = soldaDexViewModel.value
        settingViewModel.loadPages()
                .observe(viewLifecycleOwner) { onSettingLoaded(it as Resource<*>) }
        // Feeds the navigation text into `retryEvent`; once the screen is editable, that event
        // drives `onNavigationChanged`, which updates the character count.
        binding.header.nameInput.addTextChangedListener(requireSalonViewModel().retryEvent.textWatcher)
        // The photo list asks for a replacement under this key, and the same key holds the slot
        // index in the bundle, which is why it is read with `getInt(requestKey)`.
        childFragmentManager.setFragmentResultListener(
                "extra_salon_photo_position",
                viewLifecycleOwner
        ) { requestKey: String, result: Bundle ->
            onReplacePhotoRequested(requestKey, result)
        }
        // Deletion requests use the same pattern, with the slot index stored under the request
        // key.
        childFragmentManager.setFragmentResultListener(
                "extra_delete_salon_photo_position",
                viewLifecycleOwner
        ) { requestKey: String, result: Bundle ->
            onDeletePhotoRequested(requestKey, result)
        }
    }

    /**
     * Records the slot first because the result comes back later through request code 400, which
     * reads `selectedPhotoPosition`.
     */
    private fun onReplacePhotoRequested(requestKey: String, result: Bundle) {
        selectedPhotoPosition = result.getInt(requestKey)
        val intent = Intent(activity, GalleryMultiSelectActivity::class.java)
        intent.putExtras(
                bundleOf(
                        "TYPE_SCREEN_PHOTO_PICKER" to PhotoPickerActivity.PhotoPickerScreen.SALON_PHOTO,
                        "EXTRA_INIT_FILE_NUMBER" to salonPhotoAdapter?.getPhotoCount(),
                        "EXTRA_MAX_SELECT_IMAGE_NUMBER" to 1,
                        "EXTRA_FORCE_SELECT_MULTIPLE_IMAGES" to false
                )
        )
        // Code 400 marks a single-photo replacement, as opposed to 200 for filling empty slots.
        startActivityForResult(intent, 400)
    }

    /**
     * Removes the slot and appends a null, so the display list keeps its length. The id list only
     * shrinks. For example, items [a, b, null] with ids [A, B] become [b, null, null] and [B]
     * after deleting index 0.
     */
    private fun onDeletePhotoRequested(requestKey: String, result: Bundle) {
        val position = result.getInt(requestKey)
        salonPhotoAdapter?.apply {
            items.removeAt(position)
            items.add(null)
            notifyDataSetChanged()
            listId.removeAt(position)
        }
        val size = salonPhotoAdapter?.items?.size ?: 0
        // Because a null was just appended, the size is zero only when no adapter exists;
        // otherwise the photo list is always told the new items.
        if (size != 0) {
            childFragmentManager.setFragmentResult(
                    "extra_salon_photos",
                    bundleOf("extra_salon_photos" to salonPhotoAdapter?.items)
            )
        }
    }

    /**
     * A status ordinal of 0 is handled as loading, 1 as failure and 2 as success. On success the
     * spinner stays visible, and `onSalonLoaded` hides it.
     */
    private fun onSettingLoaded(resource: Resource<*>) {
        when (resource.status.ordinal) {
            0 -> ViewUtils.setLoadingVisible(view, true)
            1 -> {
                ViewUtils.setLoadingVisible(view, false)
                showError(resource.exception)
            }
            2 -> {
                // The loaded flag says whether the nailist has joined a salon, whose data the
                // nailist can't change: then the screen is read-only. Null counts as not joined.
                isRegistered = (resource.data as Boolean?) != true
                val id = userId
                if (id != null) {
                    // Turns the callback-based fetch into LiveData that starts in LOADING.
                    // `SalonRepository.onSalonLoaded` later fills it with the result or the error.
                    val liveData = MutableLiveData<Resource<SalonModel>>()
                    liveData.value = Resource(ResultStatus.LOADING, null, null, 0)
                    requireSalonViewModel().repository.stationService.getSalonSideIxtetia(id)
                            .runCallback(FunctionCallback<SalonModel> { result, e ->
                                SalonRepository.onSalonLoaded(liveData, result, e)
                            })
                    liveData.observe(viewLifecycleOwner) { onSalonLoaded(it) }
                }
            }
        }
    }

    /**
     * Ordinal 0 is not handled because the spinner is already showing from the settings load.
     */
    private fun onSalonLoaded(resource: Resource<*>) {
        when (resource.status.ordinal) {
            1 -> {
                ViewUtils.setLoadingVisible(view, false)
                showError(resource.exception)
            }
            2 -> {
                ViewUtils.setLoadingVisible(view, false)
                val loadedSalon = resource.data as SalonModel?
                salon = loadedSalon
                // An empty salon name puts focus on `websiteInput`, the input that save reads as
                // the salon name.
                if (TextUtils.isEmpty(loadedSalon?.salonName)) {
                    binding.websiteInput.requestFocus()
                }
                binding.setSalon(salon)
                binding.executePendingBindings()
                // Copies the salon's region, location and area fields into the five-string holder
                // that the area picker and save use.
                val area = SerializableFiveStrings()
                salon?.salonRegion
                area.value1 = salon?.salonRegionId
                area.value2 = salon?.salonLocation
                area.value3 = salon?.salonLocationId
                area.value4 = salon?.salonAreaId
                area.value5 = salon?.salonArea
                salonArea = area
                // Runs before the radio listener is attached, so setting the initial checked state
                // does not call `onPrivacyChecked`.
                updatePrivacyUi(salon?.isPrivate!!)
                binding.radioGroup.setOnCheckedChangeListener { group, checkedId -> onPrivacyChecked(group, checkedId) }
                location = salon?.let { ParseGeoPoint(it.latitude, it.longitude) }
                // These fields are not read back from inputs at save, so they must start from the
                // loaded salon or the save would send them empty.
                editedSalon.location = location
                editedSalon.prefectureCode = salon?.prefectureCode
                editedSalon.salonLineId = salon?.salonLineId
                editedSalon.salonStationId = salon?.salonStationId
                editedSalon.salonStationName = salon?.salonStationName
                // When the stored station name is the placeholder string, the station row is
                // cleared so that the placeholder does not look like a chosen station.
                val stationPlaceholder = getString(R.string.text_salon_station)
                if (salon?.salonStationName == stationPlaceholder) {
                    binding.header.line3Text.text = ""
                }
                salon?.salonStationWalkingMinutes?.let { setWalkingMinutes(it.toInt()) }
                // The navigation input stays unfocusable until a station id exists, which matches
                // the check in `onClick`.
                if (!salon?.salonStationId.isNullOrEmpty()) {
                    setStationEnabled(true)
                }
                updateMapMarker()
                // Registered users see their own salon's photos; unregistered ones get photos from
                // the page fetch further down.
                if (isRegistered) {
                    showSalonPhotos(salon?.salonPhotos)
                }
                // With a postal code but no prefecture code, a silent search (`checkActualAddress`
                // true) fills only `editedSalon.prefectureCode`, which the area and station
                // pickers require, without touching any field.
                if (salon?.prefectureCode.isNullOrEmpty()) {
                    if (!salon?.salonPostalCode.isNullOrEmpty()) {
                        searchPostalCode(salon?.salonPostalCode!!, true)
                    }
                }
                // Unregistered users get a read-only screen, and their photos come from the
                // ixtetia page instead of the salon.
                if (!isRegistered) {
                    setEditMode(false)
                    val id = userId
                    if (id != null) {
                        val liveData = MutableLiveData<Resource<IxtetiaPageModel>>()
                        liveData.value = Resource(ResultStatus.LOADING, null, null, 0)
                        requireSalonViewModel().repository.salonService.getMyPageSideCustomer(id, true)
                                .runCallback(FunctionCallback<IxtetiaPageModel> { page, e ->
                                    SalonRepository.onPageLoaded(liveData, page, e)
                                })
                        liveData.observe(viewLifecycleOwner) { onIxtetiaPageLoaded(it) }
                    }
                } else {
                    setEditMode(true)
                    // Limits `emailInput`, which this screen treats as the postal code, to digits.
                    binding.emailInput.keyListener = DigitsKeyListener.getInstance("0123456789")
                    binding.setViewModel(requireSalonViewModel())
                    val viewModel = requireSalonViewModel()
                    // The event names do not match the fields. From here on: `photosLive` drives
                    // the salon name, `loadingEvent` the description counter, `selectedLive` the
                    // phone, `errorEvent` the postal code, `uploadEvent` the address number,
                    // `uploadLive` the building, `deleteEvent` the town and `retryEvent` the
                    // navigation text.
                    viewModel.photosLive.observeChanges(viewLifecycleOwner) { onSalonNameChanged(it) }
                    viewModel.loadingEvent.observeChanges(viewLifecycleOwner) { onDescriptionChanged(it) }
                    viewModel.selectedLive.observeChanges(viewLifecycleOwner) { onPhoneChanged(it) }
                    viewModel.errorEvent.observeChanges(viewLifecycleOwner) { onPostalCodeChanged(it) }
                    viewModel.uploadEvent.observeChanges(viewLifecycleOwner) { onAddressChanged(it) }
                    viewModel.uploadLive.observeChanges(viewLifecycleOwner) { onBuildingChanged(it) }
                    viewModel.deleteEvent.observeChanges(viewLifecycleOwner) { onTownChanged(it) }
                    viewModel.retryEvent.observeChanges(viewLifecycleOwner) { onNavigationChanged(it) }
                    val editBinding = binding
                    // Let the multi-line inputs scroll inside the scroll view while focused
                    editBinding.descriptionInput.setOnTouchListener(TouchForwarder(this))
                    editBinding.header.nameInput.setOnTouchListener(TouchForwarder2(editBinding))
                    // The header rows open the area picker, the station picker and the
                    // walking-minutes picker; the avatar image clears the minutes.
                    editBinding.header.line2Text.setOnClickListener(this)
                    editBinding.header.line3Text.setOnClickListener(this)
                    editBinding.header.line4Text.setOnClickListener(this)
                    editBinding.header.nameInput.setOnClickListener(this)
                    editBinding.header.avatarImage.setOnClickListener(this)
                }
                // Types are fetched only when the salon has type ids, and those ids go to the
                // repository along with the list, so it can mark the selected types.
                val salonTypeIds = salon?.salonTypeIds
                if (salonTypeIds != null) {
                    val liveData = ResultLiveData<ArrayList<SalonType>>()
                    liveData.startLoading(0)
                    requireSalonViewModel().repository.areaService.salonTypes
                            .runCallback(FunctionCallback<ArrayList<SalonType>> { types, e ->
                                SalonRepository.onSalonTypesLoaded(salonTypeIds, liveData, types, e)
                            })
                    liveData.observe(viewLifecycleOwner) { onSalonTypesLoaded(it) }
                }
                // Runs after all binding updates in this branch, so that the offsets measured for
                // the station section reflect the filled content.
                if (scrollToStationSection) {
                    scrollToView(binding.tvSectionStation)
                }
            }
        }
    }

    /**
     * Only the display photos come from the page; `showSalonPhotos` still takes the ids from the
     * loaded salon.
     */
    private fun onIxtetiaPageLoaded(resource: Resource<*>) {
        when (resource.status.ordinal) {
            1 -> showError(resource.exception)
            2 -> {
                val page = resource.data as IxtetiaPageModel?
                showSalonPhotos(page?.salon?.salonPhotos)
            }
        }
    }

    /**
     * Only success builds the list; a loading or failed result leaves it empty.
     */
    private fun onSalonTypesLoaded(resource: Resource<*>) {
        if (resource.status.ordinal == 2) {
            val salonTypes = resource.data!! as ArrayList<SalonType>
            binding.divider.visibility = View.GONE
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            salonTypeAdapter = SalonTypeAdapter(context, salonTypes, 2, linearLayoutManager)
            // Types can be toggled only on an editable screen; at save, their `selectedIds` become
            // `editedSalon.salonTypeIds`.
            salonTypeAdapter?.selectable = isRegistered
            binding.menuList.layoutManager = linearLayoutManager
            binding.menuList.setHasFixedSize(true)
            binding.menuList.adapter = salonTypeAdapter
        }
    }

    /**
     * The private radio hides the station block and the public one shows it; both choices go
     * through `updatePrivacyUi` into `editedSalon.isPrivate`.
     */
    private fun onPrivacyChecked(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rbPrivateSalonAddress -> updatePrivacyUi(true)
            R.id.rbPublicSalonAddress -> updatePrivacyUi(false)
        }
    }

    /**
     * A trimmed value of exactly 7 characters clears the error and starts a search. A blank or
     * shorter value marks the code invalid. A value of 8 or more characters changes nothing here.
     * For example, "1234567 " trims to 7 and is searched.
     */
    private fun onPostalCodeChanged(count: Int?) {
        val postalCode = binding.emailInput.text.toString()
        if (postalCode.trim().length == 7) {
            binding.tvErrorPostalCode.visibility = View.GONE
            binding.llPostalCode.setBackgroundColor(getColorCompat(R.color.transparent))
            searchPostalCode(postalCode.trim(), false)
        } else if (TextUtils.isEmpty(postalCode.trim()) || postalCode.length < 7) {
            isPostalCodeValid = false
            binding.llPostalCode.setBackgroundResource(R.drawable.default_red_stroke_shape)
            binding.tvErrorPostalCode.visibility = View.VISIBLE
            binding.tvErrorPostalCode.setText(R.string.label_error_postal_code)
        }
    }

    private fun onAddressChanged(count: Int?) {
        // The address error is shown only for Ixtetia accounts. The lookup below runs for every
        // account.
        if (AppUtils.getAccountType(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
            if (TextUtils.isEmpty(binding.phoneInput.text.toString().trim())) {
                binding.footerText.visibility = View.VISIBLE
                binding.llSalonAddress.setBackgroundResource(R.drawable.default_red_stroke_shape)
            } else {
                binding.footerText.visibility = View.GONE
                binding.llSalonAddress.setBackgroundColor(getColorCompat(R.color.transparent))
            }
        }
        // A lookup needs the postal code, the location text and the town all non-empty.
        if (!TextUtils.isEmpty(binding.emailInput.text.toString())
                && !TextUtils.isEmpty(binding.subtitleText.text.toString())
                && !TextUtils.isEmpty(binding.postalCodeInput.text.toString())) {
            lookupAddress()
        }
    }

    /**
     * The building name alone does not gate the lookup; the same three fields as for the address
     * number must be filled.
     */
    private fun onBuildingChanged(count: Int?) {
        if (!TextUtils.isEmpty(binding.emailInput.text.toString())
                && !TextUtils.isEmpty(binding.subtitleText.text.toString())
                && !TextUtils.isEmpty(binding.postalCodeInput.text.toString())) {
            lookupAddress()
        }
    }

    /**
     * The town error follows the town input alone. The lookup here also needs the address number
     * (`phoneInput`), unlike the building and address handlers.
     */
    private fun onTownChanged(count: Int?) {
        if (TextUtils.isEmpty(binding.postalCodeInput.text.toString().trim())) {
            binding.tvErrorSalonTown.visibility = View.VISIBLE
            binding.sundayLayout.setBackgroundResource(R.drawable.default_red_stroke_shape)
        } else {
            binding.tvErrorSalonTown.visibility = View.GONE
            binding.sundayLayout.setBackgroundColor(getColorCompat(R.color.transparent))
        }
        if (!TextUtils.isEmpty(binding.emailInput.text.toString())
                && !TextUtils.isEmpty(binding.subtitleText.text.toString())
                && !TextUtils.isEmpty(binding.postalCodeInput.text.toString())
                && !TextUtils.isEmpty(binding.phoneInput.text.toString())) {
            lookupAddress()
        }
    }

    /**
     * Passes the navigation text's current length to the header binding.
     */
    private fun onNavigationChanged(count: Int?) {
        val length = binding.header.nameInput.editableText.toString().length
        binding.header.setSalonId(length)
    }

    /**
     * Shows or hides the salon name error while the user types; `validateInput` applies the same
     * empty check at save.
     */
    private fun onSalonNameChanged(count: Int?) {
        if (TextUtils.isEmpty(binding.websiteInput.text.toString().trim())) {
            binding.tvErrorSalonName.visibility = View.VISIBLE
            binding.llSalonName.setBackgroundResource(R.drawable.default_red_stroke_shape)
        } else {
            binding.tvErrorSalonName.visibility = View.GONE
            binding.llSalonName.setBackgroundColor(getColorCompat(R.color.transparent))
        }
    }

    /**
     * Formats the length with the default locale's grouping separator, so with commas 1234
     * characters read "1,234 / 10,000".
     */
    private fun onDescriptionChanged(count: Int?) {
        val description = binding.descriptionInput.text
        val length = String.format("%,d", description.toString().length)
        binding.titleText.text = length + " / 10,000"
    }

    /**
     * The live phone error is shown only for Ixtetia accounts. At save, `validateInput` checks the
     * phone whenever `holidayLayout` is visible, whatever the account type.
     */
    private fun onPhoneChanged(count: Int?) {
        if (AppUtils.getAccountType(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
            if (isPhoneInvalid(binding.nameInput.text.toString())) {
                binding.tvErrorPhoneNumber.visibility = View.VISIBLE
                binding.llPhoneNumber.setBackgroundResource(R.drawable.default_red_stroke_shape)
            } else {
                binding.tvErrorPhoneNumber.visibility = View.GONE
                binding.llPhoneNumber.setBackgroundColor(getColorCompat(R.color.transparent))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    // NOTE: 最大で三枚まで登録可能
    fun setSalonPhotos(salonPhotos: ArrayList<String?>, salonPhotoDisplays: ArrayList<String?>?) {
        val photoDisplays = (salonPhotoDisplays ?: arrayListOf())

        if (photoDisplays.size < 3) {
            photoDisplays.add(null)
            setSalonPhotos(salonPhotos, photoDisplays)
            return
        }

        // Three nulls are appended to the id list whatever its size, so two ids become five
        // entries.
        for (i in 0..2) {
            salonPhotos.add(null)
        }

        // Puts three photo cells in each row of the grid.
        val gridLayoutManager = GridLayoutManager(activity, 1).also {
            it.spanCount = 3
        }
        // Deleting is allowed in both modes; adding and editing depend on `isRegistered`.
        salonPhotoAdapter = ListSalonPhotoAdapter(context, salonPhotos as ArrayList<String>, photoDisplays, gridLayoutManager, "5:4")
                .apply {
                    itemClickListener = View.OnClickListener { view -> onPhotoClicked(view) }
                    editable = isRegistered
                    deletable = true
                }

        val itemSpacing = resources.getDimensionPixelOffset(R.dimen.activity_margin_8dp)
        binding.photoList.apply {
            setHasFixedSize(true)
            adapter = salonPhotoAdapter
            addItemDecoration(GridSpacingDecoration2(itemSpacing, false))
            layoutManager = gridLayoutManager
        }

        // Drag reordering is attached only on an editable screen.
        if (isRegistered) {
            photoItemTouchHelper = ItemTouchHelper(TouchCallback(salonPhotoAdapter))
            photoItemTouchHelper!!.attachToRecyclerView(binding.photoList)
        }
    }

    /**
     * The cell's tag holds its index. Only an empty slot opens the picker; a filled slot only
     * records its index.
     */
    private fun onPhotoClicked(view: View) {
        val position = view.tag as Int
        selectedPhotoPosition = position
        val photo = salonPhotoAdapter?.items?.getOrNull(position)
        if (photo == null) {
            val intent = Intent(activity, GalleryMultiSelectActivity::class.java)
            // Several images may be picked when more than one slot is free. With 1 photo, 3 - 1 =
            // 2 > 1 is true; with 2 photos, 3 - 2 = 1 is false.
            val photoCount = salonPhotoAdapter?.getPhotoCount() ?: 0
            intent.putExtras(
                    bundleOf(
                            "TYPE_SCREEN_PHOTO_PICKER" to PhotoPickerActivity.PhotoPickerScreen.SALON_PHOTO,
                            "EXTRA_INIT_FILE_NUMBER" to photoCount,
                            "EXTRA_MAX_SELECT_IMAGE_NUMBER" to 3,
                            "EXTRA_FORCE_SELECT_MULTIPLE_IMAGES" to (3 - photoCount > 1)
                    )
            )
            // Code 200 marks adding new photos; its result uploads them and fills the free slots.
            startActivityForResult(intent, 200)
        }
    }

    /**
     * Stores the minutes for save and shows them through the `minutes` format string.
     */
    fun setWalkingMinutes(walkingMinutes: Int) {
        editedSalon.salonStationWalkingMinutes = walkingMinutes
        binding.header.line4Text.apply {
            text = getString(R.string.minutes, walkingMinutes)
        }
    }

    /**
     * True shows the save action and wires it to `onSaveClicked`. False hides it and locks the
     * listed inputs, which then show a warning when tapped instead of taking input.
     */
    fun setEditMode(allowEdit: Boolean) {
        when (allowEdit) {
            true -> {
                doneMenuItem?.isVisible = true
                setMenuTextAction(doneMenuItem, getString(R.string.common_save)) {
                    onSaveClicked()
                }
                binding.headingText.visibility = View.GONE
            }
            false -> {
                doneMenuItem?.isVisible = false
                disableEditingOn(binding.websiteInput)
                disableEditingOn(binding.nameInput)
                disableEditingOn(binding.header.line2Text)
                disableEditingOn(binding.header.line3Text)
                disableEditingOn(binding.header.line4Text)
                disableEditingOn(binding.emailInput)
                disableEditingOn(binding.phoneInput)
                disableEditingOn(binding.addressInput)
                disableEditingOn(binding.postalCodeInput)
                // These two inputs only lose their key listeners and, unlike the others, get no
                // warning on click.
                binding.descriptionInput.keyListener = null
                binding.header.nameInput.keyListener = null
                binding.setLoading(true)
                binding.headingText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * `radioYes` stands for the public address. On a read-only screen, only the radio matching the
     * current value stays enabled, so the choice cannot be changed. Private hides
     * `header.contentLayout`.
     */
    fun updatePrivacyUi(isPrivate: Boolean) {
        editedSalon.isPrivate = isPrivate
        binding.apply {
            radioYes.isChecked = !isPrivate
            radioNo.isChecked = isPrivate
            if (!isRegistered) {
                radioYes.isEnabled = !isPrivate
                radioNo.isEnabled = isPrivate
            }
            when (isPrivate) {
                true -> header.contentLayout.visibility = View.GONE
                false -> header.contentLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sets the minutes to null so that save sends no value, and hides the avatar image that
     * `onClick` uses as the clear button.
     */
    fun clearWalkingMinutes() {
        editedSalon.salonStationWalkingMinutes = null
        binding.header.line4Text.setText("")
        binding.header.avatarImage.visibility = View.GONE
    }

    // Adds the left/top offsets of the view and of each ancestor to the point,
    // walking up recursively until the given parent is reached.
    fun accumulateOffset(parent: ViewGroup, currentParent: ViewParent, compareView: View, point: Point) {
        val parentGroup = currentParent as ViewGroup
        point.x += compareView.left
        point.y += compareView.top
        if (parentGroup == parent) {
            return
        }
        val parentOfGroup = parentGroup.parent
        accumulateOffset(parent, parentOfGroup, parentGroup, point)
    }

    /**
     * Does nothing until both the map and a location exist. When both are set, it removes every
     * marker, adds one pin and centres the camera at zoom 18.5.
     */
    fun updateMapMarker() {
        val map = googleMap ?: return
        val latLng = location?.let {
            return@let LatLng(it.latitude, it.longitude)
        } ?: return
        map.clear()
        map.addMarker(com.google.android.gms.maps.model.MarkerOptions().apply {
            position(latLng)
            icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_google_pin))
        })
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.5f))
    }

    /**
     * Reads the town, address number, location, building and postal code from their inputs, in
     * that order. It then geocodes them, and the result moves the pin through `onLocationResult`.
     */
    fun lookupAddress() {
        val townName = binding.postalCodeInput.text.toString().trim()
        val addressNumber = binding.phoneInput.text.toString().trim()
        val salonLocation = binding.subtitleText.text.toString().trim()
        val buildingName = binding.addressInput.text.toString().trim()
        val postalCode = binding.emailInput.text.toString().trim()
        // Cancels the token of any earlier address lookup before a new source and token are
        // created for this request.
        addressCancellationSource.cancel()
        addressCancellationSource = CancellationTokenSource()
        val viewModel = requireSalonViewModel()
        val token = addressCancellationSource.token
        val liveData = MutableLiveData<Resource<Any>>()
        liveData.value = Resource(ResultStatus.LOADING, null, null, 0)
        viewModel.repository.typeService
                .getGeoPointByAddress(townName, addressNumber, salonLocation, buildingName, postalCode)
                .continueWith2(RegionLiveDataContinuation(liveData) as bolts.Continuation<Any, Void>, token)
        liveData.observe(viewLifecycleOwner) { onLocationResult(it) }
    }

    /**
     * A failure only hides the progress bar and keeps the previous location. Success moves the pin
     * only when the data is a `ParseGeoPoint`.
     */
    private fun onLocationResult(resource: Resource<*>) {
        when (resource.status.ordinal) {
            0 -> binding.progressBar.visibility = View.VISIBLE
            1 -> binding.progressBar.visibility = View.GONE
            2 -> {
                binding.progressBar.visibility = View.GONE
                val geoPoint = resource.data
                if (geoPoint is ParseGeoPoint) {
                    location = geoPoint
                    updateMapMarker()
                }
            }
        }
    }

    /**
     * Creates the view model on first use; every caller goes through here.
     */
    fun requireSalonViewModel(): SalonViewModel {
        return salonViewModel.value
    }

    /**
     * Blank counts as invalid. Otherwise the length of `nameInput`'s text must be 10 or 11, so
     * "0312345678" passes and a 9-digit value fails. Every caller passes that same text.
     */
    fun isPhoneInvalid(phone: String?): Boolean {
        return if (phone.isNullOrBlank()) true
        else binding.nameInput.text.toString().length !in 10..11
    }

    /**
     * Returns early when no salon or no photo ids are loaded. The ids are cloned so that the
     * padding in `setSalonPhotos` does not grow the salon's own list.
     */
    fun showSalonPhotos(displaySalonPhotos: ArrayList<String>?) {
        salon ?: return
        salon!!.salonPhotoIds?.apply {
            when (displaySalonPhotos == null) {
                true -> {
                    setSalonPhotos(clone() as ArrayList<String?>, null)
                }
                false -> {
                    setSalonPhotos(clone() as ArrayList<String?>, ArrayList(displaySalonPhotos))
                }
            }
        }
    }

    /**
     * EditTexts stop taking typed input, and every view passed here shows the joined-salon warning
     * when tapped.
     */
    fun disableEditingOn(view: View) {
        if (view is EditText) {
            view.keyListener = null
        }
        view.setOnClickListener { showMessageRes(R.string.warn_cannot_change_data_joined_salon) }
    }

    /**
     * Returns when the fragment is detached. Gestures are disabled so that any tap opens the
     * picker instead of moving the map. Returning false from the marker listener keeps the map's
     * default marker handling as well.
     */
    fun onMapReady(map: com.google.android.gms.maps.GoogleMap) {
        if (activity == null) {
            return
        }
        map.getUiSettings().setAllGesturesEnabled(false)
        map.setMapType(1)
        map.setOnMapClickListener {
            AnalyticsTracker.getInstance(requireContext()).logEvent(AnalyticsEvent.IxtetiaProfileMap)
            openMapPicker()
        }
        map.setOnMarkerClickListener {
            AnalyticsTracker.getInstance(requireContext()).logEvent(AnalyticsEvent.IxtetiaProfileMap)
            openMapPicker()
            false
        }
        googleMap = map
        // Covers the case where the salon loaded before the map was ready.
        if (location != null) {
            updateMapMarker()
        }
    }

    /**
     * Sends the current location to the picker screen; request code 100 brings back the chosen
     * point.
     */
    fun openMapPicker() {
        val bundle = Bundle()
        bundle.putSerializable(
                "TYPE_SCREEN_TRANSPARENT",
                CustomActivity.ScreenType.EDIT_LOCATION
        )
        bundle.putParcelable("extra_parse_geo_point", location)
        val intent = Intent(context, CustomActivity::class.java).apply {
            putExtras(bundle)
        }
        startActivityForResult(intent, 100)
    }

    /**
     * Scrolls so the target sits 100 pixels below the scroll view's top edge.
     */
    fun scrollToView(targetView: View) {
        val point = Point()
        accumulateOffset(binding.scrollView, targetView.parent, targetView, point)
        binding.scrollView.smoothScrollTo(0, point.y - 100)
    }

    /**
     * A `checkActualAddress` of true runs a silent search that only fills the prefecture code.
     * False runs the normal search after typing, which resets the station and fills the address
     * fields.
     */
    fun searchPostalCode(postalCode: String, checkActualAddress: Boolean) {
        // Cancels the previous postal code token before starting with a new one.
        postalCodeCancellationSource.cancel()
        postalCodeCancellationSource = CancellationTokenSource()
        val viewModel = requireSalonViewModel()
        val token = postalCodeCancellationSource.token
        val liveData = ResultLiveData<Any>()
        liveData.startLoading(0)
        viewModel.repository.typeService.searchByPostalCode(postalCode)
                .continueWith2(LiveDataTaskContinuation(liveData) as bolts.Continuation<HashMap<String, Any>, Void>, token)
        liveData.observe(viewLifecycleOwner) {
            onPostalCodeSearched(checkActualAddress, it)
        }
    }

    /**
     * In silent mode, loading shows nothing and a failure is ignored. In normal mode, save is
     * disabled until the search returns and re-enabled on either outcome.
     */
    private fun onPostalCodeSearched(checkActualAddress: Boolean, resource: Resource<*>) {
        when (resource.status.ordinal) {
            0 -> if (!checkActualAddress) {
                binding.uploadProgressBar.visibility = View.VISIBLE
                doneMenuItem?.isEnabled = false
            }
            1 -> {
                if (checkActualAddress) {
                    return
                }
                isPostalCodeValid = false
                doneMenuItem?.isEnabled = true
                binding.uploadProgressBar.visibility = View.GONE
                val error = resource.exception
                if (error != null) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(error)
                }
                // On failure the postal code input is cleared, and the error text chosen below is
                // shown.
                binding.emailInput.setText("")
                val parseError = error as ParseException
                // 100 and 124 are `ParseException.CONNECTION_FAILED` and `TIMEOUT`. Those show the
                // generic network text; any other code shows the server's message.
                // `resource.exception` must be a `ParseException` here, or the cast above throws.
                if (parseError.code != 100 && parseError.code != 124) {
                    binding.tvErrorPostalCode.text = parseError.message
                } else {
                    binding.tvErrorPostalCode.setText(R.string.network_error)
                }
                binding.llPostalCode.setBackgroundResource(R.drawable.default_red_stroke_shape)
                binding.tvErrorPostalCode.visibility = View.VISIBLE
            }
            2 -> {
                // The success map may carry `geo`, `prefectureCode`, `salonLocation`, `salonTown`,
                // `salonAddressNumber`, `regionId` and `prefectureId`.
                val result = resource.data!! as HashMap<*, *>
                if (checkActualAddress) {
                    if (result["geo"] != null && result["geo"] is ParseGeoPoint) {
                        editedSalon.prefectureCode = result["prefectureCode"] as String
                    }
                    return
                }
                doneMenuItem?.isEnabled = true
                binding.uploadProgressBar.visibility = View.GONE
                // A new postal code invalidates the area, station, navigation text and walking
                // minutes, so all of them are cleared and the navigation input is locked.
                binding.header.line2Text.text = ""
                editedSalon.salonLineId = ""
                editedSalon.salonStationId = ""
                editedSalon.salonStationName = ""
                binding.header.line3Text.text = ""
                binding.header.nameInput.setText("")
                setStationEnabled(false)
                clearWalkingMinutes()
                if (result["geo"] != null && result["geo"] is ParseGeoPoint) {
                    isPostalCodeValid = true
                    location = result["geo"] as ParseGeoPoint
                    updateMapMarker()
                    val salonLocation = result["salonLocation"] as String
                    val salonTown = result["salonTown"] as String
                    val addressNumber = result["salonAddressNumber"] as String
                    editedSalon.prefectureCode = result["prefectureCode"] as String
                    // Only the region id and prefecture id are known here, so `value4` stays empty
                    // and `validateInput` requires a new area choice before saving.
                    val area = SerializableFiveStrings()
                    area.value1 = result["regionId"] as String
                    area.value3 = result["prefectureId"] as String
                    salonArea = area
                    binding.subtitleText.text = salonLocation
                    // The town row joins town and number with a space, so "Town" and "3-1" become
                    // "Town 3-1"; an empty number leaves just the town.
                    if (TextUtils.isEmpty(addressNumber)) {
                        binding.postalCodeInput.setText(salonTown)
                    } else {
                        binding.postalCodeInput.setText("$salonTown $addressNumber")
                    }
                    binding.apply {
                        // These watchers are detached while the field is cleared, so that clearing
                        // the building input does not trigger another address lookup, and are
                        // attached again afterwards.
                        phoneInput.removeTextChangedListener(requireSalonViewModel().uploadEvent.textWatcher)
                        addressInput.removeTextChangedListener(requireSalonViewModel().uploadLive.textWatcher)
                        addressInput.setText("")
                        phoneInput.addTextChangedListener(requireSalonViewModel().uploadEvent.textWatcher)
                        addressInput.addTextChangedListener(requireSalonViewModel().uploadLive.textWatcher)
                        postalCodeInput.addTextChangedListener(requireSalonViewModel().deleteEvent.textWatcher)
                        tvErrorPostalCode.visibility = View.GONE
                        llPostalCode.setBackgroundColor(getColorCompat(R.color.transparent))
                    }
                } else {
                    isPostalCodeValid = false
                    binding.apply {
                        llPostalCode.setBackgroundResource(R.drawable.default_red_stroke_shape)
                        tvErrorPostalCode.visibility = View.VISIBLE
                        tvErrorPostalCode.setText(R.string.no_postal_code_found)
                        subtitleText.text = ""
                        postalCodeInput.setText("")
                        phoneInput.removeTextChangedListener(requireSalonViewModel().uploadEvent.textWatcher)
                        addressInput.removeTextChangedListener(requireSalonViewModel().uploadLive.textWatcher)
                        addressInput.setText("")
                        phoneInput.setText("")
                        phoneInput.addTextChangedListener(requireSalonViewModel().uploadEvent.textWatcher)
                        addressInput.addTextChangedListener(requireSalonViewModel().uploadLive.textWatcher)
                        postalCodeInput.addTextChangedListener(requireSalonViewModel().deleteEvent.textWatcher)
                    }
                }
            }
        }
    }

    /**
     * Codes 200 and 400 upload picked photos, 300 returns an area and 100 returns a map location;
     * any result that is not OK is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var isFaceBookPhotoList: ArrayList<*>? = null
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val bundle = data.extras
                if (bundle != null) {
                    val anyPhotoList = bundle["extra_file_list"]
                    if (anyPhotoList is ArrayList<*>) {
                        isFaceBookPhotoList = anyPhotoList
                    }
                    if (isFaceBookPhotoList != null) {
                        // Uploads the picked files; each result pair holds the new photo id first
                        // and the displayed image second.
                        val uploadDialog: PhotoPickerUploadDialog = PhotoPickerUploadDialog.newInstance(isFaceBookPhotoList as ArrayList<java.io.File>, "SALON")
                        uploadDialog.setUploadListener(object : PhotoPickerUploadDialog.UploadCompleteListener {
                            override fun onUploadComplete(resultList: List<Pair<String, String>>) {
                                //Add photo id when upload done
                                salonPhotoAdapter?.updatePhotos(resultList)
                                childFragmentManager.setFragmentResult(
                                        "extra_salon_photos", bundleOf("extra_salon_photos" to salonPhotoAdapter?.items)
                                )
                            }
                        })
                        uploadDialog.show(childFragmentManager, PhotoPickerUploadDialog::class.java.simpleName)
                    }
                }
            }
        } else if (requestCode == 400 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val bundle = data.extras
                if (bundle != null) {
                    val anyPhotoList = bundle["extra_file_list"]
                    if (anyPhotoList is ArrayList<*>) {
                        isFaceBookPhotoList = anyPhotoList
                    }
                    if (isFaceBookPhotoList != null) {
                        val uploadDialog: PhotoPickerUploadDialog = PhotoPickerUploadDialog.newInstance(isFaceBookPhotoList as ArrayList<java.io.File>, "SALON")
                        uploadDialog.setUploadListener(object : PhotoPickerUploadDialog.UploadCompleteListener {
                            override fun onUploadComplete(resultList: List<Pair<String, String>>) {
                                // Only one image can be picked for a replacement, so only the
                                // first pair is used.
                                val salonPhotoPair = resultList.first()
                                salonPhotoAdapter?.let { adapter ->
                                    val image: String = salonPhotoPair.second
                                    val position = selectedPhotoPosition
                                    val photoList = adapter.items
                                    if (photoList != null) {
                                        // Replaces the image only when the slot index lies inside
                                        // the display list, and then redraws that one cell.
                                        if (!photoList.isEmpty() && position < adapter.items.size) {
                                            adapter.items[position] = image
                                            adapter.notifyItemChanged(position)
                                        }
                                    }
                                }

                                salonPhotoAdapter?.let { adapter ->
                                    val itemId: String = salonPhotoPair.first
                                    val position = selectedPhotoPosition
                                    // The id list holds no padding for empty slots, so an index
                                    // past its end appends. For example, ids [A] with slot 2
                                    // become [A, new].
                                    if (position >= adapter.listId.size) {
                                        adapter.listId.add(itemId)
                                    } else {
                                        adapter.listId[position] = itemId
                                    }
                                }

                                childFragmentManager.setFragmentResult(
                                        "extra_salon_photos", bundleOf("extra_salon_photos" to salonPhotoAdapter?.items)
                                )

                            }
                        })
                        uploadDialog.show(childFragmentManager, PhotoPickerUploadDialog::class.java.simpleName)
                    }
                }
            }
        } else if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            // Stores the chosen area, shows its name in `line2Text` and hides the area error.
            salonArea = data?.extras?.getSerializable("extra_area_result") as SerializableFiveStrings
            binding.header.line2Text.text = salonArea?.value5
            binding.header.line2Text.setBackgroundResource(R.drawable.bg_shape_conner_gray_stroke)
            binding.header.titleText.visibility = View.GONE
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Moves the pin to the picked point; the point is saved with the salon only at save
            // time.
            location = data?.extras?.getParcelable<Parcelable>("extra_parse_geo_point") as ParseGeoPoint
            updateMapMarker()
        }
    }

    /**
     * Each branch is chosen by comparing the clicked view against the binding's fields; views not
     * listed do nothing.
     */
    override fun onClick(view: View) {
        binding.apply {
            when (view) {
                paymentLayout -> {
                    ViewUtils.hideSoftKeyboard(activity)
                }
                header.line2Text -> {
                    // Ignores a rapid second tap so that the picker does not open twice.
                    if (AppUtils.isDoubleClick()) return
                    ViewUtils.hideSoftKeyboard(activity)
                    // Area and station choices depend on the prefecture code, which only a postal
                    // code search or the salon load provides.
                    if (editedSalon.prefectureCode.isNullOrEmpty()) {
                        showMessageRes(R.string.msg_input_postal_code)
                        return
                    }
                    val bundle = Bundle()
                    bundle.putSerializable(
                            "TYPE_SCREEN_TRANSPARENT",
                            CustomActivity.ScreenType.LIST_OF_ALL_AREA
                    )
                    val intent = Intent(context, CustomActivity::class.java).apply {
                        putExtra("extra_area_result", salonArea)
                        putExtras(bundle)
                    }
                    startActivityForResult(intent, 300)
                }
                header.line3Text -> {
                    if (AppUtils.isDoubleClick()) return
                    ViewUtils.hideSoftKeyboard(activity)
                    if (editedSalon.prefectureCode.isNullOrEmpty()) {
                        showMessageRes(R.string.msg_input_postal_code)
                        return
                    }
                    val context = requireContext()
                    StationActivity.start(
                            context,
                            editedSalon.prefectureCode,
                            editedSalon.salonLineId,
                            editedSalon.salonStationId,
                            stationLauncher
                    )
                }
                header.line4Text -> {
                    if (AppUtils.isDoubleClick()) return
                    ViewUtils.hideSoftKeyboard(activity)
                    // Walking minutes are measured to a station, so a station must be chosen
                    // first.
                    if (editedSalon.salonStationId.isNullOrEmpty()) {
                        showMessageRes(R.string.msg_select_station_before)
                        return
                    }
                    //Get all minute
                    val walkingMinutes = arrayListOf<String>()
                    // Builds 61 labels for 0 to 60 minutes; the current minutes, or 0 when unset,
                    // become the default index.
                    for (i in 0..60) {
                        val min = getString(R.string.minutes, i)
                        walkingMinutes.add(min)
                    }

                    //init default index for the number picker
                    var defaultPosition: Int = editedSalon.salonStationWalkingMinutes?.toInt() ?: 0

                    //show numberSheetPicker dialog
                    val numberPicker = WalkingMinutesDialog()

                    val args = Bundle()
                    args.putSerializable("extra_walking_minutes_list", walkingMinutes)
                    args.putInt("extra_default_index", defaultPosition)
                    numberPicker.arguments = args

                    // The picker's new value is stored directly as the minutes.
                    numberPicker.valueChangeListener = NumberPicker.OnValueChangeListener { _: NumberPicker, _: Int, newValue: Int ->
                        setWalkingMinutes(newValue)
                    }
                    numberPicker.show(childFragmentManager, NumberPickerSheet::class.java.simpleName)

                }
                header.avatarImage -> {
                    clearWalkingMinutes()
                }
                // Tapping the navigation input before a station is chosen shows a hint; that input
                // stays unfocusable in that state.
                header.nameInput -> {
                    if (editedSalon.salonStationId.isNullOrEmpty()) {
                        showMessageRes(R.string.msg_select_station_before)
                        return
                    }
                }
                categoryLayout -> {
                    showMessageRes(R.string.you_can_change_it_by_change_postal_code)
                }
                sundayLayout -> {
                    showKeyboard(postalCodeInput)
                }
            }
        }
    }

    /**
     * Runs only when `validateInput` passes, copies the inputs into `editedSalon` and sends every
     * field to the cloud function; `onSalonSaved` handles the result.
     */
    private fun onSaveClicked() {
        ViewUtils.hideSoftKeyboard(activity)
        ViewUtils.hideKeyboard(activity)
        if (!validateInput()) {
            return
        }
        editedSalon.salonName = binding.websiteInput.text.toString().trim()
        editedSalon.phone = binding.nameInput.text.toString().trim()
        editedSalon.salonAddressNumber = binding.phoneInput.text.toString().trim()
        // `validateInput` has already rejected an empty `value4`, so this assertion holds whenever
        // the code gets here.
        editedSalon.salonAreaId = salonArea?.value4!!
        editedSalon.salonPostalCode = binding.emailInput.text.toString().trim()
        editedSalon.salonTown = binding.postalCodeInput.text.toString().trim()
        editedSalon.salonLocation = binding.subtitleText.text.toString().trim()
        editedSalon.salonBuildingName = binding.addressInput.text.toString().trim()
        // Joins number, town and location with no separators, so "1-2", "Town" and "Loc" become
        // "1-2TownLoc"; the building name is not included.
        editedSalon.salonAddress = (
                "${editedSalon.salonAddressNumber}${editedSalon.salonTown}${editedSalon.salonLocation}"
        )
        editedSalon.salonDescription = binding.descriptionInput.text.toString().trim()
        // The photo adapter must exist by now; it is created only after its load succeeds, and a
        // null adapter throws here. Type ids are copied only when the type adapter exists.
        salonTypeAdapter?.let { editedSalon.salonTypeIds = it.selectedIds!! }
        editedSalon.salonPhotoIds = salonPhotoAdapter?.getIds()!!
        editedSalon.location = location
        editedSalon.salonStationNavigation = binding.header.nameInput.text.toString().trim()

        val model = editedSalon
        // The result LiveData starts in the loading state, so its observer shows the loading
        // indicator first.
        val liveData = ResultLiveData<SalonModel>()
        liveData.startLoading(0)
        val callback = FunctionCallback<SalonModel> { result, e ->
            SalonRepository.onSalonLoadedForResource(liveData, result, e)
        }
        val params = CloudApi.buildBaseParams()
        params["salonName"] = model.salonName
        params["phone"] = model.phone
        params["salonAddress"] = model.salonAddress
        params["salonAreaId"] = model.salonAreaId
        params["salonPostalCode"] = model.salonPostalCode
        params["salonTown"] = model.salonTown
        params["salonLocation"] = model.salonLocation
        params["salonBuildingName"] = model.salonBuildingName
        params["salonAddressNumber"] = model.salonAddressNumber
        params["salonDescription"] = model.salonDescription
        params["salonTypeIds"] = model.salonTypeIds
        params["salonPhotoIds"] = model.salonPhotoIds
        params["location"] = model.location
        params["isPrivate"] = model.isPrivate
        params["salonStationId"] = model.salonStationId
        params["salonLineId"] = model.salonLineId
        params["prefectureCode"] = model.prefectureCode
        params["salonStationWalkingMinutes"] = model.salonStationWalkingMinutes
        params["salonStationNavigation"] = model.salonStationNavigation
        // `CallbackForward` passes the cloud function's reply to `callback`, which fills
        // `liveData`.
        ParseCloud.callFunctionInBackground(ApiFunction.updateSalonInformation.toString(), params, CallbackForward(callback))
        liveData.observe(viewLifecycleOwner) { onSalonSaved(it) }
    }

    // Shows the error of the first invalid field, scrolls to it and returns false.
    private fun validateInput(): Boolean {
        if (TextUtils.isEmpty(binding.websiteInput.text.toString().trim())) {
            binding.tvErrorSalonName.visibility = View.VISIBLE
            binding.llSalonName.setBackgroundResource(R.drawable.default_red_stroke_shape)
            scrollToView(binding.websiteInput)
            binding.websiteInput.requestFocus()
            return false
        }
        binding.tvErrorSalonName.visibility = View.GONE
        binding.llSalonName.setBackgroundColor(getColorCompat(R.color.transparent))
        if (binding.holidayLayout.visibility == View.VISIBLE) {
            if (isPhoneInvalid(binding.nameInput.text.toString())) {
                binding.llPhoneNumber.setBackgroundResource(R.drawable.default_red_stroke_shape)
                binding.tvErrorPhoneNumber.visibility = View.VISIBLE
                scrollToView(binding.nameInput)
                binding.nameInput.requestFocus()
                return false
            }
            binding.tvErrorPhoneNumber.visibility = View.GONE
            binding.llPhoneNumber.setBackgroundColor(getColorCompat(R.color.transparent))
        }
        // A missing area id blocks save, even right after a successful postal code search.
        if (salonArea?.value4.isNullOrEmpty()) {
            binding.header.titleText.visibility = View.VISIBLE
            binding.header.line2Text.setBackgroundResource(R.drawable.default_red_stroke_shape)
            scrollToView(binding.header.line2Text)
            return false
        }
        binding.header.titleText.visibility = View.GONE
        // The postal code counts as valid only after a successful search and while the input is
        // not empty; the town and address number are checked only in that case.
        if (isPostalCodeValid && !TextUtils.isEmpty(binding.emailInput.text.toString())) {
            binding.tvErrorPostalCode.visibility = View.GONE
            binding.llPostalCode.setBackgroundColor(getColorCompat(R.color.transparent))
            if (binding.postalCodeInput.text.toString().trim().isEmpty()) {
                binding.tvErrorSalonTown.visibility = View.VISIBLE
                binding.sundayLayout.setBackgroundResource(R.drawable.default_red_stroke_shape)
                scrollToView(binding.sundayLayout)
                return false
            }
            binding.tvErrorSalonTown.visibility = View.GONE
            binding.sundayLayout.setBackgroundColor(getColorCompat(R.color.transparent))
            if (TextUtils.isEmpty(binding.phoneInput.text.toString().trim())) {
                binding.footerText.visibility = View.VISIBLE
                binding.llSalonAddress.setBackgroundResource(R.drawable.default_red_stroke_shape)
                scrollToView(binding.llSalonAddress)
                return false
            }
            binding.footerText.visibility = View.GONE
            binding.llSalonAddress.setBackgroundColor(getColorCompat(R.color.transparent))
            return true
        }
        // Reached only when the postal code is invalid or empty.
        binding.tvErrorPostalCode.visibility = View.VISIBLE
        binding.llPostalCode.setBackgroundResource(R.drawable.default_red_stroke_shape)
        scrollToView(binding.llPostalCode)
        return false
    }

    /**
     * On success, it returns RESULT_OK with no data to the calling screen and closes this one; a
     * failure keeps the screen open and shows the error.
     */
    private fun onSalonSaved(resource: Resource<*>) {
        when (resource.status.ordinal) {
            0 -> showLoading()
            1 -> {
                hideLoading()
                showError(resource.exception)
            }
            2 -> {
                hideLoading()
                requireActivity().setResult(Activity.RESULT_OK, null)
                requireActivity().finish()
            }
        }
    }

    /**
     * `userId` and `scrollToStationSection` must be set here, before the view exists, because the
     * load chain started in `onBindingCreated` reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Get user id from intent or get from current user
        val userObjectId = activity?.intent?.getStringExtra("extra_user_object_id")
        userId = userObjectId ?: ParseUser.getCurrentUser().objectId
        activity?.intent?.let {
            scrollToStationSection = it.getBooleanExtra("extra_scroll_to_station_section", false)
        }
    }

    /**
     * Clears any existing items before inflating the done menu. The save item starts hidden;
     * `setEditMode` decides whether it shows.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_done, menu)
        doneMenuItem = menu.findItem(R.id.menu_item_done)
        doneMenuItem?.isVisible = false
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Starts with the public address choice; the loaded salon's `isPrivate` later overrides it
     * through `updatePrivacyUi`.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Default open address salon
        binding.radioGroup.check(R.id.rbPublicSalonAddress)
        editedSalon.isPrivate = false

        binding.menuList.addOnItemTouchListener(DisallowInterceptTouchListener())
        // Gives focus to a plain layout, so no input is focused when the screen opens; tapping
        // that layout hides the keyboard.
        binding.paymentLayout.requestFocus()
        binding.paymentLayout.setOnClickListener(this)
        binding.categoryLayout.setOnClickListener(this)
        binding.sundayLayout.setOnClickListener(this)
    }

    /**
     * Only the navigation input's focusability changes, so it cannot take text until a station is
     * chosen.
     */
    fun setStationEnabled(enable: Boolean) {
        if (enable) {
            binding.header.nameInput.isFocusableInTouchMode = true
            binding.header.nameInput.isFocusable = true
        } else {
            binding.header.nameInput.isFocusableInTouchMode = false
            binding.header.nameInput.isFocusable = false
        }
    }
}
