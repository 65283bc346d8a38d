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

/**
 * Binding for the first unsubscribe step. It has five checkbox options, each in its own
 * ConstraintLayout, plus thirteen text labels and a title.
 */
public abstract class UnsubscribedStep01Binding extends ViewDataBinding {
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
     * Parameters arrive in layout order, not field or numeric order. Checkboxes come three, two,
     * one, four, five, and containers come five down to one. Each field is assigned by parameter
     * name below, so any signature change needs the assignments rechecked.
     */
    public UnsubscribedStep01Binding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText, AppCompatCheckBox checkboxThree,
            AppCompatCheckBox checkboxTwo, AppCompatCheckBox checkboxOne,
            AppCompatCheckBox checkboxFour, AppCompatCheckBox checkboxFive,
            ConstraintLayout containerFive, ConstraintLayout containerFour,
            ConstraintLayout containerThree, ConstraintLayout containerTwo,
            ConstraintLayout containerOne, AppCompatTextView optionTwo, AppCompatTextView optionFIve,
            AppCompatTextView optionFour, AppCompatTextView optionOne, AppCompatTextView helpText,
            AppCompatTextView itemDescription, AppCompatTextView itemTitle,
            AppCompatTextView step04Description, AppCompatTextView step04Title,
            AppCompatTextView step02Description, AppCompatTextView step02Title,
            AppCompatTextView reason2Title, AppCompatTextView reason4Description) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        // Checkbox and container fields match their parameters by number, even though the
        // parameters are not in numeric order.
        this.optionOne = checkboxOne;
        this.optionTwo = checkboxTwo;
        this.optionThree = checkboxThree;
        this.optionFour = checkboxFour;
        this.optionFive = checkboxFive;
        this.layoutOne = containerOne;
        this.layoutTwo = containerTwo;
        this.layoutThree = containerThree;
        this.layoutFour = containerFour;
        this.layoutFive = containerFive;
        // Label numbers do not follow parameter position. For example, label3 takes optionFour,
        // label4 takes optionFIve and label5 takes reason2Title. All labels share one type, so a
        // changed pairing still compiles.
        this.label1 = optionOne;
        this.label2 = optionTwo;
        this.label3 = optionFour;
        this.label4 = optionFIve;
        this.label5 = reason2Title;
        this.label6 = reason4Description;
        this.label7 = step02Title;
        this.label8 = step02Description;
        this.label9 = step04Title;
        this.label10 = step04Description;
        this.label11 = helpText;
        this.label12 = itemTitle;
        this.label13 = itemDescription;
    }

    @NonNull
    public static UnsubscribedStep01Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<UnsubscribedStep01Binding>inflateInternal(inflater, R.layout.fragment_unsubscribed_step01, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
