/*
 * Declares named int constants, one per string entry, each a public static final field with a
 * literal hexadecimal value, so other code can refer to a string by name instead of by number. The
 * class keeps no state beyond these constants and has no methods, so there is no call order to
 * respect. Each initializer is a constant expression, so javac treats every field as a
 * compile-time constant and copies its value into any class that reads it. Code compiled against
 * one set of values keeps those numbers until it is recompiled, even if a value here changes.
 */
package com.daltavia.module_goddess;

/**
 * Fields are laid out in ascending order of name, compared character by character, and their
 * values rise in that same order. As a result no two fields share a value, and every value lies
 * between 0x7f120164, the first field, and 0x7f12064d, the last, all with the same upper half
 * 0x7f12. The values are not consecutive, so a field's value cannot be worked out from its
 * position. For example, about_app_filing is 0x7f12017f and the next field, accost_null, is
 * 0x7f120183.
 */
public final class R$string {

    /**
     * Because it is a constant variable, this field and every field below it can be used as a case
     * label in a switch on an int or as an annotation argument. Two case labels with the same
     * value in one switch would not compile, but that cannot arise from these fields, since their
     * values are all distinct.
     */
    public static final int abc_action_bar_home_description = 0x7f120164;

    public static final int abc_action_bar_up_description = 0x7f120165;

    public static final int abc_action_menu_overflow_description = 0x7f120166;

    public static final int abc_action_mode_done = 0x7f120167;

    public static final int abc_activity_chooser_view_see_all = 0x7f120168;

    public static final int abc_activitychooserview_choose_application = 0x7f120169;

    public static final int abc_capital_off = 0x7f12016a;

    public static final int abc_capital_on = 0x7f12016b;

    public static final int abc_menu_alt_shortcut_label = 0x7f12016c;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f12016d;

    public static final int abc_menu_delete_shortcut_label = 0x7f12016e;

    public static final int abc_menu_enter_shortcut_label = 0x7f12016f;

    public static final int abc_menu_function_shortcut_label = 0x7f120170;

    public static final int abc_menu_meta_shortcut_label = 0x7f120171;

    public static final int abc_menu_shift_shortcut_label = 0x7f120172;

    public static final int abc_menu_space_shortcut_label = 0x7f120173;

    public static final int abc_menu_sym_shortcut_label = 0x7f120174;

    public static final int abc_prepend_shortcut_label = 0x7f120175;

    public static final int abc_search_hint = 0x7f120176;

    public static final int abc_searchview_description_clear = 0x7f120177;

    public static final int abc_searchview_description_query = 0x7f120178;

    public static final int abc_searchview_description_search = 0x7f120179;

    public static final int abc_searchview_description_submit = 0x7f12017a;

    public static final int abc_searchview_description_voice = 0x7f12017b;

    public static final int abc_shareactionprovider_share_with = 0x7f12017c;

    public static final int abc_shareactionprovider_share_with_application = 0x7f12017d;

    public static final int abc_toolbar_collapse_description = 0x7f12017e;

    public static final int about_app_filing = 0x7f12017f;

    public static final int accost_null = 0x7f120183;

    public static final int activity_error_details = 0x7f120184;

    public static final int activity_error_details_clipboard_label = 0x7f120185;

    public static final int activity_error_details_close = 0x7f120186;

    public static final int activity_error_details_copied = 0x7f120187;

    public static final int activity_error_details_copy = 0x7f120188;

    public static final int activity_error_details_title = 0x7f120189;

    public static final int activity_error_occurred_explanation = 0x7f12018a;

    public static final int activity_restart_app = 0x7f12018b;

    public static final int album_my_delete_dialog_content = 0x7f12018c;

    public static final int album_my_right_edit = 0x7f12018d;

    public static final int album_my_right_sure = 0x7f12018e;

    public static final int album_my_tip = 0x7f12018f;

    public static final int album_my_title = 0x7f120190;

    public static final int androidx_startup = 0x7f120194;

    public static final int app_name = 0x7f120195;

    public static final int appbar_scrolling_view_behavior = 0x7f120196;

    public static final int apply_add = 0x7f120197;

    public static final int avatar_tip_reply_13 = 0x7f12019c;

    /**
     * This field comes after avatar_tip_reply_13 because names are compared character by character
     * and '1' sorts before 'e'. The values follow the same order: 0x7f12019c for the _13 field,
     * then 0x7f12019d here.
     */
    public static final int avatar_tip_reply_e = 0x7f12019d;

    public static final int banner_adapter_null_error = 0x7f1201a4;

    public static final int bottom_sheet_behavior = 0x7f1201a8;

    public static final int bottomsheet_action_collapse = 0x7f1201a9;

    public static final int bottomsheet_action_expand = 0x7f1201aa;

    public static final int bottomsheet_action_expand_halfway = 0x7f1201ab;

    public static final int bottomsheet_drag_handle_clicked = 0x7f1201ac;

    public static final int bottomsheet_drag_handle_content_description = 0x7f1201ad;

    public static final int brvah_load_complete = 0x7f1201ae;

    public static final int brvah_load_end = 0x7f1201af;

    public static final int brvah_load_failed = 0x7f1201b0;

    public static final int brvah_loading = 0x7f1201b1;

    public static final int call_records_null = 0x7f1201b2;

    public static final int cancel = 0x7f1201b4;

    public static final int cancel_hide = 0x7f1201b5;

    public static final int cancel_hide_des = 0x7f1201b6;

    public static final int character_counter_content_description = 0x7f1201c3;

