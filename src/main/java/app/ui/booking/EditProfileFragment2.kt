/*
 * Lets the signed-in user edit their profile: avatar, username, introduction, full name, phonetic
 * name, gender, birthday, phone, email and, for Ixtetia accounts, up to three salon photos.
 * onViewCreated wires the click and touch handlers and loads the current profile through
 * CloudApi.getMyPageSideIxtetia. onPageLoaded fills the form, copies avatarId and gender into the
 * shared ixtetia object and builds the salon photo grid. Clicks, picker results and the EventBus
 * email event then change the form and ixtetia. The Done menu item runs onSaveClicked, which
 * validates every field, copies the form into ixtetia, sends it with CloudApi.updateIxtetiaInfo
 * and, on success, finishes the host activity with RESULT_OK.
 */
package app.ui.booking

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.parse.FunctionCallback
import com.parse.ParseException
import com.parse.ParseFile
import com.parse.ParseUser
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import java.util.Calendar
import java.util.Date
import jp.co.calralix.sybetix.activity.PhotoPickerActivity
import jp.co.calralix.sybetix.adapter.ListSalonPhotoAdapter
import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import jp.co.calralix.sybetix.view.activity.GalleryMultiSelectActivity
import jp.co.calralix.sybetix.view.change_phone_screen.ChangePhoneEmailActivity
import jp.sybetix.app.android.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.dialog.BirthdayDialogFragment
import app.dialog.LocationGuideListener
import app.booking.data.AccountType
import app.booking.data.CloudApi
import app.event.DialogEventBus
import app.parse.model.Image
import app.util.CommonUtils
import app.util2.AppUtils
import app.util2.DateHelper
import app.util2.ViewUtils
import app.touch.callback.TouchCallback
import app.ui.decoration.GridSpacingDecoration2
import upload.file.UploadFileDialog

/**
 * Fragment dùng để chỉnh sửa thông tin cá nhân
 */
class EditProfileFragment2 : BaseFragment(), View.OnClickListener {

    /**
     * Request codes tell the results apart in onActivityResult. The email screen is started with
     * code 0, which matches no branch there, so the email is refreshed through onEvent instead.
     */
    companion object {
        const val REQUEST_SALON_PHOTO = 100
        const val REQUEST_PHONE = 200
        const val REQUEST_AVATAR = 300
        private const val spanCount = 3
        /**
         * Caps the salon photos and sets how many null placeholder ids setupSalonPhotos appends.
         * The picker extras in onSalonPhotoClick use the same value.
         */
        private val maxSalonImages = 3

        /** Avatar save result (Java SaveCallbackAdapter2). */
        @JvmStatic
        fun onAvatarSaved(fragment: EditProfileFragment2, e: ParseException?) = with<EditProfileFragment2, Unit>(fragment) {
            // Static and taking the fragment explicitly, so Java code can reach it. It hides the
            // loading overlay that onActivityResult showed. On success (e == null) it shows
            // avatarUpload in ivIxtetiaAvatar and stores its objectId in ixtetia.avatarId, which
            // onSaveClicked later sends to the server. On failure it shows the error, and ixtetia
            // keeps whatever avatarId it had.
            ViewUtils.setLoadingVisible(view, false)
            if (e == null) {
                AppUtils.loadParseImage(
                    context,
                    avatarUpload,
                    requireView().findViewById<CircleImageView>(R.id.ivIxtetiaAvatar),
                    null
                )
                ixtetia.avatarId = avatarUpload?.objectId
            } else {
                showError(e)
            }
        }

        /** Touch on etProfile (Java app.ui.booking.ViewTouchListener). */
        @JvmStatic
        fun onProfileTouch(fragment: EditProfileFragment2, v: View, event: MotionEvent) {
            // Builds a fresh ViewTouchListener for each event and forwards the event to it. The
            // listener's Boolean result is dropped.
            ViewTouchListener(fragment).onTouch(v, event)
        }
    }

