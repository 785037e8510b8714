package com.bridetro.talkingspoony.skins;

/**
 * A skin of the character: its id is also its directory under animations/skins.
 */
public class Skin {

	private final String id;

	private final String downloadLink;

	public Skin(String id, String downloadLink) {
		this.id = id;
		this.downloadLink = downloadLink;
	}

	public String getId() {
		return id;
	}

	public String getDownloadLink() {
		return downloadLink;
	}

	@Override
	public boolean equals(Object o) {
		// Equality and hash go by id alone; two skins with the same id and different links are the
		// same skin.
		return o instanceof Skin && id.equals(((Skin) o).id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}
}