    public static final int character_counter_overflowed_content_description = 0x7f1201c4;

    public static final int character_counter_pattern = 0x7f1201c5;

    public static final int charge_btn_txt = 0x7f1201c6;

    public static final int charge_cancel = 0x7f1201c7;

    public static final int charge_first_cancel = 0x7f1201c8;

    public static final int charge_first_des = 0x7f1201c9;

    public static final int charge_first_sure = 0x7f1201ca;

    public static final int charge_first_tag_txt = 0x7f1201cb;

    public static final int charge_first_tip1 = 0x7f1201cc;

    public static final int charge_first_tip2 = 0x7f1201cd;

    public static final int charge_first_title = 0x7f1201ce;

    public static final int charge_hot_txt = 0x7f1201cf;

    public static final int charge_last_txt = 0x7f1201d0;

    public static final int charge_tip1 = 0x7f1201d1;

    public static final int charge_title = 0x7f1201d2;

    public static final int charm_goddess_tip = 0x7f1201d3;

    public static final int chat_all_conversation = 0x7f1201d4;

    public static final int chat_hide_tag = 0x7f1201f3;

    public static final int chat_list_null = 0x7f1201fa;

    public static final int chat_list_official_tip = 0x7f1201fb;

    public static final int chat_list_official_title = 0x7f1201fc;

    public static final int chat_manage_conversation = 0x7f1201fe;

    public static final int chat_missed_call_tip = 0x7f120205;

    public static final int chat_null = 0x7f120208;

    public static final int chat_page_info = 0x7f120209;

    public static final int clear_text_end_icon_content_description = 0x7f12023b;

    public static final int close_friend_null = 0x7f12023d;

    public static final int close_null = 0x7f12023e;

    public static final int comment_deleted = 0x7f12023f;

    public static final int companion_btn_null = 0x7f120242;

    public static final int companion_guard = 0x7f120243;

    public static final int companion_love = 0x7f120244;

    public static final int companion_null = 0x7f120245;

    public static final int content_null = 0x7f120247;

    public static final int conversation_family_not_join_title = 0x7f120248;

    public static final int custom_hello_dialog_photo = 0x7f120256;

    public static final int custom_hello_dialog_video = 0x7f120257;

    public static final int custom_hello_function_introduction = 0x7f120258;

    public static final int custom_hello_photo_introduction = 0x7f120259;

    public static final int custom_hello_tip_title = 0x7f12025b;

    public static final int custom_voice_dialog_desc = 0x7f12025d;

    public static final int custom_voice_dialog_tip = 0x7f12025e;

    public static final int custom_voice_dialog_title = 0x7f12025f;

    public static final int daily_get_btn_txt = 0x7f120260;

    public static final int date_day_short = 0x7f120267;

    public static final int date_hour_short = 0x7f120268;

    public static final int date_minute_short = 0x7f120269;

    public static final int date_month_short = 0x7f12026a;

    public static final int date_second_short = 0x7f12026b;

    public static final int date_year_short = 0x7f12026c;

    public static final int date_yesterday = 0x7f12026d;

    public static final int dating_hot_sub_title = 0x7f12026e;

    public static final int dating_show_sub_title = 0x7f12026f;

    public static final int dating_tag1 = 0x7f120270;

    public static final int dating_tag2 = 0x7f120271;

    public static final int dating_tip1 = 0x7f120272;

    public static final int dating_tip2 = 0x7f120273;

    public static final int dating_tip3 = 0x7f120274;

    public static final int dating_tip_sub = 0x7f120275;

    public static final int default_age = 0x7f120276;

    public static final int default_city = 0x7f120277;

    public static final int default_dynamic_des = 0x7f120278;

    public static final int default_high = 0x7f120279;

    public static final int default_intimacy = 0x7f12027a;

    public static final int default_job = 0x7f12027b;

    public static final int default_join_number = 0x7f12027c;

    public static final int default_name = 0x7f12027d;

    public static final int default_reply = 0x7f12027f;

    public static final int default_sex = 0x7f120280;

    public static final int default_sign = 0x7f120281;

    public static final int default_time = 0x7f120283;

    public static final int default_topic_des = 0x7f120284;

    public static final int default_topic_number = 0x7f120285;

    public static final int default_topic_title = 0x7f120286;

    public static final int dialog_agree = 0x7f12028d;

    public static final int dialog_dismiss = 0x7f12028e;

    public static final int dialog_elder = 0x7f12028f;

    public static final int dialog_elder_cancel = 0x7f120290;

    public static final int dialog_guide_rule = 0x7f120291;

    public static final int dialog_notalk = 0x7f120292;

    public static final int dialog_notalk_cancel = 0x7f120293;

    public static final int dialog_out = 0x7f120294;

    public static final int dialog_patriarch = 0x7f120295;

    public static final int dialog_patriarch_cancel = 0x7f120296;

    public static final int dialog_refuse = 0x7f120297;

    public static final int dialog_report = 0x7f120298;

    public static final int dialog_upload_avatar_btn = 0x7f120299;

    public static final int dialog_upload_avatar_sub = 0x7f12029a;

    public static final int dialog_upload_avatar_tip = 0x7f12029b;

    public static final int dialog_upload_avatar_title = 0x7f12029c;

    public static final int dialog_upload_avatar_title_woman = 0x7f12029d;

    public static final int discount_video_price_set = 0x7f12029e;

    public static final int dynamic_chat_txt = 0x7f1202e5;

    public static final int dynamic_deleted = 0x7f1202e6;

    public static final int dynamic_energy1 = 0x7f1202e7;

