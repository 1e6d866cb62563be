/*
 * Holds integer constants that identify string resources, so other code can refer to a string by a
 * number checked at compile time instead of by its text. There are no methods, no instances and no
 * changeable state, only named values read from other classes. Each constant is static, final and
 * set from an int literal, which makes it a compile-time constant that javac copies into any class
 * that reads it. If a value here changes, classes compiled against the old value keep the old
 * number until they are recompiled. The @StringRes annotation on each field lets Android lint flag
 * places where one of these ints reaches a parameter that expects some other kind of resource.
 */
package com.daltavia.pins_upload;

import androidx.annotation.StringRes;

/**
 * Final, with no constructor declared, so it can't be subclassed, though the compiler still adds a
 * public no-argument constructor. The class is only a namespace for the constants below. Fields
 * are listed in alphabetical order by name, and the values shown rise as the list goes down. That
 * lets a maintainer find a name or an id by scanning, but no code here depends on the order.
 */
public final class R$string {
  @StringRes
  public static final int abc_action_bar_home_description = 2131886436;

  @StringRes
  public static final int abc_action_bar_up_description = 2131886437;

  @StringRes
  public static final int abc_action_menu_overflow_description = 2131886438;

  @StringRes
  public static final int abc_action_mode_done = 2131886439;

  @StringRes
  public static final int abc_activity_chooser_view_see_all = 2131886440;

  @StringRes
  public static final int abc_activitychooserview_choose_application = 2131886441;

  @StringRes
  public static final int abc_capital_off = 2131886442;

  @StringRes
  public static final int abc_capital_on = 2131886443;

  @StringRes
  public static final int abc_menu_alt_shortcut_label = 2131886444;

  @StringRes
  public static final int abc_menu_ctrl_shortcut_label = 2131886445;

  @StringRes
  public static final int abc_menu_delete_shortcut_label = 2131886446;

  @StringRes
  public static final int abc_menu_enter_shortcut_label = 2131886447;

  @StringRes
  public static final int abc_menu_function_shortcut_label = 2131886448;

  @StringRes
  public static final int abc_menu_meta_shortcut_label = 2131886449;

  @StringRes
  public static final int abc_menu_shift_shortcut_label = 2131886450;

  @StringRes
  public static final int abc_menu_space_shortcut_label = 2131886451;

  @StringRes
  public static final int abc_menu_sym_shortcut_label = 2131886452;

  @StringRes
  public static final int abc_prepend_shortcut_label = 2131886453;

  @StringRes
  public static final int abc_search_hint = 2131886454;

  @StringRes
  public static final int abc_searchview_description_clear = 2131886455;

  @StringRes
  public static final int abc_searchview_description_query = 2131886456;

  @StringRes
  public static final int abc_searchview_description_search = 2131886457;

  @StringRes
  public static final int abc_searchview_description_submit = 2131886458;

  @StringRes
  public static final int abc_searchview_description_voice = 2131886459;

  @StringRes
  public static final int abc_shareactionprovider_share_with = 2131886460;

  @StringRes
  public static final int abc_shareactionprovider_share_with_application = 2131886461;

  @StringRes
  public static final int abc_toolbar_collapse_description = 2131886462;

  /**
   * Neighbouring values are not always consecutive. For example, the field before this one holds
   * 2131886462 and this one holds 2131886463, but the next field jumps to 2131886467. Code must
   * not work out one id from another by adding an offset, because numbers in the gaps belong to no
   * field in this class.
   */
  @StringRes
  public static final int about_app_filing = 2131886463;

  @StringRes
  public static final int accost_null = 2131886467;

  @StringRes
  public static final int activity_error_details = 2131886468;

  @StringRes
  public static final int activity_error_details_clipboard_label = 2131886469;

  @StringRes
  public static final int activity_error_details_close = 2131886470;

  @StringRes
  public static final int activity_error_details_copied = 2131886471;

  @StringRes
  public static final int activity_error_details_copy = 2131886472;

  @StringRes
  public static final int activity_error_details_title = 2131886473;

  @StringRes
  public static final int activity_error_occurred_explanation = 2131886474;

  @StringRes
  public static final int activity_restart_app = 2131886475;

  @StringRes
  public static final int album_my_delete_dialog_content = 2131886476;

  @StringRes
  public static final int album_my_right_edit = 2131886477;

  @StringRes
  public static final int album_my_right_sure = 2131886478;

  @StringRes
  public static final int album_my_tip = 2131886479;

  @StringRes
  public static final int album_my_title = 2131886480;

  /**
   * Like every field here, this is a plain int with no link to the resource text itself. Comparing
   * two of these constants with == compares only their numbers, and the string they name has to be
   * looked up through a Resources or Context object.
   */
  @StringRes
  public static final int androidx_startup = 2131886484;

  @StringRes
  public static final int app_name = 2131886485;

  @StringRes
  public static final int appbar_scrolling_view_behavior = 2131886486;

  @StringRes
  public static final int apply_add = 2131886487;

  @StringRes
  public static final int avatar_tip_reply_13 = 2131886492;

  @StringRes
  public static final int avatar_tip_reply_e = 2131886493;

  @StringRes
  public static final int banner_adapter_null_error = 2131886500;

  @StringRes
  public static final int bottom_sheet_behavior = 2131886504;

  @StringRes
  public static final int bottomsheet_action_collapse = 2131886505;

  @StringRes
  public static final int bottomsheet_action_expand = 2131886506;

  @StringRes
  public static final int bottomsheet_action_expand_halfway = 2131886507;

  @StringRes
  public static final int bottomsheet_drag_handle_clicked = 2131886508;

  @StringRes
  public static final int bottomsheet_drag_handle_content_description = 2131886509;

  @StringRes
  public static final int brvah_load_complete = 2131886510;

  @StringRes
  public static final int brvah_load_end = 2131886511;

  @StringRes
  public static final int brvah_load_failed = 2131886512;

  @StringRes
  public static final int brvah_loading = 2131886513;

  @StringRes
  public static final int call_records_null = 2131886514;

  @StringRes
  public static final int cancel = 2131886516;

  @StringRes
  public static final int cancel_hide = 2131886517;

  @StringRes
  public static final int cancel_hide_des = 2131886518;

  @StringRes
  public static final int character_counter_content_description = 2131886531;

  @StringRes
  public static final int character_counter_overflowed_content_description = 2131886532;

  @StringRes
  public static final int character_counter_pattern = 2131886533;

  @StringRes
  public static final int charge_btn_txt = 2131886534;

