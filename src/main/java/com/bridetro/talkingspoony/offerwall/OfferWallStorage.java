package com.bridetro.talkingspoony.offerwall;

import android.content.Context;

import com.bridetro.talkingspoony.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The offer list as the server last sent it, kept in the private file named by
 * R.string.offerwall_file_name: a JSON array of objects with "id" (the package name), "title",
 * "description" and "link".
 */
public class OfferWallStorage {

	private final Context context;
	private final String fileName;
	/**
	 * Empty until loadFromFile or saveToFile fills it.
	 */
	private List<OfferWallItem> offers = new ArrayList<OfferWallItem>();

	public OfferWallStorage(Context context) {
		this.context = context;
		this.fileName = context.getString(R.string.offerwall_file_name);
	}

	/**
	 * Leaves the list empty when no list was stored yet or the file can't be read.
	 */
	public void loadFromFile() {
		try {
			offers = parse(OfferWallService.read(context.openFileInput(fileName)));
		} catch (Exception e) {
			offers = new ArrayList<OfferWallItem>();
		}
	}

	/**
	 * A list that does not parse throws and leaves the stored one as it was.
	 */
	public void saveToFile(String list) throws IOException, JSONException {
		// Parsed before the file is opened, so invalid JSON throws with the file untouched.
		offers = parse(list);
		OutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
		out.write(list.getBytes("UTF-8"));
		out.close();
	}

	public List<OfferWallItem> getOffers() {
		return offers;
	}

	/**
	 * Removes the file and empties the list, so the next load finds nothing.
	 */
	void clear() {
		context.deleteFile(fileName);
		offers = new ArrayList<OfferWallItem>();
	}

	private static List<OfferWallItem> parse(String list) throws JSONException {
		JSONArray array = new JSONArray(list);
		List<OfferWallItem> items = new ArrayList<OfferWallItem>();
		for (int i = 0; i < array.length(); i++) {
			// Each entry needs id, title and link; one missing throws JSONException and rejects
			// the whole list.
			JSONObject offer = array.getJSONObject(i);
			items.add(new OfferWallItem(offer.getString("id"), offer.getString("title"),
					offer.optString("description"), offer.getString("link")));
		}
		return items;
	}
}
