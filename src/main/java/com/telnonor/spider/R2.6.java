package com.telnonor.spider;

/**
 * Nested resource classes for dimensions and colours, each with its constant integer ids.
 */
public final class R2 {

    /**
     * Colour ids run without a gap from 1064 to 1480, one per constant, in alphabetical order of
     * the names, so 1480 - 1064 + 1 = 417 ids. A new entry placed by name shifts every later value
     * by one. Code that stored an id as a bare number would then point at a different colour.
     */
    public static final class color {

        /**
         * Every field here is a static final int initialised with a literal, which makes it a
         * compile-time constant. Java copies such constants into each class that reads them. After
         * any value changes, every user must be recompiled, or it keeps the old number.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 1064;

        public static final int abc_background_cache_hint_selector_material_light = 1065;

        public static final int abc_btn_colored_borderless_text_material = 1066;

        public static final int abc_btn_colored_text_material = 1067;

        public static final int abc_color_highlight_material = 1068;

        public static final int abc_decor_view_status_guard = 1069;

        public static final int abc_decor_view_status_guard_light = 1070;

        public static final int abc_hint_foreground_material_dark = 1071;

        public static final int abc_hint_foreground_material_light = 1072;

        public static final int abc_primary_text_disable_only_material_dark = 1073;

        public static final int abc_primary_text_disable_only_material_light = 1074;

        public static final int abc_primary_text_material_dark = 1075;

        public static final int abc_primary_text_material_light = 1076;

        public static final int abc_search_url_text = 1077;

        public static final int abc_search_url_text_normal = 1078;

        public static final int abc_search_url_text_pressed = 1079;

        public static final int abc_search_url_text_selected = 1080;

        public static final int abc_secondary_text_material_dark = 1081;

        public static final int abc_secondary_text_material_light = 1082;

        public static final int abc_tint_btn_checkable = 1083;

        public static final int abc_tint_default = 1084;

        public static final int abc_tint_edittext = 1085;

        public static final int abc_tint_seek_thumb = 1086;

        public static final int abc_tint_spinner = 1087;

        public static final int abc_tint_switch_track = 1088;

        public static final int about_website_color = 1089;

        public static final int accent_material_dark = 1090;

        public static final int accent_material_light = 1091;

        public static final int activity_bg = 1092;

        public static final int androidx_core_ripple_material_light = 1093;

        public static final int androidx_core_secondary_text_default_material_light = 1094;

        public static final int application_black = 1095;

        public static final int application_blue = 1096;

        public static final int application_deep_gray_black = 1097;

        public static final int application_friends_loop_user_name = 1098;

        public static final int application_gray = 1099;

        public static final int application_gray_black = 1100;

        public static final int application_my_album_select = 1101;

        public static final int application_red = 1102;

        public static final int application_search_title_bg_color = 1103;

        public static final int application_transparent_bg = 1104;

        public static final int back_btn_down = 1105;

        public static final int back_layout_press_color = 1106;

        public static final int background_color = 1107;

        public static final int background_color_gry = 1108;

        public static final int background_floating_material_dark = 1109;

        public static final int background_floating_material_light = 1110;

        public static final int background_material_dark = 1111;

        public static final int background_material_light = 1112;

        public static final int background_tab_pressed = 1113;

        /**
         * Names are used exactly as they stand, including mixed case and embedded hex-like parts.
         * Renaming a field breaks every reference by name, while the numeric id stays the same.
         */
        public static final int bank_FF6C6C6C = 1114;

        public static final int bank_bg01 = 1115;

        public static final int bank_bg02 = 1116;

        public static final int black = 1117;

        public static final int black_2c = 1118;

        public static final int blog_content_count_color = 1119;

        public static final int blog_text_bg = 1120;

        public static final int blue_color = 1121;

        public static final int blue_color_dark = 1122;

        public static final int bright_foreground_disabled_material_dark = 1123;

        public static final int bright_foreground_disabled_material_light = 1124;

        public static final int bright_foreground_inverse_material_dark = 1125;

        public static final int bright_foreground_inverse_material_light = 1126;

        public static final int bright_foreground_material_dark = 1127;

        public static final int bright_foreground_material_light = 1128;

        public static final int button_material_dark = 1129;

        public static final int button_material_light = 1130;

