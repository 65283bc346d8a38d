/*
 * Immutable value holder for one non-null deep-link string, with equality, hashing and text form
 * all derived from that string alone.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class AuthEmailDeepLinkEventBus {

    public final String deepLink;

    /**
     * A null deepLink is rejected with an exception before assignment, so hashCode never
     * dereferences null.
     */
    public AuthEmailDeepLinkEventBus(String deepLink) {
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        this.deepLink = deepLink;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthEmailDeepLinkEventBus)) {
            return false;
        }
        AuthEmailDeepLinkEventBus bus = (AuthEmailDeepLinkEventBus) obj;
        if (!Intrinsics.areEqual(this.deepLink, bus.deepLink)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.deepLink.hashCode();
    }

    /**
     * For deepLink "x" this yields AuthEmailDeepLinkEventBus(deepLink=x).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AuthEmailDeepLinkEventBus(deepLink=");
        sb.append(this.deepLink);
        sb.append(')');
        return sb.toString();
    }
}
