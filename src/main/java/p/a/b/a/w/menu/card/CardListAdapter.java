/*
 * Lists saved credit cards through a diffing ListAdapter and routes taps to an optional listener.
 * Each holder gets its click handlers once, at creation. The handlers read the card from the
 * holder's binding at tap time, so a recycled holder reports the card bound last. A row tap
 * reports a selection and a brand-icon tap asks for details, while binding shows the brand icon, a
 * masked number and a marker on the selected card.
 */
package p.a.b.a.w.menu.card;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import jp.sybetix.app.android.R;

import app.booking.data.CreditCard2;
import app.data.model.BindingViewHolder;
import app.data.model.DiffCallback;
import app.ui.binding2.ItemCreditCardBinding;
import app.util.CommonUtils;
import app.util2.AppUtils;

public final class CardListAdapter extends ListAdapter<CreditCard2, CardListAdapter.CardViewHolder> {

    public static final class CardViewHolder extends BindingViewHolder<ItemCreditCardBinding> {
        public CardViewHolder(ItemCreditCardBinding binding) {
            super(binding);
        }
    }

    public interface CardListAdapterListener {
        /**
         * Callback when user clicks on a card.
         *
         * @param card Will never be NULL
         */
        void onCardClick(@NonNull CreditCard2 card);

        void onCardSelected(@NonNull CreditCard2 card);
    }

    /**
     * May stay null, and then every tap is ignored.
     */
    public CardListAdapterListener listener;

    public CardListAdapter() {
        super(new DiffCallback());
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCreditCardBinding binding =
                ItemCreditCardBinding.inflate(CommonUtils.inflaterFromGroup(parent, "parent"), parent, false);
        CardViewHolder holder = new CardViewHolder(binding);

        // Row taps go to selectCard and brand-icon taps go to showCardDetail. Both static helpers
        // receive the adapter explicitly.
        holder.binding.getRoot().setOnClickListener(v -> CardListAdapter.selectCard(holder, CardListAdapter.this, v));
        holder.binding.brandIconImageView.setOnClickListener(v -> CardListAdapter.showCardDetail(holder, CardListAdapter.this, v));

        return holder;
    }

    public static void selectCard(final CardViewHolder holder, final CardListAdapter adapter, final View v) {
        final CreditCard2 card = holder.binding.mCreditCard;
        // No card has been bound to this holder yet, so there is nothing to report.
        if (card == null) {
            return;
        }
        if (adapter.listener != null) {
            adapter.listener.onCardSelected(card);
        }
    }

    public static void showCardDetail(final CardViewHolder holder, final CardListAdapter adapter, final View v) {
        final CreditCard2 card = holder.binding.mCreditCard;
        if (card == null) {
            return;
        }
        if (adapter.listener != null) {
            adapter.listener.onCardClick(card);
        }
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        CreditCard2 creditCard = getItem(position);
        holder.binding.setCreditCard(creditCard);
        // Flushes the data binding now, so the icon and number text set by hand below are applied
        // after it.
        holder.binding.executePendingBindings();
        final String brand = creditCard.brand;
        holder.binding.numberTextView.setCompoundDrawablesWithIntrinsicBounds(
                AppUtils.getCardBrandIcon(brand == null ? "" : brand), 0, 0, 0);

        final String firstFourDigits = creditCard.getFirstFourDigits();
        // A card whose first four digits are null or empty shows only the last four, using the old
        // format string. Otherwise both groups go into the new format.
        holder.binding.numberTextView.setText(
                firstFourDigits == null || firstFourDigits.length() == 0 ?
                        holder.itemView.getContext().getString(R.string.card_old_format, creditCard.last4) :
                        holder.itemView.getContext().getString(R.string.card_new_format,
                                creditCard.getFirstFourDigits(), creditCard.last4));
        // INVISIBLE, not GONE, keeps the icon's space in the layout for unselected cards.
        holder.binding.deleteImageView.setVisibility(creditCard.isSelected ? View.VISIBLE : View.INVISIBLE);
    }
}
