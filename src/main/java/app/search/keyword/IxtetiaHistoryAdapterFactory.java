/*
 * Kotlin Lambda of arity 0 whose invoke builds a new adapter on every call; the fragment hands the
 * shared INSTANCE to lazy, so it is constructed only once per fragment, on first access.
 */
package app.search.keyword;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies a new IxtetiaHeaderAdapter for the fragment's lazy ixtetia header.
 */
public final class IxtetiaHistoryAdapterFactory extends Lambda<IxtetiaHeaderAdapter> implements Function0<IxtetiaHeaderAdapter> {
  public IxtetiaHistoryAdapterFactory() {
    super(0);
  }

  @Override
  public IxtetiaHeaderAdapter invoke() {
    return new IxtetiaHeaderAdapter();
  }

  public static final IxtetiaHistoryAdapterFactory INSTANCE = new IxtetiaHistoryAdapterFactory();
}
