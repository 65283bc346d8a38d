/*
 * Abstract base binding for a header layout with an avatar, an icon, three RelativeLayouts and
 * seven texts.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    /**
     * Only obj, view and localFieldCount reach ViewDataBinding; none of the view arguments is
     * stored, so this class exposes no view fields.
     */
    public ProfileHeaderBinding(Object obj, View view, int localFieldCount, CircleImageView avatarImage, AppCompatImageView iconImage, RelativeLayout firstLayout, RelativeLayout secondLayout, RelativeLayout thirdLayout, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText, AppCompatTextView fifthText, AppCompatTextView sixthText, AppCompatTextView seventhText) {
        super(obj, view, localFieldCount);
    }
}