  @StringRes
  public static final int charge_cancel = 2131886535;

  @StringRes
  public static final int charge_first_cancel = 2131886536;

  @StringRes
  public static final int charge_first_des = 2131886537;

  @StringRes
  public static final int charge_first_sure = 2131886538;

  @StringRes
  public static final int charge_first_tag_txt = 2131886539;

  @StringRes
  public static final int charge_first_tip1 = 2131886540;

  @StringRes
  public static final int charge_first_tip2 = 2131886541;

  @StringRes
  public static final int charge_first_title = 2131886542;

  @StringRes
  public static final int charge_hot_txt = 2131886543;

  @StringRes
  public static final int charge_last_txt = 2131886544;

  @StringRes
  public static final int charge_tip1 = 2131886545;

  @StringRes
  public static final int charge_title = 2131886546;

  @StringRes
  public static final int charm_goddess_tip = 2131886547;

  @StringRes
  public static final int chat_all_conversation = 2131886548;

  @StringRes
  public static final int chat_hide_tag = 2131886579;

  @StringRes
  public static final int chat_list_null = 2131886586;

  @StringRes
  public static final int chat_list_official_tip = 2131886587;

  @StringRes
  public static final int chat_list_official_title = 2131886588;

  @StringRes
  public static final int chat_manage_conversation = 2131886590;

  @StringRes
  public static final int chat_missed_call_tip = 2131886597;

  @StringRes
  public static final int chat_null = 2131886600;

  @StringRes
  public static final int chat_page_info = 2131886601;

  @StringRes
  public static final int clear_text_end_icon_content_description = 2131886651;

  @StringRes
  public static final int close_friend_null = 2131886653;

  @StringRes
  public static final int close_null = 2131886654;

  @StringRes
  public static final int comment_deleted = 2131886655;

  @StringRes
  public static final int companion_btn_null = 2131886658;

  @StringRes
  public static final int companion_guard = 2131886659;

  @StringRes
  public static final int companion_love = 2131886660;

  @StringRes
  public static final int companion_null = 2131886661;

  @StringRes
  public static final int content_null = 2131886663;

  @StringRes
  public static final int conversation_family_not_join_title = 2131886664;

  @StringRes
  public static final int custom_hello_dialog_photo = 2131886678;

  @StringRes
  public static final int custom_hello_dialog_video = 2131886679;

  @StringRes
  public static final int custom_hello_function_introduction = 2131886680;

  @StringRes
  public static final int custom_hello_photo_introduction = 2131886681;

  @StringRes
  public static final int custom_hello_tip_title = 2131886683;

  @StringRes
  public static final int custom_voice_dialog_desc = 2131886685;

  @StringRes
  public static final int custom_voice_dialog_tip = 2131886686;

  @StringRes
  public static final int custom_voice_dialog_title = 2131886687;

  @StringRes
  public static final int daily_get_btn_txt = 2131886688;

  @StringRes
  public static final int date_day_short = 2131886695;

  @StringRes
  public static final int date_hour_short = 2131886696;

  @StringRes
  public static final int date_minute_short = 2131886697;

  @StringRes
  public static final int date_month_short = 2131886698;

  @StringRes
  public static final int date_second_short = 2131886699;

  @StringRes
  public static final int date_year_short = 2131886700;

  @StringRes
  public static final int date_yesterday = 2131886701;

  @StringRes
  public static final int dating_hot_sub_title = 2131886702;

  @StringRes
  public static final int dating_show_sub_title = 2131886703;

  @StringRes
  public static final int dating_tag1 = 2131886704;

  @StringRes
  public static final int dating_tag2 = 2131886705;

  @StringRes
  public static final int dating_tip1 = 2131886706;

  @StringRes
  public static final int dating_tip2 = 2131886707;

  @StringRes
  public static final int dating_tip3 = 2131886708;

  @StringRes
  public static final int dating_tip_sub = 2131886709;

  @StringRes
  public static final int default_age = 2131886710;

  @StringRes
  public static final int default_city = 2131886711;

  @StringRes
  public static final int default_dynamic_des = 2131886712;

  @StringRes
  public static final int default_high = 2131886713;

  @StringRes
  public static final int default_intimacy = 2131886714;

  @StringRes
  public static final int default_job = 2131886715;

  @StringRes
  public static final int default_join_number = 2131886716;

  @StringRes
  public static final int default_name = 2131886717;

  @StringRes
  public static final int default_reply = 2131886719;

  @StringRes
  public static final int default_sex = 2131886720;

  @StringRes
  public static final int default_sign = 2131886721;

  @StringRes
  public static final int default_time = 2131886723;

  @StringRes
  public static final int default_topic_des = 2131886724;

  @StringRes
  public static final int default_topic_number = 2131886725;

  @StringRes
  public static final int default_topic_title = 2131886726;

  @StringRes
  public static final int dialog_agree = 2131886733;

  @StringRes
  public static final int dialog_dismiss = 2131886734;

  @StringRes
  public static final int dialog_elder = 2131886735;

  @StringRes
  public static final int dialog_elder_cancel = 2131886736;

  @StringRes
  public static final int dialog_guide_rule = 2131886737;

  @StringRes
  public static final int dialog_notalk = 2131886738;

  @StringRes
  public static final int dialog_notalk_cancel = 2131886739;

  @StringRes
  public static final int dialog_out = 2131886740;

  @StringRes
  public static final int dialog_patriarch = 2131886741;

  @StringRes
  public static final int dialog_patriarch_cancel = 2131886742;

  @StringRes
  public static final int dialog_refuse = 2131886743;

  @StringRes
  public static final int dialog_report = 2131886744;

  @StringRes
  public static final int dialog_upload_avatar_btn = 2131886745;

  @StringRes
  public static final int dialog_upload_avatar_sub = 2131886746;

  @StringRes
  public static final int dialog_upload_avatar_tip = 2131886747;

  @StringRes
  public static final int dialog_upload_avatar_title = 2131886748;

  @StringRes
  public static final int dialog_upload_avatar_title_woman = 2131886749;

  @StringRes
  public static final int discount_video_price_set = 2131886750;

  @StringRes
  public static final int dynamic_chat_txt = 2131886821;

  @StringRes
  public static final int dynamic_deleted = 2131886822;

  @StringRes
  public static final int dynamic_energy1 = 2131886823;

  @StringRes
  public static final int dynamic_energy2 = 2131886824;

  @StringRes
  public static final int dynamic_energy_null = 2131886825;

