/*
 * Drives a screen for entering or viewing bank account details: bank, account type, branch,
 * account number, holder name and a bank photo. onCreate reads an existing record and an edit flag
 * from the arguments, and onBindingCreated prefills the views from that record and, when editing
 * is allowed, wires the pickers, live validation and the save button; otherwise it locks the
 * inputs. Saving checks every field, uploads a freshly picked photo first when there is no stored
 * one, then calls a cloud function whose callback posts a flag event and finishes the activity.
 * photoObject and photoFile together carry the photo state, and the save path uses photoObject
 * whenever it is set.
 */
package app.bank.info;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.parse.ParseConfig;
import com.parse.ParseException;
import com.parse.ParseFile;

import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.PhotoPickerActivity;
import jp.co.calralix.sybetix.activity.SearchBranchActivity;
import jp.co.calralix.sybetix.fragment.dialog.BankPhotoTutorialDialogFragment;
import jp.sybetix.app.android.R;

import app.util.CommonUtils;
import com.parse.ParseCloud;

import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import app.booking.data.ResourceLists;
import app.booking.data.SerializableTwoStringsB;
import app.booking.data.StringPair;
import app.data.model.BindingFragment;
import app.dialog.ConfirmDeleteImageDialog;
import app.dialog.LocationGuideListener;
import app.event.FlagEventBus;
import app.parse.model.Bank;
import app.parse.model.BankAccountType;
import app.parse.model.BankBranch;
import app.parse.model.Image;
import app.parse.model.UserBankInfo;
import app.ui.binding2.FragmentCompanyBankInfoBinding;
import app.util2.AppUtils;
import app.util2.ViewUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * RESPONSIBILITY: Manage Company Bank Info Screen input
 */

public final class CompanyBankInfoFragment extends BindingFragment<FragmentCompanyBankInfoBinding> {

