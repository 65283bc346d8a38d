package app.databinding;

import l.a.b.a;

/**
 * Memberless; a concrete subclass must implement both listed interfaces.
 */
public abstract class CompositeDialogBase implements l.a.a.c.b.d_2.b, a {
}
