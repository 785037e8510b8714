package com.bridetro.talkingcharacter;

public final class R {

    /**
     * Android resource IDs pack three fields into one int as 0xPPTTEEEE: package byte, type byte, then
     * entry index. Here package 0x7f is the app's own package, type 0x04 is this anim group, and entry
     * 0 is the first animation.
     */
    public static final class anim {
        public static final int progress = 0x7f040000;
    }

    /**
     * Every ID here shares type byte 0x07, so the low four hex digits are the entry index. For
     * example, 0x7f070019 is entry 0x19, which is 25. The values are passed to Resources array
     * getters, and changing one by hand breaks the lookup.
     */
    public static final class array {
        /**
         * The order of the constants is alphabetical-ish, not by entry index. This entry is 0x19 while
         * the next one is 0x01, so nothing may assume that neighbouring fields hold neighbouring IDs.
         */
        public static final int aux_animation_downloadable = 0x7f070019;
        /**
         * auxiliary animation icons
         */
        public static final int aux_animation_icons = 0x7f070001;
        /**
         * Arrays with names sharing the aux_animation_ prefix are presumably read side by side. Keep
         * them equal in length if their indices are paired.
         */
        public static final int aux_animation_new_sequences = 0x7f070018;
        /**
         * auxiliary animation previews
         */
        public static final int aux_animation_previews = 0x7f07001a;
        /**
         * Entry 0x1b, which is 27, comes directly after previews at 0x1a.
         */
        public static final int aux_animation_sequences_with_delay = 0x7f07001b;
        public static final int aux_animation_sequences_with_sounds = 0x7f07001c;
        /**
         * Entry 0x1d. It is kept next to aux_animation_sequences_with_sounds at 0x1c, which suggests
         * the two are indexed together.
         */
        public static final int aux_animation_sequences_with_sounds_sound_names = 0x7f07001d;
        /**
         * This is entry 0, the lowest index in the array type group.
         */
        public static final int aux_animation_type_sequences = 0x7f070000;
        public static final int aux_animation_urls = 0x7f070002;
        /**
         * The coin_refill_method_ arrays span entries 0x03 to 0x0b. Lookups that pair them by position
         * rely on equal lengths.
         */
        public static final int coin_refill_method_cost = 0x7f070008;
        public static final int coin_refill_method_display_cost = 0x7f070007;
        public static final int coin_refill_method_high_cost = 0x7f07000a;
        public static final int coin_refill_method_icon = 0x7f070003;
        /**
         * Entry 0x05. It sits between icon at 0x03 and reward_amount at 0x06.
         */
        public static final int coin_refill_method_ids = 0x7f070005;
        public static final int coin_refill_method_low_cost = 0x7f070009;
        public static final int coin_refill_method_product_name = 0x7f07000b;
        public static final int coin_refill_method_reward_amount = 0x7f070006;
        public static final int coin_refill_method_types = 0x7f070004;
        /**
         * The market_product_ arrays occupy entries 0x0c to 0x0e.
         */
        public static final int market_product_cost = 0x7f07000e;
        public static final int market_product_id_in_category = 0x7f07000d;
        public static final int market_product_ids = 0x7f07000c;
        /**
         * The descriptions of offerwall items
         */
        public static final int offerwall_item_descriptions = 0x7f070020;
        /**
         * Entry 0x1f. It lies between ids at 0x1e and descriptions at 0x20.
         */
        public static final int offerwall_item_icons = 0x7f07001f;
        public static final int offerwall_item_ids = 0x7f07001e;
        /**
         * the utensil categories
         */
        public static final int utensil_categories = 0x7f070010;
        /**
         * Entry 0x11. The utensil_ arrays run from 0x0f to 0x15, although the field order does not
         * match the index order.
         */
        public static final int utensil_screen_zone_ids = 0x7f070011;
        /**
         * This entry is 0x0f, the lowest utensil_ index, even though it is declared after 0x10 and
         * 0x11.
         */
        public static final int utensil_ids = 0x7f07000f;
        /**
         * the utensil names
         */
        public static final int utensil_names = 0x7f070012;
        /**
         * the utensil preview animations
         */
        public static final int utensil_previews = 0x7f070013;
        /**
         * Entry 0x14.
         */
        public static final int utensil_has_aux_animations = 0x7f070014;
        public static final int utensil_download_urls = 0x7f070015;
        /**
         * The youtube_ keyword arrays are entries 0x16 and 0x17.
         */
        public static final int youtube_upload_keywords = 0x7f070016;
        public static final int youtube_video_search_keywords = 0x7f070017;
    }

    /**
     * This class holds no attributes. It still exists so that the R$ nested-type layout stays
     * complete.
     */
    public static final class attr {
    }

