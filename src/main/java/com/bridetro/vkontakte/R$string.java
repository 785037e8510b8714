package com.bridetro.vkontakte;

/**
 * Holds the ids of string resources, type byte 0x06 (base 2131099648 = 0x7F060000). The text is
 * resolved for the current locale at run time, so the same id can yield different text on
 * different devices.
 */
public final class R$string {
        /**
         * Entry 195 (2131099843 - 2131099648).
         */
        public final static int access_products_permission_label                  =2131099843;

        public final static int adwhirl_key                                       =2131099800; /* key for adwhirl as a service */

        public final static int animation_bundle_purchase_confirmation_title      =2131099667; /* purchase confirmation message */

        public final static int animation_coming_soon_message                     =2131099659; /* message that is displayed when trying to purchase 'coming soon' product */

        public final static int animation_default_skin                            =2131099847; /* default product skin */

        public final static int animation_feedback_source_default                 =2131099687; /* default feedback source */

        public final static int animation_feedback_source_default_title          =2131099759; /* default feedback source */

        public final static int animation_purchase_confirmation_title             =2131099666; /* purchase confirmation message */

        public final static int animation_set_xml_path                            =2131099845; /* animation set xml path in assets */

        public final static int animation_skin_dir                                =2131099846; /* animation skin dir - is used for saving skin dir on the device */

        public final static int animation_url_string                              =2131099751; /* part of animation url without path */

        public final static int animations_bundle_product_name                    =2131099689; /* part of animation url without path */

        public final static int animations_dir                                    =2131099844; /* animations dir - is used for saving animations */

        public final static int animations_unblocked_message                      =2131099905; /* Animations blocked message appears when blocked animations and speech to text dialog are shown simultaneously */

        public final static int app_name                                          =2131099753;

        public final static int audio_input_initialization_error                  =2131099884;

        public final static int aux_animation_download_url_format                 =2131099660; /* aux animation url for downloading */

        /**
         * The same name, btn_play, is also a view id (2131558504). This field is the string, entry
         * 201.
         */
        public final static int btn_play                                          =2131099849;

        public final static int btn_post_to_facebook                              =2131099851;

        public final static int btn_post_to_vkontakte                             =2131099853;

        public final static int btn_post_to_youtube                               =2131099852;

        public final static int btn_save_to_gallery                               =2131099850;

        public final static int btn_send_via_email                                =2131099854;

        public final static int btn_voice_free                                    =2131099797; /* label of a 'free' button */

        public final static int btn_voice_money                                   =2131099796; /* label of a 'money' button */

        public final static int bugsense_key                                      =2131099799; /* key for bugsense as a service */

        public final static int bundle_animaitions_all_title                      =2131099658;

        public final static int categories_title                                  =2131099829; /* categories title */

        public final static int choose_voice                                      =2131099798; /* 'choose voice'-button string */

        public final static int coin_refill_methods_title                         =2131099668; /* refill methods list title */

        public final static int coin_refill_methods_you_have_coins                =2131099669; /* how many coins user already have */

        public final static int coin_refill_via_market_confirmation_later         =2131099673; /* not purchase button */

        public final static int coin_refill_via_market_confirmation_message       =2131099671; /* sample message to user when doing purchase via Market */

        public final static int coin_refill_via_market_confirmation_ok            =2131099672; /* purchase button */

        public final static int coin_refill_via_youtube_confirmation_message      =2131099670; /* sample message to user when doing purchase via YouTube */

        /**
         * Each pattern string holds format placeholders that the caller must fill in, and the
         * number of arguments must match the placeholders.
         */
        public final static int coins_price_pattern                               =2131099662; /* pattern so show price with coins and ok */

        public final static int coins_price_pattern_buy                           =2131099665; /* pattern so show price with coins and buy */

        public final static int coins_price_pattern_yes                           =2131099663; /* pattern so show price with coins and ok */

        public final static int company_name                                      =2131099685; /* company name */

        public final static int dance_animation_title                             =2131099650;

        public final static int dance_product_name                                =2131099692; /* part of animation url without path */

        public final static int download_confirmation_agree                       =2131099865; /* got it positive button */

        public final static int download_confirmation_disagree                    =2131099866;

        public final static int download_confirmation_message                     =2131099864; /* something may be downloaded */

        public final static int download_is_waiting                               =2131099818; /* product downloading is waiting notification message pattern */

