/*
 * Assigns every drawable resource name a fixed int handle. The 356 constants hold consecutive
 * values from 2130837504 to 2130837859, handed out in the character-by-character order of the
 * names, so an entry's value is 2130837504 plus its position in this list; for example app_icon,
 * second in the list, is 2130837505. Each field is static, final and set from a literal, so Java
 * treats it as a compile-time constant and copies the number into every class that reads it; a
 * changed value only reaches those classes once they are recompiled. The class keeps no mutable
 * state, so its fields can be read in any order.
 */
package com.bridetro.vkontakte;

/**
 * Being final, the class cannot be subclassed; its values lie in a range that none of the R$anim,
 * R$style or R$xml values fall into, so no handle here equals one of theirs.
 */
public final class R$drawable {
        /**
         * First and lowest entry, the base of the run at 2130837504. It is one of eleven names
         * ending in _offer_preview; because sorting uses the whole name, these are scattered
         * through the list rather than grouped, and the next one sits at 2130837534.
         */
        public final static int angryplants_offer_preview                         =2130837504;

        public final static int app_icon                                          =2130837505;

        /**
         * blue_small_btn_normal and blue_small_btn_pressed take 2130837506 and 2130837507, while
         * btn_blue_small sorts under btn and gets 2130837509; nothing in this class ties the three
         * together, each handle stands alone.
         */
        public final static int blue_small_btn_normal                             =2130837506;

        public final static int blue_small_btn_pressed                            =2130837507;

        public final static int btn_add_remove_to_favorites                       =2130837508;

        public final static int btn_blue_small                                    =2130837509;

        public final static int btn_close                                         =2130837510;

        public final static int btn_close_dialog                                  =2130837511;

        /**
         * btn_money_base_down precedes btn_money_base_up because down sorts before up, giving
         * 2130837512 and 2130837513.
         */
        public final static int btn_money_base_down                               =2130837512;

        public final static int btn_money_base_up                                 =2130837513;

        public final static int btn_money_purchase                                =2130837514;

        public final static int btn_moneyshop_ptn                                 =2130837515;

        public final static int btn_oferwall_purchase                             =2130837516;

        public final static int btn_offerwall_install_button                      =2130837517;

        /**
         * The six btn_orange_sale entries interleave each state with its _big twin, since a name
         * sorts directly before the same name plus a suffix: icon 2130837518, icon_big 2130837519,
         * normal 2130837520, normal_big 2130837521, pressed 2130837522, pressed_big 2130837523.
         */
        public final static int btn_orange_sale_icon                              =2130837518;

        public final static int btn_orange_sale_icon_big                          =2130837519;

        public final static int btn_orange_sale_normal                            =2130837520;

        public final static int btn_orange_sale_normal_big                        =2130837521;

        public final static int btn_orange_sale_pressed                           =2130837522;

        public final static int btn_orange_sale_pressed_big                       =2130837523;

        public final static int btn_out_green                                     =2130837524;

        public final static int btn_out_orange                                    =2130837525;

        public final static int btn_popup_button                                  =2130837526;

        public final static int btn_popup_button_darkenned                        =2130837527;

        public final static int btn_pressed_green                                 =2130837528;

        public final static int btn_pressed_orange                                =2130837529;

        public final static int btn_push_story_ok                                 =2130837530;

        public final static int btn_rec                                           =2130837531;

        public final static int btn_sale_purchase_big                             =2130837532;

        public final static int btn_sale_pushase                                  =2130837533;

        public final static int candy_apps_offer_preview                          =2130837534;

        public final static int clock                                             =2130837535;

        public final static int clockwise_rotation                                =2130837536;

        public final static int close                                             =2130837537;

        public final static int coinkeeper_offer_preview                          =2130837538;

        /**
         * This drawable, 2130837539, is a separate resource from R$color.coin_refill_method_cost
         * at 2131230727; the two names differ in their first word and the two numbers refer to
         * different resources.
         */
        public final static int color_refill_method_cost                          =2130837539;

        public final static int dragon_it_offer_preview                           =2130837540;

        public final static int everfriends_offer_preview                         =2130837541;

        public final static int facebook_icon                                     =2130837542;