    /**
     * Type byte 0x0a marks booleans. Entries 0 to 6 are each used once, so the group has no gaps.
     */
    public static final class bool {
        /**
         * Entry 4.
         */
        public static final int flurry_statistics_enabled = 0x7f0a0004;
        public static final int ga_autoActivityTracking = 0x7f0a0005;
        public static final int ga_reportUncaughtExceptions = 0x7f0a0006;
        /**
         * Entry 3, declared before entries 5 and 6 because of name ordering.
         */
        public static final int ga_statistics_enabled = 0x7f0a0003;
        /**
         * This is entry 0, the first boolean, even though it is declared after the ga_ flags.
         */
        public static final int isVoiceChooseEnabled = 0x7f0a0000;
        public static final int offerwall_enabled = 0x7f0a0001;
        public static final int pushes_enabled = 0x7f0a0002;
    }

    /**
     * Type byte 0x08 marks colours. Entries run from 0x00 to 0x28, and this ID is looked up with
     * getColor.
     */
    public static final class color {
        /**
         * Entry 0x17, which is 23.
         */
        public static final int black = 0x7f080017;
        public static final int coin_refill_method_cost = 0x7f080007;
        /**
         * This entry is 0x28, the highest colour index. It is paired by name with
         * coin_refill_method_cost at 0x07.
         */
        public static final int coin_refill_method_cost_selected = 0x7f080028;
        public static final int item_basement_text_color = 0x7f08001b;
        public static final int loader_background_color = 0x7f08001d;
        public static final int loader_progress_background = 0x7f08001e;
        public static final int loader_text_color = 0x7f08001c;
        public static final int login_dialog_email_text_color = 0x7f080012;
        public static final int login_dialog_other_text_color = 0x7f080013;
        public static final int login_dialog_title_text_color = 0x7f080011;
        public static final int login_dialog_upload_button_text_color = 0x7f080014;
        public static final int magazine_product_selector_title_color = 0x7f08000d;
        public static final int magazine_product_selector_title_shadow = 0x7f08000e;
        public static final int magazine_user_product_turn_off_color = 0x7f08000a;
        public static final int magazine_user_product_turn_on_color = 0x7f080009;
        public static final int magazine_user_product_turned_on_color = 0x7f08000b;
        public static final int magazine_user_product_turned_on_shadow = 0x7f08000c;
        /**
         * The field name is spelled "butttons" with three t's. References must use that exact
         * spelling.
         */
        public static final int popup_butttons_text_shadow_color = 0x7f080024;
        public static final int purchase_buttons_text_color = 0x7f080025;
        public static final int purchase_money_buttons_text_shadow_color = 0x7f080027;
        /**
         * The field name is spelled "oferwall" with one f. Use that spelling exactly when referring to
         * it.
         */
        public static final int purchase_oferwall_buttons_text_shadow_color = 0x7f080026;
        public static final int skin_product_name_color = 0x7f080010;
        public static final int voice_product_name_color = 0x7f08000f;
        public static final int white = 0x7f080018;
        /**
         * Entry 0x19, placed out of order after white at 0x18.
         */
        public static final int transparent = 0x7f080019;
        public static final int speech_recognition_text_color = 0x7f08001a;
        public static final int video_actions_button_text_color = 0x7f080016;
        public static final int video_actions_subtitle_text_color = 0x7f080006;
        public static final int video_actions_title_text_color = 0x7f080015;
        public static final int video_gallery_item_author_color = 0x7f080003;
        public static final int video_gallery_item_description_color = 0x7f080002;
        public static final int video_gallery_item_dislike_color = 0x7f080021;
        public static final int video_gallery_item_like_color = 0x7f080020;
        public static final int video_gallery_item_separator_color = 0x7f080005;
        public static final int video_gallery_item_thumbnail_background = 0x7f080001;
        public static final int video_gallery_item_title_color = 0x7f08001f;
        public static final int video_gallery_item_view_count_color = 0x7f080004;
        /**
         * This is entry 0, the first colour index.
         */
        public static final int video_gallery_list_background = 0x7f080000;
        public static final int video_gallery_top_non_selected_button_text_color = 0x7f080023;
        public static final int video_gallery_top_selected_button_text_color = 0x7f080022;
        public static final int video_gallery_top_selected_button_text_shadow_color = 0x7f080008;
    }

