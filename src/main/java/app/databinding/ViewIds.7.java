package app.databinding;

// View ID constants: the tv-prefixed, txt-prefixed and type-prefixed views, from tvTotalPriceTitle
// through uniform.
public final class ViewIds {



  /**
   * Each assigned value is a compile-time constant, so Java copies the number into every class
   * that reads it. Changing a value here does not reach classes compiled against the old number
   * until they are rebuilt. The values also rise by one per name in ASCII order of the names, from
   * 2131298814 here to 2131299214 at uniform. Being constant expressions, they can serve as switch
   * case labels, and two equal values in one switch would not compile.
   */
  public static final int tvTotalPriceTitle = 2131298814;



  public static final int tvTotalRating = 2131298815;



  public static final int tvTreatmentSales = 2131298816;



  /**
   * tvTutorial (2131298817) and tv_tutorial (2131299156) differ only in style of name but are
   * different values. Passing one where the other is meant points at a different view.
   */
  public static final int tvTutorial = 2131298817;



  public static final int tvUndonePayment = 2131298818;



  public static final int tvUndoneTitle = 2131298819;



  public static final int tvUpdatedColumns = 2131298820;



  public static final int tvUpdatedPrice = 2131298821;



  public static final int tvUpperMembership = 2131298822;



  public static final int tvUpperYenRange = 2131298823;



  public static final int tvUsername = 2131298824;



  public static final int tvValue = 2131298825;



  public static final int tvViewInsight = 2131298826;



  public static final int tvWalkingMinutesFrom = 2131298827;



  public static final int tvWardRank = 2131298828;



  /**
   * This name follows tvWardRank (2131298828) with 2131298829 because the ordering compares the
   * third character. Uppercase 'W' sorts before '_', so every camel-case tv name comes ahead of
   * the underscore ones.
   */
  public static final int tv_about_me_warning = 2131298829;



  public static final int tv_account_holder_title = 2131298830;



  public static final int tv_account_number_title = 2131298831;



  public static final int tv_account_type = 2131298832;



  public static final int tv_account_type_title = 2131298833;



  public static final int tv_add_avatar = 2131298834;



  public static final int tv_add_card = 2131298835;



  public static final int tv_add_cover_photo = 2131298836;



  public static final int tv_add_menu = 2131298837;



  public static final int tv_add_recommend_menu = 2131298838;



  public static final int tv_addition_price_hint = 2131298839;



  public static final int tv_addition_price_memo = 2131298840;



  public static final int tv_address_ixtetia_private = 2131298841;



  public static final int tv_album_count = 2131298842;



  public static final int tv_album_name = 2131298843;



  public static final int tv_album_title = 2131298844;



  public static final int tv_align = 2131298845;



  public static final int tv_amount_change = 2131298846;



  public static final int tv_apply = 2131298847;



  public static final int tv_area = 2131298848;



  public static final int tv_back = 2131298849;



  public static final int tv_bank_company = 2131298850;



  public static final int tv_bank_name = 2131298851;



  public static final int tv_bank_name_title = 2131298852;



  public static final int tv_bank_personal = 2131298853;



  public static final int tv_bank_transfer_fee = 2131298854;



  public static final int tv_birthday = 2131298855;



  public static final int tv_book = 2131298856;



  public static final int tv_booking_count = 2131298857;



  public static final int tv_booking_fee = 2131298858;



  public static final int tv_branch_code = 2131298859;



  public static final int tv_branch_code_title = 2131298860;



  public static final int tv_branch_name = 2131298861;



  public static final int tv_branch_name_title = 2131298862;



  public static final int tv_brightness_filter = 2131298863;



  public static final int tv_cancel = 2131298864;



  public static final int tv_cancel_reservation = 2131298865;



  public static final int tv_card_error = 2131298866;



  public static final int tv_card_number = 2131298867;



  public static final int tv_card_payment_will_be_made_after_the_operation = 2131298868;



  public static final int tv_check_info_input = 2131298869;



