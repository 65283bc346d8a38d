/*
 * Abstract binding for the bank-info fragment layout; the constructor takes eleven views and keeps
 * seven of them as public fields, and inflate builds the concrete binding from that layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class FragmentBankInfoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final LinearLayoutCompat firstSection;
    @NonNull
    public final LinearLayoutCompat secondSection;
    @NonNull
    public final LinearLayoutCompat thirdSection;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    public FragmentBankInfoBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , View divider2
            , AppCompatImageView leftIcon
            , AppCompatImageView rightIcon
            , LinearLayoutCompat section1
            , LinearLayoutCompat section21
            , LinearLayoutCompat section3
            , LinearLayoutCompat thirdSection
            , AppCompatTextView tvName
            , AppCompatTextView tvType
            , AppCompatTextView value
            , AppCompatTextView value2) {
        // divider2, section3, value and value2 are accepted but not stored here; thirdSection
        // comes from the parameter of that name, not from section3.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        // Field names differ from parameter names: section1 becomes firstSection, section21
        // secondSection, tvName titleText and tvType subtitleText.
        this.firstSection = section1;
        this.secondSection = section21;
        this.thirdSection = thirdSection;
        this.titleText = tvName;
        this.subtitleText = tvType;
    }

    @NonNull
    public static FragmentBankInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the inflated view's layout parameters, and when attachToRoot is true the
        // view is also added to it.
        return (FragmentBankInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bank_info,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
