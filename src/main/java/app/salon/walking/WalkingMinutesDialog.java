/*
 * Number picker sheet for walking minutes. Its item list and initially selected index come from
 * the fragment arguments. The picker base reads the title and items through the two getters.
 * onCreate fills them in, and it runs before the fragment's view is created.
 */
package app.salon.walking;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.sybetix.app.android.R;

import app.ui.picker.NumberPickerSheet;

public final class WalkingMinutesDialog extends NumberPickerSheet {
  /**
   * Starts as an empty list, so getItems never returns null when the list argument is absent.
   */
  public ArrayList<String> walkingMinutes = new ArrayList<>();

  /**
   * Emptied both when the view is destroyed and when clearViewCache is called.
   */
  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  @Override
  public int getTitleResId()  {
    return R.string.title_salon_walking_minutes;
  }
  
  @Override
  public ArrayList<String> getItems() {
    return this.walkingMinutes;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ArrayList<String> walkingMinutes = requireArguments().getStringArrayList("extra_walking_minutes_list");
    if (walkingMinutes != null)
      this.walkingMinutes = walkingMinutes; 
    // Falls back to index 0 when no default index was passed.
    this.selectedIndex = requireArguments().getInt("extra_default_index", 0);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.viewCache.clear();
  }

  @Override
  public void clearViewCache() {
    this.viewCache.clear();
  }
}
