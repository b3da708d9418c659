/*
 * Named int constants, grouped into nested classes whose names follow resource kinds: style, menu,
 * string, plurals, integer, layout, id, drawable, dimen and color. There are no methods, no
 * mutable state and no required call order. Each field is a static final int with a literal
 * initializer, so it is a compile-time constant. javac copies the number into every class that
 * reads it, and that is why callers can use these fields in annotation arguments and switch case
 * labels. A changed value therefore reaches a caller only after that caller is recompiled. In the
 * shown blocks the classes use separate number bands, for example color 1064–1480, dimen 1489–1897
 * and drawable 1898–2066.
 */
package com.telnonor.spider;

/**
 * The outer class is final, so it cannot be subclassed. It declares no constructor, so the default
 * one exists, but an instance would carry no instance fields. All data is read statically, as
 * R2.style.X, R2.id.X and so on.
 */
public final class R2 {
    /**
     * The style constants run from 5048 to 5423. Fields are ordered by name, not by value, so look
     * a constant up by its name and never by its place in the list.
     */
    public static final class style {
        /**
         * This is the lowest style value, 5048. The AppCompat widget group runs from here to
         * Base_Widget_AppCompat_Toolbar_Button_Navigation at 5097, 50 consecutive numbers.
         */
        public static final int Base_Widget_AppCompat_ActionMode = 5048;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 5049;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 5050;
        /**
         * Base_Widget_AppCompat_Button is 5051, but the next source line holds 5057. The Button_*
         * fields that take 5052–5056 appear further down, so source position and value do not move
         * together.
         */
        public static final int Base_Widget_AppCompat_Button = 5051;
        /**
         * ButtonBar (5057) is listed before Button_Borderless (5052) even though its number is
         * higher. Anything that steps through these values in numeric order would visit the
         * Button_* entries first.
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 5057;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 5058;
        /**
         * Button_Borderless resumes the run at 5052, directly after Base_Widget_AppCompat_Button's
         * 5051. Button_Small at 5056 closes the gap just before ButtonBar's 5057.
         */
        public static final int Base_Widget_AppCompat_Button_Borderless = 5052;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 5053;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 5054;
        public static final int Base_Widget_AppCompat_Button_Colored = 5055;
        public static final int Base_Widget_AppCompat_Button_Small = 5056;
        /**
         * The three CompoundButton entries take 5059, 5060 and 5061, which follow
         * ButtonBar_AlertDialog's 5058 with no gap.
         */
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
        /**
         * Base_Widget_Design_TabLayout is 5098, one above the last AppCompat widget entry (5097).
         * The numbering does not restart at the change of name prefix.
         */
        public static final int Base_Widget_Design_TabLayout = 5098;
        /**
         * The MaterialComponents base widgets occupy 5099 through 5109, eleven consecutive values
         * ending at TextView.
         */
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
         * CardView, CardView_Dark and CardView_Light take 5110–5112. The group of names with no
         * shared prefix that follows runs up to MyRatingBar at 5138.
         */
        public static final int CardView = 5110;
        public static final int CardView_Dark = 5111;
        public static final int CardView_Light = 5112;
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
        /**
         * The MaterialAlertDialog_MaterialComponents entries span 5128–5137. The CenterStacked
         * variants sit right after their base names: Title_Icon 5132, then
         * Title_Icon_CenterStacked 5133.
         */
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
        /**
         * MyRatingBar is 5138. Picture_Theme_AlertDialog is next at 5139, so this name sits
         * between the dialog and picture groups in both order and value.
         */
        public static final int MyRatingBar = 5138;
        public static final int Picture_Theme_AlertDialog = 5139;
        public static final int Picture_Theme_Dialog = 5140;
        public static final int Picture_Theme_Dialog_AudioStyle = 5141;
        public static final int Picture_Theme_Translucent = 5142;
        /**
         * PictureThemeDialogFragmentAnim (5143) comes after Picture_Theme_Translucent (5142) even
         * though its name has no underscores. Names with and without separators are interleaved,
         * so do not expect a strict character-code sort.
         */
        public static final int PictureThemeDialogFragmentAnim = 5143;
        public static final int PictureThemeDialogWindowStyle = 5144;
        public static final int PictureThemeWindowStyle = 5145;
        /**
         * The Platform_* entries run 5146–5159, fourteen values ending with
         * Platform_Widget_AppCompat_Spinner.
         */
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
        /**
         * The RtlOverlay entries take 5160–5174 and the two RtlUnderlay entries take 5175–5176.
         * The "Under" names follow every "Over" name in both order and value.
         */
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
        /**
         * ShapeAppearance_MaterialComponents and its five suffixed variants hold 5177–5182. The
         * separate ShapeAppearanceOverlay group starts at 5183.
         */
        public static final int ShapeAppearance_MaterialComponents = 5177;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 5178;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 5179;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 5180;
        public static final int ShapeAppearance_MaterialComponents_Test = 5181;
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 5182;
        /**
         * ShapeAppearanceOverlay runs from 5183 to
         * ShapeAppearanceOverlay_TopRightDifferentCornerSize at 5197, fifteen values.
         */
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
         * StyleProgressBarMini (5198) and StyleProgressBarMiniSbdOrange (5199) are adjacent
         * because one name extends the other.
         */
        public static final int StyleProgressBarMini = 5198;
        public static final int StyleProgressBarMiniSbdOrange = 5199;
        /**
         * The Test_* names with an underscore take 5200–5204, and the TestStyle/TestTheme names
         * take 5205–5210. In this list the underscore form comes first.
         */
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 5200;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 5201;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 5202;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 5203;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 5204;
        /**
         * TestStyleWithLineHeight is 5205, one past
         * Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected's 5204. The value keeps
         * ascending across the change in naming style.
         */
        public static final int TestStyleWithLineHeight = 5205;
        public static final int TestStyleWithLineHeightAppearance = 5206;
        public static final int TestStyleWithThemeLineHeightAttribute = 5207;
        public static final int TestStyleWithoutLineHeight = 5208;
        public static final int TestThemeWithLineHeight = 5209;
        public static final int TestThemeWithLineHeightDisabled = 5210;
        /**
         * TextAppearance_AppCompat is 5211. Its suffixed variants continue without gaps up to
         * TextAppearance_AppCompat_Widget_TextView_SpinnerItem at 5258, 48 values in all.
         */
        public static final int TextAppearance_AppCompat = 5211;
        /**
         * The Body1/Body2 and Display1–Display4 entries are spaced one apart (5212, 5213, then
         * 5216–5219). The digit in a name marks a variant, not an offset: Display4 is 5219, not
         * 5211 + 4.
         */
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
        /**
         * TextAppearance_Compat_Notification and its variants cover 5259–5268. Each _Media form
         * directly follows its plain form, for example Info 5260 and Info_Media 5261.
         */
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
        /**
         * The TextAppearance_Design_* entries span 5269–5279, eleven values, without a shared base
         * entry named TextAppearance_Design.
         */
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
        /**
         * The TextAppearance_MaterialComponents entries take 5280–5295. Headline1 through
         * Headline6 are 5286–5291, so HeadlineN equals 5285 + N only within this run.
         */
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
        /**
         * TextAppearance_Widget_AppCompat_Toolbar_Title, at 5298, ends the run that began at 5211.
         * The next field in this class starts at 5376.
         */
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 5298;
        /**
         * ThemeOverlay_AppCompat is 5376, 78 above the previous field's 5298. No field in this
         * class holds any of the 77 numbers from 5299 to 5375, so these constants cannot be
         * treated as a gapless index.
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
        /**
         * ThemeOverlay_Design_TextInputEditText (5385) sits between the AppCompat overlays
         * (5376–5384) and the MaterialComponents overlays (5386 onward).
         */
        public static final int ThemeOverlay_Design_TextInputEditText = 5385;
        /**
         * The ThemeOverlay_MaterialComponents entries run 5386–5412. The *_Dense variants follow
         * their base names, for example FilledBox 5391 and FilledBox_Dense 5392.
         */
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
        /**
         * Picker_Date_Header_Text (5411) and its _Day variant (5412) are the last consecutive
         * values in this class.
         */
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 5411;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 5412;
        /**
         * ThemeOverlayColorAccentRed is 5423, the highest style value here. It is eleven above
         * 5412, so 5413–5422 belong to no style field shown.
         */
        public static final int ThemeOverlayColorAccentRed = 5423;
    }

