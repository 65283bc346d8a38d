/*
 * Edit mode of the menu form. onCreate reads MENU_ID, and loadCategories fetches that single
 * "Menu" object along with its parent category. bindMenu takes a fetched Menu2, fills the
 * inherited form, records a snapshot in formState and calls loadMenus. loadMenus queries the menus
 * of the same type, and onMenusLoaded turns them into the category spinner. Choosing a recurring
 * time writes it into the loaded menu at once, so the spinner listener depends on menu having been
 * bound first.
 */
package app.ui.booking;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.List;

import jp.co.calralix.sybetix.fragment.AddMenuFragment;
import jp.sybetix.app.android.R;

import app.booking.data.MenuEdit;

import app.type.CustomerKind;
import app.parse.model.Menu2;
import app.util2.AppUtils;
import app.util2.ViewUtils;

public class EditMenuFragment extends AddMenuFragment {
    public String menuId;

    @Override
    public boolean isEditMode() {
        return true;
    }

    @Override // jp.co.calralix.sybetix.fragment.AddMenuFragment
    public void loadCategories() {
        // parentCategory is included so that its fields, such as "type" used by loadMenus, come
        // back with the menu.
        ParseQuery query = new ParseQuery<>("Menu");
        query.include("parentCategory");
        query.getInBackground(this.menuId, new ParseObjectCallback(this));
    }

    @Override // jp.co.calralix.sybetix.fragment.AddMenuFragment
    public void onClickButtonClear() {
        tvLabelCategory.setTextColor(getResources().getColor(R.color.black));
        tvErrorCategory.setVisibility(View.GONE);
        ((View) spCategory.getParent()).setBackgroundResource(R.drawable.default_black_stroke_round_corner_shape);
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
        ((View) spRecurieTime.getParent()).setBackgroundResource(R.drawable.default_black_stroke_round_corner_shape);
        tvErrorTime.setVisibility(View.GONE);
        setupRecurringTimeSpinner();
        setupCategorySpinner(this.categories);
        spCategory.setSelection(0);
        onClickButtonDeletePhoto();
        this.photoCleared = true;
    }

