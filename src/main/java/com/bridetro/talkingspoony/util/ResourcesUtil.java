/*
 * Resolves a resource reference such as "@drawable/spoon", or a bare "spoon", to its id in this
 * package through getIdentifier, which returns 0 when nothing matches.
 */
package com.bridetro.talkingspoony.util;

import android.content.Context;

public class ResourcesUtil {
	public static final String DRAWABLE_TYPE = "drawable";
	public static final String STRING_TYPE = "string";

	public static int getResourceId(Context context, String type, String resourceId) {
		String resourceName = "com.bridetro.talkingspoony:" + type + "/" + resourceId.replace("@" + type + "/", "");
		return context.getResources().getIdentifier(resourceName, null, null);
	}
}
