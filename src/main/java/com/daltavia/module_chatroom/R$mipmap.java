/*
 * Declares 887 public static final int constants and nothing else: there are no methods, no
 * instance state and no call order, so other code only reads a field by its exact name. The fields
 * are listed in character order of their names, and their values rise in that same order from
 * 2131689481 to 2131691311, so no two fields share a value. Many numbers inside that range have no
 * field here, so the values are not a dense index and can't be walked by adding one.
 */
package com.daltavia.module_chatroom;

/**
 * Every field is initialised from an int literal, which makes each one a compile-time constant. It
 * can therefore serve as a switch case label or an annotation argument, and javac copies its value
 * into each class that uses it, so a changed value here reaches other classes only after they are
 * recompiled too. The class is final and can't be extended. The $ is an ordinary identifier
 * character, so Java source names the class literally as R$mipmap.
 */
public final class R$mipmap {
  /**
   * system_icon is the only field without the threexdjy_ prefix. It sorts first because 's' comes
   * before 't', and it has the smallest value in the class, 2131689481.
   */
  public static final int system_icon = 2131689481;

  /**
   * This value is one above system_icon. The next field jumps from 2131689482 to 2131689489, so
   * the six numbers 2131689483 through 2131689488 belong to no field here. Mapping a number back
   * to a name by scanning these fields finds nothing for those six values.
   */
  public static final int threexdjy_accost_video_icon = 2131689482;

  public static final int threexdjy_agree_login_check = 2131689489;

  public static final int threexdjy_anchor_room_num_icon = 2131689494;

  /**
   * The man and woman variants are adjacent at 2131689495 and 2131689496 because 'm' sorts before
   * 'w'. Each still needs its own field reference, since nothing in this class pairs them.
   */
  public static final int threexdjy_anchor_sex_man = 2131689495;

  public static final int threexdjy_anchor_sex_woman = 2131689496;

  /**
   * A digit sorts before '_', so avatar1_tip_icon (2131689512) and avatar2_tip_icon (2131689513)
   * come ahead of the avatar_tip_ names, which run from 2131689514 to 2131689516.
   */
  public static final int threexdjy_avatar1_tip_icon = 2131689512;

  public static final int threexdjy_avatar2_tip_icon = 2131689513;

  public static final int threexdjy_avatar_tip_emj1 = 2131689514;

  public static final int threexdjy_avatar_tip_emj2 = 2131689515;

  public static final int threexdjy_avatar_tip_up_icon = 2131689516;

  /**
   * A name that is a prefix of another sorts first. For example, back_icon_big is 2131689521 and
   * back_icon_big_right is 2131689522, and back_icon_right_white follows at 2131689523.
   */
  public static final int threexdjy_back_icon_big = 2131689521;

  public static final int threexdjy_back_icon_big_right = 2131689522;

  public static final int threexdjy_back_icon_right_white = 2131689523;

  public static final int threexdjy_bag_bg = 2131689524;

  public static final int threexdjy_bag_gold_icon = 2131689525;

  /**
   * The three bag_icon_ fields run from 2131689527 to 2131689529. The value 2131689526, between
   * bag_gold_icon and bag_icon_fa, has no field here.
   */
  public static final int threexdjy_bag_icon_fa = 2131689527;

  public static final int threexdjy_bag_icon_kai = 2131689528;

  public static final int threexdjy_bag_icon_zhao = 2131689529;

  /**
   * The base_ names form one run from 2131689532 to 2131689578. Only 2131689557 and 2131689576
   * inside it have no field.
   */
  public static final int threexdjy_base_album_my_add_ic = 2131689532;

  public static final int threexdjy_base_avatar_tip_close_e_ic = 2131689533;

  public static final int threexdjy_base_bg_family_join = 2131689534;

  public static final int threexdjy_base_chat_list_official_tip_bg = 2131689535;

  public static final int threexdjy_base_chat_list_official_tip_ic = 2131689536;

  public static final int threexdjy_base_custom_hello_tip_ic = 2131689537;

  /**
   * The base_dialog_three_verify names use 2131689538 to 2131689541. They are separate from the
   * dialog_three_verify_icon names further down, which use 2131690078 to 2131690082, so names that
   * look alike still hold different values.
   */
  public static final int threexdjy_base_dialog_three_verify1_man_ic = 2131689538;

  public static final int threexdjy_base_dialog_three_verify2_man_ic = 2131689539;

  public static final int threexdjy_base_dialog_three_verify3_man_ic = 2131689540;

  public static final int threexdjy_base_dialog_three_verify4_man_ic = 2131689541;

  public static final int threexdjy_base_family_get_recruit_bonus_bg = 2131689542;

  public static final int threexdjy_base_guide_close1_ic = 2131689543;

  public static final int threexdjy_base_guide_close2_ic = 2131689544;

  public static final int threexdjy_base_guide_rule_ic = 2131689545;

  public static final int threexdjy_base_guide_wechat_ic = 2131689546;

  public static final int threexdjy_base_hello_photo_ic = 2131689547;

  public static final int threexdjy_base_hello_photo_video_ic = 2131689548;

  public static final int threexdjy_base_hello_video_ic = 2131689549;

  public static final int threexdjy_base_hello_voice_random_ic = 2131689550;

  public static final int threexdjy_base_home_complete_info_tasks_close_ic = 2131689551;

  public static final int threexdjy_base_home_one_yuan_tasks_ic = 2131689552;

  public static final int threexdjy_base_ic_close_min = 2131689553;

  public static final int threexdjy_base_ic_family_join_gold = 2131689554;

  public static final int threexdjy_base_ic_family_join_packet = 2131689555;

  /**
   * base_icon_close (2131689556) is a different value from icon_close (2131690497) and
   * dialog_icon_close (2131690072). Only the exact name picks the value.
   */
  public static final int threexdjy_base_icon_close = 2131689556;

  public static final int threexdjy_base_new_tasks_close_ic = 2131689558;

  public static final int threexdjy_base_new_tasks_top_ic = 2131689559;

  public static final int threexdjy_base_picture_icon_arrow_down_1 = 2131689560;

  public static final int threexdjy_base_quick_photo_tip_bg = 2131689561;

  public static final int threexdjy_base_quick_voice_tip_bg = 2131689562;

  public static final int threexdjy_base_red_bag_global = 2131689563;

  public static final int threexdjy_base_red_bag_global_close_icon = 2131689564;

  public static final int threexdjy_base_red_bag_global_open = 2131689565;

  public static final int threexdjy_base_remind_complete_bag_ic = 2131689566;

  /**
   * The man upload set is consecutive: no1 through no4 are 2131689567 to 2131689570, then man_yes
   * is 2131689571. The woman set has no no2 field, so its no3 (2131689573) sits one above its no1
   * (2131689572). An offset counted from no1 therefore differs between the sets: man no3 is no1
   * plus 2, while woman no3 is no1 plus 1.
   */
  public static final int threexdjy_base_upload_avatar_man_no1_ic = 2131689567;

  public static final int threexdjy_base_upload_avatar_man_no2_ic = 2131689568;

  public static final int threexdjy_base_upload_avatar_man_no3_ic = 2131689569;

  public static final int threexdjy_base_upload_avatar_man_no4_ic = 2131689570;

  public static final int threexdjy_base_upload_avatar_man_yes_ic = 2131689571;

  public static final int threexdjy_base_upload_avatar_woman_no1_ic = 2131689572;

  public static final int threexdjy_base_upload_avatar_woman_no3_ic = 2131689573;

  public static final int threexdjy_base_upload_avatar_woman_no4_ic = 2131689574;

  public static final int threexdjy_base_upload_avatar_woman_yes_ic = 2131689575;

  public static final int threexdjy_base_verify_review_ic = 2131689577;

  public static final int threexdjy_base_video_play_icon = 2131689578;

  /**
   * beauty_back and beauty_cz sort ahead of beauty_ic_ because "b" and "c" come before "i".
   */
  public static final int threexdjy_beauty_back = 2131689579;

  public static final int threexdjy_beauty_cz = 2131689580;

  /**
   * The beauty_ic_ names come in twelve pairs, each plain name followed by its 2 name one value
   * higher. For example, dy is 2131689581 and dy2 is 2131689582. The pairs fill 2131689581 to
   * 2131689604 with no gaps, which is 24 values.
   */
  public static final int threexdjy_beauty_ic_dy = 2131689581;

  public static final int threexdjy_beauty_ic_dy2 = 2131689582;

  public static final int threexdjy_beauty_ic_et = 2131689583;

  public static final int threexdjy_beauty_ic_et2 = 2131689584;

  public static final int threexdjy_beauty_ic_mb = 2131689585;

  public static final int threexdjy_beauty_ic_mb2 = 2131689586;

  public static final int threexdjy_beauty_ic_mp = 2131689587;

  public static final int threexdjy_beauty_ic_mp2 = 2131689588;

  public static final int threexdjy_beauty_ic_sb = 2131689589;

  public static final int threexdjy_beauty_ic_sb2 = 2131689590;

  public static final int threexdjy_beauty_ic_seg = 2131689591;

  public static final int threexdjy_beauty_ic_seg2 = 2131689592;

  public static final int threexdjy_beauty_ic_sl = 2131689593;

  public static final int threexdjy_beauty_ic_sl2 = 2131689594;

  public static final int threexdjy_beauty_ic_sxeg = 2131689595;

  public static final int threexdjy_beauty_ic_sxeg2 = 2131689596;

  public static final int threexdjy_beauty_ic_xb = 2131689597;

  public static final int threexdjy_beauty_ic_xb2 = 2131689598;

