/*
 * Binds SaleBooking items to SaleBookingHolder rows, with list diffing by DiffCallback. Each bind
 * sets the booking on the row's data binding, then writes the subtitle from the booking's slot and
 * the main text from the client's name and phonetic, with an avatar. Rows for a missing or
 * inactive client show placeholder text and a default avatar. listener and boldSpan are passed to
 * each holder when it is created.
 */
package app.booking.adapter;

import android.text.ParcelableSpan;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import app.data.model.DiffCallback;
import app.ui.binding2.SaleBookingItemBinding;
import app.ui.sales.adapter.SaleBookingHolder;
import app.util2.AppUtils;

import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.co.calralix.sybetix.model.gson.sale.SaleBooking;
import jp.sybetix.app.android.R;

import kotlin.text.StringsKt;

public final class SaleListAdapter extends ListAdapter<SaleBooking, SaleBookingHolder> {
    /**
     * One span instance is shared by every holder this adapter creates.
     */
    public final StyleSpan boldSpan = new StyleSpan(1);
    /**
     * Read only in onCreateViewHolder, so holders created before it is assigned keep the earlier
     * value.
     */
    public SaleItemListener listener;

    public interface SaleItemListener extends SaleBookingHolder.SaleBookingListener {
    }

    public SaleListAdapter() {
        super(new DiffCallback());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(SaleBookingHolder holder, int position) {
        SaleBooking item = getItem(position);
        holder.binding.setBooking(item);
        // Pending binding updates run here, before the manual setText calls below.
        holder.binding.executePendingBindings();
        // The slot is padded to four digits and split into two-digit halves: slot 930 becomes
        // "0930", giving "09" and "30".
        String paddedSlot = StringsKt.padStart(String.valueOf(item.getSlot()), 4, '0');
        ((SaleBookingItemBinding) holder.binding).subtitleText.setText(holder.itemView.getContext().getString(R.string.format_sale_treatment_time, StringsKt.take(paddedSlot, 2), StringsKt.takeLast(paddedSlot, 2)));
        TopIxtetia client = item.getClient();
        // Only an active client gets name text and avatar; a null or inactive client falls through
        // to the placeholder branch.
        if (client != null && client.isActiveUser()) {
            TopIxtetia client2 = item.getClient();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            ParcelableSpan parcelableSpan = holder.span;
            SpannableStringBuilder spannableStringBuilder2 = null;
            // The holder's span, when present, covers only the full name; otherwise the name is
            // appended unstyled in the block below. A null name becomes empty.
            if (parcelableSpan != null) {
                int length = spannableStringBuilder.length();
                String fullName = client2.getFullName();
                if (fullName == null) {
                    fullName = "";
                }
                spannableStringBuilder.append(fullName);
                spannableStringBuilder.setSpan(parcelableSpan, length, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder2 = spannableStringBuilder;
            }
            if (spannableStringBuilder2 == null) {
                String fullName2 = client2.getFullName();
                if (fullName2 == null) {
                    fullName2 = "";
                }
                spannableStringBuilder.append(fullName2);
            }
            StringBuilder phoneticBuilder = new StringBuilder(" (");
            String phonetic = client2.getPhonetic();
            if (phonetic == null) {
                phonetic = "";
            }
            // The phonetic follows in parentheses without a span; a null phonetic gives " ()".
            spannableStringBuilder.append(phoneticBuilder.append(phonetic).append(')').toString());
            ((SaleBookingItemBinding) holder.binding).timeText.setText(spannableStringBuilder);
            AppUtils.loadImage(holder.itemView.getContext(), item.getCustomerAvatar(), ((SaleBookingItemBinding) holder.binding).avatarImage);
            return;
        }
        ((SaleBookingItemBinding) holder.binding).timeText.setText(R.string.inactive_user_name);
        AppUtils.loadImageResource(R.drawable.ic_avatar_default, ((SaleBookingItemBinding) holder.binding).avatarImage);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public SaleBookingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SaleBookingHolder(parent, this.listener, this.boldSpan);
    }
}
