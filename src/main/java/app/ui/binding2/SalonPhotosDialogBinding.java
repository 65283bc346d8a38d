/*
 * Exposes the confirm and cancel buttons, the previous and next image buttons and the ViewPager2
 * of the dialog_view_salon_photos layout, with a SalonPhotoViewModel as its layout variable. A
 * caller inflates the layout without a parent, sets the view model through setViewModel, which the
 * concrete subclass implements, and attaches the detached root itself.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.salon.photo.SalonPhotoViewModel;

public abstract class SalonPhotosDialogBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton cancelButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView prevButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView nextButton;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 photoPager;
    // variables
    @Bindable
    public SalonPhotoViewModel mViewModel;

    public SalonPhotosDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton confirmButton
        , com.google.android.material.button.MaterialButton cancelButton
        , androidx.appcompat.widget.AppCompatImageView prevButton
        , androidx.appcompat.widget.AppCompatImageView nextButton
        , androidx.viewpager2.widget.ViewPager2 photoPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.photoPager = photoPager;
    }
    /**
     * The body lives in the concrete subclass. null is accepted.
     */
    public abstract void setViewModel(@Nullable SalonPhotoViewModel viewModel);

    @NonNull
    public static SalonPhotosDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a root with no parent, and the caller
        // decides where it goes.
        return (SalonPhotosDialogBinding) ViewDataBinding.inflateInternal(inflater, jp.sybetix.app.android.R.layout.dialog_view_salon_photos, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
