package app.databinding;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Binding mapper whose layout table lives in the nested LayoutIdLookup class. Java initializes a
 * nested static class separately from its outer class, so loading LayoutBinderMapper does not fill
 * the table. The 316 puts run the first time LayoutIdLookup or its map is touched.
 */
public class LayoutBinderMapper extends DataBinderMapper {

  /**
   * Holder for the tag-to-layout-id table. Its static initializer runs exactly once, under the
   * JVM's class-initialization lock. Any thread that reads layoutIds after that sees every entry
   * put below, even though HashMap itself is not synchronized. This only covers the puts in the
   * static block. A put made later from other code has no such guarantee for readers on other
   * threads.
   */
  public static class LayoutIdLookup {
    /**
     * The initial capacity of 316 equals the number of puts below. HashMap rounds 316 up to a
     * table of 512 buckets. With the default load factor of 0.75, the resize threshold is 512 ×
     * 0.75 = 384. So all 316 entries fit without a rehash, and up to 68 more layouts could be
     * added before the table doubles to 1024. If the list grows past 384 entries, raise this
     * number with it, or the map resizes once during class initialization. Keep in mind that final
     * fixes only the reference: the map's contents stay open to put and remove from any code that
     * can see this public field.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(316);

    static {
      // Every key has the exact form "layout/" + layout resource name + "_0". Its value is the
      // R.layout id of the layout with that same name. For example, "layout/fragment_login_0" maps
      // to R.layout.fragment_login. Keys are compared as whole strings. A lookup that drops the
      // "layout/" prefix or the "_0" suffix, or changes case, finds nothing. HashMap.get then
      // returns null rather than an id, so a caller that unboxes the result to int must check for
      // null first. A repeated key would not fail: the later put silently replaces the earlier id.
      // Keep each layout name listed once.
      layoutIds.put("layout/activity_blank_0", jp.sybetix.app.android.R.layout.activity_blank);
      layoutIds.put("layout/activity_booking_info_new_0", jp.sybetix.app.android.R.layout.activity_booking_info_new);
      layoutIds.put("layout/activity_customer_designs_0", jp.sybetix.app.android.R.layout.activity_customer_designs);
      layoutIds.put("layout/activity_default_container_0", jp.sybetix.app.android.R.layout.activity_default_container);
      layoutIds.put("layout/activity_gallery_multi_selection_0", jp.sybetix.app.android.R.layout.activity_gallery_multi_selection);
      layoutIds.put("layout/activity_insight_0", jp.sybetix.app.android.R.layout.activity_insight);
      layoutIds.put("layout/activity_list_post_detail_0", jp.sybetix.app.android.R.layout.activity_list_post_detail);
      layoutIds.put("layout/activity_ixtetia_update_info_0", jp.sybetix.app.android.R.layout.activity_ixtetia_update_info);
      layoutIds.put("layout/activity_station_0", jp.sybetix.app.android.R.layout.activity_station);
      layoutIds.put("layout/activity_transfer_history_0", jp.sybetix.app.android.R.layout.activity_transfer_history);
      layoutIds.put("layout/bottom_sheet_album_list_0", jp.sybetix.app.android.R.layout.bottom_sheet_album_list);
      layoutIds.put("layout/bottom_sheet_request_enable_notification_0", jp.sybetix.app.android.R.layout.bottom_sheet_request_enable_notification);
      layoutIds.put("layout/chat_list_item_0", jp.sybetix.app.android.R.layout.chat_list_item);
      layoutIds.put("layout/customer_booking_history_item_0", jp.sybetix.app.android.R.layout.customer_booking_history_item);
      layoutIds.put("layout/dialog_accept_salon_invitation_confirm_0", jp.sybetix.app.android.R.layout.dialog_accept_salon_invitation_confirm);
      layoutIds.put("layout/dialog_add_salon_type_0", jp.sybetix.app.android.R.layout.dialog_add_salon_type);
      layoutIds.put("layout/dialog_bottom_change_price_0", jp.sybetix.app.android.R.layout.dialog_bottom_change_price);
      layoutIds.put("layout/dialog_colorful_dot_progress_0", jp.sybetix.app.android.R.layout.dialog_colorful_dot_progress);
      layoutIds.put("layout/dialog_confetti_0", jp.sybetix.app.android.R.layout.dialog_confetti);
      layoutIds.put("layout/dialog_confirm_payment_price_0", jp.sybetix.app.android.R.layout.dialog_confirm_payment_price);
      layoutIds.put("layout/dialog_fragment_cancel_with_fee_confirmation_0", jp.sybetix.app.android.R.layout.dialog_fragment_cancel_with_fee_confirmation);
      layoutIds.put("layout/dialog_fragment_cancel_without_fee_confirmation_0", jp.sybetix.app.android.R.layout.dialog_fragment_cancel_without_fee_confirmation);
      layoutIds.put("layout/dialog_fragment_enable_notification_0", jp.sybetix.app.android.R.layout.dialog_fragment_enable_notification);
      layoutIds.put("layout/dialog_ixtetia_tutorial_congratulations_0", jp.sybetix.app.android.R.layout.dialog_ixtetia_tutorial_congratulations);
      layoutIds.put("layout/dialog_payment_tutorial_0", jp.sybetix.app.android.R.layout.dialog_payment_tutorial);
      layoutIds.put("layout/dialog_point_reward_0", jp.sybetix.app.android.R.layout.dialog_point_reward);
      layoutIds.put("layout/dialog_ranking_up_0", jp.sybetix.app.android.R.layout.dialog_ranking_up);
      layoutIds.put("layout/dialog_reminder_update_bank_info_0", jp.sybetix.app.android.R.layout.dialog_reminder_update_bank_info);
      layoutIds.put("layout/dialog_set_station_info_tutorial_0", jp.sybetix.app.android.R.layout.dialog_set_station_info_tutorial);
      layoutIds.put("layout/dialog_thank_you_join_salon_0", jp.sybetix.app.android.R.layout.dialog_thank_you_join_salon);
      layoutIds.put("layout/dialog_upload_file_process_0", jp.sybetix.app.android.R.layout.dialog_upload_file_process);
      layoutIds.put("layout/dialog_view_salon_photos_0", jp.sybetix.app.android.R.layout.dialog_view_salon_photos);
      layoutIds.put("layout/fragment_accept_salon_invitation_0", jp.sybetix.app.android.R.layout.fragment_accept_salon_invitation);
      layoutIds.put("layout/fragment_add_card_veritrans_0", jp.sybetix.app.android.R.layout.fragment_add_card_veritrans);
      layoutIds.put("layout/fragment_add_email_0", jp.sybetix.app.android.R.layout.fragment_add_email);
      layoutIds.put("layout/fragment_add_invitation_code_0", jp.sybetix.app.android.R.layout.fragment_add_invitation_code);
      layoutIds.put("layout/fragment_add_menu_0", jp.sybetix.app.android.R.layout.fragment_add_menu);
      layoutIds.put("layout/fragment_advance_search_ixtetia_0", jp.sybetix.app.android.R.layout.fragment_advance_search_ixtetia);
      layoutIds.put("layout/fragment_album_custom_list_0", jp.sybetix.app.android.R.layout.fragment_album_custom_list);
      layoutIds.put("layout/fragment_announcement_detail_0", jp.sybetix.app.android.R.layout.fragment_announcement_detail);
      layoutIds.put("layout/fragment_authenticate_0", jp.sybetix.app.android.R.layout.fragment_authenticate);
      layoutIds.put("layout/fragment_auto_message_0", jp.sybetix.app.android.R.layout.fragment_auto_message);
      layoutIds.put("layout/fragment_auto_message_reservation_confirmation_0", jp.sybetix.app.android.R.layout.fragment_auto_message_reservation_confirmation);
      layoutIds.put("layout/fragment_bank_info_0", jp.sybetix.app.android.R.layout.fragment_bank_info);
      layoutIds.put("layout/fragment_banner_detail_0", jp.sybetix.app.android.R.layout.fragment_banner_detail);
      layoutIds.put("layout/fragment_booking_detail_0", jp.sybetix.app.android.R.layout.fragment_booking_detail);
      layoutIds.put("layout/fragment_bottom_notification_warning_0", jp.sybetix.app.android.R.layout.fragment_bottom_notification_warning);
      layoutIds.put("layout/fragment_bottom_sheet_blank_0", jp.sybetix.app.android.R.layout.fragment_bottom_sheet_blank);
      layoutIds.put("layout/fragment_bottom_sheet_filter_0", jp.sybetix.app.android.R.layout.fragment_bottom_sheet_filter);
      layoutIds.put("layout/fragment_bottom_sheet_memo_0", jp.sybetix.app.android.R.layout.fragment_bottom_sheet_memo);
      layoutIds.put("layout/fragment_card_error_after_treament_0", jp.sybetix.app.android.R.layout.fragment_card_error_after_treament);
      layoutIds.put("layout/fragment_card_error_before_4days_0", jp.sybetix.app.android.R.layout.fragment_card_error_before_4days);
      layoutIds.put("layout/fragment_change_book_now_confirmation_0", jp.sybetix.app.android.R.layout.fragment_change_book_now_confirmation);
      layoutIds.put("layout/fragment_change_request_type_confirmation_0", jp.sybetix.app.android.R.layout.fragment_change_request_type_confirmation);
      layoutIds.put("layout/fragment_chat_list_0", jp.sybetix.app.android.R.layout.fragment_chat_list);
      layoutIds.put("layout/fragment_company_bank_info_0", jp.sybetix.app.android.R.layout.fragment_company_bank_info);
      layoutIds.put("layout/fragment_completed_unsubscibed_0", jp.sybetix.app.android.R.layout.fragment_completed_unsubscibed);
      layoutIds.put("layout/fragment_contact_sybetix_0", jp.sybetix.app.android.R.layout.fragment_contact_sybetix);
      layoutIds.put("layout/fragment_contact_us_new_0", jp.sybetix.app.android.R.layout.fragment_contact_us_new);
      layoutIds.put("layout/fragment_country_code_list_0", jp.sybetix.app.android.R.layout.fragment_country_code_list);
      layoutIds.put("layout/fragment_coupon_list_0", jp.sybetix.app.android.R.layout.fragment_coupon_list);
      layoutIds.put("layout/fragment_create_post_0", jp.sybetix.app.android.R.layout.fragment_create_post);
      layoutIds.put("layout/fragment_crop_image_0", jp.sybetix.app.android.R.layout.fragment_crop_image);
      layoutIds.put("layout/fragment_customer_booking_history_child_0", jp.sybetix.app.android.R.layout.fragment_customer_booking_history_child);
      layoutIds.put("layout/fragment_customer_booking_info_0", jp.sybetix.app.android.R.layout.fragment_customer_booking_info);
      layoutIds.put("layout/fragment_customer_cancel_booking_0", jp.sybetix.app.android.R.layout.fragment_customer_cancel_booking);
      layoutIds.put("layout/fragment_customer_list_designs_0", jp.sybetix.app.android.R.layout.fragment_customer_list_designs);
      layoutIds.put("layout/fragment_customer_page_0", jp.sybetix.app.android.R.layout.fragment_customer_page);
      layoutIds.put("layout/fragment_customer_page_new_0", jp.sybetix.app.android.R.layout.fragment_customer_page_new);
      layoutIds.put("layout/fragment_customer_require_notification_0", jp.sybetix.app.android.R.layout.fragment_customer_require_notification);
      layoutIds.put("layout/fragment_customer_reservation_0", jp.sybetix.app.android.R.layout.fragment_customer_reservation);
      layoutIds.put("layout/fragment_design_insight_0", jp.sybetix.app.android.R.layout.fragment_design_insight);
      layoutIds.put("layout/fragment_design_insight_bottom_filter_0", jp.sybetix.app.android.R.layout.fragment_design_insight_bottom_filter);
      layoutIds.put("layout/fragment_edit_image_pager_0", jp.sybetix.app.android.R.layout.fragment_edit_image_pager);
      layoutIds.put("layout/fragment_edit_images_0", jp.sybetix.app.android.R.layout.fragment_edit_images);
      layoutIds.put("layout/fragment_edit_location_0", jp.sybetix.app.android.R.layout.fragment_edit_location);
      layoutIds.put("layout/fragment_edit_phone_email_0", jp.sybetix.app.android.R.layout.fragment_edit_phone_email);
      layoutIds.put("layout/fragment_edit_salon_profile_0", jp.sybetix.app.android.R.layout.fragment_edit_salon_profile);
      layoutIds.put("layout/fragment_emergency_cancel_dialog_0", jp.sybetix.app.android.R.layout.fragment_emergency_cancel_dialog);
      layoutIds.put("layout/fragment_fill_info_for_normal_user_0", jp.sybetix.app.android.R.layout.fragment_fill_info_for_normal_user);
      layoutIds.put("layout/fragment_filter_post_location_0", jp.sybetix.app.android.R.layout.fragment_filter_post_location);
      layoutIds.put("layout/fragment_force_update_phone_0", jp.sybetix.app.android.R.layout.fragment_force_update_phone);
      layoutIds.put("layout/fragment_forgot_password_variant_a_0", jp.sybetix.app.android.R.layout.fragment_forgot_password_variant_a);
      layoutIds.put("layout/fragment_gallery_multi_select_0", jp.sybetix.app.android.R.layout.fragment_gallery_multi_select);
      layoutIds.put("layout/fragment_gallery_new_0", jp.sybetix.app.android.R.layout.fragment_gallery_new);
      layoutIds.put("layout/fragment_guest_require_notification_0", jp.sybetix.app.android.R.layout.fragment_guest_require_notification);
      layoutIds.put("layout/fragment_history_viewing_ixtetia_0", jp.sybetix.app.android.R.layout.fragment_history_viewing_ixtetia);
      layoutIds.put("layout/fragment_home_search_0", jp.sybetix.app.android.R.layout.fragment_home_search);
      layoutIds.put("layout/fragment_input_auto_message_0", jp.sybetix.app.android.R.layout.fragment_input_auto_message);
      layoutIds.put("layout/fragment_input_otp_0", jp.sybetix.app.android.R.layout.fragment_input_otp);
      layoutIds.put("layout/fragment_insight_0", jp.sybetix.app.android.R.layout.fragment_insight);
      layoutIds.put("layout/fragment_invite_friend_0", jp.sybetix.app.android.R.layout.fragment_invite_friend);
      layoutIds.put("layout/fragment_invite_friend_customer_0", jp.sybetix.app.android.R.layout.fragment_invite_friend_customer);
      layoutIds.put("layout/fragment_invite_friend_url_0", jp.sybetix.app.android.R.layout.fragment_invite_friend_url);
      layoutIds.put("layout/fragment_item_post_image_0", jp.sybetix.app.android.R.layout.fragment_item_post_image);
      layoutIds.put("layout/fragment_list_area_0", jp.sybetix.app.android.R.layout.fragment_list_area);
      layoutIds.put("layout/fragment_list_search_ixtetia_0", jp.sybetix.app.android.R.layout.fragment_list_search_ixtetia);
      layoutIds.put("layout/fragment_login_0", jp.sybetix.app.android.R.layout.fragment_login);
      layoutIds.put("layout/fragment_login_from_booking_0", jp.sybetix.app.android.R.layout.fragment_login_from_booking);
      layoutIds.put("layout/fragment_login_old_variant_a_0", jp.sybetix.app.android.R.layout.fragment_login_old_variant_a);
      layoutIds.put("layout/fragment_login_require_0", jp.sybetix.app.android.R.layout.fragment_login_require);
      layoutIds.put("layout/fragment_login_variant_a_0", jp.sybetix.app.android.R.layout.fragment_login_variant_a);
      layoutIds.put("layout/fragment_menu_setting_direct_booking_0", jp.sybetix.app.android.R.layout.fragment_menu_setting_direct_booking);
      layoutIds.put("layout/fragment_messenger_0", jp.sybetix.app.android.R.layout.fragment_messenger);
      layoutIds.put("layout/fragment_ixtetia_announcement_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_announcement);
      layoutIds.put("layout/fragment_ixtetia_bank_info_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_bank_info);
      layoutIds.put("layout/fragment_ixtetia_booking_info_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_booking_info);
      layoutIds.put("layout/fragment_ixtetia_cancel_selection_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_cancel_selection);
      layoutIds.put("layout/fragment_ixtetia_coupon_list_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_coupon_list);
      layoutIds.put("layout/fragment_ixtetia_history_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_history);
      layoutIds.put("layout/fragment_ixtetia_info_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_info);
      layoutIds.put("layout/fragment_ixtetia_input_image_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_input_image);
      layoutIds.put("layout/fragment_ixtetia_input_point_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_input_point);
      layoutIds.put("layout/fragment_ixtetia_insert_name_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_insert_name);
      layoutIds.put("layout/fragment_ixtetia_insert_salon_address_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_insert_salon_address);
      layoutIds.put("layout/fragment_ixtetia_insert_salon_name_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_insert_salon_name);
      layoutIds.put("layout/fragment_ixtetia_insert_salon_phone_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_insert_salon_phone);
      layoutIds.put("layout/fragment_ixtetia_insert_salon_postal_code_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_insert_salon_postal_code);
      layoutIds.put("layout/fragment_ixtetia_insert_user_name_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_insert_user_name);
      layoutIds.put("layout/fragment_ixtetia_my_page_new_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_my_page_new);
      layoutIds.put("layout/fragment_ixtetia_request_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_request);
      layoutIds.put("layout/fragment_ixtetia_require_notification_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_require_notification);
      layoutIds.put("layout/fragment_ixtetia_select_area_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_select_area);
      layoutIds.put("layout/fragment_ixtetia_select_line_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_select_line);
      layoutIds.put("layout/fragment_ixtetia_select_salon_feature_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_select_salon_feature);
      layoutIds.put("layout/fragment_ixtetia_select_station_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_select_station);
      layoutIds.put("layout/fragment_ixtetia_setting_map_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_setting_map);
      layoutIds.put("layout/fragment_ixtetia_setting_publish_address_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_setting_publish_address);
      layoutIds.put("layout/fragment_new_login_0", jp.sybetix.app.android.R.layout.fragment_new_login);
      layoutIds.put("layout/fragment_old_customer_page_0", jp.sybetix.app.android.R.layout.fragment_old_customer_page);
      layoutIds.put("layout/fragment_other_0", jp.sybetix.app.android.R.layout.fragment_other);
      layoutIds.put("layout/fragment_past_reservation_ixtetia_0", jp.sybetix.app.android.R.layout.fragment_past_reservation_ixtetia);
      layoutIds.put("layout/fragment_personal_bank_info_0", jp.sybetix.app.android.R.layout.fragment_personal_bank_info);
      layoutIds.put("layout/fragment_post_detail_0", jp.sybetix.app.android.R.layout.fragment_post_detail);
      layoutIds.put("layout/fragment_post_review_0", jp.sybetix.app.android.R.layout.fragment_post_review);
      layoutIds.put("layout/fragment_question_check_list_0", jp.sybetix.app.android.R.layout.fragment_question_check_list);
      layoutIds.put("layout/fragment_register_email_0", jp.sybetix.app.android.R.layout.fragment_register_email);
      layoutIds.put("layout/fragment_register_phone_number_0", jp.sybetix.app.android.R.layout.fragment_register_phone_number);
      layoutIds.put("layout/fragment_register_sms_0", jp.sybetix.app.android.R.layout.fragment_register_sms);
      layoutIds.put("layout/fragment_request_sent_dialog_0", jp.sybetix.app.android.R.layout.fragment_request_sent_dialog);
      layoutIds.put("layout/fragment_reservation_0", jp.sybetix.app.android.R.layout.fragment_reservation);
      layoutIds.put("layout/fragment_reservation_menu_0", jp.sybetix.app.android.R.layout.fragment_reservation_menu);
      layoutIds.put("layout/fragment_reset_password_0", jp.sybetix.app.android.R.layout.fragment_reset_password);
      layoutIds.put("layout/fragment_sale_booking_detail_0", jp.sybetix.app.android.R.layout.fragment_sale_booking_detail);
      layoutIds.put("layout/fragment_sales_0", jp.sybetix.app.android.R.layout.fragment_sales);
      layoutIds.put("layout/fragment_sales_management_0", jp.sybetix.app.android.R.layout.fragment_sales_management);
      layoutIds.put("layout/fragment_sales_management_new_0", jp.sybetix.app.android.R.layout.fragment_sales_management_new);
      layoutIds.put("layout/fragment_schedule_ixtetia_0", jp.sybetix.app.android.R.layout.fragment_schedule_ixtetia);
      layoutIds.put("layout/fragment_schedule_ixtetia_tab_0", jp.sybetix.app.android.R.layout.fragment_schedule_ixtetia_tab);
      layoutIds.put("layout/fragment_search_conversation_0", jp.sybetix.app.android.R.layout.fragment_search_conversation);
      layoutIds.put("layout/fragment_search_ixtetia_0", jp.sybetix.app.android.R.layout.fragment_search_ixtetia);
      layoutIds.put("layout/fragment_search_ixtetia_by_keyword_0", jp.sybetix.app.android.R.layout.fragment_search_ixtetia_by_keyword);
      layoutIds.put("layout/fragment_search_ixtetia_map_view_0", jp.sybetix.app.android.R.layout.fragment_search_ixtetia_map_view);
      layoutIds.put("layout/fragment_select_recommend_post_0", jp.sybetix.app.android.R.layout.fragment_select_recommend_post);
      layoutIds.put("layout/fragment_setting_cancel_policy_0", jp.sybetix.app.android.R.layout.fragment_setting_cancel_policy);
      layoutIds.put("layout/fragment_setting_date_time_0", jp.sybetix.app.android.R.layout.fragment_setting_date_time);
      layoutIds.put("layout/fragment_setting_direct_booking_0", jp.sybetix.app.android.R.layout.fragment_setting_direct_booking);
      layoutIds.put("layout/fragment_share_instagram_0", jp.sybetix.app.android.R.layout.fragment_share_instagram);
      layoutIds.put("layout/fragment_slide_booking_info_0", jp.sybetix.app.android.R.layout.fragment_slide_booking_info);
      layoutIds.put("layout/fragment_station_lines_0", jp.sybetix.app.android.R.layout.fragment_station_lines);
      layoutIds.put("layout/fragment_stations_0", jp.sybetix.app.android.R.layout.fragment_stations);
      layoutIds.put("layout/fragment_step_2_update_user_info_0", jp.sybetix.app.android.R.layout.fragment_step_2_update_user_info);
      layoutIds.put("layout/fragment_step_3_update_salon_0", jp.sybetix.app.android.R.layout.fragment_step_3_update_salon);
      layoutIds.put("layout/fragment_step_4_pin_salon_map_0", jp.sybetix.app.android.R.layout.fragment_step_4_pin_salon_map);
      layoutIds.put("layout/fragment_tab_ixtetia_design_0", jp.sybetix.app.android.R.layout.fragment_tab_ixtetia_design);
      layoutIds.put("layout/fragment_tab_ixtetia_menu_0", jp.sybetix.app.android.R.layout.fragment_tab_ixtetia_menu);
      layoutIds.put("layout/fragment_tab_ixtetia_salon_0", jp.sybetix.app.android.R.layout.fragment_tab_ixtetia_salon);
      layoutIds.put("layout/fragment_tab_ixtetia_top_0", jp.sybetix.app.android.R.layout.fragment_tab_ixtetia_top);
      layoutIds.put("layout/fragment_thank_you_booking_0", jp.sybetix.app.android.R.layout.fragment_thank_you_booking);
      layoutIds.put("layout/fragment_transfer_history_list_0", jp.sybetix.app.android.R.layout.fragment_transfer_history_list);
      layoutIds.put("layout/fragment_treament_done_0", jp.sybetix.app.android.R.layout.fragment_treament_done);
      layoutIds.put("layout/fragment_treament_undone_0", jp.sybetix.app.android.R.layout.fragment_treament_undone);
      layoutIds.put("layout/fragment_tutorial_checkout_01_0", jp.sybetix.app.android.R.layout.fragment_tutorial_checkout_01);
      layoutIds.put("layout/fragment_tutorial_checkout_02_0", jp.sybetix.app.android.R.layout.fragment_tutorial_checkout_02);
      layoutIds.put("layout/fragment_tutorial_checkout_03_0", jp.sybetix.app.android.R.layout.fragment_tutorial_checkout_03);
      layoutIds.put("layout/fragment_tutorial_checkout_04_0", jp.sybetix.app.android.R.layout.fragment_tutorial_checkout_04);
      layoutIds.put("layout/fragment_undone_other_reason_0", jp.sybetix.app.android.R.layout.fragment_undone_other_reason);
      layoutIds.put("layout/fragment_unsubscribed_step01_0", jp.sybetix.app.android.R.layout.fragment_unsubscribed_step01);
      layoutIds.put("layout/fragment_unsubscribed_step02_0", jp.sybetix.app.android.R.layout.fragment_unsubscribed_step02);
      layoutIds.put("layout/fragment_unsubscribed_step03_0", jp.sybetix.app.android.R.layout.fragment_unsubscribed_step03);
      layoutIds.put("layout/fragment_update_schedule_0", jp.sybetix.app.android.R.layout.fragment_update_schedule);
      layoutIds.put("layout/fragment_verify_email_0", jp.sybetix.app.android.R.layout.fragment_verify_email);
      layoutIds.put("layout/fragment_verify_email_variant_a_0", jp.sybetix.app.android.R.layout.fragment_verify_email_variant_a);
      layoutIds.put("layout/fragment_verify_otp_0", jp.sybetix.app.android.R.layout.fragment_verify_otp);
      layoutIds.put("layout/fragment_wait_salon_invitation_0", jp.sybetix.app.android.R.layout.fragment_wait_salon_invitation);
      layoutIds.put("layout/fragment_waiting_done_list_0", jp.sybetix.app.android.R.layout.fragment_waiting_done_list);
      layoutIds.put("layout/fragment_webview_0", jp.sybetix.app.android.R.layout.fragment_webview);
      // The keys from here on are not fragment layouts, but they follow the same "layout/<name>_0"
      // rule. The map stores nothing about what kind of layout a key refers to; it only pairs a
      // name string with an id.
      layoutIds.put("layout/gallery_item_0", jp.sybetix.app.android.R.layout.gallery_item);
      layoutIds.put("layout/header_customer_page_0", jp.sybetix.app.android.R.layout.header_customer_page);
      layoutIds.put("layout/header_min_booking_price_0", jp.sybetix.app.android.R.layout.header_min_booking_price);
      // Layouts meant to be included inside other layouts are still listed as top-level keys here.
      // A lookup for one of them works the same way as for a screen layout.
      layoutIds.put("layout/include_available_dates_0", jp.sybetix.app.android.R.layout.include_available_dates);
      layoutIds.put("layout/include_card_error_transfer_method_0", jp.sybetix.app.android.R.layout.include_card_error_transfer_method);
      layoutIds.put("layout/include_confirm_button_0", jp.sybetix.app.android.R.layout.include_confirm_button);
      layoutIds.put("layout/include_customer_bill_info_0", jp.sybetix.app.android.R.layout.include_customer_bill_info);
      layoutIds.put("layout/include_exit_preview_mode_0", jp.sybetix.app.android.R.layout.include_exit_preview_mode);
      layoutIds.put("layout/include_menu_item_0", jp.sybetix.app.android.R.layout.include_menu_item);
      // Each pattern or variant layout gets its own key and id. Looking up the base name, such as
      // "layout/include_menu_item_0", never returns the id of a pattern_b or pattern_c layout.
      layoutIds.put("layout/include_menu_item_pattern_b_0", jp.sybetix.app.android.R.layout.include_menu_item_pattern_b);
      layoutIds.put("layout/include_menu_item_pattern_c_0", jp.sybetix.app.android.R.layout.include_menu_item_pattern_c);
      layoutIds.put("layout/include_ixtetia_info_0", jp.sybetix.app.android.R.layout.include_ixtetia_info);
      layoutIds.put("layout/include_no_data_search_ixtetia_0", jp.sybetix.app.android.R.layout.include_no_data_search_ixtetia);
      layoutIds.put("layout/include_no_ixtetia_0", jp.sybetix.app.android.R.layout.include_no_ixtetia);
      layoutIds.put("layout/include_salon_area_station_0", jp.sybetix.app.android.R.layout.include_salon_area_station);
      layoutIds.put("layout/include_salon_top_0", jp.sybetix.app.android.R.layout.include_salon_top);
      layoutIds.put("layout/include_search_bar_0", jp.sybetix.app.android.R.layout.include_search_bar);
      layoutIds.put("layout/item_add_recommend_posts_0", jp.sybetix.app.android.R.layout.item_add_recommend_posts);
      layoutIds.put("layout/item_album_custom_0", jp.sybetix.app.android.R.layout.item_album_custom);
      layoutIds.put("layout/item_announcement_0", jp.sybetix.app.android.R.layout.item_announcement);
      layoutIds.put("layout/item_area_0", jp.sybetix.app.android.R.layout.item_area);
      layoutIds.put("layout/item_area_simple_0", jp.sybetix.app.android.R.layout.item_area_simple);
      layoutIds.put("layout/item_available_date_0", jp.sybetix.app.android.R.layout.item_available_date);
      layoutIds.put("layout/item_available_date_ixtetia_page_0", jp.sybetix.app.android.R.layout.item_available_date_ixtetia_page);
      layoutIds.put("layout/item_booking_memo_image_0", jp.sybetix.app.android.R.layout.item_booking_memo_image);
      layoutIds.put("layout/item_country_code_0", jp.sybetix.app.android.R.layout.item_country_code);
      layoutIds.put("layout/item_coupon_0", jp.sybetix.app.android.R.layout.item_coupon);
      layoutIds.put("layout/item_credit_card_0", jp.sybetix.app.android.R.layout.item_credit_card);
      layoutIds.put("layout/item_customer_reservation_0", jp.sybetix.app.android.R.layout.item_customer_reservation);
      layoutIds.put("layout/item_design_insight_filter_option_0", jp.sybetix.app.android.R.layout.item_design_insight_filter_option);
      layoutIds.put("layout/item_design_insight_post_0", jp.sybetix.app.android.R.layout.item_design_insight_post);
      layoutIds.put("layout/item_favorite_design_0", jp.sybetix.app.android.R.layout.item_favorite_design);
      layoutIds.put("layout/item_favorite_ixtetia_0", jp.sybetix.app.android.R.layout.item_favorite_ixtetia);
      layoutIds.put("layout/item_gallery_multi_select_0", jp.sybetix.app.android.R.layout.item_gallery_multi_select);
      layoutIds.put("layout/item_gallery_select_0", jp.sybetix.app.android.R.layout.item_gallery_select);
      layoutIds.put("layout/item_header_set_recommend_post_0", jp.sybetix.app.android.R.layout.item_header_set_recommend_post);
      layoutIds.put("layout/item_header_view_holder_0", jp.sybetix.app.android.R.layout.item_header_view_holder);
      layoutIds.put("layout/item_memo_photo_0", jp.sybetix.app.android.R.layout.item_memo_photo);
      layoutIds.put("layout/item_menu_booking_full_category_0", jp.sybetix.app.android.R.layout.item_menu_booking_full_category);
      layoutIds.put("layout/item_menu_ixtetia_page_top_0", jp.sybetix.app.android.R.layout.item_menu_ixtetia_page_top);
      layoutIds.put("layout/item_menu_ixtetia_page_top_pattern_b_0", jp.sybetix.app.android.R.layout.item_menu_ixtetia_page_top_pattern_b);
      layoutIds.put("layout/item_menu_ixtetia_page_top_pattern_c_0", jp.sybetix.app.android.R.layout.item_menu_ixtetia_page_top_pattern_c);
      layoutIds.put("layout/item_nail_design_0", jp.sybetix.app.android.R.layout.item_nail_design);
      layoutIds.put("layout/item_ixtetia_add_salon_type_0", jp.sybetix.app.android.R.layout.item_ixtetia_add_salon_type);
      layoutIds.put("layout/item_ixtetia_page_post_0", jp.sybetix.app.android.R.layout.item_ixtetia_page_post);
      layoutIds.put("layout/item_ixtetia_past_reservation_0", jp.sybetix.app.android.R.layout.item_ixtetia_past_reservation);
      layoutIds.put("layout/item_ixtetia_reservation_0", jp.sybetix.app.android.R.layout.item_ixtetia_reservation);
      layoutIds.put("layout/item_ixtetia_salon_type_0", jp.sybetix.app.android.R.layout.item_ixtetia_salon_type);
      layoutIds.put("layout/item_ixtetia_search_map_0", jp.sybetix.app.android.R.layout.item_ixtetia_search_map);
      layoutIds.put("layout/item_ixtetia_search_pattern_b_0", jp.sybetix.app.android.R.layout.item_ixtetia_search_pattern_b);
      layoutIds.put("layout/item_recommend_design_post_0", jp.sybetix.app.android.R.layout.item_recommend_design_post);
      layoutIds.put("layout/item_recommend_post_photo_0", jp.sybetix.app.android.R.layout.item_recommend_post_photo);
      layoutIds.put("layout/item_reservation_booking_0", jp.sybetix.app.android.R.layout.item_reservation_booking);
      layoutIds.put("layout/item_reservation_in_message_0", jp.sybetix.app.android.R.layout.item_reservation_in_message);
      layoutIds.put("layout/item_sale_0", jp.sybetix.app.android.R.layout.item_sale);
      layoutIds.put("layout/item_search_header_0", jp.sybetix.app.android.R.layout.item_search_header);
      layoutIds.put("layout/item_search_line_0", jp.sybetix.app.android.R.layout.item_search_line);
      layoutIds.put("layout/item_search_result_area_0", jp.sybetix.app.android.R.layout.item_search_result_area);
      layoutIds.put("layout/item_search_result_station_0", jp.sybetix.app.android.R.layout.item_search_result_station);
      layoutIds.put("layout/item_search_station_0", jp.sybetix.app.android.R.layout.item_search_station);
      layoutIds.put("layout/item_spacing_date_0", jp.sybetix.app.android.R.layout.item_spacing_date);
      layoutIds.put("layout/item_station_0", jp.sybetix.app.android.R.layout.item_station);
      layoutIds.put("layout/item_top_menu_0", jp.sybetix.app.android.R.layout.item_top_menu);
      layoutIds.put("layout/item_transfer_history_0", jp.sybetix.app.android.R.layout.item_transfer_history);
      layoutIds.put("layout/item_view_image_scale_0", jp.sybetix.app.android.R.layout.item_view_image_scale);
      layoutIds.put("layout/item_view_salon_photo_0", jp.sybetix.app.android.R.layout.item_view_salon_photo);
      // The prefix of a layout name is part of the key. Here "layout/layout_..." is the literal
      // "layout/" folder prefix followed by a resource name that itself begins with "layout_".
      // Both parts must be kept in the key.
      layoutIds.put("layout/layout_coupon_code_explain_0", jp.sybetix.app.android.R.layout.layout_coupon_code_explain);
      layoutIds.put("layout/layout_customer_booking_info_0", jp.sybetix.app.android.R.layout.layout_customer_booking_info);
      layoutIds.put("layout/layout_customer_booking_review_0", jp.sybetix.app.android.R.layout.layout_customer_booking_review);
      layoutIds.put("layout/layout_customer_guest_0", jp.sybetix.app.android.R.layout.layout_customer_guest);
      layoutIds.put("layout/layout_customer_information_0", jp.sybetix.app.android.R.layout.layout_customer_information);
      layoutIds.put("layout/layout_customer_payment_information_0", jp.sybetix.app.android.R.layout.layout_customer_payment_information);
      layoutIds.put("layout/layout_customer_payment_method_selection_0", jp.sybetix.app.android.R.layout.layout_customer_payment_method_selection);
      layoutIds.put("layout/layout_customer_rank_points_stat_0", jp.sybetix.app.android.R.layout.layout_customer_rank_points_stat);
      layoutIds.put("layout/layout_customer_reservation_info_0", jp.sybetix.app.android.R.layout.layout_customer_reservation_info);
      layoutIds.put("layout/layout_drop_down_list_0", jp.sybetix.app.android.R.layout.layout_drop_down_list);
      layoutIds.put("layout/layout_edit_filter_new_0", jp.sybetix.app.android.R.layout.layout_edit_filter_new);
      layoutIds.put("layout/layout_edit_image_add_text_0", jp.sybetix.app.android.R.layout.layout_edit_image_add_text);
      layoutIds.put("layout/layout_field_required_edit_text_0", jp.sybetix.app.android.R.layout.layout_field_required_edit_text);
      layoutIds.put("layout/layout_filter_image_new_0", jp.sybetix.app.android.R.layout.layout_filter_image_new);
      layoutIds.put("layout/layout_insight_progress_bar_0", jp.sybetix.app.android.R.layout.layout_insight_progress_bar);
      layoutIds.put("layout/layout_insight_review_statistics_0", jp.sybetix.app.android.R.layout.layout_insight_review_statistics);
      layoutIds.put("layout/layout_item_booking_menu_0", jp.sybetix.app.android.R.layout.layout_item_booking_menu);
      layoutIds.put("layout/layout_item_booking_menu_type_category_0", jp.sybetix.app.android.R.layout.layout_item_booking_menu_type_category);
      layoutIds.put("layout/layout_item_selected_booking_menu_0", jp.sybetix.app.android.R.layout.layout_item_selected_booking_menu);
      layoutIds.put("layout/layout_item_selected_booking_menu_type_category_0", jp.sybetix.app.android.R.layout.layout_item_selected_booking_menu_type_category);
      layoutIds.put("layout/layout_ixtetia_booking_info_0", jp.sybetix.app.android.R.layout.layout_ixtetia_booking_info);
      layoutIds.put("layout/layout_ixtetia_information_0", jp.sybetix.app.android.R.layout.layout_ixtetia_information);
      layoutIds.put("layout/layout_ixtetia_insert_info_0", jp.sybetix.app.android.R.layout.layout_ixtetia_insert_info);
      layoutIds.put("layout/layout_ixtetia_review_static_item_0", jp.sybetix.app.android.R.layout.layout_ixtetia_review_static_item);
      layoutIds.put("layout/layout_otp_code_0", jp.sybetix.app.android.R.layout.layout_otp_code);
      layoutIds.put("layout/layout_otp_code_variant_a_0", jp.sybetix.app.android.R.layout.layout_otp_code_variant_a);
      layoutIds.put("layout/layout_permission_new_0", jp.sybetix.app.android.R.layout.layout_permission_new);
      layoutIds.put("layout/layout_red_dot_edit_text_0", jp.sybetix.app.android.R.layout.layout_red_dot_edit_text);
      layoutIds.put("layout/layout_subscription_waiting_done_list_0", jp.sybetix.app.android.R.layout.layout_subscription_waiting_done_list);
      layoutIds.put("layout/list_group_item_draggable_0", jp.sybetix.app.android.R.layout.list_group_item_draggable);
      layoutIds.put("layout/list_group_item_draggable_design_image_0", jp.sybetix.app.android.R.layout.list_group_item_draggable_design_image);
      layoutIds.put("layout/list_group_item_draggable_design_image_pattern_b_0", jp.sybetix.app.android.R.layout.list_group_item_draggable_design_image_pattern_b);
      layoutIds.put("layout/list_group_item_draggable_design_image_pattern_c_0", jp.sybetix.app.android.R.layout.list_group_item_draggable_design_image_pattern_c);
      layoutIds.put("layout/menu_booking_detail_layout_0", jp.sybetix.app.android.R.layout.menu_booking_detail_layout);
      layoutIds.put("layout/menu_booking_layout_0", jp.sybetix.app.android.R.layout.menu_booking_layout);
      layoutIds.put("layout/menu_ixtetia_page_item_0", jp.sybetix.app.android.R.layout.menu_ixtetia_page_item);
      layoutIds.put("layout/menu_ixtetia_page_item_pattern_b_0", jp.sybetix.app.android.R.layout.menu_ixtetia_page_item_pattern_b);
      layoutIds.put("layout/menu_ixtetia_page_item_pattern_c_0", jp.sybetix.app.android.R.layout.menu_ixtetia_page_item_pattern_c);
      layoutIds.put("layout/message_left_item_0", jp.sybetix.app.android.R.layout.message_left_item);
      layoutIds.put("layout/message_right_item_0", jp.sybetix.app.android.R.layout.message_right_item);
      layoutIds.put("layout/ixtetia_booking_item_0", jp.sybetix.app.android.R.layout.ixtetia_booking_item);
      layoutIds.put("layout/notification_booking_item_0", jp.sybetix.app.android.R.layout.notification_booking_item);
      layoutIds.put("layout/popup_reminder_update_bank_info_0", jp.sybetix.app.android.R.layout.popup_reminder_update_bank_info);
      layoutIds.put("layout/post_item_0", jp.sybetix.app.android.R.layout.post_item);
      layoutIds.put("layout/recommend_post_layout_0", jp.sybetix.app.android.R.layout.recommend_post_layout);
      layoutIds.put("layout/recyclerview_loadmore_0", jp.sybetix.app.android.R.layout.recyclerview_loadmore);
      layoutIds.put("layout/search_ixtetia_item_0", jp.sybetix.app.android.R.layout.search_ixtetia_item);
      layoutIds.put("layout/transfer_history_item_0", jp.sybetix.app.android.R.layout.transfer_history_item);
      layoutIds.put("layout/treatment_dialog_0", jp.sybetix.app.android.R.layout.treatment_dialog);
      // View-stub layouts are keyed the same way as every other layout in this table.
      layoutIds.put("layout/view_stub_auto_message_requested_reservation_0", jp.sybetix.app.android.R.layout.view_stub_auto_message_requested_reservation);
      layoutIds.put("layout/view_stub_confirm_booking_style_b_0", jp.sybetix.app.android.R.layout.view_stub_confirm_booking_style_b);
      layoutIds.put("layout/view_stub_customer_booking_post_review_0", jp.sybetix.app.android.R.layout.view_stub_customer_booking_post_review);
      layoutIds.put("layout/view_stub_customer_history_points_0", jp.sybetix.app.android.R.layout.view_stub_customer_history_points);
      layoutIds.put("layout/view_stub_customer_invite_friend_customer_0", jp.sybetix.app.android.R.layout.view_stub_customer_invite_friend_customer);
      layoutIds.put("layout/view_stub_ixtetia_initial_tutorial_0", jp.sybetix.app.android.R.layout.view_stub_ixtetia_initial_tutorial);
      layoutIds.put("layout/view_stub_ixtetia_input_memo_0", jp.sybetix.app.android.R.layout.view_stub_ixtetia_input_memo);
      layoutIds.put("layout/view_stub_ixtetia_invite_friend_customer_0", jp.sybetix.app.android.R.layout.view_stub_ixtetia_invite_friend_customer);
      layoutIds.put("layout/view_stub_ixtetia_page_view_0", jp.sybetix.app.android.R.layout.view_stub_ixtetia_page_view);
      layoutIds.put("layout/view_stub_ixtetia_post_initial_tutorial_0", jp.sybetix.app.android.R.layout.view_stub_ixtetia_post_initial_tutorial);
      layoutIds.put("layout/view_stub_ixtetia_tutorial_create_menu_0", jp.sybetix.app.android.R.layout.view_stub_ixtetia_tutorial_create_menu);
      layoutIds.put("layout/view_stub_see_more_ixtetia_post_0", jp.sybetix.app.android.R.layout.view_stub_see_more_ixtetia_post);
      layoutIds.put("layout/view_stub_thanks_auto_confirm_booking_0", jp.sybetix.app.android.R.layout.view_stub_thanks_auto_confirm_booking);
      // This is the last of the 316 entries that the capacity in the map constructor is sized for.
      // When adding or removing a layout, keep that constructor argument in step. The key string
      // and the R.layout field must name the same layout, or lookups by that tag return the wrong
      // id. The order of the puts has no effect on lookups, since HashMap keeps no insertion
      // order. The alphabetical listing matters only because a duplicate key would make the later
      // line win.
      layoutIds.put("layout/view_stub_thanks_manual_confirm_booking_0", jp.sybetix.app.android.R.layout.view_stub_thanks_manual_confirm_booking);
    }
  }
}
