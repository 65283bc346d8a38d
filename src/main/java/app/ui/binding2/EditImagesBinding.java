/*
 * Binds the image-editing screen from fragment_edit_images: a root layout, three button rows, a
 * pager with its page indicator, and three included sub-layouts that each carry their own binding.
 * The bindable imageProcessor slot is filled through the abstract setImageProcessor, which a
 * subclass implements to feed the layout's expressions. The included bindings are registered as
 * contained bindings in the constructor, so their pending work runs together with this binding's
 * rather than on its own.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.chahinem.pageindicator.PageIndicator;

import jp.co.calralix.sybetix.view.fragment.edit.image.EditImageProcessor;
import jp.sybetix.app.android.R;

public abstract class EditImagesBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayoutCompat buttonsFirst;
    @NonNull
    public final LinearLayoutCompat buttonsSecond;
    @NonNull
    public final LinearLayoutCompat buttonsThird;
    @Bindable
    public EditImageProcessor imageProcessor;
    @NonNull
    public final EditImageBinding includedToolbar;
    @NonNull
    public final ImageEditBinding includedFilter;
    @NonNull
    public final EditImageBinding2 includedBottomBar;
    @NonNull
    public final PageIndicator pageIndicator;
    @NonNull
    public final ViewPager2 viewPager;


    /**
     * Arguments are matched by position and several share a type, so a wrong order compiles yet
     * binds the wrong view; include bindings must arrive already built for their sub-layouts.
     */
    public EditImagesBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView cancelBtn, AppCompatImageView brightnessBtn, AppCompatImageView saveBtn, LinearLayoutCompat buttonsFirst, LinearLayoutCompat buttonsSecond, LinearLayoutCompat buttonsThird, EditImageBinding includedToolbar, ImageEditBinding includedFilter, EditImageBinding2 includedBottomBar, PageIndicator pageIndicator, AppCompatTextView textFirst, AppCompatTextView textSecond, AppCompatTextView textThird, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.buttonsFirst = buttonsFirst;
        this.buttonsSecond = buttonsSecond;
        this.buttonsThird = buttonsThird;
        this.includedToolbar = includedToolbar;
        // Registration uses the field just assigned, so each include must be stored before
        // setContainedBinding is called; the same order repeats for the filter and bottom-bar
        // includes.
        this.setContainedBinding(this.includedToolbar);
        this.includedFilter = includedFilter;
        this.setContainedBinding(this.includedFilter);
        this.includedBottomBar = includedBottomBar;
        this.setContainedBinding(this.includedBottomBar);
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }

    public abstract void setImageProcessor(@Nullable EditImageProcessor imageProcessor);

    @NonNull
    public static EditImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns a new binding per call; the include bindings come with it and need no separate
        // inflation.
        return (EditImagesBinding)ViewDataBinding.<EditImagesBinding>inflateInternal(inflater, R.layout.fragment_edit_images, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
