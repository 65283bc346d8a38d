package app.databinding;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.List;
import app.util.CommonUtils;
import app.databinding.bindings.IncludeNoIxtetiaBindingImpl;
import app.databinding.bindings.IncludeSalonAreaStationBindingImpl;
import app.databinding.bindings.IncludeSalonTopBindingImpl;
import app.databinding.bindings.IncludeSearchBarBindingImpl;
import app.databinding.bindings.ItemAddRecommendPostsBindingImpl;
import app.databinding.bindings.ItemAlbumCustomBindingImpl;
import app.databinding.bindings.ItemAnnouncementBindingImpl;
import app.databinding.bindings.ItemAreaBindingImpl;
import app.databinding.bindings.ItemAreaSimpleBindingImpl;
import app.databinding.bindings.ItemAvailableDateBindingImpl;
import app.databinding.bindings.ItemAvailableDateIxtetiaPageBindingImpl;
import app.databinding.bindings.ItemBookingMemoImageBindingImpl;
import app.databinding.bindings.ItemCountryCodeBindingImpl;
import app.databinding.bindings.ItemCouponBindingImpl;
import app.databinding.bindings.ItemCreditCardBindingImpl;
import app.databinding.bindings.ItemCustomerReservationBindingImpl;
import app.databinding.bindings.ItemDesignInsightFilterOptionBindingImpl;
import app.databinding.bindings.ItemDesignInsightPostBindingImpl;
import app.databinding.bindings.ItemFavoriteDesignBindingImpl;
import app.databinding.bindings.ItemFavoriteIxtetiaBindingImpl;
import app.databinding.bindings.ItemGalleryMultiSelectBindingImpl;
import app.databinding.bindings.ItemGallerySelectBindingImpl;
import app.databinding.bindings.ItemHeaderSetRecommendPostBindingImpl;
import app.databinding.bindings.ItemHeaderViewHolderBindingImpl;
import app.databinding.bindings.ItemMemoPhotoBindingImpl;
import app.databinding.bindings.ItemMenuBookingFullCategoryBindingImpl;
import app.databinding.bindings.ItemMenuIxtetiaPageTopBindingImpl;
import app.databinding.bindings.ItemMenuIxtetiaPageTopPatternBBindingImpl;
import app.databinding.bindings.ItemMenuIxtetiaPageTopPatternCBindingImpl;
import app.databinding.bindings.ItemNailDesignBindingImpl;
import app.databinding.bindings.ItemIxtetiaAddSalonTypeBindingImpl;
import app.databinding.bindings.ItemIxtetiaPagePostBindingImpl;
import app.databinding.bindings.ItemIxtetiaMelroZaBindingImpl;
import app.databinding.bindings.ItemIxtetiaReservationBindingImpl;
import app.databinding.bindings.ItemIxtetiaSalonTypeBindingImpl;
import app.databinding.bindings.ItemIxtetiaSearchMapBindingImpl;
import app.databinding.bindings.ItemIxtetiaSearchPatternBBindingImpl;
import app.databinding.bindings.ItemRecommendDesignPostBindingImpl;
import app.databinding.bindings.ItemRecommendPostPhotoBindingImpl;
import app.databinding.bindings.ItemReservationBookingBindingImpl;
import app.databinding.bindings.ItemReservationInMessageBindingImpl;
import app.databinding.bindings.ItemSaleBindingImpl;
import app.databinding.bindings.ItemSearchHeaderBindingImpl;
import app.databinding.bindings.ItemSearchLineBindingImpl;
import app.databinding.bindings.ItemSearchResultAreaBindingImpl;
import app.databinding.bindings.ItemSearchResultStationBindingImpl;
import app.databinding.bindings.ItemSearchStationBindingImpl;
import app.databinding.bindings.ItemSpacingDateBindingImpl;
import app.databinding.bindings.ItemStationBindingImpl;
import app.databinding.bindings.ItemTopMenuBindingImpl;

/**
 * Maps a layout index to its binding class for indices 201 to 250. Each case ties together three
 * things that must stay in agreement: the index, the expected tag string and the binding class
 * constructed. Changing one without the others makes that case throw or build the wrong binding
 * type.
 */
