/*
 * Value object pairing an icon resource id with a string, with equals, hashCode and toString all
 * based on both fields.
 */
package app.ixtetia.filter;

import java.util.Objects;

public final class SettingModel {

    public int iconRes;
    public String stringRes;

    public SettingModel(int iconRes, String stringRes) {
        this.iconRes = iconRes;
        this.stringRes = stringRes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SettingModel)) {
            return false;
        }
        SettingModel other = (SettingModel) o;
        if (iconRes != other.iconRes) {
            return false;
        }
        if (!Objects.equals(stringRes, other.stringRes)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computed as iconRes*31 plus the string's hash, so iconRes 2 gives 62 plus that hash. It
        // calls stringRes.hashCode(), so stringRes must be non-null here even though equals
        // accepts null.
        int iconHash = iconRes * 31;
        return stringRes.hashCode() + iconHash;
    }

    @Override
    public String toString() {
        return new StringBuilder("SettingModel(iconRes=").append(iconRes).append(", stringRes=")
                .append(stringRes).append(')').toString();
    }
}
