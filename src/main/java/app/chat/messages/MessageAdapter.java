/*
 * Shows a chat thread in a RecyclerView as a diffed list of Message objects. A row goes on the
 * right when its sender id matches the current Parse user and on the left otherwise, and an
 * optional load-more footer follows the last message. Binding fills in either text or a
 * Glide-loaded image, decides whether the time label shows, and loads avatars from myUser or
 * operatorUser, skipping each while it is null. Taps and long presses go out through
 * MessageActionListener, and every finished image load calls ImageLoadedListener.
 */
package app.chat.messages;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.parse.ParseUser;

import java.util.List;

import kotlin.NotImplementedError;
import kotlin.jvm.functions.Function0;

import jp.co.calralix.sybetix.model.gson.message.Message;
import jp.co.calralix.sybetix.model.gson.message.User;
import jp.sybetix.app.android.R;

import app.booking.data.AccountType;
import app.booking.data.RecordStatus;
import app.data.model.BindingListAdapter;
import app.data.model.DiffCallback;
import app.ui.binding2.LoadMoreBinding;
import app.ui.binding2.MessageLeftItemBinding;
import app.ui.binding2.MessageRightItemBinding;
import app.util2.AppUtils;
import app.util2.DateHelper;

public final class MessageAdapter extends ListAdapter<Message, RecyclerView.ViewHolder> {
    public final Context context;
    public final RequestListener<Drawable> glideListener;
    /**
     * Pixel size read once from the chat_image_height dimension; every image is decoded as a
     * square of this size.
     */
    public final int imageSize;
    public ImageLoadedListener imageLoadListener;
    public User myUser;
    public User operatorUser;
    public MessageActionListener listener;
    /**
     * Adds one footer row after the messages, but only while the list is not empty.
     */
    public boolean showFooter;
    public final RequestOptions requestOptions;

    public interface ImageLoadedListener {
        void onImageLoaded();
    }

    public interface MessageActionListener {
        void onImageClicked(String url);

        void onAvatarClicked(User user);

        void onMessageLongClicked(String text);
    }

    /**
     * Common view access, so binding code can fill left and right rows the same way. Left rows
     * expose photo as the image view and right rows expose thumbnail.
     */
    public interface MessageViewHolder {
        ImageView getAvatarView();

        ImageView getImageView();

        TextView getMessageView();

        TextView getTimeView();
    }

    public static final class LeftMessageViewHolder extends RecyclerView.ViewHolder implements MessageViewHolder {
        public final MessageLeftItemBinding binding;

        public LeftMessageViewHolder(MessageLeftItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public TextView getTimeView() {
            return this.binding.timeText;
        }

        @Override
        public TextView getMessageView() {
            return this.binding.messageText;
        }

        @Override
        public ImageView getImageView() {
            return this.binding.photo;
        }

        @Override
        public ImageView getAvatarView() {
            return this.binding.avatar;
        }
    }
    /**
     * Holds the load-more footer. It keeps no fields because onBindViewHolder binds nothing for
     * this row.
     */
    public static final class OperationViewHolder extends RecyclerView.ViewHolder {
        public OperationViewHolder(LoadMoreBinding binding) {
            super(binding.getRoot());
        }
    }

    public static final class RightMessageViewHolder extends RecyclerView.ViewHolder implements MessageViewHolder {
        public final MessageRightItemBinding binding;

        public RightMessageViewHolder(MessageRightItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public TextView getTimeView() {
            return this.binding.timeText;
        }

        @Override
        public TextView getMessageView() {
            return this.binding.messageText;
        }

        @Override
        public ImageView getImageView() {
            return this.binding.thumbnail;
        }

        @Override
        public ImageView getAvatarView() {
            return this.binding.avatar;
        }
    }