  public static final int tv_click_here_if_you_do_not_have_a_credit_card = 2131298870;



  public static final int tv_comment = 2131298871;



  public static final int tv_company = 2131298872;



  public static final int tv_contact_us = 2131298873;



  public static final int tv_contact_us_description = 2131298874;



  public static final int tv_contact_us_guide = 2131298875;



  public static final int tv_content = 2131298876;



  /**
   * The numeric-looking suffixes sort as text, not as numbers. tv_content_02 is 2131298878,
   * tv_content_0221 is 2131298879 and tv_content_031 is 2131298881. The single-digit suffixes _1
   * and _2 come after _04.
   */
  public static final int tv_content_01 = 2131298877;



  public static final int tv_content_02 = 2131298878;



  public static final int tv_content_0221 = 2131298879;



  public static final int tv_content_0222 = 2131298880;



  public static final int tv_content_031 = 2131298881;



  public static final int tv_content_032 = 2131298882;



  public static final int tv_content_04 = 2131298883;



  public static final int tv_content_1 = 2131298884;



  public static final int tv_content_2 = 2131298885;



  public static final int tv_content_detail_comment = 2131298886;



  public static final int tv_content_reason_selected = 2131298887;



  public static final int tv_count_down = 2131298888;



  public static final int tv_coupon_minus = 2131298889;



  public static final int tv_coupon_price = 2131298890;



  public static final int tv_coupon_title = 2131298891;



  public static final int tv_coupon_validate_error = 2131298892;



  public static final int tv_create_menu_success = 2131298893;



  public static final int tv_credit_card_expired = 2131298894;



  public static final int tv_credit_card_number = 2131298895;



  public static final int tv_credit_card_with_errors = 2131298896;



  public static final int tv_current_album = 2131298897;



  public static final int tv_customer_age = 2131298898;



  public static final int tv_customer_cancel_request = 2131298899;



  public static final int tv_customer_error_postal_code = 2131298900;



  public static final int tv_customer_fullname = 2131298901;



  public static final int tv_customer_invite_first_title = 2131298902;



  public static final int tv_customer_invite_second_title = 2131298903;



  public static final int tv_customer_memo = 2131298904;



  public static final int tv_customer_name = 2131298905;



  public static final int tv_customer_phonetic = 2131298906;



  public static final int tv_cvc_code = 2131298907;



  public static final int tv_date = 2131298908;



  public static final int tv_date_created = 2131298909;



  public static final int tv_date_in_process = 2131298910;



  public static final int tv_date_time = 2131298911;



  public static final int tv_debit_card = 2131298912;



  public static final int tv_detail_link = 2131298913;



  public static final int tv_detected_area = 2131298914;



  public static final int tv_devider = 2131298915;



  public static final int tv_direct_booking_badge = 2131298916;



  public static final int tv_done_confirmation = 2131298917;



  public static final int tv_done_when = 2131298918;



  public static final int tv_done_where = 2131298919;



  public static final int tv_duration = 2131298920;



  public static final int tv_duration_no_expand = 2131298921;



  public static final int tv_edit_filter = 2131298922;



  public static final int tv_error = 2131298923;



  public static final int tv_error_account_holder = 2131298924;



  public static final int tv_error_account_number = 2131298925;



  public static final int tv_error_area = 2131298926;



  public static final int tv_error_avatar = 2131298927;



  public static final int tv_error_bank_photo = 2131298928;



  public static final int tv_error_card_number = 2131298929;



  public static final int tv_error_category = 2131298930;



  public static final int tv_error_cvc = 2131298931;



  public static final int tv_error_email = 2131298932;



  public static final int tv_error_exipy_date = 2131298933;



  public static final int tv_error_first_name = 2131298934;



  public static final int tv_error_full_name = 2131298935;



  public static final int tv_error_introduction = 2131298936;



  public static final int tv_error_invitation_code = 2131298937;



  public static final int tv_error_last_name = 2131298938;



  public static final int tv_error_menu_name = 2131298939;



  public static final int tv_error_name = 2131298940;