  @StringRes
  public static final int dynamic_like_null = 2131886826;

  @StringRes
  public static final int dynamic_like_title = 2131886827;

  @StringRes
  public static final int dynamic_like_title2 = 2131886828;

  @StringRes
  public static final int dynamic_love_title = 2131886829;

  @StringRes
  public static final int dynamic_other_null = 2131886830;

  @StringRes
  public static final int dynamic_review = 2131886831;

  @StringRes
  public static final int dynamic_square_null = 2131886832;

  @StringRes
  public static final int dynamic_title = 2131886833;

  @StringRes
  public static final int dynamic_title2 = 2131886834;

  @StringRes
  public static final int dynamic_topic_more = 2131886835;

  @StringRes
  public static final int edit_photo_null = 2131886845;

  @StringRes
  public static final int edit_txt_null = 2131886846;

  @StringRes
  public static final int edit_voice_null = 2131886847;

  @StringRes
  public static final int empty_view_hint = 2131886848;

  @StringRes
  public static final int error_a11y_label = 2131886849;

  @StringRes
  public static final int error_btn = 2131886850;

  @StringRes
  public static final int error_icon_content_description = 2131886851;

  @StringRes
  public static final int error_null = 2131886852;

  @StringRes
  public static final int error_view_hint = 2131886853;

  @StringRes
  public static final int exposed_dropdown_menu_content_description = 2131886855;

  @StringRes
  public static final int fab_transformation_scrim_behavior = 2131886856;

  @StringRes
  public static final int fab_transformation_sheet_behavior = 2131886857;

  @StringRes
  public static final int family_active = 2131886860;

  @StringRes
  public static final int family_apply_condition1 = 2131886861;

  @StringRes
  public static final int family_apply_condition2 = 2131886862;

  @StringRes
  public static final int family_apply_one = 2131886863;

  @StringRes
  public static final int family_apply_three = 2131886864;

  @StringRes
  public static final int family_apply_title = 2131886865;

  @StringRes
  public static final int family_apply_two = 2131886866;

  @StringRes
  public static final int family_blacklist_empty = 2131886867;

  @StringRes
  public static final int family_blacklist_title = 2131886868;

  @StringRes
  public static final int family_charm = 2131886869;

  @StringRes
  public static final int family_chat = 2131886870;

  @StringRes
  public static final int family_chat_tip = 2131886871;

  @StringRes
  public static final int family_chose_me_at_toast = 2131886872;

  @StringRes
  public static final int family_chose_me_toast = 2131886873;

  @StringRes
  public static final int family_chose_me_transfer_toast = 2131886874;

  @StringRes
  public static final int family_cover_tost = 2131886875;

  @StringRes
  public static final int family_create_title = 2131886876;

  @StringRes
  public static final int family_default_name = 2131886877;

  @StringRes
  public static final int family_default_name2 = 2131886878;

  @StringRes
  public static final int family_default_sign = 2131886879;

  @StringRes
  public static final int family_default_sign2 = 2131886880;

  @StringRes
  public static final int family_dialog_blacklist = 2131886881;

  @StringRes
  public static final int family_dialog_out = 2131886882;

  @StringRes
  public static final int family_dismiss_tip = 2131886883;

  @StringRes
  public static final int family_edit_tost = 2131886884;

  @StringRes
  public static final int family_elder = 2131886885;

  @StringRes
  public static final int family_home_dynamic_title = 2131886886;

  @StringRes
  public static final int family_home_invite = 2131886887;

  @StringRes
  public static final int family_home_to_dynamic = 2131886888;

  @StringRes
  public static final int family_home_treasure_chest_title = 2131886889;

  @StringRes
  public static final int family_id = 2131886890;

  @StringRes
  public static final int family_join_apply = 2131886891;

  @StringRes
  public static final int family_level = 2131886892;

  @StringRes
  public static final int family_manager_title = 2131886893;

  @StringRes
  public static final int family_name_tip = 2131886894;

  @StringRes
  public static final int family_name_title = 2131886895;

  @StringRes
  public static final int family_name_tost = 2131886896;

  @StringRes
  public static final int family_no_patriarch = 2131886897;

  @StringRes
  public static final int family_out_dismiss = 2131886898;

  @StringRes
  public static final int family_out_tip = 2131886899;

  @StringRes
  public static final int family_patriarch = 2131886900;

  @StringRes
  public static final int family_people_num = 2131886901;

  @StringRes
  public static final int family_plaza_add = 2131886902;

  @StringRes
  public static final int family_plaza_chat = 2131886903;

  @StringRes
  public static final int family_plaza_create = 2131886904;

  @StringRes
  public static final int family_plaza_null = 2131886905;

  @StringRes
  public static final int family_plaza_search_null = 2131886906;

  @StringRes
  public static final int family_plaza_search_toast = 2131886907;

  @StringRes
  public static final int family_plaza_title = 2131886908;

  @StringRes
  public static final int family_plaza_title1 = 2131886909;

  @StringRes
  public static final int family_plaza_title2 = 2131886910;

  @StringRes
  public static final int family_plaza_title3 = 2131886911;

  @StringRes
  public static final int family_prestige = 2131886912;

  @StringRes
  public static final int family_recruit_bonus_default_tip = 2131886913;

  @StringRes
  public static final int family_recruit_bonus_get_tips = 2131886914;

  @StringRes
  public static final int family_recruit_bonus_title = 2131886915;

  @StringRes
  public static final int family_recruit_join_tv = 2131886916;

  @StringRes
  public static final int family_red_packet_amount = 2131886917;

  @StringRes
  public static final int family_red_packet_amount_desc = 2131886918;

  @StringRes
  public static final int family_red_packet_amount_hint = 2131886919;

  @StringRes
  public static final int family_red_packet_luck = 2131886920;

  @StringRes
  public static final int family_red_packet_luck_content_edtips = 2131886921;

  @StringRes
  public static final int family_red_packet_luck_tips = 2131886922;

  @StringRes
  public static final int family_red_packet_number = 2131886923;

  @StringRes
  public static final int family_red_packet_number_hint = 2131886924;

  @StringRes
  public static final int family_red_packet_recruit = 2131886925;

  @StringRes
  public static final int family_red_packet_recruit_content_edtips = 2131886926;

  @StringRes
  public static final int family_red_packet_recruit_tips = 2131886927;

  @StringRes
  public static final int family_rich = 2131886928;

  @StringRes
  public static final int family_search = 2131886929;

  @StringRes
  public static final int family_search_empty_toast = 2131886930;