    public static final int dynamic_energy2 = 0x7f1202e8;

    public static final int dynamic_energy_null = 0x7f1202e9;

    public static final int dynamic_like_null = 0x7f1202ea;

    public static final int dynamic_like_title = 0x7f1202eb;

    public static final int dynamic_like_title2 = 0x7f1202ec;

    public static final int dynamic_love_title = 0x7f1202ed;

    public static final int dynamic_other_null = 0x7f1202ee;

    public static final int dynamic_review = 0x7f1202ef;

    public static final int dynamic_square_null = 0x7f1202f0;

    public static final int dynamic_title = 0x7f1202f1;

    public static final int dynamic_title2 = 0x7f1202f2;

    public static final int dynamic_topic_more = 0x7f1202f3;

    public static final int edit_photo_null = 0x7f1202fd;

    public static final int edit_txt_null = 0x7f1202fe;

    public static final int edit_voice_null = 0x7f1202ff;

    public static final int empty_view_hint = 0x7f120300;

    public static final int error_a11y_label = 0x7f120301;

    public static final int error_btn = 0x7f120302;

    public static final int error_icon_content_description = 0x7f120303;

    public static final int error_null = 0x7f120304;

    public static final int error_view_hint = 0x7f120305;

    public static final int exposed_dropdown_menu_content_description = 0x7f120307;

    public static final int fab_transformation_scrim_behavior = 0x7f120308;

    public static final int fab_transformation_sheet_behavior = 0x7f120309;

    public static final int family_active = 0x7f12030c;

    public static final int family_apply_condition1 = 0x7f12030d;

    public static final int family_apply_condition2 = 0x7f12030e;

    public static final int family_apply_one = 0x7f12030f;

    public static final int family_apply_three = 0x7f120310;

    public static final int family_apply_title = 0x7f120311;

    public static final int family_apply_two = 0x7f120312;

    public static final int family_blacklist_empty = 0x7f120313;

    public static final int family_blacklist_title = 0x7f120314;

    public static final int family_charm = 0x7f120315;

    public static final int family_chat = 0x7f120316;

    public static final int family_chat_tip = 0x7f120317;

    public static final int family_chose_me_at_toast = 0x7f120318;

    public static final int family_chose_me_toast = 0x7f120319;

    public static final int family_chose_me_transfer_toast = 0x7f12031a;

    public static final int family_cover_tost = 0x7f12031b;

    public static final int family_create_title = 0x7f12031c;

    public static final int family_default_name = 0x7f12031d;

    public static final int family_default_name2 = 0x7f12031e;

    public static final int family_default_sign = 0x7f12031f;

    public static final int family_default_sign2 = 0x7f120320;

    public static final int family_dialog_blacklist = 0x7f120321;

    public static final int family_dialog_out = 0x7f120322;

    public static final int family_dismiss_tip = 0x7f120323;

    public static final int family_edit_tost = 0x7f120324;

    public static final int family_elder = 0x7f120325;

    public static final int family_home_dynamic_title = 0x7f120326;

    public static final int family_home_invite = 0x7f120327;

    public static final int family_home_to_dynamic = 0x7f120328;

    public static final int family_home_treasure_chest_title = 0x7f120329;

    public static final int family_id = 0x7f12032a;

    public static final int family_join_apply = 0x7f12032b;

    public static final int family_level = 0x7f12032c;

    public static final int family_manager_title = 0x7f12032d;

    public static final int family_name_tip = 0x7f12032e;

    public static final int family_name_title = 0x7f12032f;

    public static final int family_name_tost = 0x7f120330;

    public static final int family_no_patriarch = 0x7f120331;

    public static final int family_out_dismiss = 0x7f120332;

    public static final int family_out_tip = 0x7f120333;

    public static final int family_patriarch = 0x7f120334;

    public static final int family_people_num = 0x7f120335;

    public static final int family_plaza_add = 0x7f120336;

    public static final int family_plaza_chat = 0x7f120337;

    public static final int family_plaza_create = 0x7f120338;

    public static final int family_plaza_null = 0x7f120339;

    public static final int family_plaza_search_null = 0x7f12033a;

    public static final int family_plaza_search_toast = 0x7f12033b;

    public static final int family_plaza_title = 0x7f12033c;

    public static final int family_plaza_title1 = 0x7f12033d;

    public static final int family_plaza_title2 = 0x7f12033e;

    public static final int family_plaza_title3 = 0x7f12033f;

    public static final int family_prestige = 0x7f120340;

    public static final int family_recruit_bonus_default_tip = 0x7f120341;

    public static final int family_recruit_bonus_get_tips = 0x7f120342;

    public static final int family_recruit_bonus_title = 0x7f120343;

    public static final int family_recruit_join_tv = 0x7f120344;

    public static final int family_red_packet_amount = 0x7f120345;

    public static final int family_red_packet_amount_desc = 0x7f120346;

    public static final int family_red_packet_amount_hint = 0x7f120347;

    public static final int family_red_packet_luck = 0x7f120348;

    public static final int family_red_packet_luck_content_edtips = 0x7f120349;

    public static final int family_red_packet_luck_tips = 0x7f12034a;

    public static final int family_red_packet_number = 0x7f12034b;

    public static final int family_red_packet_number_hint = 0x7f12034c;

    public static final int family_red_packet_recruit = 0x7f12034d;

    public static final int family_red_packet_recruit_content_edtips = 0x7f12034e;

    public static final int family_red_packet_recruit_tips = 0x7f12034f;

    public static final int family_rich = 0x7f120350;

