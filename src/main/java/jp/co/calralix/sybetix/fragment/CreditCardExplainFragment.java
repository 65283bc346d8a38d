/*
 * Fills the credit card explanation screen: three headings are set bold, and two paragraphs are
 * built from string resources, each with one sentence drawn in red bold. onCreateView inflates the
 * layout, keeps it in rootView and binds the two content fields. onViewCreated then uses both to
 * fill the texts, so it depends on onCreateView having run first.
 */
package jp.co.calralix.sybetix.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;

public class CreditCardExplainFragment extends BaseFragment {
    public View rootView;

    @BindView(R.id.tv_content_1)
    public TextView mTvContent1;
    @BindView(R.id.tv_content_2)
    public TextView mTvContent2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_credit_card_explain, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The headings are not bound fields, so they are looked up on rootView, which is the same
        // view that onCreateView returned.
        TextView tvTitle1 = rootView.findViewById(R.id.tv_title_1);
        tvTitle1.setTypeface(null, Typeface.BOLD);
        TextView tvTitle2 = rootView.findViewById(R.id.tv_title_2);
        tvTitle2.setTypeface(null, Typeface.BOLD);
        TextView tvTitle3 = rootView.findViewById(R.id.tv_title_3);
        tvTitle3.setTypeface(null, Typeface.BOLD);
        // The first paragraph is an intro, then the highlighted sentence, then a closing sentence.
        // Spans are set on a separate builder from 0 to its length, so once it is appended they
        // cover only that middle part. For example, a 10-character intro followed by a 5-character
        // highlight gives a styled range of 10 to 15 in the result.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(R.string.when_sending_a_reservation_request_i_am_checking_can_i_use_this_credit_card));
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getString(R.string.it_is_settled_until_the_operation_is_over_there_is_nothing_to_be_done));
        stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 0, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(stringBuilder);
        builder.append(getString(R.string.please_do_not_worry));
        mTvContent1.setText(builder);

        // The second paragraph ends with its highlighted sentence and has no trailing plain text.
        SpannableStringBuilder builder2 = new SpannableStringBuilder();
        builder2.append(getString(R.string.when_the_operation_is_over));
        SpannableStringBuilder stringBuilder2 = new SpannableStringBuilder(getString(R.string.when_you_press_the_checkout_button_the_credit_card_is_settled));
        stringBuilder2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 0, stringBuilder2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder2.setSpan(new StyleSpan(Typeface.BOLD), 0, stringBuilder2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.append(stringBuilder2);
        mTvContent2.setText(builder2);
    }
}