        public static final int cardview_dark_background = 1131;

        public static final int cardview_light_background = 1132;

        public static final int cardview_shadow_end_color = 1133;

        public static final int cardview_shadow_start_color = 1134;

        public static final int chat_temp_bg_color = 1135;

        public static final int chat_username_text_color = 1136;

        public static final int checkbox_themeable_attribute_color = 1137;

        /**
         * colorAccent, colorPrimary and colorPrimaryDark are distinct constants from color_primary
         * and color_primary_dark below, with ids 1138 to 1140 against 1141 and 1142. Picking the
         * wrong spelling compiles fine but yields a different id.
         */
        public static final int colorAccent = 1138;

        public static final int colorPrimary = 1139;

        public static final int colorPrimaryDark = 1140;

        public static final int color_primary = 1141;

        public static final int color_primary_dark = 1142;

        public static final int color_text_01 = 1143;

        public static final int color_text_02 = 1144;

        public static final int color_text_03 = 1145;

        public static final int common_bg_highlight = 1146;

        public static final int common_orange = 1147;

        public static final int common_orange2 = 1148;

        public static final int common_orange_highlight = 1149;

        public static final int common_orange_red = 1150;

        public static final int common_text = 1151;

        public static final int common_yellow = 1152;

        public static final int defaultTextColor = 1153;

        public static final int design_bottom_navigation_shadow_color = 1154;

        public static final int design_box_stroke_color = 1155;

        public static final int design_dark_default_color_background = 1156;

        public static final int design_dark_default_color_error = 1157;

        public static final int design_dark_default_color_on_background = 1158;

        public static final int design_dark_default_color_on_error = 1159;

        public static final int design_dark_default_color_on_primary = 1160;

        public static final int design_dark_default_color_on_secondary = 1161;

        public static final int design_dark_default_color_on_surface = 1162;

        public static final int design_dark_default_color_primary = 1163;

        public static final int design_dark_default_color_primary_dark = 1164;

        public static final int design_dark_default_color_primary_variant = 1165;

        public static final int design_dark_default_color_secondary = 1166;

        public static final int design_dark_default_color_secondary_variant = 1167;

        public static final int design_dark_default_color_surface = 1168;

        public static final int design_default_color_background = 1169;

        public static final int design_default_color_error = 1170;

        public static final int design_default_color_on_background = 1171;

        public static final int design_default_color_on_error = 1172;

        public static final int design_default_color_on_primary = 1173;

        public static final int design_default_color_on_secondary = 1174;

        public static final int design_default_color_on_surface = 1175;

        public static final int design_default_color_primary = 1176;

        public static final int design_default_color_primary_dark = 1177;

        public static final int design_default_color_primary_variant = 1178;

        public static final int design_default_color_secondary = 1179;

        public static final int design_default_color_secondary_variant = 1180;

        public static final int design_default_color_surface = 1181;

        public static final int design_error = 1182;

        public static final int design_fab_shadow_end_color = 1183;

        public static final int design_fab_shadow_mid_color = 1184;

        public static final int design_fab_shadow_start_color = 1185;

        public static final int design_fab_stroke_end_inner_color = 1186;

        public static final int design_fab_stroke_end_outer_color = 1187;

        public static final int design_fab_stroke_top_inner_color = 1188;

        public static final int design_fab_stroke_top_outer_color = 1189;

        public static final int design_icon_tint = 1190;

        public static final int design_snackbar_background_color = 1191;

        public static final int dim_foreground_disabled_material_dark = 1192;

        public static final int dim_foreground_disabled_material_light = 1193;

        public static final int dim_foreground_material_dark = 1194;

        public static final int dim_foreground_material_light = 1195;

        public static final int editor_hint_color = 1196;

        public static final int editor_text_color = 1197;

        public static final int errorColor = 1198;

        public static final int error_color_material_dark = 1199;

        public static final int error_color_material_light = 1200;

        public static final int error_red = 1201;

        public static final int focus_bg = 1202;

        public static final int font_color = 1203;

        public static final int foreground_material_dark = 1204;

        public static final int foreground_material_light = 1205;

        public static final int gray = 1206;

        public static final int gray_bg = 1207;

        public static final int gray_black = 1208;

        public static final int gray_btn = 1209;