        /**
         * fan_preview001 to fan_preview009 take nine consecutive values, 2130837543 to 2130837551.
         * The suffix is padded to three digits, so character order equals numeric order here; the
         * same holds for the fish, magic, ostrech, petard, ride, salto and song preview runs, but
         * not for the royal_ run.
         */
        public final static int fan_preview001                                    =2130837543;

        public final static int fan_preview002                                    =2130837544;

        public final static int fan_preview003                                    =2130837545;

        public final static int fan_preview004                                    =2130837546;

        public final static int fan_preview005                                    =2130837547;

        public final static int fan_preview006                                    =2130837548;

        public final static int fan_preview007                                    =2130837549;

        public final static int fan_preview008                                    =2130837550;

        public final static int fan_preview009                                    =2130837551;

        public final static int first_promo_app_icon                              =2130837552;

        /**
         * fish_preview001 to fish_preview012 are twelve entries from 2130837553 to 2130837564;
         * they share a stem, not a value, with R$xml.fish_preview at 2131034114.
         */
        public final static int fish_preview001                                   =2130837553;

        public final static int fish_preview002                                   =2130837554;

        public final static int fish_preview003                                   =2130837555;

        public final static int fish_preview004                                   =2130837556;

        public final static int fish_preview005                                   =2130837557;

        public final static int fish_preview006                                   =2130837558;

        public final static int fish_preview007                                   =2130837559;

        public final static int fish_preview008                                   =2130837560;

        public final static int fish_preview009                                   =2130837561;

        public final static int fish_preview010                                   =2130837562;

        public final static int fish_preview011                                   =2130837563;

        public final static int fish_preview012                                   =2130837564;

        public final static int giraffe_spoony                                    =2130837565;

        /**
         * goods_btn, goods_btn_passive and goods_btn_pressed take 2130837566 to 2130837568;
         * shop_btn at 2130837737 and its _passive and _pressed forms repeat the same three-part
         * naming further down.
         */
        public final static int goods_btn                                         =2130837566;

        public final static int goods_btn_passive                                 =2130837567;

        public final static int goods_btn_pressed                                 =2130837568;

        public final static int grocery_mate_lite_offer_preview                   =2130837569;

        /**
         * icon, icon_big, icon_med, icon_small and icon_smed are not adjacent because other icon_
         * names sort between them: they get 2130837570, 2130837581, 2130837606, 2130837621 and
         * 2130837623.
         */
        public final static int icon                                              =2130837570;

        /**
         * The 25 names of the form icon_<stem>_utensil_product, plus icon_xmas_cactus_product,
         * match most utensil_<stem>_preview entries by stem but not all: icon_aqua_utensil_product
         * has no aqua preview, icon_ref_utensil_product has no ref preview, and the fridge and
         * santa previews have no icon.
         */
        public final static int icon_2013_utensil_product                         =2130837571;

        public final static int icon_apps                                         =2130837572;

        public final static int icon_aqua_utensil_product                         =2130837573;

        /**
         * The arrow images come in three versions per side, plain, _passive and _pressed, taking
         * 2130837574 to 2130837576 on the left and 2130837577 to 2130837579 on the right.
         */
        public final static int icon_arrow_left                                   =2130837574;

        public final static int icon_arrow_left_passive                           =2130837575;

        public final static int icon_arrow_left_pressed                           =2130837576;

        public final static int icon_arrow_right                                  =2130837577;

        public final static int icon_arrow_right_passive                          =2130837578;

        public final static int icon_arrow_right_pressed                          =2130837579;

        public final static int icon_bath_utensil_product                         =2130837580;

        public final static int icon_big                                          =2130837581;

        public final static int icon_boy_utensil_product                          =2130837582;

        public final static int icon_calendar_utensil_product                     =2130837583;

        public final static int icon_candles_utensil_product                      =2130837584;

        /**
         * Five stems, chatterbox, downer, dragon, sleepy and standard, each get a plain, _pressed
         * and _selected icon on three consecutive values, e.g. icon_chatterbox 2130837585,
         * icon_chatterbox_pressed 2130837586, icon_chatterbox_selected 2130837587; the same five
         * stems reappear as voice_<stem>_icon near the end of the list.
         */
        public final static int icon_chatterbox                                   =2130837585;

        public final static int icon_chatterbox_pressed                           =2130837586;

        public final static int icon_chatterbox_selected                          =2130837587;

