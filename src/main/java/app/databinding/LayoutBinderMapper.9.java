package app.databinding;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

public class LayoutBinderMapper extends DataBinderMapper {

  /* Maps binding variable ids to their variable names. */
  public static class BindingKeys {
    /**
     * Capacity 82 equals the number of entries (ids 0 through 81), so the array never has to grow
     * while the static block runs. SparseArray.get returns null for any id outside that range.
     */
    public static final SparseArray<String> keys = new SparseArray<>(82);

    static {
      // Id 0 is the data binding id that stands for every property, and the other ids follow their
      // names in alphabetical order. Keys are added in ascending order, so each put lands at the
      // end of the sorted key array and nothing is shifted. Putting an id that is already present
      // replaces the earlier name.
      keys.put(0, "_all");
      keys.put(1, "area");
      keys.put(2, "bindingProcessor");
      keys.put(3, "booking");
      keys.put(4, "card");
      keys.put(5, "category");
      keys.put(6, "clickAction");
      keys.put(7, "clickEvent");
      keys.put(8, "clickListener");
      keys.put(9, "clickRootListener");
      keys.put(10, "couponVisible");
      keys.put(11, "customer");
      keys.put(12, "customerPoints");
      keys.put(13, "deleteListener");
      keys.put(14, "disabledUi");
      keys.put(15, "discountPrice");
      keys.put(16, "earningPointVisible");
      keys.put(17, "editImageProcessor");
      keys.put(18, "enableNavigation");
      keys.put(19, "eventClickHistoryPoints");
      keys.put(20, "eventClickHistoryViewingIxtetia");
      keys.put(21, "eventClickReservation");
      keys.put(22, "filterTitle");
      keys.put(23, "finalPriceVisible");
      keys.put(24, "following");
      keys.put(25, "hardPolicySelected");
      keys.put(26, "hasFollowed");
      keys.put(27, "header");
      keys.put(28, "historyViewingIxtetiaViewModel");
      keys.put(29, "imageUrl");
      keys.put(30, "insight");
      keys.put(31, "inviteProcessor");
      keys.put(32, "isChecked");
      keys.put(33, "isEditable");
      keys.put(34, "isEnableNext");
      keys.put(35, "isMyAccount");
      keys.put(36, "isIxtetiaRegister");
      keys.put(37, "isReviewing");
      keys.put(38, "isSelectMultiple");
      keys.put(39, "item");
      keys.put(40, "last90DaysPageViews");
      keys.put(41, "last90DaysPeopleViews");
      keys.put(42, "likesCount");
      keys.put(43, "memoLength");
      keys.put(44, "menu");
      keys.put(45, "ixtetia");
      keys.put(46, "name");
      keys.put(47, "navigation");
      keys.put(48, "normalPolicySelected");
      keys.put(49, "numberOfViews");
      keys.put(50, "onClickListener");
      keys.put(51, "orderNumber");
      keys.put(52, "point");
      keys.put(53, "pointUsedVisible");
      keys.put(54, "position");
      keys.put(55, "post");
      keys.put(56, "price");
      keys.put(57, "processor");
      keys.put(58, "processorSalon");
      keys.put(59, "profileListener");
      keys.put(60, "province");
      keys.put(61, "region");
      keys.put(62, "review");
      keys.put(63, "sale");
      keys.put(64, "saleInfo");
      keys.put(65, "salon");
      keys.put(66, "salonEvent");
      keys.put(67, "salonModel");
      keys.put(68, "showDesignPosts");
      keys.put(69, "softPolicySelected");
      keys.put(70, "station");
      keys.put(71, "statistic");
      keys.put(72, "tabType");
      keys.put(73, "title");
      keys.put(74, "transferItem");
      keys.put(75, "tutorialDesignEnabled");
      keys.put(76, "tutorialMenuEnabled");
      keys.put(77, "tutorialScheduleEnabled");
      keys.put(78, "userInfo");
      keys.put(79, "viewModel");
      keys.put(80, "ward");
      keys.put(81, "weekdayResult");
    }
  }
}
