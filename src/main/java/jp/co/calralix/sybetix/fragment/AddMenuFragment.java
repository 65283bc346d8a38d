/*
 * Runs a form screen that creates a menu item, or updates one when isEditMode returns true. It
 * loads Parse "Menu" objects that have a type into a category spinner, offers a fixed list of
 * durations in a second spinner, and can upload a picked photo as an Image object. It validates
 * name, price, category and time, then calls the createMenu or updateMenu cloud function. On
 * success it hands the menu and its id back to the host activity as an OK result. The fields menu,
 * selectedCategory, recurringTime, menuImage and photoCleared carry state between the listeners,
 * the helper callbacks given this fragment, and submitMenu; onViewCreated must build the duration
 * spinner, which creates menu, before any duration pick is handled.
 */
package jp.co.calralix.sybetix.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwnerKt;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.sybetix.app.android.R;

import app.util.CommonUtils;
import com.parse.ParseCloud;

import app.ui.booking.AddMenuCallback;
import app.ui.booking.AddMenuCallback2;
import app.ui.booking.AddMenuSaveCallback;
import app.ui.booking.BaseFragment;
import app.booking.data.AnalyticsEvent;
import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import app.booking.data.MenuEdit;
import app.parse.model.Image;
import app.parse.model.Menu2;
import app.type.CustomerKind;
import app.util2.AnalyticsTracker;
import app.util2.AppUtils;
import app.util2.RangeInputFilter;
import app.util2.RemoteConfigManager;
import app.util2.ViewUtils;

/**
 * The lint suppression covers the switches over R.id values used as case labels in submitMenu and
 * in the radio-group listener in onViewCreated.
 */
@SuppressLint("NonConstantResourceId")
public class AddMenuFragment extends BaseFragment {
    /**
     * Read once from the application resources when the class is initialized. This needs
     * SybetixApplication.instance to be set first, and the labels keep the language that was active
     * at that moment.
     */
    public static final String[] recurringTimeLabels = SybetixApplication.instance.getResources().getStringArray(R.array.menu_recuire_time);

    /**
     * Minutes in the same order as recurringTimeLabels. Both spinners show a blank row at position
     * 0, so spinner position p reads index p - 1. For example, position 1 gives 10, position 10
     * gives 120, and position 14 gives 240.
     */
    public static final int[] recurringTimeMinutes = {
            10,
            20,
            30,
            40,
            50,
            60,
            70,
            80,
            90,
            120,
            150,
            180,
            210,
            240
    };

    /**
     * onActivityResult reacts only to this request code combined with RESULT_OK; any other result
     * leaves the photo state untouched.
     */
    private static final int REQ_CODE_ADD_PHOTO = 1;

    @BindView(R.id.et_menu_name)
    public EditText etMenuName;

    @BindView(R.id.et_menu_description)
    public EditText etMenuDescription;

    @BindView(R.id.et_price)
    public EditText etPrice;

    @BindView(R.id.rgMenuType)
    public RadioGroup rgMenuType;

    @BindView(R.id.bt_save)
    public AppCompatTextView btSave;

    @BindView(R.id.add_photo_btn)
    public ImageButton addPhotoBtn;

    @BindView(R.id.delete_photo_btn)
    public View deletePhotoBtn;

    @BindView(R.id.photo_img)
    public ImageView photoImg;

    @BindView(R.id.sp_category)
    public Spinner spCategory;

    @BindView(R.id.sp_recurie_time)
    public Spinner spRecurieTime;

    /**
     * Each error text is made visible by validateInputs when its field fails, and hidden again
     * once the field passes.
     */
    @BindView(R.id.tv_error_menu_name)
    public TextView tvErrorMenuName;
    @BindView(R.id.tv_error_price)
    public TextView tvErrorPrice;
    @BindView(R.id.tv_error_category)
    public TextView tvErrorCategory;
    @BindView(R.id.tv_error_time)
    public TextView tvErrorTime;

    /**
     * Each label turns red_default together with its error text and back to black when the field
     * passes.
     */
    @BindView(R.id.tv_label_menu_name)
    public TextView tvLabelMenuName;
    @BindView(R.id.tv_label_price)
    public TextView tvLabelPrice;
    @BindView(R.id.tv_label_category)
    public TextView tvLabelCategory;
    @BindView(R.id.tv_label_time)
    public TextView tvLabelTime;

    /**
     * The category that user has selected.
     */
    public Menu2 selectedCategory;

