package app.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Table from a layout resource id to a fixed index, filled once when the class is initialized.
 * Keys are read from the generated R class, so they are whatever ids the build assigns and may
 * differ between builds. The index values are literals here and stay the same unless this table is
 * edited. Every referenced R.layout field must exist under exactly the name written, typos
 * included, because R field names come from the layout file names.
 */
public class LayoutBinderMapper extends DataBinderMapper {
  // Maps each layout resource id to the index used to pick its binding.
  public static final SparseIntArray layoutIds = new SparseIntArray(316);

  static {
    // Indexes start at 1 because SparseIntArray.get(key) returns 0 when a key is absent, so 0
    // always means "this layout has no entry" and no mapped layout may be given 0. Indexes follow
    // the alphabetical order of layout names, 1 through 316, one step per line. For example,
    // fragment_accept_salon_invitation is the 33rd name and gets 33. Inserting a new name in
    // alphabetical position would renumber every later entry. Appending it with the next free
    // index leaves all existing numbers as they are.
    layoutIds.put(jp.sybetix.app.android.R.layout.activity_blank, 1);
    // SparseIntArray keeps its keys sorted and finds them by binary search. If the generated ids
    // happen to ascend in this listing order, each put appends at the end. Otherwise each put
    // shifts the later entries over. Either way get() finds any key in logarithmic time, so the
    // listing order only affects the cost of filling the table once.
    layoutIds.put(jp.sybetix.app.android.R.layout.activity_booking_info_new, 2);
    layoutIds.put(jp.sybetix.app.android.R.layout.activity_customer_designs, 3);
    layoutIds.put(jp.sybetix.app.android.R.layout.activity_default_container, 4);
    layoutIds.put(jp.sybetix.app.android.R.layout.activity_gallery_multi_selection, 5);
    layoutIds.put(jp.sybetix.app.android.R.layout.activity_insight, 6);
    layoutIds.put(jp.sybetix.app.android.R.layout.activity_list_post_detail, 7);
    layoutIds.put(jp.sybetix.app.android.R.layout.activity_ixtetia_update_info, 8);
    layoutIds.put(jp.sybetix.app.android.R.layout.activity_station, 9);
    layoutIds.put(jp.sybetix.app.android.R.layout.activity_transfer_history, 10);
    layoutIds.put(jp.sybetix.app.android.R.layout.bottom_sheet_album_list, 11);
    layoutIds.put(jp.sybetix.app.android.R.layout.bottom_sheet_request_enable_notification, 12);
    layoutIds.put(jp.sybetix.app.android.R.layout.chat_list_item, 13);
    layoutIds.put(jp.sybetix.app.android.R.layout.customer_booking_history_item, 14);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_accept_salon_invitation_confirm, 15);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_add_salon_type, 16);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_bottom_change_price, 17);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_colorful_dot_progress, 18);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_confetti, 19);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_confirm_payment_price, 20);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_fragment_cancel_with_fee_confirmation, 21);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_fragment_cancel_without_fee_confirmation, 22);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_fragment_enable_notification, 23);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_ixtetia_tutorial_congratulations, 24);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_payment_tutorial, 25);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_point_reward, 26);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_ranking_up, 27);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_reminder_update_bank_info, 28);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_set_station_info_tutorial, 29);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_thank_you_join_salon, 30);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_upload_file_process, 31);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_view_salon_photos, 32);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_accept_salon_invitation, 33);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_add_card_veritrans, 34);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_add_email, 35);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_add_invitation_code, 36);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_add_menu, 37);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_advance_search_ixtetia, 38);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_album_custom_list, 39);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_announcement_detail, 40);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_authenticate, 41);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_auto_message, 42);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_auto_message_reservation_confirmation, 43);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_bank_info, 44);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_banner_detail, 45);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_booking_detail, 46);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_bottom_notification_warning, 47);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_bottom_sheet_blank, 48);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_bottom_sheet_filter, 49);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_bottom_sheet_memo, 50);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_card_error_after_treament, 51);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_card_error_before_4days, 52);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_change_book_now_confirmation, 53);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_change_request_type_confirmation, 54);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_chat_list, 55);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_company_bank_info, 56);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_completed_unsubscibed, 57);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_contact_sybetix, 58);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_contact_us_new, 59);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_country_code_list, 60);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_coupon_list, 61);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_create_post, 62);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_crop_image, 63);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_customer_booking_history_child, 64);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_customer_booking_info, 65);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_customer_cancel_booking, 66);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_customer_list_designs, 67);
    // Each layout file has its own entry even when names look like two forms of one screen. Here
    // fragment_customer_page is 68 and fragment_customer_page_new is 69. Deleting a layout file
    // removes its R field, so its line here must be deleted too or the class no longer compiles.
    // The gap this leaves in the numbering is harmless to get(), since no key maps to the missing
    // index.
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_customer_page, 68);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_customer_page_new, 69);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_customer_require_notification, 70);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_customer_reservation, 71);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_design_insight, 72);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_design_insight_bottom_filter, 73);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_edit_image_pager, 74);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_edit_images, 75);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_edit_location, 76);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_edit_phone_email, 77);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_edit_salon_profile, 78);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_emergency_cancel_dialog, 79);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_fill_info_for_normal_user, 80);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_filter_post_location, 81);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_force_update_phone, 82);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_forgot_password_variant_a, 83);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_gallery_multi_select, 84);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_gallery_new, 85);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_guest_require_notification, 86);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_history_viewing_ixtetia, 87);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_home_search, 88);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_input_auto_message, 89);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_input_otp, 90);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_insight, 91);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_invite_friend, 92);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_invite_friend_customer, 93);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_invite_friend_url, 94);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_item_post_image, 95);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_list_area, 96);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_list_search_ixtetia, 97);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_login, 98);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_login_from_booking, 99);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_login_old_variant_a, 100);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_login_require, 101);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_login_variant_a, 102);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_menu_setting_direct_booking, 103);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_messenger, 104);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_announcement, 105);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_bank_info, 106);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_booking_info, 107);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_cancel_selection, 108);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_coupon_list, 109);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_history, 110);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_info, 111);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_input_image, 112);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_input_point, 113);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_insert_name, 114);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_insert_salon_address, 115);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_insert_salon_name, 116);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_insert_salon_phone, 117);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_insert_salon_postal_code, 118);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_insert_user_name, 119);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_my_page_new, 120);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_request, 121);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_require_notification, 122);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_select_area, 123);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_select_line, 124);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_select_salon_feature, 125);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_select_station, 126);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_setting_map, 127);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_setting_publish_address, 128);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_new_login, 129);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_old_customer_page, 130);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_other, 131);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_past_reservation_ixtetia, 132);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_personal_bank_info, 133);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_post_detail, 134);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_post_review, 135);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_question_check_list, 136);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_register_email, 137);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_register_phone_number, 138);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_register_sms, 139);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_request_sent_dialog, 140);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_reservation, 141);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_reservation_menu, 142);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_reset_password, 143);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_sale_booking_detail, 144);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_sales, 145);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_sales_management, 146);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_sales_management_new, 147);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_schedule_ixtetia, 148);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_schedule_ixtetia_tab, 149);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_search_conversation, 150);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_search_ixtetia, 151);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_search_ixtetia_by_keyword, 152);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_search_ixtetia_map_view, 153);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_select_recommend_post, 154);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_setting_cancel_policy, 155);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_setting_date_time, 156);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_setting_direct_booking, 157);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_share_instagram, 158);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_slide_booking_info, 159);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_station_lines, 160);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_stations, 161);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_step_2_update_user_info, 162);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_step_3_update_salon, 163);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_step_4_pin_salon_map, 164);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_tab_ixtetia_design, 165);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_tab_ixtetia_menu, 166);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_tab_ixtetia_salon, 167);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_tab_ixtetia_top, 168);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_thank_you_booking, 169);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_transfer_history_list, 170);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_treament_done, 171);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_treament_undone, 172);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_tutorial_checkout_01, 173);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_tutorial_checkout_02, 174);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_tutorial_checkout_03, 175);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_tutorial_checkout_04, 176);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_undone_other_reason, 177);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_unsubscribed_step01, 178);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_unsubscribed_step02, 179);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_unsubscribed_step03, 180);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_update_schedule, 181);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_verify_email, 182);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_verify_email_variant_a, 183);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_verify_otp, 184);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_wait_salon_invitation, 185);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_waiting_done_list, 186);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_webview, 187);
    layoutIds.put(jp.sybetix.app.android.R.layout.gallery_item, 188);
    layoutIds.put(jp.sybetix.app.android.R.layout.header_customer_page, 189);
    layoutIds.put(jp.sybetix.app.android.R.layout.header_min_booking_price, 190);
    layoutIds.put(jp.sybetix.app.android.R.layout.include_available_dates, 191);
    layoutIds.put(jp.sybetix.app.android.R.layout.include_card_error_transfer_method, 192);
    layoutIds.put(jp.sybetix.app.android.R.layout.include_confirm_button, 193);
    layoutIds.put(jp.sybetix.app.android.R.layout.include_customer_bill_info, 194);
    layoutIds.put(jp.sybetix.app.android.R.layout.include_exit_preview_mode, 195);
    layoutIds.put(jp.sybetix.app.android.R.layout.include_menu_item, 196);
    layoutIds.put(jp.sybetix.app.android.R.layout.include_menu_item_pattern_b, 197);
    layoutIds.put(jp.sybetix.app.android.R.layout.include_menu_item_pattern_c, 198);
    layoutIds.put(jp.sybetix.app.android.R.layout.include_ixtetia_info, 199);
    layoutIds.put(jp.sybetix.app.android.R.layout.include_no_data_search_ixtetia, 200);
    layoutIds.put(jp.sybetix.app.android.R.layout.include_no_ixtetia, 201);
    layoutIds.put(jp.sybetix.app.android.R.layout.include_salon_area_station, 202);
    layoutIds.put(jp.sybetix.app.android.R.layout.include_salon_top, 203);
    layoutIds.put(jp.sybetix.app.android.R.layout.include_search_bar, 204);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_add_recommend_posts, 205);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_album_custom, 206);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_announcement, 207);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_area, 208);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_area_simple, 209);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_available_date, 210);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_available_date_ixtetia_page, 211);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_booking_memo_image, 212);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_country_code, 213);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_coupon, 214);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_credit_card, 215);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_customer_reservation, 216);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_design_insight_filter_option, 217);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_design_insight_post, 218);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_favorite_design, 219);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_favorite_ixtetia, 220);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_gallery_multi_select, 221);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_gallery_select, 222);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_header_set_recommend_post, 223);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_header_view_holder, 224);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_memo_photo, 225);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_menu_booking_full_category, 226);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_menu_ixtetia_page_top, 227);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_menu_ixtetia_page_top_pattern_b, 228);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_menu_ixtetia_page_top_pattern_c, 229);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_nail_design, 230);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_ixtetia_add_salon_type, 231);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_ixtetia_page_post, 232);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_ixtetia_past_reservation, 233);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_ixtetia_reservation, 234);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_ixtetia_salon_type, 235);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_ixtetia_search_map, 236);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_ixtetia_search_pattern_b, 237);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_recommend_design_post, 238);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_recommend_post_photo, 239);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_reservation_booking, 240);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_reservation_in_message, 241);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_sale, 242);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_search_header, 243);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_search_line, 244);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_search_result_area, 245);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_search_result_station, 246);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_search_station, 247);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_spacing_date, 248);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_station, 249);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_top_menu, 250);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_transfer_history, 251);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_view_image_scale, 252);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_view_salon_photo, 253);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_coupon_code_explain, 254);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_customer_booking_info, 255);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_customer_booking_review, 256);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_customer_guest, 257);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_customer_information, 258);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_customer_payment_information, 259);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_customer_payment_method_selection, 260);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_customer_rank_points_stat, 261);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_customer_reservation_info, 262);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_drop_down_list, 263);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_edit_filter_new, 264);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_edit_image_add_text, 265);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_field_required_edit_text, 266);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_filter_image_new, 267);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_insight_progress_bar, 268);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_insight_review_statistics, 269);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_item_booking_menu, 270);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_item_booking_menu_type_category, 271);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_item_selected_booking_menu, 272);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_item_selected_booking_menu_type_category, 273);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_ixtetia_booking_info, 274);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_ixtetia_information, 275);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_ixtetia_insert_info, 276);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_ixtetia_review_static_item, 277);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_otp_code, 278);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_otp_code_variant_a, 279);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_permission_new, 280);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_red_dot_edit_text, 281);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_subscription_waiting_done_list, 282);
    layoutIds.put(jp.sybetix.app.android.R.layout.list_group_item_draggable, 283);
    layoutIds.put(jp.sybetix.app.android.R.layout.list_group_item_draggable_design_image, 284);
    layoutIds.put(jp.sybetix.app.android.R.layout.list_group_item_draggable_design_image_pattern_b, 285);
    layoutIds.put(jp.sybetix.app.android.R.layout.list_group_item_draggable_design_image_pattern_c, 286);
    layoutIds.put(jp.sybetix.app.android.R.layout.menu_booking_detail_layout, 287);
    layoutIds.put(jp.sybetix.app.android.R.layout.menu_booking_layout, 288);
    layoutIds.put(jp.sybetix.app.android.R.layout.menu_ixtetia_page_item, 289);
    layoutIds.put(jp.sybetix.app.android.R.layout.menu_ixtetia_page_item_pattern_b, 290);
    layoutIds.put(jp.sybetix.app.android.R.layout.menu_ixtetia_page_item_pattern_c, 291);
    layoutIds.put(jp.sybetix.app.android.R.layout.message_left_item, 292);
    layoutIds.put(jp.sybetix.app.android.R.layout.message_right_item, 293);
    layoutIds.put(jp.sybetix.app.android.R.layout.ixtetia_booking_item, 294);
    layoutIds.put(jp.sybetix.app.android.R.layout.notification_booking_item, 295);
    layoutIds.put(jp.sybetix.app.android.R.layout.popup_reminder_update_bank_info, 296);
    layoutIds.put(jp.sybetix.app.android.R.layout.post_item, 297);
    layoutIds.put(jp.sybetix.app.android.R.layout.recommend_post_layout, 298);
    layoutIds.put(jp.sybetix.app.android.R.layout.recyclerview_loadmore, 299);
    layoutIds.put(jp.sybetix.app.android.R.layout.search_ixtetia_item, 300);
    layoutIds.put(jp.sybetix.app.android.R.layout.transfer_history_item, 301);
    layoutIds.put(jp.sybetix.app.android.R.layout.treatment_dialog, 302);
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_auto_message_requested_reservation, 303);
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_confirm_booking_style_b, 304);
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_customer_booking_post_review, 305);
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_customer_history_points, 306);
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_customer_invite_friend_customer, 307);
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_ixtetia_initial_tutorial, 308);
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_ixtetia_input_memo, 309);
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_ixtetia_invite_friend_customer, 310);
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_ixtetia_page_view, 311);
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_ixtetia_post_initial_tutorial, 312);
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_ixtetia_tutorial_create_menu, 313);
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_see_more_ixtetia_post, 314);
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_thanks_auto_confirm_booking, 315);
    // 316 is the last index and equals the capacity passed to the constructor, one slot per put in
    // this block, so the backing arrays are filled without growing. An added entry 317 still
    // works, but the arrays grow once. A put on a key already present overwrites its value, so a
    // listed layout keeps only the last index given to it. Any number used only by an earlier put
    // would then have no key mapping to it.
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_thanks_manual_confirm_booking, 316);
  }
}
