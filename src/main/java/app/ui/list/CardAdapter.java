/*
 * Supplies row holders for a CardBaseAdapter over CreditCard2 entries, each row inflated from
 * R.layout.card_item.
 */
package app.ui.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.booking.data.CreditCard2;

import java.util.ArrayList;

import jp.co.calralix.sybetix.adapter.CardBaseAdapter;
import jp.sybetix.app.android.R;

public class CardAdapter extends CardBaseAdapter {

    public CardAdapter(Context context, ArrayList<CreditCard2> dataList) {
        super(context, dataList);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        // attachToRoot is false so RecyclerView, not the inflater, adds the row to parent.
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.card_item, parent,false));

        return holder;
    }

}
