/*
 * Abstract binding that only holds views of the company bank info fragment: two edit fields, four
 * frames, an icon, a rounded image, two linear layouts, a relative layout and a set of numbered
 * text views. It binds no variable. inflate builds it through inflateInternal with the default
 * component and returns it cast to this type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import jp.sybetix.app.android.R;

public abstract class FragmentCompanyBankInfoBinding extends ViewDataBinding {

public FragmentCompanyBankInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
    , View divider, AppCompatEditText editText1, AppCompatEditText editText2, FrameLayout frame1, FrameLayout frame2, FrameLayout frame3, FrameLayout frame4, AppCompatImageView icon, AppCompatImageView icon1, RoundedImageView image, LinearLayoutCompat linear1, LinearLayoutCompat linear2, RelativeLayout relative, LinearLayoutCompat relative1, AppCompatTextView text1, AppCompatTextView text10, AppCompatTextView text12, AppCompatTextView text2, AppCompatTextView text3, AppCompatTextView text4, AppCompatTextView text5, AppCompatTextView text6, AppCompatTextView text7, AppCompatTextView text8, AppCompatTextView text9, AppCompatTextView text11, AppCompatTextView text13, AppCompatTextView text14, AppCompatTextView text15) {
        // _localFieldCount sizes the observable slots that ViewDataBinding keeps for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view field is final and assigned once here, so the fields stay fixed to the views
        // given at construction.
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.frame1 = frame1;
        this.frame2 = frame2;
        this.frame3 = frame3;
        this.frame4 = frame4;
        this.icon1 = icon1;
        this.image = image;
        this.linear1 = linear1;
        this.linear2 = linear2;
        this.relative = relative;
        this.text1 = text1;
        this.text10 = text10;
        this.text12 = text12;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text11 = text11;
        this.text13 = text13;
        this.text14 = text14;
        this.text15 = text15;
    }

    @NonNull
    public final AppCompatEditText editText1;
    @NonNull
    public final AppCompatEditText editText2;
    @NonNull
    public final FrameLayout frame1;
    @NonNull
    public final FrameLayout frame2;
    @NonNull
    public final FrameLayout frame3;
    @NonNull
    public final FrameLayout frame4;
    @NonNull
    public final AppCompatImageView icon1;
    /**
     * RoundedImageView comes from the makeramen library rather than from the platform.
     */
    @NonNull
    public final RoundedImageView image;
    @NonNull
    public final LinearLayoutCompat linear1;
    @NonNull
    public final LinearLayoutCompat linear2;
    @NonNull
    public final RelativeLayout relative;
    /**
     * The numbered text views are referred to only by number, so their role is set by the layout
     * that fills each slot.
     */
    @NonNull
    public final AppCompatTextView text1;
    @NonNull
    public final AppCompatTextView text10;
    @NonNull
    public final AppCompatTextView text12;
    @NonNull
    public final AppCompatTextView text2;
    @NonNull
    public final AppCompatTextView text3;
    @NonNull
    public final AppCompatTextView text4;
    @NonNull
    public final AppCompatTextView text5;
    @NonNull
    public final AppCompatTextView text6;
    @NonNull
    public final AppCompatTextView text7;
    @NonNull
    public final AppCompatTextView text8;
    @NonNull
    public final AppCompatTextView text9;
    @NonNull
    public final AppCompatTextView text11;
    @NonNull
    public final AppCompatTextView text13;
    @NonNull
    public final AppCompatTextView text14;
    @NonNull
    public final AppCompatTextView text15;
    @NonNull
    public static FragmentCompanyBankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is inflated into root only when attachToRoot is true; the default component
        // comes from DataBindingUtil.
        return (FragmentCompanyBankInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_company_bank_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
