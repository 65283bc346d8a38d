/*
 * Adapts SearchFragment.applySelected to ButterKnife's Setter interface, passing each view, value
 * and index straight through.
 */
package app.ixtetia.bindings;

import android.view.View;

import butterknife.Setter;

// ===================== 設定用 Setter =====================
// 渡された値を Boolean として applySelected に渡す
public final class CheckedSetter implements Setter<View, Object> {
    public static final CheckedSetter INSTANCE = new CheckedSetter();

    private CheckedSetter() {}

    @Override
    public void set(View view, Object mSelected, int i) {
        // A value that is not a Boolean throws ClassCastException before applySelected runs.
        SearchFragment.applySelected(view, (Boolean) mSelected, i);
    }
}