  @StringRes
  public static final int family_search_null = 2131886931;

  @StringRes
  public static final int family_search_result = 2131886932;

  @StringRes
  public static final int family_set_agree = 2131886933;

  @StringRes
  public static final int family_set_apply = 2131886934;

  @StringRes
  public static final int family_set_blacklist = 2131886935;

  @StringRes
  public static final int family_set_cover = 2131886936;

  @StringRes
  public static final int family_set_dismiss = 2131886937;

  @StringRes
  public static final int family_set_msg = 2131886938;

  @StringRes
  public static final int family_set_num = 2131886939;

  @StringRes
  public static final int family_set_report = 2131886940;

  @StringRes
  public static final int family_set_title = 2131886941;

  @StringRes
  public static final int family_set_transfer = 2131886942;

  @StringRes
  public static final int family_sign = 2131886943;

  @StringRes
  public static final int family_sign_default = 2131886944;

  @StringRes
  public static final int family_sign_tip = 2131886945;

  @StringRes
  public static final int family_upload_agree = 2131886946;

  @StringRes
  public static final int family_upload_icon = 2131886947;

  @StringRes
  public static final int family_upload_name_tip = 2131886948;

  @StringRes
  public static final int family_video_tip = 2131886949;

  @StringRes
  public static final int fate_home_sift_default = 2131886950;

  @StringRes
  public static final int first_charge_tip = 2131886956;

  @StringRes
  public static final int flirt_btn = 2131886959;

  @StringRes
  public static final int go_upload = 2131886973;

  @StringRes
  public static final int group_apply_click_handle = 2131886978;

  @StringRes
  public static final int guard_me_null = 2131886980;

  @StringRes
  public static final int hello_dialog_btn = 2131886984;

  @StringRes
  public static final int hello_dialog_hi = 2131886985;

  @StringRes
  public static final int hello_dialog_photo = 2131886986;

  @StringRes
  public static final int hello_dialog_tip = 2131886987;

  @StringRes
  public static final int hello_dialog_voice = 2131886988;

  @StringRes
  public static final int hello_photo_btn = 2131886989;

  @StringRes
  public static final int hello_photo_tip = 2131886990;

  @StringRes
  public static final int hello_photo_title = 2131886991;

  @StringRes
  public static final int hello_txt_btn = 2131886992;

  @StringRes
  public static final int hello_txt_pai_title = 2131886993;

  @StringRes
  public static final int hello_txt_tip = 2131886994;

  @StringRes
  public static final int hello_txt_title = 2131886995;

  @StringRes
  public static final int hello_voice_tip = 2131886996;

  @StringRes
  public static final int hello_voice_title = 2131886997;

  @StringRes
  public static final int hi_dialog_hit = 2131886998;

  @StringRes
  public static final int hi_dialog_tip = 2131886999;

  @StringRes
  public static final int hi_dialog_title = 2131887000;

  @StringRes
  public static final int hide_bottom_view_on_scroll_behavior = 2131887002;

  @StringRes
  public static final int high_gains_tip = 2131887003;

  @StringRes
  public static final int home_null = 2131887016;

  @StringRes
  public static final int i_know = 2131887024;

  @StringRes
  public static final int icon_content_description = 2131887025;

  @StringRes
  public static final int indicator_color_error = 2131887026;

  @StringRes
  public static final int item_view_role_description = 2131887033;

  @StringRes
  public static final int join_price_time = 2131887036;

  @StringRes
  public static final int join_sub_title = 2131887037;

  @StringRes
  public static final int join_title = 2131887038;

  @StringRes
  public static final int like_me_null = 2131887043;

  @StringRes
  public static final int live_tab_list_one = 2131887050;

  @StringRes
  public static final int live_tab_list_two = 2131887051;

  @StringRes
  public static final int login_question = 2131887057;

  @StringRes
  public static final int login_question_ui15 = 2131887058;

  @StringRes
  public static final int login_question_ui16 = 2131887059;

  @StringRes
  public static final int login_question_ui9 = 2131887060;

  /**
   * Some fields whose names suggest motion or path data are still declared as string resources.
   * Anything that reads them gets back text and has to parse it itself, because the constant only
   * identifies the entry and knows nothing about its format.
   */
  @StringRes
  public static final int m3_sys_motion_easing_emphasized = 2131887062;

  @StringRes
  public static final int m3_sys_motion_easing_emphasized_accelerate = 2131887063;

  @StringRes
  public static final int m3_sys_motion_easing_emphasized_decelerate = 2131887064;

  @StringRes
  public static final int m3_sys_motion_easing_emphasized_path_data = 2131887065;

  @StringRes
  public static final int m3_sys_motion_easing_legacy = 2131887066;

  @StringRes
  public static final int m3_sys_motion_easing_legacy_accelerate = 2131887067;

  @StringRes
  public static final int m3_sys_motion_easing_legacy_decelerate = 2131887068;

  @StringRes
  public static final int m3_sys_motion_easing_linear = 2131887069;

  @StringRes
  public static final int m3_sys_motion_easing_standard = 2131887070;

  @StringRes
  public static final int m3_sys_motion_easing_standard_accelerate = 2131887071;

  @StringRes
  public static final int m3_sys_motion_easing_standard_decelerate = 2131887072;

  @StringRes
  public static final int material_clock_display_divider = 2131887075;

  @StringRes
  public static final int material_clock_toggle_content_description = 2131887076;

  @StringRes
  public static final int material_hour_24h_suffix = 2131887077;

  @StringRes
  public static final int material_hour_selection = 2131887078;

  @StringRes
  public static final int material_hour_suffix = 2131887079;

  @StringRes
  public static final int material_minute_selection = 2131887080;

  @StringRes
  public static final int material_minute_suffix = 2131887081;

  @StringRes
  public static final int material_motion_easing_accelerated = 2131887082;

  @StringRes
  public static final int material_motion_easing_decelerated = 2131887083;

  @StringRes
  public static final int material_motion_easing_emphasized = 2131887084;

  @StringRes
  public static final int material_motion_easing_linear = 2131887085;

  @StringRes
  public static final int material_motion_easing_standard = 2131887086;

  @StringRes
  public static final int material_slider_range_end = 2131887087;

  @StringRes
  public static final int material_slider_range_start = 2131887088;

  @StringRes
  public static final int material_slider_value = 2131887089;

  @StringRes
  public static final int material_timepicker_am = 2131887090;

  @StringRes
  public static final int material_timepicker_clock_mode_description = 2131887091;

