package com.bridetro.talkingcharacter;

/**
 * Type byte 0x0b marks integers, which are read through getInteger.
 */
public final class R$integer {
    public static final int getjar_product_cost = 0x7f0b0000;
    /**
     * Entry 1. The value is the grid's column count and is read at runtime.
     */
    public static final int refill_method_grid_column_count = 0x7f0b0001;
}
