package app.databinding;

import l.a.a.c.b.a;
import l.a.a.c.c.f_2;

import app.account.ActivityInjector;
import app.account.CustomActivityInjector;
import app.account.PreviewImageListener;
import app.activity.inject.GalleryMultiSelectInjector;
import app.activity.inject.IxtetiaUpdateInfoInjector;

/**
 * Declares no members, so a concrete subclass must implement every method of all the listed
 * interfaces.
 */
public abstract class CompositeActivityBase implements a, f_2.a, l.a.b.a, ActivityInjector, CustomActivityInjector, PreviewImageListener, GalleryMultiSelectInjector, IxtetiaUpdateInfoInjector {
}