  public static final int threexdjy_beauty_ic_xl = 2131689599;

  public static final int threexdjy_beauty_ic_xl2 = 2131689600;

  public static final int threexdjy_beauty_ic_zl = 2131689601;

  public static final int threexdjy_beauty_ic_zl2 = 2131689602;

  public static final int threexdjy_beauty_ic_zx = 2131689603;

  public static final int threexdjy_beauty_ic_zx2 = 2131689604;

  /**
   * The three beauty_icon_ and beauty_soft fields close the beauty_ run at 2131689605 to
   * 2131689607. The next value, 2131689608, has no field here.
   */
  public static final int threexdjy_beauty_icon_buffing = 2131689605;

  public static final int threexdjy_beauty_icon_rosy = 2131689606;

  public static final int threexdjy_beauty_soft = 2131689607;

  /**
   * The bg_ names are sparse. For example, 2131689610, 2131689614 and 2131689616 through
   * 2131689618 fall between these fields and have no names.
   */
  public static final int threexdjy_bg_couple_personal = 2131689609;

  public static final int threexdjy_bg_hello_chat_dialog = 2131689611;

  public static final int threexdjy_bg_hello_chat_dialog_small = 2131689612;

  public static final int threexdjy_bg_hello_voice_play = 2131689613;

  public static final int threexdjy_bg_person_bottom = 2131689615;

  public static final int threexdjy_bg_sign_confirm1 = 2131689619;

  public static final int threexdjy_bg_today_fate = 2131689620;

  public static final int threexdjy_bg_today_fate_top = 2131689621;

  public static final int threexdjy_black_white_icon = 2131689625;

  /**
   * Check sorts before uncheck because 'c' comes before 'u', and each photo variant is one above
   * its plain name. So boy_check_icon is 2131689629, its photo variant is 2131689630, and the
   * uncheck pair is 2131689631 and 2131689632.
   */
  public static final int threexdjy_boy_check_icon = 2131689629;

  public static final int threexdjy_boy_check_photo_icon = 2131689630;

  public static final int threexdjy_boy_uncheck_icon = 2131689631;

  public static final int threexdjy_boy_uncheck_photo_icon = 2131689632;

  public static final int threexdjy_button_bg_small_2 = 2131689634;

  public static final int threexdjy_button_bg_small_3 = 2131689635;

  /**
   * The call_ fields are consecutive from 2131689644 to 2131689647. Within them, jj sorts before
   * jt by its second letter.
   */
  public static final int threexdjy_call_intimacy_icon = 2131689644;

  public static final int threexdjy_call_mach_bg = 2131689645;

  public static final int threexdjy_call_mach_jj_ic = 2131689646;

  public static final int threexdjy_call_mach_jt_ic = 2131689647;

  public static final int threexdjy_camera_icon_share_love = 2131689656;

  /**
   * card_example (2131689657) is a prefix of the numbered names, so it comes first. Digits 1 to 4
   * then sort before "_check" and "_close", giving 2131689658 to 2131689661, followed by
   * 2131689662 and 2131689663.
   */
  public static final int threexdjy_card_example = 2131689657;

  public static final int threexdjy_card_example1_ic = 2131689658;

  public static final int threexdjy_card_example2_ic = 2131689659;

  public static final int threexdjy_card_example3_ic = 2131689660;

  public static final int threexdjy_card_example4_ic = 2131689661;

  public static final int threexdjy_card_example_check_ic = 2131689662;

  public static final int threexdjy_card_example_close_ic = 2131689663;

  public static final int threexdjy_card_national_emblem = 2131689670;

  public static final int threexdjy_card_person = 2131689671;

  public static final int threexdjy_carton_icon = 2131689672;

  public static final int threexdjy_certificate_bt_bg = 2131689675;

  public static final int threexdjy_certificate_text_bg_big = 2131689676;

  public static final int threexdjy_certificate_text_bg_small = 2131689677;

  /**
   * The charge_ names (2131689679 to 2131689684) come before charm_ (2131689685, 2131689686),
   * because "charg" sorts before "charm".
   */
  public static final int threexdjy_charge_close_icon = 2131689679;

  public static final int threexdjy_charge_first_bag1_bg = 2131689680;

  public static final int threexdjy_charge_first_top_bg = 2131689681;

  public static final int threexdjy_charge_hot_tag_icon = 2131689682;

  public static final int threexdjy_charge_more_icon = 2131689683;

  public static final int threexdjy_charge_top_bg = 2131689684;

  public static final int threexdjy_charm_goddess_chat_tip = 2131689685;

  public static final int threexdjy_charm_goddess_tip_up = 2131689686;

  /**
   * The chat_ names are widely spaced. For example, 2131689704, 2131689706, 2131689709 and
   * 2131689713 each leave unnamed values between them.
   */
  public static final int threexdjy_chat_down_first_ic = 2131689704;

  public static final int threexdjy_chat_emj_ic2 = 2131689706;

  public static final int threexdjy_chat_fast_first_ic = 2131689709;

  public static final int threexdjy_chat_gif_ic2 = 2131689713;

  public static final int threexdjy_chat_hello_hi_ic = 2131689718;

  public static final int threexdjy_chat_hello_photo1_null = 2131689719;

  public static final int threexdjy_chat_hello_photo2_null = 2131689720;

  public static final int threexdjy_chat_hello_photo3_null = 2131689721;

  public static final int threexdjy_chat_hello_photo_ic = 2131689722;

  public static final int threexdjy_chat_hello_voice_ic = 2131689723;

  public static final int threexdjy_chat_ic_collect_tips = 2131689724;

  public static final int threexdjy_chat_ic_face_collect2 = 2131689725;

  public static final int threexdjy_chat_ic_face_search = 2131689726;

  public static final int threexdjy_chat_icon_video = 2131689731;

  /**
   * Between chat_page_bottom_voice_icon (2131689768) and chat_quick_first_ic (2131689823) lie 54
   * values that have no field in this class.
   */
  public static final int threexdjy_chat_page_bottom_voice_icon = 2131689768;

  public static final int threexdjy_chat_quick_first_ic = 2131689823;

  public static final int threexdjy_chat_revoke_bg = 2131689827;

  /**
   * The chat_room_ names (2131689828 to 2131689832) are a different family from chatroom_. Every
   * chat_ name sorts before every chatroom_ name, because '_' (0x5F) comes before 'r' (0x72) in
   * character order.
   */
  public static final int threexdjy_chat_room_caifu_icon = 2131689828;

  public static final int threexdjy_chat_room_choose_song_icon = 2131689829;

  public static final int threexdjy_chat_room_guide_envelopes_icon = 2131689830;

  public static final int threexdjy_chat_room_list_search_icon = 2131689831;

  public static final int threexdjy_chat_room_meili_icon = 2131689832;

  public static final int threexdjy_chat_tsic = 2131689834;

  public static final int threexdjy_chat_tsic2 = 2131689835;

  public static final int threexdjy_chat_up_close = 2131689836;

  /**
   * The chatroom_ names fill 2131689850 to 2131689963 with no gaps: 114 consecutive values for 114
   * fields. This is the longest unbroken run in the class.
   */
  public static final int threexdjy_chatroom_add_icon = 2131689850;

  public static final int threexdjy_chatroom_box_countdown_icon = 2131689851;

  public static final int threexdjy_chatroom_close_room_ic = 2131689852;

  public static final int threexdjy_chatroom_count_arrow_icon = 2131689853;

  public static final int threexdjy_chatroom_editor_title_ic = 2131689854;

  public static final int threexdjy_chatroom_empty_rank_ic = 2131689855;

  public static final int threexdjy_chatroom_empty_rank_light_ic = 2131689856;

  public static final int threexdjy_chatroom_exit_room_ic = 2131689857;

  public static final int threexdjy_chatroom_fragment_red_envelopes_icon = 2131689858;

  public static final int threexdjy_chatroom_full_rank_famous_bg = 2131689859;

  public static final int threexdjy_chatroom_full_rank_heart_bg = 2131689860;

  public static final int threexdjy_chatroom_full_rank_room_bg = 2131689861;

  public static final int threexdjy_chatroom_full_rank_room_level_bg = 2131689862;

  public static final int threexdjy_chatroom_full_rank_setting_icon = 2131689863;

  public static final int threexdjy_chatroom_full_server_rank_icon = 2131689864;

  public static final int threexdjy_chatroom_function_dress_icon = 2131689865;

  public static final int threexdjy_chatroom_function_family_icon = 2131689866;

  public static final int threexdjy_chatroom_get_red_entrance_ic = 2131689867;

  public static final int threexdjy_chatroom_gift_heat_value_ic = 2131689868;

  public static final int threexdjy_chatroom_grade_default_bg = 2131689869;

  public static final int threexdjy_chatroom_guide_box_icon = 2131689870;

  public static final int threexdjy_chatroom_guide_desc_bg = 2131689871;

  public static final int threexdjy_chatroom_guide_desc_bg_step1 = 2131689872;

  public static final int threexdjy_chatroom_guide_level_bg = 2131689873;

  public static final int threexdjy_chatroom_guide_message_bg_step1 = 2131689874;

  public static final int threexdjy_chatroom_guide_more_tab_bg = 2131689875;

  public static final int threexdjy_chatroom_guide_point_line = 2131689876;

  public static final int threexdjy_chatroom_guide_reward_icon = 2131689877;

  public static final int threexdjy_chatroom_guide_up_mic_bg = 2131689878;

  public static final int threexdjy_chatroom_hot_value_ic = 2131689879;

  public static final int threexdjy_chatroom_line_recommend_left_ic = 2131689880;

