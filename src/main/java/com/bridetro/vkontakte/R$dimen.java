package com.bridetro.vkontakte;

/**
 * Holds the ids of dimension resources, type byte 0x09 (base 2131296256 = 0x7F090000). The
 * resolved size depends on the device density, so code must ask the resources for the pixel size
 * rather than use this number.
 */
public final class R$dimen {
        /**
         * Entry 0 of the dimension type.
         */
        public final static int banner_replacer_height                            =2131296256;

        /**
         * Entry 11 (2131296267 - 2131296256). It is a width resource id, not a width in pixels.
         */
        public final static int drawer_handle_width                               =2131296267; /* with of the drawer handle */

        public final static int feed_back_confirmation_popup_width                =2131296303;

        public final static int offer_wall_app_description_text_size              =2131296289; /* offer wall app description text size */

        public final static int offer_wall_header_height                          =2131296288; /* offer wall header height */

        public final static int offer_wall_header_text_size                       =2131296290; /* offer wall header text size */

        public final static int offer_wall_preview_height                         =2131296286; /* offer wall preview height */

        public final static int offer_wall_preview_width                          =2131296285; /* offer wall preview width */

        public final static int offer_wall_right_panel_width                      =2131296287; /* offer wall right panel width */

        public final static int refill_methods_header_section_height              =2131296284; /* height of the header section of the refill methods page */

        public final static int refill_methods_title_text_size                    =2131296283; /* text size of the title in refill methods page */

        public final static int user_products_apply_button_text_size              =2131296293; /* size of the apply button text size */

        public final static int user_products_apply_text_view_margin_bottom       =2131296294; /* apply text view margin bottom */

        public final static int user_products_apply_text_view_size                =2131296292; /* size of the apply text view size */

        public final static int user_products_arrow_heigth                        =2131296297; /* arrow height */

        public final static int user_products_arrow_margin                        =2131296295; /* margin of arrows */

        public final static int user_products_arrow_width                         =2131296296; /* arrow width */

        public final static int user_products_cancel_progress_btn_margin_left     =2131296301; /* margin of cancel btn to the left */

        public final static int user_products_cancel_progress_btn_width           =2131296300; /* width of the button which cancels progress dialog */

        public final static int user_products_control_panel_height                =2131296291; /* height of the control panel */

        public final static int user_products_install_caption_text_size           =2131296302; /* text size of the 'install' caption title */

        public final static int user_products_progress_height                     =2131296298; /* user product progress height */

        public final static int user_products_progress_margin_left_rigth          =2131296299; /* user product progress horizontal margins */

        public final static int voice_chooser_top_offset                          =2131296266; /* offset from top of the screen of the voice chooser */

        public final static int voice_close_button_height                         =2131296269; /* height of the voice panel close button */

        public final static int voice_close_button_margin_right                   =2131296270; /* right margin of the voice pane close button */

        public final static int voice_close_button_margin_top                     =2131296271; /* top margin of the voice panel close button */

        public final static int voice_close_button_width                          =2131296268; /* width of the voice pane close button */

        public final static int voice_icon_height                                 =2131296258; /* height of the icon picture in lsit item */

        public final static int voice_icon_width                                  =2131296257; /* width of the icon picture in lsit item */

        public final static int voice_list_margin_bottom                          =2131296265; /* margin of the voice list from the bottom screen edge */

        public final static int voice_list_margin_left                            =2131296261; /* left margin of the voice list */

        public final static int voice_list_padding_bottom                         =2131296264; /* padding of the voice list from the bottom screen edge */

        public final static int voice_list_padding_left                           =2131296260; /* left padding of the voice list */

        public final static int voice_list_padding_right                          =2131296259; /* right padding of the voice list */

        public final static int voice_list_padding_top                            =2131296263; /* padding of the voice list from the top screen edge */

        public final static int voice_name_text_size                              =2131296262; /* text size of the voice name */

        public final static int voice_purchase_button_height                      =2131296280; /* height of the purchase button */

        public final static int voice_purchase_button_margin_left                 =2131296279; /* left margin of the purchase button */

        public final static int voice_purchase_button_margin_right                =2131296278; /* right margin of the purchase button */

        public final static int voice_purchase_button_text_size                   =2131296276; /* text size of the purchase button */

        public final static int voice_purchase_button_width                       =2131296277; /* width of the purchase button */

        public final static int voice_purchase_panel_margin_left                  =2131296275; /* left margin of the voice list panel, which contains prices and purchase button */

        /**
         * This id, 2131296304, is entry 48, the highest dimension id, although the field sits
         * between neighbours with lower numbers. Never infer a field's value from its place in the
         * list.
         */
        public final static int voice_purchase_price_margin_left                  =2131296304;

        public final static int voice_purchase_price_margin_right                 =2131296282; /* right margin of price label */

        public final static int voice_purchase_price_text_size                    =2131296281; /* text size of price lable */

        public final static int voice_title_margin_left                           =2131296274; /* left margin of the list title */

        public final static int voice_title_margin_top                            =2131296273; /* top margin of the list title */

        public final static int voice_title_text_size                             =2131296272; /* text size of the list title */
}
