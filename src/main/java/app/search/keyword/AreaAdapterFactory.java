/*
 * Zero-argument Kotlin function that returns a new AreaHeaderAdapter on each call; the fragment
 * passes INSTANCE to lazy, so the adapter is built on first use.
 */
package app.search.keyword;

import app.ui.area.AreaHeaderAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AreaAdapterFactory extends Lambda<AreaHeaderAdapter> implements Function0<AreaHeaderAdapter> {
  public AreaAdapterFactory() {
    super(0);
  }

  @Override
  public AreaHeaderAdapter invoke() {
    return new AreaHeaderAdapter();
  }

  public static final AreaAdapterFactory INSTANCE = new AreaAdapterFactory();
}