  public static final int threexdjy_chatroom_line_recommend_right_ic = 2131689881;

  public static final int threexdjy_chatroom_list_delete_icon = 2131689882;

  public static final int threexdjy_chatroom_list_item_bg_hor = 2131689883;

  public static final int threexdjy_chatroom_list_remove_icon = 2131689884;

  public static final int threexdjy_chatroom_list_search_guide_bg = 2131689885;

  public static final int threexdjy_chatroom_list_search_small_icon = 2131689886;

  /**
   * The chatroom_menu_ fields take 18 consecutive values, from 2131689887 to 2131689904. The
   * turn_off variant precedes turn_on because 'f' comes before 'n' after "o".
   */
  public static final int threexdjy_chatroom_menu_chat_ic = 2131689887;

  public static final int threexdjy_chatroom_menu_feedback_ic = 2131689888;

  public static final int threexdjy_chatroom_menu_gift_amount_ic = 2131689889;

  public static final int threexdjy_chatroom_menu_gift_effect_ic = 2131689890;

  public static final int threexdjy_chatroom_menu_gift_ic = 2131689891;

  public static final int threexdjy_chatroom_menu_menu_ic = 2131689892;

  public static final int threexdjy_chatroom_menu_mic_face_ic = 2131689893;

  public static final int threexdjy_chatroom_menu_mic_turn_off_ic = 2131689894;

  public static final int threexdjy_chatroom_menu_mic_turn_on_ic = 2131689895;

  public static final int threexdjy_chatroom_menu_red_packet_ic = 2131689896;

  public static final int threexdjy_chatroom_menu_report_ic = 2131689897;

  public static final int threexdjy_chatroom_menu_room_connect_mic_ic = 2131689898;

  public static final int threexdjy_chatroom_menu_room_manage_ic = 2131689899;

  public static final int threexdjy_chatroom_menu_room_message_ic = 2131689900;

  public static final int threexdjy_chatroom_menu_room_music_ic = 2131689901;

  public static final int threexdjy_chatroom_menu_room_password_ic = 2131689902;

  public static final int threexdjy_chatroom_menu_room_sound_ic = 2131689903;

  public static final int threexdjy_chatroom_menu_share_ic = 2131689904;

  /**
   * The four mic_status fields run from 2131689905 to 2131689908. sit_down_ic precedes
   * sit_down_little_ic because it is a prefix of it.
   */
  public static final int threexdjy_chatroom_mic_status_apply_ic = 2131689905;

  public static final int threexdjy_chatroom_mic_status_sit_down_ic = 2131689906;

  public static final int threexdjy_chatroom_mic_status_sit_down_little_ic = 2131689907;

  public static final int threexdjy_chatroom_mic_status_sit_up_ic = 2131689908;

  public static final int threexdjy_chatroom_minimize_room_ic = 2131689909;

  public static final int threexdjy_chatroom_music_cd_icon = 2131689910;

  public static final int threexdjy_chatroom_music_clear_icon = 2131689911;

  public static final int threexdjy_chatroom_music_empty_bg = 2131689912;

  public static final int threexdjy_chatroom_music_error_icon = 2131689913;

  public static final int threexdjy_chatroom_music_icon_next = 2131689914;

  public static final int threexdjy_chatroom_music_icon_play = 2131689915;

  public static final int threexdjy_chatroom_music_icon_stop = 2131689916;

  public static final int threexdjy_chatroom_music_more_icon = 2131689917;

  public static final int threexdjy_chatroom_music_tab_icon = 2131689918;

  public static final int threexdjy_chatroom_party_box_congraduation_icon = 2131689919;

  public static final int threexdjy_chatroom_party_box_dialog_yellow_icon = 2131689920;

  public static final int threexdjy_chatroom_party_box_receive_icon = 2131689921;

  public static final int threexdjy_chatroom_party_box_unreceive_icon = 2131689922;

  public static final int threexdjy_chatroom_question_ic = 2131689923;

  /**
   * The rank fields follow name order, not placing order. The champion, second and third groups
   * each hold a bg, an empty_ic and a head_frame_ic, covering 2131689924 to 2131689932. The top_
   * set then follows at 2131689933 to 2131689935, because "th" sorts before "to".
   */
  public static final int threexdjy_chatroom_rank_champion_bg = 2131689924;

  public static final int threexdjy_chatroom_rank_champion_empty_ic = 2131689925;

  public static final int threexdjy_chatroom_rank_champion_head_frame_ic = 2131689926;

  public static final int threexdjy_chatroom_rank_second_bg = 2131689927;

  public static final int threexdjy_chatroom_rank_second_empty_ic = 2131689928;

  public static final int threexdjy_chatroom_rank_second_head_frame_ic = 2131689929;

  public static final int threexdjy_chatroom_rank_third_bg = 2131689930;

  public static final int threexdjy_chatroom_rank_third_empty_ic = 2131689931;

  public static final int threexdjy_chatroom_rank_third_head_frame_ic = 2131689932;

  public static final int threexdjy_chatroom_rank_top_first_ic = 2131689933;

  public static final int threexdjy_chatroom_rank_top_second_ic = 2131689934;

  public static final int threexdjy_chatroom_rank_top_third_ic = 2131689935;

  /**
   * recomend_ and recommend_ are separate name families. They sort by the letter after "recom"
   * ('e' before 'm'), so the two recomend_ fields (2131689936, 2131689937) come before the
   * recommend_ fields (2131689938, 2131689939).
   */
  public static final int threexdjy_chatroom_recomend_dialog_close_icon = 2131689936;

  public static final int threexdjy_chatroom_recomend_dialog_emoji_icon = 2131689937;

  public static final int threexdjy_chatroom_recommend_dialog_msg_icon = 2131689938;

  public static final int threexdjy_chatroom_recommend_dialog_msg_icon_small = 2131689939;

  public static final int threexdjy_chatroom_red_envelopes_bg = 2131689940;

  public static final int threexdjy_chatroom_red_envelopes_close_icon = 2131689941;

  public static final int threexdjy_chatroom_red_envelopes_crazy_bg = 2131689942;

  public static final int threexdjy_chatroom_red_envelopes_open_icon = 2131689943;

  /**
   * The seat_manage_ fields run from 2131689944 to 2131689948 in name order, so lock and unlock
   * are not adjacent. Code that toggles between them must name both fields rather than add or
   * subtract one.
   */
  public static final int threexdjy_chatroom_seat_manage_lock_ic = 2131689944;

  public static final int threexdjy_chatroom_seat_manage_turn_off_ic = 2131689945;

  public static final int threexdjy_chatroom_seat_manage_turn_on_ic = 2131689946;

  public static final int threexdjy_chatroom_seat_manage_unlock_ic = 2131689947;

  public static final int threexdjy_chatroom_seat_manage_up_ic = 2131689948;

  public static final int threexdjy_chatroom_seat_mic_status_turn_off_ic = 2131689949;

  public static final int threexdjy_chatroom_seat_status_empty_ic = 2131689950;

  public static final int threexdjy_chatroom_seat_status_lock_ic = 2131689951;

  public static final int threexdjy_chatroom_seat_user_love_ic = 2131689952;

  public static final int threexdjy_chatroom_seat_user_manager_ic = 2131689953;

  public static final int threexdjy_chatroom_seat_user_owner_ic = 2131689954;

  public static final int threexdjy_chatroom_shape_room_default_bg_ic = 2131689955;

  public static final int threexdjy_chatroom_share_famaliy_ic = 2131689956;

  public static final int threexdjy_chatroom_share_moment_ic = 2131689957;

  public static final int threexdjy_chatroom_share_relative_ic = 2131689958;

  public static final int threexdjy_chatroom_share_room_ic = 2131689959;

  public static final int threexdjy_chatroom_share_wechat_ic = 2131689960;

  public static final int threexdjy_chatroom_user_avatar_frame_ic = 2131689961;

  public static final int threexdjy_chatroom_user_empty_bg = 2131689962;

  public static final int threexdjy_chatroom_warn_icon = 2131689963;

  public static final int threexdjy_check_bg_1 = 2131689964;

  public static final int threexdjy_check_bg_empty_1 = 2131689965;

  public static final int threexdjy_check_box_normal = 2131689966;

  public static final int threexdjy_check_box_select = 2131689967;

  public static final int threexdjy_check_icon_recharge = 2131689968;

  public static final int threexdjy_close_icon_1 = 2131689975;

  public static final int threexdjy_close_icon_intimacy_picture = 2131689976;

  public static final int threexdjy_coins_icon_1 = 2131689983;

  public static final int threexdjy_comment_dynamic_icon = 2131689984;

  public static final int threexdjy_common_chat_ic = 2131689985;

  public static final int threexdjy_common_copyright_icon = 2131689986;

  /**
   * Each default avatar has a circle variant one value below its plain variant, because "_c" sorts
   * before "_i". For example, female_circle_ic is 2131689987 and female_ic is 2131689988, and the
   * male pair is 2131689989 and 2131689990.
   */
  public static final int threexdjy_common_default_avatar_female_circle_ic = 2131689987;

  public static final int threexdjy_common_default_avatar_female_ic = 2131689988;

  public static final int threexdjy_common_default_avatar_male_circle_ic = 2131689989;

  public static final int threexdjy_common_default_avatar_male_ic = 2131689990;

  public static final int threexdjy_common_default_dynamic_ic = 2131689991;

  public static final int threexdjy_common_default_placeholder_circle_ic = 2131689992;

  public static final int threexdjy_common_default_placeholder_ic = 2131689993;

  public static final int threexdjy_common_dialog_bg = 2131689994;

