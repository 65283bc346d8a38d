/*
 * Runs the first step of account removal: the user must tick five check boxes before titleText is
 * enabled, and titleText opens the detail screen. Each row layout forwards its taps to its box.
 * All five boxes share one listener that keeps checkedCount up to date and enables titleText
 * exactly at five. A titleText tap launches CustomActivity through resultLauncher, and an OK
 * result finishes the host activity. The label1 link reports a canceled result and closes the main
 * activity instead. onBindingCreated also fills the titles and contents from string arrays chosen
 * by role, and shows either the point lines or label7.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.parse.ParseUser;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.sybetix.app.android.R;

import app.booking.data.AccountType;
import app.data.model.BindingFragment;
import app.ui.binding2.UnsubscribedStep01Binding;
import app.util2.AppUtils;

public final class UnsubscribeStepOneFragment extends BindingFragment<UnsubscribedStep01Binding> {
    /**
     * Changes by one on each checked-state event, starting at 0, so it matches the real number of
     * ticked boxes only if every box starts unchecked.
     */
    public int checkedCount;
    /**
     * One listener is shared by all five boxes, so the count is the same whichever box changes.
     */
    public final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    /**
     * Registered in the constructor because an activity result launcher has to be registered
     * before the fragment is created; results come back through onDetailResult.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;
    public Map<Integer, View> viewCache;

    public UnsubscribeStepOneFragment() {
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object result) {
                UnsubscribeStepOneFragment.onDetailResult(UnsubscribeStepOneFragment.this, (ActivityResult) result);
            }
        });
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul…}\n            }\n        }");
        this.resultLauncher = registerForActivityResult;
        this.viewCache = new LinkedHashMap<>();
        this.checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                UnsubscribeStepOneFragment.onCheckedChanged(UnsubscribeStepOneFragment.this, compoundButton, isChecked);
            }
        };
    }

    /**
     * Runs for every change, including those triggered by performClick from the row layouts.
     * Example: ticking boxes 1 to 5 gives 5 and enables titleText; unticking any one of them drops
     * the count to 4 and disables it again.
     */
    public static final void onCheckedChanged(UnsubscribeStepOneFragment unsubscribeStepOneFragment, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(unsubscribeStepOneFragment, "this$0");
        if (isChecked) {
            unsubscribeStepOneFragment.checkedCount++;
        } else {
            unsubscribeStepOneFragment.checkedCount--;
        }
        ViewBinding viewBinding = unsubscribeStepOneFragment.binding;
        // Requires a live binding; a change event arriving after the view is destroyed fails this
        // check with an exception.
        Intrinsics.checkNotNull(viewBinding);
        // The next step is only enabled once all five items are checked
        ((UnsubscribedStep01Binding) viewBinding).titleText.setEnabled(unsubscribeStepOneFragment.checkedCount == 5);
    }

    /**
     * The canceled result is reported to the caller before the host closes.
     */
    public static final void onCancelClick(UnsubscribeStepOneFragment unsubscribeStepOneFragment, View view) {
        Intrinsics.checkNotNullParameter(unsubscribeStepOneFragment, "this$0");
        // The result is set on getActivity, while finish is called on getMainActivity; each step
        // is skipped when its activity is null.
        Activity activity = unsubscribeStepOneFragment.getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_CANCELED);
        }
        Activity mainActivity = unsubscribeStepOneFragment.getMainActivity();
        if (mainActivity != null) {
            mainActivity.finish();
        }
    }

    /**
     * The five row helpers call performClick on their box, which toggles it and fires
     * checkedChangeListener, so a tap on a row counts the same as a tap on the box.
     */
    public static final void onRow1Click(UnsubscribedStep01Binding unsubscribedStep01Binding, View view) {
        Intrinsics.checkNotNullParameter(unsubscribedStep01Binding, "$this_apply");
        unsubscribedStep01Binding.optionOne.performClick();
    }

    public static final void onRow2Click(UnsubscribedStep01Binding unsubscribedStep01Binding, View view) {
        Intrinsics.checkNotNullParameter(unsubscribedStep01Binding, "$this_apply");
        unsubscribedStep01Binding.optionTwo.performClick();
    }

    public static final void onRow3Click(UnsubscribedStep01Binding unsubscribedStep01Binding, View view) {
        Intrinsics.checkNotNullParameter(unsubscribedStep01Binding, "$this_apply");
        unsubscribedStep01Binding.optionThree.performClick();
    }

    public static final void onRow4Click(UnsubscribedStep01Binding unsubscribedStep01Binding, View view) {
        Intrinsics.checkNotNullParameter(unsubscribedStep01Binding, "$this_apply");
        unsubscribedStep01Binding.optionFour.performClick();
    }

    public static final void onRow5Click(UnsubscribedStep01Binding unsubscribedStep01Binding, View view) {
        Intrinsics.checkNotNullParameter(unsubscribedStep01Binding, "$this_apply");
        unsubscribedStep01Binding.optionFive.performClick();
    }

    /**
     * Launches CustomActivity with the screen type UN_SUBSCRIBED_DETAIL_STEP02 under the
     * TYPE_SCREEN_TRANSPARENT key; nothing happens when the fragment has no activity.
     */
    public static final void onDetailClick(UnsubscribeStepOneFragment unsubscribeStepOneFragment, View view) {
        Intrinsics.checkNotNullParameter(unsubscribeStepOneFragment, "this$0");
        FragmentActivity activity = unsubscribeStepOneFragment.getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, CustomActivity.class);
            intent.putExtras(BundleKt.bundleOf(new Pair("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.UN_SUBSCRIBED_DETAIL_STEP02)));
            // Launching through resultLauncher rather than startActivity is what makes
            // onDetailResult run when that screen returns.
            unsubscribeStepOneFragment.resultLauncher.launch(intent);
        }
    }

    public static final void onDetailResult(UnsubscribeStepOneFragment unsubscribeStepOneFragment, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(unsubscribeStepOneFragment, "this$0");
        // Only RESULT_OK finishes the host; any other result, including back, leaves this step open.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // Finishes getActivity, not getMainActivity as the cancel path does.
            Activity activity = unsubscribeStepOneFragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, UnsubscribedStep01Binding> getBindingInflater() {
        // Returns the shared inflater that builds UnsubscribedStep01Binding.
        return UnsubscribedStepOneInflater.INSTANCE;
    }

    @Override
    public void onBindingCreated(UnsubscribedStep01Binding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        final UnsubscribedStep01Binding unsubscribedStep01Binding = (UnsubscribedStep01Binding) binding;
        setToolbarTitle(getString(R.string.label_unsubscribed));
        TextView label1 = unsubscribedStep01Binding.label1;
        Intrinsics.checkNotNullExpressionValue(label1, "tvCancel");
        // Adds Paint.UNDERLINE_TEXT_FLAG to the existing flags so the cancel label is
        // underlined.
        label1.setPaintFlags(label1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // All five boxes must share checkedChangeListener; a box without it would never be
        // counted, and titleText could never reach five and become enabled.
        unsubscribedStep01Binding.optionOne.setOnCheckedChangeListener(this.checkedChangeListener);
        unsubscribedStep01Binding.optionTwo.setOnCheckedChangeListener(this.checkedChangeListener);
        unsubscribedStep01Binding.optionThree.setOnCheckedChangeListener(this.checkedChangeListener);
        unsubscribedStep01Binding.optionFour.setOnCheckedChangeListener(this.checkedChangeListener);
        unsubscribedStep01Binding.optionFive.setOnCheckedChangeListener(this.checkedChangeListener);
        // Row containers pass their taps on to their boxes through the matching onRowNClick
        // helper.
        unsubscribedStep01Binding.layoutOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UnsubscribeStepOneFragment.onRow1Click(unsubscribedStep01Binding, view);
            }
        });
        unsubscribedStep01Binding.layoutTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UnsubscribeStepOneFragment.onRow2Click(unsubscribedStep01Binding, view);
            }
        });
        unsubscribedStep01Binding.layoutThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UnsubscribeStepOneFragment.onRow3Click(unsubscribedStep01Binding, view);
            }
        });
        unsubscribedStep01Binding.layoutFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UnsubscribeStepOneFragment.onRow4Click(unsubscribedStep01Binding, view);
            }
        });
        unsubscribedStep01Binding.layoutFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UnsubscribeStepOneFragment.onRow5Click(unsubscribedStep01Binding, view);
            }
        });
        // Clicks on titleText only arrive while it is enabled, which onCheckedChanged ties to all
        // five boxes being ticked.
        unsubscribedStep01Binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UnsubscribeStepOneFragment.onDetailClick(UnsubscribeStepOneFragment.this, view);
            }
        });
        unsubscribedStep01Binding.label1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UnsubscribeStepOneFragment.onCancelClick(UnsubscribeStepOneFragment.this, view);
            }
        });
        // The role is read once, from the current Parse user, when the binding is created; a later
        // role change does not refresh these texts.
        boolean isCustomer = AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer;
        // Each array needs at least five titles and four contents for the fixed indexes below; a
        // shorter array throws ArrayIndexOutOfBoundsException.
        String[] titles = isCustomer ? getResources().getStringArray(R.array.customer_should_not_list_remove_account_title) : getResources().getStringArray(R.array.ixtetia_should_not_list_remove_account_title);
        Intrinsics.checkNotNullExpressionValue(titles, "resources.getStringArray\u2026ist_remove_account_title)");
        String[] contents = isCustomer ? getResources().getStringArray(R.array.customer_should_not_list_remove_account_content) : getResources().getStringArray(R.array.ixtetia_should_not_list_remove_account_content);
        Intrinsics.checkNotNullExpressionValue(contents, "resources.getStringArray\u2026t_remove_account_content)");
        // Texts are written through this.binding rather than the parameter, and checkNotNull
        // throws if that field is not set.
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        UnsubscribedStep01Binding unsubscribedStep01Binding2 = (UnsubscribedStep01Binding) viewBinding;
        // Titles fill label9 to label13 in order, while contents fill label2, label3, label6 and
        // label8, skipping label4, label5 and label7, which the role branch below handles.
        unsubscribedStep01Binding2.label9.setText(titles[0]);
        unsubscribedStep01Binding2.label10.setText(titles[1]);
        unsubscribedStep01Binding2.label11.setText(titles[2]);
        unsubscribedStep01Binding2.label12.setText(titles[3]);
        unsubscribedStep01Binding2.label13.setText(titles[4]);
        unsubscribedStep01Binding2.label2.setText(contents[0]);
        unsubscribedStep01Binding2.label3.setText(contents[1]);
        unsubscribedStep01Binding2.label6.setText(contents[2]);
        unsubscribedStep01Binding2.label8.setText(contents[3]);
        // Customers see the point lines with label7 hidden; every other
        // role sees the reverse.
        if (isCustomer) {
            View label4 = unsubscribedStep01Binding2.label4;
            Intrinsics.checkNotNullExpressionValue(label4, "tvContent0221");
            label4.setVisibility(View.VISIBLE);
            View label5 = unsubscribedStep01Binding2.label5;
            Intrinsics.checkNotNullExpressionValue(label5, "tvContent0222");
            label5.setVisibility(View.VISIBLE);
            TextView textView = unsubscribedStep01Binding2.label5;
            Object[] pointArgs = new Object[1];
            Bundle arguments = getArguments();
            // A missing arguments bundle gives 0, and getInt also returns 0 when
            // extra_customer_point is absent; the number is formatted by AppUtils.formatNumber
            // before it is put into point_remove.
            pointArgs[0] = AppUtils.formatNumber(arguments == null ? 0 : arguments.getInt("extra_customer_point"));
            textView.setText(getString(R.string.point_remove, pointArgs));
            View label7 = unsubscribedStep01Binding2.label7;
            Intrinsics.checkNotNullExpressionValue(label7, "tvContent032");
            label7.setVisibility(View.GONE);
            // Returning here skips the non-customer visibility settings below.
            return;
        }
        // In the non-customer branch label5 gets no text, so it keeps whatever the layout gave it,
        // and it stays hidden.
        View label4 = unsubscribedStep01Binding2.label4;
        Intrinsics.checkNotNullExpressionValue(label4, "tvContent0221");
        label4.setVisibility(View.GONE);
        View label5 = unsubscribedStep01Binding2.label5;
        Intrinsics.checkNotNullExpressionValue(label5, "tvContent0222");
        label5.setVisibility(View.GONE);
        View label7 = unsubscribedStep01Binding2.label7;
        Intrinsics.checkNotNullExpressionValue(label7, "tvContent032");
        label7.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 0 finishes the activity whatever the result code is, unlike onDetailResult,
        // which acts only on RESULT_OK.
        if (requestCode == 0) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied after the base class teardown; nothing in this class adds entries
        // to it.
        this.viewCache.clear();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }
}
