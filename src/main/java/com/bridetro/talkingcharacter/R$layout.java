package com.bridetro.talkingcharacter;

/**
 * Type byte 0x03 marks layouts. Entries run from 0x00 to 0x34 and are passed to inflate or
 * setContentView.
 */
public final class R$layout {
    /**
     * This is entry 0.
     */
    public static final int aux_animation_item = 0x7f030000;
    public static final int banner_layout = 0x7f030001;
    public static final int category_item = 0x7f030002;
    public static final int choose_voice = 0x7f030003;
    public static final int coin_bonus_popup_layout = 0x7f030004;
    public static final int coin_refill_method_item = 0x7f030005;
    public static final int coin_refill_methods = 0x7f030006;
    public static final int coin_refill_methods_grid = 0x7f030007;
    public static final int dialog_choose_payment_type = 0x7f030008;
    public static final int dialog_close_button_header = 0x7f030009;
    /**
     * The field name is spelled "comming". References must use that exact spelling.
     */
    public static final int dialog_comming_soon = 0x7f03000a;
    public static final int dialog_indeterminate_progress = 0x7f03000b;
    public static final int dialog_video = 0x7f03000c;
    public static final int dislike_status = 0x7f03000d;
    public static final int feedback_form = 0x7f03000e;
    public static final int generate_video_progress = 0x7f03000f;
    public static final int like_status = 0x7f030010;
    public static final int magazine = 0x7f030011;
    public static final int magazine_categories = 0x7f030012;
    public static final int magazine_product_selection = 0x7f030013;
    /**
     * Entry 0x14.
     */
    public static final int main = 0x7f030014;
    public static final int main_bottom_aux_buttons_container = 0x7f030015;
    public static final int main_top_aux_buttons_container = 0x7f030016;
    public static final int offerwall = 0x7f030017;
    public static final int offerwall_list_item = 0x7f030018;
    public static final int product_apply = 0x7f030019;
    public static final int progress_notification = 0x7f03001a;
    public static final int progress_notification_2 = 0x7f03001b;
    public static final int progress_notification_with_cancel = 0x7f03001c;
    /**
     * Both the _old and the current with_cancel notification layouts exist as separate entries,
     * 0x1d and 0x1c.
     */
    public static final int progress_notification_with_cancel_old = 0x7f03001d;
    public static final int promo_app_item = 0x7f03001e;
    public static final int push_story_popup = 0x7f03001f;
    public static final int sale_purchase_button = 0x7f030020;
    public static final int sale_purchase_button_big = 0x7f030021;
    public static final int skin_download_progress = 0x7f030022;
    /**
     * The field name is spelled "installled" with three l's. References must use that exact
     * spelling.
     */
    public static final int skin_installled = 0x7f030023;
    public static final int small_popup_alert = 0x7f030024;
    public static final int small_popup_confirmation = 0x7f030025;
    public static final int small_popup_message = 0x7f030026;
    public static final int user_product_item = 0x7f030027;
    public static final int video_actions = 0x7f030028;
    public static final int video_actions_email = 0x7f030029;
    public static final int video_actions_facebook = 0x7f03002a;
    public static final int video_actions_play = 0x7f03002b;
    public static final int video_actions_save = 0x7f03002c;
    public static final int video_actions_vk = 0x7f03002d;
    public static final int video_actions_youtube = 0x7f03002e;
    public static final int video_gallery = 0x7f03002f;
    public static final int video_gallery_item = 0x7f030030;
    public static final int video_gallery_non_selected_item = 0x7f030031;
    public static final int video_gallery_selected_item = 0x7f030032;
    public static final int video_upload_form = 0x7f030033;
    /**
     * This entry is 0x34, the highest layout index.
     */
    public static final int youtube_login = 0x7f030034;
}
