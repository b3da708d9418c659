package com.telnonor.spider;

/**
 * Holder for nested classes of int constants only. It is final and has no instance state, so
 * nothing is gained by creating or subclassing it.
 */
public final class R2 {

    /**
     * Each field is a static final int set from a literal, so it is a compile-time constant. Java
     * copies the value into every class that reads it, so editing a number here has no effect on
     * already-compiled callers until they are rebuilt. Being constants also lets these fields
     * appear in annotation arguments and switch case labels.
     */
    public static final class dimen {
        /**
         * Declaration order does not follow numeric order. def_height is 1574, which puts it
         * numerically between corner_radius (1573, declared far below) and design_appbar_elevation
         * (1576). Sorting or regrouping the fields is harmless, but the numbers must not be
         * changed to match the new order.
         */
        public static final int def_height = 1574;
        /**
         * Every value in this class is distinct. If two fields shared a number and both were used
         * as case labels in one switch, the switch would fail to compile with a duplicate label.
         */
        public static final int default_dimension = 1575;

        /**
         * The dp_ group is numbered 1625 to 1630 in a row, directly after divider_height (1624)
         * and before fastscroll_default_thickness (1631). Adding a field inside this run means
         * choosing a number not already used elsewhere, not renumbering the fields next to it.
         */
        public static final int dp_10 = 1625;
        public static final int dp_12 = 1626;
        public static final int dp_20 = 1627;
        public static final int dp_4 = 1628;
        public static final int dp_40 = 1629;
        public static final int dp_72 = 1630;

        /**
         * 1631 to 1633 continue directly from dp_72 (1630).
         */
        public static final int fastscroll_default_thickness = 1631;
        public static final int fastscroll_margin = 1632;
        public static final int fastscroll_minimum_range = 1633;

        /**
         * The font_ group runs 1634 to 1638, with no gap after the fastscroll fields.
         */
        public static final int font_large = 1634;
        public static final int font_larger = 1635;
        public static final int font_normal = 1636;
        public static final int font_small = 1637;
        public static final int font_tiny = 1638;

        /**
         * 1639 to 1645 come straight after font_tiny (1638). input_method_spacing (1646) follows
         * numerically but is declared further down.
         */
        public static final int highlight_alpha_material_colored = 1639;
        public static final int highlight_alpha_material_dark = 1640;
        public static final int highlight_alpha_material_light = 1641;
        public static final int hint_alpha_material_dark = 1642;
        public static final int hint_alpha_material_light = 1643;
        public static final int hint_pressed_alpha_material_dark = 1644;
        public static final int hint_pressed_alpha_material_light = 1645;

        /**
         * 1650 and 1651 fill the slot between item_touch_helper_swipe_escape_velocity (1649) and
         * material_emphasis_disabled (1652), which are both declared lower in the file.
         */
        public static final int jz_start_button_w_h_fullscreen = 1650;
        public static final int jz_start_button_w_h_normal = 1651;

        /**
         * 1842 sits between picker_toolbar_height (1841) and progress_bar_height (1843). It is
         * declared apart from both, so look up neighbouring numbers before reusing one.
         */
        public static final int pl_emoticons = 1842;

        /**
         * The sp_ group is 1844 to 1849, continuing from progress_bar_height (1843).
         */
        public static final int sp_10 = 1844;
        public static final int sp_12 = 1845;
        public static final int sp_14 = 1846;
        public static final int sp_15 = 1847;
        public static final int sp_16 = 1848;
        public static final int sp_18 = 1849;

        /**
         * 1850 to 1856 follow sp_18 (1849) with no gap, and sub_title_bar_height closes the run at
         * 1856.
         */
        public static final int spacing_large = 1850;
        public static final int spacing_layout_margin = 1851;
        public static final int spacing_layout_padding = 1852;
        public static final int spacing_normal = 1853;
        public static final int spacing_small = 1854;
        public static final int spacing_tiny = 1855;
        public static final int sub_title_bar_height = 1856;

        /**
         * 1862 and 1863 sit just after test_mtrl_calendar_day_cornerSize (1861) and just before
         * textview_default_padding (1864). Both of those neighbours are declared further down.
         */
        public static final int text_condition_height = 1862;
        public static final int text_item_height = 1863;

        /**
         * 1865 and 1866 are followed numerically by title_height_sub (1867), which is the last
         * field declared in the class.
         */
        public static final int title_bar_height = 1865;
        public static final int title_height = 1866;