        public final static int facebook_app_id                                   =2131099686; /* identifyer for posting on facebook id */

        public final static int facebook_auth_error                               =2131099814; /* auth error message */

        public final static int facebook_feedback_title                           =2131099761; /* facebook feedback dialog title */

        public final static int facebook_loading_message                          =2131099816; /* loading message for facebook posting */

        public final static int facebook_post_on_wall_image_link                  =2131099758; /* image link for a png file that will be used for posting on facebook */

        public final static int facebook_upload_error                             =2131099815; /* uploading error */

        public final static int facebook_video_share_title                        =2131099756;

        public final static int fan_animation_title                               =2131099649;

        public final static int fan_product_name                                  =2131099691; /* part of animation url without path */

        public final static int feedback_example                                  =2131099760; /* message with dots */

        public final static int feedback_hint                                     =2131099891; /* hint that is shown to user on empty feedback form */

        public final static int feedback_please_wait                              =2131099892; /* please wait message */

        public final static int feedback_post_error                               =2131099893; /* post error message */

        public final static int feedback_send                                     =2131099890; /* send feedback message */

        public final static int first_promo_app_link                              =2131099734; /* link of first promo app */

        public final static int first_promo_app_name                              =2131099732; /* name of first promo app */

        public final static int first_promo_app_package_name                      =2131099733; /* package name of first promo app */

        public final static int fishing_product_name                              =2131099697;

        public final static int fishing_title                                     =2131099656;

        public final static int flurry_statistics_code                            =2131099748; /* Flurry statistics code */

        public final static int ga_statistics_code                                =2131099749; /* GA statistics code */

        public final static int ga_statistics_code_alt                            =2131099750; /* GA statistics code */

        public final static int ga_trackingId                                     =2131099817;

        public final static int generating_video_dialog_message                   =2131099888; /* message shown while video is being generated */

        public final static int getjar_product_description                        =2131099802; /* product description */

        public final static int getjar_product_id                                 =2131099763; /* product id */

        public final static int getjar_product_name                               =2131099801; /* product name */

        public final static int getjar_voice_product_description                  =2131099803; /* product description for getjar voices */

        public final static int getjar_voice_product_name_pattern                 =2131099887; /* pattern for product name to be generated for getjar voices */

        public final static int girafe_skin_download_url                          =2131099739;

        public final static int giraffe_skin_download_link                        =2131099747; /* part of giraffe skin url */

        public final static int giraffe_skin_product_name                         =2131099707; /* part of animation url without path */

        public final static int giraffe_skin_title                                =2131099743;

        public final static int hint_description                                  =2131099805; /* descrpition hint */

        public final static int hint_password                                     =2131099806; /* password hint */

        public final static int hint_title                                        =2131099804; /* title hint */

        public final static int hint_username                                     =2131099807; /* username hint */

        public final static int in_app_key_str                                    =2131099765; /* key string for in app billing purchases */

        public final static int installation_complete_text                        =2131099877; /* text of notification */

        public final static int installation_complete_ticker                      =2131099875; /* ticker of notification */

        public final static int installation_complete_title                       =2131099876; /* title of notification */

        public final static int installation_error_message                        =2131099870; /* message to a user */

        public final static int installation_error_ok                             =2131099871; /* ok button */

        public final static int installation_error_text                           =2131099874; /* text of notification */

        public final static int installation_error_ticker                         =2131099872; /* ticker of notification */

        public final static int installation_error_title                          =2131099873; /* title of notification */

        public final static int installation_progress_cancel                      =2131099867; /* cancel button caption */

        public final static int installation_progress_downloading                 =2131099868; /* downloading message */

        public final static int installation_progress_unpacking                   =2131099869; /* unpacking message */

        public final static int internet_error_message                            =2131099896; /* show when no internet */

        public final static int magazine_all                                      =2131099822;

        public final static int magazine_choose_skin_title                        =2131099830; /* purchase screen title */

        public final static int magazine_coins_in_your_wallet                     =2131099828; /* how user got many coins? */

        public final static int magazine_downloading                              =2131099826; /* downloading message prefix string */

        public final static int magazine_mine                                     =2131099823;

        public final static int magazine_pink_skin                                =2131099831; /* purchase button title */

        public final static int magazine_pink_skin_buy                            =2131099832; /* purchase button previous price */

        public final static int magazine_skin_category_description                =2131099678;

