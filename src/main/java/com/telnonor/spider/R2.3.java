package com.telnonor.spider;

/**
 * Holder of int constants grouped by resource kind in nested classes. Every field is static final
 * with a literal initializer, so each one is a compile-time constant. Callers get the number
 * copied into their own class files, so a changed value only takes effect after those callers are
 * recompiled. Being constants, these fields can also appear in switch case labels and annotation
 * arguments, which a non-final or computed field could not. The class is final and declares no
 * instances, so it exists only as a namespace.
 */
public final class R2 {

    /**
     * Constants for the integer resource kind. They run from 3879 to 3900 with no gaps: 22 names,
     * because 3900 - 3879 + 1 = 22. The next value, 3901, is where the layout block starts. Adding
     * a name here without renumbering everything after it would make its value equal to the first
     * layout constant.
     */
    public static final class integer {
        /**
         * Names in each block are listed in ascending order, and values rise one per line. A new
         * name inserted in the middle shifts every later value by one. Every caller compiled
         * against the old numbers then holds stale values.
         */
        public static final int abc_config_activityDefaultDur = 3879;
        public static final int abc_config_activityShortDur = 3880;
        public static final int app_bar_elevation_anim_duration = 3881;
        public static final int bottom_sheet_slide_duration = 3882;
        public static final int cancel_button_image_alpha = 3883;
        public static final int config_tooltipAnimTime = 3884;
        public static final int design_snackbar_text_max_lines = 3885;
        public static final int design_tab_indicator_anim_duration_ms = 3886;
        public static final int hide_password_duration = 3887;
        public static final int mtrl_badge_max_character_count = 3888;
        public static final int mtrl_btn_anim_delay_ms = 3889;
        public static final int mtrl_btn_anim_duration_ms = 3890;
        public static final int mtrl_calendar_header_orientation = 3891;
        public static final int mtrl_calendar_selection_text_lines = 3892;
        public static final int mtrl_calendar_year_selector_span = 3893;
        public static final int mtrl_card_anim_delay_ms = 3894;
        public static final int mtrl_card_anim_duration_ms = 3895;
        public static final int mtrl_chip_anim_duration = 3896;
        public static final int mtrl_tab_indicator_anim_duration_ms = 3897;
        public static final int show_password_duration = 3898;
        public static final int status_bar_notification_info_maxnum = 3899;
        /**
         * Last integer constant. Its successor, 3901, belongs to layout.__picker_item_photo, so
         * this block and the layout block are adjacent.
         */
        public static final int ucrop_progress_loading_anim_time = 3900;
    }

