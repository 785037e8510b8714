package com.bridetro.vkontakte;

/**
 * Holds the ids of views, type byte 0x0D (base 2131558400 = 0x7F0D0000). An id finds a view only
 * inside the layout that declares it; a lookup in any other layout returns nothing.
 */
public final class R$id {
        /**
         * Entry 79 (2131558479 - 2131558400).
         */
        public final static int action_button                                     =2131558479; /* button placed to the left of the message of Ok-button-based popups */

        public final static int action_buttons_container                          =2131558439; /* container where purchase buttons are added */

        public final static int adwhirl_layout                                    =2131558404; /* layout which contains adwhirl view */

        public final static int author_text                                       =2131558521; /* text which represents author */

        public final static int background                                        =2131558430; /* background image */

        public final static int balance                                           =2131558436; /* how much money do user has */

        public final static int banner_container                                  =2131558402; /* contains main screen zone generated elements */

        public final static int banner_touch_interceptor                          =2131558405; /* transparent box above advertising banner which intercepts clicks by user */

        public final static int bottom_aux_buttons_container                      =2131558470; /* container for bottom buttons (promos, categories etc) */

        public final static int bottom_aux_buttons_sub_container                  =2131558472; /* scroller for main screen bottom auxiliary buttons (promos, categories etc) */

        /**
         * The same name, btn_close, is also a drawable (2130837510). Which number is meant depends
         * on whether R$id or R$drawable is used, and mixing them up compiles without error.
         */
        public final static int btn_close                                         =2131558437; /* close popup cross button */

        public final static int btn_download_cancel                               =2131558444; /* button that cancels download */

        public final static int btn_favorites                                     =2131558510; /* button which add/removes item from user video gallery */

        public final static int btn_feedback_send                                 =2131558456; /* send button */

        public final static int btn_magazine_all                                  =2131558457; /* button that filters all products in magazine */

        public final static int btn_magazine_mine                                 =2131558458; /* button that filters only user's products in magazine */

        public final static int btn_new                                           =2131558509; /* button which sorts items from new to old */

        public final static int btn_ok                                            =2131558449; /* ok button of purchase panel */

        public final static int btn_play                                          =2131558504; /* button which starts video generated/loaded */

        public final static int btn_post_to_facebook                              =2131558503; /* button which starts facebook autorization that is needed before sending video */

        public final static int btn_post_to_vkontacte                             =2131558506; /* button which starts vkontakte autorization that is needed before sending video */

        public final static int btn_post_to_youtube                               =2131558507; /* button which starts youtube autorization that is needed before sending video */

        public final static int btn_purchase                                      =2131558448; /* purchase button of purchase panel */

        public final static int btn_save_to_gallery                               =2131558505; /* button which starts copying video that is to be generated */

        public final static int btn_send_via_email                                =2131558502; /* button which starts an intent that opens Email application to enable user to send video */

        public final static int btn_top                                           =2131558508; /* button which shows top items */

        public final static int btn_top_button_video_gallery                      =2131558474; /* stub element that is inserted into bottom aux buttons container */

        public final static int btn_upload                                        =2131558532; /* uploading button */

        public final static int btn_video                                         =2131558475; /* main video gallery product video button */

        public final static int buttons_panel                                     =2131558426; /* panel containing speech and text buttons of top elements at first (emoticons, voices, categories) */

        public final static int buttons_sale_panel                                =2131558428; /* inflated additional purchase buttons panel */

        public final static int cancel                                            =2131558496; /* cancel button of purchase panel */

        public final static int cancel_notifaction_layout                         =2131558483; /* downloading cancellation layout */

        public final static int cancel_notification                               =2131558484; /* cancel notification button */

        public final static int caption                                           =2131558429; /* name of product */

        public final static int category_description                              =2131558410; /* category description */

        public final static int category_icon                                     =2131558407; /* category icon */

        public final static int category_overall                                  =2131558411; /* overall description of products in category */

        public final static int category_right_arrow                              =2131558408; /* arrow that shows we can navigate */

        public final static int category_title                                    =2131558409; /* name of category */

        public final static int chatterbox_voice_image                            =2131558423; /* image of chatterbox background */

        public final static int close_button                                      =2131558413; /* close button for category products */

        public final static int content                                           =2131558412; /* container for category products grid */

        public final static int cost                                              =2131558433; /* amount to be paid to show the picture */

        public final static int description                                       =2131558531;

        public final static int description_text                                  =2131558515; /* text which displays description of a video */

        public final static int dislike_btn                                       =2131558528;

        public final static int dislike_container                                 =2131558518; /* container which holds dislike button ans dislike % label */

        public final static int dislike_image                                     =2131558519; /* image of a dislike button */

        public final static int dislike_percent_text                              =2131558520; /* dislike % text label */

        public final static int downer_voice_image                                =2131558421; /* image of downer background */

        public final static int download_panel                                    =2131558441; /* panel that contains elements for download progress */

        public final static int download_progress                                 =2131558443; /* progress of downloading */

        public final static int download_skin_cancel                              =2131558494;

        public final static int download_status                                   =2131558493;

        public final static int dragon_voice_image                                =2131558417; /* image of dragon background */

        public final static int duration_text                                     =2131558516; /* time which displays duration of a video */

        public final static int feed_image                                        =2131558513; /* generated image of a video feed item */

        public final static int feed_image_progress                               =2131558514; /* progress of image loading */

        public final static int feedback_content                                  =2131558455; /* feedback content input */

        public final static int feedback_title                                    =2131558454; /* feedback title input */

        public final static int fragment_container                                =2131558469; /* fragment containers */

        public final static int how_much_coins                                    =2131558459; /* how much coins will user get on purchasing via google play */