    /**
     * The menu class holds a single constant, which lies inside the layout/plurals band.
     */
    public static final class menu {
        /**
         * The value 4288 is one above layout's last value (zxing_capture, 4287) and one below
         * plurals' only value (4289). Its name contains "menu" like string's ucrop_menu_crop, but
         * the two are separate fields with different values.
         */
        public static final int ucrop_menu_activity = 4288;
    }

    /**
     * The string constants run 4741–4875. Every one shown has its own value, so two strings never
     * resolve to the same number.
     */
    public static final class string {
        /**
         * ssdk_sms_dialog_error_code (4741) and error_des (4742) come before the numbered
         * error_desc_* fields, which take 4743 onward.
         */
        public static final int ssdk_sms_dialog_error_code = 4741;
        public static final int ssdk_sms_dialog_error_des = 4742;
        /**
         * error_desc_100 through error_desc_109 are 4743–4752, so within this run the value equals
         * 4743 + (suffix − 100); for example, _105 gives 4748. That relation holds only while the
         * run stays unbroken, so callers that refer to each field by name do not depend on it.
         */
        public static final int ssdk_sms_dialog_error_desc_100 = 4743;
        public static final int ssdk_sms_dialog_error_desc_101 = 4744;
        public static final int ssdk_sms_dialog_error_desc_102 = 4745;
        public static final int ssdk_sms_dialog_error_desc_103 = 4746;
        public static final int ssdk_sms_dialog_error_desc_104 = 4747;
        public static final int ssdk_sms_dialog_error_desc_105 = 4748;
        public static final int ssdk_sms_dialog_error_desc_106 = 4749;
        public static final int ssdk_sms_dialog_error_desc_107 = 4750;
        public static final int ssdk_sms_dialog_error_desc_108 = 4751;
        /**
         * error_desc_109, at 4752, closes the numbered run. error_title follows at 4753, so a
         * suffix of 110 would land on an unrelated field rather than on a further description.
         */
        public static final int ssdk_sms_dialog_error_desc_109 = 4752;
        public static final int ssdk_sms_dialog_error_title = 4753;
        public static final int ssdk_sms_dialog_login_success = 4754;
        public static final int ssdk_sms_dialog_net_error = 4755;
        public static final int ssdk_sms_dialog_send_success = 4756;
        public static final int ssdk_sms_dialog_smart_dec = 4757;
        public static final int ssdk_sms_dialog_smart_title = 4758;
        public static final int ssdk_sms_dialog_system_error = 4759;
        public static final int ssdk_sms_dialog_voice_text = 4760;
        public static final int ssdk_sms_input_code_hint = 4761;
        public static final int ssdk_sms_input_phone_hint = 4762;
        public static final int ssdk_sms_input_voice_code = 4763;
        public static final int ssdk_sms_login = 4764;
        public static final int ssdk_sms_phone = 4765;
        public static final int ssdk_sms_send_again = 4766;
        public static final int ssdk_sms_top_identify_text = 4767;
        public static final int ssdk_sms_top_text = 4768;
        public static final int ssdk_sms_zone = 4769;
        /**
         * The ssdk_* fields continue past the sms_* group without a gap, from ssdk_snapchat (4770)
         * to ssdk_youtube (4799).
         */
        public static final int ssdk_snapchat = 4770;
        public static final int ssdk_sohumicroblog = 4771;
        public static final int ssdk_sohusuishenkan = 4772;
        public static final int ssdk_symbol_ellipsis = 4773;
        public static final int ssdk_telecom = 4774;
        public static final int ssdk_telegram = 4775;
        /**
         * Each *_client_inavailable field sits directly after the entry it extends, for example
         * ssdk_telegram 4775 and ssdk_telegram_client_inavailable 4776, because the longer name
         * sorts right after the shorter one.
         */
        public static final int ssdk_telegram_client_inavailable = 4776;
        public static final int ssdk_tencentweibo = 4777;
        public static final int ssdk_tiktok = 4778;
        public static final int ssdk_tumblr = 4779;
        public static final int ssdk_twitter = 4780;
        public static final int ssdk_use_login_button = 4781;
        public static final int ssdk_vkontakte = 4782;
        public static final int ssdk_watermelonvideo = 4783;
        public static final int ssdk_website = 4784;
        public static final int ssdk_wechat = 4785;
        public static final int ssdk_wechat_client_inavailable = 4786;
        public static final int ssdk_wechatfavorite = 4787;
        public static final int ssdk_wechatmoments = 4788;
        public static final int ssdk_weibo_oauth_regiseter = 4789;
        public static final int ssdk_weibo_upload_content = 4790;
        public static final int ssdk_wework = 4791;
        public static final int ssdk_whatsapp = 4792;
        public static final int ssdk_whatsapp_client_inavailable = 4793;
        public static final int ssdk_xmaccount = 4794;
        public static final int ssdk_yixin = 4795;
        public static final int ssdk_yixin_client_inavailable = 4796;
        public static final int ssdk_yixinmoments = 4797;
        public static final int ssdk_youdao = 4798;
        public static final int ssdk_youtube = 4799;
        /**
         * status_bar_notification_info_overflow is 4800, one past ssdk_youtube. The integer class
         * holds a similarly named status_bar_notification_info_maxnum at 3879 + 20 = 3899, which
         * is a separate constant in a separate class.
         */
        public static final int status_bar_notification_info_overflow = 4800;
        /**
         * The strNetworkTips* fields take 4801–4804, and the strNotification* fields take
         * 4805–4812. The sort places the capitalised "Network" word before "Notification".
         */
        public static final int strNetworkTipsCancelBtn = 4801;
        public static final int strNetworkTipsConfirmBtn = 4802;
        public static final int strNetworkTipsMessage = 4803;
        public static final int strNetworkTipsTitle = 4804;
        public static final int strNotificationClickToContinue = 4805;
        public static final int strNotificationClickToInstall = 4806;
        public static final int strNotificationClickToRetry = 4807;
        public static final int strNotificationClickToView = 4808;
        public static final int strNotificationDownloadError = 4809;
        public static final int strNotificationDownloadSucc = 4810;
        public static final int strNotificationDownloading = 4811;
        public static final int strNotificationHaveNewVersion = 4812;
        /**
         * The strToast* fields are 4813–4815 and the strUpgradeDialog* fields are 4816–4824. Those
         * nine dialog constants are consecutive and end with VersionLabel.
         */
        public static final int strToastCheckUpgradeError = 4813;
        public static final int strToastCheckingUpgrade = 4814;
        public static final int strToastYourAreTheLatestVersion = 4815;
        public static final int strUpgradeDialogCancelBtn = 4816;
        public static final int strUpgradeDialogContinueBtn = 4817;
        public static final int strUpgradeDialogFeatureLabel = 4818;
        public static final int strUpgradeDialogFileSizeLabel = 4819;
        public static final int strUpgradeDialogInstallBtn = 4820;
        public static final int strUpgradeDialogRetryBtn = 4821;
        public static final int strUpgradeDialogUpdateTimeLabel = 4822;
        public static final int strUpgradeDialogUpgradeBtn = 4823;
        public static final int strUpgradeDialogVersionLabel = 4824;
        /**
         * The lowercase names resume at 4825 after the str* group, so a mixed-case prefix does not
         * move a field outside the ascending run.
         */
        public static final int system_can_not_cache = 4825;
        /**
         * text_ppwd_* (4827–4829) and text_wpwd_* (4830–4832) form parallel triples. The wpwd
         * member of each pair is always the ppwd value plus 3, but only as a side effect of name
         * sorting.
         */
        public static final int text_balance_tip = 4826;
        public static final int text_ppwd_hint = 4827;
        public static final int text_ppwd_len = 4828;
        public static final int text_ppwd_title = 4829;
        public static final int text_wpwd_hint = 4830;
        public static final int text_wpwd_len = 4831;
        public static final int text_wpwd_title = 4832;
        public static final int time_start_larger_end_not_allowed = 4833;
        public static final int timeout = 4834;
        public static final int tips_not_wifi = 4835;
        public static final int tips_not_wifi_cancel = 4836;
        public static final int tips_not_wifi_confirm = 4837;
        /**
         * The title_* fields run 4838–4849. The shopwiner trio takes 4846–4848 and sits between
         * title_settings_dialog (4845) and title_wpwd_setting (4849).
         */
        public static final int title_check_orippwd = 4838;
        public static final int title_check_oriwpwd = 4839;
        public static final int title_forget_ppwd = 4840;
        public static final int title_forget_wpwd = 4841;
        public static final int title_new_ppwd = 4842;
        public static final int title_new_wpwd = 4843;
        public static final int title_ppwd_setting = 4844;
        public static final int title_settings_dialog = 4845;
        public static final int title_shopwiner_add = 4846;
        public static final int title_shopwiner_edit = 4847;
        public static final int title_shopwiner_manage = 4848;
        public static final int title_wpwd_setting = 4849;
        public static final int toast_message = 4850;
        public static final int txt_forget_ppwd = 4851;
        public static final int txt_forget_wpwd = 4852;
        public static final int txt_update_ppwd = 4853;
        public static final int txt_update_wpwd = 4854;
        /**
         * The string entries prefixed ucrop_ are 4855–4863. The layout, color, dimen and id
         * classes also have ucrop_ fields, and each of those holds its own separate value.
         */
        public static final int ucrop_crop = 4855;
        public static final int ucrop_error_input_data_is_absent = 4856;
        public static final int ucrop_gif_tag = 4857;
        public static final int ucrop_label_edit_photo = 4858;
        public static final int ucrop_label_original = 4859;
        public static final int ucrop_menu_crop = 4860;
        public static final int ucrop_mutate_exception_hint = 4861;
        public static final int ucrop_rotate = 4862;
        public static final int ucrop_scale = 4863;
        public static final int unknown_addr = 4864;
        public static final int ver_code_hint = 4865;
        public static final int veri_code = 4866;
        public static final int video_loading_faild = 4867;
        public static final int voice_cancel = 4868;
        public static final int voice_failure = 4869;
        public static final int voice_rec = 4870;
        public static final int voice_short = 4871;
        /**
         * The four zxing_ strings close this class at 4872–4875. Shared name prefixes in other
         * classes, such as id.zxing_decode, do not share these numbers.
         */
        public static final int zxing_app_name = 4872;
        public static final int zxing_button_ok = 4873;
        public static final int zxing_msg_camera_framework_bug = 4874;
        public static final int zxing_msg_default_status = 4875;
    }