        public final static int icon_coin                                         =2130837588;

        public final static int icon_doll_utensil_product                         =2130837589;

        public final static int icon_downer                                       =2130837590;

        public final static int icon_downer_pressed                               =2130837591;

        public final static int icon_downer_selected                              =2130837592;

        public final static int icon_dragon                                       =2130837593;

        public final static int icon_dragon_pressed                               =2130837594;

        public final static int icon_dragon_selected                              =2130837595;

        public final static int icon_exit_normal                                  =2130837596;

        public final static int icon_exit_pressed                                 =2130837597;

        public final static int icon_family_foto_utensil_product                  =2130837598;

        public final static int icon_fb                                           =2130837599;

        public final static int icon_flower_utensil_product                       =2130837600;

        public final static int icon_gifts_utensil_product                        =2130837601;

        /**
         * The four skin product icons, giraffe, panda, pink and white, match the four
         * <stem>_spoony entries by stem, yet each of the eight has its own value, e.g.
         * icon_panda_skin_product 2130837608 against panda_spoony 2130837685.
         */
        public final static int icon_giraffe_skin_product                         =2130837602;

        public final static int icon_girl_utensil_product                         =2130837603;

        public final static int icon_happy_flags_utensil_product                  =2130837604;

        public final static int icon_linen_utensil_product                        =2130837605;

        public final static int icon_med                                          =2130837606;

        public final static int icon_mp                                           =2130837607;

        public final static int icon_panda_skin_product                           =2130837608;

        public final static int icon_pick                                         =2130837609;

        public final static int icon_pink_skin_product                            =2130837610;

        public final static int icon_president_tribune_utensil_product            =2130837611;

        public final static int icon_rat_hole_utensil_product                     =2130837612;

        public final static int icon_ref_utensil_product                          =2130837613;

        public final static int icon_roga_utensil_product                         =2130837614;

        public final static int icon_shop_normal                                  =2130837615;

        public final static int icon_shop_pressed                                 =2130837616;

        public final static int icon_skins                                        =2130837617;

        /**
         * icon_sleepy_pressed at 2130837619 and mdpi_icon_sleepy_pressed at 2130837654 are two
         * independent entries; the prefixed one sorts among the m names, right after
         * magic_preview007.
         */
        public final static int icon_sleepy                                       =2130837618;

        public final static int icon_sleepy_pressed                               =2130837619;

        public final static int icon_sleepy_selected                              =2130837620;

        public final static int icon_small                                        =2130837621;

        public final static int icon_small_xmas_palm_utensil_product              =2130837622;

        public final static int icon_smed                                         =2130837623;

        public final static int icon_standard                                     =2130837624;

        public final static int icon_standard_pressed                             =2130837625;

        public final static int icon_standard_selected                            =2130837626;

        public final static int icon_statue_of_liberty_utensil_product            =2130837627;

        public final static int icon_summer_utensil_product                       =2130837628;

        public final static int icon_sundew_utensil_product                       =2130837629;

        public final static int icon_superhero_utensil_product                    =2130837630;

        public final static int icon_toy_car_utensil_product                      =2130837631;

        public final static int icon_tree_utensil_product                         =2130837632;

        public final static int icon_utensils                                     =2130837633;

        public final static int icon_vk                                           =2130837634;

        public final static int icon_voices                                       =2130837635;

        public final static int icon_white_skin_product                           =2130837636;

        public final static int icon_xmas_cactus_product                          =2130837637;

        public final static int icon_xmas_flags_utensil_product                   =2130837638;

        public final static int icon_yt                                           =2130837639;

        public final static int info_popup_spl_small                              =2130837640;

        public final static int installation_splash                               =2130837641;

        public final static int line                                              =2130837642;

        public final static int lock                                              =2130837643;

        public final static int lock_new                                          =2130837644;

        public final static int magazine_btn                                      =2130837645;

        /**
         * magic_preview000 to magic_preview007 start counting at 000, unlike the fan and fish runs
         * that start at 001, so this run holds eight entries, 2130837646 to 2130837653.
         */
        public final static int magic_preview000                                  =2130837646;

        public final static int magic_preview001                                  =2130837647;

        public final static int magic_preview002                                  =2130837648;

        public final static int magic_preview003                                  =2130837649;

        public final static int magic_preview004                                  =2130837650;