        public final static int magazine_skin_category_overall                    =2131099679;

        public final static int magazine_skin_category_title                      =2131099677; /* categories title */

        public final static int magazine_title                                    =2131099821; /* magazine title */

        public final static int magazine_turn_off                                 =2131099825; /* turn off message for "New product is unlocked" message */

        public final static int magazine_turn_on                                  =2131099824; /* turn on message for "New product is unlocked" message */

        public final static int magazine_unpacking                                =2131099827; /* unpacking message prefix string */

        public final static int magazine_utensil_category_description             =2131099681;

        public final static int magazine_utensil_category_overall                 =2131099682;

        public final static int magazine_utensil_category_title                   =2131099680; /* categories title */

        public final static int magazine_voice_category_description               =2131099675;

        public final static int magazine_voice_category_overall                   =2131099676;

        public final static int magazine_voice_category_title                     =2131099674; /* categories title */

        public final static int magazine_white_skin                               =2131099833;

        public final static int magazine_white_skin_buy                           =2131099834;

        public final static int money_price_pattern_buy                           =2131099664; /* pattern so show price with money and buy */

        public final static int monocycle_product_name                            =2131099696;

        public final static int monocycle_title                                   =2131099657;

        public final static int name_of_folder_to_save_videos_to                  =2131099757; /* name of folder on sd card to save video to */

        public final static int no_internet                                       =2131099906; /* message telling that there's no internet connection */

        public final static int not_enough_money                                  =2131099902; /* not enough money message */

        public final static int offerwall_button_title                            =2131099909; /* offerwall button caption */

        public final static int offerwall_file_name                               =2131099684; /* offerwall file name */

        public final static int offerwall_install_button_caption                  =2131099842; /* offerwall button caption */

        public final static int offerwall_item_link_pattern                       =2131099840; /* offerwall link pattern */

        public final static int offerwall_title                                   =2131099841; /* offerwall title */

        public final static int offerwall_url                                     =2131099683; /* offerwall url */

        /**
         * Entry 0 of the string type, the lowest string id.
         */
        public final static int ostrich_animation_title                           =2131099648;

        public final static int ostrich_product_name                              =2131099690; /* part of animation url without path */

        public final static int panda_skin_download_url                           =2131099740;

        public final static int panda_skin_product_name                           =2131099708; /* part of animation url without path */

        public final static int panda_skin_title                                  =2131099744;

        public final static int payment_can_not_start_google_in_dialog_message    =2131099859; /* show message that google disabled */

        public final static int payment_confirmation_msg_pattern                  =2131099898; /* pattern should contain [item_cost] how much do user want to spend, came from payment program behind getjar? */

        public final static int payment_confirmation_title                        =2131099897; /* Payment confirmation text, title of Purchase panel */

        public final static int payment_dialog_free_unlock_button_title           =2131099862; /* unblock animations button caption */

        public final static int payment_dialog_neg_button                         =2131099904; /* cancel neg button */

        public final static int payment_dialog_no_advertising_button_title        =2131099861; /* no advertising button caption */

        public final static int payment_dialog_pos_button                         =2131099901; /* continue pos button */

        public final static int payment_dialog_title                              =2131099860; /* animation unlock dialog title */

        public final static int payment_dialog_title_with_social_network_pattern  =2131099894; /* social network unblock animation upload */

        public final static int payment_error                                     =2131099900; /* Unexpecteted error message */

        public final static int payment_new_animations_available                  =2131099863;

        public final static int payment_processing                                =2131099903; /* sorry but getjar is not able to process your purchase for some reason */

        public final static int payment_tariff_not_found                          =2131099899; /* sorry,  tariff unknown error due to omproper configuration */

        public final static int petard_animation_title                            =2131099653;

        public final static int petard_product_name                               =2131099695;

        public final static int pink_skin_download_link                           =2131099746;

        public final static int pink_skin_download_url                            =2131099738;

        public final static int pink_skin_product_name                            =2131099706; /* part of animation url without path */

        public final static int pink_skin_title                                   =2131099742;

        public final static int product_dowloading_toast_message_format           =2131099839; /* product downloading notification message pattern */

        public final static int product_downloading                               =2131099764;

        public final static int product_downloading_notification_message_format   =2131099837; /* product downloading notification message pattern */

        public final static int product_downloading_waiting_notification_message_format=2131099819;

        public final static int product_unpacking_notification_message_format     =2131099838; /* product unpacking notification message pattern */

