package p.a.b.a.w.menu.card;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calralix.sybetix.customview.customer.payment.CustomerPaymentMethodSelectionView;

import app.booking.data.CreditCard2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bridges card adapter callbacks to the payment method view's own listener. A brand-icon tap is
 * passed straight on. A row selection first marks the matching card as selected in the adapter's
 * list, then redraws the list, then reports the new default card.
 */
public final class CardSelectionListener implements CardListAdapter.CardListAdapterListener {
    public final CustomerPaymentMethodSelectionView view;

    public CardSelectionListener(final CustomerPaymentMethodSelectionView view) {
        this.view = view;
    }

    @Override
    public void onCardClick(final CreditCard2 card) {
        final CustomerPaymentMethodSelectionView.PaymentSelectionListener onViewClickListener =
                this.view.getOnViewClickListener();
        if (onViewClickListener != null) {
            // The adapter's detail tap reaches the view's listener as onCardSelected.
            onViewClickListener.onCardSelected(card);
        }
    }

    @Override
    public void onCardSelected(final CreditCard2 card) {
        final ListAdapter<CreditCard2, CardListAdapter.CardViewHolder> adapter = this.view.getAdapter();
        if (adapter != null) {
            final List<CreditCard2> currentList = adapter.getCurrentList();
            if (currentList != null) {
                for (final CreditCard2 creditCard : currentList) {
                    // Every card is rewritten, so earlier selections are cleared.
                    // Intrinsics.areEqual compares ids null-safely, and cards sharing an id all
                    // end up selected.
                    creditCard.isSelected = Intrinsics.areEqual(creditCard.id, card.id);
                }
            }
        }
        final RecyclerView.Adapter<CardListAdapter.CardViewHolder> adapter2 = this.view.getAdapter();
        if (adapter2 != null) {
            // The cards were changed in place rather than submitted as a new list, so a full
            // refresh is what redraws the selection markers.
            adapter2.notifyDataSetChanged();
        }
        final CustomerPaymentMethodSelectionView.PaymentSelectionListener onViewClickListener =
                this.view.getOnViewClickListener();
        if (onViewClickListener != null) {
            onViewClickListener.onDefaultCardChanged(card);
        }
    }
}