        public final static int magic_preview005                                  =2130837651;

        public final static int magic_preview006                                  =2130837652;

        public final static int magic_preview007                                  =2130837653;

        public final static int mdpi_icon_sleepy_pressed                          =2130837654;

        /**
         * The four money_base images cover each pairing of active or passive with down or up,
         * sorted active before passive and down before up: 2130837655 to 2130837658.
         */
        public final static int money_base_active_down                            =2130837655;

        public final static int money_base_active_up                              =2130837656;

        public final static int money_base_passive_down                           =2130837657;

        public final static int money_base_passive_up                             =2130837658;

        public final static int moneyshop_arrow                                   =2130837659;

        /**
         * moneyshop_ptn takes the same two-by-two shape with pass and press, 2130837660 to
         * 2130837663, while moneyshop_arrow sorts just before it because a precedes p.
         */
        public final static int moneyshop_ptn_active_pass                         =2130837660;

        public final static int moneyshop_ptn_active_press                        =2130837661;

        public final static int moneyshop_ptn_passive_pass                        =2130837662;

        public final static int moneyshop_ptn_passive_press                       =2130837663;

        /**
         * Every name beginning with noise1 sorts before noise2, since the names first differ at
         * the digit: noise1 is 2130837664, the four noise1_comingsoon forms run up to 2130837668,
         * and only then come noise2, noise3 and noise4 at 2130837669 to 2130837671.
         */
        public final static int noise1                                            =2130837664;

        public final static int noise1_comingsoon                                 =2130837665;

        public final static int noise1_comingsoon2                                =2130837666;

        public final static int noise1_comingsoon3                                =2130837667;

        public final static int noise1_comingsoon4                                =2130837668;

        public final static int noise2                                            =2130837669;

        public final static int noise3                                            =2130837670;

        public final static int noise4                                            =2130837671;

        public final static int notification_icon                                 =2130837672;

        public final static int offer_btn_passive                                 =2130837673;

        public final static int offer_btn_pressed                                 =2130837674;

        public final static int offer_right_billet                                =2130837675;

        public final static int offer_top                                         =2130837676;

        /**
         * offerwall_background_tile and offerwall_background_tiled differ by one letter yet are
         * separate resources, 2130837677 and 2130837678.
         */
        public final static int offerwall_background_tile                         =2130837677;

        public final static int offerwall_background_tiled                        =2130837678;

        /**
         * ostrech_preview001 to ostrech_preview006 occupy 2130837679 to 2130837684.
         */
        public final static int ostrech_preview001                                =2130837679;

        public final static int ostrech_preview002                                =2130837680;

        public final static int ostrech_preview003                                =2130837681;

        public final static int ostrech_preview004                                =2130837682;

        public final static int ostrech_preview005                                =2130837683;

        public final static int ostrech_preview006                                =2130837684;

        public final static int panda_spoony                                      =2130837685;

        /**
         * petard_preview001 to petard_preview006 occupy 2130837686 to 2130837691;
         * talking_aux_animation_icon_petard at 2130837766 and R$xml.petard_preview are separate
         * handles.
         */
        public final static int petard_preview001                                 =2130837686;

        public final static int petard_preview002                                 =2130837687;

        public final static int petard_preview003                                 =2130837688;

        public final static int petard_preview004                                 =2130837689;

        public final static int petard_preview005                                 =2130837690;

        public final static int petard_preview006                                 =2130837691;

        public final static int pink_spoony                                       =2130837692;

        public final static int pocketblonde_offer_preview                        =2130837693;

        public final static int popup_spl_qu                                      =2130837694;

        public final static int popup_spl_small                                   =2130837695;

        public final static int product_progress                                  =2130837696;

        /**
         * ride_preview001 to ride_preview010 are ten entries, 2130837697 to 2130837706.
         */
        public final static int ride_preview001                                   =2130837697;

        public final static int ride_preview002                                   =2130837698;

        public final static int ride_preview003                                   =2130837699;

        public final static int ride_preview004                                   =2130837700;

        public final static int ride_preview005                                   =2130837701;

        public final static int ride_preview006                                   =2130837702;

        public final static int ride_preview007                                   =2130837703;

        public final static int ride_preview008                                   =2130837704;

        public final static int ride_preview009                                   =2130837705;