  @StringRes
  public static final int material_timepicker_hour = 2131887092;

  @StringRes
  public static final int material_timepicker_minute = 2131887093;

  @StringRes
  public static final int material_timepicker_pm = 2131887094;

  @StringRes
  public static final int material_timepicker_select_time = 2131887095;

  @StringRes
  public static final int material_timepicker_text_input_mode_description = 2131887096;

  @StringRes
  public static final int me_guard_null = 2131887097;

  @StringRes
  public static final int me_like_null = 2131887098;

  @StringRes
  public static final int me_report_null = 2131887099;

  @StringRes
  public static final int me_think_again = 2131887100;

  @StringRes
  public static final int member_sort_all = 2131887101;

  @StringRes
  public static final int member_sort_all1 = 2131887102;

  @StringRes
  public static final int member_sort_all1_toast = 2131887103;

  @StringRes
  public static final int member_sort_all3 = 2131887104;

  @StringRes
  public static final int member_sort_all3_toast = 2131887105;

  @StringRes
  public static final int member_sort_all7 = 2131887106;

  @StringRes
  public static final int member_sort_all7_toast = 2131887107;

  @StringRes
  public static final int member_sort_all_toast = 2131887108;

  @StringRes
  public static final int member_sort_normal = 2131887109;

  @StringRes
  public static final int member_sort_normal_toast = 2131887110;

  @StringRes
  public static final int msg_vibration_reminder = 2131887127;

  @StringRes
  public static final int msg_vibration_reminder_tip = 2131887128;

  @StringRes
  public static final int mtrl_badge_numberless_content_description = 2131887129;

  @StringRes
  public static final int mtrl_checkbox_button_icon_path_checked = 2131887130;

  @StringRes
  public static final int mtrl_checkbox_button_icon_path_group_name = 2131887131;

  @StringRes
  public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131887132;

  @StringRes
  public static final int mtrl_checkbox_button_icon_path_name = 2131887133;

  @StringRes
  public static final int mtrl_checkbox_button_path_checked = 2131887134;

  @StringRes
  public static final int mtrl_checkbox_button_path_group_name = 2131887135;

  @StringRes
  public static final int mtrl_checkbox_button_path_name = 2131887136;

  @StringRes
  public static final int mtrl_checkbox_button_path_unchecked = 2131887137;

  @StringRes
  public static final int mtrl_checkbox_state_description_checked = 2131887138;

  @StringRes
  public static final int mtrl_checkbox_state_description_indeterminate = 2131887139;

  @StringRes
  public static final int mtrl_checkbox_state_description_unchecked = 2131887140;

  @StringRes
  public static final int mtrl_chip_close_icon_content_description = 2131887141;

  @StringRes
  public static final int mtrl_exceed_max_badge_number_content_description = 2131887142;

  @StringRes
  public static final int mtrl_exceed_max_badge_number_suffix = 2131887143;

  @StringRes
  public static final int mtrl_picker_a11y_next_month = 2131887144;

  @StringRes
  public static final int mtrl_picker_a11y_prev_month = 2131887145;

  @StringRes
  public static final int mtrl_picker_announce_current_range_selection = 2131887146;

  @StringRes
  public static final int mtrl_picker_announce_current_selection = 2131887147;

  @StringRes
  public static final int mtrl_picker_announce_current_selection_none = 2131887148;

  @StringRes
  public static final int mtrl_picker_cancel = 2131887149;

  @StringRes
  public static final int mtrl_picker_confirm = 2131887150;

  @StringRes
  public static final int mtrl_picker_date_header_selected = 2131887151;

  @StringRes
  public static final int mtrl_picker_date_header_title = 2131887152;

  @StringRes
  public static final int mtrl_picker_date_header_unselected = 2131887153;

  @StringRes
  public static final int mtrl_picker_day_of_week_column_header = 2131887154;

  @StringRes
  public static final int mtrl_picker_end_date_description = 2131887155;

  @StringRes
  public static final int mtrl_picker_invalid_format = 2131887156;

  @StringRes
  public static final int mtrl_picker_invalid_format_example = 2131887157;

  @StringRes
  public static final int mtrl_picker_invalid_format_use = 2131887158;

  @StringRes
  public static final int mtrl_picker_invalid_range = 2131887159;

  @StringRes
  public static final int mtrl_picker_navigate_to_current_year_description = 2131887160;

  @StringRes
  public static final int mtrl_picker_navigate_to_year_description = 2131887161;

  @StringRes
  public static final int mtrl_picker_out_of_range = 2131887162;

  @StringRes
  public static final int mtrl_picker_range_header_only_end_selected = 2131887163;

  @StringRes
  public static final int mtrl_picker_range_header_only_start_selected = 2131887164;

  @StringRes
  public static final int mtrl_picker_range_header_selected = 2131887165;

  @StringRes
  public static final int mtrl_picker_range_header_title = 2131887166;

  @StringRes
  public static final int mtrl_picker_range_header_unselected = 2131887167;

  @StringRes
  public static final int mtrl_picker_save = 2131887168;

  @StringRes
  public static final int mtrl_picker_start_date_description = 2131887169;

  @StringRes
  public static final int mtrl_picker_text_input_date_hint = 2131887170;

  @StringRes
  public static final int mtrl_picker_text_input_date_range_end_hint = 2131887171;

  @StringRes
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131887172;

  @StringRes
  public static final int mtrl_picker_text_input_day_abbr = 2131887173;

  @StringRes
  public static final int mtrl_picker_text_input_month_abbr = 2131887174;

  @StringRes
  public static final int mtrl_picker_text_input_year_abbr = 2131887175;

  @StringRes
  public static final int mtrl_picker_today_description = 2131887176;

  @StringRes
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131887177;

  @StringRes
  public static final int mtrl_picker_toggle_to_day_selection = 2131887178;

  @StringRes
  public static final int mtrl_picker_toggle_to_text_input_mode = 2131887179;

  @StringRes
  public static final int mtrl_picker_toggle_to_year_selection = 2131887180;

  @StringRes
  public static final int mtrl_switch_thumb_group_name = 2131887181;

  @StringRes
  public static final int mtrl_switch_thumb_path_checked = 2131887182;

  @StringRes
  public static final int mtrl_switch_thumb_path_morphing = 2131887183;

  @StringRes
  public static final int mtrl_switch_thumb_path_name = 2131887184;

  @StringRes
  public static final int mtrl_switch_thumb_path_pressed = 2131887185;

