/*
 * Search screen with a toolbar text field and a ViewPager holding a SearchHashtagFragment. Text
 * changes are debounced by 300 ms and delivered on the main thread. On the first page each change
 * runs a hashtag search with one leading '#' removed, and the first change also logs a single
 * analytics event. searchPending remembers that the text changed, so a later page selection
 * landing on page 0 runs the search again. The input subscription is disposed in onDestroy.
 */
package jp.co.calralix.sybetix.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import kotlin.text.StringsKt;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.concurrent.TimeUnit;

import jp.co.calralix.sybetix.model.gson.FilterModel;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import app.ui.booking.SearchHashtagFragment;
import app.booking.data.AnalyticsEvent;
import app.util2.AnalyticsTracker;
import app.util2.AppPreferences;
import app.util2.AppUtils;
import app.account.AppBaseActivity;
import app.ui.list.PostPagerAdapter2;

public class SearchPageActivity extends AppBaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that.
     */
    @BindView(R.id.tab_layout) public TabLayout mTabLayout;
    @BindView(R.id.view_pager) public ViewPager viewPager;

    public FrameLayout toolbarSearchLayout;
    public EditText searchEditText;
    public ImageButton deleteButton;

    public SearchHashtagFragment searchResultFragment;
    public PostPagerAdapter2 searchPagerAdapter;
    /**
     * Set by every debounced text change and cleared by the next page selection.
     */
    public boolean searchPending = false;
    /**
     * Stays true until the first debounced text change logs its analytics event; nothing resets it
     * afterwards.
     */
    public boolean firstSearchTracked = true;

    /**
     * Holds the input subscription so onDestroy can end it.
     */
    protected Disposable searchInputDisposable;

    @Override
    public void onConnected() {
        // Uses the fragment created in onCreate.
        searchResultFragment.loadSearchResults();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        toolbarSearchLayout = toolbar.findViewById(R.id.fl_toolbar_search);
        searchEditText = toolbar.findViewById(R.id.et_search);
        AppUtils.applyAppTypeface(searchEditText);

        deleteButton = toolbar.findViewById(R.id.ib_delete);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEditText.setText("");
            }
        });

        FilterModel filterModel = AppPreferences.getFilterModel();
        if(filterModel != null && filterModel.getHashTag() != null){
            // Prefilled from the stored filter's hashtag before the subscription below is made.
            searchEditText.setText(filterModel.getHashTag().objectId);
            deleteButton.setVisibility(View.VISIBLE);
        }
        searchEditText.setHint(R.string.design_search);
        searchEditText.requestFocus();

        Drawable lImge = getResources().getDrawable(
                R.drawable.ic_search_tint_blue);
        searchEditText.setCompoundDrawablesWithIntrinsicBounds(lImge, null, null, null);
        searchEditText.setHintTextColor(getResources().getColor(R.color.brownishGrey));
        searchEditText.setTextColor(getResources().getColor(R.color.brownishGrey));
        // The field has focus but hides its cursor until the keyboard listener reports the
        // keyboard open.
        searchEditText.setCursorVisible(false);
        // Show the cursor only while the keyboard is open
        KeyboardVisibilityEvent.setEventListener(this, isOpen -> {
            // Keyboard events that arrive after the activity is destroyed are ignored.
            if (isActivityDestroyed) return;
            if(isOpen){
                searchEditText.setCursorVisible(true);
            } else{
                searchEditText.setCursorVisible(false);
            }
        });
        toolbarSearchLayout.setVisibility(View.VISIBLE);

        // Has to come after searchEditText and deleteButton are found, since both are passed to
        // textChanges.
        observeSearchInput();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before setupViewPager, which uses viewPager.
        ButterKnife.bind(this);

        searchResultFragment = new SearchHashtagFragment();
        Bundle bundle = getIntent().getExtras();
        searchResultFragment.setArguments(bundle);
        // The fragment is created first because setupViewPager adds it to the adapter.
        setupViewPager();
    }

    public void setupViewPager() {
        // Existing child views are removed before the new adapter is attached.
        viewPager.removeAllViews();

        // Keeps up to two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        CalligraphyTypefaceSpan typefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Poppins-Regular.ttf"));
        searchPagerAdapter = new PostPagerAdapter2(typefaceSpan, getSupportFragmentManager(), new String[]{"Tags", "Peoples"});
        searchPagerAdapter.fragments.add(searchResultFragment);
        viewPager.setAdapter(searchPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (searchPending) {
                    searchPending = false;
                    if (viewPager.getCurrentItem() == 0) {
                        AnalyticsTracker.getInstance(getApplicationContext())
                                .logEvent(AnalyticsEvent.SearchHashtag);
                        // removePrefix strips only one leading '#', so "#nail" searches "nail" and
                        // "##a" searches "#a".
                        searchResultFragment.search(StringsKt.removePrefix(searchEditText.getText().toString(), "#").trim());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    public void observeSearchInput() {
        // debounce delivers a value only after 300 ms with no further change, so fast typing
        // produces one search. Results are observed on the main thread because the callback
        // touches views and the fragment. Errors go to ON_ERROR_MISSING, which hands them to
        // RxJava's global error handler instead of handling them here.
        searchInputDisposable = BindingAdapters.textChanges(searchEditText, deleteButton)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        // The cast assumes the stream emits Strings.
                        String q = StringsKt.removePrefix((String) o, "#");
                        SearchPageActivity.this.searchPending = true;
                        if (viewPager.getCurrentItem() == 0) {
                            // The event is logged only for the first debounced change on either
                            // page.
                            if (firstSearchTracked) {
                                AnalyticsTracker.getInstance(getApplicationContext())
                                        .logEvent(AnalyticsEvent.SearchHashtag);
                                firstSearchTracked = false;
                            }
                            searchResultFragment.search(q.trim());
                        } else {
                            if (firstSearchTracked) {
                                AnalyticsTracker.getInstance(getApplicationContext())
                                        .logEvent(AnalyticsEvent.SearchPeople);
                                firstSearchTracked = false;
                            }
                        }
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void onDestroy() {
        // Disposed before super.onDestroy so no debounced value reaches the fragment after
        // destruction; the field stays null if setupToolbar never ran.
        if (searchInputDisposable != null) {
            searchInputDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_search_page;
    }

    @Nullable
    @Override
    public String getTitleText() {
        return null;
    }
}