  public static final int threexdjy_common_dialog_bg2 = 2131689995;

  public static final int threexdjy_common_edit_ic = 2131689996;

  public static final int threexdjy_common_empty_chat_ic = 2131689997;

  public static final int threexdjy_common_empty_friend_ic = 2131689998;

  public static final int threexdjy_common_empty_hello_ic = 2131689999;

  /**
   * The value here moves from 2131689999 to 2131690000 with nothing special about the boundary.
   * Numeric order still matches field order.
   */
  public static final int threexdjy_common_empty_home_ic = 2131690000;

  public static final int threexdjy_common_empty_location_ic = 2131690001;

  public static final int threexdjy_common_empty_records_ic = 2131690002;

  public static final int threexdjy_common_empty_voice_ic = 2131690003;

  public static final int threexdjy_common_gift_deliver_bg = 2131690004;

  public static final int threexdjy_common_gift_deliver_text = 2131690005;

  public static final int threexdjy_common_glide_picture_placeholder_ic = 2131690006;

  public static final int threexdjy_common_my_under_view = 2131690010;

  public static final int threexdjy_common_red_envelopes_bg = 2131690011;

  public static final int threexdjy_common_red_envelopes_close_icon = 2131690012;

  public static final int threexdjy_common_red_envelopes_goid_icon = 2131690013;

  public static final int threexdjy_common_red_envelopes_icon = 2131690014;

  public static final int threexdjy_common_red_envelopes_top_bg = 2131690015;

  public static final int threexdjy_common_send_load_bg = 2131690016;

  public static final int threexdjy_common_send_load_gif = 2131690017;

  /**
   * The three wifi_status fields are 2131690018 (error), 2131690019 (normal) and 2131690020
   * (warning). That is alphabetical order, not an order of severity.
   */
  public static final int threexdjy_common_wifi_status_error_ic = 2131690018;

  public static final int threexdjy_common_wifi_status_normal_ic = 2131690019;

  public static final int threexdjy_common_wifi_status_warning_ic = 2131690020;

  public static final int threexdjy_companion_love_icon = 2131690021;

  /**
   * conv_video_show (2131690024) and conversation_ic_video_show (2131690048) are separate fields.
   * conv_ sorts first because '_' comes before 'e'.
   */
  public static final int threexdjy_conv_video_show = 2131690024;

  public static final int threexdjy_conversation_ic_add = 2131690025;

  /**
   * A plain name that is a prefix sorts before its numbered forms. For example,
   * conversation_ic_bag is 2131690026, bag2 is 2131690027 and bag3 is 2131690028.
   */
  public static final int threexdjy_conversation_ic_bag = 2131690026;

  public static final int threexdjy_conversation_ic_bag2 = 2131690027;

  public static final int threexdjy_conversation_ic_bag3 = 2131690028;

  public static final int threexdjy_conversation_ic_diamond = 2131690029;

  public static final int threexdjy_conversation_ic_diamond2 = 2131690030;

  public static final int threexdjy_conversation_ic_family_menber = 2131690031;

  public static final int threexdjy_conversation_ic_friend = 2131690032;

  public static final int threexdjy_conversation_ic_gift = 2131690033;

  public static final int threexdjy_conversation_ic_gift2 = 2131690034;

  public static final int threexdjy_conversation_ic_gift3 = 2131690035;

  public static final int threexdjy_conversation_ic_new_user = 2131690036;

  public static final int threexdjy_conversation_ic_official = 2131690037;

  public static final int threexdjy_conversation_ic_official_assistant = 2131690038;

  public static final int threexdjy_conversation_ic_secretary = 2131690039;

  public static final int threexdjy_conversation_ic_send_fail = 2131690040;

  public static final int threexdjy_conversation_ic_tag_couple_medal = 2131690041;

  public static final int threexdjy_conversation_ic_tag_guard = 2131690042;

  public static final int threexdjy_conversation_ic_time = 2131690043;

  public static final int threexdjy_conversation_ic_time2 = 2131690044;

  public static final int threexdjy_conversation_ic_undisturb = 2131690045;

  public static final int threexdjy_conversation_ic_unread_msg = 2131690046;

  public static final int threexdjy_conversation_ic_unreplied = 2131690047;

  public static final int threexdjy_conversation_ic_video_show = 2131690048;

  public static final int threexdjy_conversation_operation_dialog_bg = 2131690054;

  /**
   * The conversion_ names come after conversation_ because "conversa" sorts before "conversi". The
   * value gap from 2131690048 to 2131690054 has no fields.
   */
  public static final int threexdjy_conversion_ic_clear_check = 2131690055;

  public static final int threexdjy_conversion_ic_clear_un_check = 2131690056;

  public static final int threexdjy_couple_medal = 2131690057;

  public static final int threexdjy_dating_icon_video = 2131690061;

  public static final int threexdjy_default_circle_avatar = 2131690062;

  public static final int threexdjy_default_error = 2131690063;

  public static final int threexdjy_default_girl_icon = 2131690064;

  public static final int threexdjy_default_girl_round_icon = 2131690065;

  public static final int threexdjy_dialog_bg_1 = 2131690068;

  public static final int threexdjy_dialog_gift_icon_right = 2131690071;

  public static final int threexdjy_dialog_icon_close = 2131690072;

  public static final int threexdjy_dialog_new_reward_bg = 2131690074;

  public static final int threexdjy_dialog_new_reward_bg1 = 2131690075;

  public static final int threexdjy_dialog_new_step_bg = 2131690076;

  public static final int threexdjy_dialog_new_step_icon = 2131690077;

  /**
   * The dialog_three_verify_icon1 to icon5 fields are consecutive from 2131690078 to 2131690082.
   * The man, name and phone fields follow at 2131690083 to 2131690085, since "icon" sorts before
   * "man".
   */
  public static final int threexdjy_dialog_three_verify_icon1 = 2131690078;

  public static final int threexdjy_dialog_three_verify_icon2 = 2131690079;

  public static final int threexdjy_dialog_three_verify_icon3 = 2131690080;

  public static final int threexdjy_dialog_three_verify_icon4 = 2131690081;

  public static final int threexdjy_dialog_three_verify_icon5 = 2131690082;

  public static final int threexdjy_dialog_three_verify_man = 2131690083;

  public static final int threexdjy_dialog_three_verify_name = 2131690084;

  public static final int threexdjy_dialog_three_verify_phone = 2131690085;

  public static final int threexdjy_dialog_up_hot_top = 2131690086;

  public static final int threexdjy_dialog_video_show_top = 2131690087;

  public static final int threexdjy_diamond_icon_small = 2131690088;

  public static final int threexdjy_dy_banner_love_bg_ui10 = 2131690090;

  public static final int threexdjy_dy_banner_topic_bg1_ui10 = 2131690091;

  public static final int threexdjy_dy_banner_topic_bg2_ui10 = 2131690092;

  public static final int threexdjy_dy_banner_topic_bg3_ui10 = 2131690093;

  public static final int threexdjy_dy_fra_tv_wall_bg_ui9 = 2131690094;

  public static final int threexdjy_dy_fra_tv_wall_icon = 2131690095;

  public static final int threexdjy_dynamic_delete_icon = 2131690096;

  public static final int threexdjy_dynamic_hot_title_icon = 2131690097;

  public static final int threexdjy_dynamic_location_j = 2131690098;

  public static final int threexdjy_dynamic_publish_bt = 2131690099;

  public static final int threexdjy_dynamic_top_icon = 2131690100;

  public static final int threexdjy_edit_info_tip_corner = 2131690103;

  public static final int threexdjy_empty_icon_gift = 2131690106;

  public static final int threexdjy_empty_round_corner_bg = 2131690107;

  public static final int threexdjy_eview_recharge_tips_top_bg = 2131690122;

  public static final int threexdjy_eview_sign_sure_coin = 2131690127;

  public static final int threexdjy_excellent_icon = 2131690128;

  public static final int threexdjy_face_delete = 2131690129;

  public static final int threexdjy_family_apply_right_icon = 2131690141;

  public static final int threexdjy_family_copy_icon = 2131690146;

  public static final int threexdjy_family_create_icon = 2131690147;

  public static final int threexdjy_family_delete_icon = 2131690149;

  public static final int threexdjy_family_empty_icon_gift = 2131690152;

  public static final int threexdjy_family_head_test_icon = 2131690170;

  public static final int threexdjy_family_home_dynamic_icon_base = 2131690172;

  public static final int threexdjy_family_home_invite_icon_base = 2131690174;

  public static final int threexdjy_family_home_right_icon = 2131690176;

  public static final int threexdjy_family_home_rule_icon = 2131690177;

  public static final int threexdjy_family_home_sign_icon_base = 2131690178;

  public static final int threexdjy_family_join_left_icon = 2131690180;

  public static final int threexdjy_family_join_right_icon = 2131690181;

  public static final int threexdjy_family_member_active_icon = 2131690185;

  public static final int threexdjy_family_member_chose_icon = 2131690186;

  public static final int threexdjy_family_member_close = 2131690187;

  public static final int threexdjy_family_member_close_icon = 2131690188;

  public static final int threexdjy_family_member_honor_icon = 2131690190;

  /**
   * family_member_sort2_icon (2131690195) precedes family_member_sort_icon (2131690196) because
   * '2' (0x32) sorts before '_' (0x5F). This is the opposite of pairs where the plain name is a
   * prefix of the numbered one.
   */
  public static final int threexdjy_family_member_male_icon = 2131690192;

  public static final int threexdjy_family_member_search_icon = 2131690194;