  @StringRes
  public static final int mtrl_switch_thumb_path_unchecked = 2131887186;

  @StringRes
  public static final int mtrl_switch_track_decoration_path = 2131887187;

  @StringRes
  public static final int mtrl_switch_track_path = 2131887188;

  @StringRes
  public static final int mtrl_timepicker_cancel = 2131887189;

  @StringRes
  public static final int mtrl_timepicker_confirm = 2131887190;

  @StringRes
  public static final int my_charm_goddess = 2131887191;

  @StringRes
  public static final int my_charm_goddess_sub = 2131887192;

  @StringRes
  public static final int my_charm_goddess_sub_a = 2131887193;

  @StringRes
  public static final int my_charm_goddess_sub_d = 2131887194;

  @StringRes
  public static final int my_charm_goddess_sub_e = 2131887195;

  @StringRes
  public static final int my_charm_goddess_sub_f = 2131887196;

  @StringRes
  public static final int my_custom_hell_sub = 2131887197;

  @StringRes
  public static final int my_daily = 2131887198;

  @StringRes
  public static final int my_daily_man_ui10 = 2131887199;

  @StringRes
  public static final int my_daily_ui10 = 2131887200;

  @StringRes
  public static final int my_dress = 2131887201;

  @StringRes
  public static final int my_dynamic = 2131887202;

  @StringRes
  public static final int my_dynamic_send = 2131887203;

  @StringRes
  public static final int my_family_name = 2131887204;

  @StringRes
  public static final int my_family_null = 2131887205;

  @StringRes
  public static final int my_friend = 2131887206;

  @StringRes
  public static final int my_get_bag = 2131887207;

  @StringRes
  public static final int my_goddess = 2131887208;

  @StringRes
  public static final int my_gold = 2131887209;

  @StringRes
  public static final int my_gold_ui1 = 2131887210;

  @StringRes
  public static final int my_guard = 2131887211;

  @StringRes
  public static final int my_guard_ui10 = 2131887212;

  @StringRes
  public static final int my_help = 2131887213;

  @StringRes
  public static final int my_help_ui4 = 2131887214;

  @StringRes
  public static final int my_help_ui6 = 2131887215;

  @StringRes
  public static final int my_hi = 2131887216;

  @StringRes
  public static final int my_hi_ui6 = 2131887217;

  @StringRes
  public static final int my_invite = 2131887218;

  @StringRes
  public static final int my_level = 2131887219;

  @StringRes
  public static final int my_like = 2131887220;

  @StringRes
  public static final int my_like_me = 2131887221;

  @StringRes
  public static final int my_like_me_ui10 = 2131887222;

  @StringRes
  public static final int my_like_ui10 = 2131887223;

  @StringRes
  public static final int my_love_sign = 2131887224;

  @StringRes
  public static final int my_pay = 2131887225;

  @StringRes
  public static final int my_pay_ui3 = 2131887226;

  @StringRes
  public static final int my_pay_ui4 = 2131887227;

  @StringRes
  public static final int my_props = 2131887228;

  @StringRes
  public static final int my_report = 2131887229;

  @StringRes
  public static final int my_setting = 2131887230;

  @StringRes
  public static final int my_under_review = 2131887231;

  @StringRes
  public static final int my_verify_tip_phone = 2131887232;

  @StringRes
  public static final int my_verify_tip_real_man = 2131887233;

  @StringRes
  public static final int my_verify_tip_real_name = 2131887234;

  @StringRes
  public static final int my_verify_tip_txt = 2131887235;

  @StringRes
  public static final int my_verify_tip_video = 2131887236;

  @StringRes
  public static final int my_video_cover = 2131887237;

  @StringRes
  public static final int my_video_cover_sub = 2131887238;

  @StringRes
  public static final int my_vip = 2131887239;

  @StringRes
  public static final int my_write_invite = 2131887240;

  @StringRes
  public static final int network_unavailable_tip = 2131887241;

  @StringRes
  public static final int no_more = 2131887245;

  @StringRes
  public static final int no_network_dialog_tip = 2131887246;

  @StringRes
  public static final int no_network_toast = 2131887247;

  @StringRes
  public static final int no_network_view_hint = 2131887248;

  @StringRes
  public static final int notify_ait_null = 2131887253;

  @StringRes
  public static final int notify_ait_txt = 2131887254;

  @StringRes
  public static final int notify_comment = 2131887255;

  @StringRes
  public static final int notify_comment_null = 2131887256;

  @StringRes
  public static final int notify_like_null = 2131887257;

  @StringRes
  public static final int notify_likes = 2131887258;

  @StringRes
  public static final int notify_replay = 2131887259;

  @StringRes
  public static final int notify_zan_txt = 2131887260;

  @StringRes
  public static final int online_customer = 2131887261;

  @StringRes
  public static final int open_file_tips = 2131887262;

  @StringRes
  public static final int open_hide = 2131887263;

  @StringRes
  public static final int open_hide_btn = 2131887264;

  @StringRes
  public static final int open_hide_des = 2131887265;

  @StringRes
  public static final int out_sub_title = 2131887269;

  @StringRes
  public static final int out_title = 2131887270;

  @StringRes
  public static final int password_toggle_content_description = 2131887271;

  @StringRes
  public static final int path_password_eye = 2131887272;

  @StringRes
  public static final int path_password_eye_mask_strike_through = 2131887273;

  @StringRes
  public static final int path_password_eye_mask_visible = 2131887274;

  @StringRes
  public static final int path_password_strike_through = 2131887275;

  @StringRes
  public static final int per_family_name = 2131887276;

  @StringRes
  public static final int per_family_rank = 2131887277;

  @StringRes
  public static final int per_family_tip = 2131887278;

  @StringRes
  public static final int permissionx_access_background_location = 2131887280;

  @StringRes
  public static final int permissionx_manage_external_storage = 2131887281;

  @StringRes
  public static final int permissionx_system_alert_window = 2131887282;

  @StringRes
  public static final int permissionx_write_settings = 2131887283;

  @StringRes
  public static final int personal_btn_pai = 2131887288;

  @StringRes
  public static final int photo_null_tip = 2131887309;

  @StringRes
  public static final int photo_review_txt = 2131887310;

  @StringRes
  public static final int prop_look = 2131887332;

  /**
   * Many constants from here on share one prefix. Grouping by prefix comes only from the
   * alphabetical order of the names, and nothing in this class ties these fields together or
   * restricts which caller may use them.
   */
  @StringRes
  public static final int ps_all_audio = 2131887333;

