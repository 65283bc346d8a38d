/*
 * Builds one map-card page per TopIxtetia in nailUsers for a ViewPager. instantiateItem inflates
 * an IxtetiaSearchMapBinding, adds its root to the container and to views, and then fills three
 * sections. Those are the name, avatar and rating; up to three recommended slots labelled relative
 * to today; and up to three recommended post thumbnails with prices. destroyItem removes the page
 * and replaces its entry in views with null. getItemPosition looks a page up in views. Taps go
 * through onItemClick to IxtetiaClickListener, and currentBinding is overwritten by each new page.
 */
package app.ui.list;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.co.calralix.sybetix.model.gson.SlotDay;
import jp.co.calralix.sybetix.model.gson.TaggedMenuWrapper;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import app.util2.AppUtils;
import app.util2.ViewUtils;
import app.ui.binding2.ImageLabelBinding;
import app.ui.binding2.IxtetiaSearchMapBinding;

/**
 * ViewPager adapter with one page per ixtetia. Each page shows the rating, up to three recommended
 * booking slots and up to three recommended posts.
 */
public final class IxtetiaPagerAdapter extends PagerAdapter {

    public interface IxtetiaClickListener {
        void onIxtetiaSelected(TopIxtetia ixtetia);
    }

    /**
     * Binding of the page most recently built by instantiateItem, which may not be the page on
     * screen.
     */
    public IxtetiaSearchMapBinding currentBinding;
    public final Context context;
    /**
     * Page n shows element n, and getCount is this list's size.
     */
    public final ArrayList<TopIxtetia> nailUsers;
    public final IxtetiaPagerAdapter.IxtetiaClickListener callback;
    /**
     * Handed to every page binding through setPosition.
     */
    public int displayMode;
    /**
     * Root views of created pages in creation order; destroyed pages leave a null entry instead of
     * being removed, so the list only grows.
     */
    public final ArrayList<View> views;

    public IxtetiaPagerAdapter(Context context, ArrayList<TopIxtetia> arrayList, IxtetiaPagerAdapter.IxtetiaClickListener callback, int displayMode) {
        this.context = context;
        this.nailUsers = arrayList;
        this.callback = callback;
        this.displayMode = displayMode;
        this.views = new ArrayList<>();
    }

    /**
     * The position is fixed when the page is built and indexes nailUsers at click time; rapid
     * repeat taps are ignored.
     */
    public static final void onItemClick(IxtetiaPagerAdapter adapter, int position, View view) {
        if (AppUtils.isRapidClick()) {
            return;
        }
        adapter.callback.onIxtetiaSelected(adapter.nailUsers.get(position));
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object object) {
        collection.removeView((View) object);
        // Setting null instead of removing keeps the indexes of the other entries in views
        // unchanged, which getItemPosition reports.
        this.views.set(this.views.indexOf(object), null);
    }