    /**
     * The plurals class holds one constant. Its value, 4289, follows menu's 4288, and the string
     * band starts later at 4741.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 4289;
    }

    /**
     * The integer constants run 3879–3900, 22 values and one field each. The stored number is only
     * the constant shown; nothing in this class gives it a unit, so a name ending in "Dur" or
     * "_ms" describes a key, not 3879 milliseconds.
     */
    public static final class integer {
        /**
         * This is the integer band's lowest value, 3879. It is exactly one above id's highest hex
         * value, 0xf26 = 3878.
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
         * ucrop_progress_loading_anim_time ends the integer band at 3900. The layout band starts
         * at the very next number, 3901.
         */
        public static final int ucrop_progress_loading_anim_time = 3900;
    }

    /**
     * The layout constants run 3901–4287 with no gaps across 387 fields. Names are ordered as
     * text, so the two names that begin with underscores and digit-like prefixes come first.
     */
    public static final class layout {
        /**
         * __picker_item_photo, at 3901, leads the layout list. Its two leading underscores sort
         * ahead of a_define_item_image_add (3902).
         */
        public static final int __picker_item_photo = 3901;
        public static final int a_define_item_image_add = 3902;
        public static final int a_long_word_image_add = 3903;
        /**
         * The abc_ layouts occupy 3904–3931, 28 values ending at abc_tooltip, before the activity_
         * group begins at 3932.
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
        /**
         * The activity_* layouts run from activity_about (3932) to activity_web_view (4009), 78
         * consecutive values.
         */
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
        /**
         * The activity_mm_* names take 3959–3983. activity_mm_wallet_add_bank_car, bank_car_manage
         * and bank_list are 3979–3981 because they share the longest prefix.
         */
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
         * The auto_* group is 4010–4014. camera_view follows at 4015, so a new prefix never causes
         * a skip in the numbers.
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
        /**
         * The design_* layouts are 4021–4035. design_text_input_end_icon (4034) precedes
         * design_text_input_start_icon (4035) because "end" sorts before "start".
         */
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
        /**
         * elp_in_app_msg_* (4048–4051) come before the elp_notify_* layouts (4052–4059). Each
         * *_no_padding layout is its plain form's value plus one, for example elp_notify_banner
         * 4052 and elp_notify_banner_no_padding 4053.
         */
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
        /**
         * fragment_game through fragment_voucher_trade_header take 4066–4075. fragment_dialog_*
         * (4061–4065) sort before them because "dialog" precedes "game".
         */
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
        /**
         * The item_* layouts span item_add (4085) to item_wallet_trading_recode (4145), 61
         * consecutive values.
         */
        public static final int item_add = 4085;
        public static final int item_business_manage_select_shop = 4086;
        public static final int item_chat_file = 4087;
        /**
         * item_chat_img (4088), item_chat_left (4089) and item_chat_location (4090) follow plain
         * name order. Layouts that look related, such as the left and right chat rows, are not
         * adjacent (4089 and 4091).
         */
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
        /**
         * The jz_* layouts are 4146–4151. jz_dialog_* comes before jz_layout_*, keeping the dialog
         * triple at 4146–4148.
         */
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
        /**
         * The mtrl_* layouts run 4174–4201. They cover alert dialogs (4174–4179), calendar
         * (4180–4189), snackbar (4190–4191) and picker (4192–4201).
         */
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
        /**
         * The notification_* layouts take 4204–4218, fifteen values, with the template_* entries
         * from 4208 onward.
         */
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
        /**
         * The picture_* layouts span 4220–4243. The picture_wechat_* names (4237–4241) come after
         * picture_title_bar (4236) and before picture_wind_base_dialog (4242).
         */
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
         * The test_* layouts are 4256–4264 and the text_view_* layouts are 4265–4269. These names
         * live in this class just like any other layout field.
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
        /**
         * The ucrop_* layouts take 4276–4282. ucrop_view, at 4282, is distinct from id's ucrop
         * (0xee7 = 3815) and string's ucrop_crop (4855).
         */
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
        /**
         * zxing_barcode_scanner here is 4286, while id.zxing_barcode_scanner is 0xf1b = 3867. The
         * same simple name in two nested classes gives two unrelated constants, so the qualifying
         * class decides which one a caller gets.
         */
        public static final int zxing_barcode_scanner = 4286;
        /**
         * zxing_capture, at 4287, is the last layout value. menu's only constant follows at 4288.
         */
        public static final int zxing_capture = 4287;
    }

