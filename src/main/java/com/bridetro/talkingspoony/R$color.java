package com.bridetro.talkingspoony;

/**
 * Color resource IDs, all with type byte 0x08. Each constant identifies a color and is not an ARGB
 * value itself. Resolve it through the resources before drawing with it.
 */
public final class R$color {
    public static final int black=0x7f080017;
    public static final int coin_refill_method_cost=0x7f080007;
    /**
     * Shares its name with a constant in the drawable class but has a different ID, because the
     * type byte differs.
     */
    public static final int coin_refill_method_cost_selected=0x7f080028;
    public static final int item_basement_text_color=0x7f08001b;
    public static final int loader_background_color=0x7f08001d;
    public static final int loader_progress_background=0x7f08001e;
    public static final int loader_text_color=0x7f08001c;
    public static final int login_dialog_email_text_color=0x7f080012;
    public static final int login_dialog_other_text_color=0x7f080013;
    public static final int login_dialog_title_text_color=0x7f080011;
    public static final int login_dialog_upload_button_text_color=0x7f080014;
    public static final int magazine_product_selector_title_color=0x7f08000d;
    public static final int magazine_product_selector_title_shadow=0x7f08000e;
    public static final int magazine_user_product_turn_off_color=0x7f08000a;
    public static final int magazine_user_product_turn_on_color=0x7f080009;
    public static final int magazine_user_product_turned_on_color=0x7f08000b;
    public static final int magazine_user_product_turned_on_shadow=0x7f08000c;
    public static final int popup_butttons_text_shadow_color=0x7f080024;
    public static final int purchase_buttons_text_color=0x7f080025;
    public static final int purchase_money_buttons_text_shadow_color=0x7f080027;
    public static final int purchase_oferwall_buttons_text_shadow_color=0x7f080026;
    public static final int skin_product_name_color=0x7f080010;
    public static final int speech_recognition_text_color=0x7f08001a;
    public static final int transparent=0x7f080019;
    public static final int video_actions_button_text_color=0x7f080016;
    public static final int video_actions_subtitle_text_color=0x7f080006;
    public static final int video_actions_title_text_color=0x7f080015;
    public static final int video_gallery_item_author_color=0x7f080003;
    public static final int video_gallery_item_description_color=0x7f080002;
    public static final int video_gallery_item_dislike_color=0x7f080021;
    public static final int video_gallery_item_like_color=0x7f080020;
    public static final int video_gallery_item_separator_color=0x7f080005;
    public static final int video_gallery_item_thumbnail_background=0x7f080001;
    public static final int video_gallery_item_title_color=0x7f08001f;
    public static final int video_gallery_item_view_count_color=0x7f080004;
    public static final int video_gallery_list_background=0x7f080000;
    public static final int video_gallery_top_non_selected_button_text_color=0x7f080023;
    public static final int video_gallery_top_selected_button_text_color=0x7f080022;
    public static final int video_gallery_top_selected_button_text_shadow_color=0x7f080008;
    public static final int voice_product_name_color=0x7f08000f;
    public static final int white=0x7f080018;
}
