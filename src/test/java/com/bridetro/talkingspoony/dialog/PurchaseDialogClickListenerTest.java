/*
 * Drives the coin and money purchase listeners on a bare activity and checks coins, ownership and
 * the refill screen. Each test starts with 5 coins in a fresh Robolectric application. newProcess
 * clears the ProductManager singleton, so the next manager rebuilds its state from what was saved.
 * The first test relies on this to check ownership after a simulated restart.
 */
package com.bridetro.talkingspoony.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.bridetro.talkingspoony.animation.auxanimation.AuxAnimationManager;
import com.bridetro.talkingspoony.coins.CoinKeeper;
import com.bridetro.talkingspoony.purchases.Product;
import com.bridetro.talkingspoony.purchases.ProductCategory;
import com.bridetro.talkingspoony.purchases.ProductManager;
import com.bridetro.talkingspoony.purchases.PurchaseController;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Buying from the purchase dialogs: an animation with coins (dialog 12), the bundle with money
 * (dialog 21).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PurchaseDialogClickListenerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Activity activity;
    private PurchaseController controller;
    private CoinKeeper coins;

    @Before
    public void newProcess() throws Exception {
        // Sets the private static instance field to null through reflection, so the controller
        // built next gets a new ProductManager that must read ownership from storage.
        Field instance = ProductManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).create().get();
        controller = new PurchaseController(activity);
        coins = new CoinKeeper(app);
    }

    @Test
    public void animationBoughtWithCoinsIsChargedAndStaysOwnedAfterARestart() throws Exception {
        coins.addCoins(10);
        Product fish = controller.getProductManager().getProduct(ProductCategory.ANIMATIONS, "fish");
        // This click is paid in coins: the balance goes from 5 + 10 = 15 down by fish's coin
        // price.
        new PurchaseDialogClickListener(activity, fish, controller, true, "fish").onClick(null);

        assertEquals(15 - fish.getPriceInCoins(), coins.getBalance());
        Long bought = controller.getProductManager().getPurchaseTime(ProductCategory.ANIMATIONS, "fish");
        assertNotNull(bought);
        // Calling the @Before method again simulates a restart: controller and coins are replaced,
        // and the purchase time must come back unchanged.
        newProcess();
        assertTrue(controller.getProductManager().isProductAvailable(fish));
        assertEquals(bought, controller.getProductManager().getPurchaseTime(ProductCategory.ANIMATIONS, "fish"));
        // buy on a product already owned returns true without charging again, so the balance is
        // still 15 minus one price.
        assertTrue(controller.buy(fish));
        assertEquals(15 - fish.getPriceInCoins(), coins.getBalance());
    }

    @Test
    public void tooFewCoinsChargeNothingAndOpenTheRefillScreenForTheProduct() {
        Product fish = controller.getProductManager().getProduct(ProductCategory.ANIMATIONS, "fish");
        // The test relies on fish costing more than the starting 5 coins: nothing is taken, fish
        // stays unavailable, and the refill activity is started with the product id in
        // extra_product_id.
        new PurchaseDialogClickListener(activity, fish, controller, true, "fish").onClick(null);

        assertEquals(5, coins.getBalance());
        assertFalse(controller.getProductManager().isProductAvailable(fish));
        Intent refill = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.bridetro.talkingspoony.CoinRefillActivity", refill.getComponent().getClassName());
        assertEquals(fish.getId(), refill.getStringExtra("extra_product_id"));
    }

    @Test
    public void bundleForMoneyEndsUnpaid() {
        Product bundle = controller.getProductManager().getProduct(AuxAnimationManager.BUNDLE_ANIMATIONS_PRODUCT_ID);
        // The money path ends without payment here: the bundle stays unavailable, fish gets no
        // purchase time, and the coins are untouched.
        new BundlePurchaseClickListener(activity, bundle, controller).onClick(null);

        assertFalse(controller.getProductManager().isProductAvailable(bundle));
        assertNull(controller.getProductManager().getPurchaseTime(ProductCategory.ANIMATIONS, "fish"));
        assertEquals(5, coins.getBalance());
    }
}
