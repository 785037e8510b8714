/*
 * Holds int handles for six style resources; their values, 2131492864 to 2131492869, do not follow
 * the alphabetical listing order.
 */
package com.bridetro.vkontakte;

public final class R$style {
        public final static int aux_bottom_button                                 =2131492865;

        /**
         * aux_top_button has the lowest value though listed second; offerwall_title_style has the
         * highest.
         */
        public final static int aux_top_button                                    =2131492864;

        public final static int offerwall_title_style                             =2131492869;

        public final static int video_gallery_button_idle                         =2131492868;

        public final static int video_gallery_button_selected                     =2131492867;

        public final static int video_gallery_top_button                          =2131492866;
}
