package com.bridetro.spoonyrussiaprofile;

/**
 * Integer resource IDs use type byte 0x0b.
 */
public final class R$integer {
	public static final int getjar_product_cost = 0x7f0b0000;
	public static final int refill_method_grid_column_count = 0x7f0b0001;
}
