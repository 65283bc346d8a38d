/*
 * Lists bank entries in a RecyclerView and marks the one matching the selected account with a
 * check icon. Row creation and binding plug into BaseListAdapter, which supplies the inflater, the
 * items list and the shared click listener that each row's root view receives.
 */
package app.ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.booking.data.SerializableTwoStringsB;

import jp.sybetix.app.android.R;

public class OtherBankAdapter extends BaseListAdapter<SerializableTwoStringsB> {
  /**
   * Only value2 is compared; a new value shows only on rows bound afterwards.
   */
  public SerializableTwoStringsB selectedAccount;

  public OtherBankAdapter(Context context, SerializableTwoStringsB selectedAccount,
                          ArrayList<SerializableTwoStringsB> data,
                          RecyclerView.LayoutManager layoutManager) {
    super(context, data, layoutManager);

    this.selectedAccount = selectedAccount;
  }

  @Override
  public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
    return new OtherBankViewHolder(inflater.inflate(R.layout.list_other_bank_item, parent, false),
        itemClickListener);
  }

  @Override
  public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
    OtherBankViewHolder holder = (OtherBankViewHolder) viewHolder;

    // 1. Bind data to item
    holder.rootView.setTag(items.get(position));
    holder.bankName.setText(items.get(position).value1);

    // TextUtils.equals treats two nulls as equal, so a selected account and an item that both lack
    // value2 still match. value1 is used only as the displayed name.
    if (selectedAccount != null
        && TextUtils.equals(selectedAccount.value2, items.get(position).value2)) {
      holder.checkIcon.setVisibility(View.VISIBLE);
    } else {
      holder.checkIcon.setVisibility(View.GONE);
    }
  }

  public static class OtherBankViewHolder extends RecyclerView.ViewHolder {
    public TextView bankName;
    public View rootView;
    public ImageView checkIcon;

    public OtherBankViewHolder(@NonNull View itemView, View.OnClickListener itemClickListener) {
      super(itemView);

      bankName = itemView.findViewById(R.id.tv_other_bank);
      checkIcon = itemView.findViewById(R.id.img_check);

      rootView = itemView.findViewById(R.id.ln_other_bank_root);
      rootView.setOnClickListener(itemClickListener);
    }
  }
}
