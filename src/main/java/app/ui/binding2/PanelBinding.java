/*
 * Binds a reservation panel, made of a container, two icons, a title and a subtitle, to a bindable
 * CustomerReservationViewModel that the layout reads.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.home.CustomerReservationViewModel;

public abstract class PanelBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Set through setItem; assigning the field directly does not refresh the views.
     */
    @Bindable
    public CustomerReservationViewModel item;

    public PanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText, ConstraintLayout container, AppCompatImageView leftIcon,
            AppCompatImageView rightIcon, AppCompatTextView subtitleText) {
        // The base constructor gets the root and the count of observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
    }

    /**
     * Null is allowed, so expressions that read item must handle its absence.
     */
    public abstract void setItem(@Nullable CustomerReservationViewModel item);
}
