/*
 * Shows the change-date tutorial layout. It holds no logic beyond inflating that layout and
 * clearing viewCache when the view is destroyed.
 */
package app.ui.booking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.sybetix.app.android.R;

public final class TutorialChangeDateFragment extends BaseFragment {
    /**
     * Keyed by integer; cleared in onDestroyView so stored views do not outlive their hierarchy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_tutorial_change_date, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }
}