        public static final int gray_button = 1210;

        public static final int gray_l = 1211;

        public static final int gray_line = 1212;

        public static final int gray_text = 1213;

        public static final int green = 1214;

        public static final int green_bg = 1215;

        public static final int gridground = 1216;

        public static final int high_lighted_color = 1217;

        public static final int highlighted_text_material_dark = 1218;

        public static final int highlighted_text_material_light = 1219;

        public static final int home_bg_color = 1220;

        public static final int home_forward_content_color = 1221;

        public static final int home_item_release_time = 1222;

        public static final int home_top_bar_color = 1223;

        public static final int indicator_color = 1224;

        public static final int infoColor = 1225;

        public static final int input_stock = 1226;

        public static final int liji_c_blue = 1227;

        public static final int liji_material_blue_500 = 1228;

        public static final int liji_material_blue_700 = 1229;

        public static final int liji_material_red_500 = 1230;

        public static final int liji_material_red_700 = 1231;

        public static final int line_color = 1232;

        public static final int location_circle_bg = 1233;

        public static final int login_icon_bg = 1234;

        public static final int login_text_color = 1235;

        public static final int login_username_text_color = 1236;

        public static final int main_menu_selected_color = 1237;

        public static final int material_blue_grey_800 = 1238;

        public static final int material_blue_grey_900 = 1239;

        public static final int material_blue_grey_950 = 1240;

        public static final int material_deep_teal_200 = 1241;

        public static final int material_deep_teal_500 = 1242;

        public static final int material_grey_100 = 1243;

        public static final int material_grey_300 = 1244;

        public static final int material_grey_50 = 1245;

        public static final int material_grey_600 = 1246;

        public static final int material_grey_800 = 1247;

        public static final int material_grey_850 = 1248;

        public static final int material_grey_900 = 1249;

        public static final int material_on_background_disabled = 1250;

        public static final int material_on_background_emphasis_high_type = 1251;

        public static final int material_on_background_emphasis_medium = 1252;

        public static final int material_on_primary_disabled = 1253;

        public static final int material_on_primary_emphasis_high_type = 1254;

        public static final int material_on_primary_emphasis_medium = 1255;

        public static final int material_on_surface_disabled = 1256;

        public static final int material_on_surface_emphasis_high_type = 1257;

        public static final int material_on_surface_emphasis_medium = 1258;

        public static final int material_on_surface_stroke = 1259;

        public static final int material_slider_active_tick_marks_color = 1260;

        public static final int material_slider_active_track_color = 1261;

        public static final int material_slider_halo_color = 1262;

        public static final int material_slider_inactive_tick_marks_color = 1263;

        public static final int material_slider_inactive_track_color = 1264;

        public static final int material_slider_thumb_color = 1265;

        public static final int menu_checked_color = 1266;

        public static final int menu_text_color = 1267;

        public static final int menu_unchecked_color = 1268;

        public static final int mtrl_bottom_nav_colored_item_tint = 1269;

        public static final int mtrl_bottom_nav_colored_ripple_color = 1270;

        public static final int mtrl_bottom_nav_item_tint = 1271;

        public static final int mtrl_bottom_nav_ripple_color = 1272;

        public static final int mtrl_btn_bg_color_selector = 1273;

        public static final int mtrl_btn_ripple_color = 1274;

        public static final int mtrl_btn_stroke_color_selector = 1275;

        public static final int mtrl_btn_text_btn_bg_color_selector = 1276;

        public static final int mtrl_btn_text_btn_ripple_color = 1277;

        public static final int mtrl_btn_text_color_disabled = 1278;

        public static final int mtrl_btn_text_color_selector = 1279;

        public static final int mtrl_btn_transparent_bg_color = 1280;

        public static final int mtrl_calendar_item_stroke_color = 1281;

        public static final int mtrl_calendar_selected_range = 1282;

        public static final int mtrl_card_view_foreground = 1283;

        public static final int mtrl_card_view_ripple = 1284;

        public static final int mtrl_chip_background_color = 1285;

        public static final int mtrl_chip_close_icon_tint = 1286;

        public static final int mtrl_chip_ripple_color = 1287;

        public static final int mtrl_chip_surface_color = 1288;

        public static final int mtrl_chip_text_color = 1289;

