/*
 * Maps each image resource of the mipmap type to the int id that Android calls such as getDrawable
 * or setImageResource accept. Every member is a public static final int with a literal value, so
 * the compiler copies each value into any class that reads it. A changed value therefore reaches
 * callers only when they are recompiled too. Each id packs three fields in the standard Android
 * layout: 0x7f in the top byte for the app package, 0x0f for the resource type, and an entry index
 * in the low 16 bits. The indexes run from 0x0000 to 0x00b5, rising by one per constant in
 * declaration order, which gives 182 distinct ids.
 */
package com.belvitec.qjp.pelnovel;

/** Application-level icons */
public final class R$mipmap {
  /**
   * The first entry takes index 0, so its id equals the type base 0x7f0f0000, and each later
   * constant adds one to the index. Each id must match the entry of the same name in the compiled
   * resource table; otherwise a lookup returns a different image or fails with a
   * resource-not-found error.
   */
  public static final int bg_coupon = 0x7f0f0000;

  public static final int bg_down_time = 0x7f0f0001;

  /**
   * 满返回弹框
   */
  public static final int bg_full_return_dialog = 0x7f0f0002;

  public static final int bg_label_list = 0x7f0f0003;

  public static final int bg_mall = 0x7f0f0004;

  public static final int bg_phone_coupon = 0x7f0f0005;

  public static final int bg_phone_login_tip = 0x7f0f0006;

  public static final int big_checkbox_normal = 0x7f0f0007;

  public static final int big_checkbox_select = 0x7f0f0008;

  /**
   * The six ids run consecutively from 0x7f0f0009 to 0x7f0f000e, and the box_light_n set follows
   * at 0x7f0f000f to 0x7f0f0014. That adjacency comes only from the current numbering, so choosing
   * one of them by adding an offset to box_light_1 works only while no resource is inserted among
   * them.
   */
  public static final int box_light_1 = 0x7f0f0009;

  public static final int box_light_2 = 0x7f0f000a;

  public static final int box_light_3 = 0x7f0f000b;

  public static final int box_light_4 = 0x7f0f000c;

  public static final int box_light_5 = 0x7f0f000d;

  public static final int box_light_6 = 0x7f0f000e;

  public static final int box_light_n_1 = 0x7f0f000f;

  public static final int box_light_n_2 = 0x7f0f0010;

  public static final int box_light_n_3 = 0x7f0f0011;

  public static final int box_light_n_4 = 0x7f0f0012;

  public static final int box_light_n_5 = 0x7f0f0013;

  public static final int box_light_n_6 = 0x7f0f0014;

  public static final int box_rate_label = 0x7f0f0015;

  public static final int coupon_dialog_bg = 0x7f0f0016;

  public static final int db_bottom_bg_img = 0x7f0f0017;

  public static final int db_box_reward_top_img = 0x7f0f0018;

  public static final int db_box_tip_flag_img = 0x7f0f0019;

  public static final int db_bz_ls_img = 0x7f0f001a;

  public static final int db_card_chuans_img = 0x7f0f001b;

  public static final int db_card_default_img = 0x7f0f001c;

  public static final int db_card_shisi_img = 0x7f0f001d;

  public static final int db_card_xiyou_img = 0x7f0f001e;

  public static final int db_card_zungui_img = 0x7f0f001f;

  public static final int db_custom_service_2_img = 0x7f0f0020;

  public static final int db_custom_service_img = 0x7f0f0021;

  /**
   * 默认其他空数据
   */
  public static final int db_default_null_data_img = 0x7f0f0022;

  public static final int db_dialog_close_img = 0x7f0f0023;

  public static final int db_free_open_btn = 0x7f0f0024;

  public static final int db_free_rovl_img = 0x7f0f0025;

  public static final int db_free_zhuanpan_img = 0x7f0f0026;

  public static final int db_full_reward_bg_img = 0x7f0f0027;

  public static final int db_full_reward_ka_img = 0x7f0f0028;

  public static final int db_full_tui_img = 0x7f0f0029;

  public static final int db_home_rule_go_img = 0x7f0f002a;

  public static final int db_leftbottom_arow_img = 0x7f0f002b;

  public static final int db_lg_img = 0x7f0f002c;

  public static final int db_limit_time_disc_img = 0x7f0f002d;

  public static final int db_ls_wen_img = 0x7f0f002e;

  public static final int db_msg_tip_argn = 0x7f0f002f;

  public static final int db_msg_tip_bg_img = 0x7f0f0030;

  public static final int db_msg_tip_bg_up_img = 0x7f0f0031;

  /**
   * Its index 0x32 comes before db_open_box_guide_img at 0x33 even though "box" sorts before
   * "pelnovel", so the numbering cannot be assumed to follow the names alphabetically.
   */
  public static final int db_open_pelnovel_img = 0x7f0f0032;

  public static final int db_open_box_guide_img = 0x7f0f0033;