    /**
     * The id constants form two runs: 2494–2527 written in decimal, then 0xe04–0xf26 (3588–3878)
     * written in hex. Whether a literal is written in hex or decimal makes no difference to the
     * compiled int. The shown id fields hold none of the values 2528 through 3587.
     */
    public static final class id {
        /**
         * The all-caps names ALT through TOP_START take 2494–2511. They are listed before the
         * lowercase names, as in a case-sensitive sort where capitals come first.
         */
        public static final int ALT = 2494;
        public static final int BOTTOM_END = 2495;
        public static final int BOTTOM_START = 2496;
        /**
         * The four BaseQuickAdapter_* ids are 2497–2500. Because they have mixed case, they sort
         * between BOTTOM_START (2496) and CTRL (2501).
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
        public static final int accelerate = 2512;
        public static final int accessibility_action_clickable_span = 2513;
        /**
         * accessibility_custom_action_N is not 2514 + N, because the names sort as text. _10 is
         * 2516, right after _1 at 2515, and _2 is only reached at 2526, after _19 at 2525.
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
         * accessibility_custom_action_2 is 2526, eleven above _1. The pattern repeats wherever
         * numbered suffixes pass single digits, so always read the field by its full name.
         */
        public static final int accessibility_custom_action_2 = 2526;
        /**
         * accessibility_custom_action_20, at 2527, is the last decimal id. The next listed id,
         * tvShopName, starts the hex run at 0xe04.
         */
        public static final int accessibility_custom_action_20 = 2527;

