package app.conversation.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.calralix.sybetix.model.gson.message.ImprovedConversation;
import jp.co.calralix.sybetix.model.gson.message.LiteUser;
import jp.sybetix.app.android.R;

import com.bumptech.glide.Glide;

import app.booking.data.RecordStatus;
import app.data.model.DiffCallback;
import app.util2.AppUtils;
import app.util2.DateHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Paged conversation list. Set both click listeners before the first view holder is created,
 * because each holder captures them at creation.
 */
public final class ConversationAdapter extends PagingDataAdapter {
    public View.OnClickListener onConversationClick;
    public View.OnClickListener onSenderClick;

    public ConversationAdapter() {
        super(new DiffCallback());
    }

    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        ConversationViewHolder holder = (ConversationViewHolder) rawHolder;

        Intrinsics.checkNotNullParameter(holder, "holder");

        // A null item leaves the row unbound, so it keeps whatever it showed before.
        ImprovedConversation conversation = (ImprovedConversation) getItem(position);
        if (conversation != null) {
            Context context;
            Intrinsics.checkNotNullParameter(conversation, "conversation");

            context = holder.itemView.getContext();
            LiteUser lUser = conversation.getSender();
            if (lUser != null) {

                // A sender who is not active is shown with a generic name and the default avatar,
                // never their own.
                if (lUser.getUserStatus() == RecordStatus.ACTIVE) {
                    holder.binding.nameText.setText(lUser.getUsername());
                    AppUtils.loadImageOrDefault(context, lUser.getAvatar(), holder.binding.avatarImage);
                } else {
                    holder.binding.nameText.setText(holder.itemView.getContext().getResources().getString(R.string.inactive_user_name));
                    holder.binding.avatarImage.setImageResource(R.drawable.ic_avatar_default);
                }
                holder.binding.messageText.setText(conversation.getLatestMessage());
                holder.binding.timeText.setText(DateHelper.formatTimeAgo(conversation.getLatestSentTime(), holder.itemView.getContext()));
            } else {
                // With no sender, the name and avatar are cleared so a recycled row does not show
                // a previous sender. The message and time are not touched.
                holder.binding.nameText.setText("");
                holder.binding.avatarImage.setImageBitmap(null);
                Glide.with(holder.itemView.getContext()).clear(holder.binding.avatarImage);
                holder.binding.avatarImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_avatar_default));
            }

            if (conversation.getUserUnread() > 0) {
                holder.binding.unreadBadge.setVisibility(View.VISIBLE);
                holder.binding.unreadBadge.setText(String.valueOf(conversation.getUserUnread()));
            } else {
                // INVISIBLE keeps the badge's space in the layout; GONE would shift the row.
                holder.binding.unreadBadge.setVisibility(View.INVISIBLE);
            }

            // The click listeners read the conversation back from these tags.
            holder.binding.contentLayout.setTag(conversation);
            holder.binding.avatarImage.setTag(conversation);
        }

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ConversationViewHolder(parent, onConversationClick, onSenderClick);
    }
}
