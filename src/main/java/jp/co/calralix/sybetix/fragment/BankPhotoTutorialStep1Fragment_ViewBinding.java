/*
 * Binds the two title views of the first tutorial page and wires its next button. A tap on that
 * button moves the parent dialog's pager to the second page. The parent is cast to
 * BankPhotoTutorialDialogFragment, so this page must be hosted inside that dialog. unbind clears
 * the fields and detaches the listener, and it throws if it is called twice.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.calralix.sybetix.fragment.dialog.BankPhotoTutorialDialogFragment;
import jp.sybetix.app.android.R;

/**
 * Binding for {@link BankPhotoTutorialStep1Fragment}
 */

public class BankPhotoTutorialStep1Fragment_ViewBinding implements Unbinder
{
    /**
     * Becomes null in unbind, which is how a repeated unbind is detected.
     */
    public BankPhotoTutorialStep1Fragment target;

    @UiThread
    public BankPhotoTutorialStep1Fragment_ViewBinding( BankPhotoTutorialStep1Fragment target, View source ) {

        this.target = target;

        // Both titles are required: a missing id or a non-TextView view makes construction fail.
        target.mTvTitle = Utils.findRequiredViewAsType( source, R.id.tv_title, "field 'mTvTitle'", TextView.class );
        target.mTvTitle2 = Utils.findRequiredViewAsType( source, R.id.tv_title_2, "field 'mTvTitle2'", TextView.class );

        this.nextView = Utils.findRequiredView( source, R.id.tv_next, "method 'onClickNext'" );
        // The pager index is zero-based, so item 1 is the second page. Nothing happens when the
        // fragment has no parent, for example after it has been detached.
        nextView.setOnClickListener( new DebouncingOnClickListener() {

            @Override
            public void doClick( View view ) {

                // Move the parent dialog's pager to the second step
                if ( target.getParentFragment() != null ) {

                    ( (BankPhotoTutorialDialogFragment) target.getParentFragment() ).mViewPager.setCurrentItem( 1 );
                }
            }
        } );
    }

    /**
     * Nulls the title fields and removes the next-button listener, which captures target, so the
     * view no longer holds the fragment.
     */
    @Override
    @CallSuper
    public void unbind() {

        BankPhotoTutorialStep1Fragment target = this.target;
        if ( target == null ) {

            throw new IllegalStateException( "Bindings already cleared." );
        }

        this.target = null;
        target.mTvTitle = null;
        target.mTvTitle2 = null;

        this.nextView.setOnClickListener( null );
        this.nextView = null;
    }

    /**
     * Kept only so unbind can detach the listener set on the next button.
     */
    public View nextView;
}