    /**
     * Constants for the layout resource kind, contiguous from 3901 to 4287. That is 4287 - 3901 +
     * 1 = 387 names. No value here repeats one from the integer or id blocks in this file, so a
     * single int can be matched back to one name in this class.
     */
    public static final class layout {
        /**
         * Names starting with an underscore sort before letters, so this name opens the block and
         * holds the lowest layout value.
         */
        public static final int __picker_item_photo = 3901;
        public static final int a_define_item_image_add = 3902;
        public static final int a_long_word_image_add = 3903;
        /**
         * Entries keep the same sorted order as their names. Keeping that order when adding a
         * layout makes the intended slot easy to find, but it still renumbers everything after the
         * new entry.
         */
        public static final int abc_action_bar_title_item = 3904;
        public static final int abc_action_bar_up_container = 3905;
        public static final int abc_action_menu_item_layout = 3906;
        public static final int abc_action_menu_layout = 3907;
        public static final int abc_action_mode_bar = 3908;
        public static final int abc_action_mode_close_item_material = 3909;
        public static final int abc_activity_chooser_view = 3910;
        public static final int abc_activity_chooser_view_list_item = 3911;
        public static final int abc_alert_dialog_button_bar_material = 3912;
        public static final int abc_alert_dialog_material = 3913;
        public static final int abc_alert_dialog_title_material = 3914;
        public static final int abc_cascading_menu_item_layout = 3915;
        public static final int abc_dialog_title_material = 3916;
        public static final int abc_expanded_menu_layout = 3917;
        public static final int abc_list_menu_item_checkbox = 3918;
        public static final int abc_list_menu_item_icon = 3919;
        public static final int abc_list_menu_item_layout = 3920;
        public static final int abc_list_menu_item_radio = 3921;
        public static final int abc_popup_menu_header_item_layout = 3922;
        public static final int abc_popup_menu_item_layout = 3923;
        public static final int abc_screen_content_include = 3924;
        public static final int abc_screen_simple = 3925;
        public static final int abc_screen_simple_overlay_action_mode = 3926;
        public static final int abc_screen_toolbar = 3927;
        public static final int abc_search_dropdown_item_icons_2line = 3928;
        public static final int abc_search_view = 3929;
        public static final int abc_select_dialog_material = 3930;
        public static final int abc_tooltip = 3931;
        public static final int activity_about = 3932;
        public static final int activity_beta_active_alert = 3933;
        public static final int activity_bind_phone = 3934;
        public static final int activity_camera = 3935;
        public static final int activity_chat = 3936;
        public static final int activity_city_list_select = 3937;
        public static final int activity_citylist = 3938;
        public static final int activity_common_fagment = 3939;
        public static final int activity_common_list = 3940;
        public static final int activity_common_list_two = 3941;
        public static final int activity_create_order_by_money = 3942;
        public static final int activity_custom_scan = 3943;
        public static final int activity_exchange_voucher_success = 3944;
        public static final int activity_guide_management = 3945;
        public static final int activity_guide_service_set = 3946;
        public static final int activity_login = 3947;
        public static final int activity_main = 3948;
        public static final int activity_merchant_detail_preview = 3949;
        public static final int activity_merchant_management = 3950;
        public static final int activity_merchant_map_list = 3951;
        public static final int activity_mine_add_address = 3952;
        public static final int activity_mine_address_manage = 3953;
        public static final int activity_mine_favorite = 3954;
        public static final int activity_mine_gold = 3955;
        public static final int activity_mine_info_edit = 3956;
        public static final int activity_mine_share_code = 3957;
        public static final int activity_mine_wallet = 3958;
        public static final int activity_mm_article_text_edit = 3959;
        public static final int activity_mm_color_selection = 3960;
        public static final int activity_mm_comment_manager = 3961;
        public static final int activity_mm_detail_edit = 3962;
        public static final int activity_mm_enter_apply = 3963;
        public static final int activity_mm_in_audit = 3964;
        public static final int activity_mm_notice_detail = 3965;
        public static final int activity_mm_notice_list = 3966;
        public static final int activity_mm_order_manage = 3967;
        public static final int activity_mm_package_add = 3968;
        public static final int activity_mm_pay_status_success = 3969;
        public static final int activity_mm_poisearch = 3970;
        public static final int activity_mm_product_manager = 3971;
        public static final int activity_mm_promotion = 3972;
        public static final int activity_mm_service_center = 3973;
        public static final int activity_mm_shop_balance_refund = 3974;
        public static final int activity_mm_shop_capital_list = 3975;
        public static final int activity_mm_video = 3976;
        public static final int activity_mm_vocher_list = 3977;
        public static final int activity_mm_voice = 3978;
        public static final int activity_mm_wallet_add_bank_car = 3979;
        public static final int activity_mm_wallet_bank_car_manage = 3980;
        public static final int activity_mm_wallet_bank_list = 3981;
        public static final int activity_mm_wallet_recharge = 3982;
        public static final int activity_mm_week_time = 3983;
        public static final int activity_msg_act = 3984;
        public static final int activity_msg_sys = 3985;
        public static final int activity_my_order_list = 3986;
        public static final int activity_order_detail = 3987;
        public static final int activity_order_detail_voucher = 3988;
        public static final int activity_paypwd_check = 3989;
        public static final int activity_paypwd_forget = 3990;
        public static final int activity_paypwd_phone_bind = 3991;
        public static final int activity_paypwd_setting = 3992;
        public static final int activity_paypwd_updateconfirm = 3993;
        public static final int activity_product_detail_common_preview = 3994;
        public static final int activity_product_detail_preview = 3995;
        public static final int activity_sale_my_voucher = 3996;
        public static final int activity_scan_qr_and_input = 3997;
        public static final int activity_search_by_word = 3998;
        public static final int activity_send_order_evaluate = 3999;
        public static final int activity_shopowner_add = 4000;
        public static final int activity_shopowner_addsuc = 4001;
        public static final int activity_shopowner_store = 4002;
        public static final int activity_shopwner_manage = 4003;
        public static final int activity_splash = 4004;
        public static final int activity_video_exoplayer = 4005;
        public static final int activity_voucher_return_apply = 4006;
        public static final int activity_voucher_trade_list = 4007;
        public static final int activity_wallet_withdraw = 4008;
        public static final int activity_web_view = 4009;
        /**
         * A plain character-by-character sort puts auto_ names after every activity_ name, because
         * 'u' sorts after 'c'. The values follow that sort, not any grouping by screen.
         */
        public static final int auto_commodity_album = 4010;
        public static final int auto_commodity_h_input = 4011;
        public static final int auto_driver_license = 4012;
        public static final int auto_radiobutton = 4013;
        public static final int auto_use_limit = 4014;
        public static final int camera_view = 4015;
        public static final int chat_voice_dialog = 4016;
        public static final int chat_voice_dialog_time = 4017;
        public static final int custom_dialog = 4018;
        public static final int custom_progress_dialog = 4019;
        public static final int default_item_city = 4020;
        public static final int design_bottom_navigation_item = 4021;
        public static final int design_bottom_sheet_dialog = 4022;
        public static final int design_layout_snackbar = 4023;
        public static final int design_layout_snackbar_include = 4024;
        public static final int design_layout_tab_icon = 4025;
        public static final int design_layout_tab_text = 4026;
        public static final int design_menu_item_action_area = 4027;
        public static final int design_navigation_item = 4028;
        public static final int design_navigation_item_header = 4029;
        public static final int design_navigation_item_separator = 4030;
        public static final int design_navigation_item_subheader = 4031;
        public static final int design_navigation_menu = 4032;
        public static final int design_navigation_menu_item = 4033;
        public static final int design_text_input_end_icon = 4034;
        public static final int design_text_input_start_icon = 4035;
        public static final int dialog_alarm_ui = 4036;
        public static final int dialog_common_gridview_menu = 4037;
        public static final int dialog_common_gridview_menu_item = 4038;
        public static final int dialog_common_menu_layout = 4039;
        public static final int dialog_common_menu_list_layout = 4040;
        public static final int dialog_common_menu_list_layout_cancel = 4041;
        public static final int dialog_common_menu_list_layout_title = 4042;
        public static final int dialog_double_time_select = 4043;
        public static final int dialog_house_select_sale_status = 4044;
        public static final int dialog_update = 4045;
        public static final int dialog_voucher_select_add_type = 4046;
        public static final int dialog_webview_show_qr_code = 4047;
        public static final int elp_in_app_msg_banner = 4048;
        public static final int elp_in_app_msg_card = 4049;
        public static final int elp_in_app_msg_nativ = 4050;
        public static final int elp_in_app_msg_window = 4051;
        public static final int elp_notify_banner = 4052;
        public static final int elp_notify_banner_no_padding = 4053;
        public static final int elp_notify_card = 4054;
        public static final int elp_notify_card_no_padding = 4055;
        public static final int elp_notify_nativ = 4056;
        public static final int elp_notify_nativ_no_padding = 4057;
        public static final int elp_notify_window = 4058;
        public static final int elp_notify_window_no_padding = 4059;
        public static final int fragment_common_list = 4060;
        public static final int fragment_dialog_map_shop_detail = 4061;
        public static final int fragment_dialog_online_service_appointment = 4062;
        public static final int fragment_dialog_tip = 4063;
        public static final int fragment_dialog_voucher_buy = 4064;
        public static final int fragment_dialog_voucher_exchange = 4065;
        public static final int fragment_game = 4066;
        public static final int fragment_home = 4067;
        public static final int fragment_message = 4068;
        public static final int fragment_mine = 4069;
        public static final int fragment_pay = 4070;
        public static final int fragment_search = 4071;
        public static final int fragment_voucher = 4072;
        public static final int fragment_voucher_mine = 4073;
        public static final int fragment_voucher_trade = 4074;
        public static final int fragment_voucher_trade_header = 4075;
        public static final int guide_item_dynamic = 4076;
        public static final int header_mm_comment_manager = 4077;
        public static final int include_setting_item = 4078;
        public static final int include_title_bar = 4079;
        public static final int input_enter_apply_album = 4080;
        public static final int input_enter_apply_edittext_apply = 4081;
        public static final int input_enter_apply_selection = 4082;
        public static final int input_enter_apply_textarea = 4083;
        public static final int input_method_extract_view = 4084;
        public static final int item_add = 4085;
        public static final int item_business_manage_select_shop = 4086;
        public static final int item_chat_file = 4087;
        public static final int item_chat_img = 4088;
        public static final int item_chat_left = 4089;
        public static final int item_chat_location = 4090;
        public static final int item_chat_right = 4091;
        public static final int item_chat_text = 4092;
        public static final int item_chat_voice = 4093;
        public static final int item_citylist = 4094;
        public static final int item_comment_evaluate = 4095;
        public static final int item_content_category = 4096;
        public static final int item_emoticons = 4097;
        public static final int item_emoticons_pager = 4098;
        public static final int item_home_banner = 4099;
        /**
         * Within the item_ run the order is still strictly alphabetical, for example
         * item_menus_category before item_message_category. So a value's position does not mark
         * related screens as neighbours.
         */
        public static final int item_menus_category = 4100;
        public static final int item_message_category = 4101;
        public static final int item_message_list = 4102;
        public static final int item_mine_address = 4103;
        public static final int item_mine_favorite = 4104;
        public static final int item_mine_gold = 4105;
        public static final int item_mine_menus = 4106;
        public static final int item_mine_menus_category = 4107;
        public static final int item_mine_menus_top = 4108;
        public static final int item_mm_auto_empty = 4109;
        public static final int item_mm_cash_add = 4110;
        public static final int item_mm_color_management = 4111;
        public static final int item_mm_comment_management_score = 4112;
        public static final int item_mm_comment_manager = 4113;
        public static final int item_mm_notice_business = 4114;
        public static final int item_mm_package_add = 4115;
        public static final int item_mm_package_add_child = 4116;
        public static final int item_mm_package_show = 4117;
        public static final int item_mm_poisearch_list_item = 4118;
        public static final int item_mm_product_manager = 4119;
        public static final int item_mm_refund_reason = 4120;
        public static final int item_mm_select_type_cate = 4121;
        public static final int item_mm_select_type_content = 4122;
        public static final int item_mm_select_type_title = 4123;
        public static final int item_mm_shop_capital = 4124;
        public static final int item_mm_voucher_list = 4125;
        public static final int item_mm_wallet_bank = 4126;
        public static final int item_mm_wallet_bank_card_more = 4127;
        public static final int item_msg_act = 4128;
        public static final int item_msg_sys = 4129;
        public static final int item_online_service_time = 4130;
        public static final int item_order_consume = 4131;
        public static final int item_order_income = 4132;
        public static final int item_order_list_item = 4133;
        public static final int item_order_merchant_manage = 4134;
        public static final int item_sale_my_voucher_price = 4135;
        public static final int item_shopowner_manage = 4136;
        public static final int item_shopowner_promise = 4137;
        public static final int item_shopowner_store = 4138;
        public static final int item_textview = 4139;
        public static final int item_trade_voucher = 4140;
        public static final int item_video = 4141;
        public static final int item_voucher = 4142;
        public static final int item_voucher_list_item = 4143;
        public static final int item_wallet_bank_card_simple = 4144;
        public static final int item_wallet_trading_recode = 4145;
        public static final int jz_dialog_brightness = 4146;
        public static final int jz_dialog_progress = 4147;
        public static final int jz_dialog_volume = 4148;
        public static final int jz_layout_clarity = 4149;
        public static final int jz_layout_clarity_item = 4150;
        public static final int jz_layout_standard = 4151;
        public static final int layout_common_comment_list_tag = 4152;
        public static final int layout_common_merchant_comment_list = 4153;
        public static final int layout_common_merchant_introduce_view = 4154;
        public static final int layout_common_title = 4155;
        public static final int layout_home_tab = 4156;
        public static final int layout_home_top_menu = 4157;
        public static final int layout_image_item_edit = 4158;
        public static final int layout_item_product_detail_item = 4159;
        public static final int layout_item_product_detail_item_item = 4160;
        public static final int layout_map_shop_view = 4161;
        public static final int layout_mm_row_comment_tag = 4162;
        public static final int layout_recommend_good = 4163;
        public static final int layout_recycler_empty = 4164;
        public static final int layout_voucher_style_detail_exchange = 4165;
        public static final int layout_voucher_style_exchange_dialog = 4166;
        public static final int layout_voucher_style_merchant_detail_exchange = 4167;
        public static final int layout_voucher_style_mine_manager = 4168;
        public static final int layout_voucher_style_other_sale = 4169;
        public static final int layout_voucher_style_sale = 4170;
        public static final int layout_webview_load_error = 4171;
        public static final int mob_authorize_dialog = 4172;
        public static final int more_menu_item = 4173;
        public static final int mtrl_alert_dialog = 4174;
        public static final int mtrl_alert_dialog_actions = 4175;
        public static final int mtrl_alert_dialog_title = 4176;
        public static final int mtrl_alert_select_dialog_item = 4177;
        public static final int mtrl_alert_select_dialog_multichoice = 4178;
        public static final int mtrl_alert_select_dialog_singlechoice = 4179;
        public static final int mtrl_calendar_day = 4180;
        public static final int mtrl_calendar_day_of_week = 4181;
        public static final int mtrl_calendar_days_of_week = 4182;
        public static final int mtrl_calendar_horizontal = 4183;
        public static final int mtrl_calendar_month = 4184;
        public static final int mtrl_calendar_month_labeled = 4185;
        public static final int mtrl_calendar_month_navigation = 4186;
        public static final int mtrl_calendar_months = 4187;
        public static final int mtrl_calendar_vertical = 4188;
        public static final int mtrl_calendar_year = 4189;
        public static final int mtrl_layout_snackbar = 4190;
        public static final int mtrl_layout_snackbar_include = 4191;
        public static final int mtrl_picker_actions = 4192;
        public static final int mtrl_picker_dialog = 4193;
        public static final int mtrl_picker_fullscreen = 4194;
        public static final int mtrl_picker_header_dialog = 4195;
        public static final int mtrl_picker_header_fullscreen = 4196;
        public static final int mtrl_picker_header_selection_text = 4197;
        public static final int mtrl_picker_header_title_text = 4198;
        public static final int mtrl_picker_header_toggle = 4199;
        public static final int mtrl_picker_text_input_date = 4200;
        public static final int mtrl_picker_text_input_date_range = 4201;
        public static final int mz_banner_effect_layout = 4202;
        public static final int mz_banner_normal_layout = 4203;
        public static final int notification_action = 4204;
        public static final int notification_action_tombstone = 4205;
        public static final int notification_media_action = 4206;
        public static final int notification_media_cancel_action = 4207;
        public static final int notification_template_big_media = 4208;
        public static final int notification_template_big_media_custom = 4209;
        public static final int notification_template_big_media_narrow = 4210;
        public static final int notification_template_big_media_narrow_custom = 4211;
        public static final int notification_template_custom_big = 4212;
        public static final int notification_template_icon_group = 4213;
        public static final int notification_template_lines_media = 4214;
        public static final int notification_template_media = 4215;
        public static final int notification_template_media_custom = 4216;
        public static final int notification_template_part_chronometer = 4217;
        public static final int notification_template_part_time = 4218;
        public static final int pay_result = 4219;
        public static final int picture_activity_external_preview = 4220;
        public static final int picture_activity_video_play = 4221;
        public static final int picture_album_folder_item = 4222;
        public static final int picture_alert_dialog = 4223;
        public static final int picture_audio_dialog = 4224;
        public static final int picture_camera_view = 4225;
        public static final int picture_dialog_camera_selected = 4226;
        public static final int picture_empty = 4227;
        public static final int picture_image_grid_item = 4228;
        public static final int picture_image_preview = 4229;
        public static final int picture_item_camera = 4230;
        public static final int picture_play_audio = 4231;
        public static final int picture_preview = 4232;
        public static final int picture_preview_title_bar = 4233;
        public static final int picture_prompt_dialog = 4234;
        public static final int picture_selector = 4235;
        public static final int picture_title_bar = 4236;
        public static final int picture_wechat_preview_gallery = 4237;
        public static final int picture_wechat_style_preview = 4238;
        public static final int picture_wechat_style_preview_title_bar = 4239;
        public static final int picture_wechat_style_selector = 4240;
        public static final int picture_wechat_style_title_bar = 4241;
        public static final int picture_wind_base_dialog = 4242;
        public static final int picture_window_folder = 4243;
        public static final int pop_citypicker = 4244;
        public static final int pop_jdcitypicker = 4245;
        public static final int pop_jdcitypicker_item = 4246;
        public static final int popup_audio_wi_vo = 4247;
        public static final int quick_view_load_more = 4248;
        public static final int rollview_layout = 4249;
        public static final int select_dialog_item_material = 4250;
        public static final int select_dialog_multichoice_material = 4251;
        public static final int select_dialog_singlechoice_material = 4252;
        public static final int sharesdk_agreement_dialog = 4253;
        public static final int sortlistview_item = 4254;
        public static final int support_simple_spinner_dropdown_item = 4255;
        /**
         * The test_ entries are ordinary constants in the same sequence. Removing them would
         * renumber every layout from here to 4287.
         */
        public static final int test_action_chip = 4256;
        public static final int test_chip_zero_corner_radius = 4257;
        public static final int test_design_checkbox = 4258;
        public static final int test_design_radiobutton = 4259;
        public static final int test_reflow_chipgroup = 4260;
        public static final int test_toolbar = 4261;
        public static final int test_toolbar_custom_background = 4262;
        public static final int test_toolbar_elevation = 4263;
        public static final int test_toolbar_surface = 4264;
        public static final int text_view_with_line_height_from_appearance = 4265;
        public static final int text_view_with_line_height_from_layout = 4266;
        public static final int text_view_with_line_height_from_style = 4267;
        public static final int text_view_with_theme_line_height = 4268;
        public static final int text_view_without_line_height = 4269;
        public static final int timepicker_layout = 4270;
        public static final int timepicker_line = 4271;
        public static final int timepicker_toolbar = 4272;
        public static final int title_bar_image_menu = 4273;
        public static final int title_bar_text_menu = 4274;
        public static final int toast_layout = 4275;
        public static final int ucrop_activity_photobox = 4276;
        public static final int ucrop_aspect_ratio = 4277;
        public static final int ucrop_controls = 4278;
        public static final int ucrop_layout_rotate_wheel = 4279;
        public static final int ucrop_layout_scale_wheel = 4280;
        public static final int ucrop_picture_gf_adapter_edit_list = 4281;
        public static final int ucrop_view = 4282;
        public static final int view_emoticons_page = 4283;
        public static final int view_empty = 4284;
        public static final int view_password_input = 4285;
        public static final int zxing_barcode_scanner = 4286;
        /**
         * Highest value in the layout block. The id block below starts far lower at 2494, so
         * values are not ordered across blocks by their place in the file.
         */
        public static final int zxing_capture = 4287;
    }

