/*
 * Checks which products ProductManager reports as owned on a fresh start and which ones purchase
 * events grant. Before each test, the singleton is cleared by reflection and rebuilt from the
 * Robolectric application, so every test begins from a new manager. The first test checks the
 * starting state. The second test sends payment events in sequence and checks that only a
 * confirmed purchase changes ownership. It then checks that the animation bundle unlocks every
 * animation but no skin, and records a purchase time for each.
 */
package com.bridetro.talkingspoony.purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.bridetro.talkingspoony.coins.CoinKeeper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.wellevo.lib.PaymentMethod;
import net.wellevo.lib.PaymentState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ProductManager products;

    @Before
    public void newProcess() throws Exception {
        // Nulling the static field makes getInstance construct a new manager instead of returning
        // the one an earlier test already changed.
        Field instance = ProductManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        products = ProductManager.getInstance(app);
    }

    @Test
    public void onlyTheDefaultSkinAndVoiceAreOwnedFromTheStart() {
        assertEquals(new HashSet<String>(Arrays.asList("talkingspoony.skin.default", "talkingspoony.voice.standard")),
                products.getAvailableProducts().keySet());
        // An id that is not in the catalogue is expected to yield null, not a placeholder product.
        assertNull(products.getProduct(ProductCategory.ANIMATIONS, "swipe_left"));
        assertNull(products.getPurchaseTime(ProductCategory.SKINS, "default"));
    }

    @Test
    public void onlyAConfirmedPaymentGrantsAndTheBundleBringsEveryAnimation() {
        products.onPurchaseEventReceive(PaymentMethod.PAYMENT_METHOD2, PaymentState.MONEY_CHARGED, "GPA.1", "refill#50");
        products.onPurchaseEventReceive(PaymentMethod.PAYMENT_METHOD2, PaymentState.UNABLE_TO_RECEIVE_CONFIRM, "GPA.2",
                "product#talkingspoony.bundle.animation");
        // After a charged refill and an unconfirmed bundle purchase, the coin balance is expected
        // to be 5. The product count is still the starting 2, so the unconfirmed event granted
        // nothing.
        assertEquals(5, new CoinKeeper(app).getBalance());
        assertEquals(2, products.getAvailableProducts().size());

        // The same transaction id, GPA.2, now arrives as confirmed, and only this event is
        // expected to grant the bundle.
        products.onPurchaseEventReceive(PaymentMethod.PAYMENT_METHOD2, PaymentState.PURCHASE_CONFIRMED, "GPA.2",
                "product#talkingspoony.bundle.animation");
        Set<String> animations = new HashSet<String>();
        for (Product product : products.getAvailableProducts().values()) {
            if (product.getCategory() == ProductCategory.ANIMATIONS) {
                animations.add(product.getProductIdInCategory());
            }
        }
        // The bundle's own id shows up among the animations next to the five animations it brings,
        // which gives six ids in the category.
        assertEquals(new HashSet<String>(Arrays.asList("fish", "rabbit_hat", "song", "royal", "ride", "bundle")), animations);
        // The bundle is limited to its category, so a skin stays unavailable.
        assertFalse(products.isProductAvailable(products.getProduct(ProductCategory.SKINS, "pink")));
        // Animations granted through the bundle still get their own purchase time.
        assertNotNull(products.getPurchaseTime(ProductCategory.ANIMATIONS, "ride"));
    }
}