        public final static int progress_collecting_speech                        =2131099855; /* collecting your words context */

        public final static int progress_copy_to_gallery                          =2131099857; /* copy to gallery video operation progress message */

        public final static int progress_post_to_facebook                         =2131099858; /* post on facebook operation progress message */

        public final static int progress_uploading                                =2131099856; /* uploading your video context */

        public final static int progress_uploading_youtube                        =2131099809; /* uploading to youtube message */

        public final static int promo_dialog_title                                =2131099754;

        public final static int pushes_file_name                                  =2131099736; /* push file name */

        public final static int pushes_url                                        =2131099735; /* push url */

        public final static int rabbit_hat_animation_title                        =2131099654;

        public final static int rabbit_hat_product_name                           =2131099698;

        public final static int refill_method_caption_free                        =2131099661; /* caption that is displayed instead of price for free methods */

        public final static int royal_animation_title                             =2131099652;

        public final static int royal_product_name                                =2131099694;

        public final static int secret_url                                        =2131099820;

        public final static int skin_installed_caption                            =2131099835;

        public final static int sms_not_supported                                 =2131099883; /* rpbly when user has no sms option */

        public final static int sound_path                                        =2131099848;

        public final static int swipe_down_animation_title                        =2131099651;

        public final static int swipe_down_product_name                           =2131099693; /* part of animation url without path */

        public final static int tapjoy_app_id                                     =2131099907; /* identifyer for tap joy */

        public final static int tapjoy_secret_key                                 =2131099908; /* tap joy secret key */

        public final static int test_GA_code                                      =2131099911; /* test GA statistics code */

        public final static int test_animation_url_string                         =2131099752; /* part of test animation url without path */

        public final static int test_bugsense_key                                 =2131099910; /* test key for bugsense as a service */

        public final static int test_facebook_app_id                              =2131099914; /* identifyer for posting on facebook id */

        public final static int test_flurry_statistics_code                       =2131099913; /* test Flurry statistics code */

        public final static int test_get_jar_token                                =2131099912; /* test getjar token */

        public final static int upload_dialog_title                               =2131099808; /* title for "your video has been generated" dialog */

        public final static int utensil_2013_name                                 =2131099775; /* utensil name */

        public final static int utensil_2013_product_name                         =2131099713; /* utensil product name */

        public final static int utensil_aquarium_name                             =2131099780; /* utensil name */

        public final static int utensil_aquarium_product_name                     =2131099723; /* utensil product name */

        public final static int utensil_aux_animation_url_format                  =2131099790; /* utensil's aux animation url format */

        public final static int utensil_bath_name                                 =2131099777; /* utensil name */

        public final static int utensil_bath_product_name                         =2131099722; /* utensil product name */

        public final static int utensil_boy_name                                  =2131099769; /* utensil name */

        public final static int utensil_boy_product_name                          =2131099712; /* utensil product name */

        public final static int utensil_calendar_name                             =2131099767; /* utensil name */

        public final static int utensil_calendar_product_name                     =2131099710; /* utensil product name */

        public final static int utensil_candles_name                              =2131099776; /* utensil name */

        public final static int utensil_candles_product_name                      =2131099714; /* utensil product name */

        public final static int utensil_doll_name                                 =2131099773; /* utensil name */

        public final static int utensil_doll_product_name                         =2131099718; /* utensil product name */

        public final static int utensil_family_foto_name                          =2131099787; /* utensil name */

        public final static int utensil_family_foto_product_name                  =2131099730; /* utensil product name */

        public final static int utensil_flower_name                               =2131099774; /* utensil name */

        public final static int utensil_flower_product_name                       =2131099719; /* utensil product name */

        public final static int utensil_fridge_name                               =2131099788; /* utensil name */

        public final static int utensil_fridge_product_name                       =2131099731; /* utensil product name */

        public final static int utensil_gifts_name                                =2131099770; /* utensil name */

        public final static int utensil_gifts_product_name                        =2131099715; /* utensil product name */

        public final static int utensil_girl_name                                 =2131099768; /* utensil name */

        public final static int utensil_girl_product_name                         =2131099711; /* utensil product name */

        public final static int utensil_linen_name                                =2131099781; /* utensil name */

        public final static int utensil_linen_product_name                        =2131099727; /* utensil product name */

        public final static int utensil_president_tribune_name                    =2131099785; /* utensil name */

