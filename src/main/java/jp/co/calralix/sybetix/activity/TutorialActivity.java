/*
 * Runs the tutorial as a ViewPager of image pages and leaves it for MainActivity on a skip, a back
 * press or arrival on the final entry. Each exit path stores false under setting_show_turorial and
 * then calls goToMainScreen. That method either logs out a pending Facebook-linked Parse user in
 * the background or starts MainActivity asking it to show the login pop-up. The skip label is
 * shown only on the next-to-last page, hidden while the pager is dragged and shown again when it
 * settles there. Tapping a page advances the pager by one.
 */
package jp.co.calralix.sybetix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.facebook.ParseFacebookUtils;

import java.util.Arrays;
import java.util.List;

import app.account.AppBaseActivity;
import app.account.TutorialLogoutCallback;
import app.booking.data.RecordStatus;
import app.booking.data.ResourceLists;
import app.util2.AppPreferences;
import jp.sybetix.app.android.R;

public class TutorialActivity extends AppBaseActivity {

    /**
     * The last entry, -1, is a blank page: the adapter loads no image for it, and selecting it
     * ends the tutorial. With these two entries, page 0 is the skip page (size - 2) and page 1
     * (size - 1) exits.
     */
    public static final List<Integer> pageImages = Arrays.asList(
            R.drawable.tutorial_1,
            -1);

    public ViewPager viewPager;
    public TextView skipView;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_tutorial;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public boolean shouldRequestFeature() {
        return true;
    }

    @Override
    public void onBackPressed() {
        AppPreferences.putBoolean2("setting_show_turorial", false);
        goToMainScreen();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        tutorialCheckEnabled=false;
        super.onCreate(savedInstanceState);
        ImageView imageView = findViewById(R.id.image_view);
        viewPager = findViewById(R.id.view_pager);
        skipView = findViewById(R.id.tv_skip);
        skipView.setOnClickListener(v -> {
            AppPreferences.putBoolean2("setting_show_turorial", false);
            goToMainScreen();
        });

        TutorialPagerAdapter tutorialPagerAdapter = new TutorialPagerAdapter();
        viewPager.setAdapter(tutorialPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Both position checks are tied to pageImages.size(), so adding pages before the
                // -1 entry moves the skip and exit positions along with them.
                if (position == pageImages.size() - 2) {
                    skipView.setVisibility(View.VISIBLE);
                  Animation fadeInAnimation = AnimationUtils.loadAnimation(getApplication(),R.anim.fade_in);
                    skipView.startAnimation(fadeInAnimation);
                } else {
                    skipView.setVisibility(View.GONE);
                }
                // Arriving on the blank last page, by swiping or by tapping page 0, leaves the
                // tutorial.
                if (position == pageImages.size() - 1) {

                    AppPreferences.putBoolean2("setting_show_turorial", false);
                    goToMainScreen();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // makes skip view disappear when view pager slides
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    skipView.setVisibility(View.GONE);
                }
                // makes skip view appear when view pager page scroll is set
                if (viewPager.getCurrentItem() == pageImages.size() - 2 && state == ViewPager.SCROLL_STATE_SETTLING) {
                    skipView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * A Parse user who is linked to Facebook and whose status string equals RecordStatus.PENDING
     * is logged out in the background, and TutorialLogoutCallback receives the result. Every other
     * case, including no current user, opens MainActivity with extra_show_pop_up_login set,
     * suppresses the transition animation and finishes.
     */
    public final void goToMainScreen() {
        final ParseUser currentUser = ParseUser.getCurrentUser();
        if (currentUser != null && ParseFacebookUtils.isLinked(currentUser) && TextUtils.equals(currentUser.getString("status"), RecordStatus.PENDING.toString())) {
            ParseUser.logOutInBackground(new TutorialLogoutCallback(this));
        } else {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("extra_show_pop_up_login", true);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        }
    }

    /**
     * Opens MainActivity the same way as the non-logout branch of goToMainScreen; the exception is
     * not used.
     */
    public void onLogOutFailed(ParseException parseException) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("extra_show_pop_up_login", true);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Each page is a plain inflated view that also serves as its own key, which is why
     * isViewFromObject compares by identity.
     */
    public class TutorialPagerAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup collection, final int position) {

            // The page is inflated without a parent and then added to the pager by hand;
            // destroyItem removes the same view.
            LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
            View layout = inflater.inflate(R.layout.turotial_item, null);
            collection.addView(layout);

            ImageView imageView = layout.findViewById(R.id.image_view);

            if (pageImages.get(position) != -1) {

                // Glide decodes each image at the screen size held in ResourceLists.
                RequestOptions requestOptions = new RequestOptions()
                        .override(ResourceLists.screenWidth, ResourceLists.screenHeight);

                Glide.with(TutorialActivity.this).load(pageImages.get(position)).apply(requestOptions).into(imageView);
            }

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The check passes for any shown page, so each tap requests the next one.
                    // Tapping page 0 selects the blank page and so exits the tutorial.
                    if (viewPager.getCurrentItem() < pageImages.size()) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    }
                }
            });
            return layout;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager rebuild every page whenever the adapter
            // reports a data change.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            collection.removeView((View) view);
        }

        @Override
        public int getCount() {
            return pageImages.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }
}
