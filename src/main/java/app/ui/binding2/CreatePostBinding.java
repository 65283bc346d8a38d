/*
 * Gives typed access to the views of the fragment_create_post layout: a title input, three image
 * views, a switch, four text views and a content layout. It declares no bindable variables, so
 * callers fill and read these views directly after inflate. Nothing in this binding reacts to
 * input; listeners and values are set by whoever holds the fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class CreatePostBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText titleInput;
    @NonNull
    public final AppCompatImageView imageFirst;
    @NonNull
    public final AppCompatImageView imageSecond;
    @NonNull
    public final AppCompatImageView imageThird;
    @NonNull
    public final SwitchCompat toggleSwitch;
    @NonNull
    public final AppCompatTextView textFirst;
    @NonNull
    public final AppCompatTextView textSecond;
    @NonNull
    public final AppCompatTextView textThird;
    @NonNull
    public final AppCompatTextView textFourth;
    @NonNull
    public final LinearLayoutCompat contentLayout;


    /**
     * Views are matched by position, and several arguments share a type, so swapping two
     * AppCompatTextView or AppCompatImageView arguments still compiles but wires the wrong view to
     * a field; the first three arguments go to the superclass untouched.
     */
    public CreatePostBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier bottomButton, CardView btnFavorite, AppCompatEditText titleInput, AppCompatImageView imageFirst, AppCompatImageView imageSecond, AppCompatImageView imageThird, ConstraintLayout containerImages, SwitchCompat toggleSwitch, AppCompatTextView textFirst, AppCompatTextView textSecond, AppCompatTextView textThird, AppCompatTextView textFourth, LinearLayoutCompat contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleInput = titleInput;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.toggleSwitch = toggleSwitch;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static CreatePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Each call inflates a fresh view tree, so two calls give two independent bindings whose
        // fields point at different views.
        return (CreatePostBinding)ViewDataBinding.<CreatePostBinding>inflateInternal(inflater, R.layout.fragment_create_post, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
