/*
 * Shows a list of saved credit cards and adds one extra final row that opens the add-card screen.
 * getItemCount reports one more row than the base adapter holds, and getItemViewType marks that
 * last position as type 3. onCreateViewHolder builds an AddCardHolder for type 3 and leaves the
 * card rows to the base adapter. A tap on that row starts AddCardActivity from the host fragment.
 */
package jp.co.calralix.sybetix.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import jp.co.calralix.sybetix.activity.AddCardActivity;
import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;
import app.booking.data.CreditCard2;
import app.util2.ViewUtils;

public class ListCardAdapter extends CardBaseAdapter {
    public BaseFragment host;

    public ListCardAdapter(BaseFragment host, ArrayList<CreditCard2> cards) {
        super(host.getContext(), cards);
        this.host = host;
    }

    @Override
    public int getItemViewType(int position) {
        // the last row is the "add card" entry
        if (position == getItemCount() - 1) {
            return 3;
        }

        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(final ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.list_card_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // The extra row is the add-card entry, so it sits at index super.getItemCount(), just past
        // the last card.
        return super.getItemCount() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        if (viewType == 3) {
            return new AddCardHolder(inflater.inflate(R.layout.item_add_card, parent, false));
        }

        return super.onCreateViewHolder(parent, viewType);
    }


    public class AddCardHolder extends RecyclerView.ViewHolder {

        void addCard(View view) {
            if (!ViewUtils.isClickAllowed(view, 300)) {
                return;
            }
            Intent intent = new Intent(view.getContext(), AddCardActivity.class);
            // The activity is started through the host fragment with request code 100, so the
            // fragment, not the adapter, receives the result and must match that code.
            host.startActivityForResult(intent, 100);
        }

        public AddCardHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
