package jp.co.calralix.sybetix.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.sybetix.app.android.R;

/**
 * Custom view that displays information for a ixtetia for booking info.
 */
public class IxtetiaInfoLayout extends RelativeLayout {

    /**
     * Avatar
     */
    @BindView(R.id.img_avatar)
    public CircleImageView mImgAvatar;

    /**
     * Listener.
     */
    public Listener listener;

    protected IxtetiaInfoLayout() {
        super(null);
    }

    public IxtetiaInfoLayout(Context context) {
        super(context);
    }

    public IxtetiaInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Listener for message and avatar clicks.
     */
    public interface Listener {
        void onMessageClick();

        void onAvatarClick();
    }

    /**
     * Set listener.
     *
     * @param listener Listener for message and avatar clicks.
     */
    public void setListener(Listener listener) {
        // May be null; clicks are ignored until a listener is set.
        this.listener = listener;
    }
}
