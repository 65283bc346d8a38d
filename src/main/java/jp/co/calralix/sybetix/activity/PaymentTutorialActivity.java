/*
 * Pages through payment tutorial images in a ViewPager; tapping a page moves one page forward. The
 * list ends with a -1 entry that gives a blank page, and selecting that page finishes the activity
 * with no transition animation. Back is ignored, so reaching that last page is the only exit shown
 * here. On create it also writes paymentTutorial = 1 into the current Parse user's configOptions
 * map and saves it in the background.
 */
package jp.co.calralix.sybetix.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.parse.ParseUser;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.sybetix.app.android.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.booking.data.ResourceLists;
import app.account.AppBaseActivity;

public class PaymentTutorialActivity extends AppBaseActivity {

    /**
     * Five entries give five pages; the last one (index 4, value -1) has no image and its
     * selection closes the tutorial.
     */
    public static final List<Integer> TUTORIAL_IMAGES = Arrays.asList(
            R.drawable.img_payment_tutorial_01,
            R.drawable.img_payment_tutorial_02,
            R.drawable.img_payment_tutorial_03,
            R.drawable.img_payment_tutorial_04,
            -1
    );

    public ViewPager tutorialPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        tutorialCheckEnabled = false;
        super.onCreate(savedInstanceState);

        ImageView imageView = findViewById(R.id.image_view);

        tutorialPager = findViewById(R.id.view_pager);
        TextView skipText = findViewById(R.id.tv_skip);

        TutorialPagerAdapter adapter = new TutorialPagerAdapter();
        tutorialPager.setAdapter(adapter);

        tutorialPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The last page is blank; reaching it closes the tutorial
                if (position == TUTORIAL_IMAGES.size() - 1) {
                    finish();
                    // Passing 0 for both animations makes the close happen without a visible
                    // transition.
                    overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ParseUser user  = ParseUser.getCurrentUser();
        // Without a logged-in user, nothing is recorded, but the tutorial still runs.
        if (user == null) {
            return;
        }

        Map<String, Object> map;
        // An existing map is reused, so its other keys are kept and only paymentTutorial is set;
        // otherwise a new map holding only that key is created.
        if (user.get("configOptions") != null) {
            map = user.getMap("configOptions");
            map.put("paymentTutorial", 1);
        } else {
            map = new HashMap<>();
            map.put("paymentTutorial", 1);
        }
        user.put("configOptions", map);
        // Saved asynchronously; this screen does not wait for the save or react if it fails.
        user.saveInBackground();
    }

    @Override
    public boolean shouldRequestFeature() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_payment_tutorial;
    }

    /**
     * Left empty so back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public String getTitleText() {
        return null;
    }


    /**
     * Builds one inflated page per list entry; each page view is also the key object that the
     * pager compares in isViewFromObject.
     */
    public class TutorialPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return TUTORIAL_IMAGES.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with no parent and then added to the container by hand, so the same view is
            // the one returned and later removed in destroyItem.
            View itemView = LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.turotial_item, null);
            container.addView(itemView);

            ImageView imageView = itemView.findViewById(R.id.image_view);
            // The -1 entry is left without an image, which is why the closing page is blank.
            if (TUTORIAL_IMAGES.get(position) != -1) {
                // Images are loaded at the screen size held in ResourceLists.
                RequestOptions options = new RequestOptions()
                        .override(ResourceLists.screenWidth, ResourceLists.screenHeight);

                Glide.with(PaymentTutorialActivity.this)
                        .load(TUTORIAL_IMAGES.get(position))
                        .apply(options)
                        .into(imageView);

            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tutorialPager.getCurrentItem() < TUTORIAL_IMAGES.size()) {
                        // A tap moves forward one page; for example, a tap on page 3 moves to page
                        // 4, whose selection finishes the activity.
                        tutorialPager.setCurrentItem(tutorialPager.getCurrentItem() + 1);
                    }
                }
            });
            return itemView;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page when the data set is reported as
            // changed.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
