/*
 * Wires the add-menu screen: it finds each required view in the inflated root, stores it in the
 * fragment's fields and attaches debounced click handlers that call back into the fragment. The
 * constructor has to run once per view hierarchy, after inflation, on the UI thread. Photo picking
 * and saving are decided here: the photo button opens the picker for result, and save submits only
 * after the fragment's validation passes. unbind reverses the wiring by nulling the fragment's
 * view fields and removing every listener this class attached. After that the binding cannot be
 * used again, and a second call throws.
 */
package jp.co.calralix.sybetix.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util2.ViewUtils;

import jp.co.calralix.sybetix.activity.PhotoPickerActivity;
import jp.sybetix.app.android.R;

/**
 * Binding for {@link AddMenuFragment}
 */

public class AddMenuFragment_ViewBinding implements Unbinder
{
    /**
     * Held until unbind; null is the marker that the bindings have already been cleared.
     */
    public AddMenuFragment target;

    @UiThread
    public AddMenuFragment_ViewBinding( AddMenuFragment target, View source ) {

        this.target = target;

        // Every required lookup fails at construction time if the id is missing from source or the
        // view has another type, so the layout and these field types must stay in step.
        target.spCategory = Utils.findRequiredViewAsType( source, R.id.sp_category, "field 'spCategory'", Spinner.class );
        target.etMenuName = Utils.findRequiredViewAsType( source, R.id.et_menu_name, "field 'etMenuName'", EditText.class );
        target.etMenuDescription = Utils.findRequiredViewAsType( source, R.id.et_menu_description, "field 'etMenuDescription'", EditText.class );
        target.etPrice = Utils.findRequiredViewAsType( source, R.id.et_price, "field 'etPrice'", EditText.class );
        target.spRecurieTime = Utils.findRequiredViewAsType( source, R.id.sp_recurie_time, "field 'spRecurieTime'", Spinner.class );
        target.tvLabelCategory = Utils.findRequiredViewAsType( source, R.id.tv_label_category, "field 'tvLabelCategory'", TextView.class );
        target.tvErrorCategory = Utils.findRequiredViewAsType( source, R.id.tv_error_category, "field 'tvErrorCategory'", TextView.class );
        target.tvLabelMenuName = Utils.findRequiredViewAsType( source, R.id.tv_label_menu_name, "field 'tvLabelMenuName'", TextView.class );
        target.tvErrorMenuName = Utils.findRequiredViewAsType( source, R.id.tv_error_menu_name, "field 'tvErrorMenuName'", TextView.class );
        target.tvLabelPrice = Utils.findRequiredViewAsType( source, R.id.tv_label_price, "field 'tvLabelPrice'", TextView.class );
        target.tvErrorPrice = Utils.findRequiredViewAsType( source, R.id.tv_error_price, "field 'tvErrorPrice'", TextView.class );
        target.tvLabelTime = Utils.findRequiredViewAsType( source, R.id.tv_label_time, "field 'tvLabelTime'", TextView.class );
        target.tvErrorTime = Utils.findRequiredViewAsType( source, R.id.tv_error_time, "field 'tvErrorTime'", TextView.class );
        target.photoImg = Utils.findRequiredViewAsType( source, R.id.photo_img, "field 'photoImg'", ImageView.class );

        // The raw view is kept both in the fragment field (after the cast) and in photoButtonView,
        // so that unbind can later remove its listener.
        View addPhotoBtnView = Utils.findRequiredView( source, R.id.add_photo_btn, "field 'addPhotoBtn' and method 'onClickButtonAddPhoto'" );
        target.addPhotoBtn = Utils.castView( addPhotoBtnView, R.id.add_photo_btn, "field 'addPhotoBtn'", ImageButton.class );
        this.photoButtonView = addPhotoBtnView;
        addPhotoBtnView.setOnClickListener( new DebouncingOnClickListener() {

            @Override
            public void doClick( View view ) {

                // The picker opens only when ViewUtils.isSafeClick accepts the view, which is a
                // guard on top of the debouncing listener.
                if ( ViewUtils.isSafeClick( view, 300 ) ) {

                    // Request code 1 identifies this picker launch, so the fragment's result
                    // handling has to look for code 1 to pick up the chosen photo.
                    target.startActivityForResult( new Intent( target.getActivity(), PhotoPickerActivity.class ), 1 );
                }
            }
        } );

        View deletePhotoBtnView = Utils.findRequiredView( source, R.id.delete_photo_btn, "field 'deletePhotoBtn' and method 'onClickButtonDeletePhoto'" );
        // Kept as a plain View with no cast, so the layout may use any view type for this button.
        target.deletePhotoBtn = deletePhotoBtnView;
        this.deletePhotoView = deletePhotoBtnView;
        deletePhotoBtnView.setOnClickListener( new DebouncingOnClickListener() {

            @Override
            public void doClick( View view ) {

                target.onClickButtonDeletePhoto();
            }
        } );

        target.rgMenuType = Utils.findRequiredViewAsType( source, R.id.rgMenuType, "field 'rgMenuType'", RadioGroup.class );

        View btSaveView = Utils.findRequiredView( source, R.id.bt_save, "field 'btSave' and method 'onClickButtonSave'" );
        target.btSave = Utils.castView( btSaveView, R.id.bt_save, "field 'btSave'", AppCompatTextView.class );
        this.saveView = btSaveView;
        btSaveView.setOnClickListener( new DebouncingOnClickListener() {

            @Override
            public void doClick( View view ) {

                // validateInputs(true) is the only gate on saving: when it returns false nothing
                // is submitted and the screen stays as it is.
                if ( target.validateInputs( true ) ) {

                    // Without an uploaded photo the menu is saved without an image
                    if ( target.menuImage == null ) {

                        target.submitMenu( null );
                    } else {

                        target.submitMenu( target.menuImage );
                    }
                }
            }
        } );

        // Tapping the root layout hides the soft keyboard through the fragment's main activity.
        // The view is bound only so that this listener can be removed in unbind.
        this.rootLayoutView = Utils.findRequiredView( source, R.id.ll_root, "method 'onClickRootView'" );
        rootLayoutView.setOnClickListener( new DebouncingOnClickListener() {

            @Override
            public void doClick( View view ) {

                ViewUtils.hideKeyboard( target.getMainActivity() );
            }
        } );

        // The clear button has no fragment field. Only this reference is kept, so that its
        // listener can be detached.
        this.clearView = Utils.findRequiredView( source, R.id.bt_clear, "method 'onClickButtonClear'" );
        clearView.setOnClickListener( new DebouncingOnClickListener() {

            @Override
            public void doClick( View view ) {

                target.onClickButtonClear();
            }
        } );
    }

