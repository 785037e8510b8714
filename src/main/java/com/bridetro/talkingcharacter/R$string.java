package com.bridetro.talkingcharacter;

/**
 * Type byte 0x06 marks strings. Entries run from 0x000 to 0x10a and are read with getString, so
 * locale-specific values share the same ID.
 */
public final class R$string {
    /**
     * Entry 0xc3.
     */
    public static final int access_products_permission_label = 0x7f0600c3;
    public static final int adwhirl_key = 0x7f060098;
    /**
     * Entry 0x13. The animation-related strings cluster in the low indices.
     */
    public static final int animation_bundle_purchase_confirmation_title = 0x7f060013;
    public static final int animation_coming_soon_message = 0x7f06000b;
    public static final int animation_default_skin = 0x7f0600c7;
    public static final int animation_feedback_source_default = 0x7f060027;
    public static final int animation_feedback_source_default_title = 0x7f06006f;
    public static final int animation_purchase_confirmation_title = 0x7f060012;
    public static final int animation_set_xml_path = 0x7f0600c5;
    public static final int animation_skin_dir = 0x7f0600c6;
    public static final int animation_url_string = 0x7f060067;
    public static final int animations_bundle_product_name = 0x7f060029;
    public static final int animations_dir = 0x7f0600c4;
    public static final int animations_unblocked_message = 0x7f060101;
    public static final int app_name = 0x7f060069;
    public static final int audio_input_initialization_error = 0x7f0600ec;
    /**
     * This is a format pattern and is presumably filled by String.format. Argument count and order
     * must match its placeholders.
     */
    public static final int aux_animation_download_url_format = 0x7f06000c;
    public static final int btn_play = 0x7f0600c9;
    public static final int btn_post_to_facebook = 0x7f0600cb;
    public static final int btn_post_to_vkontakte = 0x7f0600cd;
    public static final int btn_post_to_youtube = 0x7f0600cc;
    public static final int btn_save_to_gallery = 0x7f0600ca;
    public static final int btn_send_via_email = 0x7f0600ce;
    public static final int btn_voice_free = 0x7f060095;
    public static final int btn_voice_money = 0x7f060094;
    public static final int bugsense_key = 0x7f060097;
    /**
     * The field name is spelled "animaitions". References must use that exact spelling.
     */
    public static final int bundle_animaitions_all_title = 0x7f06000a;
    public static final int categories_title = 0x7f0600b5;
    public static final int choose_voice = 0x7f060096;
    public static final int coin_refill_methods_title = 0x7f060014;
    public static final int coin_refill_methods_you_have_coins = 0x7f060015;
    public static final int coin_refill_via_market_confirmation_later = 0x7f060019;
    public static final int coin_refill_via_market_confirmation_message = 0x7f060017;
    public static final int coin_refill_via_market_confirmation_ok = 0x7f060018;
    public static final int coin_refill_via_youtube_confirmation_message = 0x7f060016;
    /**
     * The coins_price_pattern_* entries are format strings, like the pattern at 0x0e. Their
     * callers pass the arguments.
     */
    public static final int coins_price_pattern = 0x7f06000e;
    public static final int coins_price_pattern_buy = 0x7f060011;
    public static final int coins_price_pattern_yes = 0x7f06000f;
    public static final int company_name = 0x7f060025;
    public static final int dance_animation_title = 0x7f060002;
    public static final int dance_product_name = 0x7f06002c;
    public static final int download_confirmation_agree = 0x7f0600d9;
    public static final int download_confirmation_disagree = 0x7f0600da;
    public static final int download_confirmation_message = 0x7f0600d8;
    public static final int download_is_waiting = 0x7f0600aa;
    public static final int facebook_app_id = 0x7f060026;
    public static final int facebook_auth_error = 0x7f0600a6;
    public static final int facebook_feedback_title = 0x7f060071;
    public static final int facebook_loading_message = 0x7f0600a8;
    public static final int facebook_post_on_wall_image_link = 0x7f06006e;
    public static final int facebook_upload_error = 0x7f0600a7;
    public static final int facebook_video_share_title = 0x7f06006c;
    public static final int fan_animation_title = 0x7f060001;
    public static final int fan_product_name = 0x7f06002b;
    public static final int feedback_example = 0x7f060070;
    public static final int feedback_hint = 0x7f0600f3;
    public static final int feedback_please_wait = 0x7f0600f4;
    public static final int feedback_post_error = 0x7f0600f5;
    public static final int feedback_send = 0x7f0600f2;
    public static final int first_promo_app_link = 0x7f060056;
    public static final int first_promo_app_name = 0x7f060054;
    public static final int first_promo_app_package_name = 0x7f060055;
    public static final int fishing_product_name = 0x7f060031;
    public static final int fishing_title = 0x7f060008;
    public static final int flurry_statistics_code = 0x7f060064;
    public static final int ga_statistics_code = 0x7f060065;
    public static final int ga_statistics_code_alt = 0x7f060066;
    public static final int ga_trackingId = 0x7f0600a9;
    public static final int generating_video_dialog_message = 0x7f0600f0;
    public static final int getjar_product_description = 0x7f06009a;
    public static final int getjar_product_id = 0x7f060073;
    public static final int getjar_product_name = 0x7f060099;
    public static final int getjar_voice_product_description = 0x7f06009b;
    public static final int getjar_voice_product_name_pattern = 0x7f0600ef;
    /**
     * The field name is spelled "girafe", while the neighbouring keys use "giraffe".
     */
    public static final int girafe_skin_download_url = 0x7f06005b;
    public static final int giraffe_skin_download_link = 0x7f060063;
    public static final int giraffe_skin_product_name = 0x7f06003b;
    public static final int giraffe_skin_title = 0x7f06005f;
    public static final int hint_description = 0x7f06009d;
    public static final int hint_password = 0x7f06009e;
    public static final int hint_title = 0x7f06009c;
    public static final int hint_username = 0x7f06009f;
    public static final int in_app_key_str = 0x7f060075;
    public static final int installation_complete_text = 0x7f0600e5;
    public static final int installation_complete_ticker = 0x7f0600e3;
    public static final int installation_complete_title = 0x7f0600e4;
    public static final int installation_error_message = 0x7f0600de;
    public static final int installation_error_ok = 0x7f0600df;
    public static final int installation_error_text = 0x7f0600e2;
    public static final int installation_error_ticker = 0x7f0600e0;
    public static final int installation_error_title = 0x7f0600e1;
    public static final int installation_progress_cancel = 0x7f0600db;
    public static final int installation_progress_downloading = 0x7f0600dc;
    /**
     * Entries 0xdb to 0xdd hold installation progress captions.
     */
    public static final int installation_progress_unpacking = 0x7f0600dd;
    public static final int internet_error_message = 0x7f0600f8;
    public static final int magazine_all = 0x7f0600ae;
    public static final int magazine_choose_skin_title = 0x7f0600b6;
    public static final int magazine_coins_in_your_wallet = 0x7f0600b4;
    public static final int magazine_downloading = 0x7f0600b2;
    public static final int magazine_mine = 0x7f0600af;
    public static final int magazine_pink_skin = 0x7f0600b7;
    public static final int magazine_pink_skin_buy = 0x7f0600b8;
    public static final int magazine_skin_category_description = 0x7f06001e;
    public static final int magazine_skin_category_overall = 0x7f06001f;
    public static final int magazine_skin_category_title = 0x7f06001d;
    public static final int magazine_title = 0x7f0600ad;
    public static final int magazine_turn_off = 0x7f0600b1;
    public static final int magazine_turn_on = 0x7f0600b0;
    public static final int magazine_unpacking = 0x7f0600b3;
    public static final int magazine_utensil_category_description = 0x7f060021;
    public static final int magazine_utensil_category_overall = 0x7f060022;
    public static final int magazine_utensil_category_title = 0x7f060020;
    public static final int magazine_voice_category_description = 0x7f06001b;
    public static final int magazine_voice_category_overall = 0x7f06001c;
    public static final int magazine_voice_category_title = 0x7f06001a;
    public static final int magazine_white_skin = 0x7f0600b9;
    public static final int magazine_white_skin_buy = 0x7f0600ba;
    /**
     * Entry 0x10. It sits among the coin patterns at 0x0e to 0x11.
     */
    public static final int money_price_pattern_buy = 0x7f060010;
    public static final int monocycle_product_name = 0x7f060030;
    public static final int monocycle_title = 0x7f060009;
    public static final int name_of_folder_to_save_videos_to = 0x7f06006d;
    public static final int no_internet = 0x7f060102;
    public static final int not_enough_money = 0x7f0600fe;
    public static final int offerwall_button_title = 0x7f060105;
    public static final int offerwall_file_name = 0x7f060024;
    public static final int offerwall_install_button_caption = 0x7f0600c2;
    public static final int offerwall_item_link_pattern = 0x7f0600c0;
    public static final int offerwall_title = 0x7f0600c1;
    public static final int offerwall_url = 0x7f060023;
    public static final int ostrich_animation_title = 0x7f060000;
    public static final int ostrich_product_name = 0x7f06002a;
    public static final int panda_skin_download_url = 0x7f06005c;
    public static final int panda_skin_product_name = 0x7f06003c;
    public static final int panda_skin_title = 0x7f060060;
    public static final int payment_can_not_start_google_in_dialog_message = 0x7f0600d3;
    /**
     * The field name marks this as a pattern, so placeholder arity matters.
     */
    public static final int payment_confirmation_msg_pattern = 0x7f0600fa;
    public static final int payment_confirmation_title = 0x7f0600f9;
    public static final int payment_dialog_free_unlock_button_title = 0x7f0600d6;
    public static final int payment_dialog_neg_button = 0x7f060100;
    public static final int payment_dialog_no_advertising_button_title = 0x7f0600d5;
    public static final int payment_dialog_pos_button = 0x7f0600fd;
    public static final int payment_dialog_title = 0x7f0600d4;
    public static final int payment_dialog_title_with_social_network_pattern = 0x7f0600f6;
    public static final int payment_error = 0x7f0600fc;
    public static final int payment_new_animations_available = 0x7f0600d7;
    public static final int payment_processing = 0x7f0600ff;
    public static final int payment_tariff_not_found = 0x7f0600fb;
    public static final int petard_animation_title = 0x7f060005;
    public static final int petard_product_name = 0x7f06002f;
    public static final int pink_skin_download_link = 0x7f060062;
    public static final int pink_skin_download_url = 0x7f06005a;
    public static final int pink_skin_product_name = 0x7f06003a;
    public static final int pink_skin_title = 0x7f06005e;
    /**
     * The field name is spelled "dowloading", and it differs from the similarly named entry at
     * 0xbd. Both exist.
     */
    public static final int product_dowloading_toast_message_format = 0x7f0600bf;
    public static final int product_downloading = 0x7f060074;
    public static final int product_downloading_notification_message_format = 0x7f0600bd;
    public static final int product_downloading_waiting_notification_message_format = 0x7f0600ab;
    public static final int product_unpacking_notification_message_format = 0x7f0600be;
    public static final int progress_collecting_speech = 0x7f0600cf;
    public static final int progress_copy_to_gallery = 0x7f0600d1;
    public static final int progress_post_to_facebook = 0x7f0600d2;
    public static final int progress_uploading = 0x7f0600d0;
    public static final int progress_uploading_youtube = 0x7f0600a1;
    public static final int promo_dialog_title = 0x7f06006a;
    public static final int pushes_file_name = 0x7f060058;
    public static final int pushes_url = 0x7f060057;
    public static final int rabbit_hat_animation_title = 0x7f060006;
    public static final int rabbit_hat_product_name = 0x7f060032;
    public static final int refill_method_caption_free = 0x7f06000d;
    public static final int royal_animation_title = 0x7f060004;
    public static final int royal_product_name = 0x7f06002e;
    public static final int secret_url = 0x7f0600ac;
    public static final int skin_installed_caption = 0x7f0600bb;
    public static final int sms_not_supported = 0x7f0600eb;
    public static final int sound_path = 0x7f0600c8;
    public static final int swipe_down_animation_title = 0x7f060003;
    public static final int swipe_down_product_name = 0x7f06002d;
    public static final int tapjoy_app_id = 0x7f060103;
    public static final int tapjoy_secret_key = 0x7f060104;
    /**
     * The test_* entries run from 0x106 to 0x10a, the highest indices. The non-test keys they
     * shadow live elsewhere in this group.
     */
    public static final int test_GA_code = 0x7f060107;
    public static final int test_animation_url_string = 0x7f060068;
    public static final int test_bugsense_key = 0x7f060106;
    /**
     * This entry is 0x10a, the highest string index.
     */
    public static final int test_facebook_app_id = 0x7f06010a;
    public static final int test_flurry_statistics_code = 0x7f060109;
    public static final int test_get_jar_token = 0x7f060108;
    public static final int upload_dialog_title = 0x7f0600a0;
    public static final int utensil_2013_name = 0x7f06007f;
    public static final int utensil_2013_product_name = 0x7f060041;
    public static final int utensil_aquarium_name = 0x7f060084;
    public static final int utensil_aquarium_product_name = 0x7f06004b;
    /**
     * This is a format pattern; see the note on aux_animation_download_url_format.
     */
    public static final int utensil_aux_animation_url_format = 0x7f06008e;
    public static final int utensil_bath_name = 0x7f060081;
    public static final int utensil_bath_product_name = 0x7f06004a;
    public static final int utensil_boy_name = 0x7f060079;
    public static final int utensil_boy_product_name = 0x7f060040;
    public static final int utensil_calendar_name = 0x7f060077;
    public static final int utensil_calendar_product_name = 0x7f06003e;
    public static final int utensil_candles_name = 0x7f060080;
    public static final int utensil_candles_product_name = 0x7f060042;
    public static final int utensil_doll_name = 0x7f06007d;
    public static final int utensil_doll_product_name = 0x7f060046;
    public static final int utensil_family_foto_name = 0x7f06008b;
    public static final int utensil_family_foto_product_name = 0x7f060052;
    public static final int utensil_flower_name = 0x7f06007e;
    public static final int utensil_flower_product_name = 0x7f060047;
    public static final int utensil_fridge_name = 0x7f06008c;
    public static final int utensil_fridge_product_name = 0x7f060053;
    public static final int utensil_gifts_name = 0x7f06007a;
    public static final int utensil_gifts_product_name = 0x7f060043;
    public static final int utensil_girl_name = 0x7f060078;
    public static final int utensil_girl_product_name = 0x7f06003f;
    public static final int utensil_linen_name = 0x7f060085;
    public static final int utensil_linen_product_name = 0x7f06004f;
    public static final int utensil_president_tribune_name = 0x7f060089;
    public static final int utensil_president_tribune_product_name = 0x7f060050;
    public static final int utensil_rat_hole_name = 0x7f060087;
    public static final int utensil_rat_hole_product_name = 0x7f06004e;
    public static final int utensil_roga_name = 0x7f060086;
    public static final int utensil_roga_product_name = 0x7f06004d;
    /**
     * Entry 0x8d.
     */
    public static final int utensil_selection_title = 0x7f06008d;
    public static final int utensil_small_xmas_palm_name = 0x7f060082;
    public static final int utensil_small_xmas_palm_product_name = 0x7f060048;
    public static final int utensil_statue_of_liberty_name = 0x7f060088;
    public static final int utensil_statue_of_liberty_product_name = 0x7f06004c;
    public static final int utensil_summer_name = 0x7f06008a;
    public static final int utensil_summer_product_name = 0x7f060051;
    public static final int utensil_sundew_name = 0x7f06007b;
    public static final int utensil_sundew_product_name = 0x7f060044;
    public static final int utensil_superhero_name = 0x7f06007c;
    public static final int utensil_superhero_product_name = 0x7f060045;
    public static final int utensil_toy_car_name = 0x7f060076;
    public static final int utensil_toy_car_product_name = 0x7f06003d;
    public static final int utensil_xmas_cactus_name = 0x7f060083;
    public static final int utensil_xmas_cactus_product_name = 0x7f060049;
    public static final int via_google_play = 0x7f0600f7;
    public static final int video_action_dialog_title = 0x7f0600f1;
    public static final int video_gallery_favorite_button_text = 0x7f0600e8;
    public static final int video_gallery_general_network_error = 0x7f0600ea;
    public static final int video_gallery_new_button_text = 0x7f0600e7;
    public static final int video_gallery_top_button_text = 0x7f0600e6;
    /**
     * This is a format pattern for the view count.
     */
    public static final int video_gallery_view_count_format_text = 0x7f0600e9;
    public static final int video_share_link_confirmation_message = 0x7f0600ed;
    public static final int video_youtube_upload_form_not_filled_in = 0x7f0600ee;
    public static final int vkontakte_feedback_title = 0x7f060072;
    public static final int voice_chatterbox_name = 0x7f060093;
    public static final int voice_chatterbox_product_name = 0x7f060038;
    public static final int voice_downer_name = 0x7f060092;
    public static final int voice_downer_product_name = 0x7f060037;
    public static final int voice_dragon_name = 0x7f060091;
    public static final int voice_dragon_product_name = 0x7f060036;
    public static final int voice_installed_caption = 0x7f0600bc;
    /**
     * Entry 0x6b.
     */
    public static final int voice_price = 0x7f06006b;
    public static final int voice_sleepy_name = 0x7f060090;
    public static final int voice_sleepy_product_name = 0x7f060035;
    public static final int voice_standard_name = 0x7f06008f;
    public static final int voice_standard_product_name = 0x7f060034;
    public static final int white_skin_download_link = 0x7f060061;
    public static final int white_skin_download_url = 0x7f060059;
    public static final int white_skin_product_name = 0x7f060039;
    public static final int white_skin_title = 0x7f06005d;
    public static final int xmas_song_animation_title = 0x7f060007;
    public static final int xmas_song_product_name = 0x7f060033;
    public static final int youtube_app_id = 0x7f060028;
    public static final int youtube_share_youtube_link_via = 0x7f0600a4;
    public static final int youtube_upload_auth_error = 0x7f0600a3;
    public static final int youtube_upload_button_text = 0x7f0600a5;
    public static final int youtube_upload_general_error = 0x7f0600a2;
}