    public MessageAdapter(Context mContext) {
        super(new DiffCallback());
        this.context = mContext;
        this.imageSize = mContext.getResources().getDimensionPixelSize(R.dimen.chat_image_height);
        // Both callbacks return false, so Glide still handles the result on the target itself. A
        // successful load also notifies imageLoadListener.
        this.glideListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                MessageAdapter access = MessageAdapter.this;
                ImageLoadedListener imageLoadedListener = access.imageLoadListener;
                if (imageLoadedListener != null) {
                    imageLoadedListener.onImageLoaded();
                }
                return false;
            }
        };
        // The placeholder shows while loading, centerCrop fills the frame, and the override below
        // fixes the decode size to imageSize by imageSize.
        RequestOptions requestOptions2 = (RequestOptions) new RequestOptions().placeholder(R.drawable.default_thumb_shape).centerCrop();
        int i = this.imageSize;
        this.requestOptions = requestOptions2.override(i, i);
    }

    /**
     * Forwards the message text. Returning false leaves the long press unconsumed, so the view's
     * click listener can still run when the touch ends.
     */
    public static final boolean onMessageLongClicked(MessageAdapter adapter, Message message, View it) {
        MessageActionListener messageActionListener = adapter.listener;
        if (messageActionListener != null) {
            messageActionListener.onMessageLongClicked(message.getText());
        }
        return false;
    }

    /**
     * Tap handler for text rows: it forces the time label visible even when the one-minute rule
     * hid it.
     */
    public static final void bindTimeLabel(MessageViewHolder viewHolder, Message message, MessageAdapter adapter, View it) {
        viewHolder.getTimeView().setVisibility(View.VISIBLE);
        viewHolder.getTimeView().setText(DateHelper.formatDateTimeSmart(message.getCreatedAt(), adapter.context));
    }

    public static final void onImageClicked(MessageAdapter adapter, Message message, View it) {
        MessageActionListener messageActionListener = adapter.listener;
        if (messageActionListener != null) {
            messageActionListener.onImageClicked(message.getImage());
        }

    }

    /**
     * Runs a Kotlin no-argument function and discards its result.
     */
    public static final void runFunction(Function0 function) {
        function.invoke();
    }

    @Override
    public int getItemCount() {
        // Example: 5 messages with showFooter set gives 6 rows. An empty list gives 0, so the
        // footer never shows on its own.
        int size = getCurrentList().size();
        if (size == 0) {
            return 0;
        }
        return size + (this.showFooter ? 1 : 0);
    }