    public static final int family_search = 0x7f120351;

    public static final int family_search_empty_toast = 0x7f120352;

    public static final int family_search_null = 0x7f120353;

    public static final int family_search_result = 0x7f120354;

    public static final int family_set_agree = 0x7f120355;

    public static final int family_set_apply = 0x7f120356;

    public static final int family_set_blacklist = 0x7f120357;

    public static final int family_set_cover = 0x7f120358;

    public static final int family_set_dismiss = 0x7f120359;

    public static final int family_set_msg = 0x7f12035a;

    public static final int family_set_num = 0x7f12035b;

    public static final int family_set_report = 0x7f12035c;

    public static final int family_set_title = 0x7f12035d;

    public static final int family_set_transfer = 0x7f12035e;

    public static final int family_sign = 0x7f12035f;

    public static final int family_sign_default = 0x7f120360;

    public static final int family_sign_tip = 0x7f120361;

    public static final int family_upload_agree = 0x7f120362;

    public static final int family_upload_icon = 0x7f120363;

    public static final int family_upload_name_tip = 0x7f120364;

    public static final int family_video_tip = 0x7f120365;

    public static final int fate_home_sift_default = 0x7f120366;

    public static final int first_charge_tip = 0x7f12036c;

    public static final int flirt_btn = 0x7f12036f;

    public static final int go_upload = 0x7f12037d;

    public static final int group_apply_click_handle = 0x7f120382;

    public static final int guard_me_null = 0x7f120384;

    public static final int hello_dialog_btn = 0x7f120388;

    public static final int hello_dialog_hi = 0x7f120389;

    public static final int hello_dialog_photo = 0x7f12038a;

    public static final int hello_dialog_tip = 0x7f12038b;

    public static final int hello_dialog_voice = 0x7f12038c;

    public static final int hello_photo_btn = 0x7f12038d;

    public static final int hello_photo_tip = 0x7f12038e;

    public static final int hello_photo_title = 0x7f12038f;

    public static final int hello_txt_btn = 0x7f120390;

    public static final int hello_txt_pai_title = 0x7f120391;

    public static final int hello_txt_tip = 0x7f120392;

    public static final int hello_txt_title = 0x7f120393;

    public static final int hello_voice_tip = 0x7f120394;

    public static final int hello_voice_title = 0x7f120395;

    public static final int hi_dialog_hit = 0x7f120396;

    public static final int hi_dialog_tip = 0x7f120397;

    public static final int hi_dialog_title = 0x7f120398;

    public static final int hide_bottom_view_on_scroll_behavior = 0x7f12039a;

    public static final int high_gains_tip = 0x7f12039b;

    public static final int home_null = 0x7f1203a8;

    public static final int i_know = 0x7f1203b0;

    public static final int icon_content_description = 0x7f1203b1;

    public static final int indicator_color_error = 0x7f1203b2;

    public static final int item_view_role_description = 0x7f1203b9;

    public static final int join_price_time = 0x7f1203bc;

    public static final int join_sub_title = 0x7f1203bd;

    public static final int join_title = 0x7f1203be;

    public static final int like_me_null = 0x7f1203c3;

    public static final int live_tab_list_one = 0x7f1203ca;

    public static final int live_tab_list_two = 0x7f1203cb;

    public static final int login_question = 0x7f1203d1;

    public static final int login_question_ui15 = 0x7f1203d2;

    public static final int login_question_ui16 = 0x7f1203d3;

    /**
     * The ui9 field follows ui15 and ui16 because comparison is character by character, not
     * numeric, and '1' sorts before '9'. So ui15 is 0x7f1203d2, ui16 is 0x7f1203d3 and this field
     * is 0x7f1203d4.
     */
    public static final int login_question_ui9 = 0x7f1203d4;

    public static final int m3_sys_motion_easing_emphasized = 0x7f1203d6;

    public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f1203d7;

    public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f1203d8;

    public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f1203d9;

    public static final int m3_sys_motion_easing_legacy = 0x7f1203da;

    public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f1203db;

    public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f1203dc;

    public static final int m3_sys_motion_easing_linear = 0x7f1203dd;

    public static final int m3_sys_motion_easing_standard = 0x7f1203de;

    public static final int m3_sys_motion_easing_standard_accelerate = 0x7f1203df;

    public static final int m3_sys_motion_easing_standard_decelerate = 0x7f1203e0;

    public static final int material_clock_display_divider = 0x7f1203e3;

    public static final int material_clock_toggle_content_description = 0x7f1203e4;

    public static final int material_hour_24h_suffix = 0x7f1203e5;

    public static final int material_hour_selection = 0x7f1203e6;

    public static final int material_hour_suffix = 0x7f1203e7;

    public static final int material_minute_selection = 0x7f1203e8;

    public static final int material_minute_suffix = 0x7f1203e9;

    public static final int material_motion_easing_accelerated = 0x7f1203ea;

    public static final int material_motion_easing_decelerated = 0x7f1203eb;

    public static final int material_motion_easing_emphasized = 0x7f1203ec;

    public static final int material_motion_easing_linear = 0x7f1203ed;

    public static final int material_motion_easing_standard = 0x7f1203ee;

    public static final int material_slider_range_end = 0x7f1203ef;

    public static final int material_slider_range_start = 0x7f1203f0;

    public static final int material_slider_value = 0x7f1203f1;

    public static final int material_timepicker_am = 0x7f1203f2;

    public static final int material_timepicker_clock_mode_description = 0x7f1203f3;

    public static final int material_timepicker_hour = 0x7f1203f4;

