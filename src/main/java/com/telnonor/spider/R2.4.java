package com.telnonor.spider;

/**
 * Holds int constants grouped by resource kind. Every field is a compile-time constant, so the
 * compiler copies the value into each class that reads it. Changing a value here has no effect on
 * those classes until they are recompiled too.
 */
public final class R2 {

    /**
     * View identifiers. They run without gaps from 0xe04 (3588) to 0xf26 (3878), one per field,
     * which makes 291 distinct values. No two fields in this class share a value, so any one of
     * them can serve as a unique key or switch case label.
     */
    public static final class id {
		/**
		 * This is the first and lowest value of the id block. A new id placed before it needs a
		 * value below 0xe04, which must not collide with the drawable block ending at 0x812.
		 */
		public static final int tvShopName = 0xe04;
		public static final int tvShopOpenTime = 0xe05;
		public static final int tvShopOwnerManager = 0xe06;
		public static final int tvShopScore = 0xe07;
		public static final int tvShopStatus = 0xe08;
		public static final int tvSplashSkip = 0xe09;
		public static final int tvStock = 0xe0a;
		public static final int tvTab0 = 0xe0b;
		public static final int tvTab1 = 0xe0c;
		public static final int tvTab2 = 0xe0d;
		public static final int tvTab3 = 0xe0e;
		public static final int tvTab4 = 0xe0f;
		public static final int tvTime = 0xe10;
		public static final int tvTitle = 0xe11;
		public static final int tvTopImageCount = 0xe12;
		public static final int tvTopMenu0 = 0xe13;
		public static final int tvTopMenu1 = 0xe14;
		public static final int tvTopMenu2 = 0xe15;
		public static final int tvTopMenu3 = 0xe16;
		public static final int tvTopMenu4 = 0xe17;
		public static final int tvTopMenu5 = 0xe18;
		public static final int tvTopMenu6 = 0xe19;
		public static final int tvTopMenu7 = 0xe1a;
		public static final int tvTradeVoucherPayPrice = 0xe1b;
		public static final int tvTradeVoucherPayPriceDiscount = 0xe1c;
		public static final int tvTradeVoucherStock = 0xe1d;
		public static final int tvUseVoucherCount = 0xe1e;
		public static final int tvUseVoucherDiscountPrice = 0xe1f;
		public static final int tvUseVoucherExchangeTime = 0xe20;
		public static final int tvUseVoucherFee = 0xe21;
		public static final int tvUseVoucherFeeRate = 0xe22;
		public static final int tvUseVoucherName = 0xe23;
		public static final int tvUseVoucherPayNum = 0xe24;
		public static final int tvUseVoucherPrice = 0xe25;
		public static final int tvUseVoucherSpentMoney = 0xe26;
		public static final int tvUseVoucherTime = 0xe27;
		public static final int tvVideoDetail = 0xe28;
		public static final int tvVoucherCount = 0xe29;
		public static final int tvVoucherDDD = 0xe2a;
		public static final int tvVoucherDiscount = 0xe2b;
		public static final int tvVoucherDueTime = 0xe2c;
		public static final int tvVoucherDueTimeCurrent = 0xe2d;
		public static final int tvVoucherDueTimeLong = 0xe2e;
		public static final int tvVoucherExchange = 0xe2f;
		public static final int tvVoucherGold = 0xe30;
		public static final int tvVoucherItemDelete = 0xe31;
		public static final int tvVoucherItemDetail = 0xe32;
		public static final int tvVoucherItemDetailSubmit = 0xe33;
		public static final int tvVoucherItemGold = 0xe34;
		public static final int tvVoucherItemInsert = 0xe35;
		public static final int tvVoucherItemName = 0xe36;
		public static final int tvVoucherItemPriceDiscount = 0xe37;
		public static final int tvVoucherItemPriceExchange = 0xe38;
		public static final int tvVoucherItemPriceNew = 0xe39;
		public static final int tvVoucherItemPriceOld = 0xe3a;
		public static final int tvVoucherItemUpload = 0xe3b;
		public static final int tvVoucherMineBtn0 = 0xe3c;
		public static final int tvVoucherMineBtn1 = 0xe3d;
		public static final int tvVoucherMineBtn2 = 0xe3e;
		public static final int tvVoucherMore = 0xe3f;
		public static final int tvVoucherName = 0xe40;
		public static final int tvVoucherPrice = 0xe41;
		public static final int tvVoucherPublish = 0xe42;
		public static final int tvVoucherPushStock = 0xe43;
		public static final int tvVoucherRule = 0xe44;
		public static final int tvVoucherSaleAllNumber = 0xe45;
		public static final int tvVoucherSaleAllPrice = 0xe46;
		public static final int tvVoucherSaleDes = 0xe47;
		public static final int tvVoucherSaleDiscount = 0xe48;
		public static final int tvVoucherSaleH = 0xe49;
		public static final int tvVoucherSaleNumber = 0xe4a;
		public static final int tvVoucherSaleOnePrice = 0xe4b;
		public static final int tvVoucherSalePrice = 0xe4c;
		public static final int tvVoucherSales = 0xe4d;
		public static final int tvVoucherShopName = 0xe4e;
		public static final int tvVoucherStatus = 0xe4f;
		public static final int tvVoucherStock = 0xe50;
		public static final int tvWalletBalance = 0xe51;
		public static final int tvWalletTotalAssets = 0xe52;
		public static final int tvWithdraw = 0xe53;
		public static final int tvWithdrawRate = 0xe54;
		/**
		 * The names are sorted, with camelCase entries before underscore ones, and the values
		 * climb one step per line. Putting a new name in the middle of the list means renumbering
		 * every field after it. Adding it at the end with 0xf27 keeps all existing values
		 * unchanged.
		 */
		public static final int tv_01 = 0xe55;
		public static final int tv_02 = 0xe56;
		public static final int tv_03 = 0xe57;
		public static final int tv_04 = 0xe58;
		public static final int tv_PlayPause = 0xe59;
		public static final int tv_Quit = 0xe5a;
		public static final int tv_Stop = 0xe5b;
		public static final int tv_action_time = 0xe5c;
		public static final int tv_action_title = 0xe5d;
		public static final int tv_add = 0xe5e;
		public static final int tv_agreement = 0xe5f;
		public static final int tv_agreement1 = 0xe60;
		public static final int tv_balance_text = 0xe61;
		public static final int tv_bank = 0xe62;
		public static final int tv_bottom_call = 0xe63;
		public static final int tv_brightness = 0xe64;
		public static final int tv_cancel = 0xe65;
		public static final int tv_cash_out = 0xe66;
		public static final int tv_code = 0xe67;
		public static final int tv_code_input = 0xe68;
		public static final int tv_code_scan = 0xe69;
		public static final int tv_confirm = 0xe6a;
		public static final int tv_content = 0xe6b;
		public static final int tv_count = 0xe6c;
		public static final int tv_create_time = 0xe6d;
		public static final int tv_current = 0xe6e;
		public static final int tv_date = 0xe6f;
		public static final int tv_dayUnit = 0xe70;
		public static final int tv_default = 0xe71;
		public static final int tv_del = 0xe72;
		public static final int tv_desc = 0xe73;
		public static final int tv_detail_name = 0xe74;
		public static final int tv_detail_unit = 0xe75;
		public static final int tv_discount = 0xe76;
		public static final int tv_dish_add = 0xe77;
		public static final int tv_dish_sub = 0xe78;
		public static final int tv_distance = 0xe79;
		public static final int tv_district = 0xe7a;
		public static final int tv_duration = 0xe7b;
		public static final int tv_edit = 0xe7c;
		public static final int tv_email = 0xe7d;
		public static final int tv_empty = 0xe7e;
		public static final int tv_evaluate_number = 0xe7f;
		public static final int tv_exceed_yu_e = 0xe80;
		public static final int tv_expend = 0xe81;
		public static final int tv_folder_name = 0xe82;
		public static final int tv_forget_pwd = 0xe83;
		public static final int tv_from_sale = 0xe84;
		public static final int tv_gif = 0xe85;
		public static final int tv_goods_name = 0xe86;
		public static final int tv_height_value = 0xe87;
		public static final int tv_hourUnit = 0xe88;
		public static final int tv_id_card = 0xe89;
		public static final int tv_in_audit = 0xe8a;
		public static final int tv_income = 0xe8b;
		public static final int tv_isGif = 0xe8c;
		public static final int tv_kai_hu_hang = 0xe8d;
		public static final int tv_left_tip = 0xe8e;
		public static final int tv_level = 0xe8f;
		public static final int tv_limit_holiday = 0xe90;
		public static final int tv_limit_weekend = 0xe91;
		public static final int tv_login_new = 0xe92;
		public static final int tv_long_chart = 0xe93;
		public static final int tv_long_time = 0xe94;
		public static final int tv_minus = 0xe95;
		public static final int tv_minuteUnit = 0xe96;
		public static final int tv_monthUnit = 0xe97;
		public static final int tv_msg = 0xe98;
		public static final int tv_msg_number = 0xe99;
		public static final int tv_musicStatus = 0xe9a;
		public static final int tv_musicTime = 0xe9b;
		public static final int tv_musicTotal = 0xe9c;
		public static final int tv_must = 0xe9d;
		public static final int tv_name = 0xe9e;
		public static final int tv_no = 0xe9f;
		public static final int tv_num = 0xea0;
		public static final int tv_number = 0xea1;
		public static final int tv_ok = 0xea2;
		public static final int tv_order_gold = 0xea3;
		public static final int tv_order_manager = 0xea4;
		public static final int tv_order_num = 0xea5;
		public static final int tv_order_number = 0xea6;
		public static final int tv_order_times = 0xea7;
		public static final int tv_page = 0xea8;
		public static final int tv_phone = 0xea9;
		public static final int tv_price = 0xeaa;
		public static final int tv_price_now = 0xeab;
		public static final int tv_price_old_count = 0xeac;
		public static final int tv_price_unit = 0xead;
		public static final int tv_profession = 0xeae;
		public static final int tv_profession_value = 0xeaf;
		public static final int tv_prompt = 0xeb0;
		public static final int tv_property_text = 0xeb1;
		public static final int tv_qq = 0xeb2;
		public static final int tv_reason = 0xeb3;
		public static final int tv_refund = 0xeb4;
		public static final int tv_reply = 0xeb5;
		public static final int tv_reply_content = 0xeb6;
		public static final int tv_reward_num = 0xeb7;
		public static final int tv_right_tip = 0xeb8;
		public static final int tv_sale_count = 0xeb9;
		public static final int tv_save = 0xeba;
		public static final int tv_score = 0xebb;
		public static final int tv_score_total = 0xebc;
		public static final int tv_search = 0xebd;
		public static final int tv_selected = 0xebe;
		public static final int tv_selection = 0xebf;
		public static final int tv_share = 0xec0;
		public static final int tv_shop = 0xec1;
		public static final int tv_shop_img = 0xec2;
		public static final int tv_shop_name = 0xec3;
		public static final int tv_sign = 0xec4;
		public static final int tv_start = 0xec5;
		public static final int tv_status = 0xec6;
		public static final int tv_store = 0xec7;
		public static final int tv_sub = 0xec8;
		public static final int tv_submit = 0xec9;
		public static final int tv_sure = 0xeca;
		public static final int tv_tclBeginTime = 0xecb;
		public static final int tv_tclCancel = 0xecc;
		public static final int tv_tclEndTime = 0xecd;
		public static final int tv_tclOk = 0xece;
		public static final int tv_time = 0xecf;
		public static final int tv_time_title = 0xed0;
		public static final int tv_tip = 0xed1;
		public static final int tv_tip_sub = 0xed2;
		public static final int tv_title = 0xed3;
		public static final int tv_title_master = 0xed4;
		public static final int tv_total_num = 0xed5;
		public static final int tv_type = 0xed6;
		public static final int tv_unit_each = 0xed7;
		public static final int tv_unit_unit = 0xed8;
		public static final int tv_user = 0xed9;
		public static final int tv_user_height = 0xeda;
		public static final int tv_voice = 0xedb;
		public static final int tv_voice_detail = 0xedc;
		public static final int tv_voice_time = 0xedd;
		public static final int tv_volume = 0xede;
		public static final int tv_wechat = 0xedf;
		public static final int tv_weight = 0xee0;
		public static final int tv_weight_value = 0xee1;
		public static final int tv_weixin = 0xee2;
		public static final int tv_withdraw_all = 0xee3;
		public static final int tv_yearUnit = 0xee4;
		public static final int tv_yu_e = 0xee5;
		public static final int tv_zhifubao = 0xee6;
		/**
		 * Each value here is one more than the value on the line above: 0xee6 + 1 = 0xee7. A
		 * skipped or repeated value breaks the one-value-per-field rule this block keeps.
		 */
		public static final int ucrop = 0xee7;
		public static final int ucrop_frame = 0xee8;
		public static final int ucrop_photobox = 0xee9;
		public static final int unchecked = 0xeea;
		public static final int uniform = 0xeeb;
		public static final int unlabeled = 0xeec;
		public static final int up = 0xeed;
		public static final int update_layout = 0xeee;
		public static final int useLogo = 0xeef;
		public static final int v_color = 0xef0;
		public static final int v_dayAndHour = 0xef1;
		public static final int v_dayAndMinute = 0xef2;
		public static final int v_monthAndDay = 0xef3;
		public static final int v_read = 0xef4;
		public static final int v_selected = 0xef5;
		public static final int v_yearAndMonth = 0xef6;
		public static final int valid_code = 0xef7;
		public static final int video = 0xef8;
		public static final int videoPlayer = 0xef9;
		public static final int video_current_time = 0xefa;
		public static final int video_item = 0xefb;
		public static final int video_line = 0xefc;
		public static final int video_play_preview = 0xefd;
		public static final int video_preview = 0xefe;
		public static final int video_quality_wrapper_area = 0xeff;
		public static final int video_view = 0xf00;
		public static final int viewBorder = 0xf01;
		public static final int viewPager = 0xf02;
		public static final int view_02 = 0xf03;
		public static final int view_count_tag = 0xf04;
		public static final int view_index_tag = 0xf05;
		public static final int view_offset_helper = 0xf06;
		public static final int view_overlay = 0xf07;
		public static final int view_tag = 0xf08;
		public static final int visible = 0xf09;
		public static final int volume_image_tip = 0xf0a;
		public static final int volume_progressbar = 0xf0b;
		public static final int vpFragmentContainer = 0xf0c;
		public static final int webView = 0xf0d;
		public static final int wheel_view_1 = 0xf0e;
		public static final int withText = 0xf0f;
		public static final int withinBounds = 0xf10;
		public static final int woman = 0xf11;
		public static final int wrap = 0xf12;
		/**
		 * This field has a value distinct from wrap at 0xf12. Code comparing ids by value treats
		 * the two as different even though their names are close.
		 */
		public static final int wrap_content = 0xf13;
		public static final int wrapper_controls = 0xf14;
		public static final int wrapper_reset_rotate = 0xf15;
		public static final int wrapper_rotate_by_angle = 0xf16;
		public static final int wrapper_states = 0xf17;
		public static final int year = 0xf18;
		public static final int zero_corner_chip = 0xf19;
		public static final int zxing_back_button = 0xf1a;
		public static final int zxing_barcode_scanner = 0xf1b;
		public static final int zxing_barcode_surface = 0xf1c;
		public static final int zxing_camera_closed = 0xf1d;
		public static final int zxing_camera_error = 0xf1e;
		public static final int zxing_decode = 0xf1f;
		public static final int zxing_decode_failed = 0xf20;
		public static final int zxing_decode_succeeded = 0xf21;
		public static final int zxing_possible_result_points = 0xf22;
		public static final int zxing_preview_failed = 0xf23;
		public static final int zxing_prewiew_size_ready = 0xf24;
		public static final int zxing_status_view = 0xf25;
		/**
		 * This is the last and highest value of the id block, 0xf26 (3878). The next free value
		 * after it is 0xf27.
		 */
		public static final int zxing_viewfinder_view = 0xf26;
	}