  public static final int threexdjy_family_member_sort2_icon = 2131690195;

  public static final int threexdjy_family_member_sort_icon = 2131690196;

  public static final int threexdjy_family_member_type_more_icon = 2131690197;

  public static final int threexdjy_family_member_unchose_icon = 2131690198;

  public static final int threexdjy_family_member_woman_icon = 2131690199;

  public static final int threexdjy_family_plaza_top_bg_vivo = 2131690208;

  public static final int threexdjy_family_rank_icon_new = 2131690209;

  public static final int threexdjy_family_rank_icon_new_vivo = 2131690210;

  /**
   * Each family_sort_ pair puts the 2 variant first, for the same character order reason. For
   * example, all2 is 2131690220 and all is 2131690221, through to three2 at 2131690228 and three
   * at 2131690229.
   */
  public static final int threexdjy_family_sort_all2_icon = 2131690220;

  public static final int threexdjy_family_sort_all_icon = 2131690221;

  public static final int threexdjy_family_sort_default2_icon = 2131690222;

  public static final int threexdjy_family_sort_default_icon = 2131690223;

  public static final int threexdjy_family_sort_one2_icon = 2131690224;

  public static final int threexdjy_family_sort_one_icon = 2131690225;

  public static final int threexdjy_family_sort_seven2_icon = 2131690226;

  public static final int threexdjy_family_sort_seven_icon = 2131690227;

  public static final int threexdjy_family_sort_three2_icon = 2131690228;

  public static final int threexdjy_family_sort_three_icon = 2131690229;

  public static final int threexdjy_family_up_icon = 2131690233;

  public static final int threexdjy_fate_boy_entrance_icon = 2131690235;

  public static final int threexdjy_fate_item_chose_icon = 2131690253;

  public static final int threexdjy_fate_item_chose_normal_icon = 2131690254;

  public static final int threexdjy_fate_item_location_icon = 2131690255;

  public static final int threexdjy_first_recharge_tag_icon = 2131690263;

  /**
   * float_screen_bg_confession (2131690265) is a prefix of confession2 (2131690266), so the plain
   * name takes the lower value.
   */
  public static final int threexdjy_float_screen_bg_confession = 2131690265;

  public static final int threexdjy_float_screen_bg_confession2 = 2131690266;

  public static final int threexdjy_float_screen_bg_lover = 2131690267;

  public static final int threexdjy_float_screen_bg_super = 2131690268;

  public static final int threexdjy_float_screen_love_icon = 2131690270;

  public static final int threexdjy_gift_banner_guide_icon_left = 2131690297;

  public static final int threexdjy_gift_banner_guide_icon_right = 2131690298;

  public static final int threexdjy_gift_gift_default_ic = 2131690300;

  public static final int threexdjy_gift_gift_tags_default_ic = 2131690302;

  public static final int threexdjy_gift_page_empty_dark_ic = 2131690307;

  public static final int threexdjy_gift_page_empty_light_ic = 2131690308;

  public static final int threexdjy_gift_recharge_arrow_right_ic = 2131690309;

  public static final int threexdjy_gift_tag_left_icon = 2131690310;

  /**
   * The girl check fields mirror the boy set in layout, at 2131690312 to 2131690315. The boy set
   * uses 2131689629 to 2131689632, so the two sets are not a fixed distance apart in any way this
   * class defines.
   */
  public static final int threexdjy_girl_check_icon = 2131690312;

  public static final int threexdjy_girl_check_photo_icon = 2131690313;

  public static final int threexdjy_girl_uncheck_icon = 2131690314;

  public static final int threexdjy_girl_uncheck_photo_icon = 2131690315;

  public static final int threexdjy_guard_avatar_bg = 2131690344;

  public static final int threexdjy_guard_chat_extend_icon = 2131690346;

  public static final int threexdjy_guard_chat_icon = 2131690347;

  public static final int threexdjy_guard_chat_refuse_btn = 2131690348;

  public static final int threexdjy_guard_chat_sure_btn = 2131690349;

  public static final int threexdjy_guard_chat_tip_bg = 2131690350;

  public static final int threexdjy_guard_chat_woman_icon = 2131690351;

  public static final int threexdjy_guard_chat_woman_icon1 = 2131690352;

  public static final int threexdjy_guard_gold_big_icon = 2131690353;

  public static final int threexdjy_guard_info_icon = 2131690354;

  public static final int threexdjy_head_upload_camera_icon = 2131690359;

  public static final int threexdjy_hello_dialog_close = 2131690379;

  public static final int threexdjy_hello_icon_right = 2131690386;

  public static final int threexdjy_hello_voice_ic = 2131690402;

  public static final int threexdjy_high_girl_dialog_icon = 2131690404;

  public static final int threexdjy_home_boy_rich_tag = 2131690410;

  public static final int threexdjy_home_featured_dasan_b = 2131690422;

  public static final int threexdjy_home_featured_dasan_check_b = 2131690423;

  public static final int threexdjy_home_featured_like_b = 2131690424;

  public static final int threexdjy_home_featured_msg_b = 2131690425;

  public static final int threexdjy_home_location_remind_bg = 2131690440;

  public static final int threexdjy_home_new_daily_icon = 2131690442;

  public static final int threexdjy_home_page_un_read_more_bg = 2131690464;

  public static final int threexdjy_home_stay_dialog_bg = 2131690468;

  /**
   * The ic_beauty_ names (2131690472 to 2131690486) are a separate family from beauty_ic_
   * (2131689581 to 2131689604) and share no values with it.
   */
  public static final int threexdjy_ic_beauty_cheek_reshape = 2131690472;

  public static final int threexdjy_ic_beauty_clarity = 2131690473;

  public static final int threexdjy_ic_beauty_no = 2131690474;

  public static final int threexdjy_ic_beauty_reshape_face_cut = 2131690475;

  public static final int threexdjy_ic_beauty_reshape_face_small = 2131690476;

  public static final int threexdjy_ic_beauty_reshape_jaw = 2131690477;

  public static final int threexdjy_ic_beauty_reshape_smile_folds = 2131690478;

  public static final int threexdjy_ic_beauty_sharpen = 2131690479;

  public static final int threexdjy_ic_beauty_smooth = 2131690480;

  public static final int threexdjy_ic_beauty_whiten = 2131690482;

  public static final int threexdjy_ic_reshape_eye_remove_pouch = 2131690486;

  public static final int threexdjy_icon_approve_fail = 2131690487;

  public static final int threexdjy_icon_approve_success = 2131690488;

  public static final int threexdjy_icon_approved = 2131690489;

  public static final int threexdjy_icon_approving = 2131690490;

  public static final int threexdjy_icon_baicha = 2131690493;

  public static final int threexdjy_icon_box_sign_item = 2131690494;

  public static final int threexdjy_icon_close = 2131690497;

  public static final int threexdjy_icon_close_recharge = 2131690498;

  public static final int threexdjy_icon_coins2_sign_item = 2131690499;

  public static final int threexdjy_icon_coins_sign_item = 2131690500;

  public static final int threexdjy_icon_dynamic_other_chat = 2131690501;

  public static final int threexdjy_icon_dynamic_topic_more = 2131690502;

  /**
   * icon_eye (2131690504) is a prefix of icon_eye1 to icon_eye6, which follow consecutively at
   * 2131690505 to 2131690510.
   */
  public static final int threexdjy_icon_eye = 2131690504;

  public static final int threexdjy_icon_eye1 = 2131690505;

  public static final int threexdjy_icon_eye2 = 2131690506;

  public static final int threexdjy_icon_eye3 = 2131690507;

  public static final int threexdjy_icon_eye4 = 2131690508;

  public static final int threexdjy_icon_eye5 = 2131690509;

  public static final int threexdjy_icon_eye6 = 2131690510;

  /**
   * The eleven icon_filter_ fields are consecutive, from 2131690515 to 2131690525.
   */
  public static final int threexdjy_icon_filter_baizhi = 2131690515;

  public static final int threexdjy_icon_filter_lengyang = 2131690516;

  public static final int threexdjy_icon_filter_lianaichaotian = 2131690517;

  public static final int threexdjy_icon_filter_luolita = 2131690518;

  public static final int threexdjy_icon_filter_naicha = 2131690519;

  public static final int threexdjy_icon_filter_qiannuan = 2131690520;

  public static final int threexdjy_icon_filter_qingtou = 2131690521;

  public static final int threexdjy_icon_filter_wenrou = 2131690522;

  public static final int threexdjy_icon_filter_xiyang = 2131690523;

  public static final int threexdjy_icon_filter_yangqi = 2131690524;

  public static final int threexdjy_icon_filter_ziran = 2131690525;

  public static final int threexdjy_icon_gold = 2131690526;

  public static final int threexdjy_icon_hello_cancel = 2131690527;

  public static final int threexdjy_icon_hello_delete = 2131690528;

  public static final int threexdjy_icon_hello_hi = 2131690529;

  public static final int threexdjy_icon_hello_hi_pai_app = 2131690530;

  public static final int threexdjy_icon_hello_next = 2131690531;

  public static final int threexdjy_icon_hello_photo = 2131690532;

  /**
   * icon_hello_photo1_null and icon_hello_photo2_null (2131690533, 2131690534) are different
   * fields from chat_hello_photo1_null and chat_hello_photo2_null (2131689719, 2131689720). A
   * third photo null field exists only under the chat_ name.
   */
  public static final int threexdjy_icon_hello_photo1_null = 2131690533;

  public static final int threexdjy_icon_hello_photo2_null = 2131690534;

  public static final int threexdjy_icon_hello_photo_delete = 2131690535;