        public final static int ride_preview010                                   =2130837706;

        /**
         * royal_1 to royal_11 carry no zero padding, so character order puts royal_10 and royal_11
         * between royal_1 and royal_2: royal_1 2130837707, royal_10 2130837708, royal_11
         * 2130837709, royal_2 2130837710, up to royal_9 2130837717. Adding n - 1 to royal_1's
         * value therefore does not give royal_n; for n = 2 it lands on royal_10.
         */
        public final static int royal_1                                           =2130837707;

        public final static int royal_10                                          =2130837708;

        public final static int royal_11                                          =2130837709;

        public final static int royal_2                                           =2130837710;

        public final static int royal_3                                           =2130837711;

        public final static int royal_4                                           =2130837712;

        public final static int royal_5                                           =2130837713;

        public final static int royal_6                                           =2130837714;

        public final static int royal_7                                           =2130837715;

        public final static int royal_8                                           =2130837716;

        public final static int royal_9                                           =2130837717;

        /**
         * sale_shop_btn, its _normal and _pressed forms and sale_shop_icon take 2130837718 to
         * 2130837721; they sort after the royal_ names and before salto_ because sale precedes
         * salt.
         */
        public final static int sale_shop_btn                                     =2130837718;

        public final static int sale_shop_btn_normal                              =2130837719;

        public final static int sale_shop_btn_pressed                             =2130837720;

        public final static int sale_shop_icon                                    =2130837721;

        /**
         * salto_preview001 to salto_preview014 is the longest run, fourteen values from 2130837722
         * to 2130837735; thanks to the padding, adding n - 1 to salto_preview001 gives
         * salto_preview<n>, e.g. 2130837722 + 13 = 2130837735 for 014.
         */
        public final static int salto_preview001                                  =2130837722;

        public final static int salto_preview002                                  =2130837723;

        public final static int salto_preview003                                  =2130837724;

        public final static int salto_preview004                                  =2130837725;

        public final static int salto_preview005                                  =2130837726;

        public final static int salto_preview006                                  =2130837727;

        public final static int salto_preview007                                  =2130837728;

        public final static int salto_preview008                                  =2130837729;

        public final static int salto_preview009                                  =2130837730;

        public final static int salto_preview010                                  =2130837731;

        public final static int salto_preview011                                  =2130837732;

        public final static int salto_preview012                                  =2130837733;

        public final static int salto_preview013                                  =2130837734;

        public final static int salto_preview014                                  =2130837735;

        public final static int select_category_icon                              =2130837736;

        public final static int shop_btn                                          =2130837737;

        public final static int shop_btn_passive                                  =2130837738;

        public final static int shop_btn_pressed                                  =2130837739;

        public final static int shopping_app_offer_preview                        =2130837740;

        public final static int social_feedback_text_background                   =2130837741;

        /**
         * song_preview000 to song_preview009 are ten entries, 2130837742 to 2130837751, counting
         * from 000 like the magic run.
         */
        public final static int song_preview000                                   =2130837742;

        public final static int song_preview001                                   =2130837743;

        public final static int song_preview002                                   =2130837744;

        public final static int song_preview003                                   =2130837745;

        public final static int song_preview004                                   =2130837746;

        public final static int song_preview005                                   =2130837747;

        public final static int song_preview006                                   =2130837748;

        public final static int song_preview007                                   =2130837749;

        public final static int song_preview008                                   =2130837750;

        public final static int song_preview009                                   =2130837751;

        public final static int spl_down                                          =2130837752;

        public final static int spl_money_red                                     =2130837753;

        public final static int spl_money_wh                                      =2130837754;

        public final static int spl_tel                                           =2130837755;

        public final static int story_btn_passive                                 =2130837756;

        public final static int story_btn_pressed                                 =2130837757;

        /**
         * The seven numbered talking_aux_animation_icon entries come before the four named ones,
         * since digits sort before an underscore: icon1 to icon7 are 2130837758 to 2130837764,
         * then _fish, _petard, _ride and _song follow at 2130837765 to 2130837768.
         */
        public final static int talking_aux_animation_icon1                       =2130837758;

        public final static int talking_aux_animation_icon2                       =2130837759;

        public final static int talking_aux_animation_icon3                       =2130837760;

        public final static int talking_aux_animation_icon4                       =2130837761;

