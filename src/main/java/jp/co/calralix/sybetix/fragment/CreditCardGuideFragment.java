/*
 * Fills the guide that explains cards other than credit cards. Five heading texts are set bold,
 * and the debit and prepaid explanations each get a trailing sentence drawn bold in the green-teal
 * colour. onCreateView binds the two explanation fields and keeps rootView, and onViewCreated
 * needs both, so it relies on onCreateView having run first.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;

public class CreditCardGuideFragment extends BaseFragment {
    public View rootView;

    @BindView(R.id.tv_what_is_debit_card_explain)
    public TextView mTvWhatIsDebitCardExplain;
    @BindView(R.id.tv_what_is_prepaid_card_explain)
    public TextView mTvWhatIsPrepaidCardExplain;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_credit_card_guide, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The headings are fetched from rootView directly because they are not bound fields, and
        // each lookup expects its id to exist in the inflated layout.
        TextView tvYouCanAlsoUseCards = rootView.findViewById(R.id.tv_you_can_also_use_cards_other_than_credit_cards);
        tvYouCanAlsoUseCards.setTypeface(null, Typeface.BOLD);
        TextView tvDebitCard = rootView.findViewById(R.id.tv_debit_card);
        tvDebitCard.setTypeface(null, Typeface.BOLD);
        TextView tvPrepaidCard = rootView.findViewById(R.id.tv_prepaid_card);
        tvPrepaidCard.setTypeface(null, Typeface.BOLD);
        TextView tvWhatIsDebitCard = rootView.findViewById(R.id.tv_what_is_debit_card);
        tvWhatIsDebitCard.setTypeface(null, Typeface.BOLD);
        TextView tvWhatIsPrepaidCard = rootView.findViewById(R.id.tv_what_is_prepaid_card);
        tvWhatIsPrepaidCard.setTypeface(null, Typeface.BOLD);

        // Each explanation starts as plain text, and the highlighted sentence is built separately
        // and then appended, so its spans land right after the explanation. With a 40-character
        // explanation and a 20-character sentence, the colour and bold cover characters 40 to 60.
        SpannableStringBuilder builderWhatIsDebitCard = new SpannableStringBuilder(getString(R.string.what_is_debit_card_explain));
        SpannableStringBuilder spBuilderWhatIsDebitCard = new SpannableStringBuilder(getString(R.string.those_over_15_years_old_can_use_it));
        spBuilderWhatIsDebitCard.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green_teal)), 0, spBuilderWhatIsDebitCard.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The bold span is set with flags 0 rather than SPAN_EXCLUSIVE_EXCLUSIVE. Nothing is
        // appended after this sentence, so how the span's end would behave on later insertions
        // does not come into play here.
        spBuilderWhatIsDebitCard.setSpan(new StyleSpan(Typeface.BOLD), 0, spBuilderWhatIsDebitCard.length(), 0);
        builderWhatIsDebitCard.append(spBuilderWhatIsDebitCard);
        mTvWhatIsDebitCardExplain.setText(builderWhatIsDebitCard);

        // The prepaid text is built the same way with the same colour and style, so a change to
        // the look must be made in both blocks.
        SpannableStringBuilder builderWhatIsPrepaidCard = new SpannableStringBuilder(getString(R.string.what_is_prepaid_card_explain));
        SpannableStringBuilder spBuilderWhatIsPrepaidCard = new SpannableStringBuilder(getString(R.string.there_is_no_age_restriction_and_it_is_a_card_that_students_can_use));
        spBuilderWhatIsPrepaidCard.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green_teal)), 0, spBuilderWhatIsPrepaidCard.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spBuilderWhatIsPrepaidCard.setSpan(new StyleSpan(Typeface.BOLD), 0, spBuilderWhatIsPrepaidCard.length(), 0);
        builderWhatIsPrepaidCard.append(spBuilderWhatIsPrepaidCard);
        mTvWhatIsPrepaidCardExplain.setText(builderWhatIsPrepaidCard);
    }
}