		/**
		 * 0xe04 is 14 × 256 + 4 = 3588, the first value of the second id run.
		 */
		public static final int tvShopName = 0xe04;
		public static final int tvShopOpenTime = 0xe05;
		public static final int tvShopOwnerManager = 0xe06;
		public static final int tvShopScore = 0xe07;
		public static final int tvShopStatus = 0xe08;
		public static final int tvSplashSkip = 0xe09;
		public static final int tvStock = 0xe0a;
		/**
		 * tvTab0 through tvTab4 are 0xe0b–0xe0f, which is 3595–3599. Tab k equals 3595 + k for
		 * these five only, since tvTime follows at 0xe10.
		 */
		public static final int tvTab0 = 0xe0b;
		public static final int tvTab1 = 0xe0c;
		public static final int tvTab2 = 0xe0d;
		public static final int tvTab3 = 0xe0e;
		public static final int tvTab4 = 0xe0f;
		public static final int tvTime = 0xe10;
		public static final int tvTitle = 0xe11;
		public static final int tvTopImageCount = 0xe12;
		/**
		 * tvTopMenu0 through tvTopMenu7 are 0xe13–0xe1a, which is 3603–3610. With eight
		 * single-digit suffixes the text order matches numeric order here, unlike
		 * accessibility_custom_action.
		 */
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
		/**
		 * The tvUseVoucher* ids run 0xe1e–0xe27 (3614–3623). FeeRate (0xe22) directly follows Fee
		 * (0xe21) because one name extends the other.
		 */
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
		/**
		 * The tvVoucher* ids span 0xe29–0xe50, which is 3625–3664, 40 consecutive values ending
		 * with tvVoucherStock.
		 */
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
		/**
		 * tvVoucherMineBtn0–2 are 0xe3c–0xe3e (3644–3646). They are consecutive only because no
		 * other name sorts between them.
		 */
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
		 * tv_01 is 0xe55 = 3669. The underscore-style tv_* ids come after every camelCase tv* id,
		 * which end at tvWithdrawRate 0xe54.
		 */
		public static final int tv_01 = 0xe55;
		public static final int tv_02 = 0xe56;
		public static final int tv_03 = 0xe57;
		public static final int tv_04 = 0xe58;
		/**
		 * tv_PlayPause, tv_Quit and tv_Stop (0xe59–0xe5b) sort ahead of tv_action_time (0xe5c),
		 * because capital letters come before lowercase ones.
		 */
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
		/**
		 * The tv_tcl* ids take 0xecb–0xece (3787–3790). tv_tclOk comes after tv_tclEndTime, in
		 * plain text order.
		 */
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
		 * ucrop is 0xee7 = 3815, and ucrop_frame and ucrop_photobox follow at 3816 and 3817. The
		 * shorter name sorts first.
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
		/**
		 * The v_* ids run 0xef0–0xef6 (3824–3830). v_selected (0xef5) is unrelated to tv_selected
		 * (0xebe = 3774), despite the similar names.
		 */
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
		public static final int wrap_content = 0xf13;
		public static final int wrapper_controls = 0xf14;
		public static final int wrapper_reset_rotate = 0xf15;
		public static final int wrapper_rotate_by_angle = 0xf16;
		public static final int wrapper_states = 0xf17;
		public static final int year = 0xf18;
		public static final int zero_corner_chip = 0xf19;
		/**
		 * The zxing_* ids start at 0xf1a = 3866 and run through 0xf26, thirteen values in all.
		 */
		public static final int zxing_back_button = 0xf1a;
		public static final int zxing_barcode_scanner = 0xf1b;
		public static final int zxing_barcode_surface = 0xf1c;
		public static final int zxing_camera_closed = 0xf1d;
		public static final int zxing_camera_error = 0xf1e;
		public static final int zxing_decode = 0xf1f;
		public static final int zxing_decode_failed = 0xf20;
		public static final int zxing_decode_succeeded = 0xf21;
		/**
		 * id.zxing_possible_result_points is 0xf22 = 3874, and color.zxing_possible_result_points
		 * is 1475. Imports or static references must name the right nested class to get the
		 * intended one.
		 */
		public static final int zxing_possible_result_points = 0xf22;
		public static final int zxing_preview_failed = 0xf23;
		public static final int zxing_prewiew_size_ready = 0xf24;
		public static final int zxing_status_view = 0xf25;
		/**
		 * zxing_viewfinder_view, at 0xf26 = 3878, is the highest id value and sits one below
		 * integer's first value, 3879.
		 */
		public static final int zxing_viewfinder_view = 0xf26;
    }