    public static final int material_timepicker_minute = 0x7f1203f5;

    public static final int material_timepicker_pm = 0x7f1203f6;

    public static final int material_timepicker_select_time = 0x7f1203f7;

    public static final int material_timepicker_text_input_mode_description = 0x7f1203f8;

    public static final int me_guard_null = 0x7f1203f9;

    public static final int me_like_null = 0x7f1203fa;

    public static final int me_report_null = 0x7f1203fb;

    public static final int me_think_again = 0x7f1203fc;

    public static final int member_sort_all = 0x7f1203fd;

    /**
     * member_sort_all, with no suffix, sorts first in its group at 0x7f1203fd, since a name that
     * is a prefix of another sorts before it. The suffixed names then follow, starting with this
     * one at 0x7f1203fe.
     */
    public static final int member_sort_all1 = 0x7f1203fe;

    public static final int member_sort_all1_toast = 0x7f1203ff;

    public static final int member_sort_all3 = 0x7f120400;

    public static final int member_sort_all3_toast = 0x7f120401;

    public static final int member_sort_all7 = 0x7f120402;

    public static final int member_sort_all7_toast = 0x7f120403;

    /**
     * This field follows member_sort_all7_toast because '7' (0x37) sorts before '_' (0x5f) at the
     * first differing character. Its value, 0x7f120404, is therefore one above that field's
     * 0x7f120403.
     */
    public static final int member_sort_all_toast = 0x7f120404;

    public static final int member_sort_normal = 0x7f120405;

    public static final int member_sort_normal_toast = 0x7f120406;

    public static final int msg_vibration_reminder = 0x7f120417;

    public static final int msg_vibration_reminder_tip = 0x7f120418;

    public static final int mtrl_badge_numberless_content_description = 0x7f120419;

    public static final int mtrl_checkbox_button_icon_path_checked = 0x7f12041a;

    public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f12041b;

    public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f12041c;

    public static final int mtrl_checkbox_button_icon_path_name = 0x7f12041d;

    public static final int mtrl_checkbox_button_path_checked = 0x7f12041e;

    public static final int mtrl_checkbox_button_path_group_name = 0x7f12041f;

    public static final int mtrl_checkbox_button_path_name = 0x7f120420;

    public static final int mtrl_checkbox_button_path_unchecked = 0x7f120421;

    public static final int mtrl_checkbox_state_description_checked = 0x7f120422;

    public static final int mtrl_checkbox_state_description_indeterminate = 0x7f120423;

    public static final int mtrl_checkbox_state_description_unchecked = 0x7f120424;

    public static final int mtrl_chip_close_icon_content_description = 0x7f120425;

    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f120426;

    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f120427;

    public static final int mtrl_picker_a11y_next_month = 0x7f120428;

    public static final int mtrl_picker_a11y_prev_month = 0x7f120429;

    public static final int mtrl_picker_announce_current_range_selection = 0x7f12042a;

    public static final int mtrl_picker_announce_current_selection = 0x7f12042b;

    public static final int mtrl_picker_announce_current_selection_none = 0x7f12042c;

    public static final int mtrl_picker_cancel = 0x7f12042d;

    public static final int mtrl_picker_confirm = 0x7f12042e;

    public static final int mtrl_picker_date_header_selected = 0x7f12042f;

    public static final int mtrl_picker_date_header_title = 0x7f120430;

    public static final int mtrl_picker_date_header_unselected = 0x7f120431;

    public static final int mtrl_picker_day_of_week_column_header = 0x7f120432;

    public static final int mtrl_picker_end_date_description = 0x7f120433;

    public static final int mtrl_picker_invalid_format = 0x7f120434;

    public static final int mtrl_picker_invalid_format_example = 0x7f120435;

    public static final int mtrl_picker_invalid_format_use = 0x7f120436;

    public static final int mtrl_picker_invalid_range = 0x7f120437;

    public static final int mtrl_picker_navigate_to_current_year_description = 0x7f120438;

    public static final int mtrl_picker_navigate_to_year_description = 0x7f120439;

    public static final int mtrl_picker_out_of_range = 0x7f12043a;

    public static final int mtrl_picker_range_header_only_end_selected = 0x7f12043b;

    public static final int mtrl_picker_range_header_only_start_selected = 0x7f12043c;

    public static final int mtrl_picker_range_header_selected = 0x7f12043d;

    public static final int mtrl_picker_range_header_title = 0x7f12043e;

    public static final int mtrl_picker_range_header_unselected = 0x7f12043f;

    public static final int mtrl_picker_save = 0x7f120440;

    public static final int mtrl_picker_start_date_description = 0x7f120441;

    public static final int mtrl_picker_text_input_date_hint = 0x7f120442;

    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f120443;

    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f120444;

    public static final int mtrl_picker_text_input_day_abbr = 0x7f120445;

    public static final int mtrl_picker_text_input_month_abbr = 0x7f120446;

    public static final int mtrl_picker_text_input_year_abbr = 0x7f120447;

    public static final int mtrl_picker_today_description = 0x7f120448;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f120449;

    public static final int mtrl_picker_toggle_to_day_selection = 0x7f12044a;

    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f12044b;

    public static final int mtrl_picker_toggle_to_year_selection = 0x7f12044c;

    public static final int mtrl_switch_thumb_group_name = 0x7f12044d;

    public static final int mtrl_switch_thumb_path_checked = 0x7f12044e;

    public static final int mtrl_switch_thumb_path_morphing = 0x7f12044f;

    public static final int mtrl_switch_thumb_path_name = 0x7f120450;