    /**
     * The menu being filled in by the form.
     */
    public Menu2 menu;

    /**
     * Selected menu type.
     */
    public CustomerKind menuType;

    /**
     * Cached after a successful load so that onClickButtonClear can rebuild the category spinner
     * without querying again; null until onCategoriesLoaded succeeds.
     */
    public List<Menu2> categories;

    /**
     * Uploaded image of the menu.
     */
    public Image menuImage;

    /**
     * Inflated in onCreateView; onCategoriesLoaded uses it to hide the loading indicator.
     */
    public View rootView;

    /**
     * Photo file picked for the menu.
     */
    public File photoFile;

    /**
     * Baseline for updateSaveButton, which copies it and compares. The constructor order, read
     * from that copy, is category, type, title, detail, price, time, image. Price and time start
     * at -1. Nothing in this class assigns a new value to it.
     */
    public MenuEdit formState = new MenuEdit(null, "", "", "", -1, -1, null);

    /**
     * If this flag is <code>true</code>, {@link #photoFile} doesn't contain any photo.
     */
    public boolean photoCleared = true;

    /**
     * Read from the arguments in onCreate. When true, a successful save logs a signup analytics
     * event and cancels the app's notifications, and the cloud call sends isTutorialProcess as
     * true.
     */
    public boolean fromTutorial;

    /**
     * Stays -1 until a duration row is picked; updateSaveButton treats anything below 0 as
     * missing.
     */
    public int recurringTime = -1;

    /**
     * Runs on both focus gain and focus loss. With showError false it turns valid fields back to
     * black and leaves missing ones unmarked. The only exception is a NORMAL-category price below
     * 100, which is marked red regardless.
     */
    public View.OnFocusChangeListener focusListener = (v, gainFocus) -> validateInputs(false);

    /**
     * In this class this returns false. It selects updateMenu over createMenu, decides whether
     * validateInputs checks spinner positions or the stored fields, and decides whether Save
     * starts disabled and is driven by updateSaveButton.
     */
    public boolean isEditMode() {
        return false;
    }

    // Closes the host screen; variant "A" also reports a canceled result.
    public static void finishScreen(AddMenuFragment fragment) {
        final Activity activity = fragment.getActivity();
        // A fragment that is no longer attached has no activity to close, so the call does
        // nothing.
        if (activity == null) {
            return;
        }

        if ("A".equals(RemoteConfigManager.getInstance().getIxtetiaInitialSettings())) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
        else {
            activity.finish();
        }
    }

