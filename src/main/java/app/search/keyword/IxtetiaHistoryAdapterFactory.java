package app.search.keyword;

import d.a0.b.Function0;
import d.a0.c.Lambda;

/**
 * Supplies a new IxtetiaHeaderAdapter for the fragment's lazy ixtetia header.
 */
public final class IxtetiaHistoryAdapterFactory extends Lambda implements Function0<IxtetiaHeaderAdapter> {
  public IxtetiaHistoryAdapterFactory() {
    super(0);
  }

  @Override
  public IxtetiaHeaderAdapter invoke() {
    return new IxtetiaHeaderAdapter();
  }

  public static final IxtetiaHistoryAdapterFactory INSTANCE = new IxtetiaHistoryAdapterFactory();
}
