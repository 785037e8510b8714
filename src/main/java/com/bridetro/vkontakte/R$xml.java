/*
 * Gives each of thirteen XML resources a fixed int handle, consecutive from 2131034112 to
 * 2131034124 in the character order of their names.
 */
package com.bridetro.vkontakte;

public final class R$xml {
        public final static int bundle_preview                                    =2131034112; /* bundle preview */

        public final static int coming_soon_preview                               =2131034113; /* coming soon preview */

        /**
         * Distinct from the drawable fish_preview001 to fish_preview012 handles despite the shared
         * stem, e.g. R$drawable.fish_preview001 is 2130837553.
         */
        public final static int fish_preview                                      =2131034114;

        public final static int petard_preview                                    =2131034115;

        public final static int products                                          =2131034116; /* all products */

        public final static int rabbit_hat_preview                                =2131034117;

        public final static int ride_preview                                      =2131034118;

        public final static int royal_preview                                     =2131034119;

        public final static int skins                                             =2131034120; /* skins list */

        public final static int song_preview                                      =2131034121;

        /**
         * swipe_left_preview sorts before swipe_right_preview, giving 2131034122 and 2131034123.
         */
        public final static int swipe_left_preview                                =2131034122;

        public final static int swipe_right_preview                               =2131034123;

        /**
         * Last entry: 2131034112 + 12 = 2131034124.
         */
        public final static int voices                                            =2131034124; /* voices list */
}