    /**
     * Replaces menu with a fresh Menu2, so any time or image stored earlier is dropped;
     * onClickButtonClear relies on this after setting menu to null. The listener is attached
     * before the adapter, and the initial position-0 selection is ignored by the position > 0
     * check. For example, picking position 3 stores 30 both in recurringTime and in menu's "time".
     */
    public void setupRecurringTimeSpinner() {
        menu = new Menu2();
        RecurringTimeAdapter adapter = new RecurringTimeAdapter(getMainActivity(), recurringTimeLabels);
        spRecurieTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, final View view, final int position, final long id) {
                if (position > 0) {
                    recurringTime = recurringTimeMinutes[position - 1];
                    menu.put("time", recurringTime);
                    validateInputs(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spRecurieTime.setAdapter(adapter);

    }

    /**
     * On success it caches the list and builds the spinner. On failure the error is shown, the
     * spinner keeps its previous adapter, and categories keeps its previous value. The loading
     * indicator is hidden in both cases.
     */
    public void onCategoriesLoaded(List<Menu2> items, ParseException e) {
        ViewUtils.setLoadingVisible(rootView, false);
        if (e == null) {
            items.size();
            categories = items;
            setupCategorySpinner(items);
        } else {
            showError(e);
        }
    }

    /**
     * Stores the uploaded image for the save-button comparison. menu itself is not changed here;
     * submitMenu receives the image as its argument. launchWhenResumed postpones updateSaveButton
     * until the fragment is resumed, because the upload can finish while the fragment is not yet
     * back in the foreground.
     */
    public void onPhotoUploaded(Image image, ParseException e) {
        hideLoading();

        if (e == null) {
            menuImage = image;
            // Change state of Save button.
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed((scope, continuation) -> {
                updateSaveButton();
                return null;
            });
        } else {
            showError(e);
        }
    }

    /**
     * On success the saved menu goes under "extra_menu" and the server's id under
     * "extra_menu_normal_object_id", then the activity finishes with RESULT_OK. On failure only
     * the error is shown and the screen stays open with its input.
     */
    public void onMenuSaved(String menuId, ParseException e) {
        hideLoading();
        if (e == null) {
            if (fromTutorial) {
                AnalyticsTracker.getInstance(getContext()).logEvent(AnalyticsEvent.IxtetiaSignupCreatedFirstMenu);
                ((NotificationManager) requireActivity().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
            }
            Intent data = new Intent();
            data.putExtra("extra_menu", menu);
            data.putExtra("extra_menu_normal_object_id", menuId);
            getMainActivity().setResult(Activity.RESULT_OK, data);
            getMainActivity().finish();
        }
        else {
            showError(e);
        }
    }

    /**
     * Preconditions: menu and selectedCategory are non-null, and the price text parses as a double
     * (for example "1500" becomes 1500.0); empty text throws NumberFormatException. The fields are
     * first written into menu and then read back through its getters into the cloud parameters, so
     * both carry the same values. When photoCleared is false, menu.getImage() is dereferenced, so
     * a caller has to pass the uploaded image in that case.
     */
    public final void submitMenu(Image image) {
        if (image != null) {
            menu.put("image", image);
        }
        menu.put("title", etMenuName.getText().toString().trim());
        menu.put("parentCategory", selectedCategory);
        menu.put("detail", etMenuDescription.getText().toString().trim());
        menu.put("price", Double.parseDouble(etPrice.getText().toString().trim()));
        menu.put("createdBy", ParseUser.getCurrentUser());

        showLoading();
        int checkedTypeSendId = rgMenuType.getCheckedRadioButtonId();
        CustomerKind menuTypeSend = CustomerKind.ALL;

        // With no radio button checked the id is -1 and falls to the default, so the request
        // always carries a type, ALL when nothing is chosen.
        switch (checkedTypeSendId) {
            case R.id.rbTypeNew:
                menuTypeSend = CustomerKind.NEW;
                break;
            case R.id.rbTypeRepeat:
                menuTypeSend = CustomerKind.REPEATER;
                break;
            default:
                menuTypeSend = CustomerKind.ALL;
                break;
        }

        AnalyticsTracker.getInstance(requireContext()).logEvent(AnalyticsEvent.IxtetiaMenuAddDone);

        // This is the same object as menu, not a copy, so the values read below are the ones just
        // put.
        Menu2 menuCopy = menu;

        // These values are read once into locals here; the parameters below use these locals
        // rather than the fields.
        final String categoryId = selectedCategory.getObjectId();
        final boolean photoCleared = this.photoCleared;
        final boolean editMode = isEditMode();
        final boolean fromTutorial = this.fromTutorial;
        final String menuType = menuTypeSend.toString();
        AddMenuCallback callback = new AddMenuCallback(AddMenuFragment.this);

        HashMap<String, Object> params = CloudApi.buildBaseParams();
        params.put("price", menuCopy.getPrice());
        params.put("time", menuCopy.getTime());
        // An empty description is left out of the request rather than sent as an empty string.
        if (!TextUtils.isEmpty(menuCopy.getDetail())) {
            params.put("detail", menuCopy.getDetail());
        }

        if (!photoCleared) {
            params.put("imageId", menuCopy.getImage().getObjectId());
        }

        params.put("title", menuCopy.getTitle());
        params.put("categoryId", categoryId);
        params.put("isTutorialProcess", fromTutorial);
        params.put("repeatType", menuType);
        params.toString();
        // Only an update sends menuId. Both branches use the same callback, which is built with
        // this fragment.
        if (editMode) {
            params.put("menuId", menuCopy.getObjectId());
            ParseCloud.callFunctionInBackground(ApiFunction.updateMenu.toString(), params, callback);
        }
        else {
            ParseCloud.callFunctionInBackground(ApiFunction.createMenu.toString(), params, callback);
        }
    }

    /**
     * The hidden state uses INVISIBLE rather than GONE, so the delete button keeps its layout
     * space. Showing the preview removes the add button's icon.
     */
    public void showPhotoPreview(boolean shown) {
        if (shown) {
            deletePhotoBtn.setVisibility(View.VISIBLE);
            addPhotoBtn.setImageDrawable(null);
        } else {
            deletePhotoBtn.setVisibility(View.INVISIBLE);
            addPhotoBtn.setImageResource(R.drawable.ic_add_photo_menu);
        }
    }

    /**
     * Every field is checked without an early return, so a single pass restyles all of them, and
     * the result is true only if all pass. In edit mode, category and time are judged by the
     * spinner leaving its blank row; otherwise by selectedCategory and menu's stored time.
     */
    public final boolean validateInputs(boolean showError) {
        boolean result = true;
        if (isEditMode()) {
            if (spCategory.getSelectedItemPosition() == 0) {
                if (showError) {
                    tvLabelCategory.setTextColor(getResources().getColor(R.color.red_default));
                    tvErrorCategory.setVisibility(View.VISIBLE);
                    ((View)spCategory.getParent()).setBackgroundResource(R.drawable.default_red_stroke_shape_round_corner);
                }
                result = false;
            } else {
                tvLabelCategory.setTextColor(getResources().getColor(R.color.black));
                tvErrorCategory.setVisibility(View.GONE);
                ((View)spCategory.getParent()).setBackgroundResource(R.drawable.default_black_stroke_round_corner_shape);
            }
        } else {
            if (selectedCategory == null) {
                if (showError) {
                    tvLabelCategory.setTextColor(getResources().getColor(R.color.red_default));
                    tvErrorCategory.setVisibility(View.VISIBLE);
                    ((View)spCategory.getParent()).setBackgroundResource(R.drawable.default_red_stroke_shape_round_corner);
                }
                result = false;
            } else {
                tvLabelCategory.setTextColor(getResources().getColor(R.color.black));
                tvErrorCategory.setVisibility(View.GONE);
                ((View)spCategory.getParent()).setBackgroundResource(R.drawable.default_black_stroke_round_corner_shape);
            }
        }

        //etMenuName
        if (TextUtils.isEmpty(etMenuName.getText().toString().trim())) {
            if (showError) {
                tvLabelMenuName.setTextColor(getResources().getColor(R.color.red_default));
                tvErrorMenuName.setVisibility(View.VISIBLE);
                etMenuName.setBackgroundResource(R.drawable.default_red_stroke_shape_round_corner);
            }
            result = false;
        } else {
            tvLabelMenuName.setTextColor(getResources().getColor(R.color.black));
            tvErrorMenuName.setVisibility(View.GONE);
            etMenuName.setBackgroundResource(R.drawable.default_black_stroke_round_corner_shape);
        }

        //etPrice
        if (TextUtils.isEmpty(etPrice.getText().toString().trim())) {
            if (showError) {
                tvLabelPrice.setTextColor(getResources().getColor(R.color.red_default));
                tvErrorPrice.setVisibility(View.VISIBLE);
                tvErrorPrice.setText(getString(R.string.label_missing_price));
                etPrice.setBackgroundResource(R.drawable.default_red_stroke_shape_round_corner);
            }
            result = false;
        } else if (selectedCategory != null && TextUtils.equals(selectedCategory.getString("type"), "NORMAL")) {
            if (Integer.parseInt(etPrice.getText().toString().trim()) < 100) {
                tvLabelPrice.setTextColor(getResources().getColor(R.color.red_default));
                tvErrorPrice.setVisibility(View.VISIBLE);
                tvErrorPrice.setText(getString(R.string.label_invalid_price));
                etPrice.setBackgroundResource(R.drawable.default_red_stroke_shape_round_corner);
                result = false;
            } else {
                tvLabelPrice.setTextColor(getResources().getColor(R.color.black));
                tvErrorPrice.setVisibility(View.GONE);
                etPrice.setBackgroundResource(R.drawable.default_black_stroke_round_corner_shape);
            }
        } else {
            tvLabelPrice.setTextColor(getResources().getColor(R.color.black));
            tvErrorPrice.setVisibility(View.GONE);
            etPrice.setBackgroundResource(R.drawable.default_black_stroke_round_corner_shape);
        }

        // Edit mode also needs the spinner off position 0, since menu's time alone could come from
        // loaded data.
        if (isEditMode()) {
            if (spRecurieTime.getSelectedItemPosition() == 0 || menu.getTime() <= 0) {
                if (showError) {
                    tvLabelTime.setTextColor(getResources().getColor(R.color.red_default));
                    ((View)spRecurieTime.getParent()).setBackgroundResource(R.drawable.default_red_stroke_shape_round_corner);
                    tvErrorTime.setVisibility(View.VISIBLE);
                }
                result = false;
            } else {
                tvLabelTime.setTextColor(getResources().getColor(R.color.black));
                ((View)spRecurieTime.getParent()).setBackgroundResource(R.drawable.default_black_stroke_round_corner_shape);
                tvErrorTime.setVisibility(View.GONE);
            }
        } else {
            // In create mode the time counts as set only once a duration pick has stored a
            // positive "time" in menu.
            if (menu == null || menu.getTime() <= 0) {
                if (showError) {
                    tvLabelTime.setTextColor(getResources().getColor(R.color.red_default));
                    ((View)spRecurieTime.getParent()).setBackgroundResource(R.drawable.default_red_stroke_shape_round_corner);
                    tvErrorTime.setVisibility(View.VISIBLE);
                }
                result = false;
            } else {
                tvLabelTime.setTextColor(getResources().getColor(R.color.black));
                ((View)spRecurieTime.getParent()).setBackgroundResource(R.drawable.default_black_stroke_round_corner_shape);
                tvErrorTime.setVisibility(View.GONE);
            }
        }
        return result;
    }

    /**
     * Adds a blank row at position 0 so the spinner can start with no duration chosen. Real labels
     * move down by one position.
     */
    public class RecurringTimeAdapter extends ArrayAdapter<String> {

        public RecurringTimeAdapter(Context context, String[] labels) {
            super(context, android.R.layout.simple_spinner_dropdown_item, labels);
        }

        @Override
        public int getCount() {
            // One more than the labels: for example, 14 labels give 15 rows.
            return super.getCount() + 1;
        }

        @Override
        @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            if (position == 0) {
                TextView view = new TextView(getContext());
                view.setText("");
                return view;
            }
            return buildDropDownView(position, convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            if (position == 0) {
                TextView view = new TextView(getContext());
                view.setText("");
                // A zero height keeps the blank row from taking space in the open dropdown.
                view.setHeight(0);
                return view;
            }
            return buildDropDownView(position, convertView, parent);
        }

        /**
         * The platform dropdown layout's root is itself a TextView with id text1. Any convertView
         * that is a TextView, including the blank row, is therefore replaced by a fresh inflation
         * rather than reused. findViewById then returns that root view itself.
         */
        public final View buildDropDownView(int position, View convertView, ViewGroup parent) {
            View itemView = convertView;
            if (itemView == null || itemView instanceof TextView) {
                itemView = LayoutInflater.from(getContext())
                        .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            }

            String item = getItem(position - 1); // Fix empty value position 0
            TextView itemTextView = itemView.findViewById(android.R.id.text1);
            itemTextView.setText(item);
            return itemView;
        }
    }

    /**
     * Shows the loaded categories below a blank first row. The closed spinner shows only the
     * category name in the locale's language, while dropdown rows add the dot_holder format and,
     * for OPTION categories, a red option label.
     */
    public class CategoryAdapter extends ArrayAdapter<Menu2> {

        public CategoryAdapter(Context context, List<Menu2> items) {
            super(context, R.layout.menu_spinner_item, items);
        }

        @Override
        public int getCount() {
            return super.getCount() + 1;
        }

        @Override
        @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            if (position == 0) {
                TextView view = new TextView(getContext());
                view.setText("");
                return view;
            }
            return buildItemView(position, convertView, parent, false);
        }

        @Override
        public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            if (position == 0) {
                TextView view = new TextView(getContext());
                view.setText("");
                view.setHeight(0);
                return view;
            }
            return buildItemView(position, convertView, parent, true);
        }

        public final View buildItemView(int position, View convertView, ViewGroup parent, boolean showOptionTag) {
            View itemView = convertView;
            if (itemView == null || itemView instanceof TextView) {
                itemView = LayoutInflater.from(getContext())
                        .inflate(R.layout.menu_spinner_item, parent, false);
            }

            Menu2 item = getItem(position - 1); // Fix empty value position 0
            TextView itemTextView = itemView.findViewById(android.R.id.text1);
            if (showOptionTag) {
                String text = null;
                if (TextUtils.equals(item.getString("type"), "OPTION")) {
                    text = getString(R.string.option_menu_holder);
                }
                String category = null;
                if (AppUtils.isEnglishLocale()) {
                    category = String.format(getString(R.string.dot_holder), item.getCategory());
                } else {
                    category = String.format(getString(R.string.dot_holder), item.getCategoryJA());
                }
                if (!TextUtils.isEmpty(text)) {
                    // The span starts where the formatted category ends. For example, a
                    // 6-character category followed by a 4-character label colors characters 6 to
                    // 10 red, assuming concatStrings joins the two directly.
                    final int positionText = category.length();
                    SpannableString ss = new SpannableString(CommonUtils.concatStrings(category, text));
                    ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.red));
                    ss.setSpan(fcs, positionText, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    itemTextView.setText(ss);
                } else {
                    itemTextView.setText(category);
                }
            } else {
                if (AppUtils.isEnglishLocale()) {
                    itemTextView.setText(item.getCategory());
                } else {
                    itemTextView.setText(item.getCategoryJA());
                }
            }
            return itemView;
        }
    }