        /**
         * 1868 to 1871 are the highest values in the class. Nothing in this class uses a number
         * above 1871.
         */
        public static final int tooltip_corner_radius = 1868;
        public static final int tooltip_horizontal_padding = 1869;
        public static final int tooltip_margin = 1870;
        public static final int tooltip_precise_anchor_extra_offset = 1871;

        /**
         * 1489 is the lowest value in the class. From here to the end the fields are numbered in
         * the order they are declared, except where the groups above were moved out.
         */
        public static final int abc_action_bar_overflow_padding_start_material = 1489;
        public static final int abc_action_bar_stacked_max_height = 1490;
        public static final int abc_action_bar_stacked_tab_max_width = 1491;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 1492;
        public static final int abc_action_bar_subtitle_top_margin_material = 1493;
        public static final int abc_action_button_min_height_material = 1494;
        public static final int abc_action_button_min_width_material = 1495;
        public static final int abc_action_button_min_width_overflow_material = 1496;
        public static final int abc_alert_dialog_button_bar_height = 1497;
        public static final int abc_alert_dialog_button_dimen = 1498;
        public static final int abc_button_inset_horizontal_material = 1499;
        public static final int abc_button_inset_vertical_material = 1500;
        public static final int abc_button_padding_horizontal_material = 1501;
        public static final int abc_button_padding_vertical_material = 1502;
        public static final int abc_cascading_menus_min_smallest_width = 1503;
        public static final int abc_config_prefDialogWidth = 1504;
        public static final int abc_control_corner_material = 1505;
        public static final int abc_control_inset_material = 1506;
        public static final int abc_control_padding_material = 1507;
        public static final int abc_dialog_corner_radius_material = 1508;
        public static final int abc_dialog_fixed_height_major = 1509;
        public static final int abc_dialog_fixed_height_minor = 1510;
        public static final int abc_dialog_fixed_width_major = 1511;
        public static final int abc_dialog_fixed_width_minor = 1512;
        public static final int abc_dialog_list_padding_bottom_no_buttons = 1513;
        public static final int abc_dialog_list_padding_top_no_title = 1514;
        public static final int abc_dialog_min_width_major = 1515;
        public static final int abc_dialog_min_width_minor = 1516;
        public static final int abc_dialog_padding_material = 1517;
        public static final int abc_dialog_padding_top_material = 1518;
        public static final int abc_dialog_title_divider_material = 1519;
        public static final int abc_disabled_alpha_material_dark = 1520;
        public static final int abc_disabled_alpha_material_light = 1521;
        public static final int abc_dropdownitem_icon_width = 1522;
        public static final int abc_dropdownitem_text_padding_left = 1523;
        public static final int abc_dropdownitem_text_padding_right = 1524;
        public static final int abc_edit_text_inset_bottom_material = 1525;
        public static final int abc_edit_text_inset_horizontal_material = 1526;
        public static final int abc_edit_text_inset_top_material = 1527;
        public static final int abc_floating_window_z = 1528;
        public static final int abc_list_item_height_large_material = 1529;
        public static final int abc_list_item_height_material = 1530;
        public static final int abc_list_item_height_small_material = 1531;
        public static final int abc_list_item_padding_horizontal_material = 1532;
        public static final int abc_panel_menu_list_width = 1533;
        public static final int abc_progress_bar_height_material = 1534;
        public static final int abc_search_view_preferred_height = 1535;
        public static final int abc_search_view_preferred_width = 1536;
        public static final int abc_seekbar_track_background_height_material = 1537;
        public static final int abc_seekbar_track_progress_height_material = 1538;
        public static final int abc_select_dialog_padding_start_material = 1539;
        public static final int abc_switch_padding = 1540;
        public static final int abc_text_size_body_1_material = 1541;
        public static final int abc_text_size_body_2_material = 1542;
        public static final int abc_text_size_button_material = 1543;
        public static final int abc_text_size_caption_material = 1544;
        public static final int abc_text_size_display_1_material = 1545;
        public static final int abc_text_size_display_2_material = 1546;
        public static final int abc_text_size_display_3_material = 1547;
        public static final int abc_text_size_display_4_material = 1548;
        public static final int abc_text_size_headline_material = 1549;
        public static final int abc_text_size_large_material = 1550;
        public static final int abc_text_size_medium_material = 1551;
        public static final int abc_text_size_menu_header_material = 1552;
        public static final int abc_text_size_menu_material = 1553;
        public static final int abc_text_size_small_material = 1554;
        public static final int abc_text_size_subhead_material = 1555;
        public static final int abc_text_size_subtitle_material_toolbar = 1556;
        public static final int abc_text_size_title_material = 1557;
        public static final int abc_text_size_title_material_toolbar = 1558;
        public static final int action_bar_size = 1559;
        public static final int activity_horizontal_margin = 1560;
        public static final int activity_vertical_margin = 1561;
        public static final int appcompat_dialog_background_inset = 1562;
        public static final int cardview_compat_inset_shadow = 1563;
        public static final int cardview_default_elevation = 1564;
        public static final int cardview_default_radius = 1565;
        public static final int compat_button_inset_horizontal_material = 1566;
        public static final int compat_button_inset_vertical_material = 1567;
        public static final int compat_button_padding_horizontal_material = 1568;
        public static final int compat_button_padding_vertical_material = 1569;
        public static final int compat_control_corner_material = 1570;
        public static final int compat_notification_large_icon_max_height = 1571;
        public static final int compat_notification_large_icon_max_width = 1572;
        /**
         * 1573 is followed numerically by def_height and default_dimension (1574, 1575), which are
         * declared at the top of the class.
         */
        public static final int corner_radius = 1573;
        public static final int design_appbar_elevation = 1576;
        public static final int design_bottom_navigation_active_item_max_width = 1577;
        public static final int design_bottom_navigation_active_item_min_width = 1578;
        public static final int design_bottom_navigation_active_text_size = 1579;
        public static final int design_bottom_navigation_elevation = 1580;
        public static final int design_bottom_navigation_height = 1581;
        public static final int design_bottom_navigation_icon_size = 1582;
        public static final int design_bottom_navigation_item_max_width = 1583;
        public static final int design_bottom_navigation_item_min_width = 1584;
        public static final int design_bottom_navigation_margin = 1585;
        public static final int design_bottom_navigation_shadow_height = 1586;
        public static final int design_bottom_navigation_text_size = 1587;
        public static final int design_bottom_sheet_elevation = 1588;
        public static final int design_bottom_sheet_modal_elevation = 1589;
        public static final int design_bottom_sheet_peek_height_min = 1590;
        public static final int design_fab_border_width = 1591;
        public static final int design_fab_elevation = 1592;
        public static final int design_fab_image_size = 1593;
        public static final int design_fab_size_mini = 1594;
        public static final int design_fab_size_normal = 1595;
        public static final int design_fab_translation_z_hovered_focused = 1596;
        public static final int design_fab_translation_z_pressed = 1597;
        public static final int design_navigation_elevation = 1598;
        public static final int design_navigation_icon_padding = 1599;
        public static final int design_navigation_icon_size = 1600;
        public static final int design_navigation_item_horizontal_padding = 1601;
        public static final int design_navigation_item_icon_padding = 1602;
        public static final int design_navigation_max_width = 1603;
        public static final int design_navigation_padding_bottom = 1604;
        public static final int design_navigation_separator_vertical_padding = 1605;
        public static final int design_snackbar_action_inline_max_width = 1606;
        public static final int design_snackbar_action_text_color_alpha = 1607;
        public static final int design_snackbar_background_corner_radius = 1608;
        public static final int design_snackbar_elevation = 1609;
        public static final int design_snackbar_extra_spacing_horizontal = 1610;
        public static final int design_snackbar_max_width = 1611;
        public static final int design_snackbar_min_width = 1612;
        public static final int design_snackbar_padding_horizontal = 1613;
        public static final int design_snackbar_padding_vertical = 1614;
        public static final int design_snackbar_padding_vertical_2lines = 1615;
        public static final int design_snackbar_text_size = 1616;
        public static final int design_tab_max_width = 1617;
        public static final int design_tab_scrollable_min_width = 1618;
        public static final int design_tab_text_size = 1619;
        public static final int design_tab_text_size_2line = 1620;
        public static final int design_textinput_caption_translate_y = 1621;
        public static final int disabled_alpha_material_dark = 1622;
        public static final int disabled_alpha_material_light = 1623;
        /**
         * The next number, 1625, belongs to the dp_ group near the top. The values 1625 to 1645
         * are all declared above.
         */
        public static final int divider_height = 1624;
        public static final int input_method_spacing = 1646;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 1647;
        public static final int item_touch_helper_swipe_escape_max_velocity = 1648;
        /**
         * 1650 and 1651 are the jz_start_button fields declared above. This run continues at 1652.
         */
        public static final int item_touch_helper_swipe_escape_velocity = 1649;
        public static final int material_emphasis_disabled = 1652;
        public static final int material_emphasis_high_type = 1653;
        public static final int material_emphasis_medium = 1654;
        public static final int material_text_view_test_line_height = 1655;
        public static final int material_text_view_test_line_height_override = 1656;
        public static final int menu_text_size = 1657;
        public static final int mtrl_alert_dialog_background_inset_bottom = 1658;
        public static final int mtrl_alert_dialog_background_inset_end = 1659;
        public static final int mtrl_alert_dialog_background_inset_start = 1660;
        public static final int mtrl_alert_dialog_background_inset_top = 1661;
        public static final int mtrl_alert_dialog_picker_background_inset = 1662;
        public static final int mtrl_badge_horizontal_edge_offset = 1663;
        public static final int mtrl_badge_long_text_horizontal_padding = 1664;
        public static final int mtrl_badge_radius = 1665;
        public static final int mtrl_badge_text_horizontal_edge_offset = 1666;
        public static final int mtrl_badge_text_size = 1667;
        public static final int mtrl_badge_with_text_radius = 1668;
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 1669;
        public static final int mtrl_bottomappbar_fab_bottom_margin = 1670;
        public static final int mtrl_bottomappbar_fab_cradle_margin = 1671;
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 1672;
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 1673;
        public static final int mtrl_bottomappbar_height = 1674;
        public static final int mtrl_btn_corner_radius = 1675;
        public static final int mtrl_btn_dialog_btn_min_width = 1676;
        public static final int mtrl_btn_disabled_elevation = 1677;
        public static final int mtrl_btn_disabled_z = 1678;
        public static final int mtrl_btn_elevation = 1679;
        public static final int mtrl_btn_focused_z = 1680;
        public static final int mtrl_btn_hovered_z = 1681;
        public static final int mtrl_btn_icon_btn_padding_left = 1682;
        public static final int mtrl_btn_icon_padding = 1683;
        public static final int mtrl_btn_inset = 1684;
        public static final int mtrl_btn_letter_spacing = 1685;
        public static final int mtrl_btn_padding_bottom = 1686;
        public static final int mtrl_btn_padding_left = 1687;
        public static final int mtrl_btn_padding_right = 1688;
        public static final int mtrl_btn_padding_top = 1689;
        public static final int mtrl_btn_pressed_z = 1690;
        public static final int mtrl_btn_stroke_size = 1691;
        public static final int mtrl_btn_text_btn_icon_padding = 1692;
        public static final int mtrl_btn_text_btn_padding_left = 1693;
        public static final int mtrl_btn_text_btn_padding_right = 1694;
        public static final int mtrl_btn_text_size = 1695;
        public static final int mtrl_btn_z = 1696;
        public static final int mtrl_calendar_action_height = 1697;
        public static final int mtrl_calendar_action_padding = 1698;
        public static final int mtrl_calendar_bottom_padding = 1699;
        public static final int mtrl_calendar_content_padding = 1700;
        public static final int mtrl_calendar_day_corner = 1701;
        public static final int mtrl_calendar_day_height = 1702;
        public static final int mtrl_calendar_day_horizontal_padding = 1703;
        public static final int mtrl_calendar_day_today_stroke = 1704;
        public static final int mtrl_calendar_day_vertical_padding = 1705;
        public static final int mtrl_calendar_day_width = 1706;
        public static final int mtrl_calendar_days_of_week_height = 1707;
        public static final int mtrl_calendar_dialog_background_inset = 1708;
        public static final int mtrl_calendar_header_content_padding = 1709;
        public static final int mtrl_calendar_header_content_padding_fullscreen = 1710;
        public static final int mtrl_calendar_header_divider_thickness = 1711;
        public static final int mtrl_calendar_header_height = 1712;
        public static final int mtrl_calendar_header_height_fullscreen = 1713;
        public static final int mtrl_calendar_header_selection_line_height = 1714;
        public static final int mtrl_calendar_header_text_padding = 1715;
        public static final int mtrl_calendar_header_toggle_margin_bottom = 1716;
        public static final int mtrl_calendar_header_toggle_margin_top = 1717;
        public static final int mtrl_calendar_landscape_header_width = 1718;
        public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 1719;
        public static final int mtrl_calendar_month_horizontal_padding = 1720;
        public static final int mtrl_calendar_month_vertical_padding = 1721;
        public static final int mtrl_calendar_navigation_bottom_padding = 1722;
        public static final int mtrl_calendar_navigation_height = 1723;
        public static final int mtrl_calendar_navigation_top_padding = 1724;
        public static final int mtrl_calendar_pre_l_text_clip_padding = 1725;
        public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 1726;
        public static final int mtrl_calendar_selection_text_baseline_to_bottom = 1727;
        public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 1728;
        public static final int mtrl_calendar_selection_text_baseline_to_top = 1729;
        public static final int mtrl_calendar_text_input_padding_top = 1730;
        public static final int mtrl_calendar_title_baseline_to_top = 1731;
        public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 1732;
        public static final int mtrl_calendar_year_corner = 1733;
        public static final int mtrl_calendar_year_height = 1734;
        public static final int mtrl_calendar_year_horizontal_padding = 1735;
        public static final int mtrl_calendar_year_vertical_padding = 1736;
        public static final int mtrl_calendar_year_width = 1737;
        public static final int mtrl_card_checked_icon_margin = 1738;
        public static final int mtrl_card_checked_icon_size = 1739;
        public static final int mtrl_card_corner_radius = 1740;
        public static final int mtrl_card_dragged_z = 1741;
        public static final int mtrl_card_elevation = 1742;
        public static final int mtrl_card_spacing = 1743;
        public static final int mtrl_chip_pressed_translation_z = 1744;
        public static final int mtrl_chip_text_size = 1745;
        public static final int mtrl_edittext_rectangle_top_offset = 1746;
        public static final int mtrl_exposed_dropdown_menu_popup_elevation = 1747;
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 1748;
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 1749;
        public static final int mtrl_extended_fab_bottom_padding = 1750;
        public static final int mtrl_extended_fab_corner_radius = 1751;
        public static final int mtrl_extended_fab_disabled_elevation = 1752;
        public static final int mtrl_extended_fab_disabled_translation_z = 1753;
        public static final int mtrl_extended_fab_elevation = 1754;
        public static final int mtrl_extended_fab_end_padding = 1755;
        public static final int mtrl_extended_fab_end_padding_icon = 1756;
        public static final int mtrl_extended_fab_icon_size = 1757;
        public static final int mtrl_extended_fab_icon_text_spacing = 1758;
        public static final int mtrl_extended_fab_min_height = 1759;
        public static final int mtrl_extended_fab_min_width = 1760;
        public static final int mtrl_extended_fab_start_padding = 1761;
        public static final int mtrl_extended_fab_start_padding_icon = 1762;
        public static final int mtrl_extended_fab_top_padding = 1763;
        public static final int mtrl_extended_fab_translation_z_base = 1764;
        public static final int mtrl_extended_fab_translation_z_hovered_focused = 1765;
        public static final int mtrl_extended_fab_translation_z_pressed = 1766;
        public static final int mtrl_fab_elevation = 1767;
        public static final int mtrl_fab_min_touch_target = 1768;
        public static final int mtrl_fab_translation_z_hovered_focused = 1769;
        public static final int mtrl_fab_translation_z_pressed = 1770;
        public static final int mtrl_high_ripple_default_alpha = 1771;
        public static final int mtrl_high_ripple_focused_alpha = 1772;
        public static final int mtrl_high_ripple_hovered_alpha = 1773;
        public static final int mtrl_high_ripple_pressed_alpha = 1774;
        public static final int mtrl_large_touch_target = 1775;
        public static final int mtrl_low_ripple_default_alpha = 1776;
        public static final int mtrl_low_ripple_focused_alpha = 1777;
        public static final int mtrl_low_ripple_hovered_alpha = 1778;
        public static final int mtrl_low_ripple_pressed_alpha = 1779;
        public static final int mtrl_min_touch_target_size = 1780;
        public static final int mtrl_navigation_elevation = 1781;
        public static final int mtrl_navigation_item_horizontal_padding = 1782;
        public static final int mtrl_navigation_item_icon_padding = 1783;
        public static final int mtrl_navigation_item_icon_size = 1784;
        public static final int mtrl_navigation_item_shape_horizontal_margin = 1785;
        public static final int mtrl_navigation_item_shape_vertical_margin = 1786;
        public static final int mtrl_shape_corner_size_large_component = 1787;
        public static final int mtrl_shape_corner_size_medium_component = 1788;
        public static final int mtrl_shape_corner_size_small_component = 1789;
        public static final int mtrl_slider_halo_radius = 1790;
        public static final int mtrl_slider_label_padding = 1791;
        public static final int mtrl_slider_label_radius = 1792;
        public static final int mtrl_slider_label_square_side = 1793;
        public static final int mtrl_slider_thumb_elevation = 1794;
        public static final int mtrl_slider_thumb_radius = 1795;
        public static final int mtrl_slider_track_height = 1796;
        public static final int mtrl_slider_track_side_padding = 1797;
        public static final int mtrl_slider_track_top = 1798;
        public static final int mtrl_slider_widget_height = 1799;
        public static final int mtrl_snackbar_action_text_color_alpha = 1800;
        public static final int mtrl_snackbar_background_corner_radius = 1801;
        public static final int mtrl_snackbar_background_overlay_color_alpha = 1802;
        public static final int mtrl_snackbar_margin = 1803;
        public static final int mtrl_switch_thumb_elevation = 1804;
        public static final int mtrl_textinput_box_corner_radius_medium = 1805;
        public static final int mtrl_textinput_box_corner_radius_small = 1806;
        public static final int mtrl_textinput_box_label_cutout_padding = 1807;
        public static final int mtrl_textinput_box_stroke_width_default = 1808;
        public static final int mtrl_textinput_box_stroke_width_focused = 1809;
        public static final int mtrl_textinput_counter_margin_start = 1810;
        public static final int mtrl_textinput_end_icon_margin_start = 1811;
        public static final int mtrl_textinput_outline_box_expanded_padding = 1812;
        public static final int mtrl_textinput_start_icon_margin_end = 1813;
        public static final int mtrl_toolbar_default_height = 1814;
        public static final int mtrl_tooltip_arrowSize = 1815;
        public static final int mtrl_tooltip_cornerSize = 1816;
        public static final int mtrl_tooltip_minHeight = 1817;
        public static final int mtrl_tooltip_minWidth = 1818;
        public static final int mtrl_tooltip_padding = 1819;
        public static final int mtrl_transition_shared_axis_slide_distance = 1820;
        public static final int notification_action_icon_size = 1821;
        public static final int notification_action_text_size = 1822;
        public static final int notification_big_circle_margin = 1823;
        public static final int notification_content_margin_start = 1824;
        public static final int notification_large_icon_height = 1825;
        public static final int notification_large_icon_width = 1826;
        public static final int notification_main_column_padding_top = 1827;
        public static final int notification_media_narrow_margin = 1828;
        public static final int notification_right_icon_size = 1829;
        public static final int notification_right_side_padding_top = 1830;
        public static final int notification_small_icon_background_padding = 1831;
        public static final int notification_small_icon_size_as_large = 1832;
        public static final int notification_subtext_size = 1833;
        public static final int notification_top_pad = 1834;
        public static final int notification_top_pad_large_text = 1835;
        public static final int picker_default_text_size = 1836;
        public static final int picker_dialog_height = 1837;
        public static final int picker_height = 1838;
        public static final int picker_line_mar = 1839;
        public static final int picker_line_width = 1840;
        /**
         * 1842 is pl_emoticons, declared above.
         */
        public static final int picker_toolbar_height = 1841;
        /**
         * 1844 to 1856 are declared above. This run resumes at 1857.
         */
        public static final int progress_bar_height = 1843;
        public static final int subtitle_corner_radius = 1857;
        public static final int subtitle_outline_width = 1858;
        public static final int subtitle_shadow_offset = 1859;
        public static final int subtitle_shadow_radius = 1860;
        /**
         * 1862 and 1863 are declared above.
         */
        public static final int test_mtrl_calendar_day_cornerSize = 1861;
        public static final int textview_default_padding = 1864;
        /**
         * 1868 to 1871 are the tooltip fields declared above. This field takes 1867.
         */
        public static final int title_height_sub = 1867;
    }
}
