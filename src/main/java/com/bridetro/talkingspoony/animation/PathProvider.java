/*
 * Builds file paths by chaining names up through parent links. getPath prefixes every level with a
 * separator, so a root named "r" with a child "c" yields "/r/c". getRelativePath joins the names
 * without a leading separator and skips a parent whose relative path is null.
 */
package com.bridetro.talkingspoony.animation;

import java.io.File;

public abstract class PathProvider {
	private final PathProvider parent;
    
	PathProvider(PathProvider parent) {
        this.parent = parent;
    }
    
    protected String getPath() {
        return (parent != null ? parent.getPath() : "") + File.separator + getName();
    }
    
    public String getRelativePath() {
    	if(this.parent == null)
    		return getName();
    	else {
			String parentRelativePath = this.parent.getRelativePath();
			return parentRelativePath == null ? getName() : parentRelativePath + File.separator + getName();  
    	}
    }
    
    protected abstract String getName();
}