        public final static int utensil_president_tribune_product_name            =2131099728; /* utensil product name */

        public final static int utensil_rat_hole_name                             =2131099783; /* utensil name */

        public final static int utensil_rat_hole_product_name                     =2131099726; /* utensil product name */

        public final static int utensil_roga_name                                 =2131099782; /* utensil name */

        public final static int utensil_roga_product_name                         =2131099725; /* utensil product name */

        public final static int utensil_selection_title                           =2131099789; /* utensil selection screen title */

        public final static int utensil_small_xmas_palm_name                      =2131099778; /* utensil name */

        public final static int utensil_small_xmas_palm_product_name              =2131099720; /* utensil product name */

        public final static int utensil_statue_of_liberty_name                    =2131099784; /* utensil name */

        public final static int utensil_statue_of_liberty_product_name            =2131099724; /* statue of liberty utensil product name */

        public final static int utensil_summer_name                               =2131099786; /* utensil name */

        public final static int utensil_summer_product_name                       =2131099729; /* summer utensil product name */

        public final static int utensil_sundew_name                               =2131099771; /* utensil name */

        public final static int utensil_sundew_product_name                       =2131099716; /* sundew utensil product name */

        public final static int utensil_superhero_name                            =2131099772; /* utensil name */

        public final static int utensil_superhero_product_name                    =2131099717; /* utensil product name */

        public final static int utensil_toy_car_name                              =2131099766; /* utensil name */

        public final static int utensil_toy_car_product_name                      =2131099709; /* utensil product name */

        public final static int utensil_xmas_cactus_name                          =2131099779; /* utensil name */

        public final static int utensil_xmas_cactus_product_name                  =2131099721; /* utensil product name */

        public final static int via_google_play                                   =2131099895;

        public final static int video_action_dialog_title                         =2131099889; /* title for "what are you going to do with the generated video" dialog */

        public final static int video_gallery_favorite_button_text                =2131099880; /* text that appears on gallery favorite button */

        public final static int video_gallery_general_network_error               =2131099882; /* general network error for the gallery */

        public final static int video_gallery_new_button_text                     =2131099879; /* text that appears on gallery new button */

        public final static int video_gallery_top_button_text                     =2131099878; /* top button text */

        /**
         * As its own comment says, the text must contain %d. Formatting it without an integer
         * argument throws an exception.
         */
        public final static int video_gallery_view_count_format_text              =2131099881; /* text that displays video views count, must contain %d for view count */

        public final static int video_share_link_confirmation_message             =2131099885;

        public final static int video_youtube_upload_form_not_filled_in           =2131099886;

        public final static int vkontakte_feedback_title                          =2131099762; /* vkontakte feedback dialog title */

        public final static int voice_chatterbox_name                             =2131099795; /* voice name */

        public final static int voice_chatterbox_product_name                     =2131099704; /* voice product name */

        public final static int voice_downer_name                                 =2131099794; /* voice name */

        public final static int voice_downer_product_name                         =2131099703; /* voice product name */

        public final static int voice_dragon_name                                 =2131099793; /* voice name */

        public final static int voice_dragon_product_name                         =2131099702; /* voice product name */

        public final static int voice_installed_caption                           =2131099836;

        public final static int voice_price                                       =2131099755; /* advertising price */

        public final static int voice_sleepy_name                                 =2131099792; /* voice name */

        public final static int voice_sleepy_product_name                         =2131099701; /* voice product name */

        public final static int voice_standard_name                               =2131099791; /* voice name */

        public final static int voice_standard_product_name                       =2131099700; /* voice product name */

        public final static int white_skin_download_link                          =2131099745;

        public final static int white_skin_download_url                           =2131099737;

        public final static int white_skin_product_name                           =2131099705; /* part of animation url without path */

        public final static int white_skin_title                                  =2131099741;

        public final static int xmas_song_animation_title                         =2131099655;

        public final static int xmas_song_product_name                            =2131099699;

        public final static int youtube_app_id                                    =2131099688; /* identifyer for posting on youtube id */

        public final static int youtube_share_youtube_link_via                    =2131099812; /* url to publish videos to youtube via */

        public final static int youtube_upload_auth_error                         =2131099811;

        public final static int youtube_upload_button_text                        =2131099813; /* title for upload youtube button */

        public final static int youtube_upload_general_error                      =2131099810; /* general uploading error */
}