  public static final int tv_error_password = 2131298941;



  public static final int tv_error_phone_number = 2131298942;



  public static final int tv_error_phone_number_customer = 2131298943;



  public static final int tv_error_phonetic = 2131298944;



  public static final int tv_error_postal_code = 2131298945;



  public static final int tv_error_price = 2131298946;



  public static final int tv_error_salon_address_number = 2131298947;



  public static final int tv_error_salon_name = 2131298948;



  public static final int tv_error_salon_phone_number = 2131298949;



  public static final int tv_error_salon_photo = 2131298950;



  public static final int tv_error_salon_postal_code = 2131298951;



  public static final int tv_error_salon_town = 2131298952;



  public static final int tv_error_time = 2131298953;



  /**
   * tv_error_user_name (2131298954) and tv_error_username (2131298955) are separate constants.
   * They are not interchangeable.
   */
  public static final int tv_error_user_name = 2131298954;



  public static final int tv_error_username = 2131298955;



  public static final int tv_expire_date = 2131298956;



  public static final int tv_explain = 2131298957;



  public static final int tv_female = 2131298958;



  public static final int tv_filter_count = 2131298959;



  public static final int tv_final_price = 2131298960;



  public static final int tv_final_price_title = 2131298961;



  public static final int tv_finish = 2131298962;



  public static final int tv_first_booking_fee = 2131298963;



  public static final int tv_first_name_title = 2131298964;



  public static final int tv_follow_count = 2131298965;



  public static final int tv_font = 2131298966;



  public static final int tv_full_name = 2131298967;



  public static final int tv_guide = 2131298968;



  public static final int tv_header = 2131298969;



  public static final int tv_hint = 2131298970;



  public static final int tv_hiragara = 2131298971;



  public static final int tv_hiragara_prefix = 2131298972;



  public static final int tv_hot_post_like_count = 2131298973;



  public static final int tv_hour = 2131298974;



  public static final int tv_id_hash_tag = 2131298975;



  public static final int tv_in_process = 2131298976;



  public static final int tv_input_invitation_code = 2131298977;



  public static final int tv_input_your_bank = 2131298978;



  public static final int tv_input_your_bank_explain = 2131298979;



  public static final int tv_item_index = 2131298980;



  public static final int tv_item_order_number = 2131298981;



  public static final int tv_label_category = 2131298982;



  public static final int tv_label_menu_name = 2131298983;



  public static final int tv_label_price = 2131298984;



  public static final int tv_label_time = 2131298985;



  public static final int tv_last_name_title = 2131298986;



  public static final int tv_later = 2131298987;



  public static final int tv_like_temp = 2131298988;



  public static final int tv_like_tutorial = 2131298989;



  public static final int tv_list_card = 2131298990;



  public static final int tv_log_out = 2131298991;



  public static final int tv_login_forgot_password = 2131298992;



  public static final int tv_love_count = 2131298993;



  public static final int tv_mail_address = 2131298994;



  public static final int tv_male = 2131298995;



  public static final int tv_member_register_term_of_service = 2131298996;



  public static final int tv_memo = 2131298997;



  public static final int tv_memo_note_content = 2131298998;



  public static final int tv_memo_note_title = 2131298999;



  public static final int tv_mene_result = 2131299000;



  public static final int tv_menu = 2131299001;



  public static final int tv_menu_description = 2131299002;



  public static final int tv_menu_edit_profile = 2131299003;



  public static final int tv_menu_invite_friend = 2131299004;



  public static final int tv_menu_location = 2131299005;



  public static final int tv_menu_name = 2131299006;



  public static final int tv_menu_price = 2131299007;



  public static final int tv_message = 2131299008;



  public static final int tv_message_count = 2131299009;



  public static final int tv_month = 2131299010;



  public static final int tv_more = 2131299011;



  public static final int tv_more_result = 2131299012;



  public static final int tv_sybetix_service_area_expands = 2131299013;



  public static final int tv_ixtetia_comment = 2131299014;



  public static final int tv_ixtetia_is_participating = 2131299015;



