/*
 * Together with this package, the class's binary name is com.daltavia.module_fate.R$string. The
 * dollar sign is an ordinary legal character in a Java identifier here, so this is a top-level
 * class in its own right and not a member nested inside any class named R.
 */
package com.daltavia.module_fate;

/**
 * Holds 693 public int constants, one per name, and no methods or instance state. The class is
 * final, so it can't be subclassed. No constructor is declared, so Java supplies an implicit
 * public no-argument one, though an instance would carry nothing. Each field is static, final,
 * primitive and set from a literal, which makes it a compile-time constant that javac copies into
 * every class that reads it. So changing a literal here has no effect on callers that were
 * compiled earlier until they are compiled again.
 */
public final class R$string {
    /**
     * Values rise strictly from 2131886436 on this first field to 2131887693 on the last, so no
     * two fields share a value. Every value is positive and well under the int limit of
     * 2147483647, and a switch using these constants as case labels can't hit a duplicate label.
     * The span from first to last is 1257, which gives 1258 possible values for only 693 fields,
     * so the values are sparse, not a dense sequence.
     */
    public static final int abc_action_bar_home_description = 2131886436;
    /**
     * The opening run is unbroken: the 28 fields from abc_action_bar_home_description through
     * about_app_filing take 2131886436 to 2131886463, each exactly one above the field before it.
     */
    public static final int abc_action_bar_up_description = 2131886437;
    public static final int abc_action_menu_overflow_description = 2131886438;
    public static final int abc_action_mode_done = 2131886439;
    public static final int abc_activity_chooser_view_see_all = 2131886440;
    public static final int abc_activitychooserview_choose_application = 2131886441;
    public static final int abc_capital_off = 2131886442;
    public static final int abc_capital_on = 2131886443;
    public static final int abc_menu_alt_shortcut_label = 2131886444;
    public static final int abc_menu_ctrl_shortcut_label = 2131886445;
    public static final int abc_menu_delete_shortcut_label = 2131886446;
    public static final int abc_menu_enter_shortcut_label = 2131886447;
    public static final int abc_menu_function_shortcut_label = 2131886448;
    public static final int abc_menu_meta_shortcut_label = 2131886449;
    public static final int abc_menu_shift_shortcut_label = 2131886450;
    public static final int abc_menu_space_shortcut_label = 2131886451;
    public static final int abc_menu_sym_shortcut_label = 2131886452;
    public static final int abc_prepend_shortcut_label = 2131886453;
    public static final int abc_search_hint = 2131886454;
    public static final int abc_searchview_description_clear = 2131886455;
    public static final int abc_searchview_description_query = 2131886456;
    public static final int abc_searchview_description_search = 2131886457;
    public static final int abc_searchview_description_submit = 2131886458;
    public static final int abc_searchview_description_voice = 2131886459;
    public static final int abc_shareactionprovider_share_with = 2131886460;
    public static final int abc_shareactionprovider_share_with_application = 2131886461;
    public static final int abc_toolbar_collapse_description = 2131886462;
    /**
     * This value, 2131886463, ends the first unbroken run. The next field does not continue the
     * count by one.
     */
    public static final int about_app_filing = 2131886463;
    /**
     * Here the sequence skips: 2131886467 is four above the previous 2131886463. Code must
     * therefore read each constant by its name and never compute one ID by adding an offset to a
     * neighbour's. 2131886463 + 1 = 2131886464 lies inside the overall range, yet no field holds
     * it.
     */
    public static final int accost_null = 2131886467;
    public static final int activity_error_details = 2131886468;
    public static final int activity_error_details_clipboard_label = 2131886469;
    public static final int activity_error_details_close = 2131886470;
    public static final int activity_error_details_copied = 2131886471;
    public static final int activity_error_details_copy = 2131886472;
    public static final int activity_error_details_title = 2131886473;
    public static final int activity_error_occurred_explanation = 2131886474;
    public static final int activity_restart_app = 2131886475;
    public static final int album_my_delete_dialog_content = 2131886476;
    public static final int album_my_right_edit = 2131886477;
    public static final int album_my_right_sure = 2131886478;
    public static final int album_my_tip = 2131886479;
    public static final int album_my_title = 2131886480;
    /**
     * Another skip of four, from 2131886480 to 2131886484. A bounds check such as first ≤ value ≤
     * last therefore does not prove that an int is one of these constants.
     */
    public static final int androidx_startup = 2131886484;
    public static final int app_name = 2131886485;
    public static final int appbar_scrolling_view_behavior = 2131886486;
    public static final int apply_add = 2131886487;
    /**
     * Field order follows the ASCII order of the names, and values ascend in that same order. Here
     * avatar_tip_reply_13 (2131886492) comes before avatar_tip_reply_e (2131886493) because the
     * character '1' sorts below 'e'. The jump from 2131886487 to 2131886492 is a gap of five.
     */
    public static final int avatar_tip_reply_13 = 2131886492;
    public static final int avatar_tip_reply_e = 2131886493;
    /**
     * A gap of seven, 2131886493 to 2131886500, followed by a gap of four to 2131886504 on the
     * next field.
     */
    public static final int banner_adapter_null_error = 2131886500;
    public static final int bottom_sheet_behavior = 2131886504;
    public static final int bottomsheet_action_collapse = 2131886505;
    public static final int bottomsheet_action_expand = 2131886506;
    public static final int bottomsheet_action_expand_halfway = 2131886507;
    public static final int bottomsheet_drag_handle_clicked = 2131886508;
    public static final int bottomsheet_drag_handle_content_description = 2131886509;
    /**
     * These four names take four consecutive values, 2131886510 to 2131886513, and the field after
     * them adds one more to reach 2131886514. The value 2131886515 is then skipped before cancel.
     */
    public static final int brvah_load_complete = 2131886510;
    public static final int brvah_load_end = 2131886511;
    public static final int brvah_load_failed = 2131886512;
    public static final int brvah_loading = 2131886513;
    public static final int call_records_null = 2131886514;
    /**
     * cancel is 2131886516, two above 2131886514. The next two fields follow it by one each, and
     * then 2131886531 leaves a gap of thirteen.
     */
    public static final int cancel = 2131886516;
    public static final int cancel_hide = 2131886517;
    public static final int cancel_hide_des = 2131886518;
    public static final int character_counter_content_description = 2131886531;
    public static final int character_counter_overflowed_content_description = 2131886532;
    public static final int character_counter_pattern = 2131886533;
    /**
     * From charge_btn_txt through chat_all_conversation the 15 fields run unbroken from 2131886534
     * to 2131886548. The names with a common prefix stay together only because their prefix sorts
     * them together.
     */
    public static final int charge_btn_txt = 2131886534;
    public static final int charge_cancel = 2131886535;
    public static final int charge_first_cancel = 2131886536;
    public static final int charge_first_des = 2131886537;
    public static final int charge_first_sure = 2131886538;
    /**
     * charge_first_tag_txt sorts before charge_first_tip1 because at the first differing character
     * 'a' is below 'i', so its value is one lower.
     */
    public static final int charge_first_tag_txt = 2131886539;
    public static final int charge_first_tip1 = 2131886540;
    public static final int charge_first_tip2 = 2131886541;
    public static final int charge_first_title = 2131886542;
    public static final int charge_hot_txt = 2131886543;
    public static final int charge_last_txt = 2131886544;
    public static final int charge_tip1 = 2131886545;
    public static final int charge_title = 2131886546;
    public static final int charm_goddess_tip = 2131886547;
    public static final int chat_all_conversation = 2131886548;
    /**
     * A gap of 31, from 2131886548 to 2131886579. The fields in this chat_ group are far from
     * consecutive: 2131886579, 2131886586, 2131886587, 2131886588, 2131886590, 2131886597,
     * 2131886600, 2131886601.
     */
    public static final int chat_hide_tag = 2131886579;
    public static final int chat_list_null = 2131886586;
    public static final int chat_list_official_tip = 2131886587;
    public static final int chat_list_official_title = 2131886588;
    public static final int chat_manage_conversation = 2131886590;
    public static final int chat_missed_call_tip = 2131886597;
    public static final int chat_null = 2131886600;
    public static final int chat_page_info = 2131886601;
    /**
     * A gap of 50, from 2131886601 to 2131886651, one of the widest in the listing.
     */
    public static final int clear_text_end_icon_content_description = 2131886651;
    public static final int close_friend_null = 2131886653;
    public static final int close_null = 2131886654;
    public static final int comment_deleted = 2131886655;
    public static final int companion_btn_null = 2131886658;
    public static final int companion_guard = 2131886659;
    public static final int companion_love = 2131886660;
    public static final int companion_null = 2131886661;
    public static final int content_null = 2131886663;
    public static final int conversation_family_not_join_title = 2131886664;
    public static final int custom_hello_dialog_photo = 2131886678;
    public static final int custom_hello_dialog_video = 2131886679;
    public static final int custom_hello_function_introduction = 2131886680;
    public static final int custom_hello_photo_introduction = 2131886681;
    public static final int custom_hello_tip_title = 2131886683;
    public static final int custom_voice_dialog_desc = 2131886685;
    public static final int custom_voice_dialog_tip = 2131886686;
    public static final int custom_voice_dialog_title = 2131886687;
    public static final int daily_get_btn_txt = 2131886688;
    /**
     * The six date_*_short fields take 2131886695 to 2131886700 in the alphabetical order day,
     * hour, minute, month, second, year. This is not the order of unit size, so comparing these
     * values says nothing about which unit is larger.
     */
    public static final int date_day_short = 2131886695;
    public static final int date_hour_short = 2131886696;
    public static final int date_minute_short = 2131886697;
    public static final int date_month_short = 2131886698;
    public static final int date_second_short = 2131886699;
    public static final int date_year_short = 2131886700;
    /**
     * date_yesterday at 2131886701 follows the short forms directly because "yesterday" sorts
     * after "year_short" ('s' below the earlier 'r'? no: "yea" then 'r' versus 's'), giving the
     * next value with no gap.
     */
    public static final int date_yesterday = 2131886701;
    public static final int dating_hot_sub_title = 2131886702;
    public static final int dating_show_sub_title = 2131886703;
    /**
     * The six dating fields from dating_tag1 to dating_tip_sub take 2131886704 to 2131886709 in
     * that order. dating_tip_sub comes after dating_tip3 because '_' (0x5F) sorts above every
     * digit (0x30 to 0x39).
     */
    public static final int dating_tag1 = 2131886704;
    public static final int dating_tag2 = 2131886705;
    public static final int dating_tip1 = 2131886706;
    public static final int dating_tip2 = 2131886707;
    public static final int dating_tip3 = 2131886708;
    public static final int dating_tip_sub = 2131886709;
    /**
     * Within the default_ group there are small skips: default_name 2131886717 to default_reply
     * 2131886719, default_sex 2131886720 to default_sign 2131886721, and default_sign to
     * default_time 2131886723. Each skip is one unused value.
     */
    public static final int default_age = 2131886710;
    public static final int default_city = 2131886711;
    public static final int default_dynamic_des = 2131886712;
    public static final int default_high = 2131886713;
    public static final int default_intimacy = 2131886714;
    public static final int default_job = 2131886715;
    public static final int default_join_number = 2131886716;
    public static final int default_name = 2131886717;
    public static final int default_reply = 2131886719;
    public static final int default_sex = 2131886720;
    public static final int default_sign = 2131886721;
    public static final int default_time = 2131886723;
    public static final int default_topic_des = 2131886724;
    public static final int default_topic_number = 2131886725;
    public static final int default_topic_title = 2131886726;
    /**
     * The dialog_ fields from dialog_agree to discount_video_price_set form an unbroken run of 18
     * values, 2131886733 to 2131886750.
     */
    public static final int dialog_agree = 2131886733;
    public static final int dialog_dismiss = 2131886734;
    public static final int dialog_elder = 2131886735;
    public static final int dialog_elder_cancel = 2131886736;
    public static final int dialog_guide_rule = 2131886737;
    public static final int dialog_notalk = 2131886738;
    public static final int dialog_notalk_cancel = 2131886739;
    public static final int dialog_out = 2131886740;
    public static final int dialog_patriarch = 2131886741;
    public static final int dialog_patriarch_cancel = 2131886742;
    public static final int dialog_refuse = 2131886743;
    public static final int dialog_report = 2131886744;
    public static final int dialog_upload_avatar_btn = 2131886745;
    public static final int dialog_upload_avatar_sub = 2131886746;
    public static final int dialog_upload_avatar_tip = 2131886747;
    public static final int dialog_upload_avatar_title = 2131886748;
    /**
     * dialog_upload_avatar_title_woman sorts directly after dialog_upload_avatar_title because a
     * name that is a prefix of another always sorts first. Its value, 2131886749, is therefore one
     * above the shorter name's.
     */
    public static final int dialog_upload_avatar_title_woman = 2131886749;
    public static final int discount_video_price_set = 2131886750;
    /**
     * A gap of 71, from 2131886750 to 2131886821. After it the dynamic_ fields run unbroken to
     * 2131886835.
     */
    public static final int dynamic_chat_txt = 2131886821;
    public static final int dynamic_deleted = 2131886822;
    public static final int dynamic_energy1 = 2131886823;
    public static final int dynamic_energy2 = 2131886824;
    public static final int dynamic_energy_null = 2131886825;
    public static final int dynamic_like_null = 2131886826;
    public static final int dynamic_like_title = 2131886827;
    /**
     * dynamic_like_title2 follows dynamic_like_title by one value (2131886828 after 2131886827)
     * under the prefix-first rule. dynamic_title2 likewise follows dynamic_title, at 2131886834
     * after 2131886833.
     */
    public static final int dynamic_like_title2 = 2131886828;
    public static final int dynamic_love_title = 2131886829;
    public static final int dynamic_other_null = 2131886830;
    public static final int dynamic_review = 2131886831;
    public static final int dynamic_square_null = 2131886832;
    public static final int dynamic_title = 2131886833;
    public static final int dynamic_title2 = 2131886834;
    public static final int dynamic_topic_more = 2131886835;
    /**
     * The run restarts at 2131886845, ten above 2131886835, and continues unbroken through
     * 2131886853. There is then a skip to 2131886855.
     */
    public static final int edit_photo_null = 2131886845;
    public static final int edit_txt_null = 2131886846;
    public static final int edit_voice_null = 2131886847;
    public static final int empty_view_hint = 2131886848;
    public static final int error_a11y_label = 2131886849;
    public static final int error_btn = 2131886850;
    public static final int error_icon_content_description = 2131886851;
    public static final int error_null = 2131886852;
    public static final int error_view_hint = 2131886853;
    public static final int exposed_dropdown_menu_content_description = 2131886855;
    public static final int fab_transformation_scrim_behavior = 2131886856;
    public static final int fab_transformation_sheet_behavior = 2131886857;
    /**
     * The longest unbroken run shown starts here. The 91 fields from family_active through
     * fate_home_sift_default take 2131886860 to 2131886950, since 278 − 188 field positions and
     * 2131886950 − 2131886860 both equal 90.
     */
    public static final int family_active = 2131886860;
    public static final int family_apply_condition1 = 2131886861;
    public static final int family_apply_condition2 = 2131886862;
    public static final int family_apply_one = 2131886863;
    public static final int family_apply_three = 2131886864;
    public static final int family_apply_title = 2131886865;
    public static final int family_apply_two = 2131886866;
    public static final int family_blacklist_empty = 2131886867;
    public static final int family_blacklist_title = 2131886868;
    public static final int family_charm = 2131886869;
    public static final int family_chat = 2131886870;
    public static final int family_chat_tip = 2131886871;
    public static final int family_chose_me_at_toast = 2131886872;
    public static final int family_chose_me_toast = 2131886873;
    public static final int family_chose_me_transfer_toast = 2131886874;
    public static final int family_cover_tost = 2131886875;
    public static final int family_create_title = 2131886876;
    /**
     * family_default_name (2131886877) precedes family_default_name2 (2131886878), and the same
     * prefix-first pattern gives family_default_sign 2131886879 and family_default_sign2
     * 2131886880.
     */
    public static final int family_default_name = 2131886877;
    public static final int family_default_name2 = 2131886878;
    public static final int family_default_sign = 2131886879;
    public static final int family_default_sign2 = 2131886880;
    public static final int family_dialog_blacklist = 2131886881;
    public static final int family_dialog_out = 2131886882;
    public static final int family_dismiss_tip = 2131886883;
    public static final int family_edit_tost = 2131886884;
    public static final int family_elder = 2131886885;
    public static final int family_home_dynamic_title = 2131886886;
    public static final int family_home_invite = 2131886887;
    public static final int family_home_to_dynamic = 2131886888;
    public static final int family_home_treasure_chest_title = 2131886889;
    public static final int family_id = 2131886890;
    public static final int family_join_apply = 2131886891;
    public static final int family_level = 2131886892;
    public static final int family_manager_title = 2131886893;
    public static final int family_name_tip = 2131886894;
    public static final int family_name_title = 2131886895;
    public static final int family_name_tost = 2131886896;
    public static final int family_no_patriarch = 2131886897;
    public static final int family_out_dismiss = 2131886898;
    public static final int family_out_tip = 2131886899;
    public static final int family_patriarch = 2131886900;
    public static final int family_people_num = 2131886901;
    public static final int family_plaza_add = 2131886902;
    public static final int family_plaza_chat = 2131886903;
    public static final int family_plaza_create = 2131886904;
    public static final int family_plaza_null = 2131886905;
    public static final int family_plaza_search_null = 2131886906;
    public static final int family_plaza_search_toast = 2131886907;
    /**
     * family_plaza_title is 2131886908, and the numbered variants title1, title2 and title3 follow
     * at 2131886909, 2131886910 and 2131886911.
     */
    public static final int family_plaza_title = 2131886908;
    public static final int family_plaza_title1 = 2131886909;
    public static final int family_plaza_title2 = 2131886910;
    public static final int family_plaza_title3 = 2131886911;
    public static final int family_prestige = 2131886912;
    public static final int family_recruit_bonus_default_tip = 2131886913;
    public static final int family_recruit_bonus_get_tips = 2131886914;
    public static final int family_recruit_bonus_title = 2131886915;
    public static final int family_recruit_join_tv = 2131886916;
    /**
     * The eleven family_red_packet_ fields take 2131886917 to 2131886927 in plain name order. For
     * example, amount, amount_desc and amount_hint are consecutive because each longer name
     * extends the shorter one.
     */
    public static final int family_red_packet_amount = 2131886917;
    public static final int family_red_packet_amount_desc = 2131886918;
    public static final int family_red_packet_amount_hint = 2131886919;
    public static final int family_red_packet_luck = 2131886920;
    public static final int family_red_packet_luck_content_edtips = 2131886921;
    public static final int family_red_packet_luck_tips = 2131886922;
    public static final int family_red_packet_number = 2131886923;
    public static final int family_red_packet_number_hint = 2131886924;
    public static final int family_red_packet_recruit = 2131886925;
    public static final int family_red_packet_recruit_content_edtips = 2131886926;
    public static final int family_red_packet_recruit_tips = 2131886927;
    public static final int family_rich = 2131886928;
    public static final int family_search = 2131886929;
    public static final int family_search_empty_toast = 2131886930;
    public static final int family_search_null = 2131886931;
    public static final int family_search_result = 2131886932;
    public static final int family_set_agree = 2131886933;
    public static final int family_set_apply = 2131886934;
    public static final int family_set_blacklist = 2131886935;
    public static final int family_set_cover = 2131886936;
    public static final int family_set_dismiss = 2131886937;
    public static final int family_set_msg = 2131886938;
    public static final int family_set_num = 2131886939;
    public static final int family_set_report = 2131886940;
    public static final int family_set_title = 2131886941;
    public static final int family_set_transfer = 2131886942;
    public static final int family_sign = 2131886943;
    public static final int family_sign_default = 2131886944;
    public static final int family_sign_tip = 2131886945;
    public static final int family_upload_agree = 2131886946;
    public static final int family_upload_icon = 2131886947;
    public static final int family_upload_name_tip = 2131886948;
    public static final int family_video_tip = 2131886949;
    public static final int fate_home_sift_default = 2131886950;
    /**
     * The unbroken family_ run ends at 2131886950. first_charge_tip jumps six to 2131886956, and
     * the following fields keep skipping: 2131886959, 2131886973, 2131886978, 2131886980.
     */
    public static final int first_charge_tip = 2131886956;
    public static final int flirt_btn = 2131886959;
    public static final int go_upload = 2131886973;
    public static final int group_apply_click_handle = 2131886978;
    public static final int guard_me_null = 2131886980;
    /**
     * From hello_dialog_btn through hi_dialog_title the 17 fields run unbroken from 2131886984 to
     * 2131887000.
     */
    public static final int hello_dialog_btn = 2131886984;
    public static final int hello_dialog_hi = 2131886985;
    public static final int hello_dialog_photo = 2131886986;
    public static final int hello_dialog_tip = 2131886987;
    public static final int hello_dialog_voice = 2131886988;
    public static final int hello_photo_btn = 2131886989;
    public static final int hello_photo_tip = 2131886990;
    public static final int hello_photo_title = 2131886991;
    public static final int hello_txt_btn = 2131886992;
    public static final int hello_txt_pai_title = 2131886993;
    public static final int hello_txt_tip = 2131886994;
    public static final int hello_txt_title = 2131886995;
    public static final int hello_voice_tip = 2131886996;
    public static final int hello_voice_title = 2131886997;
    public static final int hi_dialog_hit = 2131886998;
    public static final int hi_dialog_tip = 2131886999;
    public static final int hi_dialog_title = 2131887000;
    public static final int hide_bottom_view_on_scroll_behavior = 2131887002;
    public static final int high_gains_tip = 2131887003;
    /**
     * home_null jumps thirteen to 2131887016 from 2131887003. The skip from 2131887016 to i_know
     * at 2131887024 is eight.
     */
    public static final int home_null = 2131887016;
    public static final int i_know = 2131887024;
    public static final int icon_content_description = 2131887025;
    public static final int indicator_color_error = 2131887026;
    public static final int item_view_role_description = 2131887033;
    public static final int join_price_time = 2131887036;
    public static final int join_sub_title = 2131887037;
    public static final int join_title = 2131887038;
    public static final int like_me_null = 2131887043;
    public static final int live_tab_list_one = 2131887050;
    public static final int live_tab_list_two = 2131887051;
    /**
     * The login_question fields show that digits compare character by character, not as numbers.
     * login_question_ui15 is 2131887058 and ui16 is 2131887059, while ui9 is 2131887060, above
     * both, because '9' is greater than '1'.
     */
    public static final int login_question = 2131887057;
    public static final int login_question_ui15 = 2131887058;
    public static final int login_question_ui16 = 2131887059;
    public static final int login_question_ui9 = 2131887060;
    /**
     * The eleven m3_sys_motion_easing_ fields run unbroken from 2131887062 to 2131887072.
     * material_clock_display_divider then skips to 2131887075.
     */
    public static final int m3_sys_motion_easing_emphasized = 2131887062;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131887063;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131887064;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131887065;
    public static final int m3_sys_motion_easing_legacy = 2131887066;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131887067;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131887068;
    public static final int m3_sys_motion_easing_linear = 2131887069;
    public static final int m3_sys_motion_easing_standard = 2131887070;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131887071;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131887072;
    /**
     * From here through member_sort_normal_toast, 36 fields run unbroken from 2131887075 to
     * 2131887110, since both the field count less one and the value difference are 35.
     */
    public static final int material_clock_display_divider = 2131887075;
    public static final int material_clock_toggle_content_description = 2131887076;
    public static final int material_hour_24h_suffix = 2131887077;
    public static final int material_hour_selection = 2131887078;
    public static final int material_hour_suffix = 2131887079;
    public static final int material_minute_selection = 2131887080;
    public static final int material_minute_suffix = 2131887081;
    public static final int material_motion_easing_accelerated = 2131887082;
    public static final int material_motion_easing_decelerated = 2131887083;
    public static final int material_motion_easing_emphasized = 2131887084;
    public static final int material_motion_easing_linear = 2131887085;
    public static final int material_motion_easing_standard = 2131887086;
    public static final int material_slider_range_end = 2131887087;
    public static final int material_slider_range_start = 2131887088;
    public static final int material_slider_value = 2131887089;
    public static final int material_timepicker_am = 2131887090;
    public static final int material_timepicker_clock_mode_description = 2131887091;
    public static final int material_timepicker_hour = 2131887092;
    public static final int material_timepicker_minute = 2131887093;
    public static final int material_timepicker_pm = 2131887094;
    public static final int material_timepicker_select_time = 2131887095;
    public static final int material_timepicker_text_input_mode_description = 2131887096;
    public static final int me_guard_null = 2131887097;
    public static final int me_like_null = 2131887098;
    public static final int me_report_null = 2131887099;
    public static final int me_think_again = 2131887100;
    public static final int member_sort_all = 2131887101;
    /**
     * member_sort_all1 (2131887102) follows member_sort_all (2131887101) under the prefix-first
     * rule. member_sort_all_toast (2131887108) comes after member_sort_all7_toast (2131887107)
     * because '_' sorts above '7'.
     */
    public static final int member_sort_all1 = 2131887102;
    public static final int member_sort_all1_toast = 2131887103;
    public static final int member_sort_all3 = 2131887104;
    public static final int member_sort_all3_toast = 2131887105;
    public static final int member_sort_all7 = 2131887106;
    public static final int member_sort_all7_toast = 2131887107;
    public static final int member_sort_all_toast = 2131887108;
    public static final int member_sort_normal = 2131887109;
    public static final int member_sort_normal_toast = 2131887110;
    /**
     * A gap of seventeen, from 2131887110 to 2131887127. From here through
     * network_unavailable_tip, 115 fields run unbroken to 2131887241.
     */
    public static final int msg_vibration_reminder = 2131887127;
    public static final int msg_vibration_reminder_tip = 2131887128;
    public static final int mtrl_badge_numberless_content_description = 2131887129;
    public static final int mtrl_checkbox_button_icon_path_checked = 2131887130;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2131887131;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131887132;
    public static final int mtrl_checkbox_button_icon_path_name = 2131887133;
    public static final int mtrl_checkbox_button_path_checked = 2131887134;
    public static final int mtrl_checkbox_button_path_group_name = 2131887135;
    public static final int mtrl_checkbox_button_path_name = 2131887136;
    public static final int mtrl_checkbox_button_path_unchecked = 2131887137;
    public static final int mtrl_checkbox_state_description_checked = 2131887138;
    public static final int mtrl_checkbox_state_description_indeterminate = 2131887139;
    public static final int mtrl_checkbox_state_description_unchecked = 2131887140;
    public static final int mtrl_chip_close_icon_content_description = 2131887141;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131887142;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131887143;
    public static final int mtrl_picker_a11y_next_month = 2131887144;
    public static final int mtrl_picker_a11y_prev_month = 2131887145;
    public static final int mtrl_picker_announce_current_range_selection = 2131887146;
    public static final int mtrl_picker_announce_current_selection = 2131887147;
    public static final int mtrl_picker_announce_current_selection_none = 2131887148;
    public static final int mtrl_picker_cancel = 2131887149;
    public static final int mtrl_picker_confirm = 2131887150;
    public static final int mtrl_picker_date_header_selected = 2131887151;
    public static final int mtrl_picker_date_header_title = 2131887152;
    public static final int mtrl_picker_date_header_unselected = 2131887153;
    public static final int mtrl_picker_day_of_week_column_header = 2131887154;
    public static final int mtrl_picker_end_date_description = 2131887155;
    public static final int mtrl_picker_invalid_format = 2131887156;
    public static final int mtrl_picker_invalid_format_example = 2131887157;
    public static final int mtrl_picker_invalid_format_use = 2131887158;
    public static final int mtrl_picker_invalid_range = 2131887159;
    public static final int mtrl_picker_navigate_to_current_year_description = 2131887160;
    public static final int mtrl_picker_navigate_to_year_description = 2131887161;
    public static final int mtrl_picker_out_of_range = 2131887162;
    public static final int mtrl_picker_range_header_only_end_selected = 2131887163;
    public static final int mtrl_picker_range_header_only_start_selected = 2131887164;
    public static final int mtrl_picker_range_header_selected = 2131887165;
    public static final int mtrl_picker_range_header_title = 2131887166;
    public static final int mtrl_picker_range_header_unselected = 2131887167;
    public static final int mtrl_picker_save = 2131887168;
    public static final int mtrl_picker_start_date_description = 2131887169;
    public static final int mtrl_picker_text_input_date_hint = 2131887170;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131887171;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131887172;
    public static final int mtrl_picker_text_input_day_abbr = 2131887173;
    public static final int mtrl_picker_text_input_month_abbr = 2131887174;
    public static final int mtrl_picker_text_input_year_abbr = 2131887175;
    public static final int mtrl_picker_today_description = 2131887176;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131887177;
    public static final int mtrl_picker_toggle_to_day_selection = 2131887178;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131887179;
    public static final int mtrl_picker_toggle_to_year_selection = 2131887180;
    public static final int mtrl_switch_thumb_group_name = 2131887181;
    public static final int mtrl_switch_thumb_path_checked = 2131887182;
    public static final int mtrl_switch_thumb_path_morphing = 2131887183;
    public static final int mtrl_switch_thumb_path_name = 2131887184;
    public static final int mtrl_switch_thumb_path_pressed = 2131887185;
    public static final int mtrl_switch_thumb_path_unchecked = 2131887186;
    public static final int mtrl_switch_track_decoration_path = 2131887187;
    public static final int mtrl_switch_track_path = 2131887188;
    public static final int mtrl_timepicker_cancel = 2131887189;
    public static final int mtrl_timepicker_confirm = 2131887190;
    public static final int my_charm_goddess = 2131887191;
    public static final int my_charm_goddess_sub = 2131887192;
    /**
     * The suffix letters skip b and c (sub_a, sub_d, sub_e, sub_f), yet the values 2131887193 to
     * 2131887196 are consecutive. A suffix letter therefore does not map to a fixed offset from
     * my_charm_goddess_sub's 2131887192.
     */
    public static final int my_charm_goddess_sub_a = 2131887193;
    public static final int my_charm_goddess_sub_d = 2131887194;
    public static final int my_charm_goddess_sub_e = 2131887195;
    public static final int my_charm_goddess_sub_f = 2131887196;
    public static final int my_custom_hell_sub = 2131887197;
    public static final int my_daily = 2131887198;
    /**
     * my_daily_man_ui10 (2131887199) sorts before my_daily_ui10 (2131887200) because 'm' is below
     * 'u'. The suffix does not group the two together.
     */
    public static final int my_daily_man_ui10 = 2131887199;
    public static final int my_daily_ui10 = 2131887200;
    public static final int my_dress = 2131887201;
    public static final int my_dynamic = 2131887202;
    public static final int my_dynamic_send = 2131887203;
    public static final int my_family_name = 2131887204;
    public static final int my_family_null = 2131887205;
    public static final int my_friend = 2131887206;
    public static final int my_get_bag = 2131887207;
    public static final int my_goddess = 2131887208;
    public static final int my_gold = 2131887209;
    public static final int my_gold_ui1 = 2131887210;
    public static final int my_guard = 2131887211;
    public static final int my_guard_ui10 = 2131887212;
    public static final int my_help = 2131887213;
    public static final int my_help_ui4 = 2131887214;
    public static final int my_help_ui6 = 2131887215;
    public static final int my_hi = 2131887216;
    public static final int my_hi_ui6 = 2131887217;
    public static final int my_invite = 2131887218;
    public static final int my_level = 2131887219;
    public static final int my_like = 2131887220;
    public static final int my_like_me = 2131887221;
    public static final int my_like_me_ui10 = 2131887222;
    public static final int my_like_ui10 = 2131887223;
    public static final int my_love_sign = 2131887224;
    public static final int my_pay = 2131887225;
    public static final int my_pay_ui3 = 2131887226;
    public static final int my_pay_ui4 = 2131887227;
    public static final int my_props = 2131887228;
    public static final int my_report = 2131887229;
    public static final int my_setting = 2131887230;
    public static final int my_under_review = 2131887231;
    public static final int my_verify_tip_phone = 2131887232;
    public static final int my_verify_tip_real_man = 2131887233;
    public static final int my_verify_tip_real_name = 2131887234;
    public static final int my_verify_tip_txt = 2131887235;
    public static final int my_verify_tip_video = 2131887236;
    public static final int my_video_cover = 2131887237;
    public static final int my_video_cover_sub = 2131887238;
    public static final int my_vip = 2131887239;
    public static final int my_write_invite = 2131887240;
    public static final int network_unavailable_tip = 2131887241;
    /**
     * no_more breaks the long run with a skip from 2131887241 to 2131887245. Smaller skips follow
     * around the notify_ fields.
     */
    public static final int no_more = 2131887245;
    public static final int no_network_dialog_tip = 2131887246;
    public static final int no_network_toast = 2131887247;
    public static final int no_network_view_hint = 2131887248;
    public static final int notify_ait_null = 2131887253;
    public static final int notify_ait_txt = 2131887254;
    public static final int notify_comment = 2131887255;
    public static final int notify_comment_null = 2131887256;
    public static final int notify_like_null = 2131887257;
    public static final int notify_likes = 2131887258;
    public static final int notify_replay = 2131887259;
    public static final int notify_zan_txt = 2131887260;
    public static final int online_customer = 2131887261;
    public static final int open_file_tips = 2131887262;
    public static final int open_hide = 2131887263;
    public static final int open_hide_btn = 2131887264;
    public static final int open_hide_des = 2131887265;
    public static final int out_sub_title = 2131887269;
    public static final int out_title = 2131887270;
    public static final int password_toggle_content_description = 2131887271;
    public static final int path_password_eye = 2131887272;
    public static final int path_password_eye_mask_strike_through = 2131887273;
    public static final int path_password_eye_mask_visible = 2131887274;
    public static final int path_password_strike_through = 2131887275;
    public static final int per_family_name = 2131887276;
    public static final int per_family_rank = 2131887277;
    public static final int per_family_tip = 2131887278;
    public static final int permissionx_access_background_location = 2131887280;
    public static final int permissionx_manage_external_storage = 2131887281;
    public static final int permissionx_system_alert_window = 2131887282;
    public static final int permissionx_write_settings = 2131887283;
    /**
     * personal_btn_pai skips five, from 2131887283 to 2131887288. photo_null_tip then skips 21, to
     * 2131887309.
     */
    public static final int personal_btn_pai = 2131887288;
    public static final int photo_null_tip = 2131887309;
    public static final int photo_review_txt = 2131887310;
    /**
     * From prop_look at 2131887332 through ps_webp_tag at 2131887408, 77 fields run unbroken. The
     * ps_ names themselves cover 76 of them, starting at 2131887333.
     */
    public static final int prop_look = 2131887332;
    public static final int ps_all_audio = 2131887333;
    public static final int ps_audio = 2131887334;
    public static final int ps_audio_empty = 2131887335;
    public static final int ps_audio_error = 2131887336;
    public static final int ps_camera = 2131887337;
    public static final int ps_camera_roll = 2131887338;
    public static final int ps_camera_roll_num = 2131887339;
    public static final int ps_cancel = 2131887340;
    public static final int ps_choose_limit_seconds = 2131887341;
    public static final int ps_choose_max_seconds = 2131887342;
    public static final int ps_choose_min_seconds = 2131887343;
    public static final int ps_completed = 2131887344;
    public static final int ps_confirm = 2131887345;
    public static final int ps_current_month = 2131887346;
    public static final int ps_current_week = 2131887347;
    public static final int ps_data_exception = 2131887348;
    public static final int ps_data_null = 2131887349;
    public static final int ps_default_original_image = 2131887350;
    public static final int ps_done = 2131887351;
    public static final int ps_done_front_num = 2131887352;
    public static final int ps_editor = 2131887353;
    public static final int ps_empty = 2131887354;
    public static final int ps_empty_audio_title = 2131887355;
    public static final int ps_empty_title = 2131887356;
    public static final int ps_error = 2131887357;
    public static final int ps_gif_tag = 2131887358;
    public static final int ps_go_setting = 2131887359;
    public static final int ps_jurisdiction = 2131887360;
    public static final int ps_know = 2131887361;
    public static final int ps_long_chart = 2131887362;
    public static final int ps_message_audio_max_num = 2131887363;
    public static final int ps_message_max_num = 2131887364;
    public static final int ps_message_video_max_num = 2131887365;
    public static final int ps_min_audio_num = 2131887366;
    public static final int ps_min_img_num = 2131887367;
    public static final int ps_min_video_num = 2131887368;
    public static final int ps_not_crop_data = 2131887369;
    public static final int ps_original_image = 2131887370;
    public static final int ps_pause_audio = 2131887371;
    public static final int ps_photograph = 2131887372;
    public static final int ps_play_audio = 2131887373;
    public static final int ps_please = 2131887374;
    public static final int ps_please_select = 2131887375;
    public static final int ps_preview = 2131887376;
    public static final int ps_preview_image_num = 2131887377;
    public static final int ps_preview_num = 2131887378;
    public static final int ps_prompt = 2131887379;
    public static final int ps_prompt_audio_content = 2131887380;
    public static final int ps_prompt_image_content = 2131887381;
    public static final int ps_prompt_video_content = 2131887382;
    public static final int ps_quit_audio = 2131887383;
    public static final int ps_record_video = 2131887384;
    public static final int ps_rule = 2131887385;
    public static final int ps_save_audio_error = 2131887386;
    public static final int ps_save_image_error = 2131887387;
    public static final int ps_save_success = 2131887388;
    public static final int ps_save_video_error = 2131887389;
    public static final int ps_select = 2131887390;
    public static final int ps_select_audio_max_second = 2131887391;
    public static final int ps_select_audio_min_second = 2131887392;
    public static final int ps_select_max_size = 2131887393;
    public static final int ps_select_min_size = 2131887394;
    public static final int ps_select_no_support = 2131887395;
    public static final int ps_select_video_max_second = 2131887396;
    public static final int ps_select_video_min_second = 2131887397;
    public static final int ps_send = 2131887398;
    public static final int ps_send_num = 2131887399;
    public static final int ps_stop_audio = 2131887400;
    public static final int ps_take_picture = 2131887401;
    public static final int ps_tape = 2131887402;
    public static final int ps_use_camera = 2131887403;
    public static final int ps_use_sound = 2131887404;
    public static final int ps_video_error = 2131887405;
    public static final int ps_video_toast = 2131887406;
    public static final int ps_warning = 2131887407;
    public static final int ps_webp_tag = 2131887408;
    public static final int quick_hello_dialog_add_txt = 2131887411;
    public static final int quick_hello_dialog_photo_tip = 2131887412;
    public static final int quick_hello_dialog_voice_tip = 2131887413;
    /**
     * real_card through real_card_upload_portrait take 2131887416 to 2131887428 without a break.
     * real_card_example's four suffixed forms sit in alphabetical order, blur, missing,
     * overexposed and standard, at 2131887419 to 2131887422.
     */
    public static final int real_card = 2131887416;
    public static final int real_card_error = 2131887417;
    public static final int real_card_example = 2131887418;
    public static final int real_card_example_blur = 2131887419;
    public static final int real_card_example_missing = 2131887420;
    public static final int real_card_example_overexposed = 2131887421;
    public static final int real_card_example_standard = 2131887422;
    public static final int real_card_input = 2131887423;
    public static final int real_card_null = 2131887424;
    public static final int real_card_tip = 2131887425;
    public static final int real_card_title = 2131887426;
    public static final int real_card_upload_emblem = 2131887427;
    public static final int real_card_upload_portrait = 2131887428;
    /**
     * Even inside one name group a value can be skipped. real_name is 2131887429, and
     * real_name_error is 2131887431, not 2131887430.
     */
    public static final int real_name = 2131887429;
    public static final int real_name_error = 2131887431;
    public static final int real_name_input = 2131887432;
    public static final int real_name_question = 2131887433;
    public static final int real_online_customer = 2131887434;
    /**
     * remind_null skips 25, from 2131887434 to 2131887459.
     */
    public static final int remind_null = 2131887459;
    public static final int remind_title = 2131887460;
    public static final int report_null = 2131887463;
    public static final int reward_bag_btn = 2131887471;
    public static final int reward_bag_congratulate = 2131887472;
    public static final int reward_bag_diamond = 2131887473;
    public static final int reward_bag_gold = 2131887474;
    public static final int search_menu_title = 2131887480;
    public static final int searchbar_scrolling_view_behavior = 2131887481;
    public static final int searchview_clear_text_content_description = 2131887482;
    public static final int searchview_navigation_content_description = 2131887483;
    public static final int send_dynamic_null = 2131887489;
    /**
     * share_love_content skips eighteen, from 2131887489 to 2131887507, and the next four fields
     * follow it by one each.
     */
    public static final int share_love_content = 2131887507;
    public static final int share_love_photo_marry = 2131887508;
    public static final int share_love_photo_title = 2131887509;
    public static final int side_sheet_accessibility_pane_title = 2131887510;
    public static final int side_sheet_behavior = 2131887511;
    /**
     * The seventeen srl_ fields run unbroken from 2131887515 to 2131887531. The footer names
     * precede the header names because "f" sorts below "h", not because of any link between the
     * two sets.
     */
    public static final int srl_component_falsify = 2131887515;
    public static final int srl_content_empty = 2131887516;
    public static final int srl_footer_failed = 2131887517;
    public static final int srl_footer_finish = 2131887518;
    public static final int srl_footer_loading = 2131887519;
    public static final int srl_footer_nothing = 2131887520;
    public static final int srl_footer_pulling = 2131887521;
    public static final int srl_footer_refreshing = 2131887522;
    public static final int srl_footer_release = 2131887523;
    public static final int srl_header_failed = 2131887524;
    public static final int srl_header_finish = 2131887525;
    public static final int srl_header_loading = 2131887526;
    public static final int srl_header_pulling = 2131887527;
    public static final int srl_header_refreshing = 2131887528;
    public static final int srl_header_release = 2131887529;
    public static final int srl_header_secondary = 2131887530;
    public static final int srl_header_update = 2131887531;
    public static final int status_bar_notification_info_overflow = 2131887534;
    public static final int sure = 2131887538;
    public static final int sure_back = 2131887539;
    public static final int sure_join = 2131887540;
    public static final int system_null = 2131887543;
    public static final int three_verify_btn_photo = 2131887550;
    public static final int three_verify_btn_real_man = 2131887551;
    public static final int three_verify_btn_real_name = 2131887552;
    /**
     * The eight three_verify tip fields take 2131887553 to 2131887560. All four man tips come
     * before all four woman tips because the name order compares "man" with "woman" before it
     * reaches the digit.
     */
    public static final int three_verify_man_tip1 = 2131887553;
    public static final int three_verify_man_tip2 = 2131887554;
    public static final int three_verify_man_tip3 = 2131887555;
    public static final int three_verify_man_tip4 = 2131887556;
    public static final int three_verify_woman_tip1 = 2131887557;
    public static final int three_verify_woman_tip2 = 2131887558;
    public static final int three_verify_woman_tip3 = 2131887559;
    public static final int three_verify_woman_tip4 = 2131887560;
    public static final int topic_details_null = 2131887564;
    public static final int topic_enter = 2131887565;
    public static final int topic_enter_hot = 2131887566;
    public static final int topic_enter_title = 2131887567;
    public static final int topic_square_null = 2131887568;
    public static final int transfer_family_sure_content = 2131887569;
    /**
     * A gap of 69, from 2131887569 to 2131887638. The ucrop_ fields that follow run unbroken to
     * 2131887647.
     */
    public static final int ucrop_crop = 2131887638;
    public static final int ucrop_error_input_data_is_absent = 2131887639;
    public static final int ucrop_gif_tag = 2131887640;
    public static final int ucrop_label_edit_photo = 2131887641;
    public static final int ucrop_label_original = 2131887642;
    public static final int ucrop_menu_crop = 2131887643;
    public static final int ucrop_mutate_exception_hint = 2131887644;
    public static final int ucrop_not_crop = 2131887645;
    public static final int ucrop_rotate = 2131887646;
    public static final int ucrop_scale = 2131887647;
    public static final int up_remind_man_tip = 2131887655;
    public static final int up_remind_woman_tip = 2131887656;
    /**
     * video_discount_call_tip skips fifteen, from 2131887656 to 2131887671. video_free_tip then
     * skips one value, 2131887675, after video_end_set_price at 2131887674.
     */
    public static final int video_discount_call_tip = 2131887671;
    public static final int video_end_progress_hint = 2131887672;
    public static final int video_end_progress_hint1 = 2131887673;
    public static final int video_end_set_price = 2131887674;
    public static final int video_free_tip = 2131887676;
    public static final int video_no_chat_tip = 2131887677;
    public static final int video_no_info = 2131887678;
    public static final int video_no_like_tip = 2131887679;
    public static final int video_no_tip = 2131887680;
    public static final int video_show_btn = 2131887681;
    public static final int video_show_sample = 2131887682;
    public static final int video_show_sub = 2131887683;
    public static final int video_show_tip = 2131887684;
    public static final int video_show_tips = 2131887685;
    public static final int video_show_title = 2131887686;
    public static final int voice_dialog_cancel = 2131887688;
    public static final int voice_dialog_save = 2131887689;
    /**
     * This last field holds the largest value, 2131887693, four above 2131887689. Because every
     * value is a literal, moving this or any other line changes nothing at run time, while editing
     * a literal affects callers only after they are recompiled.
     */
    public static final int who_see_me_null = 2131887693;
}
