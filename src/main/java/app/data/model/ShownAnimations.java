package app.data.model;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Tags of the one-time animations already shown while the process lives, so a repeat showing can
 * be treated differently (for example delayed).
 */
public final class ShownAnimations {
    public static final Set<String> shownTags = Collections.synchronizedSet(new HashSet<>());

    private ShownAnimations() {
    }
}