    public static final int mtrl_switch_thumb_path_pressed = 0x7f120451;

    public static final int mtrl_switch_thumb_path_unchecked = 0x7f120452;

    public static final int mtrl_switch_track_decoration_path = 0x7f120453;

    public static final int mtrl_switch_track_path = 0x7f120454;

    public static final int mtrl_timepicker_cancel = 0x7f120455;

    public static final int mtrl_timepicker_confirm = 0x7f120456;

    public static final int my_charm_goddess = 0x7f120457;

    public static final int my_charm_goddess_sub = 0x7f120458;

    /**
     * The single-letter suffixes a, d, e and f follow the bare my_charm_goddess_sub in
     * alphabetical order, so their values run from 0x7f120459 to 0x7f12045c, one step apart.
     */
    public static final int my_charm_goddess_sub_a = 0x7f120459;

    public static final int my_charm_goddess_sub_d = 0x7f12045a;

    public static final int my_charm_goddess_sub_e = 0x7f12045b;

    public static final int my_charm_goddess_sub_f = 0x7f12045c;

    public static final int my_custom_hell_sub = 0x7f12045d;

    public static final int my_daily = 0x7f12045e;

    public static final int my_daily_man_ui10 = 0x7f12045f;

    public static final int my_daily_ui10 = 0x7f120460;

    public static final int my_dress = 0x7f120461;

    public static final int my_dynamic = 0x7f120462;

    public static final int my_dynamic_send = 0x7f120463;

    public static final int my_family_name = 0x7f120464;

    public static final int my_family_null = 0x7f120465;

    public static final int my_friend = 0x7f120466;

    public static final int my_get_bag = 0x7f120467;

    public static final int my_goddess = 0x7f120468;

    public static final int my_gold = 0x7f120469;

    public static final int my_gold_ui1 = 0x7f12046a;

    public static final int my_guard = 0x7f12046b;

    public static final int my_guard_ui10 = 0x7f12046c;

    public static final int my_help = 0x7f12046d;

    public static final int my_help_ui4 = 0x7f12046e;

    public static final int my_help_ui6 = 0x7f12046f;

    public static final int my_hi = 0x7f120470;

    public static final int my_hi_ui6 = 0x7f120471;

    public static final int my_invite = 0x7f120472;

    public static final int my_level = 0x7f120473;

    public static final int my_like = 0x7f120474;

    public static final int my_like_me = 0x7f120475;

    public static final int my_like_me_ui10 = 0x7f120476;

    public static final int my_like_ui10 = 0x7f120477;

    public static final int my_love_sign = 0x7f120478;

    public static final int my_pay = 0x7f120479;

    public static final int my_pay_ui3 = 0x7f12047a;

    public static final int my_pay_ui4 = 0x7f12047b;

    public static final int my_props = 0x7f12047c;

    public static final int my_report = 0x7f12047d;

    public static final int my_setting = 0x7f12047e;

    public static final int my_under_review = 0x7f12047f;

    public static final int my_verify_tip_phone = 0x7f120480;

    public static final int my_verify_tip_real_man = 0x7f120481;

    public static final int my_verify_tip_real_name = 0x7f120482;

    public static final int my_verify_tip_txt = 0x7f120483;

    public static final int my_verify_tip_video = 0x7f120484;

    public static final int my_video_cover = 0x7f120485;

    public static final int my_video_cover_sub = 0x7f120486;

    public static final int my_vip = 0x7f120487;

    public static final int my_write_invite = 0x7f120488;

    public static final int network_unavailable_tip = 0x7f120489;

    public static final int no_more = 0x7f12048d;

    public static final int no_network_dialog_tip = 0x7f12048e;

    public static final int no_network_toast = 0x7f12048f;

    public static final int no_network_view_hint = 0x7f120490;

    public static final int notify_ait_null = 0x7f120495;

    public static final int notify_ait_txt = 0x7f120496;

    public static final int notify_comment = 0x7f120497;

    public static final int notify_comment_null = 0x7f120498;

    public static final int notify_like_null = 0x7f120499;

    public static final int notify_likes = 0x7f12049a;

    public static final int notify_replay = 0x7f12049b;

    public static final int notify_zan_txt = 0x7f12049c;

    public static final int online_customer = 0x7f12049d;

    public static final int open_file_tips = 0x7f12049e;

    public static final int open_hide = 0x7f12049f;

    public static final int open_hide_btn = 0x7f1204a0;

    public static final int open_hide_des = 0x7f1204a1;

    public static final int out_sub_title = 0x7f1204a5;

    public static final int out_title = 0x7f1204a6;

    public static final int password_toggle_content_description = 0x7f1204a7;

    public static final int path_password_eye = 0x7f1204a8;

    public static final int path_password_eye_mask_strike_through = 0x7f1204a9;

    public static final int path_password_eye_mask_visible = 0x7f1204aa;

    public static final int path_password_strike_through = 0x7f1204ab;

    public static final int per_family_name = 0x7f1204ac;

    public static final int per_family_rank = 0x7f1204ad;

    public static final int per_family_tip = 0x7f1204ae;

    public static final int permissionx_access_background_location = 0x7f1204b0;

    public static final int permissionx_manage_external_storage = 0x7f1204b1;

    public static final int permissionx_system_alert_window = 0x7f1204b2;

    public static final int permissionx_write_settings = 0x7f1204b3;

    public static final int personal_btn_pai = 0x7f1204b8;

    public static final int photo_null_tip = 0x7f1204cd;

    public static final int photo_review_txt = 0x7f1204ce;

