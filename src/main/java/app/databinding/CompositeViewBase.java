package app.databinding;

import l.a.b.a;

/**
 * Memberless; joins the listed interfaces, including ApplicationInjector, into one abstract type.
 */
public abstract class CompositeViewBase implements l.a.a.c.c.c.a, a, ApplicationInjector {
}
