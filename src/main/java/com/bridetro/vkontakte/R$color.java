package com.bridetro.vkontakte;

/**
 * Holds the ids of color resources, type byte 0x08 (base 2131230720 = 0x7F080000). An id is not an
 * ARGB value; it must be resolved through the resources before drawing.
 */
public final class R$color {
        /**
         * Entry 23 (2131230743 - 2131230720). Passing this number straight to a paint call as a
         * color would draw the wrong color, not black.
         */
        public final static int black                                             =2131230743; /* black color */

        public final static int coin_refill_method_cost                           =2131230727; /* color of the text displaying cost of a product in coin refill section */

        public final static int coin_refill_method_cost_selected                  =2131230760; /* color of a selected item */

        public final static int item_basement_text_color                          =2131230747; /* color of the text in item bottom part */

        public final static int loader_background_color                           =2131230749; /* lader background */

        public final static int loader_progress_background                        =2131230750; /* color of progress bar background */

        public final static int loader_text_color                                 =2131230748; /* color of the text on loader screen */

        public final static int login_dialog_email_text_color                     =2131230738; /* color of the text displayed for email textview in login dialog */

        public final static int login_dialog_other_text_color                     =2131230739; /* color of the text displayed for other text views in login dialog */

        public final static int login_dialog_title_text_color                     =2131230737; /* color of the text displayed for title text view in login dialog */

        public final static int login_dialog_upload_button_text_color             =2131230740; /* color of upload button text */

        public final static int magazine_product_selector_title_color             =2131230733; /* color of text in the magazine product selector */

        public final static int magazine_product_selector_title_shadow            =2131230734; /* color of text shadow in the magazine product selector */

        public final static int magazine_user_product_turn_off_color              =2131230730; /* color of "Turn off button" in a message with a prefix e.g. "New Skin Unlocked" */

        public final static int magazine_user_product_turn_on_color               =2131230729; /* color of "Turn on button" in a message with a prefix e.g. "New Skin Unlocked" */

        public final static int magazine_user_product_turned_on_color             =2131230731; /* color of "Turned on" in a message with a prefix e.g. "New Skin Unlocked" */

        public final static int magazine_user_product_turned_on_shadow            =2131230732; /* color of shadow of "Turned on" in a message with a prefix e.g. "New Skin Unlocked" */

        public final static int popup_butttons_text_shadow_color                  =2131230756; /* shadow color of buttons text on popups */

        public final static int purchase_buttons_text_color                       =2131230757; /* color of text buttons on purchase buttons - offerwall */

        public final static int purchase_money_buttons_text_shadow_color          =2131230759; /* shadow color of buttons text on money purchase popups */

        public final static int purchase_oferwall_buttons_text_shadow_color       =2131230758; /* shadow color of buttons text on offerwall popups */

        public final static int skin_product_name_color                           =2131230736; /* color of name of a skin product */

        public final static int speech_recognition_text_color                     =2131230746; /* text color for speech dialogs */

        /**
         * Whether the color is fully transparent depends on the resource value, not on this id.
         */
        public final static int transparent                                       =2131230745; /* transparent color */

        public final static int video_actions_button_text_color                   =2131230742; /* color of button text in video actions form */

        public final static int video_actions_subtitle_text_color                 =2131230726; /* color of description text in video actions dialog */

        public final static int video_actions_title_text_color                    =2131230741; /* color of title text in video actions form */

        public final static int video_gallery_item_author_color                   =2131230723; /* color of the text of author in item authorDescription */

        public final static int video_gallery_item_description_color              =2131230722; /* color of the text of video description in item authorDescription */

        public final static int video_gallery_item_dislike_color                  =2131230753; /* dislike button color */

        public final static int video_gallery_item_like_color                     =2131230752; /* like button color */

        public final static int video_gallery_item_separator_color                =2131230725; /* Color of a separator between bottom and middle and top of an item */

        public final static int video_gallery_item_thumbnail_background           =2131230721; /* background for thumbnail */

        public final static int video_gallery_item_title_color                    =2131230751; /* title color in gallery item */

        public final static int video_gallery_item_view_count_color               =2131230724; /* color of the text displaying count of views in a video gallery item */

        /**
         * Entry 0, the lowest color id, placed here only because of the name order.
         */
        public final static int video_gallery_list_background                     =2131230720; /* background for list of galleryItem */

        public final static int video_gallery_top_non_selected_button_text_color  =2131230755; /* text color for top button in video gallery */

        public final static int video_gallery_top_selected_button_text_color      =2131230754; /* text color for top button in video gallery */

        public final static int video_gallery_top_selected_button_text_shadow_color=2131230728; /* text shadow color for top button in video gallery */

        public final static int voice_product_name_color                          =2131230735; /* color of name of a voice product */

        public final static int white                                             =2131230744; /* white color */
}