  public static final int threexdjy_icon_hello_play = 2131690536;

  public static final int threexdjy_icon_hello_recode = 2131690537;

  public static final int threexdjy_icon_hello_right = 2131690538;

  public static final int threexdjy_icon_hello_save = 2131690539;

  public static final int threexdjy_icon_hello_stop = 2131690540;

  public static final int threexdjy_icon_hello_tovoice = 2131690541;

  public static final int threexdjy_icon_hello_up = 2131690542;

  public static final int threexdjy_icon_hello_voice = 2131690543;

  public static final int threexdjy_icon_hello_voice_bg = 2131690544;

  public static final int threexdjy_icon_hello_voice_gif = 2131690545;

  public static final int threexdjy_icon_hello_voice_play = 2131690546;

  public static final int threexdjy_icon_person_next = 2131690551;

  public static final int threexdjy_icon_person_photo = 2131690552;

  public static final int threexdjy_icon_person_up = 2131690553;

  public static final int threexdjy_icon_person_voice = 2131690554;

  public static final int threexdjy_icon_play_voice = 2131690555;

  public static final int threexdjy_icon_send_remind_intimacy = 2131690560;

  public static final int threexdjy_icon_send_remind_normal = 2131690561;

  public static final int threexdjy_icon_send_remind_select = 2131690562;

  public static final int threexdjy_icon_sign_confirm1 = 2131690564;

  public static final int threexdjy_icon_sign_confirm2 = 2131690565;

  public static final int threexdjy_icon_time = 2131690569;

  public static final int threexdjy_icon_topic_details = 2131690570;

  public static final int threexdjy_icon_topic_right = 2131690571;

  public static final int threexdjy_icon_topic_square = 2131690572;

  public static final int threexdjy_icon_topic_title = 2131690573;

  public static final int threexdjy_icon_video_show_head = 2131690578;

  public static final int threexdjy_icon_yuanfen_right_check = 2131690579;

  public static final int threexdjy_icon_yuanfen_right_uncheck = 2131690580;

  /**
   * The intimacy icon levels run from 2131690594 to 2131690596 as level_6_7, level_8 and level_9.
   * They are separate names, not a range to compute from a level number.
   */
  public static final int threexdjy_intimacy_icon_guard = 2131690593;

  public static final int threexdjy_intimacy_icon_level_6_7 = 2131690594;

  public static final int threexdjy_intimacy_icon_level_8 = 2131690595;

  public static final int threexdjy_intimacy_icon_level_9 = 2131690596;

  /**
   * The iv_bg_ fields interleave by name. The circle set takes 2131690603 to 2131690605,
   * iv_bg_gift sits at 2131690606 because 'g' sorts between 'c' and 'r', then the rect and round
   * sets follow, ending with tv_gift_default at 2131690613.
   */
  public static final int threexdjy_iv_bg_circle_boy = 2131690603;

  public static final int threexdjy_iv_bg_circle_default = 2131690604;

  public static final int threexdjy_iv_bg_circle_girl = 2131690605;

  public static final int threexdjy_iv_bg_gift = 2131690606;

  public static final int threexdjy_iv_bg_rect_boy = 2131690607;

  public static final int threexdjy_iv_bg_rect_default = 2131690608;

  public static final int threexdjy_iv_bg_rect_girl = 2131690609;

  public static final int threexdjy_iv_bg_round_boy = 2131690610;

  public static final int threexdjy_iv_bg_round_default = 2131690611;

  public static final int threexdjy_iv_bg_round_girl = 2131690612;

  public static final int threexdjy_iv_bg_tv_gift_default = 2131690613;

  /**
   * lib_persona_home_back_black (2131690617) and persona_home_back_black (2131690955) are distinct
   * fields whose names share a suffix.
   */
  public static final int threexdjy_lib_persona_home_back_black = 2131690617;

  public static final int threexdjy_like_dynamic_icon = 2131690618;

  public static final int threexdjy_live_icon_close = 2131690643;

  public static final int threexdjy_login_bg3 = 2131690675;

  public static final int threexdjy_login_icon_phone_ui5 = 2131690680;

  public static final int threexdjy_login_icon_wx_ui5 = 2131690682;

  public static final int threexdjy_login_quick_button_tag_ui5_bg = 2131690685;

  public static final int threexdjy_love_story_enter_icon = 2131690691;

  public static final int threexdjy_man_check_icon = 2131690693;

  public static final int threexdjy_man_uncheck_icon = 2131690694;

  public static final int threexdjy_message_ic_fate = 2131690711;

  public static final int threexdjy_message_icon_open_hide = 2131690728;

  public static final int threexdjy_mine_chat_ic = 2131690736;

  public static final int threexdjy_mine_gift_wall_ic = 2131690740;

  public static final int threexdjy_mine_grade_default_bg = 2131690741;

  public static final int threexdjy_mine_hello_ic = 2131690744;

  public static final int threexdjy_mine_income_icon = 2131690746;

  public static final int threexdjy_mine_intimacy_ic = 2131690747;

  public static final int threexdjy_mine_like_ic = 2131690749;

  public static final int threexdjy_mine_liked_ic = 2131690750;

  public static final int threexdjy_mine_real_name_ic = 2131690751;

  public static final int threexdjy_mine_recharge_icon = 2131690752;

  public static final int threexdjy_mine_share_clear_icon = 2131690757;

  public static final int threexdjy_mine_share_search_icon = 2131690758;

  public static final int threexdjy_mine_user_hide_tag_ic = 2131690762;

  public static final int threexdjy_my_bg_bag = 2131690767;

  public static final int threexdjy_my_bg_bag_ui3 = 2131690768;

  /**
   * Numeric suffixes sort as characters, not numbers. For example, my_bg_daily_ui10 (2131690770)
   * comes before my_bg_daily_ui6 (2131690771), because '1' sorts before '6'.
   */
  public static final int threexdjy_my_bg_daily = 2131690769;

  public static final int threexdjy_my_bg_daily_ui10 = 2131690770;

  public static final int threexdjy_my_bg_daily_ui6 = 2131690771;

  public static final int threexdjy_my_bg_goddess_ui4 = 2131690772;

  public static final int threexdjy_my_bg_gold = 2131690773;

  public static final int threexdjy_my_bg_gold_ui10 = 2131690774;

  public static final int threexdjy_my_bg_gold_ui6 = 2131690775;

  public static final int threexdjy_my_bg_invite = 2131690776;

  public static final int threexdjy_my_bg_invite_ui10 = 2131690777;

  public static final int threexdjy_my_bg_invite_ui6 = 2131690778;

  public static final int threexdjy_my_bg_pay_man = 2131690779;

  public static final int threexdjy_my_bg_pay_ui10 = 2131690780;

  public static final int threexdjy_my_bg_pay_ui6 = 2131690781;

  public static final int threexdjy_my_bg_vip = 2131690783;

  public static final int threexdjy_my_bg_vip_ui10 = 2131690784;

  public static final int threexdjy_my_bg_vip_ui4 = 2131690785;

  public static final int threexdjy_my_charm_goddess = 2131690786;

  public static final int threexdjy_my_charm_goddess_a = 2131690787;

  public static final int threexdjy_my_charm_goddess_b = 2131690788;

  public static final int threexdjy_my_charm_goddess_c = 2131690789;

  public static final int threexdjy_my_charm_goddess_d = 2131690790;

  public static final int threexdjy_my_charm_goddess_i = 2131690791;

  public static final int threexdjy_my_charm_goddess_j = 2131690792;

  public static final int threexdjy_my_charm_goddess_label = 2131690793;

  public static final int threexdjy_my_charm_goddess_label_a = 2131690794;

  public static final int threexdjy_my_charm_goddess_label_c = 2131690795;

  public static final int threexdjy_my_charm_goddess_label_i = 2131690796;

  public static final int threexdjy_my_charm_goddess_look = 2131690797;

  public static final int threexdjy_my_charm_goddess_tip = 2131690798;

  public static final int threexdjy_my_eidt_icon_ui6 = 2131690799;

  public static final int threexdjy_my_family_bg_e = 2131690800;

  public static final int threexdjy_my_family_icon_c = 2131690801;

  public static final int threexdjy_my_family_icon_d = 2131690802;

  public static final int threexdjy_my_family_icon_i = 2131690803;

  public static final int threexdjy_my_family_icon_j = 2131690804;

  public static final int threexdjy_my_family_icon_right = 2131690805;

  public static final int threexdjy_my_icon_back_b = 2131690806;

  public static final int threexdjy_my_icon_copy = 2131690807;

  public static final int threexdjy_my_icon_copy_b = 2131690808;

  /**
   * The copy icon suffixes run ui1, ui10, ui3, ui4, ui6, ui9 at 2131690809 to 2131690814, so ui10
   * takes the value right after ui1.
   */
  public static final int threexdjy_my_icon_copy_ui1 = 2131690809;

  public static final int threexdjy_my_icon_copy_ui10 = 2131690810;

  public static final int threexdjy_my_icon_copy_ui3 = 2131690811;

  public static final int threexdjy_my_icon_copy_ui4 = 2131690812;

  public static final int threexdjy_my_icon_copy_ui6 = 2131690813;

  public static final int threexdjy_my_icon_copy_ui9 = 2131690814;

  public static final int threexdjy_my_icon_daily_j = 2131690815;

  public static final int threexdjy_my_icon_daily_woman = 2131690816;

  public static final int threexdjy_my_icon_dress = 2131690817;

  public static final int threexdjy_my_icon_dress_ui1 = 2131690818;

  public static final int threexdjy_my_icon_dress_ui10 = 2131690819;

