package com.bridetro.talkingspoony.offerwall;

/**
 * One offer of the list: the package name of the offered app, its texts and its referral link.
 */
public class OfferWallItem {

	/**
	 * The package name; OfferWallManager looks it up to tell installed apps apart.
	 */
	private final String id;
	private final String title;
	/**
	 * May be empty: storage reads it with optString, unlike the other fields.
	 */
	private final String description;
	private final String referralLink;

	public OfferWallItem(String id, String title, String description, String referralLink) {
		this.id = id;
		this.title = title;
		this.description = description;
		this.referralLink = referralLink;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getReferralLink() {
		return referralLink;
	}
}
