package com.telnonor.spider;

/**
 * Holds int constants grouped by resource type in nested classes. Each value is a compile-time
 * constant, so code that reads one gets the number copied into it. A changed value only takes
 * effect in classes that are compiled again.
 */
public final class R2 {

    /**
     * Holds the one menu identifier in this class. Its value, 4288, falls outside the 4741–4875
     * run used by the string constants below.
     */
    public static final class menu {
        /**
         * This value must differ from every other constant in this file if a lookup is to find a
         * single entry from it.
         */
        public static final int ucrop_menu_activity = 4288;
    }

    /**
     * The string constants run from 4741 to 4875 in steps of one, in alphabetical order of their
     * names: 135 entries in all. Adding a name in the middle would shift every later value by one.
     * Any stored or compared copy of the old numbers would then point at a different string.
     */
    public static final class string {
        public static final int ssdk_sms_dialog_error_code = 4741;
        public static final int ssdk_sms_dialog_error_des = 4742;
        /**
         * The suffixes 100 to 109 map onto the values 4743 to 4752 in order. The value is
         * therefore 4643 plus the suffix; for example, 105 gives 4748. This only holds while no
         * name sorts between them.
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
        public static final int ssdk_snapchat = 4770;
        public static final int ssdk_sohumicroblog = 4771;
        public static final int ssdk_sohusuishenkan = 4772;
        public static final int ssdk_symbol_ellipsis = 4773;
        public static final int ssdk_telecom = 4774;
        public static final int ssdk_telegram = 4775;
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
         * This breaks the run of ssdk_ prefixes but keeps the alphabetical order. Lowercase
         * "status" sorts after "ssdk" and before the "str" names that follow.
         */
        public static final int status_bar_notification_info_overflow = 4800;
        /**
         * The names starting with "str" keep their mixed case. Their values still follow the
         * surrounding sequence, 4801 to 4824, with no gap.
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
        public static final int system_can_not_cache = 4825;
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
         * The ucrop_ strings take 4855 to 4863. The ucrop menu entry sits apart at 4288, so the
         * two groups do not share a numeric range.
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
        public static final int zxing_app_name = 4872;
        public static final int zxing_button_ok = 4873;
        public static final int zxing_msg_camera_framework_bug = 4874;
        /**
         * This is the largest value in the file, 4875. Any new string sorting after it would take
         * 4876, unless earlier insertions shift it.
         */
        public static final int zxing_msg_default_status = 4875;
    }

    /**
     * Holds the plural identifier. Its value, 4289, is one above the menu entry and below every
     * string value, so the three nested classes use separate ranges.
     */
    public static final class plurals {
        /**
         * Only this constant may carry the value 4289. Reusing it elsewhere in this file would
         * make a number-based lookup ambiguous.
         */
        public static final int mtrl_badge_content_description = 4289;
    }
}
