/*
 * Binds the first step of an unsubscribe flow: five checkboxes and five ConstraintLayouts numbered
 * one to five, thirteen numbered text labels and a title text, all built from
 * R.layout.fragment_unsubscribed_step01 by inflate. The constructor sets each final field once,
 * matching checkboxes and containers to the 01 to 05 views by suffix, so optionFive and layoutFive
 * come from the 05 views. There is no bindable model, so any checked state lives only in the
 * checkbox views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class UnsubscribedStep01Binding extends ViewDataBinding {
    /**
     * Checkbox of the first option; the option fields are declared out of numeric order, so match
     * them by name, not by position.
     */
    @NonNull
    public final AppCompatCheckBox optionOne;

    @NonNull
    public final AppCompatCheckBox optionFive;

    @NonNull
    public final AppCompatCheckBox optionFour;

    @NonNull
    public final AppCompatCheckBox optionThree;

    @NonNull
    public final AppCompatCheckBox optionTwo;

    /**
     * Containers are declared from five down to one and use the same numbering as the checkboxes.
     */
    @NonNull
    public final ConstraintLayout layoutFive;

    @NonNull
    public final ConstraintLayout layoutFour;

    @NonNull
    public final ConstraintLayout layoutThree;

    @NonNull
    public final ConstraintLayout layoutTwo;

    @NonNull
    public final ConstraintLayout layoutOne;

    /**
     * Label fields are numbered 1 to 13 but declared out of order; the constructor assignments fix
     * which view each number gets.
     */
    @NonNull
    public final AppCompatTextView label5;

    @NonNull
    public final AppCompatTextView label1;

    @NonNull
    public final AppCompatTextView label4;

    @NonNull
    public final AppCompatTextView label6;

    @NonNull
    public final AppCompatTextView label8;

    @NonNull
    public final AppCompatTextView label11;

    @NonNull
    public final AppCompatTextView label2;

    @NonNull
    public final AppCompatTextView label7;

    @NonNull
    public final AppCompatTextView label13;

    @NonNull
    public final AppCompatTextView label10;

    @NonNull
    public final AppCompatTextView label9;

    @NonNull
    public final AppCompatTextView label3;

    @NonNull
    public final AppCompatTextView label12;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameters arrive in the order of their views' ids by name (btnConfirm, cb01Explain to
     * cb05Explain, clExplain01 to clExplain05, tvCancel, the contents, the titles), each named by
     * its view; each field is assigned by parameter name below.
     */
    public UnsubscribedStep01Binding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView btnConfirm, AppCompatCheckBox cb01Explain,
            AppCompatCheckBox cb02Explain, AppCompatCheckBox cb03Explain,
            AppCompatCheckBox cb04Explain, AppCompatCheckBox cb05Explain,
            ConstraintLayout clExplain01, ConstraintLayout clExplain02,
            ConstraintLayout clExplain03, ConstraintLayout clExplain04,
            ConstraintLayout clExplain05, AppCompatTextView tvCancel, AppCompatTextView tvContent01,
            AppCompatTextView tvContent02, AppCompatTextView tvContent0221, AppCompatTextView tvContent0222,
            AppCompatTextView tvContent031, AppCompatTextView tvContent032,
            AppCompatTextView tvContent04, AppCompatTextView tvTitle01,
            AppCompatTextView tvTitle02, AppCompatTextView tvTitle03,
            AppCompatTextView tvTitle04, AppCompatTextView tvTitle05) {
        // The base constructor receives the real root and the observable field count before any
        // field is set.
        super(_bindingComponent, _root, _localFieldCount);
        // titleText takes btnConfirm, the first view parameter.
        this.titleText = btnConfirm;
        // Each row's container and checkbox share its number.
        this.optionOne = cb01Explain;
        this.optionTwo = cb02Explain;
        this.optionThree = cb03Explain;
        this.optionFour = cb04Explain;
        this.optionFive = cb05Explain;
        this.layoutOne = clExplain01;
        this.layoutTwo = clExplain02;
        this.layoutThree = clExplain03;
        this.layoutFour = clExplain04;
        this.layoutFive = clExplain05;
        // label1 is the cancel link, label9 to label13 the five titles, label2, label3, label6 and
        // label8 the four contents, label4 and label5 the point lines and label7 the line shown
        // in their place.
        this.label1 = tvCancel;
        // label2 to label8 take the content views in parameter order, from tvContent01 first to
        // tvContent04 last.
        this.label2 = tvContent01;
        this.label3 = tvContent02;
        this.label4 = tvContent0221;
        this.label5 = tvContent0222;
        this.label6 = tvContent031;
        this.label7 = tvContent032;
        this.label8 = tvContent04;
        // With title views numbered 01 to 05, labelN holds title N minus 8; for example, label11
        // receives tvTitle03.
        this.label9 = tvTitle01;
        this.label10 = tvTitle02;
        this.label11 = tvTitle03;
        this.label12 = tvTitle04;
        this.label13 = tvTitle05;
    }

    @NonNull
    public static UnsubscribedStep01Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component, and all twenty-four view fields are filled before
        // the binding is returned.
        return ViewDataBinding.<UnsubscribedStep01Binding>inflateInternal(inflater, R.layout.fragment_unsubscribed_step01, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