	/**
	 * The drawable constants run 0x76a–0x812, which is 1898–2066: 169 values with one field each.
	 * 1898 is one above dimen's highest value (1897).
	 */
	public static final class drawable {
		/**
		 * __picker_checkbox_bg (0x76a = 1898) and __picker_photo_bg (0x76b) lead the list, as the
		 * double-underscore layout name does in the layout class.
		 */
		public static final int __picker_checkbox_bg = 0x76a;
		public static final int __picker_photo_bg = 0x76b;
		/**
		 * The abc_* drawables occupy 0x76c–0x7c1 (1900–1985), 86 consecutive values ending at
		 * abc_vector_test.
		 */
		public static final int abc_ab_share_pack_mtrl_alpha = 0x76c;
		public static final int abc_action_bar_item_background_material = 0x76d;
		public static final int abc_btn_borderless_material = 0x76e;
		public static final int abc_btn_check_material = 0x76f;
		public static final int abc_btn_check_material_anim = 0x770;
		public static final int abc_btn_check_to_on_mtrl_000 = 0x771;
		public static final int abc_btn_check_to_on_mtrl_015 = 0x772;
		public static final int abc_btn_colored_material = 0x773;
		public static final int abc_btn_default_mtrl_shape = 0x774;
		public static final int abc_btn_radio_material = 0x775;
		public static final int abc_btn_radio_material_anim = 0x776;
		public static final int abc_btn_radio_to_on_mtrl_000 = 0x777;
		public static final int abc_btn_radio_to_on_mtrl_015 = 0x778;
		/**
		 * The numeric tails in these two names, 00001 and 00012, are not offsets: the fields sit
		 * at 0x779 and 0x77a (1913 and 1914). They are adjacent because no other name sorts
		 * between them.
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
		/**
		 * The star drawables pair 16dp/36dp/48dp in two triples (0x78d–0x78f full and 0x790–0x792
		 * half). "star_black" sorts before "star_half".
		 */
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
		 * add (0x7c2 = 1986) is the first name after the abc_ block. The plain lowercase names
		 * continue from here without a gap.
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
		/**
		 * The bg_* drawables run 0x7cb–0x7e0 (1995–2016). bg_btn_blue_25 follows bg_btn_blue, and
		 * bg_draw13 follows bg_draw1, by text order.
		 */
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
		/**
		 * The btn_* drawables span 0x7e1–0x7fb (2017–2043). The four btn_checkbox_* entries take
		 * 0x7e6–0x7e9 in text order, so the checked form comes before its animation.
		 */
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
		/**
		 * btn_radio_off_mtrl through btn_radio_on_to_off_mtrl_animation are 0x7f5–0x7f8
		 * (2037–2040). Each static state is followed by its animation into the other state.
		 */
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
		/**
		 * The elp_* drawables take 0x80c–0x810 (2060–2064). elp_white_close follows elp_msg_bg,
		 * separate from elp_close_white at 0x80d, because word order in the name decides the
		 * position.
		 */
		public static final int elp_close = 0x80c;
		public static final int elp_close_white = 0x80d;
		public static final int elp_gray_bg = 0x80e;
		public static final int elp_msg_bg = 0x80f;
		public static final int elp_white_close = 0x810;
		/**
		 * emoji_100 is 0x811 = 2065. Its suffix has no tie to its value.
		 */
		public static final int emoji_100 = 0x811;
		/**
		 * fragment_special_dw, at 0x812 = 2066, is the last drawable value.
		 */
		public static final int fragment_special_dw = 0x812;
	}

    /**
     * The dimen constants cover every number from 1489 to 1897 exactly once, 409 fields in all.
     * The source lists a hand-picked group first (1574–1871) and then the rest starting at 1489,
     * so order in the file says nothing about value.
     */
    public static final class dimen {
        /**
         * def_height is 1574 and default_dimension is 1575. In full value order they sit between
         * corner_radius (1573) and design_appbar_elevation (1576), which appear much later in the
         * source.
         */
        public static final int def_height = 1574;
        public static final int default_dimension = 1575;

        /**
         * The dp_* fields are ordered as text: dp_10 1625, dp_12 1626, dp_20 1627, then dp_4 1628.
         * The number in a name is not its rank, and dp_4 is not the smallest value.
         */
        public static final int dp_10 = 1625;
        public static final int dp_12 = 1626;
        public static final int dp_20 = 1627;
        /**
         * dp_4 (1628) lies between dp_20 and dp_40 because "4" sorts after "20" as text.
         * divider_height (1624) sits just below this group.
         */
        public static final int dp_4 = 1628;
        public static final int dp_40 = 1629;
        public static final int dp_72 = 1630;

        /**
         * The three fastscroll_* fields are 1631–1633, right after dp_72's 1630.
         */
        public static final int fastscroll_default_thickness = 1631;
        public static final int fastscroll_margin = 1632;
        public static final int fastscroll_minimum_range = 1633;

        /**
         * The font_* sizes take 1634–1638 in name order: large, larger, normal, small, tiny. Their
         * values do not rank them by size.
         */
        public static final int font_large = 1634;
        public static final int font_larger = 1635;
        public static final int font_normal = 1636;
        public static final int font_small = 1637;
        public static final int font_tiny = 1638;

        /**
         * The highlight_* and hint_* alpha fields are 1639–1645. The item_touch_helper_* values
         * (1647–1649) that follow them in value appear later in the source.
         */
        public static final int highlight_alpha_material_colored = 1639;
        public static final int highlight_alpha_material_dark = 1640;
        public static final int highlight_alpha_material_light = 1641;
        public static final int hint_alpha_material_dark = 1642;
        public static final int hint_alpha_material_light = 1643;
        public static final int hint_pressed_alpha_material_dark = 1644;
        public static final int hint_pressed_alpha_material_light = 1645;