  public static final int threexdjy_my_icon_dress_ui3 = 2131690820;

  public static final int threexdjy_my_icon_dress_ui4 = 2131690821;

  public static final int threexdjy_my_icon_dress_ui9 = 2131690822;

  public static final int threexdjy_my_icon_dynamic = 2131690823;

  public static final int threexdjy_my_icon_dynamic_ui10 = 2131690824;

  public static final int threexdjy_my_icon_dynamic_ui3 = 2131690825;

  public static final int threexdjy_my_icon_dynamic_ui4 = 2131690826;

  public static final int threexdjy_my_icon_dynamic_ui9 = 2131690827;

  public static final int threexdjy_my_icon_edit_ui10 = 2131690828;

  public static final int threexdjy_my_icon_edit_ui9 = 2131690829;

  public static final int threexdjy_my_icon_goddess = 2131690831;

  /**
   * goddess_tag_ui1 (2131690832) precedes goddess_ui1 (2131690833) because 't' sorts before 'u'.
   * The same holds for the vip_tag_ fields further down.
   */
  public static final int threexdjy_my_icon_goddess_tag_ui1 = 2131690832;

  public static final int threexdjy_my_icon_goddess_ui1 = 2131690833;

  public static final int threexdjy_my_icon_goddess_ui10 = 2131690834;

  public static final int threexdjy_my_icon_goddess_ui3 = 2131690835;

  public static final int threexdjy_my_icon_goddess_ui4 = 2131690836;

  public static final int threexdjy_my_icon_goddess_ui9 = 2131690837;

  public static final int threexdjy_my_icon_gold = 2131690838;

  public static final int threexdjy_my_icon_gold_ui10 = 2131690839;

  public static final int threexdjy_my_icon_guard_ui4 = 2131690840;

  public static final int threexdjy_my_icon_help = 2131690841;

  public static final int threexdjy_my_icon_help_ui1 = 2131690842;

  public static final int threexdjy_my_icon_help_ui10 = 2131690843;

  public static final int threexdjy_my_icon_help_ui3 = 2131690844;

  public static final int threexdjy_my_icon_help_ui4 = 2131690845;

  public static final int threexdjy_my_icon_help_ui9 = 2131690846;

  public static final int threexdjy_my_icon_hi = 2131690847;

  public static final int threexdjy_my_icon_hi_ui1 = 2131690848;

  public static final int threexdjy_my_icon_hi_ui10 = 2131690849;

  public static final int threexdjy_my_icon_hi_ui3 = 2131690850;

  public static final int threexdjy_my_icon_hi_ui4 = 2131690851;

  public static final int threexdjy_my_icon_hi_ui9 = 2131690852;

  public static final int threexdjy_my_icon_income_ui3 = 2131690853;

  public static final int threexdjy_my_icon_income_ui4 = 2131690854;

  public static final int threexdjy_my_icon_invite = 2131690855;

  public static final int threexdjy_my_icon_invite_ui1 = 2131690856;

  public static final int threexdjy_my_icon_invite_ui3 = 2131690857;

  public static final int threexdjy_my_icon_invite_ui4 = 2131690858;

  public static final int threexdjy_my_icon_invite_ui9 = 2131690859;

  public static final int threexdjy_my_icon_pay_ui3 = 2131690861;

  public static final int threexdjy_my_icon_pay_ui4 = 2131690862;

  public static final int threexdjy_my_icon_pay_woman_b = 2131690863;

  public static final int threexdjy_my_icon_pay_woman_c = 2131690864;

  public static final int threexdjy_my_icon_pay_woman_i = 2131690865;

  public static final int threexdjy_my_icon_props = 2131690866;

  public static final int threexdjy_my_icon_props_a = 2131690867;

  public static final int threexdjy_my_icon_props_c = 2131690868;

  public static final int threexdjy_my_icon_props_d = 2131690869;

  public static final int threexdjy_my_icon_props_i = 2131690870;

  public static final int threexdjy_my_icon_props_j = 2131690871;

  public static final int threexdjy_my_icon_report = 2131690872;

  public static final int threexdjy_my_icon_report_ui10 = 2131690873;

  public static final int threexdjy_my_icon_report_ui3 = 2131690874;

  public static final int threexdjy_my_icon_report_ui4 = 2131690875;

  public static final int threexdjy_my_icon_report_ui9 = 2131690876;

  public static final int threexdjy_my_icon_reward_ui1 = 2131690877;

  public static final int threexdjy_my_icon_reward_ui3 = 2131690878;

  public static final int threexdjy_my_icon_reward_ui4 = 2131690879;

  public static final int threexdjy_my_icon_reward_ui9 = 2131690880;

  public static final int threexdjy_my_icon_right = 2131690881;

  public static final int threexdjy_my_icon_right_ui3 = 2131690882;

  public static final int threexdjy_my_icon_setting = 2131690883;

  public static final int threexdjy_my_icon_setting_ui1 = 2131690884;

  public static final int threexdjy_my_icon_setting_ui10 = 2131690885;

  public static final int threexdjy_my_icon_setting_ui3 = 2131690886;

  public static final int threexdjy_my_icon_setting_ui4 = 2131690887;

  public static final int threexdjy_my_icon_setting_ui9 = 2131690888;

  public static final int threexdjy_my_icon_true = 2131690889;

  /**
   * The my_icon_video_cover_ fields take 2131690892 to 2131690897. my_icon_vodeo_cover is a
   * separate field at 2131690906, after the vip_ names, because "vo" sorts after "vi".
   */
  public static final int threexdjy_my_icon_video_cover = 2131690892;

  public static final int threexdjy_my_icon_video_cover_ui1 = 2131690893;

  public static final int threexdjy_my_icon_video_cover_ui10 = 2131690894;

  public static final int threexdjy_my_icon_video_cover_ui3 = 2131690895;

  public static final int threexdjy_my_icon_video_cover_ui4 = 2131690896;

  public static final int threexdjy_my_icon_video_cover_ui9 = 2131690897;

  public static final int threexdjy_my_icon_vip = 2131690898;

  public static final int threexdjy_my_icon_vip_tag_ui1 = 2131690899;

  public static final int threexdjy_my_icon_vip_tag_ui3 = 2131690900;

  public static final int threexdjy_my_icon_vip_ui1 = 2131690901;

  public static final int threexdjy_my_icon_vip_ui10 = 2131690902;

  public static final int threexdjy_my_icon_vip_ui3 = 2131690903;

  public static final int threexdjy_my_icon_vip_ui4 = 2131690904;

  public static final int threexdjy_my_icon_vip_ui9 = 2131690905;

  public static final int threexdjy_my_icon_vodeo_cover = 2131690906;

  public static final int threexdjy_my_icon_write_invite = 2131690907;

  public static final int threexdjy_my_icon_write_invite_l = 2131690908;

  public static final int threexdjy_my_under_view_ui9 = 2131690909;

  public static final int threexdjy_new_gift_pack_gold = 2131690911;

  public static final int threexdjy_newcomer_icon_conversation = 2131690915;

  public static final int threexdjy_newcomer_icon_home_girl = 2131690916;

  public static final int threexdjy_newcomer_icon_home_yuanfen = 2131690917;

  public static final int threexdjy_newcomer_tag_icon = 2131690918;

  /**
   * The newcomer tag sizes sort alphabetically as big, little, small (2131690919 to 2131690921).
   * Their values don't follow size order.
   */
  public static final int threexdjy_newcomer_tag_icon_big = 2131690919;

  public static final int threexdjy_newcomer_tag_icon_little = 2131690920;

  public static final int threexdjy_newcomer_tag_icon_small = 2131690921;

  public static final int threexdjy_one_self_line = 2131690931;

  public static final int threexdjy_other_icon = 2131690940;

  public static final int threexdjy_per_family_add = 2131690942;

  public static final int threexdjy_per_family_add_red = 2131690943;

  public static final int threexdjy_per_family_message = 2131690944;

  public static final int threexdjy_per_family_message_vivo = 2131690945;

  public static final int threexdjy_person_antifraud_icon = 2131690946;

  public static final int threexdjy_person_antifraud_icon_normal = 2131690947;

  public static final int threexdjy_person_bag_tip = 2131690948;

  public static final int threexdjy_person_home_edit = 2131690949;

  public static final int threexdjy_person_home_edit_black = 2131690950;

  public static final int threexdjy_person_home_edit_e = 2131690951;

  public static final int threexdjy_person_icon_add = 2131690952;

  public static final int threexdjy_person_icon_right = 2131690953;

  public static final int threexdjy_persona_home_back = 2131690954;

  public static final int threexdjy_persona_home_back_black = 2131690955;

  public static final int threexdjy_persona_home_more = 2131690956;

  public static final int threexdjy_persona_home_more_black = 2131690957;

  public static final int threexdjy_personal_button_like = 2131690963;

  public static final int threexdjy_personal_button_liked = 2131690964;

  public static final int threexdjy_personal_button_message = 2131690965;

  public static final int threexdjy_personal_button_video = 2131690966;

  public static final int threexdjy_personal_icon_copy = 2131690968;

  public static final int threexdjy_personal_icon_pai = 2131690969;

  public static final int threexdjy_personal_official_tip_icon = 2131690971;

  /**
   * Each personal_ verification icon is followed by its _normal variant one value higher. For
   * example, personal_phone is 2131690973 and personal_phone_normal is 2131690974.
   */
  public static final int threexdjy_personal_phone = 2131690973;

  public static final int threexdjy_personal_phone_normal = 2131690974;

  public static final int threexdjy_personal_real_man = 2131690975;

