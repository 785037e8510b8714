/*
 * A FileFilter that accepts a path only when it names an existing directory.
 */
package com.bridetro.talkingspoony.animation;

import java.io.File;
import java.io.FileFilter;

final class DirectoryFilter implements FileFilter {

	DirectoryFilter() {
		
	}
	
	@Override
	public final boolean accept(File pathname) {
		return pathname.isDirectory();
	}

}
