package com.bridetro.talkingspoony.magazine;

/**
 * Class to simplify MagazineFragment back stack usage.
 */
public interface MagazineBackStackEntries
{
    /**
     * Names passed to addToBackStack. Skins and utensils share PRODUCTS.
     */
    String CATEGORIES = "categories";
    String PRODUCTS = "products";
    String VOICES = "voices";
}
