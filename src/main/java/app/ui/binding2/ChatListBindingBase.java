package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.sybetix.app.android.R;

/**
 * Abstract binding for the chat_list_item layout: one conversation row with the partner's avatar and
 * name, the latest message, its time and the unread badge. It has no variables.
 */
public abstract class ChatListBindingBase extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView unreadBadge;

    public ChatListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            CircleImageView avatarImage,
            LinearLayout contentLayout,
            TextView timeText,
            TextView messageText,
            TextView nameText,
            TextView unreadBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.timeText = timeText;
        this.messageText = messageText;
        this.nameText = nameText;
        this.unreadBadge = unreadBadge;
    }

    @NonNull
    public static ChatListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ChatListBindingBase>inflateInternal(inflater, R.layout.chat_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
