/*
 * Binds the title of the final tutorial page and wires its finish button. On finish, the handler
 * reaches the parent BankPhotoTutorialDialogFragment and notifies its listener, if one is set,
 * with the dialog's tag. It then dismisses the dialog, so the page only works when hosted by that
 * dialog type. unbind clears the title field and detaches the finish listener. A second unbind
 * call throws, because target is already null.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.dialog.LocationGuideListener;

import jp.co.calralix.sybetix.fragment.dialog.BankPhotoTutorialDialogFragment;
import jp.sybetix.app.android.R;

/**
 * Binding for {@link BankPhotoTutorialStep2Fragment}
 */

public class BankPhotoTutorialStep2Fragment_ViewBinding implements Unbinder
{
    /**
     * Becomes null in unbind, which marks the bindings as cleared.
     */
    public BankPhotoTutorialStep2Fragment target;

    @UiThread
    public BankPhotoTutorialStep2Fragment_ViewBinding( BankPhotoTutorialStep2Fragment target, View source ) {

        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType( source, R.id.tv_title, "field 'mTvTitle'", TextView.class );

        // The finish view has no fragment field. This reference exists for attaching the listener
        // and detaching it later.
        this.finishView = Utils.findRequiredView( source, R.id.tv_finish, "method 'onClickFinish'" );
        finishView.setOnClickListener( new DebouncingOnClickListener() {

            @Override
            public void doClick( View view ) {

                // Report completion to the parent dialog's listener, then close the dialog
                if ( target.getParentFragment() != null ) {

                    // The cast assumes the hosting dialog type. Any other parent fragment would
                    // fail here with a ClassCastException.
                    BankPhotoTutorialDialogFragment parentFragment = (BankPhotoTutorialDialogFragment) target.getParentFragment();
                    // The listener is optional: when it is null the dialog still closes, only
                    // without a notification.
                    LocationGuideListener listener = parentFragment.listener;
                    if ( listener != null ) {

                        // The dialog's tag identifies which dialog finished, and true reports
                        // completion. No extra data is sent.
                        listener.onConfirm( parentFragment.getTag(), true, null );
                    }
                    // The state-loss variant still dismisses after the host has saved its state,
                    // where a plain dismiss would throw.
                    parentFragment.dismissAllowingStateLoss();
                }
            }
        } );
    }

    /**
     * Nulls the title field and removes the finish listener so the view no longer references the
     * fragment through it.
     */
    @Override
    @CallSuper
    public void unbind() {

        BankPhotoTutorialStep2Fragment target = this.target;
        if ( target == null ) {

            throw new IllegalStateException( "Bindings already cleared." );
        }

        this.target = null;
        target.mTvTitle = null;

        this.finishView.setOnClickListener( null );
        this.finishView = null;
    }

    /**
     * Held only so unbind can remove the finish listener.
     */
    public View finishView;
}
