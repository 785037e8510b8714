/*
 * Callback a parent fragment implements to receive the buy and apply button clicks.
 */
package com.bridetro.talkingspoony.magazine;

public interface ProductActionListener
{
    void onBuyProduct();

    void onApplyProduct();
}
