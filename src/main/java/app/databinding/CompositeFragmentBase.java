package app.databinding;

import l.a.a.b.a;

/**
 * Holds no code and only joins the listed interfaces into one abstract type.
 */
public abstract class CompositeFragmentBase implements a, l.a.a.c.c.a.a_2, l.a.a.c.c.c.c_2, l.a.b.a {
}
