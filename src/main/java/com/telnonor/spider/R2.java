package com.telnonor.spider;

/**
 * Every field in this class is a public static final int set from a literal, so each is a
 * compile-time constant. The compiler copies the number into any class that reads it, so a changed
 * value only takes effect in code that is recompiled against the new one. Compile-time constants
 * can also be used where Java requires a constant expression, such as case labels and annotation
 * arguments.
 */
public final class R2 {
    /**
     * Names here mirror style resource names, with underscores where a dotted style name would
     * have dots. Each value is a plain int and carries no type, so nothing at compile time stops a
     * style id from being passed where another kind of id is expected.
     */
    public static final class style {
        /**
         * Values run mostly upward in declaration order, starting at 5048, but the order follows
         * the names, not the numbers. Nothing here ties a constant's position to its value, so
         * code must never rely on neighbouring constants differing by one.
         */
        public static final int Base_Widget_AppCompat_ActionMode = 5048;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 5049;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 5050;
        public static final int Base_Widget_AppCompat_Button = 5051;
        /**
         * This shows the name order and number order differing. ButterKnife's
         * ButterKnife_ButtonBar is declared with 5057, yet the Button_Borderless through
         * Button_Small entries declared after it hold 5052 to 5056. Sorting these constants by
         * name does not sort them by value.
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 5057;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 5058;
        /**
         * These five Button_* entries fill 5052 to 5056, the range between Button at 5051 and
         * ButtonBar at 5057. A new entry must not reuse any of them, because two equal constants
         * in one switch statement would not compile.
         */
        public static final int Base_Widget_AppCompat_Button_Borderless = 5052;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 5053;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 5054;
        public static final int Base_Widget_AppCompat_Button_Colored = 5055;
        public static final int Base_Widget_AppCompat_Button_Small = 5056;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 5059;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 5060;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 5061;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 5062;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 5063;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 5064;
        public static final int Base_Widget_AppCompat_EditText = 5065;
        public static final int Base_Widget_AppCompat_ImageButton = 5066;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 5067;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 5068;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 5069;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 5070;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 5071;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 5072;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 5073;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 5074;
        public static final int Base_Widget_AppCompat_ListMenuView = 5075;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 5076;
        public static final int Base_Widget_AppCompat_ListView = 5077;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 5078;
        public static final int Base_Widget_AppCompat_ListView_Menu = 5079;
        public static final int Base_Widget_AppCompat_PopupMenu = 5080;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 5081;
        public static final int Base_Widget_AppCompat_PopupWindow = 5082;
        public static final int Base_Widget_AppCompat_ProgressBar = 5083;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 5084;
        public static final int Base_Widget_AppCompat_RatingBar = 5085;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 5086;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 5087;
        public static final int Base_Widget_AppCompat_SearchView = 5088;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 5089;
        public static final int Base_Widget_AppCompat_SeekBar = 5090;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 5091;
        public static final int Base_Widget_AppCompat_Spinner = 5092;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 5093;
        public static final int Base_Widget_AppCompat_TextView = 5094;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 5095;
        public static final int Base_Widget_AppCompat_Toolbar = 5096;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 5097;
        public static final int Base_Widget_Design_TabLayout = 5098;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 5099;
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 5100;
        public static final int Base_Widget_MaterialComponents_Chip = 5101;
        public static final int Base_Widget_MaterialComponents_PopupMenu = 5102;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 5103;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 5104;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 5105;
        public static final int Base_Widget_MaterialComponents_Slider = 5106;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 5107;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 5108;
        public static final int Base_Widget_MaterialComponents_TextView = 5109;
        /**
         * Widget styles from the libraries end at 5109, and this group starts at 5110 and keeps
         * counting in steps of one. The numbers do not mark where library names end and others
         * begin.
         */
        public static final int CardView = 5110;
        public static final int CardView_Dark = 5111;
        public static final int CardView_Light = 5112;
        /**
         * Names such as CenterFadeAnim, CommonEdit, DialogPrompt and Gap are kept exactly as they
         * appear. Each is only a numeric handle, and this class holds no information about the
         * style it names.
         */
        public static final int CenterFadeAnim = 5113;
        public static final int CommonBackground = 5114;
        public static final int CommonEdit = 5115;
        public static final int CommonTransparentBackground = 5116;
        public static final int Dialog_NoTitle = 5117;
        public static final int DialogActivityTheme = 5118;
        public static final int DialogPrompt = 5119;
        public static final int DialogThemeDefault = 5120;
        public static final int Divider = 5121;
        public static final int ELPDialogAnim = 5122;
        public static final int ELPDialogStyle = 5123;
        public static final int EasyPermissions = 5124;
        public static final int EasyPermissions_Transparent = 5125;
        public static final int EmptyTheme = 5126;
        public static final int Gap = 5127;
        public static final int MaterialAlertDialog_MaterialComponents = 5128;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 5129;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 5130;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 5131;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 5132;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 5133;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 5134;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 5135;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 5136;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 5137;
        public static final int MyRatingBar = 5138;
        public static final int Picture_Theme_AlertDialog = 5139;
        public static final int Picture_Theme_Dialog = 5140;
        public static final int Picture_Theme_Dialog_AudioStyle = 5141;
        public static final int Picture_Theme_Translucent = 5142;
        public static final int PictureThemeDialogFragmentAnim = 5143;
        public static final int PictureThemeDialogWindowStyle = 5144;
        public static final int PictureThemeWindowStyle = 5145;
        public static final int Platform_AppCompat = 5146;
        public static final int Platform_AppCompat_Light = 5147;
        public static final int Platform_MaterialComponents = 5148;
        public static final int Platform_MaterialComponents_Dialog = 5149;
        public static final int Platform_MaterialComponents_Light = 5150;
        public static final int Platform_MaterialComponents_Light_Dialog = 5151;
        public static final int Platform_ThemeOverlay_AppCompat = 5152;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 5153;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 5154;
        public static final int Platform_V21_AppCompat = 5155;
        public static final int Platform_V21_AppCompat_Light = 5156;
        public static final int Platform_V25_AppCompat = 5157;
        public static final int Platform_V25_AppCompat_Light = 5158;
        public static final int Platform_Widget_AppCompat_Spinner = 5159;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 5160;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 5161;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 5162;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 5163;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 5164;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 5165;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 5166;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 5167;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 5168;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 5169;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 5170;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 5171;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 5172;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 5173;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 5174;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 5175;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 5176;
        public static final int ShapeAppearance_MaterialComponents = 5177;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 5178;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 5179;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 5180;
        public static final int ShapeAppearance_MaterialComponents_Test = 5181;
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 5182;
        public static final int ShapeAppearanceOverlay = 5183;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 5184;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 5185;
        public static final int ShapeAppearanceOverlay_Cut = 5186;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 5187;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 5188;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 5189;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 5190;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 5191;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 5192;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 5193;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 5194;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 5195;
        public static final int ShapeAppearanceOverlay_TopLeftCut = 5196;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 5197;
        /**
         * StyleProgressBarMini and StyleProgressBarMiniSbdOrange take the consecutive values 5198
         * and 5199. They fall in name order among the ShapeAppearance and Test entries, not in a
         * separate block.
         */
        public static final int StyleProgressBarMini = 5198;
        public static final int StyleProgressBarMiniSbdOrange = 5199;
        /**
         * The Test_* and TestStyle* / TestTheme* constants are ordinary public fields like the
         * rest. Being declared here puts no limit on where they can be used.
         */
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 5200;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 5201;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 5202;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 5203;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 5204;
        public static final int TestStyleWithLineHeight = 5205;
        public static final int TestStyleWithLineHeightAppearance = 5206;
        public static final int TestStyleWithThemeLineHeightAttribute = 5207;
        public static final int TestStyleWithoutLineHeight = 5208;
        public static final int TestThemeWithLineHeight = 5209;
        public static final int TestThemeWithLineHeightDisabled = 5210;
        public static final int TextAppearance_AppCompat = 5211;
        public static final int TextAppearance_AppCompat_Body1 = 5212;
        public static final int TextAppearance_AppCompat_Body2 = 5213;
        public static final int TextAppearance_AppCompat_Button = 5214;
        public static final int TextAppearance_AppCompat_Caption = 5215;
        public static final int TextAppearance_AppCompat_Display1 = 5216;
        public static final int TextAppearance_AppCompat_Display2 = 5217;
        public static final int TextAppearance_AppCompat_Display3 = 5218;
        public static final int TextAppearance_AppCompat_Display4 = 5219;
        public static final int TextAppearance_AppCompat_Headline = 5220;
        public static final int TextAppearance_AppCompat_Inverse = 5221;
        public static final int TextAppearance_AppCompat_Large = 5222;
        public static final int TextAppearance_AppCompat_Large_Inverse = 5223;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 5224;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 5225;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 5226;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 5227;
        public static final int TextAppearance_AppCompat_Medium = 5228;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 5229;
        public static final int TextAppearance_AppCompat_Menu = 5230;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 5231;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 5232;
        public static final int TextAppearance_AppCompat_Small = 5233;
        public static final int TextAppearance_AppCompat_Small_Inverse = 5234;
        public static final int TextAppearance_AppCompat_Subhead = 5235;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 5236;
        public static final int TextAppearance_AppCompat_Title = 5237;
        public static final int TextAppearance_AppCompat_Title_Inverse = 5238;
        public static final int TextAppearance_AppCompat_Tooltip = 5239;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 5240;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 5241;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 5242;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 5243;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 5244;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 5245;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 5246;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 5247;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 5248;
        public static final int TextAppearance_AppCompat_Widget_Button = 5249;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 5250;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 5251;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 5252;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 5253;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 5254;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 5255;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 5256;
        public static final int TextAppearance_AppCompat_Widget_Switch = 5257;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 5258;
        public static final int TextAppearance_Compat_Notification = 5259;
        public static final int TextAppearance_Compat_Notification_Info = 5260;
        public static final int TextAppearance_Compat_Notification_Info_Media = 5261;
        public static final int TextAppearance_Compat_Notification_Line2 = 5262;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 5263;
        public static final int TextAppearance_Compat_Notification_Media = 5264;
        public static final int TextAppearance_Compat_Notification_Time = 5265;
        public static final int TextAppearance_Compat_Notification_Time_Media = 5266;
        public static final int TextAppearance_Compat_Notification_Title = 5267;
        public static final int TextAppearance_Compat_Notification_Title_Media = 5268;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 5269;
        public static final int TextAppearance_Design_Counter = 5270;
        public static final int TextAppearance_Design_Counter_Overflow = 5271;
        public static final int TextAppearance_Design_Error = 5272;
        public static final int TextAppearance_Design_HelperText = 5273;
        public static final int TextAppearance_Design_Hint = 5274;
        public static final int TextAppearance_Design_Placeholder = 5275;
        public static final int TextAppearance_Design_Prefix = 5276;
        public static final int TextAppearance_Design_Snackbar_Message = 5277;
        public static final int TextAppearance_Design_Suffix = 5278;
        public static final int TextAppearance_Design_Tab = 5279;
        public static final int TextAppearance_MaterialComponents_Badge = 5280;
        public static final int TextAppearance_MaterialComponents_Body1 = 5281;
        public static final int TextAppearance_MaterialComponents_Body2 = 5282;
        public static final int TextAppearance_MaterialComponents_Button = 5283;
        public static final int TextAppearance_MaterialComponents_Caption = 5284;
        public static final int TextAppearance_MaterialComponents_Chip = 5285;
        public static final int TextAppearance_MaterialComponents_Headline1 = 5286;
        public static final int TextAppearance_MaterialComponents_Headline2 = 5287;
        public static final int TextAppearance_MaterialComponents_Headline3 = 5288;
        public static final int TextAppearance_MaterialComponents_Headline4 = 5289;
        public static final int TextAppearance_MaterialComponents_Headline5 = 5290;
        public static final int TextAppearance_MaterialComponents_Headline6 = 5291;
        public static final int TextAppearance_MaterialComponents_Overline = 5292;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 5293;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 5294;
        public static final int TextAppearance_MaterialComponents_Tooltip = 5295;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 5296;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 5297;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 5298;
        /**
         * The numbering jumps here from 5298 (the last TextAppearance entry) to 5376, skipping 77
         * values. No constant in this class uses 5299 through 5375. A lookup that assumes dense
         * values, such as an array indexed by value minus 5048, would have unused slots for this
         * whole range.
         */
        public static final int ThemeOverlay_AppCompat = 5376;
        public static final int ThemeOverlay_AppCompat_ActionBar = 5377;
        public static final int ThemeOverlay_AppCompat_Dark = 5378;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 5379;
        public static final int ThemeOverlay_AppCompat_DayNight = 5380;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 5381;
        public static final int ThemeOverlay_AppCompat_Dialog = 5382;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 5383;
        public static final int ThemeOverlay_AppCompat_Light = 5384;
        public static final int ThemeOverlay_Design_TextInputEditText = 5385;
        public static final int ThemeOverlay_MaterialComponents = 5386;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 5387;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 5388;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 5389;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 5390;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 5391;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 5392;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 5393;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 5394;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 5395;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 5396;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 5397;
        public static final int ThemeOverlay_MaterialComponents_Dark = 5398;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 5399;
        /**
         * The DayNight_BottomSheetDialog overlay comes after Dark_ActionBar and before Dialog,
         * following the names. Its value 5400 also sits in sequence, so order and value agree
         * through this stretch.
         */
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 5400;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 5401;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 5402;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 5403;
        public static final int ThemeOverlay_MaterialComponents_Light = 5404;
        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 5405;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 5406;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 5407;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 5408;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 5409;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 5410;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 5411;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 5412;
        /**
         * A second gap comes before this entry. The previous constant is 5412, and this one is
         * 5423, so 5413 through 5422 are not used by any field here. The largest value in the
         * class is 5423, and the smallest is 5048. Any range check over these ids should use those
         * two bounds rather than counting fields.
         */
        public static final int ThemeOverlayColorAccentRed = 5423;
    }
}
