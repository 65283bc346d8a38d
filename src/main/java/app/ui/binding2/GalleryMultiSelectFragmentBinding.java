/*
 * Binds the fragment_gallery_multi_select layout: a header with title, a crop area with a rotate
 * button, a photo RecyclerView, count, done, cancel and hint texts, and an included
 * TripleTextBinding panel. The constructor copies the views it needs into final fields and
 * registers the included panel as a child binding, so a binding pass on this object also covers
 * the panel. A GalleryMultiSelectProcessor is the only layout variable. It is supplied through
 * setProcessor, which the concrete subclass implements.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class GalleryMultiSelectFragmentBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgAvatarBorder;
    @NonNull
    public final jp.co.calralix.sybetix.customview.CropImageView cropView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rotateButton;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat buttonBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.view.View pbLoading;
    /**
     * This is the binding of an included layout, not a plain view, so its own views are reached
     * through its fields.
     */
    @NonNull
    public final TripleTextBinding includedPanel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView photoList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView doneText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cancelText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView hintText;
    // variables
    @Bindable
    public jp.co.calralix.sybetix.view.fragment.gallery.multiselect.GalleryMultiSelectProcessor mProcessor;

    public GalleryMultiSelectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout header
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout innerLayout
        , androidx.constraintlayout.widget.ConstraintLayout topLayout
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , androidx.appcompat.widget.AppCompatImageView photoView
        , jp.co.calralix.sybetix.customview.CropImageView cropView
        , androidx.appcompat.widget.AppCompatImageView rotateButton
        , androidx.appcompat.widget.LinearLayoutCompat buttonBar
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.view.View divider
        , TripleTextBinding includedPanel
        , androidx.recyclerview.widget.RecyclerView photoList
        , androidx.appcompat.widget.AppCompatTextView countText
        , androidx.appcompat.widget.AppCompatTextView doneText
        , androidx.appcompat.widget.AppCompatTextView cancelText
        , androidx.appcompat.widget.AppCompatTextView hintText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.imgAvatarBorder = photoView;
        this.cropView = cropView;
        this.rotateButton = rotateButton;
        this.buttonBar = buttonBar;
        this.contentLayout = contentLayout;
        this.pbLoading = divider;
        this.includedPanel = includedPanel;
        // This registers the included binding as a child, so a rebind request from the panel is
        // routed through this binding. It must come after the field assignment above, because it
        // reads the field.
        setContainedBinding(this.includedPanel);
        this.photoList = photoList;
        this.countText = countText;
        this.doneText = doneText;
        this.cancelText = cancelText;
        this.hintText = hintText;
    }
    /**
     * The concrete subclass for the layout implements this. A null processor is allowed by the
     * signature.
     */
    public abstract void setProcessor(@Nullable jp.co.calralix.sybetix.view.fragment.gallery.multiselect.GalleryMultiSelectProcessor processor);

    @NonNull
    public static GalleryMultiSelectFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflation goes through the default data binding component, so no custom component is
        // involved.
        return (GalleryMultiSelectFragmentBinding) ViewDataBinding.inflateInternal(inflater, jp.sybetix.app.android.R.layout.fragment_gallery_multi_select, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