    public static final String TAG = CompanyBankInfoFragment.class.getSimpleName();
    /**
     * Returned by getBindingInflater so the base class can inflate the view binding.
     */
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentCompanyBankInfoBinding> inflater = BindingInflater.INSTANCE;
    /**
     * Photo already stored on the server, either from the loaded record or after a successful
     * upload; saving sends its object id, and clearing it returns the form to the empty-photo
     * state.
     */
    public Image photoObject;
    /**
     * Local file chosen through the photo picker; it is only uploaded when photoObject is null at
     * save time.
     */
    public File photoFile;
    /**
     * Selected branch, with its code in first and its name in second; it is cleared whenever the
     * bank picker is opened.
     */
    public StringPair branch;
    /**
     * Selected bank, with value1 holding the bank name and value2 its object id, which is sent as
     * bankId and passed to branch search.
     */
    public SerializableTwoStringsB bankInfo;
    /**
     * Chosen account type; its object id is sent as accountType, and a null value blocks saving.
     */
    public BankAccountType accountType;
    /**
     * Existing record taken from the arguments; when it is null nothing is prefilled.
     */
    public UserBankInfo bankUserInfo;
    /**
     * Read from the arguments with a default of false; it decides whether listeners are wired or
     * every input is locked.
     */
    public boolean allowEdit;
    /**
     * Set in onBindingCreated; every listener reads views through it, so none of them may run
     * before binding.
     */
    public FragmentCompanyBankInfoBinding viewBinding;
    /**
     * Handles the delete icon: it asks for confirmation in a child dialog, passing either the
     * stored photo's URL or the local file, and on confirm drops both photo references and shows
     * the empty photo frame.
     */
    public final View.OnClickListener photoClickListener = v -> {
        if (photoObject != null) {
            final String imageUrl = photoObject.getData().getUrl();
            ConfirmDeleteImageDialog confirm = new ConfirmDeleteImageDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_url", imageUrl);
            confirm.setArguments(bundle);
            confirm.listener = new LocationGuideListener() {

                @Override
                public void onSkip(String tag) {

                }

                @Override
                public void onConfirm(String tag, boolean confirm, Bundle setting) {
                    if (confirm) {
                        photoFile = null;
                        photoObject = null;
                        // frame4 is the frame shown for a stored photo, so this branch hides it
                        // along with frame1.
                        viewBinding.frame1.setVisibility(View.GONE);
                        viewBinding.frame4.setVisibility(View.GONE);
                        viewBinding.frame2.setVisibility(View.VISIBLE);
                    }
                }
            };
            FragmentManager fragmentManager = getChildFragmentManager();
            String fragmentTag = ConfirmDeleteImageDialog.class.getSimpleName();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(confirm, fragmentTag);
            // commitAllowingStateLoss lets the dialog be added even after the fragment's state has
            // been saved.
            fragmentTransaction.commitAllowingStateLoss();
        } else if (photoFile != null) {
            final File imgFile = photoFile;

            ConfirmDeleteImageDialog confirm = new ConfirmDeleteImageDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_file", imgFile);
            confirm.setArguments(bundle);
            confirm.listener = new LocationGuideListener() {

                @Override
                public void onSkip(String tag) {

                }

                @Override
                public void onConfirm(String tag, boolean confirm, Bundle setting) {
                    if (confirm) {
                        photoFile = null;
                        photoObject = null;
                        viewBinding.frame1.setVisibility(View.GONE);
                        // Only frame1, the frame made visible for a freshly picked file, needs
                        // hiding in this branch.
                        viewBinding.frame2.setVisibility(View.VISIBLE);
                    }
                }
            };
            FragmentManager fragmentManager = getChildFragmentManager();
            String fragmentTag = ConfirmDeleteImageDialog.class.getSimpleName();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(confirm, fragmentTag);
            fragmentTransaction.commitAllowingStateLoss();
        }
    };
    /**
     * On the first tap it fetches the remote config and opens the FAQ page from onConfigLoaded;
     * later taps reuse the cached config and open the page directly.
     */
    public final View.OnClickListener faqClickListener = v -> {
        if (this.parseConfig == null) {
            showLoading();
            ParseConfig.getInBackground((config, e) -> onConfigLoaded(config, e));
        } else {
            Bundle bundle = CommonUtils.createStringBundle("extra_title", "");
            // The page URL comes from the faqBankInfoUrl config key, and the title is empty.
            bundle.putString("extra_url", this.parseConfig.getString("faqBankInfoUrl"));
            CustomActivity.startScreen(getBaseActivity(), CustomActivity.ScreenType.WEBVIEW, bundle);
        }
    };
    public ParseConfig parseConfig;
    /**
     * Shows the photo tutorial dialog first; only a confirm launches the picker, whose result
     * comes back to onActivityResult.
     */
    public final View.OnClickListener tutorialClickListener = v -> {
        BankPhotoTutorialDialogFragment dialogFragment = new BankPhotoTutorialDialogFragment();
        dialogFragment.listener = new LocationGuideListener() {

            @Override
            public void onSkip(String tag) {

            }

            @Override
            public void onConfirm(String tag, boolean confirm, Bundle setting) {
                if (confirm) {
                    Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
                    intent.putExtra("TYPE_SCREEN_PHOTO_PICKER", PhotoPickerActivity.PhotoPickerScreen.BANK_PHOTO);
                    // Request code 100 must match the check in onActivityResult, or the picked
                    // file is ignored.
                    startActivityForResult(intent, 100);
                }
            }
        };
        dialogFragment.show(getChildFragmentManager(), BankPhotoTutorialDialogFragment.class.getSimpleName());
    };

    /**
     * Resolves a color resource into a color int
     */
    @ColorInt
    private int resolveColor(@ColorRes int color) {
        return ContextCompat.getColor(requireContext(), color);
    }

