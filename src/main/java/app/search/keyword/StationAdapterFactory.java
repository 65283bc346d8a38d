package app.search.keyword;

import app.ui.station.StationHeaderAdapter;

import d.a0.b.Function0;
import d.a0.c.Lambda;

/**
 * Supplies a new StationHeaderAdapter for the fragment's lazy station header.
 */
public final class StationAdapterFactory extends Lambda implements Function0<StationHeaderAdapter> {
  public StationAdapterFactory() {
    super(0);
  }

  @Override
  public StationHeaderAdapter invoke() {
    return new StationHeaderAdapter();
  }

  public static final StationAdapterFactory INSTANCE = new StationAdapterFactory();
}