        /**
         * The two jz_start_button_* fields are 1650 and 1651. The value 1652 belongs to
         * material_emphasis_disabled, further down.
         */
        public static final int jz_start_button_w_h_fullscreen = 1650;
        public static final int jz_start_button_w_h_normal = 1651;

        /**
         * pl_emoticons is 1842. It fits between picker_toolbar_height (1841) and
         * progress_bar_height (1843), both listed far below.
         */
        public static final int pl_emoticons = 1842;

        /**
         * The sp_* fields are 1844–1849. sp_10 through sp_18 all have two-digit suffixes, so here
         * text order and numeric order agree.
         */
        public static final int sp_10 = 1844;
        public static final int sp_12 = 1845;
        public static final int sp_14 = 1846;
        public static final int sp_15 = 1847;
        public static final int sp_16 = 1848;
        public static final int sp_18 = 1849;

        /**
         * The spacing_* fields take 1850–1855, and sub_title_bar_height takes 1856. The subtitle_*
         * group continues at 1857 further down.
         */
        public static final int spacing_large = 1850;
        public static final int spacing_layout_margin = 1851;
        public static final int spacing_layout_padding = 1852;
        public static final int spacing_normal = 1853;
        public static final int spacing_small = 1854;
        public static final int spacing_tiny = 1855;
        public static final int sub_title_bar_height = 1856;

        /**
         * text_condition_height (1862) and text_item_height (1863) sit between
         * test_mtrl_calendar_day_cornerSize (1861) and textview_default_padding (1864).
         */
        public static final int text_condition_height = 1862;
        public static final int text_item_height = 1863;

        /**
         * title_bar_height (1865) and title_height (1866) are listed here, but title_height_sub
         * (1867) appears near the end of the class.
         */
        public static final int title_bar_height = 1865;
        public static final int title_height = 1866;

        /**
         * tooltip_corner_radius through tooltip_precise_anchor_extra_offset are 1868–1871. The
         * tooltip group continues from 1872 in the later block.
         */
        public static final int tooltip_corner_radius = 1868;
        public static final int tooltip_horizontal_padding = 1869;
        public static final int tooltip_margin = 1870;
        public static final int tooltip_precise_anchor_extra_offset = 1871;

        /**
         * This is the lowest dimen value, 1489. From here the source runs in ascending value,
         * apart from the skips whose fields were listed in the first group.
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
         * corner_radius is 1573, and the next line jumps to 1576. The two values in between belong
         * to def_height and default_dimension at the top of the class.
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
         * divider_height is 1624, and the next listed value is 1646. The values 1625–1645 are the
         * dp_, fastscroll_, font_, highlight_ and hint_ fields listed earlier.
         */
        public static final int divider_height = 1624;
        public static final int input_method_spacing = 1646;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 1647;
        public static final int item_touch_helper_swipe_escape_max_velocity = 1648;
        /**
         * item_touch_helper_swipe_escape_velocity is 1649. The next value here, 1652, skips the
         * two jz_ fields (1650–1651) from the first group.
         */
        public static final int item_touch_helper_swipe_escape_velocity = 1649;
        public static final int material_emphasis_disabled = 1652;
        public static final int material_emphasis_high_type = 1653;
        public static final int material_emphasis_medium = 1654;
        public static final int material_text_view_test_line_height = 1655;
        public static final int material_text_view_test_line_height_override = 1656;
        public static final int menu_text_size = 1657;
        /**
         * The mtrl_* dimens run 1658–1820, 163 consecutive values from
         * mtrl_alert_dialog_background_inset_bottom to mtrl_transition_shared_axis_slide_distance.
         */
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
        /**
         * The notification_* dimens take 1821–1835, and the picker_* dimens take 1836–1841.
         */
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
        public static final int picker_toolbar_height = 1841;
        /**
         * progress_bar_height is 1843, two above picker_toolbar_height. The skipped 1842 is
         * pl_emoticons in the first group.
         */
        public static final int progress_bar_height = 1843;
        /**
         * The subtitle_* dimens are 1857–1860, following sub_title_bar_height's 1856 from the
         * first group.
         */
        public static final int subtitle_corner_radius = 1857;
        public static final int subtitle_outline_width = 1858;
        public static final int subtitle_shadow_offset = 1859;
        public static final int subtitle_shadow_radius = 1860;
        public static final int test_mtrl_calendar_day_cornerSize = 1861;
        public static final int textview_default_padding = 1864;
        /**
         * title_height_sub (1867) fills the gap left after title_height (1866) in the first group.
         */
        public static final int title_height_sub = 1867;


        /**
         * tooltip_precise_anchor_threshold is 1872, one past tooltip_precise_anchor_extra_offset
         * (1871) from the first group.
         */
        public static final int tooltip_precise_anchor_threshold = 1872;

        public static final int tooltip_vertical_padding = 1873;

        public static final int tooltip_y_offset_non_touch = 1874;

        /**
         * tooltip_y_offset_touch (1875) is the last tooltip value, and the ucrop_* dimens start at
         * 1876.
         */
        public static final int tooltip_y_offset_touch = 1875;

        /**
         * The ucrop_default_crop_* dimens are 1876–1881. "default" sorts before "height", "margin"
         * and the other ucrop_ words.
         */
        public static final int ucrop_default_crop_frame_stoke_width = 1876;

        public static final int ucrop_default_crop_grid_stoke_width = 1877;

        public static final int ucrop_default_crop_logo_size = 1878;

        public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 1879;

        public static final int ucrop_default_crop_rect_corner_touch_threshold = 1880;

        public static final int ucrop_default_crop_rect_min_size = 1881;

        /**
         * The ucrop_height_* dimens take 1882–1886, and the ucrop_margin_* dimens take 1887–1889.
         */
        public static final int ucrop_height_crop_aspect_ratio_text = 1882;

        public static final int ucrop_height_divider_shadow = 1883;

        public static final int ucrop_height_horizontal_wheel_progress_line = 1884;

        public static final int ucrop_height_wrapper_controls = 1885;