    /**
     * Attaches live validation to the account number and holder fields. The number watcher only
     * clears its error once the text is exactly 7 characters long, and marking it red waits until
     * focus leaves the field, so a user is not flagged while still typing. The holder field is
     * checked again on every edit.
     */
    public final void addTextWatchers() {
        viewBinding.editText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, "123456" changes nothing here; typing a seventh digit turns the
                // label black and hides the error text.
                if (!TextUtils.isEmpty(String.valueOf(viewBinding.editText2.getText())) && String.valueOf(viewBinding.editText2.getText()).length() == 7) {
                    viewBinding.text10.setTextColor(resolveColor(R.color.black));
                    viewBinding.text11.setVisibility(View.GONE);
                }
            }
        });

        viewBinding.editText2.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // An empty field on blur clears the error instead of flagging it; the save button
                // catches empty input.
                if (!TextUtils.isEmpty(String.valueOf(viewBinding.editText2.getText())) && String.valueOf(viewBinding.editText2.getText()).length() < 7) {
                    viewBinding.text10.setTextColor(getColorCompat(R.color.red));
                    viewBinding.text11.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.text10.setTextColor(getColorCompat(R.color.black));
                    viewBinding.text11.setVisibility(View.GONE);
                }
            }
        });

        viewBinding.editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Validity rests on AppUtils.isValidAccountHolder, and an empty field counts as
                // invalid, so erasing the name shows the error at once.
                if (!TextUtils.isEmpty(String.valueOf(viewBinding.editText1.getText())) && AppUtils.isValidAccountHolder(String.valueOf(viewBinding.editText1.getText()))) {
                    viewBinding.text1.setTextColor(resolveColor(R.color.black));
                    viewBinding.text9.setVisibility(View.GONE);
                } else {
                    viewBinding.text1.setTextColor(resolveColor(R.color.red));
                    viewBinding.text9.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Resolve drawable from integer res
     */
    public final Drawable resolveDrawable(@DrawableRes int res) {
        return ContextCompat.getDrawable(requireContext(), res);
    }

    /**
     * Set enable for edittext and linearlayout
     */
    public final void setEditingEnabled(boolean isEditable) {
        // Only the false case acts; passing true leaves the views as they are.
        if (!isEditable) {
            disableEditing(viewBinding.linear2);
            disableEditing(viewBinding.linear1);
            disableEditing(viewBinding.relative);
            disableEditing(viewBinding.editText2);
            disableEditing(viewBinding.editText1);
            disableEditing(viewBinding.image);
            disableEditing(viewBinding.frame2);
            // Hide save button on Bank info page
            viewBinding.text14.setVisibility(View.GONE);
            // Hide delete photo icon on Bank info page
            viewBinding.icon1.setVisibility(View.GONE);
        }
    }

    /**
     * Disable editing for these edittext and linearlayout
     */
    public final void disableEditing(View view) {
        // Removing the key listener blocks typing but keeps the text; each locked view shows a
        // warning on tap, replacing any click listener it had.
        if (view instanceof EditText)
            ((EditText) view).setKeyListener(null);
        view.setOnClickListener(v -> {
            showMessageRes(R.string.warn_cannot_change_data_joined_salon);
        });
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentCompanyBankInfoBinding> getBindingInflater() {
        return inflater;
    }

    @Override
    public void onBindingCreated(@NonNull FragmentCompanyBankInfoBinding binding) {
        // Stored first, because every later step and listener reads views through viewBinding.
        viewBinding = binding;

        if (bankUserInfo != null) {
            BankBranch bankBranch = (BankBranch) bankUserInfo.get("bankBranch");
            // Bank, account type, account number and holder are prefilled only when
            // AppUtils.isAvailable accepts the branch, since the bank is read from the branch's
            // bankId pointer.
            if (AppUtils.isAvailable(bankBranch)) {
                branch = new StringPair();
                branch.first = bankBranch.getBranchCode();
                branch.second = bankBranch.getBranchName();

                viewBinding.text5.setText(bankBranch.getBranchCode());
                viewBinding.text7.setText(bankBranch.getBranchName());

                Bank bank = (Bank) bankBranch.get("bankId");
                // isDataAvailable skips a bank pointer whose fields have not been fetched yet.
                if (bank != null && bank.isDataAvailable()) {
                    bankInfo = new SerializableTwoStringsB();
                    viewBinding.text3.setText(bank.getBankName());
                    bankInfo.value2 = bank.getObjectId();
                    bankInfo.value1 = bank.getBankName();
                }

                BankAccountType accountType = (BankAccountType) bankUserInfo.get("accountType");
                if (accountType != null && accountType.isDataAvailable()) {
                    viewBinding.text12.setText(accountType.getType());
                    this.accountType = accountType;
                }

                viewBinding.editText2.setText(bankUserInfo.getAccountNumber().toString());
                viewBinding.editText1.setText(bankUserInfo.getString("accountHolder"));
            }

            Image bankImage = (Image) bankUserInfo.get("photo");
            // A stored photo shows frame4 and is loaded by URL with Glide into a BitmapTarget;
            // otherwise the empty placeholder frame2 is shown.
            if (AppUtils.isAvailable(bankImage)) {
                photoObject = (Image) bankUserInfo.get("photo");
                viewBinding.frame2.setVisibility(View.GONE);
                viewBinding.frame1.setVisibility(View.GONE);
                viewBinding.frame4.setVisibility(View.VISIBLE);

                RequestBuilder<Drawable> requestBuilder = Glide.with(requireContext()).load(photoObject.getData().getUrl());
                requestBuilder.into(new BitmapTarget(this));
            } else {
                viewBinding.frame2.setVisibility(View.VISIBLE);
                viewBinding.frame1.setVisibility(View.GONE);
                viewBinding.frame4.setVisibility(View.GONE);
            }
            addTextWatchers();
        }

        if (allowEdit) {
            setEditingEnabled(true);
            // Restricts the account number to the digits 0 to 9; in read-only mode disableEditing
            // removes the key listener instead.
            binding.editText2.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            addTextWatchers();

            // Opening the bank list first clears the shown branch and the branch field, and passes
            // the current bank when one is set.
            viewBinding.linear2.setOnClickListener(v -> {
                viewBinding.text7.setText("");
                viewBinding.text5.setText("");
                branch = null;
                Bundle bundle = new Bundle();
                if (bankInfo != null) {
                    bundle.putSerializable("extra_bank_name", bankInfo);
                }
                CustomActivity.startScreen(getBaseActivity(), CustomActivity.ScreenType.LIST_BANK, bundle);
            });

            viewBinding.linear1.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                if (accountType != null) {
                    // The current account type is passed only when one has already been chosen.
                    bundle.putParcelable("EXTRA_ACCOUNT_TYPE", accountType);
                }
                CustomActivity.startScreen(getBaseActivity(), CustomActivity.ScreenType.LIST_ACCOUNT_TYPE, bundle);
            });

            // Branch search needs the bank's object id, so without a bank only a message is shown.
            viewBinding.relative.setOnClickListener(v -> {
                if (bankInfo != null) {
                    Intent branchSearch = new Intent(getActivity(), SearchBranchActivity.class);
                    branchSearch.putExtra("extra_bank_id", bankInfo.value2);
                    branchSearch.putExtra("extra_branch_code", branch);
                    startActivity(branchSearch);
                } else {
                    showMessage(getString(R.string.please_select_bank_name_first));
                }
            });

            // Save button
            viewBinding.text14.setOnClickListener(v -> {

                // Reset error highlighting
                viewBinding.text4.setTextColor(getColorCompat(R.color.black));
                viewBinding.text2.setTextColor(getColorCompat(R.color.black));
                viewBinding.text6.setTextColor(getColorCompat(R.color.black));
                viewBinding.text8.setTextColor(getColorCompat(R.color.black));
                viewBinding.text10.setTextColor(getColorCompat(R.color.black));
                viewBinding.text1.setTextColor(getColorCompat(R.color.black));
                viewBinding.text9.setVisibility(View.GONE);
                viewBinding.text11.setVisibility(View.GONE);
                viewBinding.text13.setVisibility(View.GONE);
                // Restores the normal border that an earlier missing-photo check may have turned
                // red.
                viewBinding.frame2.setBackground(resolveDrawable(R.drawable.drawable_border_with_corner));

                // Every check below runs even after an earlier one fails, so one tap highlights
                // all faulty fields before returning.
                boolean isValid = true;

                // treatment for bank info
                if (bankInfo == null) {
                    viewBinding.text4.setTextColor(getColorCompat(R.color.red));
                    isValid = false;
                }

                // treatment for account
                if (accountType == null) {
                    viewBinding.text2.setTextColor(getColorCompat(R.color.red));
                    isValid = false;
                }

                // treatment for branch
                if (TextUtils.isEmpty(viewBinding.text5.getText().toString())) {
                    // The branch is judged by the shown branch code text, and both branch labels
                    // turn red.
                    viewBinding.text6.setTextColor(getColorCompat(R.color.red));
                    viewBinding.text8.setTextColor(getColorCompat(R.color.red));
                    isValid = false;
                }

                // treatment for account
                String accountNumber = String.valueOf(viewBinding.editText2.getText());
                // Empty text or text shorter than 7 characters fails; for example "123456" (6)
                // fails while "1234567" passes.
                if (TextUtils.isEmpty(accountNumber) || !TextUtils.isEmpty(accountNumber) && accountNumber.length() < 7) {
                    viewBinding.text10.setTextColor(getColorCompat(R.color.red));
                    viewBinding.text11.setVisibility(View.VISIBLE);
                    isValid = false;
                }

                // Bank account holder's name
                if (!TextUtils.isEmpty(String.valueOf(viewBinding.editText1.getText())) && AppUtils.isValidAccountHolder(String.valueOf(viewBinding.editText1.getText()))) {

                } else {
                    viewBinding.text1.setTextColor(getColorCompat(R.color.red));
                    viewBinding.text9.setVisibility(View.VISIBLE);
                    isValid = false;
                }

                // Bank photo
                if (photoObject == null && photoFile == null) {
                    viewBinding.text13.setVisibility(View.VISIBLE);
                    viewBinding.frame2.setBackground(resolveDrawable(R.drawable.drawable_border_with_corner_red));
                    isValid = false;
                }

                if (!isValid) return;

                // A stored photo is saved right away; a picked file is wrapped in a ParseFile
                // inside a new Image of type PHOTO_BANK, saved, and onPhotoUploaded then continues
                // with saveBankInfo.
                if (photoObject != null) {
                    saveBankInfo();
                } else {
                    showLoading();
                    Image photo = new Image();
                    photo.put("type", "PHOTO_BANK");
                    ParseFile parseFile = new ParseFile(photoFile);
                    photo.put("data", parseFile);
                    photo.saveInBackground(e -> onPhotoUploaded(e));
                    // Assigned at once so saveBankInfo can read its object id when the save
                    // callback runs; onPhotoUploaded clears it again on failure.
                    photoObject = photo;
                }
            });

            // The image and the empty frame both open the tutorial, which leads to the picker.
            viewBinding.image.setOnClickListener(tutorialClickListener);
            viewBinding.frame2.setOnClickListener(tutorialClickListener);
            viewBinding.icon1.setOnClickListener(photoClickListener);
            viewBinding.text15.setOnClickListener(faqClickListener);

        } else {
            setEditingEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // A result without an intent leaves photoFile null.
            photoFile = (File) (data == null ? null : data.getSerializableExtra("extra_file"));
            viewBinding.frame1.setVisibility(View.VISIBLE);
            viewBinding.frame2.setVisibility(View.GONE);
            Glide.with(requireContext()).load(photoFile).into(viewBinding.image);
            viewBinding.text13.setVisibility(View.GONE);
            // A photo now exists, so the missing-photo error and the red border are reset.
            viewBinding.frame2.setBackground(resolveDrawable(R.drawable.drawable_border_with_corner));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Arguments are read only when present; without them bankUserInfo stays null and
            // allowEdit stays false.
            bankUserInfo = requireArguments().getParcelable("extra_user_bank_infor");
            allowEdit = requireArguments().getBoolean("extra_allow_edit", false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // viewCache45 is emptied together with the view.
        viewCache45.clear();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sizes the photo frame to the screen width minus the margin on both sides, at a 3:2
        // ratio; for example, a screenWidth of 1080 with a 30 px margin gives a width of 1020 and
        // a height of 1020 * 2 / 3 = 680.
        int imageWidth = (ResourceLists.screenWidth - getResources().getDimensionPixelOffset(R.dimen.activity_margin_10dp) * 2);
        int imageHeight = imageWidth * 2 / 3;
        viewBinding.frame3.getLayoutParams().height = imageHeight;
    }

    /**
     * Save bank payment information
     */
    public final void saveBankInfo() {
        // Reads bankInfo, accountType, branch and photoObject directly, so it must only run after
        // the save button's checks have passed and a stored photo exists.
        final String bankId = bankInfo.value2;
        final String accountTypeId = accountType.getObjectId();
        final String branchCode = branch.first;
        final String branchName = branch.second;
        final String accountNumber = String.valueOf(viewBinding.editText2.getText());
        // The holder name is trimmed before it is sent; the account number is sent as typed.
        final String accountHolder = StringsKt.trim(String.valueOf(viewBinding.editText1.getText())).toString();
        final String photoId = photoObject.getObjectId();
        showLoading();
        // Starts from the shared CloudApi base parameters; lastName and firstName are sent
        // explicitly as null.
        HashMap<String, Object> bankInfor = CloudApi.buildBaseParams();
        bankInfor.put("bankId", bankId);
        bankInfor.put("accountType", accountTypeId);
        bankInfor.put("branchCode", branchCode);
        bankInfor.put("accountNumber", accountNumber);
        bankInfor.put("lastName", null);
        bankInfor.put("firstName", null);
        bankInfor.put("branchName", branchName);

        // accountHolder and photoId are left out instead of being sent empty.
        if (!TextUtils.isEmpty(accountHolder))
            bankInfor.put("accountHolder", accountHolder);
        if (!TextUtils.isEmpty(photoId))
            bankInfor.put("photoId", photoId);

        HashMap<String, Object> params = new HashMap<>();
        // The cloud function receives all fields nested under the single bankInfor key.
        params.put("bankInfor", bankInfor);

        // The result and any error are handled in onBankSaved.
        ParseCloud.callFunctionInBackground(ApiFunction.UpdateBankForIxtetia.toString(), params, (result, e) -> onBankSaved(result, e));
    }

    public static final CompanyBankInfoFragment NONE = null;

    /**
     * On failure it clears photoObject, so the next save uploads photoFile again instead of using
     * the unsaved Image.
     */
    void onPhotoUploaded(ParseException e) {
        // Photo is stored, go on with saving the bank info
        if (e == null) {
            saveBankInfo();
        } else {
            photoObject = null;
            hideLoading();
            showError(e);
        }
    }

    void onBankSaved(Object result, ParseException e) {
        // The callback can arrive after the fragment has been detached; it then returns without
        // touching views or the loading state.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        hideLoading();
        if (e == null && result != null) {
            ViewUtils.hideKeyboard(getActivity());
            // Posts a FlagEventBus carrying true to the default bus, then closes the hosting
            // activity.
            EventBus.getDefault().post(new FlagEventBus(true));
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else {
            showError(e);
        }
    }

    /**
     * Caches the config so later FAQ taps skip the fetch; on failure parseConfig stays null, so
     * the next tap fetches again.
     */
    void onConfigLoaded(ParseConfig config, ParseException e) {
        hideLoading();
        if (e == null) {
            parseConfig = config;
            Bundle bundle = CommonUtils.createStringBundle("extra_title", "");
            bundle.putString("extra_url", parseConfig.getString("faqBankInfoUrl"));
            CustomActivity.startScreen(getBaseActivity(), CustomActivity.ScreenType.WEBVIEW, bundle);
        } else {
            showError(e);
        }
    }

    @Override
    public void clearViewCache() {
        // Empties the same map that onDestroyView clears.
        viewCache45.clear();
    }

    public Map<Integer, View> viewCache45 = new LinkedHashMap<>();
}
