/*
 * Plays a sound file from the app's external sounds directory while the engine repeats every
 * animation code except the last one, and plays that last code when playback fails or stops.
 * start() registers for player status and begins playback. The first STATUS_PLAYING passes the
 * shortened list to interruptAndRepeat and registers for engine animation starts. From then on, an
 * engine animation start finishes the controller, which removes the listener and destroys the
 * player, unless the controller already counts as finished.
 */
package com.bridetro.talkingspoony.animation.auxanimation;

import android.content.Context;
import android.net.Uri;

import com.bridetro.talkingspoony.animation.AnimationEngine;
import com.bridetro.talkingspoony.animation.AnimationEngine.OnAnimationStartListener;
import com.bridetro.talkingspoony.sounds.InternalSoundPlayer;
import com.bridetro.talkingspoony.sounds.SoundFilePlayer;
import com.bridetro.talkingspoony.sounds.SoundFilePlayer.OnStatusChangeListener;
import com.bridetro.talkingspoony.sounds.SoundFilePlayer.PlayerStatus;

import java.io.File;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class MediaPlayerAnimationController implements OnAnimationStartListener,
        AnimationController, OnStatusChangeListener {
    
    private static final String TAG = MediaPlayerAnimationController.class.getSimpleName();
    
    private SoundFilePlayer soundPlayer;

    private File soundFile;

    private Uri soundUri;

    private AnimationEngine animationEngine;

    private LinkedList<String> animationCodes;

    /**
     * Stays false until the first STATUS_PLAYING; isFinished cannot return true before it is set,
     * however long the player stays silent.
     */
    private boolean repeating;

    private Set<String> codeSet;

    /**
     * Makes destroy() idempotent, so finish() can be called more than once without destroying the
     * player twice.
     */
    private boolean destroyed;
    
    /**
     * Set by the first engine start callback; once it is set, a STATUS_STOPPED no longer plays the
     * last code.
     */
    private boolean animationStarted = false;

    public MediaPlayerAnimationController(Context context, AnimationEngine engine,
            List<String> animationSequence, String soundFileName) {
        soundPlayer = new SoundFilePlayer(context);
        File dir = context.getExternalFilesDir("sounds");
        soundFile = new File(dir, soundFileName);
        if (!soundFile.exists() || !soundFile.isFile()) {
            throw new IllegalArgumentException(String.format("%s does not exist or NOT a file",
                    soundFileName));
        }
        soundUri = Uri.parse("file://" + soundFile.getAbsolutePath());

        if (engine == null) {
            throw new IllegalArgumentException("animationEngine can't be null");
        }
        animationEngine = engine;
        if (animationSequence == null || animationSequence.isEmpty()) {
            throw new IllegalArgumentException("animationCodes can't be null or empty");
        }
        this.animationCodes = new LinkedList<String>(animationSequence);
        this.codeSet = new HashSet<String>(animationSequence);
        InternalSoundPlayer.getInstance(context).addSound(soundFile);
    }

    @Override
    public boolean isFinished() {
        // Finished means playback has started at least once and the player is no longer playing.
        return !soundPlayer.isPlaying() && repeating;
    }

    @Override
    public void finish() {
        // The listener is removed before the player is destroyed, so later animation starts no
        // longer call onAnimationStart here.
        animationEngine.removeOnAnimationStartListener(this);
        destroy();
    }

    @Override
    public void start() {
        soundPlayer.setOnStatusChangeListener(this);
        soundPlayer.start(soundUri);
        repeating = false;
    }

    @Override
    public boolean hasAnimationType(String animationType) {
        return animationCodes.contains(animationType);
    }
    
    public void destroy() {
        if (!destroyed) {
            destroyed = true;
            soundPlayer.destroy();
        }
    }

    @Override
    public void onPlaybackStatus(PlayerStatus status, String message) {
        if (status == PlayerStatus.STATUS_PLAYING) {
            if (repeating) {
                // does nothing
            } else {
                // The repeat list is a copy without the last code. For example, codes [a, b, c]
                // repeat [a, b] while the sound plays, and c is left for interruptLastAnimation;
                // with a single code, the repeated list is empty.
                LinkedList<String> newAnimations = new LinkedList<String>(animationCodes);
                newAnimations.removeLast();
                animationEngine.addOnAnimationStartListener(this);
                animationEngine.interruptAndRepeat(newAnimations);
                repeating = true;
            }
        } else if (status == PlayerStatus.STATUS_ERROR) {
            // An error before playback first started does nothing; after it started, the last code
            // is played.
            if (repeating)
                interruptLastAnimation();
        } else if (status == PlayerStatus.STATUS_STOPPED && !animationStarted && repeating) {
            interruptLastAnimation();
        }
    }

    private void interruptLastAnimation() {
        String lastAnimation = animationCodes.getLast();
        animationEngine.interrupt(lastAnimation);
    }

    public String getSoundPath() {
        return soundFile.getAbsolutePath();
    }
    
    /**
     * Returns the full code set only when asked with included false, and null when included is
     * true.
     */
    @Override
    public Set<String> getDispatchedCodes(boolean included) {
        return included ? null : codeSet;
    }

    @Override
    public void onAnimationStart() {
        animationStarted = true;
        if (!isFinished()) {
            finish();
        }
    }
 
}
