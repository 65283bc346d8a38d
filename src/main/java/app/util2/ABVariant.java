/*
 * Wraps an A/B test variant string that may not be null. equals and hashCode depend only on that
 * string. isVariantA accepts both "A" and the empty string, so an empty variant is treated as
 * group A. isVariantB matches only "B", so any other value, such as "C", is in neither group.
 */
package app.util2;

import app.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ABVariant {

    public final String variant;

    public ABVariant(String variant) {
        Intrinsics.checkNotNullParameter(variant, "variant");
        this.variant = variant;
    }

    public final boolean isVariantA() {
        return Intrinsics.areEqual(this.variant, "A") || this.variant.length() == 0;
    }

    public final boolean isVariantB() {
        return Intrinsics.areEqual(this.variant, "B");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ABVariant)) {
            return false;
        }
        ABVariant aBVariant = (ABVariant) obj;
        return Intrinsics.areEqual(this.variant, aBVariant.variant);
    }

    @Override
    public int hashCode() {
        return this.variant.hashCode();
    }

    @Override
    public String toString() {
        return CommonUtils.appendStringAndChar(CommonUtils.newBuilderWithString("ABConfig(variant="), this.variant, ')');
    }
}
