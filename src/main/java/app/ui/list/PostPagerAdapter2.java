/*
 * Serves a FragmentStatePagerAdapter from a fragments list that callers fill after construction,
 * so the page count tracks that list. Page titles come from titles, with titleSpan applied over
 * the whole text. The fragment last made primary is cached so callers can pass visibility changes
 * to it.
 */
package app.ui.list;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;

import java.util.ArrayList;
import java.util.List;

import app.ui.booking.BaseFragment;

public class PostPagerAdapter2 extends FragmentStatePagerAdapter {

    public final List<BaseFragment> fragments = new ArrayList<>();
    public String[] titles;
    public CalligraphyTypefaceSpan titleSpan;


    public BaseFragment primaryFragment;

    public PostPagerAdapter2(CalligraphyTypefaceSpan titleSpan, FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
        this.titleSpan = titleSpan;
    }

    public BaseFragment getFragment(int position) {
        return fragments.get(position);
    }

    public BaseFragment getFragmentByIndex(int index) {
        return fragments.get(index);
    }

    public void setPrimaryVisible(boolean visible) {
        // Does nothing until the pager has set a primary item.
        if (primaryFragment != null) primaryFragment.onVisibilityChanged(visible);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles may be shorter than fragments; with two titles, position 2 gets no title instead
        // of an index error.
        if (titles == null || position >= titles.length) {
            return null;
        }

        String string = titles[position];
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(string);
        // The same span instance is set on every title built here.
        builder.setSpan(titleSpan, 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return SpannableString.valueOf(builder);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Every page object must be a BaseFragment, or this cast throws.
        primaryFragment = (BaseFragment) object;
    }


}
