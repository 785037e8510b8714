package com.bridetro.talkingspoony.skins;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.bridetro.talkingspoony.R;
import com.bridetro.youtube.util.ApplicationUtils;

/**
 * The skin catalogue from the parallel arrays skin_ids and skin_download_links, with the current
 * skin and the installed flags kept in the preferences file "skins". The default skin comes with
 * the animation pack and is always installed.
 */
public class SkinsManager {

	private static final String KEY_CURRENT_SKIN = "current_skin";

	private static SkinsManager instance;

	private final Skin[] skins;

	private final Skin defaultSkin;

	private final SharedPreferences preferences;

	/**
	 * One instance per process, built on the application context so no activity is held.
	 */
	public static synchronized SkinsManager getInstance(Context context) {
		if (instance == null) {
			instance = new SkinsManager(context.getApplicationContext());
		}
		return instance;
	}

	private SkinsManager(Context context) {
		Resources resources = context.getResources();
		String[] ids = resources.getStringArray(R.array.skin_ids);
		String[] links = resources.getStringArray(R.array.skin_download_links);
		skins = new Skin[ids.length];
		for (int i = 0; i < ids.length; i++) {
			// skin_download_links must have at least as many entries as skin_ids, matched by
			// index; extra links are ignored.
			skins[i] = new Skin(ids[i], links[i]);
		}
		// animation_default_skin must be one of skin_ids; getCurrentSkinId and isSkinInstalled
		// dereference defaultSkin.
		defaultSkin = getSkin(resources.getString(R.string.animation_default_skin));
		preferences = context.getSharedPreferences("skins", Context.MODE_PRIVATE);
	}

	public Skin[] getSkins() {
		return skins;
	}

	/**
	 * @return	the skin with that id, or null
	 */
	public Skin getSkin(String id) {
		for (Skin skin : skins) {
			if (skin.getId().equals(id)) {
				return skin;
			}
		}
		return null;
	}

	public Skin getDefaultSkin() {
		return defaultSkin;
	}

	public String getCurrentSkinId() {
		// Until setCurrent is called, the current skin is the default one.
		return preferences.getString(KEY_CURRENT_SKIN, defaultSkin.getId());
	}

	public void setCurrent(String id) {
		// The id is stored as given; it is not checked against the catalogue.
		preferences.edit().putString(KEY_CURRENT_SKIN, id).commit();
	}

	public boolean isSkinInstalled(String id) {
		// Installed flags are stored under the bare skin id, in the same file as the current skin.
		return defaultSkin.getId().equals(id) || preferences.getBoolean(id, false);
	}

	public void setSkinInstalled(String id) {
		preferences.edit().putBoolean(id, true).commit();
	}

	/**
	 * Forgets the current skin and the installed flags, but only in debuggable builds.
	 */
	public void reset(ApplicationUtils applicationUtils) {
		if (applicationUtils.isDebuggable()) {
			// Clearing also drops the current skin, which then reads as the default one.
			preferences.edit().clear().commit();
		}
	}
}
