/*
 * Holds one int constant per drawable image, so other code can name each image by a fixed numeric
 * id. Every value shares the upper half 0x7f02. In the Android resource id layout that marks the
 * application package (0x7f) and the drawable type (02), and the lower 16 bits are the entry
 * index. Indices rise by one in the alphabetical order of the field names, from 0x0000 at the
 * first field to 0x0163 at the last, so the 356 fields fill that range exactly. The sibling tables
 * in R.java use the same layout with other type bytes, which is why a name may recur across kinds
 * without its value colliding. There are no methods and no mutable state, so no call order
 * matters.
 */
package com.bridetro.talkingcharacter;

/**
 * The name contains $, which gives this top-level class the same binary name the JVM would use for
 * a nested class drawable inside R. R in R.java declares no nested class named drawable; adding
 * one would produce two classes with one binary name. Java source therefore refers to these fields
 * as R$drawable.x. Each field is static final int with a literal initializer, so each is a
 * compile-time constant that javac copies into the classes using it. A changed value here has no
 * effect on those classes until they are recompiled, and the fields may serve as switch case
 * labels.
 */
public final class R$drawable {
    /**
     * Entry index 0x0000. Keeping values in name order means a name that sorts before an existing
     * one takes that index and pushes every later value up by one. For example, a name inserted
     * between app_icon and blue_small_btn_normal would make the latter 0x7f020003. Callers should
     * therefore name the field rather than store or hard-code the number.
     */
    public static final int angryplants_offer_preview = 0x7f020000;
    public static final int app_icon = 0x7f020001;
    /**
     * The _normal and _pressed images of this button sit on adjacent indices (0x0002, 0x0003) only
     * because their names sort next to each other. btn_blue_small at 0x0005 is a separate entry
     * with its own index.
     */
    public static final int blue_small_btn_normal = 0x7f020002;
    public static final int blue_small_btn_pressed = 0x7f020003;
    public static final int btn_add_remove_to_favorites = 0x7f020004;
    public static final int btn_blue_small = 0x7f020005;
    public static final int btn_close = 0x7f020006;
    public static final int btn_close_dialog = 0x7f020007;
    public static final int btn_money_base_down = 0x7f020008;
    public static final int btn_money_base_up = 0x7f020009;
    public static final int btn_money_purchase = 0x7f02000a;
    public static final int btn_moneyshop_ptn = 0x7f02000b;
    public static final int btn_oferwall_purchase = 0x7f02000c;
    public static final int btn_offerwall_install_button = 0x7f02000d;
    public static final int btn_orange_sale_icon = 0x7f02000e;
    public static final int btn_orange_sale_icon_big = 0x7f02000f;
    public static final int btn_orange_sale_normal = 0x7f020010;
    public static final int btn_orange_sale_normal_big = 0x7f020011;
    public static final int btn_orange_sale_pressed = 0x7f020012;
    public static final int btn_orange_sale_pressed_big = 0x7f020013;
    public static final int btn_out_green = 0x7f020014;
    public static final int btn_out_orange = 0x7f020015;
    public static final int btn_popup_button = 0x7f020016;
    public static final int btn_popup_button_darkenned = 0x7f020017;
    public static final int btn_pressed_green = 0x7f020018;
    public static final int btn_pressed_orange = 0x7f020019;
    public static final int btn_push_story_ok = 0x7f02001a;
    public static final int btn_rec = 0x7f02001b;
    public static final int btn_sale_purchase_big = 0x7f02001c;
    public static final int btn_sale_pushase = 0x7f02001d;
    public static final int candy_apps_offer_preview = 0x7f02001e;
    public static final int clock = 0x7f02001f;
    public static final int clockwise_rotation = 0x7f020020;
    public static final int close = 0x7f020021;
    public static final int coinkeeper_offer_preview = 0x7f020022;
    /**
     * Despite its color_ prefix this is a drawable id, with type byte 02.
     * R.color.coin_refill_method_cost in R.java is a different field with value 0x7f080007, and
     * the two ids differ.
     */
    public static final int color_refill_method_cost = 0x7f020023;
    public static final int dragon_it_offer_preview = 0x7f020024;
    public static final int everfriends_offer_preview = 0x7f020025;
    public static final int facebook_icon = 0x7f020026;
    /**
     * The nine fan previews occupy 0x0027 through 0x002f. Their zero-padded three-digit suffixes
     * sort in numeric order, so for these values fan_previewN equals fan_preview001 + (N - 1). For
     * N = 9 that gives 0x7f020027 + 8 = 0x7f02002f.
     */
    public static final int fan_preview001 = 0x7f020027;
    public static final int fan_preview002 = 0x7f020028;
    public static final int fan_preview003 = 0x7f020029;
    public static final int fan_preview004 = 0x7f02002a;
    public static final int fan_preview005 = 0x7f02002b;
    public static final int fan_preview006 = 0x7f02002c;
    public static final int fan_preview007 = 0x7f02002d;
    public static final int fan_preview008 = 0x7f02002e;
    public static final int fan_preview009 = 0x7f02002f;
    public static final int first_promo_app_icon = 0x7f020030;
    /**
     * Twelve fish previews run from 0x0031 to 0x003c. Zero padding keeps 010, 011 and 012 after
     * 009, so the base-plus-offset rule holds: fish_preview012 = 0x7f020031 + 11 = 0x7f02003c.
     */
    public static final int fish_preview001 = 0x7f020031;
    public static final int fish_preview002 = 0x7f020032;
    public static final int fish_preview003 = 0x7f020033;
    public static final int fish_preview004 = 0x7f020034;
    public static final int fish_preview005 = 0x7f020035;
    public static final int fish_preview006 = 0x7f020036;
    public static final int fish_preview007 = 0x7f020037;
    public static final int fish_preview008 = 0x7f020038;
    public static final int fish_preview009 = 0x7f020039;
    public static final int fish_preview010 = 0x7f02003a;
    public static final int fish_preview011 = 0x7f02003b;
    public static final int fish_preview012 = 0x7f02003c;
    public static final int giraffe_spoony = 0x7f02003d;
    public static final int goods_btn = 0x7f02003e;
    public static final int goods_btn_passive = 0x7f02003f;
    public static final int goods_btn_pressed = 0x7f020040;
    public static final int grocery_mate_lite_offer_preview = 0x7f020041;
    /**
     * The plain name icon also appears in R.id as 0x7f0d001f. The type byte (02 here, 0d there)
     * keeps the two values distinct. The same name may recur across resource kinds, but not twice
     * within this class, where a duplicate field name would not compile.
     */
    public static final int icon = 0x7f020042;
    public static final int icon_2013_utensil_product = 0x7f020043;
    public static final int icon_apps = 0x7f020044;
    public static final int icon_aqua_utensil_product = 0x7f020045;
    public static final int icon_arrow_left = 0x7f020046;
    public static final int icon_arrow_left_passive = 0x7f020047;
    public static final int icon_arrow_left_pressed = 0x7f020048;
    public static final int icon_arrow_right = 0x7f020049;
    public static final int icon_arrow_right_passive = 0x7f02004a;
    public static final int icon_arrow_right_pressed = 0x7f02004b;
    public static final int icon_bath_utensil_product = 0x7f02004c;
    public static final int icon_big = 0x7f02004d;
    public static final int icon_boy_utensil_product = 0x7f02004e;
    public static final int icon_calendar_utensil_product = 0x7f02004f;
    public static final int icon_candles_utensil_product = 0x7f020050;
    public static final int icon_chatterbox = 0x7f020051;
    public static final int icon_chatterbox_pressed = 0x7f020052;
    public static final int icon_chatterbox_selected = 0x7f020053;
    public static final int icon_coin = 0x7f020054;
    public static final int icon_doll_utensil_product = 0x7f020055;
    public static final int icon_downer = 0x7f020056;
    public static final int icon_downer_pressed = 0x7f020057;
    public static final int icon_downer_selected = 0x7f020058;
    public static final int icon_dragon = 0x7f020059;
    public static final int icon_dragon_pressed = 0x7f02005a;
    public static final int icon_dragon_selected = 0x7f02005b;
    public static final int icon_exit_normal = 0x7f02005c;
    public static final int icon_exit_pressed = 0x7f02005d;
    public static final int icon_family_foto_utensil_product = 0x7f02005e;
    public static final int icon_fb = 0x7f02005f;
    public static final int icon_flower_utensil_product = 0x7f020060;
    public static final int icon_gifts_utensil_product = 0x7f020061;
    public static final int icon_giraffe_skin_product = 0x7f020062;
    public static final int icon_girl_utensil_product = 0x7f020063;
    public static final int icon_happy_flags_utensil_product = 0x7f020064;
    public static final int icon_linen_utensil_product = 0x7f020065;
    public static final int icon_med = 0x7f020066;
    public static final int icon_mp = 0x7f020067;
    public static final int icon_panda_skin_product = 0x7f020068;
    public static final int icon_pick = 0x7f020069;
    public static final int icon_pink_skin_product = 0x7f02006a;
    public static final int icon_president_tribune_utensil_product = 0x7f02006b;
    public static final int icon_rat_hole_utensil_product = 0x7f02006c;
    public static final int icon_ref_utensil_product = 0x7f02006d;
    public static final int icon_roga_utensil_product = 0x7f02006e;
    public static final int icon_shop_normal = 0x7f02006f;
    public static final int icon_shop_pressed = 0x7f020070;
    public static final int icon_skins = 0x7f020071;
    public static final int icon_sleepy = 0x7f020072;
    public static final int icon_sleepy_pressed = 0x7f020073;
    public static final int icon_sleepy_selected = 0x7f020074;
    public static final int icon_small = 0x7f020075;
    public static final int icon_small_xmas_palm_utensil_product = 0x7f020076;
    public static final int icon_smed = 0x7f020077;
    public static final int icon_standard = 0x7f020078;
    public static final int icon_standard_pressed = 0x7f020079;
    public static final int icon_standard_selected = 0x7f02007a;
    public static final int icon_statue_of_liberty_utensil_product = 0x7f02007b;
    public static final int icon_summer_utensil_product = 0x7f02007c;
    public static final int icon_sundew_utensil_product = 0x7f02007d;
    public static final int icon_superhero_utensil_product = 0x7f02007e;
    public static final int icon_toy_car_utensil_product = 0x7f02007f;
    public static final int icon_tree_utensil_product = 0x7f020080;
    public static final int icon_utensils = 0x7f020081;
    public static final int icon_vk = 0x7f020082;
    /**
     * Голоса
     */
    public static final int icon_voices = 0x7f020083;
    public static final int icon_white_skin_product = 0x7f020084;
    public static final int icon_xmas_cactus_product = 0x7f020085;
    public static final int icon_xmas_flags_utensil_product = 0x7f020086;
    public static final int icon_yt = 0x7f020087;
    public static final int info_popup_spl_small = 0x7f020088;
    public static final int installation_splash = 0x7f020089;
    public static final int line = 0x7f02008a;
    public static final int lock = 0x7f02008b;
    public static final int lock_new = 0x7f02008c;
    public static final int magazine_btn = 0x7f02008d;
    /**
     * The magic previews start their suffix at 000 rather than 001, so here magic_previewN =
     * 0x7f02008e + N, giving 0x7f020095 for N = 7. Code that steps through several preview sets
     * must allow for the different first suffix.
     */
    public static final int magic_preview000 = 0x7f02008e;
    public static final int magic_preview001 = 0x7f02008f;
    public static final int magic_preview002 = 0x7f020090;
    public static final int magic_preview003 = 0x7f020091;
    public static final int magic_preview004 = 0x7f020092;
    public static final int magic_preview005 = 0x7f020093;
    public static final int magic_preview006 = 0x7f020094;
    public static final int magic_preview007 = 0x7f020095;
    /**
     * A separate entry at index 0x0096, well away from icon_sleepy_pressed at 0x0073, because its
     * leading m places it in the m block of the name order.
     */
    public static final int mdpi_icon_sleepy_pressed = 0x7f020096;
    /**
     * money-shop buttons
     */
    public static final int money_base_active_down = 0x7f020097;
    public static final int money_base_active_up = 0x7f020098;
    public static final int money_base_passive_down = 0x7f020099;
    public static final int money_base_passive_up = 0x7f02009a;
    public static final int moneyshop_arrow = 0x7f02009b;
    public static final int moneyshop_ptn_active_pass = 0x7f02009c;
    public static final int moneyshop_ptn_active_press = 0x7f02009d;
    public static final int moneyshop_ptn_passive_pass = 0x7f02009e;
    public static final int moneyshop_ptn_passive_press = 0x7f02009f;
    /**
     * Name order places noise1_comingsoon through noise1_comingsoon4 (0x00a1 to 0x00a4) between
     * noise1 and noise2. So noise2 is 0x7f0200a5, not noise1 + 1, and the noiseN values are not
     * consecutive.
     */
    public static final int noise1 = 0x7f0200a0;
    public static final int noise1_comingsoon = 0x7f0200a1;
    public static final int noise1_comingsoon2 = 0x7f0200a2;
    public static final int noise1_comingsoon3 = 0x7f0200a3;
    public static final int noise1_comingsoon4 = 0x7f0200a4;
    public static final int noise2 = 0x7f0200a5;
    public static final int noise3 = 0x7f0200a6;
    public static final int noise4 = 0x7f0200a7;
    /**
     * notification
     */
    public static final int notification_icon = 0x7f0200a8;
    /**
     * Offerwall buttons
     */
    public static final int offer_btn_passive = 0x7f0200a9;
    public static final int offer_btn_pressed = 0x7f0200aa;
    public static final int offer_right_billet = 0x7f0200ab;
    public static final int offer_top = 0x7f0200ac;
    public static final int offerwall_background_tile = 0x7f0200ad;
    public static final int offerwall_background_tiled = 0x7f0200ae;
    /**
     * Six previews, 0x00af to 0x00b4, consecutive under the same zero-padding rule as the fan and
     * fish sets: ostrech_preview006 = 0x7f0200af + 5.
     */
    public static final int ostrech_preview001 = 0x7f0200af;
    public static final int ostrech_preview002 = 0x7f0200b0;
    public static final int ostrech_preview003 = 0x7f0200b1;
    public static final int ostrech_preview004 = 0x7f0200b2;
    public static final int ostrech_preview005 = 0x7f0200b3;
    public static final int ostrech_preview006 = 0x7f0200b4;
    public static final int panda_spoony = 0x7f0200b5;
    /**
     * Six previews at 0x00b6 to 0x00bb. The next name, pink_spoony, continues at 0x00bc.
     */
    public static final int petard_preview001 = 0x7f0200b6;
    public static final int petard_preview002 = 0x7f0200b7;
    public static final int petard_preview003 = 0x7f0200b8;
    public static final int petard_preview004 = 0x7f0200b9;
    public static final int petard_preview005 = 0x7f0200ba;
    public static final int petard_preview006 = 0x7f0200bb;
    public static final int pink_spoony = 0x7f0200bc;
    public static final int pocketblonde_offer_preview = 0x7f0200bd;
    public static final int popup_spl_qu = 0x7f0200be;
    public static final int popup_spl_small = 0x7f0200bf;
    public static final int product_progress = 0x7f0200c0;
    /**
     * Ten previews at 0x00c1 to 0x00ca. The padding makes ride_preview010 sort after
     * ride_preview009, so 0x7f0200c1 + 9 = 0x7f0200ca.
     */
    public static final int ride_preview001 = 0x7f0200c1;
    public static final int ride_preview002 = 0x7f0200c2;
    public static final int ride_preview003 = 0x7f0200c3;
    public static final int ride_preview004 = 0x7f0200c4;
    public static final int ride_preview005 = 0x7f0200c5;
    public static final int ride_preview006 = 0x7f0200c6;
    public static final int ride_preview007 = 0x7f0200c7;
    public static final int ride_preview008 = 0x7f0200c8;
    public static final int ride_preview009 = 0x7f0200c9;
    public static final int ride_preview010 = 0x7f0200ca;
    /**
     * The royal suffixes have no zero padding, so name order puts royal_10 and royal_11 right
     * after royal_1 and before royal_2. As a result royal_N is not royal_1 + (N - 1): royal_2 is
     * 0x7f0200ce, while 0x7f0200cc is royal_10. Code that needs the Nth frame must pick the field
     * by name or list the fields explicitly.
     */
    public static final int royal_1 = 0x7f0200cb;
    public static final int royal_10 = 0x7f0200cc;
    public static final int royal_11 = 0x7f0200cd;
    /**
     * From royal_2 through royal_9 the values step by one again (0x00ce to 0x00d5). Within that
     * run royal_N = 0x7f0200ce + (N - 2), for example royal_9 = 0x7f0200d5.
     */
    public static final int royal_2 = 0x7f0200ce;
    public static final int royal_3 = 0x7f0200cf;
    public static final int royal_4 = 0x7f0200d0;
    public static final int royal_5 = 0x7f0200d1;
    public static final int royal_6 = 0x7f0200d2;
    public static final int royal_7 = 0x7f0200d3;
    public static final int royal_8 = 0x7f0200d4;
    public static final int royal_9 = 0x7f0200d5;
    public static final int sale_shop_btn = 0x7f0200d6;
    public static final int sale_shop_btn_normal = 0x7f0200d7;
    public static final int sale_shop_btn_pressed = 0x7f0200d8;
    public static final int sale_shop_icon = 0x7f0200d9;
    /**
     * Fourteen previews, 0x00da to 0x00e7: salto_preview014 = 0x7f0200da + 13.
     */
    public static final int salto_preview001 = 0x7f0200da;
    public static final int salto_preview002 = 0x7f0200db;
    public static final int salto_preview003 = 0x7f0200dc;
    public static final int salto_preview004 = 0x7f0200dd;
    public static final int salto_preview005 = 0x7f0200de;
    public static final int salto_preview006 = 0x7f0200df;
    public static final int salto_preview007 = 0x7f0200e0;
    public static final int salto_preview008 = 0x7f0200e1;
    public static final int salto_preview009 = 0x7f0200e2;
    public static final int salto_preview010 = 0x7f0200e3;
    public static final int salto_preview011 = 0x7f0200e4;
    public static final int salto_preview012 = 0x7f0200e5;
    public static final int salto_preview013 = 0x7f0200e6;
    public static final int salto_preview014 = 0x7f0200e7;
    public static final int select_category_icon = 0x7f0200e8;
    public static final int shop_btn = 0x7f0200e9;
    public static final int shop_btn_passive = 0x7f0200ea;
    public static final int shop_btn_pressed = 0x7f0200eb;
    public static final int shopping_app_offer_preview = 0x7f0200ec;
    /**
     * social feedback
     */
    public static final int social_feedback_text_background = 0x7f0200ed;
    /**
     * Ten previews numbered from 000, like the magic set, so song_previewN = 0x7f0200ee + N, with
     * song_preview009 at 0x7f0200f7.
     */
    public static final int song_preview000 = 0x7f0200ee;
    public static final int song_preview001 = 0x7f0200ef;
    public static final int song_preview002 = 0x7f0200f0;
    public static final int song_preview003 = 0x7f0200f1;
    public static final int song_preview004 = 0x7f0200f2;
    public static final int song_preview005 = 0x7f0200f3;
    public static final int song_preview006 = 0x7f0200f4;
    public static final int song_preview007 = 0x7f0200f5;
    public static final int song_preview008 = 0x7f0200f6;
    public static final int song_preview009 = 0x7f0200f7;
    public static final int spl_down = 0x7f0200f8;
    public static final int spl_money_red = 0x7f0200f9;
    public static final int spl_money_wh = 0x7f0200fa;
    public static final int spl_tel = 0x7f0200fb;
    /**
     * Story buttons
     */
    public static final int story_btn_passive = 0x7f0200fc;
    public static final int story_btn_pressed = 0x7f0200fd;
    /**
     * The seven numbered icons run from 0x00fe to 0x0104. The step from icon2 at 0x7f0200ff to
     * icon3 at 0x7f020100 stays inside the drawable type because the entry index spans the whole
     * lower 16 bits. Only an index above 0xffff would reach the type byte.
     */
    public static final int talking_aux_animation_icon1 = 0x7f0200fe;
    public static final int talking_aux_animation_icon2 = 0x7f0200ff;
    public static final int talking_aux_animation_icon3 = 0x7f020100;
    public static final int talking_aux_animation_icon4 = 0x7f020101;
    public static final int talking_aux_animation_icon5 = 0x7f020102;
    public static final int talking_aux_animation_icon6 = 0x7f020103;
    public static final int talking_aux_animation_icon7 = 0x7f020104;
    /**
     * Auxiliary animation buttons
     */
    public static final int talking_aux_animation_icon_fish = 0x7f020105;
    /**
     * The named icons, from _fish at 0x0105 through _song at 0x0108, follow the numbered ones. In
     * character order a digit sorts before the underscore, so icon7 precedes icon_fish.
     */
    public static final int talking_aux_animation_icon_petard = 0x7f020106;
    public static final int talking_aux_animation_icon_ride = 0x7f020107;
    public static final int talking_aux_animation_icon_song = 0x7f020108;
    public static final int talking_aux_arrow_left = 0x7f020109;
    public static final int talking_aux_arrow_right = 0x7f02010a;
    public static final int talking_movies_fon_top = 0x7f02010b;
    /**
     * talking movies
     */
    public static final int talking_movies_icon_cancel_out = 0x7f02010c;
    public static final int talking_movies_icon_cancel_out_pressed = 0x7f02010d;
    public static final int talking_movies_spinner = 0x7f02010e;
    public static final int talking_popup = 0x7f02010f;
    public static final int talking_popup_cancel_out = 0x7f020110;
    public static final int talking_popup_cancel_pressed = 0x7f020111;
    /**
     * Talking spoony resourses
     */
    public static final int talking_spl_services = 0x7f020112;
    public static final int talking_spoony_icon_apps = 0x7f020113;
    public static final int talking_spoony_icon_download = 0x7f020114;
    public static final int talking_spoony_icon_fb = 0x7f020115;
    public static final int talking_spoony_icon_mail = 0x7f020116;
    public static final int talking_spoony_icon_ostrich2 = 0x7f020117;
    /**
     * Movies buttons
     */
    public static final int talking_spoony_icon_others_movies = 0x7f020118;
    public static final int talking_spoony_icon_play = 0x7f020119;
    public static final int talking_spoony_icon_rec_movie = 0x7f02011a;
    public static final int talking_spoony_icon_rec_movie_act = 0x7f02011b;
    public static final int talking_spoony_icon_rec_movie_transparent = 0x7f02011c;
    public static final int talking_spoony_icon_vk = 0x7f02011d;
    public static final int talking_spoony_icon_youtube = 0x7f02011e;
    public static final int talking_spoony_movie_list_btn_like_out = 0x7f02011f;
    public static final int talking_spoony_movie_list_btn_like_pressed = 0x7f020120;
    public static final int talking_spoony_movies_act_icon_like = 0x7f020121;
    public static final int talking_spoony_movies_act_icon_unlike = 0x7f020122;
    public static final int talking_spoony_movies_btn_out = 0x7f020123;
    public static final int talking_spoony_movies_btn_pressed = 0x7f020124;
    public static final int talking_spoony_movies_icon_like = 0x7f020125;
    public static final int talking_spoony_movies_icon_unlike = 0x7f020126;
    public static final int talking_spoony_popup_btn_free_out = 0x7f020127;
    public static final int talking_spoony_popup_btn_free_pressed = 0x7f020128;
    public static final int talking_spoony_popup_btn_out = 0x7f020129;
    public static final int talking_spoony_popup_btn_pressed = 0x7f02012a;
    public static final int talking_spoony_popup_icon_app_check = 0x7f02012b;
    public static final int talking_spoony_popup_input_big = 0x7f02012c;
    public static final int talking_spoony_popup_input_small = 0x7f02012d;
    public static final int talking_spoony_popup_proc_bar_all = 0x7f02012e;
    public static final int talking_spoony_popup_proc_bar_spl = 0x7f02012f;
    public static final int talking_spoony_popup_swap_act = 0x7f020130;
    public static final int talking_spoony_popup_swap_out = 0x7f020131;
    /**
     * A separate entry from product_progress (0x7f0200c0). Although the names share an ending,
     * each resolves to its own index.
     */
    public static final int talking_spoony_product_progress = 0x7f020132;
    public static final int talking_spoony_product_progress_background = 0x7f020133;
    public static final int talking_video_pressed = 0x7f020134;
    public static final int totaldefense_offer_preview = 0x7f020135;
    public static final int utensil_2013_preview = 0x7f020136;
    public static final int utensil_aquarium_preview = 0x7f020137;
    public static final int utensil_bath_preview = 0x7f020138;
    public static final int utensil_boy_preview = 0x7f020139;
    public static final int utensil_calendar_preview = 0x7f02013a;
    public static final int utensil_candles_preview = 0x7f02013b;
    public static final int utensil_doll_preview = 0x7f02013c;
    public static final int utensil_family_foto_preview = 0x7f02013d;
    public static final int utensil_flower_preview = 0x7f02013e;
    public static final int utensil_fridge_preview = 0x7f02013f;
    public static final int utensil_gifts_preview = 0x7f020140;
    public static final int utensil_girl_preview = 0x7f020141;
    /**
     * These names show how suffixes sort: _es_preview (0x0142), then _preview (0x0143), then
     * _ru_preview (0x0144), since es < preview < ru. The unsuffixed name sits between the other
     * two.
     */
    public static final int utensil_happy_flags_es_preview = 0x7f020142;
    public static final int utensil_happy_flags_preview = 0x7f020143;
    public static final int utensil_happy_flags_ru_preview = 0x7f020144;
    public static final int utensil_linen_preview = 0x7f020145;
    public static final int utensil_president_tribune_preview = 0x7f020146;
    public static final int utensil_rat_hole_preview = 0x7f020147;
    public static final int utensil_roga_preview = 0x7f020148;
    public static final int utensil_santa_preview = 0x7f020149;
    public static final int utensil_small_xmas_palm_preview = 0x7f02014a;
    public static final int utensil_statue_of_liberty_preview = 0x7f02014b;
    public static final int utensil_summer_preview = 0x7f02014c;
    public static final int utensil_sundew_preview = 0x7f02014d;
    public static final int utensil_superhero_preview = 0x7f02014e;
    public static final int utensil_toy_car_preview = 0x7f02014f;
    public static final int utensil_tree_preview = 0x7f020150;
    public static final int utensil_xmas_cactus_preview = 0x7f020151;
    /**
     * The xmas_flags trio repeats that order at 0x0152, 0x0153 and 0x0154.
     */
    public static final int utensil_xmas_flags_es_preview = 0x7f020152;
    public static final int utensil_xmas_flags_preview = 0x7f020153;
    public static final int utensil_xmas_flags_ru_preview = 0x7f020154;
    public static final int video_gallery_image_background_round_corners = 0x7f020155;
    public static final int video_gallery_list_item_states = 0x7f020156;
    public static final int video_progress_bar = 0x7f020157;
    /**
     * Voice Choose
     */
    public static final int voice_btn = 0x7f020158;
    public static final int voice_btn_out = 0x7f020159;
    public static final int voice_btn_pressed = 0x7f02015a;
    public static final int voice_chatterbox_icon = 0x7f02015b;
    public static final int voice_downer_icon = 0x7f02015c;
    public static final int voice_dragon_icon = 0x7f02015d;
    public static final int voice_sleepy_icon = 0x7f02015e;
    public static final int voice_standard_icon = 0x7f02015f;
    public static final int weather_widget_offer_preview = 0x7f020160;
    public static final int white_spoony = 0x7f020161;
    public static final int writeme_offer_preview = 0x7f020162;
    /**
     * Last entry, at index 0x0163. With the first at 0x0000, the class holds 0x164 = 356 drawable
     * ids. A new name sorting after youtube would take 0x7f020164.
     */
    public static final int youtube = 0x7f020163;
}
