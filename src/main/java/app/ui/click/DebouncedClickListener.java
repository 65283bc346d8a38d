/*
 * A static flag shared by every subclass admits one click, then blocks further clicks until a
 * runnable posted to the clicked view turns it back on.
 */
package app.ui.click;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public static boolean enabled = true;
    public static final Runnable resetClickGuard = () -> enabled = true;

    @Override
    public final void onClick(final View v) {
        if (enabled) {
            enabled = false;
            v.post(resetClickGuard);
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View v);
}