        public final static int talking_aux_animation_icon5                       =2130837762;

        public final static int talking_aux_animation_icon6                       =2130837763;

        public final static int talking_aux_animation_icon7                       =2130837764;

        public final static int talking_aux_animation_icon_fish                   =2130837765;

        public final static int talking_aux_animation_icon_petard                 =2130837766;

        public final static int talking_aux_animation_icon_ride                   =2130837767;

        public final static int talking_aux_animation_icon_song                   =2130837768;

        /**
         * talking_aux_arrow_left and talking_aux_arrow_right, 2130837769 and 2130837770, are
         * separate handles from the icon_arrow_left and icon_arrow_right sets earlier in the list.
         */
        public final static int talking_aux_arrow_left                            =2130837769;

        public final static int talking_aux_arrow_right                           =2130837770;

        public final static int talking_movies_fon_top                            =2130837771;

        public final static int talking_movies_icon_cancel_out                    =2130837772;

        public final static int talking_movies_icon_cancel_out_pressed            =2130837773;

        public final static int talking_movies_spinner                            =2130837774;

        public final static int talking_popup                                     =2130837775;

        public final static int talking_popup_cancel_out                          =2130837776;

        public final static int talking_popup_cancel_pressed                      =2130837777;

        public final static int talking_spl_services                              =2130837778;

        public final static int talking_spoony_icon_apps                          =2130837779;

        public final static int talking_spoony_icon_download                      =2130837780;

        public final static int talking_spoony_icon_fb                            =2130837781;

        public final static int talking_spoony_icon_mail                          =2130837782;

        public final static int talking_spoony_icon_ostrich2                      =2130837783;

        public final static int talking_spoony_icon_others_movies                 =2130837784;

        public final static int talking_spoony_icon_play                          =2130837785;

        /**
         * talking_spoony_icon_rec_movie and its _act and _transparent forms take 2130837786 to
         * 2130837788; the bare name sorts first because it is a prefix of the other two.
         */
        public final static int talking_spoony_icon_rec_movie                     =2130837786;

        public final static int talking_spoony_icon_rec_movie_act                 =2130837787;

        public final static int talking_spoony_icon_rec_movie_transparent         =2130837788;

        public final static int talking_spoony_icon_vk                            =2130837789;

        public final static int talking_spoony_icon_youtube                       =2130837790;

        /**
         * Because an underscore sorts before s, the movie_list like buttons at 2130837791 and
         * 2130837792 precede every talking_spoony_movies_ entry, which run from 2130837793 to
         * 2130837798.
         */
        public final static int talking_spoony_movie_list_btn_like_out            =2130837791;

        public final static int talking_spoony_movie_list_btn_like_pressed        =2130837792;

        public final static int talking_spoony_movies_act_icon_like               =2130837793;

        public final static int talking_spoony_movies_act_icon_unlike             =2130837794;

        public final static int talking_spoony_movies_btn_out                     =2130837795;

        public final static int talking_spoony_movies_btn_pressed                 =2130837796;

        public final static int talking_spoony_movies_icon_like                   =2130837797;

        public final static int talking_spoony_movies_icon_unlike                 =2130837798;

        /**
         * The popup button images form two out and pressed pairs, with and without _free: the
         * _free pair sorts first at 2130837799 and 2130837800, then the plain pair at 2130837801
         * and 2130837802.
         */
        public final static int talking_spoony_popup_btn_free_out                 =2130837799;

        public final static int talking_spoony_popup_btn_free_pressed             =2130837800;

        public final static int talking_spoony_popup_btn_out                      =2130837801;

        public final static int talking_spoony_popup_btn_pressed                  =2130837802;

        public final static int talking_spoony_popup_icon_app_check               =2130837803;

        public final static int talking_spoony_popup_input_big                    =2130837804;

        public final static int talking_spoony_popup_input_small                  =2130837805;

        public final static int talking_spoony_popup_proc_bar_all                 =2130837806;

        public final static int talking_spoony_popup_proc_bar_spl                 =2130837807;

        public final static int talking_spoony_popup_swap_act                     =2130837808;

        public final static int talking_spoony_popup_swap_out                     =2130837809;

