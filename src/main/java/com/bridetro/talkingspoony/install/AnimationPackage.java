/*
 * Describes one downloadable animation package by its size and URL, and picks from a list the
 * package whose height is nearest a target height.
 */
package com.bridetro.talkingspoony.install;

import java.util.List;

public class AnimationPackage {

	private int width;
	private int height;
	private String urlString;

	public AnimationPackage(int width, int height, String urlString) {
		this.width = width;
		this.height = height;
		this.urlString = urlString;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public String getUrlString() {
		return urlString;
	}
	
	/**
	 * Returns null for an empty list. On a tie the earlier package stays, because only a strictly
	 * smaller distance replaces it. Example: target 800 with heights 720, 1080 and 880 gives
	 * distances 80, 280 and 80, so 720 wins.
	 */
	public static AnimationPackage getBestSizePackage(final List<AnimationPackage> downloadPackages, final int targetHeight) {
		AnimationPackage bestPackage = null;
		if (!downloadPackages.isEmpty()) {
			for (AnimationPackage nextPackage : downloadPackages) {
				if (bestPackage == null || Math.abs(targetHeight - nextPackage.getHeight()) < Math.abs(targetHeight - bestPackage.getHeight())) {
					bestPackage = nextPackage;
				}
			}
		}
	    return bestPackage;
	}

}
