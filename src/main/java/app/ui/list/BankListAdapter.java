/*
 * Builds one bank-picker list with four row kinds: a header, the given major banks, a second
 * header, then one row per hiragana prefix from a string-array resource. getItemViewType maps each
 * position onto these sections using only the bank count, and onBindViewHolder reverses that
 * mapping to find the bank or prefix for a row. Each clickable row stores its bank or prefix as
 * its view tag, so the two shared click listeners can tell which row was tapped.
 */
package app.ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.booking.data.SerializableTwoStringsB;
import app.util.CommonUtils;
import jp.co.calralix.sybetix.SybetixApplication;
import jp.sybetix.app.android.R;

public class BankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read once when the class loads, so SybetixApplication.instance must be set before this
     * adapter is first used.
     */
    public static final String[] hiraganaPrefix = SybetixApplication.instance.getResources().getStringArray(R.array.hiragara_prefix);
    /**
     * These are the major banks, shown after the first header. value1 is the displayed name, and
     * value2 is the key compared with selectedBank.
     */
    public ArrayList<SerializableTwoStringsB> banks;
    public Context context;
    public View.OnClickListener prefixClickListener;
    /**
     * When this is null, no bank row shows the check icon.
     */
    public SerializableTwoStringsB selectedBank;
    public View.OnClickListener bankClickListener;

    /**
     * Only the root layout is clickable. Its listener is attached once per holder and reused on
     * every rebind.
     */
    public static class PrefixViewHolder extends RecyclerView.ViewHolder {
        public TextView prefixText;
        public View prefixRoot;

        public PrefixViewHolder(View view, View.OnClickListener onClickListener) {
            super(view);
            this.prefixText = view.findViewById(R.id.tv_hiragara_prefix);
            this.prefixRoot = view.findViewById(R.id.ln_hiragara_prefix_root);
            this.prefixRoot.setOnClickListener(onClickListener);
        }
    }

    public static class BankViewHolder extends RecyclerView.ViewHolder {
        public TextView bankName;
        public ImageView checkIcon;
        public View bankRoot;

        public BankViewHolder(View view, View.OnClickListener onClickListener) {
            super(view);
            this.bankName = view.findViewById(R.id.tv_bank_name);
            this.checkIcon = view.findViewById(R.id.img_check);
            this.bankRoot = view.findViewById(R.id.ln_bank_name_root);
            this.bankRoot.setOnClickListener(onClickListener);
        }
    }

    /**
     * Used for both header rows. The text is chosen per view type in onBindViewHolder.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText;

        public HeaderViewHolder(View view) {
            super(view);
            this.headerText = view.findViewById(R.id.tv_header);
        }
    }

    /**
     * The bank list is kept by reference, not copied, so a caller that changes it must notify the
     * adapter.
     */
    public BankListAdapter(Context context, SerializableTwoStringsB selectedBank, ArrayList<SerializableTwoStringsB> banks, View.OnClickListener prefixClickListener, View.OnClickListener bankClickListener) {
        this.context = context;
        this.selectedBank = selectedBank;
        this.banks = banks;
        this.prefixClickListener = prefixClickListener;
        this.bankClickListener = bankClickListener;
    }

    /**
     * With n banks, position 0 is type 1 (first header), positions 1 to n are type 3 (banks), n+1
     * is type 2 (second header), and all later positions are type 4 (prefixes). For n = 3,
     * positions 1-3 are banks, 4 is the second header, and prefixes start at 5.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        if (position < this.banks.size() + 1) {
            return 3;
        }
        if (position == this.banks.size() + 1) {
            return 2;
        }
        return 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Both header types share one layout, and only the bound text differs.
        if (viewType == 1 || viewType == 2) {
            return new HeaderViewHolder(LayoutInflater.from(this.context).inflate(R.layout.bank_header, viewGroup, false));
        } else if (viewType == 3) {
            return new BankViewHolder(LayoutInflater.from(this.context).inflate(R.layout.famous_bank_item, viewGroup, false), this.bankClickListener);
        } else if (viewType != 4) {
            return viewHolder;
        } else {
            return new PrefixViewHolder(LayoutInflater.from(this.context).inflate(R.layout.other_bank_item, viewGroup, false), this.prefixClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // The four arguments are the bank count, the prefix count and one for each header,
        // matching the sections that getItemViewType lays out.
        return CommonUtils.sumFourInts(this.banks.size(), hiraganaPrefix.length, 1, 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 1) {
            ((HeaderViewHolder) viewHolder).headerText.setText(this.context.getString(R.string.bank_info_major_bank));
        } else if (itemViewType == 3) {
            BankViewHolder bankViewHolder = (BankViewHolder) viewHolder;
            // Subtract one to skip the leading header, so position 1 is banks[0].
            SerializableTwoStringsB bank = this.banks.get(position - 1);
            bankViewHolder.bankName.setText(bank.value1);
            // bankClickListener reads this tag to find which bank was tapped.
            bankViewHolder.bankRoot.setTag(bank);
            SerializableTwoStringsB selected = this.selectedBank;
            // TextUtils.equals treats two nulls as equal, so a selected bank with a null value2
            // checks every bank whose value2 is also null. Visibility is set in both branches
            // because holders are recycled.
            if (selected != null && TextUtils.equals(selected.value2, bank.value2)) {
                bankViewHolder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                bankViewHolder.checkIcon.setVisibility(View.GONE);
            }
        } else if (itemViewType == 2) {
            ((HeaderViewHolder) viewHolder).headerText.setText(this.context.getString(R.string.bank_info_alphabet_order));
        } else if (itemViewType == 4) {
            PrefixViewHolder prefixViewHolder = (PrefixViewHolder) viewHolder;
            // The prefix index is position - n - 2. With n = 3, position 5 maps to hiraganaPrefix[0].
            int size = (position - this.banks.size()) - 1;
            int prefixIndex = size - 1;
            prefixViewHolder.prefixText.setText(hiraganaPrefix[prefixIndex]);
            // The prefix string itself is the tag that prefixClickListener reads.
            prefixViewHolder.prefixRoot.setTag(hiraganaPrefix[prefixIndex]);
        }
    }
}
