package com.bridetro.talkingcharacter;

/**
 * Type byte 0x0d marks view IDs. Entries run from 0x00 to 0x84 and are shared by every layout, so
 * one name maps to one ID wherever findViewById is used.
 */
public final class R$id {
    /**
     * Entry 0x4f.
     */
    public static final int action_button = 0x7f0d004f;
    public static final int action_buttons_container = 0x7f0d0027;
    /**
     * Entry 0x04.
     */
    public static final int adwhirl_layout = 0x7f0d0004;
    public static final int author_text = 0x7f0d0079;
    public static final int background = 0x7f0d001e;
    public static final int balance = 0x7f0d0024;
    public static final int banner_container = 0x7f0d0002;
    public static final int banner_touch_interceptor = 0x7f0d0005;
    public static final int bottom_aux_buttons_container = 0x7f0d0046;
    public static final int bottom_aux_buttons_sub_container = 0x7f0d0048;
    /**
     * View ID btn_close is a separate int from drawable btn_close at 0x7f020006. Each is valid
     * only with its own type's API.
     */
    public static final int btn_close = 0x7f0d0025;
    public static final int btn_download_cancel = 0x7f0d002c;
    public static final int btn_favorites = 0x7f0d006e;
    public static final int btn_feedback_send = 0x7f0d0038;
    /**
     * Magazine btns
     */
    public static final int btn_magazine_all = 0x7f0d0039;
    public static final int btn_magazine_mine = 0x7f0d003a;
    public static final int btn_new = 0x7f0d006d;
    public static final int btn_ok = 0x7f0d0031;
    public static final int btn_play = 0x7f0d0068;
    public static final int btn_post_to_facebook = 0x7f0d0067;
    /**
     * The field name is spelled "vkontacte", while the string key uses "vkontakte".
     */
    public static final int btn_post_to_vkontacte = 0x7f0d006a;
    public static final int btn_post_to_youtube = 0x7f0d006b;
    public static final int btn_purchase = 0x7f0d0030;
    public static final int btn_save_to_gallery = 0x7f0d0069;
    public static final int btn_send_via_email = 0x7f0d0066;
    public static final int btn_top = 0x7f0d006c;
    public static final int btn_top_button_video_gallery = 0x7f0d004a;
    public static final int btn_upload = 0x7f0d0084;
    public static final int btn_video = 0x7f0d004b;
    public static final int buttons_panel = 0x7f0d001a;
    public static final int buttons_sale_panel = 0x7f0d001c;
    public static final int cancel = 0x7f0d0060;
    /**
     * The field name is spelled "notifaction". Code must refer to it by that exact spelling.
     */
    public static final int cancel_notifaction_layout = 0x7f0d0053;
    public static final int cancel_notification = 0x7f0d0054;
    public static final int caption = 0x7f0d001d;
    /**
     * Category item elements
     */
    public static final int category_description = 0x7f0d000a;
    public static final int category_icon = 0x7f0d0007;
    public static final int category_overall = 0x7f0d000b;
    public static final int category_right_arrow = 0x7f0d0008;
    public static final int category_title = 0x7f0d0009;
    /**
     * Choose voice
     */
    public static final int chatterbox_voice_image = 0x7f0d0017;
    public static final int close_button = 0x7f0d000d;
    public static final int content = 0x7f0d000c;
    public static final int cost = 0x7f0d0021;
    public static final int description = 0x7f0d0083;
    public static final int description_text = 0x7f0d0073;
    public static final int dislike_btn = 0x7f0d0080;
    public static final int dislike_container = 0x7f0d0076;
    public static final int dislike_image = 0x7f0d0077;
    public static final int dislike_percent_text = 0x7f0d0078;
    public static final int downer_voice_image = 0x7f0d0015;
    public static final int download_panel = 0x7f0d0029;
    public static final int download_progress = 0x7f0d002b;
    public static final int download_skin_cancel = 0x7f0d005e;
    public static final int download_status = 0x7f0d005d;
    public static final int dragon_voice_image = 0x7f0d0011;
    public static final int duration_text = 0x7f0d0074;
    public static final int feed_image = 0x7f0d0071;
    public static final int feed_image_progress = 0x7f0d0072;
    /**
     * Feedback
     */
    public static final int feedback_content = 0x7f0d0037;
    public static final int feedback_title = 0x7f0d0036;
    public static final int fragment_container = 0x7f0d0045;
    public static final int how_much_coins = 0x7f0d003b;
    /**
     * View ID icon is distinct from drawable icon, which is 0x7f020042.
     */
    public static final int icon = 0x7f0d001f;
    public static final int icon_and_message = 0x7f0d0055;
    public static final int idle_item = 0x7f0d0070;
    /**
     * This view ID shares its name with drawable installation_splash at 0x7f020089, but the two
     * values differ.
     */
    public static final int installation_splash = 0x7f0d0043;
    public static final int installed_caption = 0x7f0d0064;
    public static final int installed_skin_title = 0x7f0d005f;
    public static final int left_arrow_button = 0x7f0d003e;
    public static final int like_btn = 0x7f0d007f;
    public static final int like_container = 0x7f0d0075;
    public static final int like_image = 0x7f0d0034;
    public static final int like_percent_text = 0x7f0d0035;
    public static final int magazine_button = 0x7f0d0044;
    public static final int magazine_fragment_container = 0x7f0d003c;
    public static final int message = 0x7f0d0032;
    public static final int normal_button_container = 0x7f0d002f;
    /**
     * This name is in camelCase, unlike most IDs here. The exact case is required.
     */
    public static final int notificationMessage = 0x7f0d0052;
    /**
     * notification elements
     */
    public static final int notificationProgress = 0x7f0d0051;
    public static final int offer_wall_description = 0x7f0d004d;
    public static final int offerwall_list = 0x7f0d004c;
    public static final int ok = 0x7f0d005a;
    public static final int old_price = 0x7f0d005c;
    public static final int panel = 0x7f0d0041;
    public static final int password = 0x7f0d0082;
    public static final int percents = 0x7f0d0050;
    public static final int percents_and_progress = 0x7f0d0056;
    public static final int preview_animation = 0x7f0d0028;
    public static final int product_description = 0x7f0d004e;
    public static final int product_preview = 0x7f0d003d;
    public static final int product_selection_title = 0x7f0d0040;
    public static final int progress = 0x7f0d0033;
    public static final int promo_app_icon = 0x7f0d0057;
    public static final int promo_app_icon_check = 0x7f0d0058;
    public static final int promo_app_title = 0x7f0d0059;
    /**
     * Both purchasePanel at 0x19 and purchase_panel at 0x2d exist. They are different views.
     */
    public static final int purchasePanel = 0x7f0d0019;
    public static final int purchase_panel = 0x7f0d002d;
    public static final int refill_methods_grid = 0x7f0d0026;
    /**
     * Entry 0x03.
     */
    public static final int relativeLayout3 = 0x7f0d0003;
    public static final int reward_amount = 0x7f0d0020;
    public static final int right_arrow_button = 0x7f0d003f;
    public static final int sales_button_container = 0x7f0d005b;
    public static final int scrollView = 0x7f0d000e;
    public static final int selected_item = 0x7f0d007b;
    public static final int selected_item_image = 0x7f0d007c;
    public static final int selected_item_image_progress = 0x7f0d007d;
    public static final int sleepy_voice_image = 0x7f0d0013;
    public static final int standard_voice_image = 0x7f0d000f;
    public static final int status = 0x7f0d002a;
    /**
     * tb_button and tb_item_image are entries 0 and 1, the lowest view indices.
     */
    public static final int tb_button = 0x7f0d0000;
    public static final int tb_item_image = 0x7f0d0001;
    public static final int tb_scroller = 0x7f0d0047;
    public static final int title = 0x7f0d0023;
    public static final int title_selected_text = 0x7f0d007e;
    public static final int title_text = 0x7f0d002e;
    /**
     * the top auxilary buttons of the animations
     */
    public static final int top_aux_buttons_container = 0x7f0d0049;
    public static final int top_buttons_container = 0x7f0d0022;
    public static final int user_product_icon = 0x7f0d0061;
    public static final int user_product_title = 0x7f0d0062;
    public static final int user_product_turn_on_off = 0x7f0d0063;
    public static final int username = 0x7f0d0081;
    public static final int video_actions_scrollview = 0x7f0d0065;
    public static final int video_feed_list = 0x7f0d006f;
    public static final int view_character = 0x7f0d0042;
    public static final int view_count_text = 0x7f0d007a;
    /**
     * Entry 0x06.
     */
    public static final int voice_category = 0x7f0d0006;
    /**
     * Voice chatterbox
     */
    public static final int voice_chatterbx_title = 0x7f0d0018;
    public static final int voice_downer_title = 0x7f0d0016;
    public static final int voice_dragon_title = 0x7f0d0012;
    public static final int voice_pay_button = 0x7f0d001b;
    public static final int voice_sleepy_title = 0x7f0d0014;
    public static final int voice_standard_title = 0x7f0d0010;
}