  @StringRes
  public static final int ps_audio = 2131887334;

  @StringRes
  public static final int ps_audio_empty = 2131887335;

  @StringRes
  public static final int ps_audio_error = 2131887336;

  @StringRes
  public static final int ps_camera = 2131887337;

  @StringRes
  public static final int ps_camera_roll = 2131887338;

  @StringRes
  public static final int ps_camera_roll_num = 2131887339;

  @StringRes
  public static final int ps_cancel = 2131887340;

  @StringRes
  public static final int ps_choose_limit_seconds = 2131887341;

  @StringRes
  public static final int ps_choose_max_seconds = 2131887342;

  @StringRes
  public static final int ps_choose_min_seconds = 2131887343;

  @StringRes
  public static final int ps_completed = 2131887344;

  @StringRes
  public static final int ps_confirm = 2131887345;

  @StringRes
  public static final int ps_current_month = 2131887346;

  @StringRes
  public static final int ps_current_week = 2131887347;

  @StringRes
  public static final int ps_data_exception = 2131887348;

  @StringRes
  public static final int ps_data_null = 2131887349;

  @StringRes
  public static final int ps_default_original_image = 2131887350;

  @StringRes
  public static final int ps_done = 2131887351;

  @StringRes
  public static final int ps_done_front_num = 2131887352;

  @StringRes
  public static final int ps_editor = 2131887353;

  @StringRes
  public static final int ps_empty = 2131887354;

  @StringRes
  public static final int ps_empty_audio_title = 2131887355;

  @StringRes
  public static final int ps_empty_title = 2131887356;

  @StringRes
  public static final int ps_error = 2131887357;

  @StringRes
  public static final int ps_gif_tag = 2131887358;

  @StringRes
  public static final int ps_go_setting = 2131887359;

  @StringRes
  public static final int ps_jurisdiction = 2131887360;

  @StringRes
  public static final int ps_know = 2131887361;

  @StringRes
  public static final int ps_long_chart = 2131887362;

  @StringRes
  public static final int ps_message_audio_max_num = 2131887363;

  @StringRes
  public static final int ps_message_max_num = 2131887364;

  @StringRes
  public static final int ps_message_video_max_num = 2131887365;

  @StringRes
  public static final int ps_min_audio_num = 2131887366;

  @StringRes
  public static final int ps_min_img_num = 2131887367;

  @StringRes
  public static final int ps_min_video_num = 2131887368;

  @StringRes
  public static final int ps_not_crop_data = 2131887369;

  @StringRes
  public static final int ps_original_image = 2131887370;

  @StringRes
  public static final int ps_pause_audio = 2131887371;

  @StringRes
  public static final int ps_photograph = 2131887372;

  @StringRes
  public static final int ps_play_audio = 2131887373;

  @StringRes
  public static final int ps_please = 2131887374;

  @StringRes
  public static final int ps_please_select = 2131887375;

  @StringRes
  public static final int ps_preview = 2131887376;

  @StringRes
  public static final int ps_preview_image_num = 2131887377;

  @StringRes
  public static final int ps_preview_num = 2131887378;

  @StringRes
  public static final int ps_prompt = 2131887379;

  @StringRes
  public static final int ps_prompt_audio_content = 2131887380;

  @StringRes
  public static final int ps_prompt_image_content = 2131887381;

  @StringRes
  public static final int ps_prompt_video_content = 2131887382;

  @StringRes
  public static final int ps_quit_audio = 2131887383;

  @StringRes
  public static final int ps_record_video = 2131887384;

  @StringRes
  public static final int ps_rule = 2131887385;

  @StringRes
  public static final int ps_save_audio_error = 2131887386;

  @StringRes
  public static final int ps_save_image_error = 2131887387;

  @StringRes
  public static final int ps_save_success = 2131887388;

  @StringRes
  public static final int ps_save_video_error = 2131887389;

  @StringRes
  public static final int ps_select = 2131887390;

  @StringRes
  public static final int ps_select_audio_max_second = 2131887391;

  @StringRes
  public static final int ps_select_audio_min_second = 2131887392;

  @StringRes
  public static final int ps_select_max_size = 2131887393;

  @StringRes
  public static final int ps_select_min_size = 2131887394;

  @StringRes
  public static final int ps_select_no_support = 2131887395;

  @StringRes
  public static final int ps_select_video_max_second = 2131887396;

  @StringRes
  public static final int ps_select_video_min_second = 2131887397;

  @StringRes
  public static final int ps_send = 2131887398;

  @StringRes
  public static final int ps_send_num = 2131887399;

  @StringRes
  public static final int ps_stop_audio = 2131887400;

  @StringRes
  public static final int ps_take_picture = 2131887401;

  @StringRes
  public static final int ps_tape = 2131887402;

  @StringRes
  public static final int ps_use_camera = 2131887403;

  @StringRes
  public static final int ps_use_sound = 2131887404;

  @StringRes
  public static final int ps_video_error = 2131887405;

  @StringRes
  public static final int ps_video_toast = 2131887406;

  @StringRes
  public static final int ps_warning = 2131887407;

  @StringRes
  public static final int ps_webp_tag = 2131887408;

  @StringRes
  public static final int quick_hello_dialog_add_txt = 2131887411;

  @StringRes
  public static final int quick_hello_dialog_photo_tip = 2131887412;

  @StringRes
  public static final int quick_hello_dialog_voice_tip = 2131887413;

  @StringRes
  public static final int real_card = 2131887416;

  @StringRes
  public static final int real_card_error = 2131887417;

  @StringRes
  public static final int real_card_example = 2131887418;

  @StringRes
  public static final int real_card_example_blur = 2131887419;

  @StringRes
  public static final int real_card_example_missing = 2131887420;

  @StringRes
  public static final int real_card_example_overexposed = 2131887421;

  @StringRes
  public static final int real_card_example_standard = 2131887422;

  @StringRes
  public static final int real_card_input = 2131887423;

  @StringRes
  public static final int real_card_null = 2131887424;

  @StringRes
  public static final int real_card_tip = 2131887425;

  @StringRes
  public static final int real_card_title = 2131887426;

  @StringRes
  public static final int real_card_upload_emblem = 2131887427;

  @StringRes
  public static final int real_card_upload_portrait = 2131887428;

  @StringRes
  public static final int real_name = 2131887429;

  @StringRes
  public static final int real_name_error = 2131887431;

  @StringRes
  public static final int real_name_input = 2131887432;

  @StringRes
  public static final int real_name_question = 2131887433;