  public static final int tv_ixtetia_sale = 2131299016;



  public static final int tv_ixtetia_sales_amount = 2131299017;



  public static final int tv_ixtetia_username = 2131299018;



  public static final int tv_name = 2131299019;



  public static final int tv_next = 2131299020;



  public static final int tv_next_date = 2131299021;



  public static final int tv_next_money = 2131299022;



  public static final int tv_no = 2131299023;



  public static final int tv_no_data = 2131299024;



  /**
   * tv_no_data_message (2131299025) and tv_no_data_msg (2131299026) are two separate IDs.
   */
  public static final int tv_no_data_message = 2131299025;



  public static final int tv_no_data_msg = 2131299026;



  public static final int tv_no_data_notification = 2131299027;



  public static final int tv_no_data_sub_title;



  public static final int tv_no_data_title;



  public static final int tv_no_image = 2131299030;



  public static final int tv_notice = 2131299031;



  public static final int tv_notification_title = 2131299032;



  public static final int tv_number = 2131299033;



  public static final int tv_ok = 2131299034;



  public static final int tv_ok_request_sent_dialog = 2131299035;



  public static final int tv_other_bank = 2131299036;



  public static final int tv_others = 2131299037;



  public static final int tv_payment = 2131299038;



  /**
   * The tv_permission_* and tv_permistion_* names are distinct entries with distinct values. For
   * example, tv_permission_main_title is 2131299039 and tv_permistion_main_title is 2131299042.
   */
  public static final int tv_permission_main_title = 2131299039;



  public static final int tv_permission_sub_title = 2131299040;



  public static final int tv_permistion_access = 2131299041;



  public static final int tv_permistion_main_title = 2131299042;



  public static final int tv_permistion_sub_title = 2131299043;



  public static final int tv_phone_number_customer = 2131299044;



  public static final int tv_photo_count = 2131299045;



  public static final int tv_point_price = 2131299046;



  public static final int tv_point_title = 2131299047;



  public static final int tv_policy_reminder = 2131299048;



  public static final int tv_post_not_found = 2131299049;



  public static final int tv_pre_registration = 2131299050;



  public static final int tv_prefecture = 2131299051;



  public static final int tv_prepaid_card = 2131299052;



  public static final int tv_previous_date = 2131299053;



  public static final int tv_previous_money = 2131299054;



  public static final int tv_price = 2131299055;



  public static final int tv_price_before = 2131299056;



  public static final int tv_privacy_policy = 2131299057;



  public static final int tv_profile = 2131299058;



  public static final int tv_profile_count = 2131299059;



  public static final int tv_profile_description = 2131299060;



  public static final int tv_profile_title = 2131299061;



  public static final int tv_province = 2131299062;



  public static final int tv_question = 2131299063;



  public static final int tv_ranking_tutorial_content = 2131299064;



  public static final int tv_ranking_tutorial_like = 2131299065;



  public static final int tv_ranking_tutorial_point_ranking = 2131299066;



  public static final int tv_ranking_tutorial_title = 2131299067;



  public static final int tv_rating_total = 2131299068;



  public static final int tv_reason_01;



  public static final int tv_reason_02;



  public static final int tv_reason_03;



  public static final int tv_reason_04;



  public static final int tv_reason_05;



  public static final int tv_reason_06;



  public static final int tv_reason_group_title = 2131299075;



  public static final int tv_reason_list_select = 2131299076;



  public static final int tv_reason_other;



  public static final int tv_reason_title_comment_detail = 2131299078;



  public static final int tv_region = 2131299079;



  public static final int tv_register_new_account = 2131299080;



  public static final int tv_register_new_ixtetia = 2131299081;



  public static final int tv_repeated_booking_fee = 2131299082;



  public static final int tv_request_unsubscribed = 2131299083;



  public static final int tv_required = 2131299084;



  public static final int tv_resend = 2131299085;



  public static final int tv_reservation = 2131299086;



  public static final int tv_reservation_content = 2131299087;



