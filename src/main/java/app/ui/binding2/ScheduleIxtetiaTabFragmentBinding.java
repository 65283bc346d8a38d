/*
 * Binds the fragment_schedule_ixtetia_tab layout: back, previous, next and today image buttons, a
 * MyScrollablePanel and a month text, with a ScheduleViewModel as its layout variable. The
 * constructor keeps these six views in final fields. A fragment inflates the layout with inflate
 * and then supplies its view model through setViewModel, which the concrete subclass implements.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleIxtetiaTabFragmentBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton backButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton prevButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton nextButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton todayButton;
    @NonNull
    public final jp.co.calralix.sybetix.customview.schedule.MyScrollablePanel scrollablePanel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMonth;
    // variables
    @Bindable
    public app.ixtetia.booking.history.ScheduleViewModel mViewModel;

    public ScheduleIxtetiaTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton backButton
        , androidx.appcompat.widget.AppCompatImageButton prevButton
        , androidx.appcompat.widget.AppCompatImageButton nextButton
        , androidx.appcompat.widget.AppCompatImageButton todayButton
        , android.view.View divider
        , jp.co.calralix.sybetix.customview.schedule.MyScrollablePanel schedulePanel
        , androidx.constraintlayout.widget.ConstraintLayout header
        , androidx.appcompat.widget.AppCompatTextView monthText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.todayButton = todayButton;
        // scrollablePanel and tvMonth are filled from the schedulePanel and monthText arguments.
        this.scrollablePanel = schedulePanel;
        this.tvMonth = monthText;
    }
    /**
     * The concrete subclass implements this. A null view model is accepted by the signature.
     */
    public abstract void setViewModel(@Nullable app.ixtetia.booking.history.ScheduleViewModel viewModel);

    @NonNull
    public static ScheduleIxtetiaTabFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are passed through to inflation of fragment_schedule_ixtetia_tab.
        return (ScheduleIxtetiaTabFragmentBinding) ViewDataBinding.inflateInternal(inflater, jp.sybetix.app.android.R.layout.fragment_schedule_ixtetia_tab, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