  @StringRes
  public static final int real_online_customer = 2131887434;

  @StringRes
  public static final int remind_null = 2131887459;

  @StringRes
  public static final int remind_title = 2131887460;

  @StringRes
  public static final int report_null = 2131887463;

  @StringRes
  public static final int reward_bag_btn = 2131887471;

  @StringRes
  public static final int reward_bag_congratulate = 2131887472;

  @StringRes
  public static final int reward_bag_diamond = 2131887473;

  @StringRes
  public static final int reward_bag_gold = 2131887474;

  @StringRes
  public static final int search_menu_title = 2131887480;

  @StringRes
  public static final int searchbar_scrolling_view_behavior = 2131887481;

  @StringRes
  public static final int searchview_clear_text_content_description = 2131887482;

  @StringRes
  public static final int searchview_navigation_content_description = 2131887483;

  @StringRes
  public static final int send_dynamic_null = 2131887489;

  @StringRes
  public static final int share_love_content = 2131887507;

  @StringRes
  public static final int share_love_photo_marry = 2131887508;

  @StringRes
  public static final int share_love_photo_title = 2131887509;

  @StringRes
  public static final int side_sheet_accessibility_pane_title = 2131887510;

  @StringRes
  public static final int side_sheet_behavior = 2131887511;

  @StringRes
  public static final int srl_component_falsify = 2131887515;

  @StringRes
  public static final int srl_content_empty = 2131887516;

  @StringRes
  public static final int srl_footer_failed = 2131887517;

  @StringRes
  public static final int srl_footer_finish = 2131887518;

  @StringRes
  public static final int srl_footer_loading = 2131887519;

  @StringRes
  public static final int srl_footer_nothing = 2131887520;

  @StringRes
  public static final int srl_footer_pulling = 2131887521;

  @StringRes
  public static final int srl_footer_refreshing = 2131887522;

  @StringRes
  public static final int srl_footer_release = 2131887523;

  @StringRes
  public static final int srl_header_failed = 2131887524;

  @StringRes
  public static final int srl_header_finish = 2131887525;

  @StringRes
  public static final int srl_header_loading = 2131887526;

  @StringRes
  public static final int srl_header_pulling = 2131887527;

  @StringRes
  public static final int srl_header_refreshing = 2131887528;

  @StringRes
  public static final int srl_header_release = 2131887529;

  @StringRes
  public static final int srl_header_secondary = 2131887530;

  @StringRes
  public static final int srl_header_update = 2131887531;

  @StringRes
  public static final int status_bar_notification_info_overflow = 2131887534;

  @StringRes
  public static final int sure = 2131887538;

  @StringRes
  public static final int sure_back = 2131887539;

  @StringRes
  public static final int sure_join = 2131887540;

  @StringRes
  public static final int system_null = 2131887543;

  @StringRes
  public static final int three_verify_btn_photo = 2131887550;

  @StringRes
  public static final int three_verify_btn_real_man = 2131887551;

  @StringRes
  public static final int three_verify_btn_real_name = 2131887552;

  @StringRes
  public static final int three_verify_man_tip1 = 2131887553;

  @StringRes
  public static final int three_verify_man_tip2 = 2131887554;

  @StringRes
  public static final int three_verify_man_tip3 = 2131887555;

  @StringRes
  public static final int three_verify_man_tip4 = 2131887556;

  @StringRes
  public static final int three_verify_woman_tip1 = 2131887557;

  @StringRes
  public static final int three_verify_woman_tip2 = 2131887558;

  @StringRes
  public static final int three_verify_woman_tip3 = 2131887559;

  @StringRes
  public static final int three_verify_woman_tip4 = 2131887560;

  @StringRes
  public static final int topic_details_null = 2131887564;

  @StringRes
  public static final int topic_enter = 2131887565;

  @StringRes
  public static final int topic_enter_hot = 2131887566;

  @StringRes
  public static final int topic_enter_title = 2131887567;

  @StringRes
  public static final int topic_square_null = 2131887568;

  @StringRes
  public static final int transfer_family_sure_content = 2131887569;

  /**
   * Rearranging or renaming fields in this class changes no value. Code that reads a constant by
   * name still gets the same number, and a stored number still matches the same field, provided
   * each field keeps its literal.
   */
  @StringRes
  public static final int ucrop_crop = 2131887638;

  @StringRes
  public static final int ucrop_error_input_data_is_absent = 2131887639;

  @StringRes
  public static final int ucrop_gif_tag = 2131887640;

  @StringRes
  public static final int ucrop_label_edit_photo = 2131887641;

  @StringRes
  public static final int ucrop_label_original = 2131887642;

  @StringRes
  public static final int ucrop_menu_crop = 2131887643;

  @StringRes
  public static final int ucrop_mutate_exception_hint = 2131887644;

  @StringRes
  public static final int ucrop_not_crop = 2131887645;

  @StringRes
  public static final int ucrop_rotate = 2131887646;

  @StringRes
  public static final int ucrop_scale = 2131887647;

  @StringRes
  public static final int up_remind_man_tip = 2131887655;

  @StringRes
  public static final int up_remind_woman_tip = 2131887656;

  @StringRes
  public static final int video_discount_call_tip = 2131887671;

  @StringRes
  public static final int video_end_progress_hint = 2131887672;

  @StringRes
  public static final int video_end_progress_hint1 = 2131887673;

  @StringRes
  public static final int video_end_set_price = 2131887674;

  @StringRes
  public static final int video_free_tip = 2131887676;

  @StringRes
  public static final int video_no_chat_tip = 2131887677;

  @StringRes
  public static final int video_no_info = 2131887678;

  @StringRes
  public static final int video_no_like_tip = 2131887679;

  @StringRes
  public static final int video_no_tip = 2131887680;

  @StringRes
  public static final int video_show_btn = 2131887681;

  @StringRes
  public static final int video_show_sample = 2131887682;

  @StringRes
  public static final int video_show_sub = 2131887683;

  @StringRes
  public static final int video_show_tip = 2131887684;

  @StringRes
  public static final int video_show_tips = 2131887685;

  @StringRes
  public static final int video_show_title = 2131887686;

  @StringRes
  public static final int voice_dialog_cancel = 2131887688;

  @StringRes
  public static final int voice_dialog_save = 2131887689;

  /**
   * This is the last field in the class and holds the largest value shown, 2131887693. Its name
   * still sorts after every other field name here.
   */
  @StringRes
  public static final int who_see_me_null = 2131887693;
}