    @Override
    public void onCurrentListChanged(List<Message> previousList, List<Message> currentList) {
        // After each list swap, the footer flag and both lists are handed to
        // BindingListAdapter.notifyFooterRow.
        BindingListAdapter.notifyFooterRow(this, this.showFooter, previousList, currentList);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getCurrentList().size()) {
            return 3;
        }
        // TextUtils.equals treats a null sender id against a non-null user id as unequal, so such
        // a message gets a left row.
        return TextUtils.equals(getItem(position).getSenderId(), ParseUser.getCurrentUser().getObjectId()) ? 2 : 1;
    }
    /**
     * Only active users are forwarded; taps on any other avatar do nothing.
     */
    public static final void onAvatarClicked(User user, MessageAdapter adapter, View it) {
        if (user.getStatus() == RecordStatus.ACTIVE) {
            MessageActionListener messageActionListener = adapter.listener;
            if (messageActionListener != null) {
                messageActionListener.onAvatarClicked(user);
            }
        }

    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position. Footer rows match neither code and bind
        // nothing.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 1 || itemViewType == 2) {
            MessageViewHolder messageViewHolder = (MessageViewHolder) holder;

            Message message = getItem(position);
            // Text-only rows hide the image and clear its drawable, so a recycled holder does not
            // keep an earlier picture.
            if (message.getText() != null && message.getImage() == null) {
                ImageView imageView = messageViewHolder.getImageView();
                imageView.setVisibility(View.GONE);
                imageView.setImageDrawable(null);
                TextView textView = messageViewHolder.getMessageView();
                textView.setVisibility(View.VISIBLE);
                textView.setText(message.getText());
                textView.setOnLongClickListener(new MessageLongClickListener(this, message));
                textView.setOnClickListener((View clicked) -> bindTimeLabel(messageViewHolder, message, this, clicked));
            } else if (message.getImage() != null) {
                messageViewHolder.getMessageView().setVisibility(View.GONE);
                ImageView imageView = messageViewHolder.getImageView();
                imageView.setVisibility(View.VISIBLE);
                Glide.with(this.context).load(message.getImage()).listener(this.glideListener).apply(this.requestOptions).into(imageView);
                imageView.setOnClickListener((View clicked) -> onImageClicked(this, message, clicked));
                TextView timeView = messageViewHolder.getTimeView();
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(DateHelper.formatDateTimeSmart(message.getCreatedAt(), this.context));
            }

            // Compares this message with the one at position+1, and a gap over 60000 ms shows the
            // label. Example: createdAt values of 190000 and 100000 ms differ by 90000, so the
            // label shows; 140000 and 100000 differ by 40000, so it is hidden.
            if (position < getCurrentList().size() - 1) {
                Message prevMsg = getItem(position + 1);

                if (message.getCreatedAt().getTime() - prevMsg.getCreatedAt().getTime() > 60000L) {
                    messageViewHolder.getTimeView().setVisibility(View.VISIBLE);
                    messageViewHolder.getTimeView().setText(DateHelper.formatDateTimeSmart(message.getCreatedAt(), this.context));
                } else {
                    messageViewHolder.getTimeView().setVisibility(View.GONE);
                }
            } else {
                // The last message has no neighbour to compare with, so its label is hidden here
                // and then restored by the block below.
                messageViewHolder.getTimeView().setVisibility(View.GONE);
            }
            // The first and last messages always show their time, whatever the gap rule decided.
            if (position == 0 || position == getCurrentList().size() - 1) {
                messageViewHolder.getTimeView().setVisibility(View.VISIBLE);
                messageViewHolder.getTimeView().setText(DateHelper.formatDateTimeSmart(message.getCreatedAt(), this.context));
            }
            if (itemViewType == 2) {
                // Own avatars are not clickable. The listener is cleared because holders are
                // reused across positions.
                ImageView avatarView = messageViewHolder.getAvatarView();
                avatarView.setOnClickListener((View.OnClickListener) null);
                User myUser = this.myUser;
                if (myUser != null) {
                    AppUtils.loadImageOrDefault(this.context, myUser.getAvatar(), messageViewHolder.getAvatarView());
                }
            } else {
                User user = this.operatorUser;
                if (user != null) {
                    ImageView avatarView = messageViewHolder.getAvatarView();
                    // Operation accounts get the fixed official icon and linked text: web, email,
                    // phone and map.
                    if (user.getRoleEnum() == AccountType.Operation) {
                        avatarView.setImageResource(R.drawable.ic_sybetix_official);
                        Linkify.addLinks(messageViewHolder.getMessageView(), Linkify.ALL);
                    } else {
                        // Inactive users get an empty string in place of their avatar URL, so
                        // AppUtils.loadImageOrDefault decides which image to show.
                        String url = user.getStatus() == RecordStatus.ACTIVE ? user.getAvatar() : "";
                        AppUtils.loadImageOrDefault(this.context, url, messageViewHolder.getAvatarView());
                    }
                    // Set in both branches; onAvatarClicked still filters out inactive users.
                    avatarView.setOnClickListener(view -> onAvatarClicked(user, this, view));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // The codes match getItemViewType: 1 is a left message, 2 a right message and 3 the
        // load-more footer.
        switch (viewType) {
            case 1:
                MessageLeftItemBinding leftBinding = MessageLeftItemBinding.inflate(inflater, parent, false);
                return new LeftMessageViewHolder(leftBinding);
            case 2:
                MessageRightItemBinding rightBinding = MessageRightItemBinding.inflate(inflater, parent, false);
                return new RightMessageViewHolder(rightBinding);
            case 3:
                LoadMoreBinding loadMoreBinding = LoadMoreBinding.inflate(inflater, parent, false);
                return new OperationViewHolder(loadMoreBinding);
            // Any other code throws Kotlin's NotImplementedError.
            default:
                String errorMessage = "An operation is not implemented: " + "No suitable view holder";
                throw new NotImplementedError(errorMessage);
        }
    }
}
