package com.bridetro.vkontakte;

/**
 * Holds the ids of layouts, type byte 0x03 (base 2130903040 = 0x7F030000). Each id is used to
 * inflate a view tree, and the view ids in R$id resolve only within the tree that declares them.
 */
public final class R$layout {
        /**
         * Entry 0 of the layout type.
         */
        public final static int aux_animation_item                                =2130903040;

        public final static int banner_layout                                     =2130903041; /* main layout of the banner */

        public final static int category_item                                     =2130903042; /* voice layout for selection */

        public final static int choose_voice                                      =2130903043; /* layout of view to choose voice */

        public final static int coin_bonus_popup_layout                           =2130903044; /* coin bonus popup */

        public final static int coin_refill_method_item                           =2130903045; /* reward packages list item */

        public final static int coin_refill_methods                               =2130903046; /* coin refill methods screen */

        public final static int coin_refill_methods_grid                          =2130903047; /* coin refill methods screen */

        public final static int dialog_choose_payment_type                        =2130903048; /* dialog which is used for user to choose payment type when doing getjar purchase */

        public final static int dialog_close_button_header                        =2130903049; /* header of the dialog with only close button */

        public final static int dialog_comming_soon                               =2130903050; /* comming soon message dialog */

        public final static int dialog_indeterminate_progress                     =2130903051; /* indeterminate progress dialog */

        public final static int dialog_video                                      =2130903052; /* statistics video popup */

        public final static int dislike_status                                    =2130903053; /* dislike button image */

        public final static int feedback_form                                     =2130903054; /* inputs with recognition */

        public final static int generate_video_progress                           =2130903055;

        public final static int like_status                                       =2130903056; /* like button image */

        public final static int magazine                                          =2130903057; /* magazine layout */

        public final static int magazine_categories                               =2130903058; /* all containers */

        public final static int magazine_product_selection                        =2130903059; /* all containers */

        public final static int main                                              =2130903060; /* main layout for background */

        public final static int main_bottom_aux_buttons_container                 =2130903061; /* Bottom container for aux screen zone caption/activator buttons */

        public final static int main_top_aux_buttons_container                    =2130903062; /* Container for aux screen zone caption/activator buttons */

        public final static int offerwall                                         =2130903063;

        public final static int offerwall_list_item                               =2130903064; /* list item layout */

        public final static int product_apply                                     =2130903065; /* purchase notfication popup */

        public final static int progress_notification                             =2130903066; /* progress notification xml */

        public final static int progress_notification_2                           =2130903067; /* progress bar without percents */

        public final static int progress_notification_with_cancel                 =2130903068;

        /**
         * Entry 29 (2130903069 - 2130903040). It is separate from
         * progress_notification_with_cancel, so each needs its own id when inflating.
         */
        public final static int progress_notification_with_cancel_old             =2130903069; /* progress notification xml with cancel button */

        public final static int promo_app_item                                    =2130903070; /* promo application item */

        public final static int push_story_popup                                  =2130903071; /* push popup progress bar */

        public final static int sale_purchase_button                              =2130903072; /* additional purchase panel */

        public final static int sale_purchase_button_big                          =2130903073; /* additional purchase panel */

        public final static int skin_download_progress                            =2130903074; /* progress bar used in the separate skin download progress dialog */

        public final static int skin_installled                                   =2130903075; /* notification about successfull skin download and installation */

        public final static int small_popup_alert                                 =2130903076; /* small alert popup */

        public final static int small_popup_confirmation                          =2130903077; /* small popup layout */

        public final static int small_popup_message                               =2130903078; /* small alert popup */

        public final static int user_product_item                                 =2130903079; /* user product item */

        public final static int video_actions                                     =2130903080; /* video actions */

        public final static int video_actions_email                               =2130903081;

        public final static int video_actions_facebook                            =2130903082;

        public final static int video_actions_play                                =2130903083;

        public final static int video_actions_save                                =2130903084;

        public final static int video_actions_vk                                  =2130903085;

        public final static int video_actions_youtube                             =2130903086;

        public final static int video_gallery                                     =2130903087;

        public final static int video_gallery_item                                =2130903088;

        public final static int video_gallery_non_selected_item                   =2130903089;

        public final static int video_gallery_selected_item                       =2130903090;

        public final static int video_upload_form                                 =2130903091;

        public final static int youtube_login                                     =2130903092;
}