    @Override
    public int getCount() {
        return this.nailUsers.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, returned when the view is not tracked, which tells the
        // ViewPager the page is gone; otherwise the index in views is returned.
        int index = CollectionsKt.indexOf(this.views, object);
        return index < 0 ? -2 : index;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        // attachToRoot is false because the root is added to collection explicitly just below.
        IxtetiaSearchMapBinding binding = IxtetiaSearchMapBinding.inflate(LayoutInflater.from(this.context), collection, false);
        binding.setClickListener((view) -> {
            onItemClick(this, position, view);
        });
        this.currentBinding = binding;
        collection.addView(binding.getRoot());
        // Tracked so getItemPosition can find this page later.
        this.views.add(this.currentBinding.getRoot());
        TopIxtetia item = this.nailUsers.get(position);

        IxtetiaSearchMapBinding infoBinding = this.currentBinding;
        if (infoBinding != null) {
            infoBinding.setIxtetia(item);
            infoBinding.setPosition(this.displayMode);
            infoBinding.setRatingCount(position);
            AppUtils.loadIxtetiaAvatar(this.context, item, infoBinding.shopImage);
            infoBinding.openText.setText(item.getUsername().toString());
            infoBinding.distanceText.setText(item.getSalonName().toString());

            // An average of exactly 0 is treated as "no rating yet". That case shows one full star
            // and the new-ixtetia label instead of the numeric average.
            if (!Intrinsics.areEqual(item.getTotalAverage(), 0.0F)) {
                // For a nonzero average a five-star bar shows it directly, e.g. 4.3 fills 4.3
                // stars and nameText reads "4.3".
                infoBinding.ratingBar.setNumberOfStars(5);
                SimpleRatingBar ratingBar = infoBinding.ratingBar;
                Number totalAverage = item.getTotalAverage();
                ratingBar.setRating(totalAverage.floatValue());
                infoBinding.nameText.setText(String.valueOf(item.getTotalAverage()));
            } else {
                infoBinding.ratingBar.setNumberOfStars(1);
                infoBinding.ratingBar.setRating(1.0F);
                infoBinding.nameText.setText(infoBinding.getRoot().getContext().getString(R.string.label_new_ixtetia));
            }
        }

        IxtetiaSearchMapBinding slotBinding = this.currentBinding;
        if (slotBinding != null) {
            // Slot i uses slotLayouts[i], slotTexts[i] and, in the else branch, dividers[i - 1];
            // dividers has one entry fewer than the slot rows.
            List dividers = CollectionsKt.listOf(new View[]{slotBinding.divider, slotBinding.background});
            List slotLayouts = CollectionsKt.listOf(new LinearLayout[]{slotBinding.priceLayout, slotBinding.mapLayout, slotBinding.infoLayout});
            List slotTexts = CollectionsKt.listOf(new TextView[]{slotBinding.addressText, slotBinding.categoryText, slotBinding.priceText});

            // Hide all three slot rows first (INVISIBLE, so layout space is kept). Only slots
            // that parse to a date are made visible again below.
            for (LinearLayout layout : (List<LinearLayout>) slotLayouts) {
                layout.setVisibility(View.INVISIBLE);
            }

            // The three boundaries keep the current time of day, while parsed slot dates fall at
            // midnight. So with now at 15:00, a slot dated today is before now and gets the today
            // label. A slot dated tomorrow parses to 00:00 tomorrow, before now plus one day, so
            // it gets the tomorrow label. Later dates past the day after tomorrow fall through to
            // the M/dd format.
            Calendar now = Calendar.getInstance();
            Date today = now.getTime();
            now.add(Calendar.DAY_OF_YEAR, 1);
            Date tomorrow = now.getTime();
            now.add(Calendar.DAY_OF_YEAR, 1);
            Date next2days = now.getTime();
            // Dates are expected as yyyy-MM-dd and parse to midnight in the default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            // With no slot list, all three rows stay INVISIBLE.
            if (item.getRecommendSlots() != null) {
                Iterator<SlotDay> iterator = item.getRecommendSlots().iterator();
                int i = 0;
                // only the first three slots are shown
                while (iterator.hasNext()) {
                    // next carries the counter so i stays the index of the current slot for the
                    // whole body; reaching i == 3 breaks, so at most three slots are handled.
                    int next = i + 1;
                    SlotDay slot = iterator.next();
                    // Slots 0, 1 and 2 put their display image into badgeImage, verifiedImage and
                    // starImage.
                    if (i == 0) {
                        ImageView todayImage = slotBinding.badgeImage;
                        BindingAdapters.loadImage(todayImage, slot.getDisplay(), true);
                    } else if (i == 1) {
                        ImageView tomorrowImage = slotBinding.verifiedImage;
                        BindingAdapters.loadImage(tomorrowImage, slot.getDisplay(), true);
                    } else if (i == 2) {
                        ImageView next2DaysImage = slotBinding.starImage;
                        BindingAdapters.loadImage(next2DaysImage, slot.getDisplay(), true);
                    } else {
                        break;
                    }

                    if (item.getRecommendSlots().size() - 1 >= i) {
                        try {
                            String date = ((SlotDay) item.getRecommendSlots().get(i)).getDate();
                            Date slotDate = sdf.parse(date);
                            if (slotDate != null) {
                                // Comparisons are inclusive, and a slot dated before today also
                                // gets the today label.
                                if (slotDate.compareTo(today) <= 0) {
                                    ((TextView) slotTexts.get(i)).setText(this.context.getResources().getString(R.string.today_slot));
                                    ((LinearLayout) slotLayouts.get(i)).setVisibility(View.VISIBLE);
                                } else if (slotDate.compareTo(tomorrow) <= 0) {
                                    ((TextView) slotTexts.get(i)).setText(this.context.getResources().getString(R.string.tomorrow));
                                    ((LinearLayout) slotLayouts.get(i)).setVisibility(View.VISIBLE);
                                } else if (slotDate.compareTo(next2days) <= 0) {
                                    ((TextView) slotTexts.get(i)).setText(this.context.getResources().getString(R.string.the_day_after_tomorrow));
                                    ((LinearLayout) slotLayouts.get(i)).setVisibility(View.VISIBLE);
                                } else {
                                    ((TextView) slotTexts.get(i)).setText(DateFormat.format("M/dd", sdf.parse(((SlotDay) item.getRecommendSlots().get(i)).getDate())));
                                    ((LinearLayout) slotLayouts.get(i)).setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (ParseException e) {
                            // A date that fails to parse leaves its row INVISIBLE, and the loop
                            // moves on to the next slot.
                            e.printStackTrace();
                        }
                    } else {
                        ((LinearLayout) slotLayouts.get(i)).setVisibility(View.INVISIBLE);
                        ((View) dividers.get(i - 1)).setVisibility(View.INVISIBLE);
                    }
                    i = next;
                }
            }
        }

        IxtetiaSearchMapBinding postBinding = this.currentBinding;
        if (postBinding != null) {
            // topInfo, middleInfo and bottomInfo show posts 0, 1 and 2.
            List itemBindings = CollectionsKt.listOf(new ImageLabelBinding[]{postBinding.topInfo, postBinding.middleInfo, postBinding.bottomInfo});
            ArrayList<PostDetail> recommendPosts = item.getRecommendPosts();
            // take caps the posts at three: five posts fill all three bindings, while one post
            // fills only topInfo and leaves the other two as inflated.
            List posts = CollectionsKt.take(recommendPosts, itemBindings.size());
            if (!posts.isEmpty()) {
                int size = posts.size();
                for (int i = 0; i < size; ++i) {
                    AppUtils.loadThumbnail(this.context, ((PostDetail) posts.get(i)).getThumbnail(), ((ImageLabelBinding) itemBindings.get(i)).icon);
                    TaggedMenuWrapper menu = ((PostDetail) posts.get(i)).getTaggedMenu();
                    // Without a tagged menu the price label is left as inflated; otherwise it
                    // shows the formatted price.
                    if (menu != null) {
                        ((ImageLabelBinding) itemBindings.get(i)).label.setText(AppUtils.formatCurrency(menu.getPrice()));
                        ((ImageLabelBinding) itemBindings.get(i)).label.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // This view is shown only when the ixtetia has no recommended posts.
                postBinding.avatarImage.setVisibility(View.VISIBLE);
            }
        }

        // The root view itself is the page object that destroyItem, getItemPosition and
        // isViewFromObject receive.
        return this.currentBinding.getRoot();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page's root view as its
        // key.
        return view == object;
    }
}