    /**
     * Constants for the id resource kind, starting at 2494. As shown they are contiguous up to
     * 2527, which makes 2527 - 2494 + 1 = 34 names. The range 2494..2527 lies below the integer
     * block's 3879 start, so it cannot clash with the integer or layout values in this file.
     */
    public static final class id {
        /**
         * The upper-case names come first because a plain character sort places 'A'..'Z' before
         * 'a'..'z'. Moving them to sit among the lower-case names would change every following
         * value.
         */
        public static final int ALT = 2494;
        public static final int BOTTOM_END = 2495;
        public static final int BOTTOM_START = 2496;
        /**
         * These names keep their mixed case exactly as written. Callers refer to the exact
         * spelling, so changing the case breaks every compile-time reference.
         */
        public static final int BaseQuickAdapter_databinding_support = 2497;
        public static final int BaseQuickAdapter_dragging_support = 2498;
        public static final int BaseQuickAdapter_swiping_support = 2499;
        public static final int BaseQuickAdapter_viewholder_support = 2500;
        public static final int CTRL = 2501;
        public static final int FUNCTION = 2502;
        public static final int META = 2503;
        public static final int NO_DEBUG = 2504;
        public static final int SHIFT = 2505;
        public static final int SHOW_ALL = 2506;
        public static final int SHOW_PATH = 2507;
        public static final int SHOW_PROGRESS = 2508;
        public static final int SYM = 2509;
        public static final int TOP_END = 2510;
        public static final int TOP_START = 2511;
        /**
         * The first lower-case name follows SHOW_PROGRESS, SYM and the TOP_ names. This confirms
         * that upper-case names sort ahead of all lower-case ones here.
         */
        public static final int accelerate = 2512;
        public static final int accessibility_action_clickable_span = 2513;
        /**
         * The numbered names sort as text, not as numbers. So _0, _1, then _10 through _19 come
         * before _2, and _20 comes after _2. A loop that computes accessibility_custom_action_0 +
         * n would not land on the constant for action n. For example, 2514 + 2 = 2516 is the value
         * of _10, while _2 is 2526.
         */
        public static final int accessibility_custom_action_0 = 2514;
        public static final int accessibility_custom_action_1 = 2515;
        public static final int accessibility_custom_action_10 = 2516;
        public static final int accessibility_custom_action_11 = 2517;
        public static final int accessibility_custom_action_12 = 2518;
        public static final int accessibility_custom_action_13 = 2519;
        public static final int accessibility_custom_action_14 = 2520;
        public static final int accessibility_custom_action_15 = 2521;
        public static final int accessibility_custom_action_16 = 2522;
        public static final int accessibility_custom_action_17 = 2523;
        public static final int accessibility_custom_action_18 = 2524;
        public static final int accessibility_custom_action_19 = 2525;
        /**
         * Name _2 holds 2526, twelve above _0 at 2514, because _10.._19 sort between _1 and _2
         * under the text ordering.
         */
        public static final int accessibility_custom_action_2 = 2526;
        /**
         * Highest id value in this block. Any id name added later that sorts after this one takes
         * 2528, and the numbering rule stays the same.
         */
        public static final int accessibility_custom_action_20 = 2527;
    }
}