  public static final int threexdjy_personal_real_man_normal = 2131690976;

  public static final int threexdjy_personal_real_name = 2131690977;

  public static final int threexdjy_personal_real_name_normal = 2131690978;

  public static final int threexdjy_pictures_intimacy_icon = 2131690983;

  public static final int threexdjy_play_video_2 = 2131690984;

  public static final int threexdjy_play_video_3 = 2131690985;

  public static final int threexdjy_push_inner_app_bg = 2131690990;

  public static final int threexdjy_real_person_icon = 2131690997;

  /**
   * The fourteen recharge_first_ fields are consecutive, from 2131691002 to 2131691015.
   * recharge_last_ and the other recharge_ names follow after gaps.
   */
  public static final int threexdjy_recharge_first_ali_icon = 2131691002;

  public static final int threexdjy_recharge_first_item_tag_icon = 2131691003;

  public static final int threexdjy_recharge_first_item_top_icon = 2131691004;

  public static final int threexdjy_recharge_first_pay_check_icon = 2131691005;

  public static final int threexdjy_recharge_first_price_icon = 2131691006;

  public static final int threexdjy_recharge_first_question_bg = 2131691007;

  public static final int threexdjy_recharge_first_question_point_icon = 2131691008;

  public static final int threexdjy_recharge_first_right_icon_large = 2131691009;

  public static final int threexdjy_recharge_first_right_icon_small = 2131691010;

  public static final int threexdjy_recharge_first_stay_bg = 2131691011;

  public static final int threexdjy_recharge_first_tag_icon = 2131691012;

  public static final int threexdjy_recharge_first_top_bg = 2131691013;

  public static final int threexdjy_recharge_first_top_bg_2 = 2131691014;

  public static final int threexdjy_recharge_first_wx_icon = 2131691015;

  public static final int threexdjy_recharge_last_tag_icon = 2131691017;

  public static final int threexdjy_recharge_question_bg = 2131691027;

  public static final int threexdjy_recharge_top_bg = 2131691028;

  public static final int threexdjy_red_close2 = 2131691029;

  public static final int threexdjy_red_icon2 = 2131691030;

  public static final int threexdjy_red_pkg_icon = 2131691031;

  public static final int threexdjy_redpack_bg = 2131691032;

  public static final int threexdjy_redpack_item_best = 2131691035;

  public static final int threexdjy_register_stay_dialog_icon1 = 2131691037;

  public static final int threexdjy_register_stay_dialog_icon2 = 2131691038;

  public static final int threexdjy_report_check_bg = 2131691041;

  public static final int threexdjy_report_check_icon = 2131691042;

  public static final int threexdjy_report_un_check_bg = 2131691043;

  public static final int threexdjy_report_uncheck = 2131691044;

  public static final int threexdjy_reward_bag_bg = 2131691051;

  public static final int threexdjy_reward_bag_bg2 = 2131691052;

  public static final int threexdjy_reward_bag_btn = 2131691053;

  public static final int threexdjy_reward_bag_close = 2131691054;

  public static final int threexdjy_reward_bag_kai = 2131691055;

  public static final int threexdjy_reward_notify_bg = 2131691056;

  public static final int threexdjy_seekbar_bg = 2131691066;

  public static final int threexdjy_send_dy_icon = 2131691071;

  public static final int threexdjy_serch_no_user_icon = 2131691082;

  public static final int threexdjy_setting_close = 2131691083;

  public static final int threexdjy_setting_open = 2131691084;

  /**
   * sex_con0 and sex_con1 (2131691087, 2131691088) come before sex_icon_0 and sex_icon_1
   * (2131691089, 2131691090), because "con" sorts before "ico".
   */
  public static final int threexdjy_sex_con0 = 2131691087;

  public static final int threexdjy_sex_con1 = 2131691088;

  public static final int threexdjy_sex_icon_0 = 2131691089;

  public static final int threexdjy_sex_icon_1 = 2131691090;

  public static final int threexdjy_share_love_button = 2131691091;

  public static final int threexdjy_share_love_button_2 = 2131691092;

  public static final int threexdjy_share_love_camera = 2131691093;

  public static final int threexdjy_share_love_close = 2131691094;

  public static final int threexdjy_share_love_marry_icon = 2131691095;

  public static final int threexdjy_share_love_sample_love = 2131691096;

  public static final int threexdjy_share_love_success_icon = 2131691097;

  public static final int threexdjy_share_love_video = 2131691098;

  public static final int threexdjy_share_story_love_icon = 2131691099;

  public static final int threexdjy_sign_close_ui9 = 2131691105;

  public static final int threexdjy_sign_edit_icon = 2131691106;

  public static final int threexdjy_sign_sure_coin = 2131691116;

  public static final int threexdjy_sign_sure_icon = 2131691117;

  /**
   * svip and vip each have a small icon and a small normal icon one value apart: 2131691152 and
   * 2131691153 for svip, and 2131691285 and 2131691286 for vip.
   */
  public static final int threexdjy_svip_small_icon = 2131691152;

  public static final int threexdjy_svip_small_normal_icon = 2131691153;

  public static final int threexdjy_talk_icon_add = 2131691155;

  public static final int threexdjy_talk_icon_send = 2131691161;

  public static final int threexdjy_talk_icon_unlock_video = 2131691162;

  public static final int threexdjy_talk_intimate_bg = 2131691163;

  public static final int threexdjy_theme_arrow_right_gray_ic = 2131691175;

  public static final int threexdjy_theme_arrow_right_white_ic = 2131691176;

  public static final int threexdjy_theme_back_black_ic = 2131691177;

  public static final int threexdjy_theme_back_black_office_ic = 2131691178;

  public static final int threexdjy_theme_back_circle_white_ic = 2131691179;

  public static final int threexdjy_theme_back_white_ic = 2131691180;

  public static final int threexdjy_theme_close_circle_white_ic = 2131691181;

  public static final int threexdjy_theme_close_gray_ic = 2131691182;

  public static final int threexdjy_theme_close_white_ic = 2131691183;

  public static final int threexdjy_theme_common_tab_indicator_ic = 2131691184;

  public static final int threexdjy_theme_more_black_ic = 2131691185;

  public static final int threexdjy_theme_more_white_ic = 2131691186;

  public static final int threexdjy_tip_friend_bg = 2131691188;

  public static final int threexdjy_topic_chaeck_select = 2131691191;

  public static final int threexdjy_topic_check_normal = 2131691192;

  public static final int threexdjy_ui3_report_dealing = 2131691201;

  public static final int threexdjy_ui3_report_detail = 2131691202;

  public static final int threexdjy_ui3_report_detail_old = 2131691203;

  public static final int threexdjy_ui3_report_finish = 2131691204;

  public static final int threexdjy_ui9_voice_sign_play_bg = 2131691214;

  public static final int threexdjy_ui9_voice_sign_play_icon = 2131691215;

  /**
   * The ui_four_ names follow ui9_ because '_' (0x5F) sorts after '9' (0x39). So
   * ui9_voice_sign_play_icon is 2131691215 and ui_four_daily_sign_coins_mine2 is 2131691216.
   */
  public static final int threexdjy_ui_four_daily_sign_coins_mine2 = 2131691216;

  public static final int threexdjy_ui_four_daily_sign_tips = 2131691217;

  public static final int threexdjy_ui_four_daysign_gift = 2131691218;

  public static final int threexdjy_ui_four_top_back_icon_left = 2131691224;

  public static final int threexdjy_uncheck_icon_recharge = 2131691225;

  public static final int threexdjy_unlike_dynamic_icon = 2131691226;

  public static final int threexdjy_user_video_cover_back_out_bg = 2131691235;

  public static final int threexdjy_user_video_cover_chat_bg = 2131691236;

  public static final int threexdjy_user_video_cover_follow_bg = 2131691237;

  public static final int threexdjy_user_video_cover_music_bg = 2131691238;

  public static final int threexdjy_user_video_cover_music_off_bg = 2131691239;

  public static final int threexdjy_user_video_cover_un_follow_bg = 2131691240;

  public static final int threexdjy_verify_icon_over = 2131691246;

  public static final int threexdjy_video_end_charm_icon = 2131691255;

  public static final int threexdjy_video_end_charm_look_icon = 2131691256;

  public static final int threexdjy_video_icon_love2 = 2131691259;

  public static final int threexdjy_video_icon_share_love = 2131691260;

  public static final int threexdjy_video_show_chat_btn = 2131691268;

  public static final int threexdjy_video_verify = 2131691271;

  public static final int threexdjy_videocard = 2131691276;

  public static final int threexdjy_vip_member_tab_hide = 2131691284;

  public static final int threexdjy_vip_small_icon = 2131691285;

  public static final int threexdjy_vip_small_normal_icon = 2131691286;

  public static final int threexdjy_voice_sign_play_bg_j = 2131691297;

  public static final int threexdjy_voice_sign_play_icon_j = 2131691298;

  public static final int threexdjy_voice_sign_stop_icon_j = 2131691299;

  public static final int threexdjy_women_check_icon = 2131691303;

  public static final int threexdjy_women_uncheck_icon = 2131691304;

  public static final int threexdjy_young_dialog_close_icon = 2131691309;

  public static final int threexdjy_young_dialog_top = 2131691310;

  /**
   * This is the last field and the largest value, 2131691311. It lies 1830 above system_icon, so
   * the range holds 1831 numbers, of which 887 have fields and 944 don't. The largest value is
   * still 15792336 below the int maximum of 2147483647, so every literal fits an int without
   * overflow.
   */
  public static final int threexdjy_yue_dynamic_icon = 2131691311;
}
