package app.type;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

/**
 * Badge look for a menu type: a background drawable and a text colour resource. Either is null
 * when the type has no badge.
 */
public final class BadgeStyle {

    @DrawableRes
    public final Integer backgroundRes;

    @ColorRes
    public final Integer textColorRes;

    public BadgeStyle(Integer backgroundRes, Integer textColorRes) {
        this.backgroundRes = backgroundRes;
        this.textColorRes = textColorRes;
    }

    /** The background drawable resource (Kotlin callers read it as {@code drawable}). */
    public Integer getDrawable() {
        return backgroundRes;
    }

    /** The text colour resource (Kotlin callers read it as {@code color}). */
    public Integer getColor() {
        return textColorRes;
    }
}
