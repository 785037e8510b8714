package com.bridetro.talkingspoony;

/**
 * Integer resource IDs, all with type byte 0x0b. The stored integer is read through the resources
 * and is not the constant itself.
 */
public final class R$integer {
    public static final int getjar_product_cost=0x7f0b0000;
    /**
     * Resolve this through the resources at run time. The ID's entry index, 1, is unrelated to the
     * stored count.
     */
    public static final int refill_method_grid_column_count=0x7f0b0001;
}
