/*
 * Full-screen viewer that shows either the image at the extra_image_url string or, when that
 * string is empty, the avatar of the ParseUser passed as extra_parse_user. The avatar object is
 * fetched if needed and handed to UserImageCallback together with the image view. A user with no
 * avatar, or a null avatar, gets the default avatar drawable.
 */
package jp.co.calralix.sybetix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parse.ParseObject;
import com.parse.ParseUser;

import jp.sybetix.app.android.R;

import app.parse.model.Image;
import app.util2.UserImageCallback;
import app.util2.AppUtils;
import app.account.AppBaseActivity;

public class ViewImageActivity extends AppBaseActivity {
    @BindView(R.id.image_view)
    public ImageView imageView;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_view_image;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    // region Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before imageView is used below.
        ButterKnife.bind(this);

        String imagePath = getIntent().getStringExtra("extra_image_url");
        ParseUser parseUser = getIntent().getParcelableExtra("extra_parse_user");
        if (!TextUtils.isEmpty(imagePath)) {
            AppUtils.loadImage(this, imagePath, imageView);
        } else {
            if (parseUser != null) {
                ImageView avatarView = imageView;
                // Nothing is loaded if the activity is already finishing. With neither extra set,
                // the view is left empty.
                if (!AppUtils.isActivityFinishing(this)) {
                    if (parseUser.containsKey("avatar")) {
                        ParseObject avatar = (Image) parseUser.get("avatar");
                        if (avatar != null) {
                            avatar.fetchIfNeededInBackground(
                                    new UserImageCallback(this, null, avatarView, parseUser));
                        } else {
                            avatarView.setImageDrawable(
                                    ContextCompat.getDrawable(this, R.drawable.ic_avatar_default));
                        }
                    } else {
                        avatarView.setImageDrawable(
                                ContextCompat.getDrawable(this, R.drawable.ic_avatar_default));
                    }
                }
            }
        }
    }

    // endregion
}