        /**
         * The same name, icon, is also a drawable (2130837570). The view id is 2131558431, entry
         * 31.
         */
        public final static int icon                                              =2131558431; /* icon of purchased product */

        public final static int icon_and_message                                  =2131558485; /* icon and message wrapper */

        public final static int idle_item                                         =2131558512; /* idle gallery item representation */

        public final static int installation_splash                               =2131558467; /* splash of installation */

        public final static int installed_caption                                 =2131558500;

        public final static int installed_skin_title                              =2131558495; /* skin name */

        public final static int left_arrow_button                                 =2131558462; /* left arrow which navigates to the left */

        public final static int like_btn                                          =2131558527;

        public final static int like_container                                    =2131558517; /* container which holds like button ans like % label */

        public final static int like_image                                        =2131558452; /* image that indicates user like level */

        public final static int like_percent_text                                 =2131558453; /* like % text label */

        public final static int magazine_button                                   =2131558468; /* animations (calendar) button */

        public final static int magazine_fragment_container                       =2131558460; /* all containers */

        public final static int message                                           =2131558450; /* message of purchase confirmation panel */

        public final static int normal_button_container                           =2131558447; /* container where additional purchase buttons are added */

        public final static int notificationMessage                               =2131558482; /* message of notification for product loading */

        public final static int notificationProgress                              =2131558481; /* progressBar of notification for product loading */

        public final static int offer_wall_description                            =2131558477; /* decription of an offer wall item */

        public final static int offerwall_list                                    =2131558476;

        public final static int ok                                                =2131558490; /* ok button */

        public final static int old_price                                         =2131558492; /* skin which tells about old price of the product */

        public final static int panel                                             =2131558465; /* this is a category view and contains category icon, right arrow and category description text view */

        public final static int password                                          =2131558530;

        public final static int percents                                          =2131558480; /* text containing % of loading */

        public final static int percents_and_progress                             =2131558486; /* percents text and loading progressBar are here */

        public final static int preview_animation                                 =2131558440; /* falling animation of product images */

        public final static int product_description                               =2131558478; /* product description */

        public final static int product_preview                                   =2131558461; /* image of a product */

        public final static int product_selection_title                           =2131558464; /* title name */

        /**
         * This view id, 2131558451, is a different number from the animation R$anim.progress
         * (2130968576), even though the names match.
         */
        public final static int progress                                          =2131558451; /* progress that indicates, that something happening */

        public final static int promo_app_icon                                    =2131558487; /* icon of promo app */

        public final static int promo_app_icon_check                              =2131558488; /* check mark indicating that app is installed */

        public final static int promo_app_title                                   =2131558489; /* title of promo app button */

        public final static int purchasePanel                                     =2131558425; /* panel where a purchase button and price lable are placed */

        public final static int purchase_panel                                    =2131558445; /* purchase panel */

        public final static int refill_methods_grid                               =2131558438;

        public final static int relativeLayout3                                   =2131558403;

        public final static int reward_amount                                     =2131558432; /* how much coins has been granted */

        public final static int right_arrow_button                                =2131558463; /* right arrow which navigates to the right */

        public final static int sales_button_container                            =2131558491; /* container for sale purchase panel equals to purchaseSalePanel, is used to remove container if it has only 1 element */

        public final static int scrollView                                        =2131558414; /* main scroll view */

        public final static int selected_item                                     =2131558523; /* selected item image holder */

        public final static int selected_item_image                               =2131558524; /* selected image used in landscape mode */

        public final static int selected_item_image_progress                      =2131558525; /* progress of image loading */

        public final static int sleepy_voice_image                                =2131558419; /* image of sleepy background */

        public final static int standard_voice_image                              =2131558415; /* image of standard background */

        public final static int status                                            =2131558442; /* view that contains download status messages */

        /**
         * Entry 0 of the id type, the lowest view id.
         */
        public final static int tb_button                                         =2131558400; /* sample top button */

        public final static int tb_item_image                                     =2131558401; /* image at sample top button */

        public final static int tb_scroller                                       =2131558471; /* scroller for main screen top buttons (voices, emoticons, categories etc) */

        public final static int title                                             =2131558435; /* name of product */

        public final static int title_selected_text                               =2131558526; /* description which is placed under the big image of the selected item */

        public final static int title_text                                        =2131558446; /* description which is placed over purchase panel */

        public final static int top_aux_buttons_container                         =2131558473; /* container for top buttons (promos, categories etc) */

        public final static int top_buttons_container                             =2131558434; /* container for top buttons (voices, emoticons etc) */

        public final static int user_product_icon                                 =2131558497; /* icon for user product */

        public final static int user_product_title                                =2131558498; /* title for user product */

        public final static int user_product_turn_on_off                          =2131558499; /* turn on off text for user product */

        public final static int username                                          =2131558529;

        public final static int video_actions_scrollview                          =2131558501; /* scrolling view, containing video actions */

        public final static int video_feed_list                                   =2131558511; /* list of video and categories */

        public final static int view_character                                    =2131558466; /* repacement for voice icon */

        public final static int view_count_text                                   =2131558522; /* text which represents view and that also shows view count */

        public final static int voice_category                                    =2131558406; /* category container */

        public final static int voice_chatterbx_title                             =2131558424; /* name under the image of chatterbox voices */

        public final static int voice_downer_title                                =2131558422; /* name under the image of downer voices */

        public final static int voice_dragon_title                                =2131558418; /* name under the image of dragon voices */

        public final static int voice_pay_button                                   =2131558427; /* purchased or pay button (shows free after purchase) */

        public final static int voice_sleepy_title                                =2131558420; /* name under the image of sleepy voices */

        public final static int voice_standard_title                              =2131558416; /* name under the image of standard voices */
}