    public static final int prop_look = 0x7f1204e4;

    public static final int ps_all_audio = 0x7f1204e5;

    public static final int ps_audio = 0x7f1204e6;

    public static final int ps_audio_empty = 0x7f1204e7;

    public static final int ps_audio_error = 0x7f1204e8;

    public static final int ps_camera = 0x7f1204e9;

    public static final int ps_camera_roll = 0x7f1204ea;

    public static final int ps_camera_roll_num = 0x7f1204eb;

    public static final int ps_cancel = 0x7f1204ec;

    public static final int ps_choose_limit_seconds = 0x7f1204ed;

    public static final int ps_choose_max_seconds = 0x7f1204ee;

    public static final int ps_choose_min_seconds = 0x7f1204ef;

    public static final int ps_completed = 0x7f1204f0;

    public static final int ps_confirm = 0x7f1204f1;

    public static final int ps_current_month = 0x7f1204f2;

    public static final int ps_current_week = 0x7f1204f3;

    public static final int ps_data_exception = 0x7f1204f4;

    public static final int ps_data_null = 0x7f1204f5;

    public static final int ps_default_original_image = 0x7f1204f6;

    public static final int ps_done = 0x7f1204f7;

    public static final int ps_done_front_num = 0x7f1204f8;

    public static final int ps_editor = 0x7f1204f9;

    public static final int ps_empty = 0x7f1204fa;

    public static final int ps_empty_audio_title = 0x7f1204fb;

    public static final int ps_empty_title = 0x7f1204fc;

    public static final int ps_error = 0x7f1204fd;

    public static final int ps_gif_tag = 0x7f1204fe;

    public static final int ps_go_setting = 0x7f1204ff;

    public static final int ps_jurisdiction = 0x7f120500;

    public static final int ps_know = 0x7f120501;

    public static final int ps_long_chart = 0x7f120502;

    public static final int ps_message_audio_max_num = 0x7f120503;

    public static final int ps_message_max_num = 0x7f120504;

    public static final int ps_message_video_max_num = 0x7f120505;

    public static final int ps_min_audio_num = 0x7f120506;

    public static final int ps_min_img_num = 0x7f120507;

    public static final int ps_min_video_num = 0x7f120508;

    public static final int ps_not_crop_data = 0x7f120509;

    public static final int ps_original_image = 0x7f12050a;

    public static final int ps_pause_audio = 0x7f12050b;

    public static final int ps_photograph = 0x7f12050c;

    public static final int ps_play_audio = 0x7f12050d;

    public static final int ps_please = 0x7f12050e;

    public static final int ps_please_select = 0x7f12050f;

    public static final int ps_preview = 0x7f120510;

    public static final int ps_preview_image_num = 0x7f120511;

    public static final int ps_preview_num = 0x7f120512;

    public static final int ps_prompt = 0x7f120513;

    public static final int ps_prompt_audio_content = 0x7f120514;

    public static final int ps_prompt_image_content = 0x7f120515;

    public static final int ps_prompt_video_content = 0x7f120516;

    public static final int ps_quit_audio = 0x7f120517;

    public static final int ps_record_video = 0x7f120518;

    public static final int ps_rule = 0x7f120519;

    public static final int ps_save_audio_error = 0x7f12051a;

    public static final int ps_save_image_error = 0x7f12051b;

    public static final int ps_save_success = 0x7f12051c;

    public static final int ps_save_video_error = 0x7f12051d;

    public static final int ps_select = 0x7f12051e;

    public static final int ps_select_audio_max_second = 0x7f12051f;

    public static final int ps_select_audio_min_second = 0x7f120520;

    public static final int ps_select_max_size = 0x7f120521;

    public static final int ps_select_min_size = 0x7f120522;

    public static final int ps_select_no_support = 0x7f120523;

    public static final int ps_select_video_max_second = 0x7f120524;

    public static final int ps_select_video_min_second = 0x7f120525;

    public static final int ps_send = 0x7f120526;

    public static final int ps_send_num = 0x7f120527;

    public static final int ps_stop_audio = 0x7f120528;

    public static final int ps_take_picture = 0x7f120529;

    public static final int ps_tape = 0x7f12052a;

    public static final int ps_use_camera = 0x7f12052b;

    public static final int ps_use_sound = 0x7f12052c;

    public static final int ps_video_error = 0x7f12052d;

    public static final int ps_video_toast = 0x7f12052e;

    public static final int ps_warning = 0x7f12052f;

    public static final int ps_webp_tag = 0x7f120530;

    public static final int quick_hello_dialog_add_txt = 0x7f120533;

    public static final int quick_hello_dialog_photo_tip = 0x7f120534;

    public static final int quick_hello_dialog_voice_tip = 0x7f120535;

    public static final int real_card = 0x7f120538;

    public static final int real_card_error = 0x7f120539;

    public static final int real_card_example = 0x7f12053a;

    public static final int real_card_example_blur = 0x7f12053b;

    public static final int real_card_example_missing = 0x7f12053c;

    public static final int real_card_example_overexposed = 0x7f12053d;

    public static final int real_card_example_standard = 0x7f12053e;

    public static final int real_card_input = 0x7f12053f;

    public static final int real_card_null = 0x7f120540;

    public static final int real_card_tip = 0x7f120541;

    public static final int real_card_title = 0x7f120542;

    public static final int real_card_upload_emblem = 0x7f120543;

    public static final int real_card_upload_portrait = 0x7f120544;

    public static final int real_name = 0x7f120545;

    public static final int real_name_error = 0x7f120547;