  public static final int tv_reserve_with_this_menu = 2131299088;



  public static final int tv_retry = 2131299089;



  public static final int tv_return_date = 2131299090;



  public static final int tv_review_title = 2131299091;



  public static final int tv_review_total = 2131299092;



  public static final int tv_sale_amount = 2131299093;



  public static final int tv_sale_day = 2131299094;



  public static final int tv_sale_management = 2131299095;



  public static final int tv_salon = 2131299096;



  public static final int tv_salon_characteristics = 2131299097;



  public static final int tv_salon_city = 2131299098;



  public static final int tv_salon_town = 2131299099;



  public static final int tv_save = 2131299100;



  public static final int tv_search = 2131299101;



  public static final int tv_search_coaching = 2131299102;



  public static final int tv_see_rating = 2131299103;



  public static final int tv_select_line_title = 2131299104;



  public static final int tv_select_salon_characteristics = 2131299105;



  public static final int tv_select_station_title = 2131299106;



  public static final int tv_select_the_menu = 2131299107;



  public static final int tv_selected_image = 2131299108;



  public static final int tv_send = 2131299109;



  public static final int tv_sentence_1 = 2131299110;



  public static final int tv_sentence_2 = 2131299111;



  public static final int tv_set_schedule = 2131299112;



  public static final int tv_setting_badge_number = 2131299113;



  public static final int tv_sharpness_filter = 2131299114;



  public static final int tv_sign_in_up = 2131299115;



  public static final int tv_size = 2131299116;



  public static final int tv_skip = 2131299117;



  public static final int tv_smooth_filter = 2131299118;



  public static final int tv_sub_notification_title = 2131299119;



  public static final int tv_sub_total = 2131299120;



  public static final int tv_suggest_follower_follow_number = 2131299121;



  public static final int tv_suggest_follower_name = 2131299122;



  public static final int tv_suggest_follower_salon_name = 2131299123;



  public static final int tv_tab_title = 2131299124;



  public static final int tv_tag_menu = 2131299125;



  public static final int tv_tag_menu_name = 2131299126;



  public static final int tv_tag_menu_price = 2131299127;



  public static final int tv_tap_the_button = 2131299128;



  public static final int tv_tap_to_register_schedule = 2131299129;



  public static final int tv_term_condition = 2131299130;



  public static final int tv_text = 2131299131;



  public static final int tv_title = 2131299132;



  /**
   * These suffixes also sort as text, so tv_title_05 (2131299137) precedes tv_title_1
   * (2131299138). The numbers say nothing about display order.
   */
  public static final int tv_title_01 = 2131299133;



  public static final int tv_title_02 = 2131299134;



  public static final int tv_title_03 = 2131299135;



  public static final int tv_title_04 = 2131299136;



  public static final int tv_title_05 = 2131299137;



  public static final int tv_title_1 = 2131299138;



  public static final int tv_title_2 = 2131299139;



  public static final int tv_title_3 = 2131299140;



  public static final int tv_title_confirm_reason_detail = 2131299141;



  public static final int tv_title_contact_us = 2131299142;



  public static final int tv_title_detail_comment = 2131299143;



  public static final int tv_title_reason = 2131299144;



  public static final int tv_title_upload = 2131299145;



  public static final int tv_tone_filter = 2131299146;



  public static final int tv_top = 2131299147;



  public static final int tv_total = 2131299148;



  public static final int tv_total_duration = 2131299149;



  public static final int tv_total_post = 2131299150;



  public static final int tv_total_price = 2131299151;



  public static final int tv_total_time = 2131299152;



  public static final int tv_transfer_amount = 2131299153;



  public static final int tv_transfer_date = 2131299154;



  public static final int tv_transfer_history = 2131299155;



  public static final int tv_tutorial = 2131299156;



  public static final int tv_tutorial_menu = 2131299157;



  public static final int tv_tutorial_tag_menu_name = 2131299158;



  public static final int tv_tutorial_tag_menu_price = 2131299159;



  public static final int tv_un_subscribed = 2131299160;



