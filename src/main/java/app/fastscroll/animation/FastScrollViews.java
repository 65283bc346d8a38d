/*
 * Concrete holder for the two views whose animators FastScrollerBase builds lazily.
 */
package app.fastscroll.animation;

import android.view.View;

public final class FastScrollViews extends FastScrollerBase {

    public View shortView;
    public View longView;
}