    /**
     * Holds the inflated layout so onCreateView returns the same view hierarchy when the view is
     * created again.
     */
    private var mView: View? = null
    /**
     * Set from the clicked tile's tag in onSalonPhotoClick and stays -1 until the first tile
     * click.
     */
    private var selectedPhotoIndex = -1
    private var doneMenuItem: MenuItem? = null
    /**
     * Null until the user picks an avatar in this session. onSaveClicked treats null as "no new
     * avatar" and then requires that the user already has one.
     */
    private var avatarUpload: Image? = null
    /**
     * Null until the birthday dialog is confirmed. Once set, it takes priority over the server
     * birthday as the dialog's starting date and is sent on save.
     */
    private var birthday: Date? = null
    /**
     * Collects the edited values: onPageLoaded and the click handlers fill avatarId and gender,
     * and onSaveClicked fills the rest just before the update call.
     */
    internal var ixtetia = TopIxtetia()
    internal var salonPhotoAdapter: ListSalonPhotoAdapter? = null
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * The last profile loaded from the server. onClick reads its birthday and onSaveClicked reads
     * its avatarId as fallbacks.
     */
    internal var pageModel: IxtetiaPageModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for onCreateOptionsMenu to be called, so the Done item that triggers saving
        // exists.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears any items already in the menu so that only the single Done item from menu_done is
        // shown, relabelled as Save.
        menu.clear()
        inflater.inflate(R.menu.menu_done, menu)
        doneMenuItem = menu.findItem(R.id.menu_item_done)
        setMenuTextAction(doneMenuItem, getString(R.string.common_save)) { onSaveClicked() }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Avatar branch: the picker returns a single File under "extra_file". A new Image of type
        // AVATAR wraps it as a ParseFile and is saved in the background. The loading overlay shown
        // here is hidden by the save callback.
        if (requestCode == REQUEST_AVATAR && resultCode == Activity.RESULT_OK) {
            ViewUtils.setLoadingVisible(view, true)
            val file = data?.getSerializableExtra("extra_file") as File
            avatarUpload = Image().apply {
                put("type", "AVATAR")
            }
            if (avatarUpload != null) {
                avatarUpload!!.put("data", ParseFile(file))
            }

            avatarUpload?.let {
                it.saveInBackground(SaveCallbackAdapter2(this))
            }
        } else if (requestCode == REQUEST_SALON_PHOTO && resultCode == Activity.RESULT_OK) {
            // The gallery returns a list of Files. If the extra is missing or is not a list, the
            // method returns without uploading.
            val resultList =
                data?.extras?.get("extra_file_list") as? ArrayList<File> ?: return
            // UploadFileDialog uploads the files with the "SALON" type. On completion, the
            // returned pairs replace the adapter's empty tiles and the salon-photo error under the
            // grid is hidden.
            UploadFileDialog.newInstance(resultList, "SALON").apply {
                setUploadListener(object : UploadFileDialog.UploadCompleteListener {
                    override fun onUploadComplete(list: List<Pair<String, String>>) {
                        if (salonPhotoAdapter != null) salonPhotoAdapter!!.updatePhotos(list)
                        this@EditProfileFragment2.requireView()
                            .findViewById<TextView>(R.id.tvErrorSalonPhoto)!!.visibility = View.GONE
                    }
                })
            }.show(childFragmentManager, UploadFileDialog::class.java.simpleName)
        } else if (requestCode == REQUEST_PHONE && resultCode == Activity.RESULT_OK) {
            // The phone screen returned OK, so tvPhone is refreshed from the current ParseUser's
            // phone field rather than from any data in the Intent.
            requireView().findViewById<AppCompatTextView>(R.id.tvPhone)!!.text =
                ParseUser.getCurrentUser().getString("phone")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates only the first time. Later calls return the cached view, along with any text
        // still in its fields.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_edit_profile_new, container, false)
        }
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<LinearLayout>(R.id.llRoot)!!.setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llUserImage)!!.setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvMailAddress)!!.setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvBirthday)!!.setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvMale)!!.setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvFemale)!!.setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llPhone)!!.setOnClickListener(this)
        // Lets the introduction EditText scroll its own text while it has focus, instead of the
        // outer scroll view taking the gesture.
        requireView().findViewById<EditText>(R.id.etProfile)!!
            .setOnTouchListener(ViewTouchListener(this))
        // The overlay stays visible until onPageLoaded runs for the profile request below.
        ViewUtils.setLoadingVisible(view, true)
        CloudApi.getMyPageSideIxtetia(
            ParseUser.getCurrentUser().objectId,
            FunctionCallback { model: IxtetiaPageModel?, e: com.parse.ParseException? ->
                onPageLoaded(
                    model,
                    e
                )
            }
        )
        // ProfileCountTextWatcher receives this fragment and watches the introduction text.
        requireView().findViewById<EditText>(R.id.etProfile)!!.addTextChangedListener(
            ProfileCountTextWatcher(this)
        )
    }

    private fun onPageLoaded(model: IxtetiaPageModel?, e: com.parse.ParseException?) {
        // The server reply can arrive after the view has been destroyed. The early return avoids
        // touching views that no longer exist.
        if (view == null) return
        ViewUtils.setLoadingVisible(view, false)
        if (e != null) {
            showError(e)
        } else {
            pageModel = model
            // Assumes a non-null model whenever e is null. A model with a null user leaves the
            // form as it is and builds no salon photo grid.
            if (model!!.user != null) {
                AppUtils.loadImageOrDefault(
                    context,
                    model.user!!.avatar,
                    requireView().findViewById<CircleImageView>(R.id.ivIxtetiaAvatar)
                )
                ixtetia.avatarId = model.user!!.avatarId
                // The name field stays empty when the username equals the user's objectId, so that
                // value is not shown as the user's name.
                if (!TextUtils.equals(model.user!!.username, model.user!!.objectId)) {
                    requireView().findViewById<EditText>(R.id.etName)!!.setText(model.user!!.username)
                }
                requireView().findViewById<EditText>(R.id.etProfile)!!
                    .setText(model.user!!.introduction)
                requireView().findViewById<EditText>(R.id.etFullName)!!
                    .setText(model.user!!.fullName)
                requireView().findViewById<EditText>(R.id.etPhonetic)!!
                    .setText(model.user!!.phonetic)
                requireView().findViewById<TextView>(R.id.tvMailAddress)!!
                    .setText(model.user!!.email)
                requireView().findViewById<AppCompatTextView>(R.id.tvPhone)!!
                    .setText(model.user!!.phone)
                // Gender 2 highlights tvMale and gender 1 highlights tvFemale, with the same
                // styling as the click handlers. Any other value leaves both buttons unstyled, but
                // it is still copied into ixtetia.
                if (model.user!!.gender == 2) {
                    requireView().findViewById<TextView>(R.id.tvMale)!!
                        .setBackgroundResource(R.drawable.shape_button_blue)
                    requireView().findViewById<TextView>(R.id.tvMale)!!
                        .setTextColor(resources.getColor(R.color.white))
                    requireView().findViewById<TextView>(R.id.tvFemale)!!
                        .setBackgroundResource(R.drawable.shape_button_gray)
                    requireView().findViewById<TextView>(R.id.tvFemale)!!
                        .setTextColor(resources.getColor(R.color.pinkish_grey))
                } else if (model.user!!.gender == 1) {
                    requireView().findViewById<TextView>(R.id.tvMale)!!
                        .setBackgroundResource(R.drawable.shape_button_gray)
                    requireView().findViewById<TextView>(R.id.tvFemale)!!
                        .setBackgroundResource(R.drawable.shape_button_blue)
                    requireView().findViewById<TextView>(R.id.tvMale)!!
                        .setTextColor(resources.getColor(R.color.pinkish_grey))
                    requireView().findViewById<TextView>(R.id.tvFemale)!!
                        .setTextColor(resources.getColor(R.color.white))
                }
                ixtetia.gender = model.user!!.gender

                // The server birthday is formatted as a UTC date, while a birthday picked in the
                // dialog goes through DateHelper.formatDate instead.
                requireView().findViewById<TextView>(R.id.tvBirthday)!!.setText(
                    DateHelper.formatUtcDate(
                        model.user!!.birthday,
                        "yyyy/MM/dd"
                    )
                )
                // Passes null for missing image URLs; setupSalonPhotos then fills the list with
                // empty tiles.
                if (model.user!!.salonImages == null) {
                    setupSalonPhotos(
                        ArrayList(model.user!!.salonImageIds),
                        null
                    )
                } else {
                    setupSalonPhotos(
                        ArrayList(model.user!!.salonImageIds),
                        ArrayList(model.user!!.salonImages)
                    )
                }
            }
        }
    }

    /**
     * Builds the 3-column salon photo grid. Items are image URLs, where null means an empty tile
     * that opens the gallery when tapped. This method may run on every successful profile load.
     */
    private fun setupSalonPhotos(ids: ArrayList<String?>, items: ArrayList<String?>?) {
        var mItems = items ?: ArrayList()
        // Pads the items with nulls up to 3, one recursive call per missing slot. For example,
        // ["a"] becomes ["a", null, null]; a list of 3 or more is left unchanged.
        if (mItems.size < 3) {
            mItems.add(null)
            setupSalonPhotos(ids, mItems)
            return
        }
        var i = 0
        // Appends maxSalonImages null entries to ids whatever its current length. For example,
        // ["x"] becomes ["x", null, null, null].
        while (i < maxSalonImages) {
            ids.add(null)
            i++
        }
        val layoutManager = GridLayoutManager(activity, 1)
        layoutManager.spanCount = spanCount
        salonPhotoAdapter = ListSalonPhotoAdapter(
            context,
            ids as ArrayList<String>,
            mItems,
            layoutManager, "1:1"
        )
        salonPhotoAdapter?.let { adapter ->
            adapter.itemClickListener = View.OnClickListener { view -> onSalonPhotoClick(view) }
            adapter.setLoadMoreEnabled(false)
            requireView().findViewById<RecyclerView>(R.id.rvSalonPhoto)!!.setHasFixedSize(true)
            // Adds the spacing decoration only once, so repeated setups do not add spacing again
            // on every load.
            if (requireView().findViewById<RecyclerView>(R.id.rvSalonPhoto)!!.itemDecorationCount == 0) {
                requireView().findViewById<RecyclerView>(R.id.rvSalonPhoto)!!.addItemDecoration(
                    GridSpacingDecoration2(
                        resources.getDimensionPixelOffset(
                            R.dimen.activity_margin_8dp
                        ), false
                    )
                )
            }
            requireView().findViewById<RecyclerView>(R.id.rvSalonPhoto)!!.adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.rvSalonPhoto)!!.layoutManager = layoutManager
            // Detaches any earlier ItemTouchHelper before attaching one bound to the new adapter,
            // so that only one drag callback drives the RecyclerView.
            itemTouchHelper?.attachToRecyclerView(null)
            itemTouchHelper =
                ItemTouchHelper(TouchCallback(adapter)).apply {
                    attachToRecyclerView(
                        requireView().findViewById(R.id.rvSalonPhoto)
                    )
                }
        }
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by identity against a fresh lookup of each registered view.
        // Unregistered views fall through to else.
        when {
            v === requireView().findViewById<LinearLayout>(R.id.llRoot) -> {
                ViewUtils.hideSoftKeyboard(activity)
            }
            v === requireView().findViewById<LinearLayout>(R.id.llUserImage) -> {
                startActivityForResult(
                    Intent(activity, PhotoPickerActivity::class.java).apply {
                        putExtra(
                            "TYPE_SCREEN_PHOTO_PICKER",
                            PhotoPickerActivity.PhotoPickerScreen.USER_IMAGE
                        )
                    },
                    REQUEST_AVATAR
                )
            }
            v === requireView().findViewById<TextView>(R.id.tvMailAddress) -> {
                ChangePhoneEmailActivity.start(
                    this,
                    ChangePhoneEmailActivity.ScreenType.EDIT_EMAIL,
                    0
                )
            }
            v === requireView().findViewById<TextView>(R.id.tvBirthday) -> {
                // The dialog's starting date is the birthday picked this session, else the server
                // birthday, else today minus 16 years. For example, a current date of day D in
                // year Y opens at day D in year Y-16.
                val calendar = Calendar.getInstance()
                if (pageModel?.user?.birthday != null) {
                    if (birthday != null) {
                        calendar.time = birthday
                    } else {
                        calendar.time = pageModel?.user?.birthday
                    }
                } else {
                    calendar.add(Calendar.YEAR, -16)
                }
                BirthdayDialogFragment.newInstance(calendar.time).apply {
                    listener = object : LocationGuideListener {
                        override fun onConfirm(tag: String, isConfirm: Boolean, data: Bundle) {
                            if (isConfirm) {
                                // The confirmed date comes from "key_date", is truncated to the
                                // start of the day and is kept only in birthday until save.
                                // ixtetia is not touched here.
                                this@EditProfileFragment2.birthday = data.get("key_date") as Date
                                this@EditProfileFragment2.birthday =
                                    DateHelper.truncateToDay(this@EditProfileFragment2.birthday)
                                this@EditProfileFragment2.requireView()
                                    .findViewById<TextView>(R.id.tvBirthday)!!.text =
                                    DateHelper.formatDate(
                                        this@EditProfileFragment2.birthday,
                                        "yyyy/MM/dd"
                                    )
                            }
                        }

                        override fun onSkip(tag: String) {
                        }
                    }
                }.show(childFragmentManager, BirthdayDialogFragment::class.java.simpleName)
            }
            v === requireView().findViewById<TextView>(R.id.tvMale) -> {
                // Keeps ixtetia.gender and the button styling in step, using the same 2/1 mapping
                // as onPageLoaded.
                ixtetia.gender = 2
                requireView().findViewById<TextView>(R.id.tvMale)!!
                    .setBackgroundResource(R.drawable.shape_button_blue)
                requireView().findViewById<TextView>(R.id.tvMale)!!
                    .setTextColor(resources.getColor(R.color.white))
                requireView().findViewById<TextView>(R.id.tvFemale)!!
                    .setBackgroundResource(R.drawable.shape_button_gray)
                requireView().findViewById<TextView>(R.id.tvFemale)!!
                    .setTextColor(resources.getColor(R.color.pinkish_grey))
            }
            v === requireView().findViewById<TextView>(R.id.tvFemale) -> {
                ixtetia.gender = 1
                requireView().findViewById<TextView>(R.id.tvMale)!!
                    .setBackgroundResource(R.drawable.shape_button_gray)
                requireView().findViewById<TextView>(R.id.tvMale)!!
                    .setTextColor(resources.getColor(R.color.pinkish_grey))
                requireView().findViewById<TextView>(R.id.tvFemale)!!
                    .setBackgroundResource(R.drawable.shape_button_blue)
                requireView().findViewById<TextView>(R.id.tvFemale)!!
                    .setTextColor(resources.getColor(R.color.white))
            }
            v === requireView().findViewById<LinearLayout>(R.id.llPhone) -> {
                ChangePhoneEmailActivity.start(
                    this,
                    ChangePhoneEmailActivity.ScreenType.EDIT_PHONE,
                    REQUEST_PHONE
                )
            }
            else -> {
                // Do nothing
            }
        }
    }

    private fun onSaveClicked() {
        var result = true
        // Validates every field without stopping at the first failure, so all error states are
        // shown together. result tracks overall success. The avatar and username checks scroll
        // whenever they fail, so a failing username replaces the avatar scroll target. Later
        // fields scroll and take focus only while result is still true.
        if (avatarUpload == null && !AppUtils.hasAvatar(ParseUser.getCurrentUser())) {
            result = false
            val image = requireView().findViewById<CircleImageView>(R.id.ivIxtetiaAvatar)
            scrollToView(image)
        }
        /*
         * Username
         */
        val username =
            requireView().findViewById<EditText>(R.id.etName)!!.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(username)) {
            result = false
            requireView().findViewById<TextView>(R.id.tvErrorUsername)!!.visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llUserName)!!
                .setBackgroundResource(R.drawable.default_red_stroke_shape)
            scrollToView(requireView().findViewById<EditText>(R.id.etName))
            requireView().findViewById<EditText>(R.id.etName)!!.requestFocus()
        } else if (AppUtils.isValidUsername(requireView().findViewById<EditText>(R.id.etName)!!.text.toString())) {
            requireView().findViewById<TextView>(R.id.tvErrorUsername)!!.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llUserName)!!
                .setBackgroundColor(resources.getColor(R.color.transparent))
        } else {
            result = false
            requireView().findViewById<TextView>(R.id.tvErrorUsername)!!.visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llUserName)!!
                .setBackgroundResource(R.drawable.default_red_stroke_shape)
            scrollToView(requireView().findViewById<EditText>(R.id.etName))
            requireView().findViewById<EditText>(R.id.etName)!!.requestFocus()
        }

        val editText = requireView().findViewById<EditText>(R.id.etProfile)
        var s = editText!!.text.toString()
        // Collapses each run of CR and LF into a single newline and writes it back. For example,
        // "a\r\n\r\nb" becomes "a\nb", which is the text trimmed and saved below.
        s = s.replace("[\r\n]+".toRegex(), "\n")
        editText!!.setText(s)
        if (CommonUtils.isTextEmpty(requireView().findViewById<EditText>(R.id.etFullName))) {
            requireView().findViewById<LinearLayout>(
                R.id.llFullName
            )!!.setBackgroundResource(R.drawable.default_red_stroke_shape)
            requireView().findViewById<TextView>(R.id.tvErrorFullName)!!.visibility =
                View.VISIBLE
            if (result) {
                scrollToView(requireView().findViewById<EditText>(R.id.etFullName))
                requireView().findViewById<EditText>(R.id.etFullName)!!.requestFocus()
                result = false
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvErrorFullName)!!.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llFullName)!!
                .setBackgroundColor(resources.getColor(R.color.transparent))
        }
        val phonetic = requireView().findViewById<EditText>(R.id.etPhonetic)!!.text.toString().trim { it <= ' ' }
        // Fails when the trimmed text is empty or when AppUtils.isHiraganaText rejects the
        // untrimmed text.
        if (TextUtils.isEmpty(phonetic) || !AppUtils.isHiraganaText(requireView().findViewById<EditText>(R.id.etPhonetic)!!.text.toString())) {
            requireView().findViewById<LinearLayout>(
                R.id.llPhonetic
            )!!.setBackgroundResource(R.drawable.default_red_stroke_shape)
            requireView().findViewById<TextView>(
                R.id.tvErrorPhonetic
            )!!.visibility = View.VISIBLE
            if (result) {
                scrollToView(requireView().findViewById<EditText>(R.id.etPhonetic))
                requireView().findViewById<EditText>(R.id.etPhonetic)!!.requestFocus()
                result = false
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvErrorPhonetic)!!.visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.llPhonetic)!!
                .setBackgroundColor(resources.getColor(R.color.transparent))
        }
        /*
         * Thumbnails
         */
        if (AppUtils.getUserRole(ParseUser.getCurrentUser()) === AccountType.Ixtetia) {
            val photos = salonPhotoAdapter?.getIds()
            if (photos == null || photos.isEmpty()) {
                requireView().findViewById<TextView>(R.id.tvErrorSalonPhoto)!!.visibility =
                    View.VISIBLE
                if (result) {
                    scrollToView(requireView().findViewById<RecyclerView>(R.id.rvSalonPhoto))
                }
                result = false
            } else {
                requireView().findViewById<TextView>(R.id.tvErrorSalonPhoto)!!.visibility = View.GONE
            }
        }
        if (!result) {
            // Runs after a 100 ms delay, so the keyboard is hidden after the requestFocus calls
            // above.
            Handler().postDelayed({ ViewUtils.hideSoftKeyboard(activity) }, 100)
        }
        if (result) {
            dismissKeyboard()
            ixtetia!!.username =
                requireView().findViewById<EditText>(R.id.etName)!!.text.toString().trim()
            // Without a new avatar from this session, the avatarId from the loaded profile is
            // sent.
            if (TextUtils.isEmpty(ixtetia!!.avatarId)) {
                ixtetia!!.avatarId = pageModel?.user?.avatarId
            }
            // Birthday is set only when one was picked in this session. Otherwise the field keeps
            // TopIxtetia's default.
            if (birthday != null) {
                ixtetia!!.birthday = birthday
            }
            ixtetia!!.introduction =
                requireView().findViewById<EditText>(R.id.etProfile)!!.text.toString().trim()
            ixtetia!!.fullName =
                requireView().findViewById<EditText>(R.id.etFullName)!!.text.toString().trim()
            ixtetia!!.phonetic =
                requireView().findViewById<EditText>(R.id.etPhonetic)!!.text.toString().trim()
            // Sends the adapter's current ids, in its current order after any drag reordering, or
            // null if no grid was built.
            ixtetia!!.salonImageIds = salonPhotoAdapter?.getIds()
            CloudApi.updateIxtetiaInfo(
                ixtetia!!,
                FunctionCallback { newIxtetia: IxtetiaPageModel?, e: ParseException? ->
                    onProfileSaved(
                        newIxtetia,
                        e
                    )
                })

        }
    }

    /**
     * Scrolls the outer NestedScrollView so the top of the view comes to the top of the screen.
     * The view must be inside scrollView; otherwise the ancestor walk reaches a parent that is not
     * a ViewGroup and the cast throws.
     */
    private fun scrollToView(view: View?) {
        val p = Point()
        val targetView = view
        accumulateOffset(
            requireView().findViewById<NestedScrollView>(
                R.id.scrollView
            ), targetView!!.parent, targetView, p
        )
        requireView().findViewById<NestedScrollView>(R.id.scrollView)!!
            .smoothScrollTo(0, p.y)
    }

    /**
     * Adds the left and top of pv and of each ancestor up to the direct child of parentView, which
     * gives pv's position inside the scrolled content. For example, etName with top 40 inside
     * llUserName with top 200 inside the content child with top 0 gives y = 240.
     */
    private fun accumulateOffset(parentView: ViewGroup, pp: ViewParent, pv: View, p: Point) {
        val activityViewTree = parentView
        val parent = pp as ViewGroup
        p.x += pv.left
        p.y += pv.top
        if (parent === activityViewTree) return
        accumulateOffset(activityViewTree, parent.parent, parent, p)
    }

    private fun onProfileSaved(ptcu: IxtetiaPageModel?, e: ParseException?) {
        dismissProgress()
        if (e == null) {
            // On success the host activity finishes with RESULT_OK, so whatever started it can
            // react to the saved profile.
            mainActivity!!.setResult(Activity.RESULT_OK, null)
            mainActivity!!.finish()
        } else {
            showError(e)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible, and registering twice would fail,
        // hence the check. Unregistering happens only in onDestroy, so events are still received
        // while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onEvent(emailSuccessEventBus: DialogEventBus) {
        // Any DialogEventBus event refreshes the email from the current ParseUser. The event's own
        // contents are not read.
        requireView().findViewById<TextView>(R.id.tvMailAddress)!!
            .setText(ParseUser.getCurrentUser().email)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Cho phép cuộn nội dung EditText Profile khi đang được focus
     */
    private class ViewTouchListener constructor(private val fragment: EditProfileFragment2) : View.OnTouchListener {
        /**
         * While etProfile has focus, the touched view's parent is asked not to intercept touches,
         * so the EditText can scroll its text. ACTION_SCROLL lets the parent intercept again.
         * Every path returns false, so the view still handles the event itself.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (fragment.requireView().findViewById<EditText>(R.id.etProfile)!!.hasFocus()) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_SCROLL -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                }
            }
            return false
        }

    }

    /**
     * The view's tag must be the tile's Int position. A null URL at that position means an empty
     * tile and opens the multi-select gallery. Tiles that already hold a photo do nothing here.
     */
    fun onSalonPhotoClick(view: View) {
        selectedPhotoIndex = view.tag as Int
        val url =
            if (salonPhotoAdapter != null && salonPhotoAdapter!!.items != null) salonPhotoAdapter!!.items[selectedPhotoIndex] else null
        if (url == null) {
            startActivityForResult(
                Intent(
                    activity,
                    GalleryMultiSelectActivity::class.java
                ).apply {
                    // Tells the gallery how many photos already exist and the limit of 3. It
                    // forces multi-select only when more than one slot remains: 1 existing photo
                    // gives 3 - 1 = 2 > 1, so true; 2 existing photos give 1, so false.
                    val salonCount = salonPhotoAdapter?.getPhotoCount() ?: 0
                    putExtras(
                        bundleOf(
                            "TYPE_SCREEN_PHOTO_PICKER" to PhotoPickerActivity.PhotoPickerScreen.COVER_PHOTO,
                            "EXTRA_INIT_FILE_NUMBER" to salonCount,
                            "EXTRA_MAX_SELECT_IMAGE_NUMBER" to maxSalonImages,
                            "EXTRA_FORCE_SELECT_MULTIPLE_IMAGES" to (maxSalonImages - salonCount > 1)
                        )
                    )
                },
                REQUEST_SALON_PHOTO
            )
        }
    }
}