	/**
	 * Drawable identifiers. They run without gaps from 0x76a (1898) to 0x812 (2066), which makes
	 * 169 values. That range lies wholly below the id range starting at 0xe04, so a drawable value
	 * never equals a view id value.
	 */
	public static final class drawable {
		/**
		 * This is the lowest drawable value. The leading double underscore is part of the name and
		 * must match exactly wherever it is referenced.
		 */
		public static final int __picker_checkbox_bg = 0x76a;
		public static final int __picker_photo_bg = 0x76b;
		public static final int abc_ab_share_pack_mtrl_alpha = 0x76c;
		public static final int abc_action_bar_item_background_material = 0x76d;
		public static final int abc_btn_borderless_material = 0x76e;
		public static final int abc_btn_check_material = 0x76f;
		public static final int abc_btn_check_material_anim = 0x770;
		/**
		 * The numeric suffixes (_000, _015) are part of the names and are not related to the field
		 * values. This field is 0x771 and the next is 0x772, following the same one-step rule as
		 * the rest of the block.
		 */
		public static final int abc_btn_check_to_on_mtrl_000 = 0x771;
		public static final int abc_btn_check_to_on_mtrl_015 = 0x772;
		public static final int abc_btn_colored_material = 0x773;
		public static final int abc_btn_default_mtrl_shape = 0x774;
		public static final int abc_btn_radio_material = 0x775;
		public static final int abc_btn_radio_material_anim = 0x776;
		public static final int abc_btn_radio_to_on_mtrl_000 = 0x777;
		public static final int abc_btn_radio_to_on_mtrl_015 = 0x778;
		/**
		 * The suffixes _00001 and _00012 are part of the names as well. Do not read them as frame
		 * counts for these values, which are 0x779 and 0x77a.
		 */
		public static final int abc_btn_switch_to_on_mtrl_00001 = 0x779;
		public static final int abc_btn_switch_to_on_mtrl_00012 = 0x77a;
		public static final int abc_cab_background_internal_bg = 0x77b;
		public static final int abc_cab_background_top_material = 0x77c;
		public static final int abc_cab_background_top_mtrl_alpha = 0x77d;
		public static final int abc_control_background_material = 0x77e;
		public static final int abc_dialog_material_background = 0x77f;
		public static final int abc_edit_text_material = 0x780;
		public static final int abc_ic_ab_back_material = 0x781;
		public static final int abc_ic_arrow_drop_right_black_24dp = 0x782;
		public static final int abc_ic_clear_material = 0x783;
		public static final int abc_ic_commit_search_api_mtrl_alpha = 0x784;
		public static final int abc_ic_go_search_api_material = 0x785;
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x786;
		public static final int abc_ic_menu_cut_mtrl_alpha = 0x787;
		public static final int abc_ic_menu_overflow_material = 0x788;
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x789;
		public static final int abc_ic_menu_selectall_mtrl_alpha = 0x78a;
		public static final int abc_ic_menu_share_mtrl_alpha = 0x78b;
		public static final int abc_ic_search_api_material = 0x78c;
		public static final int abc_ic_star_black_16dp = 0x78d;
		public static final int abc_ic_star_black_36dp = 0x78e;
		public static final int abc_ic_star_black_48dp = 0x78f;
		public static final int abc_ic_star_half_black_16dp = 0x790;
		public static final int abc_ic_star_half_black_36dp = 0x791;
		public static final int abc_ic_star_half_black_48dp = 0x792;
		public static final int abc_ic_voice_search_api_material = 0x793;
		public static final int abc_item_background_holo_dark = 0x794;
		public static final int abc_item_background_holo_light = 0x795;
		public static final int abc_list_divider_material = 0x796;
		public static final int abc_list_divider_mtrl_alpha = 0x797;
		public static final int abc_list_focused_holo = 0x798;
		public static final int abc_list_longpressed_holo = 0x799;
		public static final int abc_list_pressed_holo_dark = 0x79a;
		public static final int abc_list_pressed_holo_light = 0x79b;
		public static final int abc_list_selector_background_transition_holo_dark = 0x79c;
		public static final int abc_list_selector_background_transition_holo_light = 0x79d;
		public static final int abc_list_selector_disabled_holo_dark = 0x79e;
		public static final int abc_list_selector_disabled_holo_light = 0x79f;
		public static final int abc_list_selector_holo_dark = 0x7a0;
		public static final int abc_list_selector_holo_light = 0x7a1;
		public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7a2;
		public static final int abc_popup_background_mtrl_mult = 0x7a3;
		public static final int abc_ratingbar_indicator_material = 0x7a4;
		public static final int abc_ratingbar_material = 0x7a5;
		public static final int abc_ratingbar_small_material = 0x7a6;
		public static final int abc_scrubber_control_off_mtrl_alpha = 0x7a7;
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7a8;
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7a9;
		public static final int abc_scrubber_primary_mtrl_alpha = 0x7aa;
		public static final int abc_scrubber_track_mtrl_alpha = 0x7ab;
		public static final int abc_seekbar_thumb_material = 0x7ac;
		public static final int abc_seekbar_tick_mark_material = 0x7ad;
		public static final int abc_seekbar_track_material = 0x7ae;
		public static final int abc_spinner_mtrl_am_alpha = 0x7af;
		public static final int abc_spinner_textfield_background_material = 0x7b0;
		public static final int abc_switch_thumb_material = 0x7b1;
		public static final int abc_switch_track_mtrl_alpha = 0x7b2;
		public static final int abc_tab_indicator_material = 0x7b3;
		public static final int abc_tab_indicator_mtrl_alpha = 0x7b4;
		public static final int abc_text_cursor_material = 0x7b5;
		public static final int abc_text_select_handle_left_mtrl_dark = 0x7b6;
		public static final int abc_text_select_handle_left_mtrl_light = 0x7b7;
		public static final int abc_text_select_handle_middle_mtrl_dark = 0x7b8;
		public static final int abc_text_select_handle_middle_mtrl_light = 0x7b9;
		public static final int abc_text_select_handle_right_mtrl_dark = 0x7ba;
		public static final int abc_text_select_handle_right_mtrl_light = 0x7bb;
		public static final int abc_textfield_activated_mtrl_alpha = 0x7bc;
		public static final int abc_textfield_default_mtrl_alpha = 0x7bd;
		public static final int abc_textfield_search_activated_mtrl_alpha = 0x7be;
		public static final int abc_textfield_search_default_mtrl_alpha = 0x7bf;
		public static final int abc_textfield_search_material = 0x7c0;
		public static final int abc_vector_test = 0x7c1;
		/**
		 * Names sort with the abc_ prefix before add, so this is where the short unprefixed names
		 * begin. The values still only rise by one per line: 0x7c1 + 1 = 0x7c2.
		 */
		public static final int add = 0x7c2;
		public static final int address_map = 0x7c3;
		public static final int anim_btn_audio_play2 = 0x7c4;
		public static final int arrow_down_black = 0x7c5;
		public static final int arrow_right_black = 0x7c6;
		public static final int arrow_up_black = 0x7c7;
		public static final int avd_hide_password = 0x7c8;
		public static final int avd_show_password = 0x7c9;
		public static final int bar_back = 0x7ca;
		public static final int bg_btn_blue = 0x7cb;
		public static final int bg_btn_blue_25 = 0x7cc;
		public static final int bg_draw1 = 0x7cd;
		public static final int bg_draw13 = 0x7ce;
		public static final int bg_draw15 = 0x7cf;
		public static final int bg_f5_corner6 = 0x7d0;
		public static final int bg_f6_corner20 = 0x7d1;
		public static final int bg_orange_red_gradient = 0x7d2;
		public static final int bg_solid_gray_line_dark_gray = 0x7d3;
		public static final int bg_solid_gray_line_gray = 0x7d4;
		public static final int bg_solid_light_orange_line_light_orange = 0x7d5;
		public static final int bg_solid_trans_line_white = 0x7d6;
		public static final int bg_solid_white_line_gray = 0x7d7;
		public static final int bg_solid_white_line_gray22 = 0x7d8;
		public static final int bg_solid_white_line_orange22 = 0x7d9;
		public static final int bg_top_left_triangle_gray = 0x7da;
		public static final int bg_trade_voucher_white = 0x7db;
		public static final int bg_transparent_black_corner = 0x7dc;
		public static final int bg_user_center = 0x7dd;
		public static final int bg_white_corner20 = 0x7de;
		public static final int bg_white_corner6 = 0x7df;
		public static final int bg_white_corner8 = 0x7e0;
		public static final int btn_arrived_mdd = 0x7e1;
		public static final int btn_bg_blue_line_blue_corner_20 = 0x7e2;
		public static final int btn_bg_orange_corners_22_gradient = 0x7e3;
		public static final int btn_bg_purple_corner_20 = 0x7e4;
		public static final int btn_bg_white_line_blue_corner_20 = 0x7e5;
		public static final int btn_checkbox_checked_mtrl = 0x7e6;
		public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7e7;
		public static final int btn_checkbox_unchecked_mtrl = 0x7e8;
		public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7e9;
		public static final int btn_corners_bg = 0x7ea;
		public static final int btn_corners_bg_blue = 0x7eb;
		public static final int btn_corners_bg_blue_22 = 0x7ec;
		public static final int btn_corners_bg_circle = 0x7ed;
		public static final int btn_corners_bg_gradient = 0x7ee;
		public static final int btn_corners_bg_green = 0x7ef;
		public static final int btn_corners_bg_orange = 0x7f0;
		public static final int btn_corners_bg_solid_orange = 0x7f1;
		public static final int btn_corners_bg_solid_orange22 = 0x7f2;
		public static final int btn_corners_bg_white = 0x7f3;
		public static final int btn_orange_bg_orange_corner_20 = 0x7f4;
		public static final int btn_radio_off_mtrl = 0x7f5;
		public static final int btn_radio_off_to_on_mtrl_animation = 0x7f6;
		public static final int btn_radio_on_mtrl = 0x7f7;
		public static final int btn_radio_on_to_off_mtrl_animation = 0x7f8;
		public static final int btn_white_bg_blue_corner_20 = 0x7f9;
		public static final int btn_white_bg_gray_corner_20 = 0x7fa;
		public static final int btn_white_bg_green_corner_20 = 0x7fb;
		public static final int circle_text = 0x7fc;
		public static final int city_bg_l = 0x7fd;
		public static final int cityitem_click = 0x7fe;
		/**
		 * The value reaches 0x7ff here and crosses into 0x800 on the next line. That is ordinary
		 * hexadecimal counting, not a separate block.
		 */
		public static final int default_list_item_selector = 0x7ff;
		public static final int default_transparent_list_item_selector = 0x800;
		public static final int delete_gray = 0x801;
		public static final int design_bottom_navigation_item_background = 0x802;
		public static final int design_fab_background = 0x803;
		public static final int design_ic_visibility = 0x804;
		public static final int design_ic_visibility_off = 0x805;
		public static final int design_password_eye = 0x806;
		public static final int design_snackbar_background = 0x807;
		public static final int dot_blue = 0x808;
		public static final int edittext_bg = 0x809;
		public static final int edittext_focused = 0x80a;
		public static final int edittext_normal = 0x80b;
		public static final int elp_close = 0x80c;
		public static final int elp_close_white = 0x80d;
		public static final int elp_gray_bg = 0x80e;
		public static final int elp_msg_bg = 0x80f;
		public static final int elp_white_close = 0x810;
		public static final int emoji_100 = 0x811;
		/**
		 * This is the last drawable value, 0x812 (2066). The next free value is 0x813, which stays
		 * well below the id block at 0xe04.
		 */
		public static final int fragment_special_dw = 0x812;
	}


}
