package com.bridetro.talkingcharacter;

/**
 * Every ID here shares type byte 0x07, so the low four hex digits are the entry index. For
 * example, 0x7f070019 is entry 0x19, which is 25. The values are passed to Resources array
 * getters, and changing one by hand breaks the lookup.
 */
public final class R$array {
    /**
     * The order of the constants is alphabetical-ish, not by entry index. This entry is 0x19 while
     * the next one is 0x01, so nothing may assume that neighbouring fields hold neighbouring IDs.
     */
    public static final int aux_animation_downloadable = 0x7f070019;
    /**
     * auxiliary animation icons
     */
    public static final int aux_animation_icons = 0x7f070001;
    /**
     * Arrays with names sharing the aux_animation_ prefix are presumably read side by side. Keep
     * them equal in length if their indices are paired.
     */
    public static final int aux_animation_new_sequences = 0x7f070018;
    /**
     * auxiliary animation previews
     */
    public static final int aux_animation_previews = 0x7f07001a;
    /**
     * Entry 0x1b, which is 27, comes directly after previews at 0x1a.
     */
    public static final int aux_animation_sequences_with_delay = 0x7f07001b;
    public static final int aux_animation_sequences_with_sounds = 0x7f07001c;
    /**
     * Entry 0x1d. It is kept next to aux_animation_sequences_with_sounds at 0x1c, which suggests
     * the two are indexed together.
     */
    public static final int aux_animation_sequences_with_sounds_sound_names = 0x7f07001d;
    /**
     * This is entry 0, the lowest index in the array type group.
     */
    public static final int aux_animation_type_sequences = 0x7f070000;
    public static final int aux_animation_urls = 0x7f070002;
    /**
     * The coin_refill_method_ arrays span entries 0x03 to 0x0b. Lookups that pair them by position
     * rely on equal lengths.
     */
    public static final int coin_refill_method_cost = 0x7f070008;
    public static final int coin_refill_method_display_cost = 0x7f070007;
    public static final int coin_refill_method_high_cost = 0x7f07000a;
    public static final int coin_refill_method_icon = 0x7f070003;
    /**
     * Entry 0x05. It sits between icon at 0x03 and reward_amount at 0x06.
     */
    public static final int coin_refill_method_ids = 0x7f070005;
    public static final int coin_refill_method_low_cost = 0x7f070009;
    public static final int coin_refill_method_product_name = 0x7f07000b;
    public static final int coin_refill_method_reward_amount = 0x7f070006;
    public static final int coin_refill_method_types = 0x7f070004;
    /**
     * The market_product_ arrays occupy entries 0x0c to 0x0e.
     */
    public static final int market_product_cost = 0x7f07000e;
    public static final int market_product_id_in_category = 0x7f07000d;
    public static final int market_product_ids = 0x7f07000c;
    /**
     * The descriptions of offerwall items
     */
    public static final int offerwall_item_descriptions = 0x7f070020;
    /**
     * Entry 0x1f. It lies between ids at 0x1e and descriptions at 0x20.
     */
    public static final int offerwall_item_icons = 0x7f07001f;
    public static final int offerwall_item_ids = 0x7f07001e;
    /**
     * the utensil categories
     */
    public static final int utensil_categories = 0x7f070010;
    /**
     * Entry 0x11. The utensil_ arrays run from 0x0f to 0x15, although the field order does not
     * match the index order.
     */
    public static final int utensil_screen_zone_ids = 0x7f070011;
    /**
     * This entry is 0x0f, the lowest utensil_ index, even though it is declared after 0x10 and
     * 0x11.
     */
    public static final int utensil_ids = 0x7f07000f;
    /**
     * the utensil names
     */
    public static final int utensil_names = 0x7f070012;
    /**
     * the utensil preview animations
     */
    public static final int utensil_previews = 0x7f070013;
    /**
     * Entry 0x14.
     */
    public static final int utensil_has_aux_animations = 0x7f070014;
    public static final int utensil_download_urls = 0x7f070015;
    /**
     * The youtube_ keyword arrays are entries 0x16 and 0x17.
     */
    public static final int youtube_upload_keywords = 0x7f070016;
    public static final int youtube_video_search_keywords = 0x7f070017;
}
