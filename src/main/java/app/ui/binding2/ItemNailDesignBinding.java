/*
 * Binds one nail design card: four image slots, an avatar and a row of texts, driven by three
 * bindable values, namely the PostDetail shown, its position and a click listener. Callers inflate
 * it from R.layout.item_nail_design and then call setPost, setPosition and setClickListener so the
 * layout's expressions can render the post and route taps.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.sybetix.app.android.R;

public abstract class ItemNailDesignBinding extends ViewDataBinding {
    /**
     * Listener exposed to the layout; set it with setClickListener so the views pick it up.
     */
    @Bindable
    public View.OnClickListener clickListener;

    @NonNull
    public final CardView card;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final AppCompatImageView imageThree;

    @NonNull
    public final AppCompatImageView imageFour;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final CircleImageView avatar;

    @Bindable
    public PostDetail post;

    /**
     * Boxed, so null is a valid value when no position has been given.
     */
    @Bindable
    public Integer position;

    public ItemNailDesignBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView card, ConstraintLayout container, AppCompatImageView imageOne,
            AppCompatImageView imageTwo, AppCompatImageView imageThree, AppCompatImageView imageFour,
            CircleImageView avatar, LinearLayout infoLayout, AppCompatTextView subtitle,
            AppCompatTextView title, AppCompatTextView designer) {
        // Only the view parameters are stored; each field is final and set just once.
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.container = container;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.avatar = avatar;
        this.infoLayout = infoLayout;
        this.titleText = subtitle;
        this.nameText = title;
        this.dateText = designer;
    }

    @NonNull
    public static ItemNailDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component; for RecyclerView items attachToRoot must be
        // false, because the list attaches the item view itself.
        return ViewDataBinding.<ItemNailDesignBinding>inflateInternal(inflater, R.layout.item_nail_design, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each setter accepts null, and the layout reads whatever was last set, so a reused card keeps
     * its old values until all three are set again.
     */
    public abstract void setPost(@Nullable PostDetail post);

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setClickListener(@Nullable View.OnClickListener listener);

}
