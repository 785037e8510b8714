package com.bridetro.spoonyrussiaprofile;

/**
 * All IDs here share type byte 0x07. The low 16 bits are the entry index, so 0x7f070019 is entry
 * 25 of the array type.
 */
public final class R$array {
	/**
	 * Entry indices in this class run from 0x00 to 0x20 without gaps in the values. Lookups go by
	 * ID, so the alphabetical order of the fields says nothing about entry order.
	 */
	public static final int aux_animation_downloadable = 0x7f070019;
	public static final int aux_animation_icons = 0x7f070001;
	public static final int aux_animation_new_sequences = 0x7f070018;
	public static final int aux_animation_previews = 0x7f07001a;
	public static final int aux_animation_sequences_with_delay = 0x7f07001b;
	public static final int aux_animation_sequences_with_sounds = 0x7f07001c;
	public static final int aux_animation_sequences_with_sounds_sound_names = 0x7f07001d;
	public static final int aux_animation_type_sequences = 0x7f070000;
	public static final int aux_animation_urls = 0x7f070002;
	/**
	 * The coin_refill_method fields are separate array resources. This class does not hold their
	 * contents, so any matching of their lengths or positions has to be checked in the array
	 * resources themselves.
	 */
	public static final int coin_refill_method_cost = 0x7f070008;
	public static final int coin_refill_method_display_cost = 0x7f070007;
	public static final int coin_refill_method_high_cost = 0x7f07000a;
	public static final int coin_refill_method_icon = 0x7f070003;
	public static final int coin_refill_method_ids = 0x7f070005;
	public static final int coin_refill_method_low_cost = 0x7f070009;
	public static final int coin_refill_method_product_name = 0x7f07000b;
	public static final int coin_refill_method_reward_amount = 0x7f070006;
	public static final int coin_refill_method_types = 0x7f070004;
	public static final int market_product_cost = 0x7f07000e;
	public static final int market_product_id_in_category = 0x7f07000d;
	public static final int market_product_ids = 0x7f07000c;
	public static final int offerwall_item_descriptions = 0x7f070020;
	public static final int offerwall_item_icons = 0x7f07001f;
	public static final int offerwall_item_ids = 0x7f07001e;
	public static final int utensil_categories = 0x7f070010;
	public static final int utensil_download_urls = 0x7f070015;
	public static final int utensil_has_aux_animations = 0x7f070014;
	public static final int utensil_ids = 0x7f07000f;
	public static final int utensil_names = 0x7f070012;
	public static final int utensil_previews = 0x7f070013;
	public static final int utensil_screen_zone_ids = 0x7f070011;
	public static final int youtube_upload_keywords = 0x7f070016;
	public static final int youtube_video_search_keywords = 0x7f070017;
}
