package com.bridetro.talkingcharacter;

/**
 * Type byte 0x09 marks dimensions. Entries run from 0x00 to 0x30, and the values are read through
 * getDimension and related getters.
 */
public final class R$dimen {
    /**
     * This is entry 0.
     */
    public static final int banner_replacer_height = 0x7f090000;
    public static final int drawer_handle_width = 0x7f09000b;
    public static final int feed_back_confirmation_popup_width = 0x7f09002f;
    public static final int offer_wall_app_description_text_size = 0x7f090021;
    public static final int offer_wall_header_height = 0x7f090020;
    public static final int offer_wall_header_text_size = 0x7f090022;
    public static final int offer_wall_preview_height = 0x7f09001e;
    public static final int offer_wall_preview_width = 0x7f09001d;
    public static final int offer_wall_right_panel_width = 0x7f09001f;
    public static final int refill_methods_header_section_height = 0x7f09001c;
    public static final int refill_methods_title_text_size = 0x7f09001b;
    public static final int user_products_apply_button_text_size = 0x7f090025;
    public static final int user_products_apply_text_view_margin_bottom = 0x7f090026;
    public static final int user_products_apply_text_view_size = 0x7f090024;
    /**
     * The field name is spelled "heigth". Code must refer to it by that exact spelling.
     */
    public static final int user_products_arrow_heigth = 0x7f090029;
    public static final int user_products_arrow_margin = 0x7f090027;
    public static final int user_products_arrow_width = 0x7f090028;
    public static final int user_products_cancel_progress_btn_margin_left = 0x7f09002d;
    public static final int user_products_cancel_progress_btn_width = 0x7f09002c;
    public static final int user_products_control_panel_height = 0x7f090023;
    public static final int user_products_install_caption_text_size = 0x7f09002e;
    public static final int user_products_progress_height = 0x7f09002a;
    /**
     * The field name ends in "rigth". Code must refer to it by that exact spelling.
     */
    public static final int user_products_progress_margin_left_rigth = 0x7f09002b;
    public static final int voice_chooser_top_offset = 0x7f09000a;
    public static final int voice_close_button_height = 0x7f09000d;
    public static final int voice_close_button_margin_right = 0x7f09000e;
    public static final int voice_close_button_margin_top = 0x7f09000f;
    public static final int voice_close_button_width = 0x7f09000c;
    public static final int voice_icon_height = 0x7f090002;
    public static final int voice_icon_width = 0x7f090001;
    public static final int voice_list_margin_bottom = 0x7f090009;
    public static final int voice_list_margin_left = 0x7f090005;
    public static final int voice_list_padding_bottom = 0x7f090008;
    public static final int voice_list_padding_left = 0x7f090004;
    public static final int voice_list_padding_right = 0x7f090003;
    public static final int voice_list_padding_top = 0x7f090007;
    public static final int voice_name_text_size = 0x7f090006;
    public static final int voice_purchase_button_height = 0x7f090018;
    public static final int voice_purchase_button_margin_left = 0x7f090017;
    public static final int voice_purchase_button_margin_right = 0x7f090016;
    public static final int voice_purchase_button_text_size = 0x7f090014;
    public static final int voice_purchase_button_width = 0x7f090015;
    public static final int voice_purchase_panel_margin_left = 0x7f090013;
    /**
     * This entry is 0x30, the highest dimension index, even though it is declared among the 0x1x
     * values.
     */
    public static final int voice_purchase_price_margin_left = 0x7f090030;
    public static final int voice_purchase_price_margin_right = 0x7f09001a;
    public static final int voice_purchase_price_text_size = 0x7f090019;
    public static final int voice_title_margin_left = 0x7f090012;
    public static final int voice_title_margin_top = 0x7f090011;
    public static final int voice_title_text_size = 0x7f090010;
}