  public static final int db_order_pre_full_note_img = 0x7f0f0034;

  public static final int db_order_pre_full_tip_msg_img = 0x7f0f0035;

  public static final int db_price_label_img = 0x7f0f0036;

  public static final int db_quike_send_ls_img = 0x7f0f0037;

  public static final int db_rb_to_cb_img = 0x7f0f0038;

  public static final int db_recycle_img = 0x7f0f0039;

  public static final int db_recycle_ls_img = 0x7f0f003a;

  public static final int db_reward_default_head = 0x7f0f003b;

  public static final int db_rule_bg_img = 0x7f0f003c;

  public static final int db_rule_tip_img = 0x7f0f003d;

  public static final int db_rv_to_img = 0x7f0f003e;

  public static final int db_shop_card_img = 0x7f0f003f;

  public static final int db_tab_down_agn_img = 0x7f0f0040;

  public static final int db_tab_normal_bg_one_img = 0x7f0f0041;

  public static final int db_tab_select_bg_img = 0x7f0f0042;

  public static final int db_tab_up_agn_img = 0x7f0f0043;

  public static final int db_tryplay_img = 0x7f0f0044;

  public static final int db_vieo_guide_img = 0x7f0f0045;

  public static final int detail_bg_top = 0x7f0f0046;

  public static final int detail_switch_button = 0x7f0f0047;

  public static final int detail_switch_layout_bg = 0x7f0f0048;

  /**
   * Distinct from db_dialog_close_img at 0x7f0f0023 and ds_blind_box_dialog_close at 0x7f0f0056.
   * Each name maps to its own id, so swapping one for another changes the image shown even where
   * the names look alike.
   */
  public static final int dialog_close = 0x7f0f0049;

  public static final int dialog_tip_friend_bg = 0x7f0f004a;

  public static final int discount_coupon_bg = 0x7f0f004b;

  public static final int discount_dialog_bg = 0x7f0f004c;

  public static final int discount_five_icon = 0x7f0f004d;

  public static final int discount_item_bg = 0x7f0f004e;

  public static final int discount_one_icon = 0x7f0f004f;

  public static final int discount_ten_icon = 0x7f0f0050;

  public static final int discount_two_icon = 0x7f0f0051;

  public static final int ds_back_btn = 0x7f0f0052;

  public static final int ds_blind_box = 0x7f0f0053;

  public static final int ds_blind_box_coupon_content = 0x7f0f0054;

  public static final int ds_blind_box_coupon_title = 0x7f0f0055;

  public static final int ds_blind_box_dialog_close = 0x7f0f0056;

  public static final int ds_blind_box_goods = 0x7f0f0057;

  public static final int ds_blind_box_obtain_alert_close = 0x7f0f0058;

  public static final int ds_blind_box_obtain_title = 0x7f0f0059;

  public static final int ds_blind_box_obtain_top = 0x7f0f005a;

  public static final int ds_blind_box_open_button = 0x7f0f005b;

  public static final int ds_blind_box_open_button_gif = 0x7f0f005c;

  public static final int ds_blind_box_open_rate_bg = 0x7f0f005d;

  public static final int ds_blind_box_rate_label = 0x7f0f005e;

  public static final int ds_blind_box_see_logo = 0x7f0f005f;

  public static final int ds_blind_coupon_bg_without_text = 0x7f0f0060;

  public static final int ds_blind_coupon_new_user_top_big = 0x7f0f0061;

  public static final int ds_blind_coupon_title_logo = 0x7f0f0062;

  public static final int ds_blind_cs_icon = 0x7f0f0063;

  /**
   * tab栏 - 首页背景
   */
  public static final int ds_blind_home_bg = 0x7f0f0064;

  /**
   * tab栏 - 首页背景- 底部
   */
  public static final int ds_blind_home_bottom_bg = 0x7f0f0065;

  public static final int ds_blind_home_cart = 0x7f0f0066;

  public static final int ds_blind_home_coupon = 0x7f0f0067;

  public static final int ds_blind_new_user_blue = 0x7f0f0068;

  public static final int ds_blind_new_user_coupon = 0x7f0f0069;

  public static final int ds_blind_new_user_coupon_bg = 0x7f0f006a;

  public static final int ds_blind_new_user_full_return_bg = 0x7f0f006b;

  /**
   * 浮窗logo
   */
  public static final int ds_blind_new_user_gift_float_log = 0x7f0f006c;

  public static final int ds_blind_new_user_green = 0x7f0f006d;

  public static final int ds_blind_new_user_image_bg = 0x7f0f006e;

  public static final int ds_blind_new_user_pink = 0x7f0f006f;

  public static final int ds_blind_new_user_title = 0x7f0f0070;

  public static final int ds_blind_new_user_top = 0x7f0f0071;

  public static final int ds_blind_ss_icon = 0x7f0f0072;

