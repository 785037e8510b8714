package com.bridetro.talkingspoony.animation.interactivity.screen;

import java.util.List;

/**
 * Named set of rectangular screen areas.
 * 
 * @see Gesture
 */
public class Region {
	public final static String ALL = "all";
	
	private String name;
	/**
	 * The list is kept and returned as given, not copied.
	 */
	private List<Rect> rects;
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	@Override
	public String toString() {
		return name;
	}

	/**
	 * Get rectangular screen areas associated with this region.
	 */
	public List<Rect> getRects() {
		return rects;
	}

	/**
	 * Set rectangular screen areas to associate this region with.
	 */
	public void setRects(List<Rect> rects) {
		this.rects = rects;
	}
	
	/**
	 * Hash and equality use only the name, so same-named regions with different rects are equal. A
	 * null name equals only another null name.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		
		if (getClass() != obj.getClass())
			return false;
		
		Region other = (Region) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		
		return true;
	}
}
