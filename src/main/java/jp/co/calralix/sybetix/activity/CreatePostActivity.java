/*
 * Shows the post-creation screen: it reads the chosen files, the menu and the nail-image flag from
 * the intent and passes them on to a PostCreateFragment, which it adds to the content container
 * only on first creation.
 */
package jp.co.calralix.sybetix.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import app.account.AppBaseActivity;
import app.ui.booking.PostCreateFragment;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.sybetix.app.android.R;

public class CreatePostActivity extends AppBaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList file_images = (ArrayList) getIntent().getExtras().getSerializable("extra_file_list");
        TempMenu mainMenu = (TempMenu) getIntent().getExtras().getSerializable("extra_menu");
        boolean isNailImage = getIntent().getExtras().getBoolean("extra_is_nail_image");
        FrameLayout flContent = (FrameLayout) findViewById(R.id.fl_overlay_view);


        // On recreation the fragment manager restores the fragment it already holds, so adding
        // another here would stack a duplicate.
        if (savedInstanceState != null) return;
        PostCreateFragment postCreateFragment = new PostCreateFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_file_list", file_images);
        bundle.putSerializable("extra_menu", mainMenu);
        // The flag is stored as a boxed Boolean through putSerializable.
        bundle.putSerializable("extra_is_nail_image", isNailImage);
        postCreateFragment.setArguments(bundle);
        addFragment(R.id.create_post_fl_content, postCreateFragment);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_create_post;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.txt_ixtetia_tutorial_pattern_b_design_post);
    }

}