  public static final int ds_blind_tab_default = 0x7f0f0073;

  public static final int ds_blind_tab_selected = 0x7f0f0074;

  public static final int ds_blind_xy_icon = 0x7f0f0075;

  public static final int ds_blind_zg_icon = 0x7f0f0076;

  public static final int edt_close = 0x7f0f0077;

  public static final int finger = 0x7f0f0078;

  public static final int finger_icon = 0x7f0f0079;

  public static final int head_login = 0x7f0f007a;

  public static final int head_un_login = 0x7f0f007b;

  public static final int home_contact_icon = 0x7f0f007c;

  public static final int hot_logo = 0x7f0f007d;

  public static final int ic_answer_tab_defualt = 0x7f0f007e;

  public static final int ic_answer_tab_selected = 0x7f0f007f;

  public static final int ic_balance_cash_gray_bg = 0x7f0f0080;

  public static final int ic_balance_cash_red_bg = 0x7f0f0081;

  public static final int ic_balance_cash_top_bg = 0x7f0f0082;

  public static final int ic_balance_checked = 0x7f0f0083;

  public static final int ic_black_back = 0x7f0f0084;

  public static final int ic_black_right = 0x7f0f0085;

  public static final int ic_bottom = 0x7f0f0086;

  public static final int ic_close = 0x7f0f0087;

  public static final int ic_db_order_pre_full_item_img = 0x7f0f0088;

  public static final int ic_flow_bg = 0x7f0f0089;

  public static final int ic_flow_btn_bg = 0x7f0f008a;

  /**
   * 满返图标
   */
  public static final int ic_full_return = 0x7f0f008b;

  /**
   * tab栏 - 首页
   */
  public static final int ic_home_default = 0x7f0f008c;

  public static final int ic_home_lunbo1 = 0x7f0f008d;

  public static final int ic_home_lunbo2 = 0x7f0f008e;

  /**
   * tab栏 - 首页
   */
  public static final int ic_home_selected = 0x7f0f008f;

  /**
   * Like every field here, this is a final int with a constant initializer, so it can serve as a
   * case label in a switch over resource ids. Making it non-final would turn such switches into
   * compile errors.
   */
  public static final int ic_launcher = 0x7f0f0090;

  public static final int ic_launcher_round = 0x7f0f0091;

  public static final int ic_location = 0x7f0f0092;

  public static final int ic_member_default = 0x7f0f0093;

  public static final int ic_member_selected = 0x7f0f0094;

  public static final int ic_more = 0x7f0f0095;

  public static final int ic_now_open = 0x7f0f0096;

  public static final int ic_order_pay = 0x7f0f0097;

  public static final int ic_order_receive = 0x7f0f0098;

  public static final int ic_order_send = 0x7f0f0099;

  public static final int ic_phone = 0x7f0f009a;

  public static final int ic_phone_pay = 0x7f0f009b;

  /**
   * 回收
   */
  public static final int ic_recycle_result = 0x7f0f009c;

  public static final int ic_right = 0x7f0f009d;

  public static final int ic_splash_logo = 0x7f0f009e;

  public static final int ic_tip_child = 0x7f0f009f;

  public static final int ic_top = 0x7f0f00a0;

  public static final int ic_top_bg = 0x7f0f00a1;

  public static final int ic_wx = 0x7f0f00a2;

  public static final int ic_zfb = 0x7f0f00a3;

  public static final int icon_loading = 0x7f0f00a4;

  public static final int icon_toast_warning = 0x7f0f00a5;

  public static final int login_checked = 0x7f0f00a6;

  public static final int login_logo = 0x7f0f00a7;

  public static final int login_un_checked = 0x7f0f00a8;

  public static final int login_wx_icon = 0x7f0f00a9;

  public static final int nine_gift_box_bg = 0x7f0f00aa;

  public static final int progress_thumb = 0x7f0f00ab;

  public static final int promise_logo = 0x7f0f00ac;

  /**
   * 金币提示
   */
  public static final int toast_gold = 0x7f0f00ad;

  public static final int upgrade_close_icon = 0x7f0f00ae;

  public static final int upgrade_title_icon = 0x7f0f00af;

  public static final int zz_player_back = 0x7f0f00b0;

  public static final int zz_player_expand = 0x7f0f00b1;

  public static final int zz_player_loading = 0x7f0f00b2;

  public static final int zz_player_pause = 0x7f0f00b3;

  public static final int zz_player_play = 0x7f0f00b4;

  /**
   * This is the last constant, at index 0xb5, which is 181; with bg_coupon at index 0, that gives
   * 182 entries with no gap. The zz_player group occupies the six consecutive indexes 0xb0 through
   * 0xb5.
   */
  public static final int zz_player_shrink = 0x7f0f00b5;

  /**
   * The private constructor blocks creating instances, since the class holds only static constants
   * and has no state to initialise.
   */
  private R$mipmap() {
  }
}
