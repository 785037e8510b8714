package com.bridetro.vkontakte;

/**
 * Holds the ids of array resources, all of type byte 0x07 (base 2131165184 = 0x7F070000). The
 * fields are listed by name, not by id, so field order says nothing about the entry order.
 */
public final class R$array {
        /**
         * 2131165209 minus the base 2131165184 gives entry index 25 (0x19). The number shows only
         * where the array sits among the arrays, not how long it is or what its elements are.
         */
        public final static int aux_animation_downloadable                        =2131165209; /* array of downloadable animations flags */

        public final static int aux_animation_icons                               =2131165185; /* icons from drawables */

        public final static int aux_animation_new_sequences                       =2131165208; /* list of sequences available for download */

        public final static int aux_animation_previews                            =2131165210; /* icons from drawables */

        public final static int aux_animation_sequences_with_delay                =2131165211; /* list of sequences which are to be played with a delay */

        public final static int aux_animation_sequences_with_sounds               =2131165212; /* list of sequences for which to play sounds */

        public final static int aux_animation_sequences_with_sounds_sound_names   =2131165213; /* names of sounds, to be played for the animations */

        /**
         * This field holds the lowest array id, entry 0, even though it appears near the end of
         * the list.
         */
        public final static int aux_animation_type_sequences                      =2131165184; /* list of sequences available at this screen */

        public final static int aux_animation_urls                                =2131165186; /* animation urls */

        /**
         * The cost arrays have no comment. Their values are read through the resources at run time
         * and are not fixed in this class.
         */
        public final static int coin_refill_method_cost                           =2131165192;

        public final static int coin_refill_method_display_cost                   =2131165191; /* displayed cost */

        public final static int coin_refill_method_high_cost                      =2131165194;

        public final static int coin_refill_method_icon                           =2131165187; /* refill methods icons */

        public final static int coin_refill_method_ids                            =2131165189; /* ids for all coin refill methods */

        public final static int coin_refill_method_low_cost                       =2131165193;

        public final static int coin_refill_method_product_name                   =2131165195; /* product name */

        public final static int coin_refill_method_reward_amount                  =2131165190; /* amount of money granted by this method */

        /**
         * Entry index 4 (2131165188 - 2131165184). Reading any of these ids as a different
         * resource type, for example as a string array instead of an integer array, fails at run
         * time, not when building.
         */
        public final static int coin_refill_method_types                          =2131165188; /* types of refill methods */

        public final static int market_product_cost                               =2131165198; /* product costs */

        public final static int market_product_id_in_category                     =2131165197; /* product id relative to bundle */

        public final static int market_product_ids                                =2131165196; /* product ids */

        public final static int offerwall_item_descriptions                       =2131165216; /* offerwall items description resources */

        public final static int offerwall_item_icons                              =2131165215; /* offerwall icons drawable resources */

        public final static int offerwall_item_ids                                =2131165214; /* offerwall items ids */

        public final static int utensil_categories                                =2131165200; /* utensil categories */

        public final static int utensil_download_urls                             =2131165205; /* download url's for utensils */

        public final static int utensil_has_aux_animations                        =2131165204; /* does a utensil have sub-animations? */

        public final static int utensil_ids                                       =2131165199; /* array of utensil ids */

        public final static int utensil_names                                     =2131165202; /* names of utensils */

        public final static int utensil_previews                                  =2131165203; /* icons from drawables */

        public final static int utensil_screen_zone_ids                           =2131165201; /* array of utensil screen zones */

        public final static int youtube_upload_keywords                           =2131165206;

        public final static int youtube_video_search_keywords                     =2131165207;
}