        public static final int mtrl_choice_chip_background_color = 1290;

        public static final int mtrl_choice_chip_ripple_color = 1291;

        public static final int mtrl_choice_chip_text_color = 1292;

        public static final int mtrl_error = 1293;

        public static final int mtrl_fab_bg_color_selector = 1294;

        public static final int mtrl_fab_icon_text_color_selector = 1295;

        public static final int mtrl_fab_ripple_color = 1296;

        public static final int mtrl_filled_background_color = 1297;

        public static final int mtrl_filled_icon_tint = 1298;

        public static final int mtrl_filled_stroke_color = 1299;

        public static final int mtrl_indicator_text_color = 1300;

        public static final int mtrl_navigation_item_background_color = 1301;

        public static final int mtrl_navigation_item_icon_tint = 1302;

        public static final int mtrl_navigation_item_text_color = 1303;

        public static final int mtrl_on_primary_text_btn_text_color_selector = 1304;

        public static final int mtrl_outlined_icon_tint = 1305;

        public static final int mtrl_outlined_stroke_color = 1306;

        public static final int mtrl_popupmenu_overlay_color = 1307;

        public static final int mtrl_scrim_color = 1308;

        public static final int mtrl_tabs_colored_ripple_color = 1309;

        public static final int mtrl_tabs_icon_color_selector = 1310;

        public static final int mtrl_tabs_icon_color_selector_colored = 1311;

        public static final int mtrl_tabs_legacy_text_color_selector = 1312;

        public static final int mtrl_tabs_ripple_color = 1313;

        public static final int mtrl_text_btn_text_color_selector = 1314;

        public static final int mtrl_textinput_default_box_stroke_color = 1315;

        public static final int mtrl_textinput_disabled_color = 1316;

        public static final int mtrl_textinput_filled_box_default_background_color = 1317;

        public static final int mtrl_textinput_focused_box_stroke_color = 1318;

        public static final int mtrl_textinput_hovered_box_stroke_color = 1319;

        public static final int navpage = 1320;

        public static final int normalColor = 1321;

        public static final int notification_action_color_filter = 1322;

        public static final int notification_icon_bg_color = 1323;

        public static final int notification_material_background_media_default_color = 1324;

        public static final int orange = 1325;

        public static final int orange1 = 1326;

        public static final int orange_deep = 1327;

        public static final int orange_light = 1328;

        public static final int order_detail_price_color = 1329;

        public static final int order_detail_price_hint_color = 1330;

        public static final int order_item_hint_color = 1331;

        public static final int order_keyboard_color = 1332;

        public static final int order_menu_color = 1333;

        public static final int order_price_color = 1334;

        public static final int order_selected_color = 1335;

        public static final int order_title_color = 1336;

        /**
         * The picture_color_ constants are plain ids like the others. Their suffixes carry no
         * value this class reads or checks.
         */
        public static final int pick = 1337;

        public static final int picture_color_20 = 1338;

        public static final int picture_color_20c064 = 1339;

        public static final int picture_color_394a3e = 1340;

        public static final int picture_color_4d = 1341;

        public static final int picture_color_4e4d4e = 1342;

        public static final int picture_color_529BeA = 1343;

        public static final int picture_color_53575e = 1344;

        public static final int picture_color_70 = 1345;

        public static final int picture_color_80 = 1346;

        public static final int picture_color_9b = 1347;

        public static final int picture_color_a83 = 1348;

        public static final int picture_color_aab2bd = 1349;

        public static final int picture_color_ba3 = 1350;

        public static final int picture_color_bfe85d = 1351;

        public static final int picture_color_black = 1352;

        public static final int picture_color_blue = 1353;

        public static final int picture_color_e = 1354;

        public static final int picture_color_e0ff6100 = 1355;

        public static final int picture_color_eb = 1356;

        public static final int picture_color_ec = 1357;

        public static final int picture_color_f0 = 1358;

        public static final int picture_color_f2 = 1359;

        public static final int picture_color_fa = 1360;

        public static final int picture_color_fa632d = 1361;

        public static final int picture_color_ff572e = 1362;

        public static final int picture_color_ffd042 = 1363;

        public static final int picture_color_ffe85d = 1364;

        public static final int picture_color_grey = 1365;