    /**
     * Type byte 0x09 marks dimensions. Entries run from 0x00 to 0x30, and the values are read through
     * getDimension and related getters.
     */
    public static final class dimen {
        /**
         * This is entry 0.
         */
        public static final int banner_replacer_height = 0x7f090000;
        public static final int drawer_handle_width = 0x7f09000b;
        public static final int feed_back_confirmation_popup_width = 0x7f09002f;
        public static final int offer_wall_app_description_text_size = 0x7f090021;
        public static final int offer_wall_header_height = 0x7f090020;
        public static final int offer_wall_header_text_size = 0x7f090022;
        public static final int offer_wall_preview_height = 0x7f09001e;
        public static final int offer_wall_preview_width = 0x7f09001d;
        public static final int offer_wall_right_panel_width = 0x7f09001f;
        public static final int refill_methods_header_section_height = 0x7f09001c;
        public static final int refill_methods_title_text_size = 0x7f09001b;
        public static final int user_products_apply_button_text_size = 0x7f090025;
        public static final int user_products_apply_text_view_margin_bottom = 0x7f090026;
        public static final int user_products_apply_text_view_size = 0x7f090024;
        /**
         * The field name is spelled "heigth". Code must refer to it by that exact spelling.
         */
        public static final int user_products_arrow_heigth = 0x7f090029;
        public static final int user_products_arrow_margin = 0x7f090027;
        public static final int user_products_arrow_width = 0x7f090028;
        public static final int user_products_cancel_progress_btn_margin_left = 0x7f09002d;
        public static final int user_products_cancel_progress_btn_width = 0x7f09002c;
        public static final int user_products_control_panel_height = 0x7f090023;
        public static final int user_products_install_caption_text_size = 0x7f09002e;
        public static final int user_products_progress_height = 0x7f09002a;
        /**
         * The field name ends in "rigth". Code must refer to it by that exact spelling.
         */
        public static final int user_products_progress_margin_left_rigth = 0x7f09002b;
        public static final int voice_chooser_top_offset = 0x7f09000a;
        public static final int voice_close_button_height = 0x7f09000d;
        public static final int voice_close_button_margin_right = 0x7f09000e;
        public static final int voice_close_button_margin_top = 0x7f09000f;
        public static final int voice_close_button_width = 0x7f09000c;
        public static final int voice_icon_height = 0x7f090002;
        public static final int voice_icon_width = 0x7f090001;
        public static final int voice_list_margin_bottom = 0x7f090009;
        public static final int voice_list_margin_left = 0x7f090005;
        public static final int voice_list_padding_bottom = 0x7f090008;
        public static final int voice_list_padding_left = 0x7f090004;
        public static final int voice_list_padding_right = 0x7f090003;
        public static final int voice_list_padding_top = 0x7f090007;
        public static final int voice_name_text_size = 0x7f090006;
        public static final int voice_purchase_button_height = 0x7f090018;
        public static final int voice_purchase_button_margin_left = 0x7f090017;
        public static final int voice_purchase_button_margin_right = 0x7f090016;
        public static final int voice_purchase_button_text_size = 0x7f090014;
        public static final int voice_purchase_button_width = 0x7f090015;
        public static final int voice_purchase_panel_margin_left = 0x7f090013;
        /**
         * This entry is 0x30, the highest dimension index, even though it is declared among the 0x1x
         * values.
         */
        public static final int voice_purchase_price_margin_left = 0x7f090030;
        public static final int voice_purchase_price_margin_right = 0x7f09001a;
        public static final int voice_purchase_price_text_size = 0x7f090019;
        public static final int voice_title_margin_left = 0x7f090012;
        public static final int voice_title_margin_top = 0x7f090011;
        public static final int voice_title_text_size = 0x7f090010;
    }

    /**
     * Type byte 0x0d marks view IDs. Entries run from 0x00 to 0x84 and are shared by every layout, so
     * one name maps to one ID wherever findViewById is used.
     */
    public static final class id {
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

    /**
     * Type byte 0x0b marks integers, which are read through getInteger.
     */
    public static final class integer {
        public static final int getjar_product_cost = 0x7f0b0000;
        /**
         * Entry 1. The value is the grid's column count and is read at runtime.
         */
        public static final int refill_method_grid_column_count = 0x7f0b0001;
    }

    /**
     * Type byte 0x03 marks layouts. Entries run from 0x00 to 0x34 and are passed to inflate or
     * setContentView.
     */
    public static final class layout {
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

    /**
     * Type byte 0x06 marks strings. Entries run from 0x000 to 0x10a and are read with getString, so
     * locale-specific values share the same ID.
     */
    public static final class string {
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

    /**
     * Type byte 0x0c marks styles. Entries 0 to 5 are each used once.
     */
    public static final class style {
        public static final int aux_bottom_button = 0x7f0c0001;
        /**
         * This is entry 0, declared after aux_bottom_button, which is entry 1.
         */
        public static final int aux_top_button = 0x7f0c0000;
        public static final int offerwall_title_style = 0x7f0c0005;
        public static final int video_gallery_button_idle = 0x7f0c0004;
        public static final int video_gallery_button_selected = 0x7f0c0003;
        public static final int video_gallery_top_button = 0x7f0c0002;
    }

    /**
     * Type byte 0x05 marks XML resources. Entries 0 to 0x0c are read through getXml.
     */
    public static final class xml {
        /**
         * The bundle preview animation
         */
        public static final int bundle_preview = 0x7f050000;
        public static final int coming_soon_preview = 0x7f050001;
        public static final int fish_preview = 0x7f050002;
        public static final int petard_preview = 0x7f050003;
        /**
         * Entry 4. It is a separate XML file from skins and voices.
         */
        public static final int products = 0x7f050004;
        public static final int rabbit_hat_preview = 0x7f050005;
        public static final int ride_preview = 0x7f050006;
        public static final int royal_preview = 0x7f050007;
        public static final int skins = 0x7f050008;
        public static final int song_preview = 0x7f050009;
        public static final int swipe_left_preview = 0x7f05000a;
        public static final int swipe_right_preview = 0x7f05000b;
        /**
         * This entry is 0x0c, the highest XML index.
         */
        public static final int voices = 0x7f05000c;
    }
}
