/*
 * Routes an incoming deep link to MainActivity and finishes at once, so it never stays on screen.
 * The link's last path segment is compared with the signed-in Parse user's object id. A match
 * opens MainActivity with extra_from_treament set. Any other case, including having no signed-in
 * user, passes the segment on as extra_user_object_id.
 */
package jp.co.calralix.sybetix.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.parse.ParseUser;

import jp.sybetix.app.android.R;

import app.account.AppBaseActivity;

public class DeepLinkActivity extends AppBaseActivity {
    public static final String TAG2 = DeepLinkActivity.class.getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri uri = Uri.parse(getIntent().getDataString());
        uri.toString();
        // For a link ending in "/abc123", parameter is "abc123". It is null when the link has no
        // path segments.
        String parameter = uri.getLastPathSegment();

        isTaskRoot();

        if (ParseUser.getCurrentUser() != null && TextUtils.equals(ParseUser.getCurrentUser().getObjectId(), parameter)) {
            //CALL THE MAIN ACTIVITY
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("extra_from_treament", true);
            // CLEAR_TASK combined with NEW_TASK removes every activity already in the task, so
            // MainActivity starts as its only activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("extra_user_object_id", parameter);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_ixtetia_page;
    }

    @Override
    public String getTitleText() {
        return null;
    }
}