    public static final int real_name_input = 0x7f120548;

    public static final int real_name_question = 0x7f120549;

    public static final int real_online_customer = 0x7f12054a;

    public static final int remind_null = 0x7f120563;

    public static final int remind_title = 0x7f120564;

    public static final int report_null = 0x7f120567;

    public static final int reward_bag_btn = 0x7f12056f;

    public static final int reward_bag_congratulate = 0x7f120570;

    public static final int reward_bag_diamond = 0x7f120571;

    public static final int reward_bag_gold = 0x7f120572;

    public static final int search_menu_title = 0x7f120578;

    public static final int searchbar_scrolling_view_behavior = 0x7f120579;

    public static final int searchview_clear_text_content_description = 0x7f12057a;

    public static final int searchview_navigation_content_description = 0x7f12057b;

    public static final int send_dynamic_null = 0x7f120581;

    public static final int share_love_content = 0x7f120593;

    public static final int share_love_photo_marry = 0x7f120594;

    public static final int share_love_photo_title = 0x7f120595;

    public static final int side_sheet_accessibility_pane_title = 0x7f120596;

    public static final int side_sheet_behavior = 0x7f120597;

    public static final int srl_component_falsify = 0x7f12059b;

    public static final int srl_content_empty = 0x7f12059c;

    public static final int srl_footer_failed = 0x7f12059d;

    public static final int srl_footer_finish = 0x7f12059e;

    public static final int srl_footer_loading = 0x7f12059f;

    public static final int srl_footer_nothing = 0x7f1205a0;

    public static final int srl_footer_pulling = 0x7f1205a1;

    public static final int srl_footer_refreshing = 0x7f1205a2;

    public static final int srl_footer_release = 0x7f1205a3;

    public static final int srl_header_failed = 0x7f1205a4;

    public static final int srl_header_finish = 0x7f1205a5;

    public static final int srl_header_loading = 0x7f1205a6;

    public static final int srl_header_pulling = 0x7f1205a7;

    public static final int srl_header_refreshing = 0x7f1205a8;

    public static final int srl_header_release = 0x7f1205a9;

    public static final int srl_header_secondary = 0x7f1205aa;

    public static final int srl_header_update = 0x7f1205ab;

    public static final int status_bar_notification_info_overflow = 0x7f1205ae;

    public static final int sure = 0x7f1205b2;

    public static final int sure_back = 0x7f1205b3;

    public static final int sure_join = 0x7f1205b4;

    public static final int system_null = 0x7f1205b7;

    public static final int three_verify_btn_photo = 0x7f1205be;

    public static final int three_verify_btn_real_man = 0x7f1205bf;

    public static final int three_verify_btn_real_name = 0x7f1205c0;

    public static final int three_verify_man_tip1 = 0x7f1205c1;

    public static final int three_verify_man_tip2 = 0x7f1205c2;

    public static final int three_verify_man_tip3 = 0x7f1205c3;

    public static final int three_verify_man_tip4 = 0x7f1205c4;

    public static final int three_verify_woman_tip1 = 0x7f1205c5;

    public static final int three_verify_woman_tip2 = 0x7f1205c6;

    public static final int three_verify_woman_tip3 = 0x7f1205c7;

    public static final int three_verify_woman_tip4 = 0x7f1205c8;

    public static final int topic_details_null = 0x7f1205cc;

    public static final int topic_enter = 0x7f1205cd;

    public static final int topic_enter_hot = 0x7f1205ce;

    public static final int topic_enter_title = 0x7f1205cf;

    public static final int topic_square_null = 0x7f1205d0;

    public static final int transfer_family_sure_content = 0x7f1205d1;

    public static final int ucrop_crop = 0x7f120616;

    public static final int ucrop_error_input_data_is_absent = 0x7f120617;

    public static final int ucrop_gif_tag = 0x7f120618;

    public static final int ucrop_label_edit_photo = 0x7f120619;

    public static final int ucrop_label_original = 0x7f12061a;

    public static final int ucrop_menu_crop = 0x7f12061b;

    public static final int ucrop_mutate_exception_hint = 0x7f12061c;

    public static final int ucrop_not_crop = 0x7f12061d;

    public static final int ucrop_rotate = 0x7f12061e;

    public static final int ucrop_scale = 0x7f12061f;

    public static final int up_remind_man_tip = 0x7f120627;

    public static final int up_remind_woman_tip = 0x7f120628;

    public static final int video_discount_call_tip = 0x7f120637;

    public static final int video_end_progress_hint = 0x7f120638;

    public static final int video_end_progress_hint1 = 0x7f120639;

    public static final int video_end_set_price = 0x7f12063a;

    public static final int video_free_tip = 0x7f12063c;

    public static final int video_no_chat_tip = 0x7f12063d;

    public static final int video_no_info = 0x7f12063e;

    public static final int video_no_like_tip = 0x7f12063f;

    public static final int video_no_tip = 0x7f120640;

    public static final int video_show_btn = 0x7f120641;

    public static final int video_show_sample = 0x7f120642;

    public static final int video_show_sub = 0x7f120643;

    public static final int video_show_tip = 0x7f120644;

    public static final int video_show_tips = 0x7f120645;

    public static final int video_show_title = 0x7f120646;

    public static final int voice_dialog_cancel = 0x7f120648;

    public static final int voice_dialog_save = 0x7f120649;

    /**
     * This is the last field and carries the highest value in the class, 0x7f12064d, which closes
     * the range that began at 0x7f120164.
     */
    public static final int who_see_me_null = 0x7f12064d;
}
