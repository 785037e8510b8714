package com.bridetro.talkingspoony.push;

import android.content.Context;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.offerwall.OfferWallService;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The push list as the server last sent it, kept in the private file named by
 * R.string.pushes_file_name: a JSON array of objects with "id", "message" and, optionally, the
 * shop "category" to open.
 */
public class PushStorage {

	private final Context context;
	private final String fileName;
	/**
	 * Empty until loadFromFile or saveToFile fills it.
	 */
	private JSONArray pushes = new JSONArray();

	public PushStorage(Context context) {
		this.context = context;
		this.fileName = context.getString(R.string.pushes_file_name);
	}

	/**
	 * Leaves the list empty when no list was stored yet or the file can't be read.
	 */
	public void loadFromFile() {
		try {
			// The whole file is read and parsed as one JSON array.
			pushes = new JSONArray(OfferWallService.read(context.openFileInput(fileName)));
		} catch (Exception e) {
			pushes = new JSONArray();
		}
	}

	/**
	 * A list that does not parse throws and leaves the stored one as it was.
	 */
	public void saveToFile(String list) throws IOException, JSONException {
		// Parsed before the file is opened, so a bad list throws before anything is written; on a
		// failed write the list in memory is newer than the file.
		pushes = new JSONArray(list);
		OutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
		// The string as received is stored, not a re-serialized array.
		out.write(list.getBytes("UTF-8"));
		out.close();
	}

	public JSONArray getPushes() {
		return pushes;
	}
}