        /**
         * talking_spoony_product_progress and its _background, 2130837810 and 2130837811, are
         * distinct from product_progress at 2130837696 and from R$anim.progress at 2130968576.
         */
        public final static int talking_spoony_product_progress                   =2130837810;

        public final static int talking_spoony_product_progress_background        =2130837811;

        public final static int talking_video_pressed                             =2130837812;

        public final static int totaldefense_offer_preview                        =2130837813;

        /**
         * The utensil_<stem>_preview entries form one run of 31 values, 2130837814 to 2130837844.
         * Regional variants sort around the plain name: utensil_happy_flags_es_preview 2130837826,
         * utensil_happy_flags_preview 2130837827, utensil_happy_flags_ru_preview 2130837828,
         * because e precedes p and p precedes r; the xmas_flags trio at 2130837842 to 2130837844
         * follows the same pattern.
         */
        public final static int utensil_2013_preview                              =2130837814;

        public final static int utensil_aquarium_preview                          =2130837815;

        public final static int utensil_bath_preview                              =2130837816;

        public final static int utensil_boy_preview                               =2130837817;

        public final static int utensil_calendar_preview                          =2130837818;

        public final static int utensil_candles_preview                           =2130837819;

        public final static int utensil_doll_preview                              =2130837820;

        public final static int utensil_family_foto_preview                       =2130837821;

        public final static int utensil_flower_preview                            =2130837822;

        public final static int utensil_fridge_preview                            =2130837823;

        public final static int utensil_gifts_preview                             =2130837824;

        public final static int utensil_girl_preview                              =2130837825;

        public final static int utensil_happy_flags_es_preview                    =2130837826;

        public final static int utensil_happy_flags_preview                       =2130837827;

        public final static int utensil_happy_flags_ru_preview                    =2130837828;

        public final static int utensil_linen_preview                             =2130837829;

        public final static int utensil_president_tribune_preview                 =2130837830;

        public final static int utensil_rat_hole_preview                          =2130837831;

        public final static int utensil_roga_preview                              =2130837832;

        public final static int utensil_santa_preview                             =2130837833;

        public final static int utensil_small_xmas_palm_preview                   =2130837834;

        public final static int utensil_statue_of_liberty_preview                 =2130837835;

        public final static int utensil_summer_preview                            =2130837836;

        public final static int utensil_sundew_preview                            =2130837837;

        public final static int utensil_superhero_preview                         =2130837838;

        public final static int utensil_toy_car_preview                           =2130837839;

        public final static int utensil_tree_preview                              =2130837840;

        public final static int utensil_xmas_cactus_preview                       =2130837841;

        public final static int utensil_xmas_flags_es_preview                     =2130837842;

        public final static int utensil_xmas_flags_preview                        =2130837843;

        public final static int utensil_xmas_flags_ru_preview                     =2130837844;

        /**
         * The three video_gallery entries take 2130837845 to 2130837847, followed directly by
         * video_progress_bar.
         */
        public final static int video_gallery_image_background_round_corners      =2130837845;

        public final static int video_gallery_list_item_states                    =2130837846;

        public final static int video_progress_bar                                =2130837847;

        /**
         * voice_btn, voice_btn_out and voice_btn_pressed take 2130837848 to 2130837850, the bare
         * name first as it is a prefix of the other two.
         */
        public final static int voice_btn                                         =2130837848;

        public final static int voice_btn_out                                     =2130837849;

        public final static int voice_btn_pressed                                 =2130837850;

        /**
         * The five voice_<stem>_icon entries, 2130837851 to 2130837855, reuse the stems of the
         * icon_<stem> triples but are separate handles, e.g. voice_dragon_icon 2130837853 against
         * icon_dragon 2130837593.
         */
        public final static int voice_chatterbox_icon                             =2130837851;

        public final static int voice_downer_icon                                 =2130837852;

        public final static int voice_dragon_icon                                 =2130837853;

        public final static int voice_sleepy_icon                                 =2130837854;

        public final static int voice_standard_icon                               =2130837855;

        public final static int weather_widget_offer_preview                      =2130837856;

        public final static int white_spoony                                      =2130837857;

        public final static int writeme_offer_preview                             =2130837858;

        /**
         * Last and highest entry: 2130837859 = 2130837504 + 355, so the class holds 356 drawable
         * handles.
         */
        public final static int youtube                                           =2130837859;
}
