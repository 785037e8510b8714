package com.bridetro.talkingspoony.animation.auxanimation;

/**
 * This interface defines the local animation controller interface
 */
interface AnimationController {
    
    /**
     * Finished controllers can be replaced without calling finish().
     */
    public boolean isFinished();

    public void finish();

    public void start();
    
    public boolean hasAnimationType(String animationType);
}