public class LayoutBinderMapper extends DataBinderMapper {

  // Creates the binding for layout indices 201..250 after checking the view's layout tag.
  public final ViewDataBinding createBinding(DataBindingComponent component, View view, int index, Object tag) {
    // The index alone is not trusted. Each case also requires the view's tag to name the matching
    // layout, so a view inflated from a different layout fails fast instead of being wrapped by a
    // binding that expects another hierarchy.
    switch (index) {
      case 201:
        // The comparison is an exact equals on the literal, so a null tag or a tag with another
        // suffix, such as "layout/include_no_ixtetia_1", fails the check and throws. The literal
        // is the receiver, so a null tag cannot cause a NullPointerException here.
        if (!"layout/include_no_ixtetia_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for include_no_ixtetia is invalid. Received: ",
              tag));
        }
        // The binding is constructed only after the tag check passes, so no constructor in this
        // method ever sees a view with a mismatched tag.
        return new IncludeNoIxtetiaBindingImpl(component, view);
      case 202:
        if (!"layout/include_salon_area_station_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for include_salon_area_station is invalid. Received: ",
              tag));
        }
        return new IncludeSalonAreaStationBindingImpl(component, view);
      case 203:
        if (!"layout/include_salon_top_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for include_salon_top is invalid. Received: ",
              tag));
        }
        return new IncludeSalonTopBindingImpl(component, view);
      case 204:
        if (!"layout/include_search_bar_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for include_search_bar is invalid. Received: ",
              tag));
        }
        return new IncludeSearchBarBindingImpl(component, view);
      case 205:
        if (!"layout/item_add_recommend_posts_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_add_recommend_posts is invalid. Received: ",
              tag));
        }
        return new ItemAddRecommendPostsBindingImpl(component, view);
      case 206:
        if (!"layout/item_album_custom_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_album_custom is invalid. Received: ",
              tag));
        }
        return new ItemAlbumCustomBindingImpl(component, view);
      case 207:
        if (!"layout/item_announcement_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_announcement is invalid. Received: ",
              tag));
        }
        return new ItemAnnouncementBindingImpl(component, view);
      case 208:
        if (!"layout/item_area_0".equals(tag)) {
          // Matching is exact, not by prefix. "layout/item_area_simple_0" fails this check, even
          // though it starts with the same layout name, and belongs to case 209.
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_area is invalid. Received: ", tag));
        }
        return new ItemAreaBindingImpl(component, view);
      case 209:
        if (!"layout/item_area_simple_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_area_simple is invalid. Received: ",
              tag));
        }
        return new ItemAreaSimpleBindingImpl(component, view);
      case 210:
        if (!"layout/item_available_date_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_available_date is invalid. Received: ",
              tag));
        }
        return new ItemAvailableDateBindingImpl(component, view);
      case 211:
        // This case and case 210 differ only by the "_ixtetia_page" part of the name. A tag meant
        // for one is rejected by the other, so swapping the two indices would make both cases
        // throw.
        if (!"layout/item_available_date_ixtetia_page_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_available_date_ixtetia_page is invalid. Received: ",
              tag));
        }
        return new ItemAvailableDateIxtetiaPageBindingImpl(component, view);
      case 212:
        if (!"layout/item_booking_memo_image_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_booking_memo_image is invalid. Received: ",
              tag));
        }
        return new ItemBookingMemoImageBindingImpl(component, view);
      case 213:
        if (!"layout/item_country_code_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_country_code is invalid. Received: ",
              tag));
        }
        return new ItemCountryCodeBindingImpl(component, view);
      case 214:
        if (!"layout/item_coupon_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_coupon is invalid. Received: ", tag));
        }
        return new ItemCouponBindingImpl(component, view);
      case 215:
        if (!"layout/item_credit_card_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_credit_card is invalid. Received: ",
              tag));
        }
        return new ItemCreditCardBindingImpl(component, view);
      case 216:
        if (!"layout/item_customer_reservation_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_customer_reservation is invalid. Received: ",
              tag));
        }
        return new ItemCustomerReservationBindingImpl(component, view);
      case 217:
        if (!"layout/item_design_insight_filter_option_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_design_insight_filter_option is invalid. Received: ",
              tag));
        }
        return new ItemDesignInsightFilterOptionBindingImpl(component, view);
      case 218:
        if (!"layout/item_design_insight_post_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_design_insight_post is invalid. Received: ",
              tag));
        }
        return new ItemDesignInsightPostBindingImpl(component, view);
      case 219:
        if (!"layout/item_favorite_design_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_favorite_design is invalid. Received: ",
              tag));
        }
        return new ItemFavoriteDesignBindingImpl(component, view);
      case 220:
        if (!"layout/item_favorite_ixtetia_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_favorite_ixtetia is invalid. Received: ",
              tag));
        }
        return new ItemFavoriteIxtetiaBindingImpl(component, view);
      case 221:
        if (!"layout/item_gallery_multi_select_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_gallery_multi_select is invalid. Received: ",
              tag));
        }
        return new ItemGalleryMultiSelectBindingImpl(component, view);
      case 222:
        if (!"layout/item_gallery_select_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_gallery_select is invalid. Received: ",
              tag));
        }
        return new ItemGallerySelectBindingImpl(component, view);
      case 223:
        if (!"layout/item_header_set_recommend_post_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_header_set_recommend_post is invalid. Received: ",
              tag));
        }
        return new ItemHeaderSetRecommendPostBindingImpl(component, view);
      case 224:
        if (!"layout/item_header_view_holder_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_header_view_holder is invalid. Received: ",
              tag));
        }
        return new ItemHeaderViewHolderBindingImpl(component, view);
      case 225:
        if (!"layout/item_memo_photo_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_memo_photo is invalid. Received: ",
              tag));
        }
        return new ItemMemoPhotoBindingImpl(component, view);
      case 226:
        if (!"layout/item_menu_booking_full_category_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_menu_booking_full_category is invalid. Received: ",
              tag));
        }
        return new ItemMenuBookingFullCategoryBindingImpl(component, view);
      case 227:
        if (!"layout/item_menu_ixtetia_page_top_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_menu_ixtetia_page_top is invalid. Received: ",
              tag));
        }
        return new ItemMenuIxtetiaPageTopBindingImpl(component, view);
      case 228:
        // Cases 227, 228 and 229 share the "item_menu_ixtetia_page_top" stem. Only the full string
        // with its "_pattern_b" or "_pattern_c" part selects 228 or 229, and the plain stem is
        // accepted only by 227.
        if (!"layout/item_menu_ixtetia_page_top_pattern_b_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_menu_ixtetia_page_top_pattern_b is invalid. Received: ",
              tag));
        }
        return new ItemMenuIxtetiaPageTopPatternBBindingImpl(component, view);
      case 229:
        if (!"layout/item_menu_ixtetia_page_top_pattern_c_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_menu_ixtetia_page_top_pattern_c is invalid. Received: ",
              tag));
        }
        return new ItemMenuIxtetiaPageTopPatternCBindingImpl(component, view);
      case 230:
        if (!"layout/item_nail_design_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_nail_design is invalid. Received: ",
              tag));
        }
        return new ItemNailDesignBindingImpl(component, view);
      case 231:
        if (!"layout/item_ixtetia_add_salon_type_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_ixtetia_add_salon_type is invalid. Received: ",
              tag));
        }
        return new ItemIxtetiaAddSalonTypeBindingImpl(component, view);
      case 232:
        if (!"layout/item_ixtetia_page_post_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_ixtetia_page_post is invalid. Received: ",
              tag));
        }
        return new ItemIxtetiaPagePostBindingImpl(component, view);
      case 233:
        if (!"layout/item_ixtetia_past_reservation_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_ixtetia_past_reservation is invalid. Received: ",
              tag));
        }
        return new ItemIxtetiaMelroZaBindingImpl(component, view);
      case 234:
        if (!"layout/item_ixtetia_reservation_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_ixtetia_reservation is invalid. Received: ",
              tag));
        }
        return new ItemIxtetiaReservationBindingImpl(component, view);
      case 235:
        if (!"layout/item_ixtetia_salon_type_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_ixtetia_salon_type is invalid. Received: ",
              tag));
        }
        return new ItemIxtetiaSalonTypeBindingImpl(component, view);
      case 236:
        if (!"layout/item_ixtetia_search_map_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_ixtetia_search_map is invalid. Received: ",
              tag));
        }
        return new ItemIxtetiaSearchMapBindingImpl(component, view);
      case 237:
        // The whole name, including "_pattern_b" and the trailing "_0", must match. For example,
        // "layout/item_ixtetia_search_map_0" is accepted only by case 236 and throws here.
        if (!"layout/item_ixtetia_search_pattern_b_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_ixtetia_search_pattern_b is invalid. Received: ",
              tag));
        }
        return new ItemIxtetiaSearchPatternBBindingImpl(component, view);
      case 238:
        if (!"layout/item_recommend_design_post_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_recommend_design_post is invalid. Received: ",
              tag));
        }
        return new ItemRecommendDesignPostBindingImpl(component, view);
      case 239:
        if (!"layout/item_recommend_post_photo_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_recommend_post_photo is invalid. Received: ",
              tag));
        }
        return new ItemRecommendPostPhotoBindingImpl(component, view);
      case 240:
        if (!"layout/item_reservation_booking_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_reservation_booking is invalid. Received: ",
              tag));
        }
        return new ItemReservationBookingBindingImpl(component, view);
      case 241:
        if (!"layout/item_reservation_in_message_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_reservation_in_message is invalid. Received: ",
              tag));
        }
        return new ItemReservationInMessageBindingImpl(component, view);
      case 242:
        if (!"layout/item_sale_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_sale is invalid. Received: ", tag));
        }
        return new ItemSaleBindingImpl(component, view);
      case 243:
        if (!"layout/item_search_header_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_search_header is invalid. Received: ",
              tag));
        }
        return new ItemSearchHeaderBindingImpl(component, view);
      case 244:
        if (!"layout/item_search_line_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_search_line is invalid. Received: ",
              tag));
        }
        return new ItemSearchLineBindingImpl(component, view);
      case 245:
        if (!"layout/item_search_result_area_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_search_result_area is invalid. Received: ",
              tag));
        }
        return new ItemSearchResultAreaBindingImpl(component, view);
      case 246:
        if (!"layout/item_search_result_station_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_search_result_station is invalid. Received: ",
              tag));
        }
        return new ItemSearchResultStationBindingImpl(component, view);
      case 247:
        if (!"layout/item_search_station_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_search_station is invalid. Received: ",
              tag));
        }
        return new ItemSearchStationBindingImpl(component, view);
      case 248:
        if (!"layout/item_spacing_date_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_spacing_date is invalid. Received: ",
              tag));
        }
        return new ItemSpacingDateBindingImpl(component, view);
      case 249:
        // Matching is exact, so "layout/item_search_station_0" is rejected here and accepted only
        // by case 247, even though both names end in "station_0".
        if (!"layout/item_station_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_station is invalid. Received: ", tag));
        }
        return new ItemStationBindingImpl(component, view);
      case 250:
        if (!"layout/item_top_menu_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concat("The tag for item_top_menu is invalid. Received: ",
              tag));
        }
        return new ItemTopMenuBindingImpl(component, view);
      // An index outside 201 to 250 returns null instead of throwing. For such indices the tag is
      // never examined, so no tag mismatch can be reported for them.
      default:
        return null;
    }
  }

  /**
   * Lists the other mappers that are consulted alongside this one. Without this entry, layouts
   * mapped by the base adapters' mapper would not be reachable through this mapper's dependencies.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 matches the single mapper added below. The list is built fresh on
    // every call, so callers each get their own list and instance.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a numeric binding id into its name by looking the id up in BindingKeys.keys. Whatever
   * that lookup returns for an id it does not hold is passed through unchanged.
   */
  @Override
  public String convertBrIdToString(int id) {
    return BindingKeys.keys.get(id);
  }
}