    /**
     * Expects data to carry a File under "extra_file". The preview and photoCleared update at
     * once, while menuImage stays null until onPhotoUploaded receives the saved Image. Until then,
     * photoCleared is false while menuImage is still empty.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQ_CODE_ADD_PHOTO && resultCode == Activity.RESULT_OK) {
            photoFile = (File) data.getSerializableExtra("extra_file");

            AppUtils.loadFileImage(getContext(), photoFile, photoImg);

            showPhotoPreview(true);
            photoCleared = false;

            showLoading();
            Image newMenuImage = new Image();
            newMenuImage.put("type", "MENU");

            // The Image is saved with its file in one background save; the callback is given both
            // this fragment and the new Image.
            final ParseFile parseFile = new ParseFile(photoFile);

            newMenuImage.put("data", parseFile);

            // Save file to cloud.
            AddMenuSaveCallback callback = new AddMenuSaveCallback(AddMenuFragment.this, newMenuImage);
            newMenuImage.saveInBackground(callback);
        }
    }

    /**
     * Resets the whole form. menu is set to null and then recreated by setupRecurringTimeSpinner,
     * and the category spinner is rebuilt from the cached list, so it returns to its blank row.
     * The photo reset goes through onClickButtonDeletePhoto, which also refreshes the Save button.
     */
    @OnClick
    public void onClickButtonClear() {
        selectedCategory = null;
        menu = null;
        tvLabelCategory.setTextColor(getResources().getColor(R.color.black));
        tvErrorCategory.setVisibility(View.GONE);
        ((View)spCategory.getParent()).setBackgroundResource(R.drawable.default_black_stroke_round_corner_shape);

        tvLabelMenuName.setTextColor(getResources().getColor(R.color.black));
        tvErrorMenuName.setVisibility(View.GONE);
        etMenuName.setBackgroundResource(R.drawable.default_black_stroke_round_corner_shape);
        etMenuName.setText("");

        tvLabelPrice.setTextColor(getResources().getColor(R.color.black));
        tvErrorPrice.setVisibility(View.GONE);
        etPrice.setBackgroundResource(R.drawable.default_black_stroke_round_corner_shape);
        etPrice.setText("");
        etMenuDescription.setText("");

        tvLabelTime.setTextColor(getResources().getColor(R.color.black));
        ((View)spRecurieTime.getParent()).setBackgroundResource(R.drawable.default_black_stroke_round_corner_shape);
        tvErrorTime.setVisibility(View.GONE);
        setupRecurringTimeSpinner();
        setupCategorySpinner(categories);

        onClickButtonDeletePhoto();
        photoCleared = true;
    }