        public static final int picture_color_grey_3e = 1366;

        public static final int picture_color_half_grey = 1367;

        public static final int picture_color_half_white = 1368;

        public static final int picture_color_light_grey = 1369;

        public static final int picture_color_transparent = 1370;

        public static final int picture_color_transparent_e0db = 1371;

        public static final int picture_color_transparent_white = 1372;

        public static final int picture_color_white = 1373;

        public static final int picture_list_text_color = 1374;

        public static final int picture_preview_text_color = 1375;

        public static final int possible_result_points = 1376;

        public static final int primary_dark_material_dark = 1377;

        public static final int primary_dark_material_light = 1378;

        public static final int primary_material_dark = 1379;

        public static final int primary_material_light = 1380;

        public static final int primary_text_default_material_dark = 1381;

        public static final int primary_text_default_material_light = 1382;

        public static final int primary_text_disabled_material_dark = 1383;

        public static final int primary_text_disabled_material_light = 1384;

        public static final int product_status = 1385;

        public static final int profile_menu_text_color = 1386;

        public static final int progress_bg = 1387;

        public static final int province_line_border = 1388;

        public static final int purple = 1389;

        public static final int purple_color = 1390;

        public static final int radiobutton_themeable_attribute_color = 1391;

        public static final int red = 1392;

        public static final int result_view = 1393;

        public static final int ripple_material_dark = 1394;

        public static final int ripple_material_light = 1395;

        public static final int search_dialog_bg = 1396;

        public static final int secondary_text_default_material_dark = 1397;

        public static final int secondary_text_default_material_light = 1398;

        public static final int secondary_text_disabled_material_dark = 1399;

        public static final int secondary_text_disabled_material_light = 1400;

        public static final int select_system_text_color = 1401;

        public static final int selector_text_color_tab = 1402;

        public static final int sort_catagory = 1403;

        public static final int split_line_bootom_color = 1404;

        public static final int split_line_color = 1405;

        public static final int successColor = 1406;

        public static final int switch_thumb_disabled_material_dark = 1407;

        public static final int switch_thumb_disabled_material_light = 1408;

        public static final int switch_thumb_material_dark = 1409;

        public static final int switch_thumb_material_light = 1410;

        public static final int switch_thumb_normal_material_dark = 1411;

        public static final int switch_thumb_normal_material_light = 1412;

        public static final int tab_text_n_color = 1413;

        public static final int tabs_click = 1414;

        /**
         * Entries prefixed test_ are ordinary ids in the same sequence. Removing them would
         * renumber everything after 1416.
         */
        public static final int test_mtrl_calendar_day = 1415;

        public static final int test_mtrl_calendar_day_selected = 1416;

        public static final int text_color = 1417;

        public static final int text_color_02 = 1418;

        public static final int text_color_black = 1419;

        public static final int text_color_sub = 1420;

        public static final int text_title_color = 1421;

        public static final int timepicker_dialog_bg = 1422;

        public static final int timepicker_line = 1423;

        public static final int timepicker_toolbar_bg = 1424;

        public static final int timetimepicker_default_text_color = 1425;

        public static final int title_bar_text_color = 1426;

        public static final int tooltip_background_dark = 1427;

        public static final int tooltip_background_light = 1428;

        public static final int top_menu_checked_color = 1429;

        public static final int top_menu_unchecked_color = 1430;

        public static final int translucent_background = 1431;

        public static final int transparent = 1432;

        public static final int transparent_aa = 1433;

        public static final int ucrop_color_active_aspect_ratio = 1434;

        public static final int ucrop_color_active_controls_color = 1435;

        public static final int ucrop_color_ba3 = 1436;

        public static final int ucrop_color_black = 1437;

        public static final int ucrop_color_blaze_orange = 1438;

        public static final int ucrop_color_crop_background = 1439;

        public static final int ucrop_color_default_crop_frame = 1440;

        public static final int ucrop_color_default_crop_grid = 1441;

        public static final int ucrop_color_default_dimmed = 1442;

        public static final int ucrop_color_default_logo = 1443;

        public static final int ucrop_color_ebony_clay = 1444;

        public static final int ucrop_color_ec = 1445;

        public static final int ucrop_color_heather = 1446;

        public static final int ucrop_color_inactive_aspect_ratio = 1447;

