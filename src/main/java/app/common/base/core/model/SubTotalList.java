package app.common.base.core.model;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Bank fee sub-totals from the config: each map goes from a "yyyy-MM-dd" start date to the value
 * that applies from that date.
 */
public class SubTotalList extends ArrayList<HashMap<String, Integer>> {
}
