/*
 * Builds the fixed utensil catalogue from parallel resource arrays. Each utensil's installed and
 * turned-on flags live in two private SharedPreferences files keyed by utensil id. Turning a
 * utensil on first turns off every turned-on utensil that shares its screen zone, so changes made
 * through turnOn leave at most one active utensil per zone. Flag reads always go to the
 * preferences, so nothing is cached in memory.
 */
package com.bridetro.talkingspoony.utensil;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.util.Log;
import com.bridetro.youtube.util.ApplicationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UtensilManager {

	/**
	 * Keyed by the resource name; a repeated name keeps the later utensil here, while the array
	 * keeps both.
	 */
	private final HashMap<String, Utensil> utensilsByName = new HashMap<String, Utensil>();
	private static final String TAG = UtensilManager.class.getSimpleName();
	private final SharedPreferences installedPrefs;
	private final SharedPreferences turnedOnPrefs;

	private final Utensil[] utensils;

	public UtensilManager(Context context) {
		String[] names = context.getResources().getStringArray(R.array.utensil_names);
		TypedArray drawableRes = context.getResources().obtainTypedArray(R.array.utensil_drawables);
		TypedArray labelRes = context.getResources().obtainTypedArray(R.array.utensil_labels);
		String[] zoneIds = context.getResources().getStringArray(R.array.utensil_screen_zones);
		String[] downloadUrls = context.getResources().getStringArray(R.array.utensil_targets);
		String[] euFlags = context.getResources().getStringArray(R.array.utensil_pegi_flags);
		String[] categories = context.getResources().getStringArray(R.array.utensil_categories);
		utensils = new Utensil[names.length];
		// All the arrays are read by index i, so every other array needs at least as many entries
		// as utensil_names.
		for (int i = 0; i < names.length; i++) {
			// An unknown category string throws IllegalArgumentException and aborts construction.
			UtensilCategory category = UtensilCategory.fromString(categories[i]);
			utensils[i] = new Utensil(names[i], drawableRes.getResourceId(i, -1), labelRes.getResourceId(i, -1), zoneIds[i],
					downloadUrls[i], Boolean.parseBoolean(euFlags[i]), category);
			utensilsByName.put(names[i], utensils[i]);
		}
		// The TypedArrays are recycled once all ids have been read; none of them is used after
		// this point.
		drawableRes.recycle();
		labelRes.recycle();
		installedPrefs = context.getSharedPreferences("installed_utensils", Context.MODE_PRIVATE);
		turnedOnPrefs = context.getSharedPreferences("turned_on_utensils", Context.MODE_PRIVATE);
	}

	public Utensil[] getUtensils() {
		return utensils;
	}

	public boolean isInstalled(Utensil item) {
		return installedPrefs.getBoolean(item.getId(), false);
	}

	public boolean turnOn(Utensil item) {
		// This also matches the item itself when it is already on, which is then switched off and
		// back on; each turnOff commits synchronously before the next.
		for (Utensil turnedOnItem : getTurnedOnUtensils()) {
			if (item.getScreenZoneId().equalsIgnoreCase(turnedOnItem.getScreenZoneId())) {
				Log.v(TAG, "turn off %s", turnedOnItem.getId());
				turnOff(turnedOnItem);
			}
		}
		// Returns whether this final commit succeeded; the results of the turnOff commits are
		// ignored.
		return turnedOnPrefs.edit().putBoolean(item.getId(), true).commit();
	}

	public boolean turnOff(Utensil item) {
		return turnedOnPrefs.edit().putBoolean(item.getId(), false).commit();
	}

	public Utensil getUtensil(String id) {
		return utensilsByName.get(id);
	}

	public void setInstalled(Utensil item) {
		Log.d(TAG, "mark item: `%s` as installed", item.getId());
		installedPrefs.edit().putBoolean(item.getId(), true).commit();
	}

	public void reset(ApplicationUtils appUtils) {
		// Clearing happens only in debuggable builds; otherwise the call does nothing.
		if (appUtils.isDebuggable()) {
			installedPrefs.edit().clear().commit();
			turnedOnPrefs.edit().clear().commit();
		}
	}

	public boolean isTurnedOn(Utensil item) {
		return turnedOnPrefs.getBoolean(item.getId(), false);
	}

	public Utensil[] getTurnedOnUtensils() {
		List<Utensil> turnedOnItems = new ArrayList<Utensil>();
		// Re-reads the preferences for every utensil on each call and keeps catalogue order.
		for (Utensil item : getUtensils()) {
			if (isTurnedOn(item)) {
				turnedOnItems.add(item);
			}
		}
		return turnedOnItems.toArray(new Utensil[turnedOnItems.size()]);
	}

}
