/*
 * Holds the fixed description of one placeable scene item: its preview drawable, the id of the
 * screen zone it belongs to, its download URL, whether it has aux animations, and its category.
 * Every field is final and is read back only through getters, so a Utensil never changes after
 * construction.
 */
package com.bridetro.talkingspoony.utensil;

/**
 * A thing placed in the scene; its id is also its directory under animations/utensils.
 */
public class Utensil {

	private final String id;

	private final int previewResourceId;

	private final String screenZoneId;

	private final String downloadUrl;

	private final boolean hasAuxAnimations;

	private final UtensilCategory category;

	public Utensil(String id, int previewResourceId, int labelResourceId, String screenZoneId, String downloadUrl,
			boolean hasAuxAnimations, UtensilCategory category) {
		this.id = id;
		this.previewResourceId = previewResourceId;
		this.screenZoneId = screenZoneId;
		this.downloadUrl = downloadUrl;
		this.hasAuxAnimations = hasAuxAnimations;
		this.category = category;
	}

	public String getId() {
		return id;
	}

	public int getPreviewResourceId() {
		return previewResourceId;
	}

	public String getScreenZoneId() {
		return screenZoneId;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public boolean hasAuxAnimations() {
		return hasAuxAnimations;
	}

	public UtensilCategory getCategory() {
		return category;
	}
}