  public static final int tv_undone = 2131299161;



  public static final int tv_update_map_description = 2131299162;



  public static final int tv_update_name_description = 2131299163;



  public static final int tv_update_name_title = 2131299164;



  public static final int tv_update_salon_add_description = 2131299165;



  public static final int tv_update_salon_feature_title = 2131299166;



  public static final int tv_update_salon_phone_title = 2131299167;



  public static final int tv_updated_search_function = 2131299168;



  public static final int tv_user_name = 2131299169;



  public static final int tv_user_review_date = 2131299170;



  public static final int tv_user_review_info = 2131299171;



  public static final int tv_version = 2131299172;



  public static final int tv_waiting_confirmed = 2131299173;



  public static final int tv_warning = 2131299174;



  public static final int tv_what_is_debit_card = 2131299175;



  public static final int tv_what_is_debit_card_explain = 2131299176;



  public static final int tv_what_is_prepaid_card = 2131299177;



  public static final int tv_what_is_prepaid_card_explain = 2131299178;



  public static final int tv_when = 2131299179;



  public static final int tv_when_result = 2131299180;



  public static final int tv_where = 2131299181;



  public static final int tv_where_result = 2131299182;



  public static final int tv_yes = 2131299183;



  public static final int tv_you_can_also_use_cards_other_than_credit_cards = 2131299184;



  /**
   * This name comes after every tv_ name because 'x' sorts after '_'. Its value is one more than
   * tv_you_can_also_use_cards_other_than_credit_cards: 2131299184 + 1 = 2131299185.
   */
  public static final int tvx10Point = 2131299185;



  /**
   * The txt names follow all tv names because the second character 'x' sorts after 'v'.
   * txtGuideSelect precedes txt_ names because uppercase 'G' sorts before '_'.
   */
  public static final int txtGuideSelect = 2131299186;



  /**
   * The txt_ label and value constants come in adjacent pairs, the label one below its value. For
   * example, txt_bank_transfer_fee_label is 2131299187 and txt_bank_transfer_fee_value is
   * 2131299188.
   */
  public static final int txt_bank_transfer_fee_label = 2131299187;



  public static final int txt_bank_transfer_fee_value = 2131299188;



  public static final int txt_booking_fee_label = 2131299189;



  public static final int txt_booking_fee_value = 2131299190;



  public static final int txt_reservation_fee_label = 2131299191;



  public static final int txt_reservation_fee_value = 2131299192;



  public static final int txt_sale_amount_label = 2131299193;



  public static final int txt_sale_amount_value = 2131299194;



  public static final int txt_sale_date = 2131299195;



  public static final int txt_schedule_for_transfer_label = 2131299196;



  public static final int txt_schedule_for_transfer_value = 2131299197;



  public static final int txt_sub_total_label = 2131299198;



  public static final int txt_sub_total_value = 2131299199;



  public static final int txt_title_month = 2131299200;



  public static final int txt_transfer_amount_label = 2131299201;



  public static final int txt_transfer_amount_value = 2131299202;



  public static final int txt_transfer_date_label = 2131299203;



  public static final int txt_transfer_date_value = 2131299204;



  /**
   * The type names sort by the uppercase word after "type": Hard, then Img, Normal, Soft. Within a
   * word, ContentLnl sorts before Rb, giving typeHardContentLnl 2131299205 and typeHardRb
   * 2131299206.
   */
  public static final int typeHardContentLnl = 2131299205;



  public static final int typeHardRb = 2131299206;



  public static final int typeImg;



  public static final int typeNormalContentLnl = 2131299208;



  public static final int typeNormalRb = 2131299209;



  public static final int typeSoftContentLnl = 2131299210;



  public static final int typeSoftRb = 2131299211;



  /**
   * These last three names carry none of the tv, txt or type prefixes. They sit at the end only
   * because 'u' sorts after 't', taking 2131299212 through 2131299214.
   */
  public static final int unchecked = 2131299212;



  public static final int underline = 2131299213;



  public static final int uniform = 2131299214;
}
