/*
 * Binds the edit-profile layout's views into the fragment's fields and attaches its click and
 * text-change listeners, all in one constructor that must run on the UI thread after the layout is
 * inflated. Each required lookup throws if the id is absent or the view has the wrong type, so the
 * layout and the fragment's field types have to stay in step. Any view that gets a listener is
 * also kept in a field here, along with its text watcher if it has one, because unbind() needs
 * those exact objects to detach them. unbind() clears the fragment's view fields, removes every
 * listener and may be called only once.
 */
package jp.co.calralix.sybetix.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import java.util.Calendar;

import jp.co.calralix.sybetix.activity.PhotoPickerActivity;
import jp.co.calralix.sybetix.customview.TintedProgressBar;
import jp.co.calralix.sybetix.view.change_phone_screen.ChangePhoneEmailActivity;
import jp.sybetix.app.android.R;

import app.ui.booking.BirthdayPickerListener;
import app.dialog.BirthdayDialogFragment;
import app.util2.ViewUtils;

public class EditProfileFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the views; set to null by the first unbind(), which is how a
     * second call is detected.
     */
    public EditProfileFragment target;
    /**
     * Views with a click listener, and edit texts paired with the watcher fields next to them, are
     * held here only so that unbind() can detach the same listener objects it attached.
     */
    public View userImageView;
    public TextWatcher nameWatcher;
    public View nameView;
    public View maleView;
    public View femaleView;
    public View birthdayView;
    public TextWatcher fullNameWatcher;
    public View fullNameView;
    public TextWatcher phoneticWatcher;
    public View phoneticView;
    public TextWatcher phoneNumberWatcher;
    public View phoneNumberView;
    public TextWatcher postalCodeCustomerWatcher;
    public View postalCodeCustomerView;
    public View phoneNumberCustomerView;
    public View mailAddressView;
    public View areaView;
    public View salonTownView;
    public View rootView;
    public View salonCityView;

    /**
     * Looks up each view by id, stores it in the fragment and attaches its listener. Handlers may
     * refer to fragment fields bound further down, such as the gender handler that touches
     * tvFeMale, because a click or text change can only arrive after this constructor has
     * returned.
     */
    @UiThread
    public EditProfileFragment_ViewBinding(EditProfileFragment editProfileFragment, View view) {
        this.target = editProfileFragment;
        // The description string is used only in the exception thrown when the id is missing from
        // the layout.
        View userImage = Utils.findRequiredView(view, R.id.iv_user_image, "field 'ivUserImage' and method 'onClickUserImage'");
        // The cast checks that the found view is a CircleImageView before it is stored, so a
        // layout change to another widget type fails here rather than later in the fragment.
        editProfileFragment.ivUserImage = Utils.castView(userImage, R.id.iv_user_image, "field 'ivUserImage'", CircleImageView.class);
        this.userImageView = userImage;
        // A debouncing listener drops a second tap that arrives before the first one has been
        // handled, so a quick double tap opens the picker only once.
        userImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Opens the photo picker in user-image mode. The result comes back to the
                // fragment's activity-result handling under request code 2, and that handler must
                // check for the same number.
                Intent intent = new Intent(editProfileFragment.getActivity(), PhotoPickerActivity.class);
                intent.putExtra("TYPE_SCREEN_PHOTO_PICKER", PhotoPickerActivity.PhotoPickerScreen.USER_IMAGE);
                editProfileFragment.startActivityForResult(intent, 2);
            }
        });
        View nameInput = Utils.findRequiredView(view, R.id.et_name, "field 'etName' and method 'onTextChangeEtName'");
        editProfileFragment.etName = Utils.castView(nameInput, R.id.et_name, "field 'etName'", EditText.class);
        this.nameView = nameInput;
        // Only onTextChanged does anything. It forwards every edit to the fragment, including text
        // the fragment sets itself with setText, since watchers also fire for programmatic
        // changes.
        this.nameWatcher = new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                editProfileFragment.onTextChangeEtName();
            }
        };
        ((TextView) nameInput).addTextChangedListener(this.nameWatcher);
        // The gender views are styled as a pair of toggles and store the choice directly in
        // currentUser rather than calling a fragment method.
        View male = Utils.findRequiredView(view, R.id.tv_male, "field 'tvMale' and method 'onClickSelectMaleGender'");
        editProfileFragment.tvMale = Utils.castView(male, R.id.tv_male, "field 'tvMale'", TextView.class);
        this.maleView = male;
        male.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Stores 2 under "gender". The tapped view then gets the black drawable and black
                // text, and the other view gets gray, so exactly one looks selected.
                editProfileFragment.currentUser.put("gender", 2);
                editProfileFragment.tvMale.setBackgroundResource(R.drawable.shape_button_black);
                editProfileFragment.tvMale.setTextColor(editProfileFragment.getResources().getColor(R.color.black));
                editProfileFragment.tvFeMale.setBackgroundResource(R.drawable.shape_button_gray);
                editProfileFragment.tvFeMale.setTextColor(editProfileFragment.getResources().getColor(R.color.gray));
            }
        });
        View female = Utils.findRequiredView(view, R.id.tv_female, "field 'tvFeMale' and method 'onClickSelectFeMaleGender'");
        editProfileFragment.tvFeMale = Utils.castView(female, R.id.tv_female, "field 'tvFeMale'", TextView.class);
        this.femaleView = female;
        female.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Mirror of the male handler: it stores 1 under "gender" and swaps which view is
                // drawn black and which gray.
                editProfileFragment.currentUser.put("gender", 1);
                editProfileFragment.tvMale.setBackgroundResource(R.drawable.shape_button_gray);
                editProfileFragment.tvMale.setTextColor(editProfileFragment.getResources().getColor(R.color.gray));
                editProfileFragment.tvFeMale.setBackgroundResource(R.drawable.shape_button_black);
                editProfileFragment.tvFeMale.setTextColor(editProfileFragment.getResources().getColor(R.color.black));
            }
        });
        View birthday = Utils.findRequiredView(view, R.id.tv_birthday, "field 'tvBirthday' and method 'onClickBirthdayView'");
        editProfileFragment.tvBirthday = Utils.castView(birthday, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        this.birthdayView = birthday;
        birthday.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // A stored birthday makes the picker start on that date.
                if (editProfileFragment.currentUser.getDate("birthday") != null) {
                    calendar.setTime(editProfileFragment.currentUser.getDate("birthday"));
                } else {
                    // Without a stored birthday the picker opens 16 years back
                    calendar.add(Calendar.YEAR, -16);
                }
                BirthdayDialogFragment dialog = BirthdayDialogFragment.newInstance(calendar.getTime());
                // The listener is given the fragment, so the date the user picks is passed back to
                // the fragment rather than to this binding.
                dialog.listener = new BirthdayPickerListener(editProfileFragment);
                // Showing the dialog through the child fragment manager ties it to this fragment's
                // lifecycle. The class's simple name serves as the tag.
                dialog.show(editProfileFragment.getChildFragmentManager(), BirthdayDialogFragment.class.getSimpleName());
            }
        });
        View fullNameInput = Utils.findRequiredView(view, R.id.et_full_name, "field 'etFullName' and method 'onTextChangeEtFullName'");
        editProfileFragment.etFullName = Utils.castView(fullNameInput, R.id.et_full_name, "field 'etFullName'", EditText.class);
        this.fullNameView = fullNameInput;
        // Same pattern as the name watcher: each keystroke in the full-name field calls the
        // fragment's full-name handler.
        this.fullNameWatcher = new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                editProfileFragment.onTextChangeEtFullName();
            }
        };
        ((TextView) fullNameInput).addTextChangedListener(this.fullNameWatcher);
        // The mail address text is display-only; taps are handled by the enclosing ll_mail_address
        // row further down.
        editProfileFragment.tvMailAddress = Utils.findRequiredViewAsType(view, R.id.tv_mail_address, "field 'tvMailAddress'", TextView.class);
        View phoneticInput = Utils.findRequiredView(view, R.id.et_phonetic, "field 'etPhonetic' and method 'onTextChangeEtPhonetic'");
        editProfileFragment.etPhonetic = Utils.castView(phoneticInput, R.id.et_phonetic, "field 'etPhonetic'", EditText.class);
        this.phoneticView = phoneticInput;
        // Forwards each change in the phonetic field to the fragment.
        this.phoneticWatcher = new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                editProfileFragment.onTextChangeEtPhonetic();
            }
        };
        ((TextView) phoneticInput).addTextChangedListener(this.phoneticWatcher);
        View phoneNumberInput = Utils.findRequiredView(view, R.id.et_phone_number, "field 'etPhoneNumber' and method 'onTextChangeEtPhoneNumber'");
        editProfileFragment.etPhoneNumber = Utils.castView(phoneNumberInput, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        this.phoneNumberView = phoneNumberInput;
        // Forwards each change in the phone number edit text to the fragment.
        this.phoneNumberWatcher = new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                editProfileFragment.onTextChangeEtPhoneNumber();
            }
        };
        ((TextView) phoneNumberInput).addTextChangedListener(this.phoneNumberWatcher);
        // The views from here to llPostalCodeCustomer are lookups only, with no listener, so
        // unbind() just nulls their fragment fields.
        editProfileFragment.etProfile = Utils.findRequiredViewAsType(view, R.id.et_profile, "field 'etProfile'", EditText.class);
        editProfileFragment.tvProfileCount = Utils.findRequiredViewAsType(view, R.id.tv_profile_count, "field 'tvProfileCount'", TextView.class);
        editProfileFragment.tvProfile = Utils.findRequiredViewAsType(view, R.id.tv_profile, "field 'tvProfile'", TextView.class);
        editProfileFragment.etSalonName = Utils.findRequiredViewAsType(view, R.id.et_salon_name, "field 'etSalonName'", EditText.class);
        editProfileFragment.etPostalCode = Utils.findRequiredViewAsType(view, R.id.et_postal_code, "field 'etPostalCode'", EditText.class);
        editProfileFragment.tvSalonCity = Utils.findRequiredViewAsType(view, R.id.tv_salon_city, "field 'tvSalonCity'", TextView.class);
        editProfileFragment.tvSalonTown = Utils.findRequiredViewAsType(view, R.id.tv_salon_town, "field 'tvSalonTown'", TextView.class);
        editProfileFragment.etSalonAddressNumber = Utils.findRequiredViewAsType(view, R.id.et_salon_address_number, "field 'etSalonAddressNumber'", EditText.class);
        editProfileFragment.etSalonBuilding = Utils.findRequiredViewAsType(view, R.id.et_salon_building, "field 'etSalonBuilding'", EditText.class);
        editProfileFragment.rvSalonPhoto = Utils.findRequiredViewAsType(view, R.id.rv_salon_photo, "field 'rvSalonPhoto'", RecyclerView.class);
        editProfileFragment.llSalonInfo = Utils.findRequiredViewAsType(view, R.id.ll_salon, "field 'llSalonInfo'", LinearLayout.class);
        editProfileFragment.llPostalCodeCustomer = Utils.findRequiredViewAsType(view, R.id.ll_postal_code_customer, "field 'llPostalCodeCustomer'", LinearLayout.class);
        View postalCodeCustomerInput = Utils.findRequiredView(view, R.id.et_postal_code_customer, "field 'etPostalCodeCustomer' and method 'onTextChangeEtPostalCodeCustomer'");
        editProfileFragment.etPostalCodeCustomer = Utils.castView(postalCodeCustomerInput, R.id.et_postal_code_customer, "field 'etPostalCodeCustomer'", EditText.class);
        this.postalCodeCustomerView = postalCodeCustomerInput;
        // Forwards each change in the customer postal code field to the fragment.
        this.postalCodeCustomerWatcher = new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                editProfileFragment.onTextChangeEtPostalCodeCustomer();
            }
        };
        ((TextView) postalCodeCustomerInput).addTextChangedListener(this.postalCodeCustomerWatcher);
        // The whole customer phone row is clickable, not just its text, so a tap anywhere on the
        // row opens the phone editor.
        View phoneNumberCustomerRow = Utils.findRequiredView(view, R.id.ll_phone_number_customer, "field 'llPhoneNumberCustomer' and method 'onClickPhone'");
        editProfileFragment.llPhoneNumberCustomer = Utils.castView(phoneNumberCustomerRow, R.id.ll_phone_number_customer, "field 'llPhoneNumberCustomer'", LinearLayout.class);
        this.phoneNumberCustomerView = phoneNumberCustomerRow;
        phoneNumberCustomerRow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Starts the phone/email change screen in phone mode with 500 as its third
                // argument. The email row below uses the same call with EDIT_EMAIL and 0.
                ChangePhoneEmailActivity.Companion.start(editProfileFragment, ChangePhoneEmailActivity.ScreenType.EDIT_PHONE, 500);
            }
        });
        editProfileFragment.tvPhoneNumberCustomer = Utils.findRequiredViewAsType(view, R.id.tv_phone_number_customer, "field 'tvPhoneNumberCustomer'", TextView.class);
        // Looked up only to check that the view exists
        Utils.findRequiredViewAsType(view, R.id.tv_error_phone_number_customer, "field 'tvErrorPhoneNumberCustomer'", TextView.class);
        // Like the line above, this lookup is only a presence and type check; its result is not
        // stored.
        Utils.findRequiredViewAsType(view, R.id.tv_check_info_input, "field 'tvCheckInfoInput'", TextView.class);
        editProfileFragment.llUserName = Utils.findRequiredViewAsType(view, R.id.ll_user_name, "field 'llUserName'", LinearLayout.class);
        editProfileFragment.tvErrorUsername = Utils.findRequiredViewAsType(view, R.id.tv_error_username, "field 'tvErrorUsername'", TextView.class);
        editProfileFragment.tvErrorIntroduction = Utils.findRequiredViewAsType(view, R.id.tv_error_introduction, "field 'tvErrorIntroduction'", TextView.class);
        editProfileFragment.llFullName = Utils.findRequiredViewAsType(view, R.id.ll_full_name, "field 'llFullName'", LinearLayout.class);
        editProfileFragment.tvErrorFullName = Utils.findRequiredViewAsType(view, R.id.tv_error_full_name, "field 'tvErrorFullName'", TextView.class);
        editProfileFragment.llPhonetic = Utils.findRequiredViewAsType(view, R.id.ll_phonetic, "field 'llPhonetic'", LinearLayout.class);
        editProfileFragment.tvErrorPhonetic = Utils.findRequiredViewAsType(view, R.id.tv_error_phonetic, "field 'tvErrorPhonetic'", TextView.class);
        View mailAddressRow = Utils.findRequiredView(view, R.id.ll_mail_address, "field 'llMailAddress' and method 'onClickMailAddress'");
        // The cast result is thrown away, so the fragment gets no field for this row; the call
        // only checks the type, and the row is kept here for its listener.
        Utils.castView(mailAddressRow, R.id.ll_mail_address, "field 'llMailAddress'", LinearLayout.class);
        this.mailAddressView = mailAddressRow;
        mailAddressRow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ChangePhoneEmailActivity.Companion.start(editProfileFragment, ChangePhoneEmailActivity.ScreenType.EDIT_EMAIL, 0);
            }
        });
        editProfileFragment.llPhoneNumber = Utils.findRequiredViewAsType(view, R.id.ll_phone_number, "field 'llPhoneNumber'", LinearLayout.class);
        editProfileFragment.tvErrorPhoneNumber = Utils.findRequiredViewAsType(view, R.id.tv_error_phone_number, "field 'tvErrorPhoneNumber'", TextView.class);
        // Like tvErrorSalonName below, the salon name row is checked for presence and type but not
        // stored.
        Utils.findRequiredViewAsType(view, R.id.ll_salon_name, "field 'llSalonName'", LinearLayout.class);
        Utils.findRequiredViewAsType(view, R.id.tv_error_salon_name, "field 'tvErrorSalonName'", TextView.class);
        editProfileFragment.llPostalCode = Utils.findRequiredViewAsType(view, R.id.ll_postal_code, "field 'llPostalCode'", LinearLayout.class);
        editProfileFragment.tvErrorPostalCode = Utils.findRequiredViewAsType(view, R.id.tv_error_postal_code, "field 'tvErrorPostalCode'", TextView.class);
        editProfileFragment.tvErrorPostalCodeCustomer = Utils.findRequiredViewAsType(view, R.id.tv_customer_error_postal_code, "field 'tvErrorPostalCodeCustomer'", TextView.class);
        editProfileFragment.rgIsPublic = Utils.findRequiredViewAsType(view, R.id.rg_is_public, "field 'rgIsPublic'", RadioGroup.class);
        editProfileFragment.scrollView = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        editProfileFragment.mProgressBarMap = Utils.findRequiredViewAsType(view, R.id.progress_bar_map, "field 'mProgressBarMap'", ProgressBar.class);
        View areaRow = Utils.findRequiredView(view, R.id.ll_salon_area, "field 'llArea' and method 'onClickArea'");
        editProfileFragment.llArea = Utils.castView(areaRow, R.id.ll_salon_area, "field 'llArea'", LinearLayout.class);
        this.areaView = areaRow;
        // The only row handler that passes straight to a fragment method; its behavior is defined
        // in the fragment.
        areaRow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                editProfileFragment.onClickArea();
            }
        });
        editProfileFragment.tvArea = Utils.findRequiredViewAsType(view, R.id.tv_area, "field 'tvArea'", TextView.class);
        editProfileFragment.tvErrorArea = Utils.findRequiredViewAsType(view, R.id.tv_error_area, "field 'tvErrorArea'", TextView.class);
        editProfileFragment.tvErrorSalonPhoto = Utils.findRequiredViewAsType(view, R.id.tv_error_salon_photo, "field 'tvErrorSalonPhoto'", TextView.class);
        editProfileFragment.tvErrorSalonAddressNumber = Utils.findRequiredViewAsType(view, R.id.tv_error_salon_address_number, "field 'tvErrorSalonAddressNumber'", TextView.class);
        View salonTownRow = Utils.findRequiredView(view, R.id.ll_salon_town, "field 'llSalonTown' and method 'onClickSalonTown'");
        // Only type-checked, with no fragment field; the row is kept here for its click listener.
        Utils.castView(salonTownRow, R.id.ll_salon_town, "field 'llSalonTown'", LinearLayout.class);
        this.salonTownView = salonTownRow;
        salonTownRow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The salon town cannot be edited directly: a tap only shows a fixed message, the
                // same one the salon city row shows.
                editProfileFragment.showMessageRes(R.string.you_can_change_it_by_change_postal_code);
            }
        });
        editProfileFragment.llSalonAddressNumber = Utils.findRequiredViewAsType(view, R.id.ll_salon_address_number, "field 'llSalonAddressNumber'", LinearLayout.class);
        editProfileFragment.mProgressBarAvatar = Utils.findRequiredViewAsType(view, R.id.progress_bar_avatar, "field 'mProgressBarAvatar'", TintedProgressBar.class);
        editProfileFragment.mRecyclerViewSalonType = Utils.findRequiredViewAsType(view, R.id.recycler_view_salon_type, "field 'mRecyclerViewSalonType'", RecyclerView.class);
        // Bound as a plain View with no cast, so the fragment field may be any View type.
        editProfileFragment.mProgressBarSalonType = Utils.findRequiredView(view, R.id.pb_salon_type, "field 'mProgressBarSalonType'");
        editProfileFragment.mTvSalonCharacteristics = Utils.findRequiredViewAsType(view, R.id.tv_salon_characteristics, "field 'mTvSalonCharacteristics'", TextView.class);
        editProfileFragment.mFlSalonType = Utils.findRequiredViewAsType(view, R.id.fl_salon_type, "field 'mFlSalonType'", FrameLayout.class);
        editProfileFragment.mProgressBarPostalCode = Utils.findRequiredViewAsType(view, R.id.progress_bar_postal_code, "field 'mProgressBarPostalCode'", TintedProgressBar.class);
        editProfileFragment.mTvAboutMeWarning = Utils.findRequiredViewAsType(view, R.id.tv_about_me_warning, "field 'mTvAboutMeWarning'", TextView.class);
        // The root layout gets no fragment field, only a click listener. Taps that a child view
        // handles itself never reach it, so in practice it fires on taps over empty space.
        View rootLayout = Utils.findRequiredView(view, R.id.ll_root, "method 'onClickRootView'");
        this.rootView = rootLayout;
        rootLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Hiding the soft keyboard on such taps lets the user dismiss it by tapping
                // outside an input.
                ViewUtils.hideSoftKeyboard(editProfileFragment.getActivity());
            }
        });
        // Note the id prefix ln_ here, unlike the ll_ prefix of the other rows. The row is bound
        // only for its listener, which shows the same fixed message as the salon town row.
        View salonCityRow = Utils.findRequiredView(view, R.id.ln_salon_city, "method 'onClickSalonCity'");
        this.salonCityView = salonCityRow;
        salonCityRow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                editProfileFragment.showMessageRes(R.string.you_can_change_it_by_change_postal_code);
            }
        });
    }

    /**
     * Nulls every fragment field this constructor set, then detaches each stored listener and
     * watcher. Everything runs synchronously on the UI thread, so no callback can reach the
     * fragment in between. A second call finds target null and throws.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        EditProfileFragment editProfileFragment = this.target;
        if (editProfileFragment != null) {
            // Clearing target first is what makes any later call take the exception path below.
            this.target = null;
            editProfileFragment.ivUserImage = null;
            editProfileFragment.etName = null;
            editProfileFragment.tvMale = null;
            editProfileFragment.tvFeMale = null;
            editProfileFragment.tvBirthday = null;
            editProfileFragment.etFullName = null;
            editProfileFragment.tvMailAddress = null;
            editProfileFragment.etPhonetic = null;
            editProfileFragment.etPhoneNumber = null;
            editProfileFragment.etProfile = null;
            editProfileFragment.tvProfileCount = null;
            editProfileFragment.tvProfile = null;
            editProfileFragment.etSalonName = null;
            editProfileFragment.etPostalCode = null;
            editProfileFragment.tvSalonCity = null;
            editProfileFragment.tvSalonTown = null;
            editProfileFragment.etSalonAddressNumber = null;
            editProfileFragment.etSalonBuilding = null;
            editProfileFragment.rvSalonPhoto = null;
            editProfileFragment.llSalonInfo = null;
            editProfileFragment.llPostalCodeCustomer = null;
            editProfileFragment.etPostalCodeCustomer = null;
            editProfileFragment.llPhoneNumberCustomer = null;
            editProfileFragment.tvPhoneNumberCustomer = null;
            editProfileFragment.llUserName = null;
            editProfileFragment.tvErrorUsername = null;
            editProfileFragment.tvErrorIntroduction = null;
            editProfileFragment.llFullName = null;
            editProfileFragment.tvErrorFullName = null;
            editProfileFragment.llPhonetic = null;
            editProfileFragment.tvErrorPhonetic = null;
            editProfileFragment.llPhoneNumber = null;
            editProfileFragment.tvErrorPhoneNumber = null;
            editProfileFragment.llPostalCode = null;
            editProfileFragment.tvErrorPostalCode = null;
            editProfileFragment.tvErrorPostalCodeCustomer = null;
            editProfileFragment.rgIsPublic = null;
            editProfileFragment.scrollView = null;
            editProfileFragment.mProgressBarMap = null;
            editProfileFragment.llArea = null;
            editProfileFragment.tvArea = null;
            editProfileFragment.tvErrorArea = null;
            editProfileFragment.tvErrorSalonPhoto = null;
            editProfileFragment.tvErrorSalonAddressNumber = null;
            editProfileFragment.llSalonAddressNumber = null;
            editProfileFragment.mProgressBarAvatar = null;
            editProfileFragment.mRecyclerViewSalonType = null;
            editProfileFragment.mProgressBarSalonType = null;
            editProfileFragment.mTvSalonCharacteristics = null;
            editProfileFragment.mFlSalonType = null;
            editProfileFragment.mProgressBarPostalCode = null;
            editProfileFragment.mTvAboutMeWarning = null;
            // The anonymous listeners capture the fragment, so clearing them means these views no
            // longer reference it.
            this.userImageView.setOnClickListener(null);
            this.userImageView = null;
            ((TextView) this.nameView).removeTextChangedListener(this.nameWatcher);
            // The watcher is nulled only after the line above removed it, because
            // removeTextChangedListener matches the exact instance that was added.
            this.nameWatcher = null;
            this.nameView = null;
            this.maleView.setOnClickListener(null);
            this.maleView = null;
            this.femaleView.setOnClickListener(null);
            this.femaleView = null;
            this.birthdayView.setOnClickListener(null);
            this.birthdayView = null;
            ((TextView) this.fullNameView).removeTextChangedListener(this.fullNameWatcher);
            this.fullNameWatcher = null;
            this.fullNameView = null;
            ((TextView) this.phoneticView).removeTextChangedListener(this.phoneticWatcher);
            this.phoneticWatcher = null;
            this.phoneticView = null;
            ((TextView) this.phoneNumberView).removeTextChangedListener(this.phoneNumberWatcher);
            this.phoneNumberWatcher = null;
            this.phoneNumberView = null;
            ((TextView) this.postalCodeCustomerView).removeTextChangedListener(this.postalCodeCustomerWatcher);
            this.postalCodeCustomerWatcher = null;
            this.postalCodeCustomerView = null;
            this.phoneNumberCustomerView.setOnClickListener(null);
            this.phoneNumberCustomerView = null;
            this.mailAddressView.setOnClickListener(null);
            this.mailAddressView = null;
            this.areaView.setOnClickListener(null);
            this.areaView = null;
            this.salonTownView.setOnClickListener(null);
            this.salonTownView = null;
            this.rootView.setOnClickListener(null);
            this.rootView = null;
            this.salonCityView.setOnClickListener(null);
            this.salonCityView = null;
            return;
        }
        // Reached only when target is already null, that is, when unbind() has run before.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
