/*
 * Reports whether the view from a ScrollableViewProvider is scrolled to its top. It tests
 * AdapterView, ScrollView, RecyclerView and WebView in that order. The caller sets the provider
 * through the public field. With no provider or no view the answer is false, and any other view
 * type throws IllegalStateException.
 */
package app.util2;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollPositionChecker {
    public int sdkVersion = Build.VERSION.SDK_INT;
    public ScrollableViewProvider viewProvider;

    public interface ScrollableViewProvider {
        View getScrollableView();
    }

    public boolean isScrolledToTop() {
        ScrollableViewProvider provider = this.viewProvider;
        View scrollableView = provider == null ? null : provider.getScrollableView();
        if (scrollableView == null) {
            return false;
        }
        boolean atTop = true;
        if (scrollableView instanceof AdapterView) {
            AdapterView adapterView = (AdapterView) scrollableView;
            int firstVisiblePosition = adapterView.getFirstVisiblePosition();
            View childAt = adapterView.getChildAt(0);
            // An adapter view with no children counts as being at the top.
            if (childAt == null) {
                return true;
            }
            // At the top only when item 0 is the first visible item and its top edge sits at 0.
            // For example, position 0 with top -12 counts as scrolled.
            if (firstVisiblePosition != 0 || childAt.getTop() != 0) {
                atTop = false;
            }
            return atTop;
        }
        if (scrollableView instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) scrollableView;
            if (scrollView.getScrollY() > 0) {
                atTop = false;
            }
            return atTop;
        }
        if (scrollableView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) scrollableView;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // GridLayoutManager extends LinearLayoutManager and is checked too. Any other layout
            // manager gives false.
            if (layoutManager instanceof LinearLayoutManager) {
                int findFirstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                View childAt = recyclerView.getChildAt(0);
                // A RecyclerView with no children counts as being at the top.
                if (childAt != null) {
                    if (findFirstVisibleItemPosition != 0) {
                        return false;
                    }
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();
                    int topMargin = marginLayoutParams.topMargin;
                    // RecyclerView item params extend MarginLayoutParams. The list is at the top
                    // while the first child's top is at least its top margin. For example, with
                    // margin 8, a top of 8 is at the top and a top of 5 is not.
                    if (childAt.getTop() < topMargin) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        } else if (scrollableView instanceof WebView) {
            WebView webView = (WebView) scrollableView;
            if (webView.getScrollY() > 0) {
                atTop = false;
            }
            return atTop;
        } else {
            throw new IllegalStateException("scrollableView must be a instance of AdapterView|ScrollView|RecyclerView");
        }
    }
}
