/*
 * Keeps a coin balance in private SharedPreferences, storing the decimal number run through
 * PreferencesHelper.cryptMessage keyed by the preferences name and then Base64-encoded. Each read
 * decodes and decrypts the stored string. Adding and subtracting read the balance and write back
 * the new value with a synchronous commit. A new store is seeded with 5 coins.
 */
package com.bridetro.talkingspoony.coins;

import android.content.Context;
import android.content.SharedPreferences;

import com.bridetro.talkingspoony.preferences.PreferencesHelper;
import com.bridetro.youtube.util.ApplicationUtils;

import net.wellevo.lib.base64.Base64;
import net.wellevo.lib.base64.Base64DecoderException;

public class CoinKeeper {
	public static final int BONUS_MODIFIER = 2;
	
	private static final String TAG = CoinKeeper.class.getSimpleName();
	
	private final static String KEY_NAME = "naudu_pakalpojumi";
	private final static String KEY_VALUE = "naudu_skaists";

	private SharedPreferences preferences;
	
	public CoinKeeper(Context context) {
		preferences = context.getSharedPreferences(KEY_NAME, Context.MODE_PRIVATE);
		
		// Initialize balance with some coins
		if (!preferences.contains(KEY_VALUE)) {
			saveBalance(5);
		}
	}
	
	public int getBalance() {
		String stored = preferences.getString(KEY_VALUE, null);
		
		try {
			// Text that is not valid Base64 becomes an unchecked Error; decrypted text that is not
			// a number throws NumberFormatException.
			return new Integer(new String(PreferencesHelper.cryptMessage(KEY_NAME, new String(Base64.decode(stored)))));
		} catch (Base64DecoderException e) {
			throw new Error(e);
		}
	}
	
	public synchronized boolean addCoins(int amount) {
		if (amount < 0) {
			throw new IllegalArgumentException("Value can't be less than zero");
		}
		
		// Reading and writing inside one synchronized call keeps concurrent adds on this instance
		// from losing an update.
		return saveBalance(getBalance() + amount);
	}
	
	private boolean saveBalance(int value) {
		final String stored = Base64.encode(PreferencesHelper.cryptMessage(KEY_NAME, Integer.toString(value)).getBytes());
		
		return preferences.edit()
				.putString(KEY_VALUE, stored)
				.commit();
	}
	
	public synchronized boolean substractCoins(int amount) {
		if (amount < 0) {
			throw new IllegalArgumentException("Value can't be less than zero");
		}
		
		final int balance = getBalance();
		
		// Subtraction clamps at zero: a balance of 3 minus 5 saves 0 rather than -2.
		return saveBalance(balance >= amount ? balance - amount : 0);
	}
	
	public synchronized void reset(ApplicationUtils utils) {
		if (utils.isDebuggable()) {
			// Clears every stored preference, balance included, and only when utils reports a
			// debuggable build.
			preferences.edit().clear().commit();
		}
	}

	/**
	 * @return  True if the balance covers the given amount.
	 */
	public boolean isEnoughMoney(int amount) {
		return getBalance() >= amount;
	}
}
