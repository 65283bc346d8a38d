/*
 * Holds the views of the point reward dialog layout: an icon image, a LottieAnimationView, and
 * title and message texts. The constructor only stores the four views it is given. inflate builds
 * the layout through the data binding runtime without a parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import jp.sybetix.app.android.R;

public abstract class PointRewardDialogBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final AppCompatTextView titleText;

    public PointRewardDialogBinding(Object bindingComponent, View root, int localFieldCount,
                                    AppCompatImageView iconImage, LottieAnimationView animationView,
                                    AppCompatTextView titleText, AppCompatTextView messageText) {
        // The superclass records the binding component, the root view and the local field count
        // before the views are stored.
        super(bindingComponent, root, localFieldCount);

        this.iconImage = iconImage;
        this.animationView = animationView;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @NonNull
    public static PointRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root view is returned detached, and its
        // layout parameters are not taken from any container.
        return (PointRewardDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_point_reward, null, false, DataBindingUtil.getDefaultComponent());
    }
}