        public static final int ucrop_color_inactive_controls_color = 1448;

        public static final int ucrop_color_progress_wheel_line = 1449;

        public static final int ucrop_color_statusbar = 1450;

        public static final int ucrop_color_toolbar = 1451;

        public static final int ucrop_color_toolbar_widget = 1452;

        public static final int ucrop_color_white = 1453;

        public static final int ucrop_color_widget = 1454;

        public static final int ucrop_color_widget_active = 1455;

        public static final int ucrop_color_widget_background = 1456;

        public static final int ucrop_color_widget_rotate_angle = 1457;

        public static final int ucrop_color_widget_rotate_mid_line = 1458;

        public static final int ucrop_color_widget_text = 1459;

        public static final int ucrop_scale_text_view_selector = 1460;

        public static final int user_name = 1461;

        public static final int viewfinder_frame = 1462;

        public static final int viewfinder_laser = 1463;

        public static final int viewfinder_mask = 1464;

        public static final int warningColor = 1465;

        public static final int website_color = 1466;

        public static final int white = 1467;

        public static final int yellow = 1468;

        public static final int yellow_deep = 1469;

        public static final int yellow_deep2 = 1470;

        public static final int zxing_custom_possible_result_points = 1471;

        public static final int zxing_custom_result_view = 1472;

        public static final int zxing_custom_viewfinder_laser = 1473;

        public static final int zxing_custom_viewfinder_mask = 1474;

        public static final int zxing_possible_result_points = 1475;

        public static final int zxing_result_view = 1476;

        public static final int zxing_status_text = 1477;

        public static final int zxing_transparent = 1478;

        public static final int zxing_viewfinder_laser = 1479;

        /**
         * This is the highest colour id, 1480. The dimen ids below start at 1872, so the 391
         * values from 1481 to 1871 belong to no constant in this class. No id here collides with
         * another, within either nested class or across the two.
         */
        public static final int zxing_viewfinder_mask = 1480;
    }

    /**
     * Dimension ids follow the same rules as the colours: literal constants, contiguous and
     * ordered by name. The nested class names are lower case to match the resource type they
     * group, and callers refer to them as R2.dimen.
     */
    public static final class dimen {

        /**
         * The dimen sequence begins at 1872, not right after the last colour id. The ranges are
         * independent, so adding a colour does not move any dimen value, and the reverse holds
         * too.
         */
        public static final int tooltip_precise_anchor_threshold = 1872;

        public static final int tooltip_vertical_padding = 1873;

        public static final int tooltip_y_offset_non_touch = 1874;

        public static final int tooltip_y_offset_touch = 1875;

        public static final int ucrop_default_crop_frame_stoke_width = 1876;

        public static final int ucrop_default_crop_grid_stoke_width = 1877;

        public static final int ucrop_default_crop_logo_size = 1878;

        public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 1879;

        public static final int ucrop_default_crop_rect_corner_touch_threshold = 1880;

        public static final int ucrop_default_crop_rect_min_size = 1881;

        public static final int ucrop_height_crop_aspect_ratio_text = 1882;

        public static final int ucrop_height_divider_shadow = 1883;

        public static final int ucrop_height_horizontal_wheel_progress_line = 1884;

        public static final int ucrop_height_wrapper_controls = 1885;

        public static final int ucrop_height_wrapper_states = 1886;

        public static final int ucrop_margin_horizontal_wheel_progress_line = 1887;

        public static final int ucrop_margin_top_controls_text = 1888;

        public static final int ucrop_margin_top_widget_text = 1889;

        public static final int ucrop_padding_crop_frame = 1890;

        public static final int ucrop_progress_size = 1891;

        public static final int ucrop_size_dot_scale_text_view = 1892;

        public static final int ucrop_size_wrapper_rotate_button = 1893;

        public static final int ucrop_text_size_controls_text = 1894;

        public static final int ucrop_text_size_widget_text = 1895;

        public static final int ucrop_width_horizontal_wheel_progress_line = 1896;

        /**
         * This is the last dimen id. The range covers 1872 to 1897, which gives 1897 - 1872 + 1 =
         * 26 constants, all named tooltip_ or ucrop_.
         */
        public static final int ucrop_width_middle_wheel_progress_line = 1897;
    }
}