        public static final int ucrop_height_wrapper_states = 1886;

        public static final int ucrop_margin_horizontal_wheel_progress_line = 1887;

        public static final int ucrop_margin_top_controls_text = 1888;

        public static final int ucrop_margin_top_widget_text = 1889;

        public static final int ucrop_padding_crop_frame = 1890;

        /**
         * ucrop_progress_size is 1891, between ucrop_padding_crop_frame (1890) and
         * ucrop_size_dot_scale_text_view (1892).
         */
        public static final int ucrop_progress_size = 1891;

        public static final int ucrop_size_dot_scale_text_view = 1892;

        public static final int ucrop_size_wrapper_rotate_button = 1893;

        public static final int ucrop_text_size_controls_text = 1894;

        public static final int ucrop_text_size_widget_text = 1895;

        public static final int ucrop_width_horizontal_wheel_progress_line = 1896;

        /**
         * ucrop_width_middle_wheel_progress_line, at 1897, is the highest dimen value. drawable
         * starts at 1898.
         */
        public static final int ucrop_width_middle_wheel_progress_line = 1897;
    }

    /**
     * The color constants run 1064–1480 in strict source order, 417 fields with one value each.
     * The values 1481–1488, between this class and dimen's 1489, belong to no shown field.
     */
    public static final class color {

        /**
         * This is the lowest color value, 1064. The abc_* colors run to abc_tint_switch_track at
         * 1088, 25 values.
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

        /**
         * about_website_color (1089) is a separate constant from website_color (1466). The two are
         * unrelated by value even though one name ends with the other.
         */
        public static final int about_website_color = 1089;

        public static final int accent_material_dark = 1090;

        public static final int accent_material_light = 1091;

        public static final int activity_bg = 1092;

        public static final int androidx_core_ripple_material_light = 1093;

        public static final int androidx_core_secondary_text_default_material_light = 1094;

        /**
         * The application_* colors take 1095–1104, ten values ending at
         * application_transparent_bg.
         */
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
         * The text after "bank_" is part of the name only. The constant is 1114, one above
         * background_tab_pressed's 1113.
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
         * colorAccent, colorPrimary and colorPrimaryDark are 1138–1140. The snake-case
         * color_primary and color_primary_dark are separate constants at 1141 and 1142.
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

        /**
         * The design_dark_default_color_* fields span 1156–1168, and the design_default_color_*
         * fields span 1169–1181. Each light entry is its dark twin's value plus 13, but only
         * because both groups list the same thirteen names in the same order.
         */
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

        /**
         * design_default_color_background is 1169 = 1156 + 13, where 1156 is the dark twin. The
         * +13 holds only while both groups keep matching member lists.
         */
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

        /**
         * The liji_* colors take 1227–1231. The blue pair (500, 700) comes before the red pair in
         * text order.
         */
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

        /**
         * The material_grey_* names are ordered as text, not by shade. material_grey_100 (1243)
         * and _300 (1244) come before _50 (1245), then _600, _800, _850 and _900.
         */
        public static final int material_grey_100 = 1243;

        public static final int material_grey_300 = 1244;

        /**
         * material_grey_50 is 1245, after material_grey_300 (1244), because "5" sorts after "3". A
         * shade number never gives the position.
         */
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

        /**
         * The mtrl_* colors run 1269–1319, 51 values from mtrl_bottom_nav_colored_item_tint to
         * mtrl_textinput_hovered_box_stroke_color.
         */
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

        /**
         * The orange* colors take 1325–1328, and the order_* colors follow at 1329–1336 because
         * "orange" sorts before "order".
         */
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

        public static final int pick = 1337;

        /**
         * The picture_color_* names run 1338–1373. Their suffixes are only part of each name and
         * bear no relation to the constant's value.
         */
        public static final int picture_color_20 = 1338;

        public static final int picture_color_20c064 = 1339;

        public static final int picture_color_394a3e = 1340;

        public static final int picture_color_4d = 1341;

        public static final int picture_color_4e4d4e = 1342;

        /**
         * This constant is 1343. It is reached only through its full mixed-case name, because Java
         * field names are case-sensitive.
         */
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

        /**
         * The primary_* material colors take 1377–1384 in dark/light pairs, so each light entry is
         * its dark entry plus one.
         */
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

        /**
         * The switch_thumb_* colors are 1407–1412, three dark/light pairs with the disabled, plain
         * and normal variants in text order.
         */
        public static final int switch_thumb_disabled_material_dark = 1407;

        public static final int switch_thumb_disabled_material_light = 1408;

        public static final int switch_thumb_material_dark = 1409;

        public static final int switch_thumb_material_light = 1410;

        public static final int switch_thumb_normal_material_dark = 1411;

        public static final int switch_thumb_normal_material_light = 1412;

        public static final int tab_text_n_color = 1413;

        public static final int tabs_click = 1414;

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

        /**
         * The ucrop_color_* colors are 1434–1459, and ucrop_scale_text_view_selector follows at
         * 1460, since "color" sorts before "scale".
         */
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

        /**
         * The viewfinder_* colors (1462–1464) are separate from the zxing_custom_viewfinder_*
         * (1473–1474) and zxing_viewfinder_* (1479–1480) colors, despite the matching name
         * endings.
         */
        public static final int viewfinder_frame = 1462;

        public static final int viewfinder_laser = 1463;

        public static final int viewfinder_mask = 1464;

        public static final int warningColor = 1465;

        public static final int website_color = 1466;

        public static final int white = 1467;

        public static final int yellow = 1468;

        public static final int yellow_deep = 1469;

        public static final int yellow_deep2 = 1470;

        /**
         * The zxing_* colors run 1471–1480. zxing_custom_* (1471–1474) comes before the plain
         * zxing_* names because "custom" sorts before "possible".
         */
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
         * zxing_viewfinder_mask, at 1480, is the highest color value and the last field in R2.
         */
        public static final int zxing_viewfinder_mask = 1480;
    }
}