    /**
     * Forgets both the local file and the uploaded Image reference, so updateSaveButton compares
     * against a form without an image.
     */
    @OnClick
    public void onClickButtonDeletePhoto() {
        photoFile = null;
        photoImg.setImageDrawable(null);
        showPhotoPreview(false);
        photoCleared = true;

        menuImage = null;
        updateSaveButton();
    }

    /**
     * The arguments Bundle must be set, or getArguments() returns null and this throws. A missing
     * key reads as false.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        fromTutorial = args.getBoolean("extra_from_tutorial_menu");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_add_menu, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getMainActivity().getSupportActionBar().setTitle(R.string.title_add_menu);
        // Price input passes through RangeInputFilter with bounds 0 and 100000.
        etPrice.setFilters(new InputFilter[]{new RangeInputFilter("0", "100000")});
        etMenuName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the name wraps past two lines, the last character of the text is removed,
                // wherever the insertion happened. Editing inside afterTextChanged calls the
                // watcher again, so removal repeats until two lines fit.
                if (etMenuName.getLayout() != null && etMenuName.getLayout().getLineCount() > 2) {
                    etMenuName.getText().delete(etMenuName.getText().length() - 1, etMenuName.length());
                }
                updateSaveButton();
            }
        });

        etMenuDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSaveButton();
            }
        });

        // menuType stays null until the user changes the selection, and updateSaveButton treats
        // null as missing.
        rgMenuType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (rgMenuType.getCheckedRadioButtonId()) {
                case R.id.rbTypeNew:
                    menuType = CustomerKind.NEW;
                    break;
                case R.id.rbTypeRepeat:
                    menuType = CustomerKind.REPEATER;
                    break;
                default:
                    menuType = CustomerKind.ALL;
                    break;
            }
            updateSaveButton();
        });

        spCategory.setOnFocusChangeListener(focusListener);
        etMenuName.setOnFocusChangeListener(focusListener);
        etPrice.setOnFocusChangeListener(focusListener);
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSaveButton();
            }
        });
        spRecurieTime.setOnFocusChangeListener(focusListener);
        // Outside edit mode Save is enabled from the start; updateSaveButton changes it only in
        // edit mode.
        btSave.setEnabled(!isEditMode());

        // The duration spinner, and with it menu, exists before the asynchronous category query
        // returns.
        setupRecurringTimeSpinner();
        loadCategories();
    }

    public void updateSaveButton() {
        // Only an edited menu with all required values compares against the initial form state.
        boolean enableButton = isEditMode()
                && !etMenuName.getText().toString().trim().isEmpty()
                && !etPrice.getText().toString().trim().isEmpty()
                && recurringTime >= 0
                && selectedCategory != null
                && menuType != null;

        if (enableButton) {
            // Building a new MenuEdit from formState's values keeps the baseline itself unchanged
            // while the current values overwrite the copy.
            MenuEdit edited = new MenuEdit(
                    formState.parenCategory,
                    formState.menuType,
                    formState.menuTitle,
                    formState.menuDetail,
                    formState.menuPrice,
                    formState.menuTime,
                    formState.menuImage
            );
            edited.menuTitle = CommonUtils.getTrimmedText(etMenuName);
            if (!etMenuDescription.getText().toString().trim().isEmpty()) {
                edited.menuDetail = CommonUtils.getTrimmedText(etMenuDescription);
            } else {
                edited.menuDetail = null;
            }
            // Price is parsed as an integer here but as a double in submitMenu. Text such as
            // "12.5" would throw here, so this relies on the price filter.
            edited.menuPrice = Integer.parseInt(etPrice.getText().toString().trim());
            edited.menuTime = recurringTime;
            edited.parenCategory = selectedCategory;
            edited.menuType = menuType.toString();
            edited.menuImage = menuImage;
            // Button is disabled if the current data is the same as the first data.
            btSave.setEnabled(!edited.equals(formState));
        }
    }

    /**
     * Clears the selection first, so validation fails on category until a new pick. The query asks
     * for objects of the "Menu" class that have a "type", in ascending "position" order.
     */
    public void loadCategories() {
        selectedCategory = null;

        ParseQuery<Menu2> categoryQuery = new ParseQuery<>("Menu");
        categoryQuery.whereExists("type");
        categoryQuery.addAscendingOrder("position");
        categoryQuery.findInBackground(new AddMenuCallback2(AddMenuFragment.this));
    }

    /**
     * Returns without changes if the fragment is detached. The listener ignores the blank row, and
     * each real pick updates selectedCategory, validation styling and the Save button.
     */
    public void setupCategorySpinner(final List<Menu2> categories) {
        if (getActivity() == null) {
            return;
        }
        CategoryAdapter adapter = new CategoryAdapter(getMainActivity(), categories);
        spCategory.setAdapter(adapter);
        spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, final View view, final int position, final long id) {
                if (position > 0) {
                    selectedCategory = categories.get(position - 1); // Fix empty value position 0
                    validateInputs(false);
                    updateSaveButton();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The match is by category name, ignoring case, and the loop does not stop, so the last
        // match wins. For example, "hair" found at index 2 selects spinner position 3.
        if (selectedCategory != null && isEditMode()) {
            for (int i = 0; i < categories.size(); i++) {
                if (selectedCategory.getCategory().equalsIgnoreCase(categories.get(i).getCategory())) {
                    spCategory.setSelection(i + 1);
                }
            }
        }
    }

}
