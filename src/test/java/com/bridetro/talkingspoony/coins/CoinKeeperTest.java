/*
 * Checks that CoinKeeper keeps its balance in shared preferences in a form other than plain
 * digits, and that spending never goes below zero; Robolectric starts each test with empty
 * preferences, so both tests begin at 5 coins.
 */
package com.bridetro.talkingspoony.coins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoinKeeperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void balanceSurvivesARestartAndIsNotStoredInPlain() {
        CoinKeeper keeper = new CoinKeeper(context);
        assertEquals(5, keeper.getBalance());
        keeper.addCoins(37);
        keeper.substractCoins(2);

        // 5 + 37 − 2 = 40, read back by a second CoinKeeper over the same preferences.
        assertEquals(40, new CoinKeeper(context).getBalance());
        String stored = context.getSharedPreferences("naudu_pakalpojumi", Context.MODE_PRIVATE)
                .getString("naudu_skaists", null);
        // The stored string must neither equal nor contain "40".
        assertNotEquals("40", stored);
        assertFalse(stored.contains("40"));
    }

    @Test
    public void spendingMoreThanTheBalanceLeavesZero() {
        CoinKeeper keeper = new CoinKeeper(context);
        assertFalse(keeper.isEnoughMoney(6));
        // Spending 6 of 5 coins leaves 0, not −1.
        keeper.substractCoins(6);
        assertEquals(0, keeper.getBalance());
    }
}
