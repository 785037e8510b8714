/*
 * Groups the frame lists of one animation type under a parent path and chooses which list plays
 * next. getRandomAnimationList returns the primary list by default. Each call that chooses against
 * a secondary list raises the chance of picking one, following the weights table. Secondary lists
 * are drawn without repeats from a pick list until it is used up; the list is then rebuilt, and
 * the rebuilding call returns the primary.
 */
package com.bridetro.talkingspoony.animation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AnimationType extends PathProvider {
	/**
	 * Chance of playing a secondary list, indexed by weightIndex: 0 right after a secondary pick,
	 * rising by 0.2 with each skipped call and capped at 1.
	 */
	private static final double[] weights = {0, 0.2, 0.4, 0.6, 0.8, 1};
	
	private Map<String, AnimationList> animationLists = new HashMap<String, AnimationList>();
	private final String name;
	private final String primaryName;
	
	/**
	 * Built lazily; null means it is rebuilt from every non-primary name on the next call.
	 */
	private ArrayList<NamedFlag> pickList;
	private int remainingPicks;
	private int weightIndex;
	

	public AnimationType(String name, PathProvider parent, String primaryName) {
		super(parent);
		
		this.name = name;
		this.primaryName = primaryName;
	}

	@Override
	public String getName() {
		return this.name;
	}

	public void addAnimationList(String name, int count, File soundFile){
		AnimationList al = new AnimationList(this.name, name, count, this, soundFile);
		this.animationLists.put(name, al);
	}

	public int getAnimationListSize() {
		return this.animationLists.size();
	}
	
	public AnimationList getPrimaryAnimationList() {
		return this.animationLists.get(this.primaryName);
	}

	public AnimationList getRandomAnimationList() {
		String selectedName = this.primaryName;
		
		if (this.animationLists.size() > 1) {
			if (this.pickList == null) {
				this.pickList = new ArrayList<NamedFlag>();
				
				for (String name: this.animationLists.keySet())
					if (!name.equals(this.primaryName))
						this.pickList.add(new NamedFlag(name));
				
				// The call that builds the list still returns the primary.
				this.remainingPicks = this.pickList.size();
			} else if (this.remainingPicks == 0) {
				resetPickList();
			} else {
				boolean play = Math.random() < AnimationType.weights[this.weightIndex];
				
				if (play) {
					// Maps a random number in 0..999 onto one of the remaining unconsumed entries;
					// for example, 537 % 3 = 0 selects the first name still available.
					int index = (int)(Math.random() * 1000) % this.remainingPicks;
					
					try {
						selectedName = pickName(index);
						
						this.remainingPicks--;
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
						
						// A zero count makes the check below rebuild the pick list.
						this.remainingPicks = 0;
					}
					
					this.weightIndex = 0;
					
					if (this.remainingPicks == 0) {
						resetPickList();
					}
				} else {
					this.weightIndex++;
					
					if (this.weightIndex >= AnimationType.weights.length)
						this.weightIndex = AnimationType.weights.length - 1;
				}
			}
		}
		
		return this.animationLists.get(selectedName);
	}

	public void resetPickList() {
		this.pickList = null;
	}
	
	/**
	 * Returns the index-th entry that is not yet consumed, counting only unconsumed flags, and
	 * marks it consumed. With flags [consumed, free, free], index 1 returns the third label.
	 */
	private String pickName(int index) {
		int currentIndex = 0;
		
		for (NamedFlag flag: this.pickList) {
			if (currentIndex == index && !flag.consumed) {
				flag.consumed = true;
				
				return flag.label;
			}
			
			if (!flag.consumed)
				currentIndex++;
		}
		
		throw new IllegalArgumentException("Unable to get name by index");
	}

	public enum Location {
			assets,
			external
		}
}
