/*
 * Plays one named sequence through the engine's interruptSequence and keeps no state after that,
 * so it always reports finished, has nothing to release and matches no animation type.
 */
package com.bridetro.talkingspoony.animation.auxanimation;

import com.bridetro.talkingspoony.animation.AnimationEngine;

public class SimpleAnimationController implements AnimationController {

    private static final String TAG = SimpleAnimationController.class.getSimpleName();
    
    private AnimationEngine animationEngine;
    
    private String sequenceId;
    
    public SimpleAnimationController(AnimationEngine animationEngine, String sequenceId) {
        this.animationEngine = animationEngine;
        this.sequenceId = sequenceId;
    }
    
    @Override
    public boolean isFinished() {
        return true;
    }

    @Override
    public void finish() {
        // nothing to release
    }

    @Override
    public void start() {
        animationEngine.interruptSequence(sequenceId);
    }

    @Override
    public boolean hasAnimationType(String animationType) {
        // Always false, so isCurrentlyPlayed never matches while this controller is the current
        // one.
        return false;
    }

}