    @Override // jp.co.calralix.sybetix.fragment.AddMenuFragment
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argument = getArguments();
        if (argument != null) {
            // menuId stays null when the fragment has no arguments.
            this.menuId = argument.getString("MENU_ID");
        }
    }

    @Override // jp.co.calralix.sybetix.fragment.AddMenuFragment
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        getMainActivity().getSupportActionBar().setTitle(R.string.common_edit);
    }

    @Override // jp.co.calralix.sybetix.fragment.AddMenuFragment
    public void setupRecurringTimeSpinner() {
        RecurringTimeAdapter recurringTimeAdapter = new RecurringTimeAdapter(getMainActivity(), recurringTimeLabels);
        spRecurieTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the placeholder entry
                if (position > 0) {
                    // Spinner position maps to recurringTimeMinutes[position - 1]. The chosen minutes go
                    // into the menu's "time" key right away, before any save.
                    EditMenuFragment.this.recurringTime = EditMenuFragment.recurringTimeMinutes[position - 1];
                    ParseObject menu = EditMenuFragment.this.menu;
                    Integer valueOf = Integer.valueOf(EditMenuFragment.this.recurringTime);
                    menu.put("time", valueOf);
                    EditMenuFragment.this.updateSaveButton();
                }
            }
        });
        // The listener is attached before the adapter is set.
        spRecurieTime.setAdapter(recurringTimeAdapter);
    }

    public final void loadMenus() {
        // selectedCategory is taken from the bound menu, so this runs only after bindMenu has
        // stored menu.
        this.selectedCategory = this.menu.getParentCategory();
        ParseQuery query = new ParseQuery<>("Menu");
        query.whereEqualTo("type", this.selectedCategory.get("type"));
        query.addAscendingOrder("position");
        // Matching menus are ordered by "position", and the same order is used for the category
        // spinner.
        query.findInBackground(new BookingListCallback(this));
    }

    public void onMenusLoaded(List list, ParseException parseException) {
        // Loading is hidden in both branches. On success the list also becomes this.categories,
        // which onClickButtonClear uses when it rebuilds the spinner.
        ViewUtils.showLoading(this.rootView, false);
        if (parseException == null) {
            list.size();
            this.categories = list;
            setupCategorySpinner(list);
            return;
        }
        showError(parseException);
    }

    public void bindMenu(Menu2 menu2, ParseException parseException) {
        // There are three outcomes. An error hides the loading indicator and shows the error. A
        // null menu only hides loading. A found menu fills the form and chains to loadMenus, so
        // loading stays visible until onMenusLoaded.
        if (parseException == null) {
            this.menu = menu2;
            if (menu2 != null) {
                etMenuName.setText(menu2.getTitle());
                if (this.menu.getRepeatType() != null) {
                    // repeatType must be a CustomerKind constant name, because valueOf throws
                    // IllegalArgumentException otherwise. The mapping follows the enum's
                    // declaration order: ordinal 0 selects NEW and rbTypeNew, ordinal 1 selects
                    // REPEATER and rbTypeRepeat, and any other ordinal selects ALL.
                    int ordinal = CustomerKind.valueOf(this.menu.getRepeatType()).ordinal();
                    int radioId;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            radioId = R.id.rbTypeAll;
                            this.menuType = CustomerKind.ALL;
                        } else {
                            radioId = R.id.rbTypeRepeat;
                            this.menuType = CustomerKind.REPEATER;
                        }
                    } else {
                        radioId = R.id.rbTypeNew;
                        this.menuType = CustomerKind.NEW;
                    }
                    rgMenuType.check(radioId);
                }
                // When repeatType is null, menuType keeps its earlier value, and that value's name
                // is written back into the menu.
                this.menu.setRepeatType(this.menuType.toString());
                etMenuDescription.setText(this.menu.getDetail());
                etPrice.setText("" + this.menu.getPrice());
                // The stored minutes are turned into a spinner position by findTimeIndex. An
                // unmatched time selects the placeholder at 0.
                spRecurieTime.setSelection(findTimeIndex(this.menu.getTime()));
                this.recurringTime = this.menu.getTime();
                AppUtils.loadAvatarImageCached(getContext(), menu2.getImage(), this.photoImg);
                // The image loader is called even when there is no image. The preview is shown,
                // and photoCleared reset, only when an image exists.
                if (menu2.getImage() != null) {
                    showPhotoPreview(true);
                    this.photoCleared = false;
                    this.menu.setImage(menu2.getImage());
                }
                this.menuImage = this.menu.getImage();
                // The snapshot is taken after the repeat type has been written back, so it holds
                // the normalized type rather than the raw stored one.
                fillFormState(this.formState, this.menu);
                loadMenus();
            } else {
                ViewUtils.showLoading(this.rootView, false);
            }
        } else {
            ViewUtils.showLoading(this.rootView, false);
            showErrorOptional(parseException, false);
        }
    }

    // Spinner position for the given time; position 0 is the placeholder
    public final int findTimeIndex(int minutes) {
        // Linear search that returns the matching index plus one, because of the placeholder, or 0
        // when there is no match or the array is empty. With an array of {30, 60, 90}, 60 is found
        // at index 1 and gives 2, and 45 gives 0.
        int length = recurringTimeMinutes.length - 1;
        if (length < 0) {
            return 0;
        }
        int index = 0;
        while (true) {
            int nextIndex = index + 1;
            if (recurringTimeMinutes[index] == minutes) {
                return index + 1;
            }
            if (nextIndex > length) {
                return 0;
            }
            index = nextIndex;
        }
    }

    /**
     * Snapshot of the loaded menu; updateSaveButton enables saving only when the form differs
     * from it.
     */
    public static void fillFormState(MenuEdit formState, Menu2 menu) {
        formState.parenCategory = menu.getParentCategory();
        formState.menuType = menu.getRepeatType();
        formState.menuTitle = menu.getTitle();
        formState.menuDetail = menu.getDetail();
        formState.menuPrice = menu.getPrice();
        formState.menuTime = menu.getTime();
        formState.menuImage = menu.getImage();
    }
}
