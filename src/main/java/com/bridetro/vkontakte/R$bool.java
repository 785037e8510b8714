package com.bridetro.vkontakte;

/**
 * Holds the ids of boolean flags, type byte 0x0A (base 2131361792 = 0x7F0A0000). The on/off value
 * is read from resources, so a switch is changed there and this id stays the same.
 */
public final class R$bool {
        public final static int flurry_statistics_enabled                         =2131361796; /* do we need to send statistics to Flurry? */

        public final static int ga_autoActivityTracking                           =2131361797; /* auto activity tracking enabled */

        public final static int ga_reportUncaughtExceptions                       =2131361798; /* report uncaught exceptions */

        /**
         * Entry 3 (2131361795 - 2131361792). It is separate from flurry_statistics_enabled, so
         * each switch is checked on its own.
         */
        public final static int ga_statistics_enabled                             =2131361795; /* do we need to send statistics to GA? */

        public final static int isVoiceChooseEnabled                              =2131361792; /* are voices enabled for choosing? */

        public final static int offerwall_enabled                                 =2131361793; /* is offerwall enabled? */

        public final static int pushes_enabled                                    =2131361794; /* pushes enabled? */
}
