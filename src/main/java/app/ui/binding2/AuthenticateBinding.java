/*
 * Gives typed access to the icon, title, subtitle and action text views of the authentication
 * screen layout, and carries an OnboardingViewModel as the layout's bindable variable. Callers get
 * an instance from inflate and then hand it a view model through setViewModel. Because the class
 * and setViewModel are abstract, the object inflate returns is always a subclass that implements
 * the setter.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class AuthenticateBinding extends ViewDataBinding  {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    @Nullable
    @Bindable
    public app.auth.onboarding.OnboardingViewModel mViewModel;

    /**
     * Arguments are positional, and many share AppCompatTextView or AppCompatImageView, so their
     * order must match the caller's exactly.
     */
    public AuthenticateBinding(@Nullable Object _bindingComponent, @NonNull View _root,int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , com.google.android.material.card.MaterialCardView card
        , androidx.constraintlayout.widget.Guideline guidelineHorizontalMid
        , androidx.constraintlayout.widget.Guideline guidelineVertical
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , androidx.legacy.widget.Space itemSpacer
        , androidx.legacy.widget.Space space
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    /**
     * Abstract, so what happens to the stored model and the views is decided by the implementing
     * subclass; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable app.auth.onboarding.OnboardingViewModel viewModel);

    @NonNull
    public static AuthenticateBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root at once. With false, root
        // only supplies layout params, and a null root supplies none.
        return (AuthenticateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_authenticate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
