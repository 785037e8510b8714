/*
 * Holds one toolbar entry: a sequence id, an icon resource id and a state taken from four
 * constants. The comparators sort by the numeric order of these constants (1, 2, 4, 8).
 */
package com.bridetro.talkingspoony.animation.auxanimation;

public class AuxAnimationUnit {
    
    public static final int UNLOCK = 0x0001;
    public static final int LOCK = 0x0004;
    public static final int LOCK_NEW = 0x0002;
    public static final int COMING_SOON = 0x0008;
    
    private String sequenceId;
    
    private int iconId;
    
    private int state;
    
    public AuxAnimationUnit(String sequenceId, int iconId, int state) {
        this.sequenceId = sequenceId;
        this.iconId = iconId;
        this.state = state;
    }
    
    public boolean isLock() {
        return (state == LOCK || state == LOCK_NEW);
    }
    
    public boolean isComingSoon() {
        return state == COMING_SOON;
    }
    
    public boolean isNew() {
        return state == LOCK_NEW;
    }
    
    public boolean isAvailable() {
        return state == UNLOCK;
    }

    /**
     * Only two transitions take effect: passing UNLOCK turns any state into UNLOCK, and passing
     * LOCK turns LOCK_NEW into LOCK. Every other request leaves the state as it is, for example
     * LOCK on an unlocked unit, or LOCK_NEW or COMING_SOON on any unit.
     */
    public void setStatus(int status) {
        if (state == LOCK && status == UNLOCK) {
            state = UNLOCK;
        }
        if (state == LOCK_NEW && status == LOCK) {
            state = LOCK;
        }
        if (status == UNLOCK) {
            state = UNLOCK;
        }
    }
    
    public int getState() {
        return state;
    }
    
    public String sequenceId() {
        return sequenceId;
    }
    
    public int getIconId() {
        return iconId;
    }
}
