package com.bridetro.vkontakte;

/**
 * Holds the ids of integer resources, type byte 0x0B (base 2131427328 = 0x7F0B0000).
 */
public final class R$integer {
        public final static int getjar_product_cost                               =2131427328;

        /**
         * Entry 1. The column count itself is read from resources, not from this number.
         */
        public final static int refill_method_grid_column_count                   =2131427329; /* grid column count in coin refill section */
}
