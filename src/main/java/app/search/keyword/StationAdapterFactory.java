/*
 * Zero-argument Kotlin function that returns a new StationHeaderAdapter per call; the fragment
 * passes INSTANCE to lazy, so one header adapter is built, on first use.
 */
package app.search.keyword;

import app.ui.station.StationHeaderAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StationAdapterFactory extends Lambda<StationHeaderAdapter> implements Function0<StationHeaderAdapter> {
  public StationAdapterFactory() {
    super(0);
  }

  @Override
  public StationHeaderAdapter invoke() {
    return new StationHeaderAdapter();
  }

  public static final StationAdapterFactory INSTANCE = new StationAdapterFactory();
}