    /**
     * Must be called exactly once, after the views are no longer needed. The anonymous listeners
     * capture target, so removing them lets the views stop referencing the fragment.
     */
    @Override
    @CallSuper
    public void unbind() {

        AddMenuFragment target = this.target;
        if ( target == null ) {

            throw new IllegalStateException( "Bindings already cleared." );
        }

        // Clearing target first makes any later unbind call hit the check above and throw instead
        // of running twice.
        this.target = null;
        target.spCategory = null;
        target.etMenuName = null;
        target.etMenuDescription = null;
        target.etPrice = null;
        target.spRecurieTime = null;
        target.tvLabelCategory = null;
        target.tvErrorCategory = null;
        target.tvLabelMenuName = null;
        target.tvErrorMenuName = null;
        target.tvLabelPrice = null;
        target.tvErrorPrice = null;
        target.tvLabelTime = null;
        target.tvErrorTime = null;
        target.photoImg = null;
        target.addPhotoBtn = null;
        target.deletePhotoBtn = null;
        target.rgMenuType = null;
        target.btSave = null;

        // Each listener is removed before its reference is dropped. Without this the view would
        // keep the anonymous listener, and through it the fragment.
        this.photoButtonView.setOnClickListener( null );
        this.photoButtonView = null;

        this.deletePhotoView.setOnClickListener( null );
        this.deletePhotoView = null;

        this.saveView.setOnClickListener( null );
        this.saveView = null;

        this.rootLayoutView.setOnClickListener( null );
        this.rootLayoutView = null;

        this.clearView.setOnClickListener( null );
        this.clearView = null;
    }

    /**
     * These references exist only so unbind can reach the views whose listeners this class
     * attached.
     */
    public View photoButtonView;

    public View deletePhotoView;

    public View saveView;

    public View rootLayoutView;

    public View clearView;
}
