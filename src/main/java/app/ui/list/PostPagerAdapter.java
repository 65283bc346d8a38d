/*
 * Supplies one PostDetailFragment per post to a view pager and tracks the fragments currently
 * alive. getItem builds each fragment with its post and position as arguments and records it,
 * destroyItem drops it, and getFragment finds one by its stored position.
 */
package app.ui.list;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.PostDetail;

import app.ui.booking.PostDetailFragment;

public class PostPagerAdapter extends FragmentStatePagerAdapter {
  public final ArrayList<PostDetailFragment> fragments = new ArrayList<>();
  public ArrayList<PostDetail> posts;
  public PostDetailFragment.PagerScrollListener listener;

  public PostPagerAdapter(FragmentManager fm, ArrayList<PostDetail> post) {
    super(fm);

    this.posts = post;
  }

  @Override
  public Fragment getItem(int position) {
    PostDetail post = posts.get(position);
    PostDetailFragment fragment = new PostDetailFragment();
    Bundle args = new Bundle();
    args.putParcelable("extra_post_detail", post);
    args.putInt("extra_item_position", position);
    fragment.setArguments(args);
    // The listener is copied at creation, so a later value reaches only fragments created
    // afterwards.
    fragment.pageScrollListener = listener;

    fragments.add(fragment);
    return fragment;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    super.destroyItem(container, position, object);

    fragments.remove(object);
  }

  public PostDetailFragment getFragment(int position) {
    // Returns null when no live fragment holds that position.
    for (PostDetailFragment fragment : fragments) {
      Bundle args = fragment.getArguments();
      // Missing arguments default to -1, which no page position matches.
      if (args != null && args.getInt("extra_item_position", -1) == position) {
        return fragment;
      }
    }

    return null;
  }

  @Override
  public int getCount() {
    return posts.size();
  }
}
