/*
 * Declares three view fields and three bindable references, a view model and two event processors,
 * for a layout whose concrete binding provides the setters. The constructor only stores views, and
 * the bindable fields stay null until the setters are called.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.salon.SalonEventProcessor;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;

public abstract class IxtetiaUpdateInfoBinding2 extends ViewDataBinding {



    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView labelView;

    @NonNull
    public final View btnSalonManager;

    @Bindable
    public IxtetiaUpdateInfoViewModel mViewModel;

    @Bindable
    public NavigationEventProcessor mNavigationProcessor;

    @Bindable
    public SalonEventProcessor mSalonProcessor;

    public IxtetiaUpdateInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                        AppCompatImageView icon, AppCompatTextView title, View btnSalonManager) {
        super(_bindingComponent, _root, _localFieldCount);

        // The icon and title arguments are exposed as iconView and labelView.
        this.iconView = icon;
        this.labelView = title;
        this.btnSalonManager = btnSalonManager;
    }


    public abstract void setViewModel(@Nullable IxtetiaUpdateInfoViewModel viewModel);


    public abstract void setNavigationProcessor(@Nullable NavigationEventProcessor navigationProcessor);


    public abstract void setSalonProcessor(@Nullable SalonEventProcessor salonProcessor);

}
