/*
 * Turns animation frame callbacks into FramesLog entries, pairing each frame with the sound that
 * should go with it, and warns a listener as the logged frame count nears a limit.
 * onCyclicAnimationFrameChanged records which animation type is the speaking one and logs it with
 * the scene's last sample file. onFrameChanged appends later frames of that type while the log's
 * last fragment still ends with it, and otherwise chooses between the aux controller's music and
 * the animation's own sound. pause stops all logging, and clean empties the log and re-arms both
 * warnings.
 */
package com.bridetro.animation;

import com.bridetro.talkingspoony.SceneController;
import com.bridetro.talkingspoony.animation.AnimationLayer;
import com.bridetro.talkingspoony.animation.AnimationList;
import com.bridetro.talkingspoony.animation.OnFrameChangedListener;
import com.bridetro.talkingspoony.animation.auxanimation.AuxAnimationsButtonController;
import com.bridetro.talkingspoony.video.log.FramesLog;
import com.bridetro.talkingspoony.video.log.VideoFragment;

import java.util.List;

public class FrameLogController implements OnFrameChangedListener {
    public static final String TAG = FrameLogController.class.getSimpleName();

    private FramesLog framesLog;
    /**
     * Volatile so that a start or stop made on another thread is seen by the next callback; frames
     * are logged either way, and the flag is only passed to FramesLog and gates the length
     * warnings.
     */
    private volatile boolean recording=false;
    /**
     * Aux music file that the current run of logged frames is paired with; null after a frame that
     * used the animation's own sound.
     */
    private String soundPath;
    /**
     * Type name from the last onCyclicAnimationFrameChanged call; null until then and not reset by
     * clean.
     */
    private String cyclicAnimationTypeName;
    private SceneController sceneController;
    private AuxAnimationsButtonController auxButtonsController;

    private final FrameLogListener listener;
    private boolean paused;

    public FrameLogController(SceneController sceneController, AuxAnimationsButtonController auxButtonsController, FrameLogListener listener) {
        if (sceneController==null)
            throw new IllegalArgumentException("sceneController can't be null");
        this.framesLog = new FramesLog();
        this.sceneController = sceneController;
        this.listener = listener;
        if (auxButtonsController==null)
            throw new IllegalArgumentException("auxAnimationButtonsController can't be null");
        this.auxButtonsController = auxButtonsController;
    }

    @Override
    public void onFrameChanged(AnimationList animationList, int frameIndex, List<AnimationLayer> layers) {
        if (paused) return;
        VideoFragment fragment;
        // A frame of the speaking type continues the current fragment only when that fragment's
        // last frames set has the same type; otherwise it falls through to the sound choice below.
        if(cyclicAnimationTypeName!=null && cyclicAnimationTypeName.equals(animationList.getAnimationTypeName())){
            String lastSamplePath = sceneController.getLastSampleFilePath();
            fragment = framesLog.getLastFragment();
            if(fragment!=null && fragment.getFramesSets().getLast().getAnimationList()
                    .getAnimationTypeName().equals(animationList.getAnimationTypeName())) {
                framesLog.logAnimation(animationList, layers, frameIndex,FramesLog.LogMode.APPEND, recording);
                framesLog.logSound(lastSamplePath, recording);
                checkRecordingLength();
                return;
            }
        }
        if(auxButtonsController.isPlayingMusic() && animationList.getSoundFilePath() == null) {
            // If the music is the same as for the previous frame, the current fragment is
            // extended. If it changed and the aux controller is playing this animation, the new
            // sound is stored and logged without APPEND. If neither holds, the frame is not
            // logged, though the length check still runs.
            if (soundPath != null && soundPath.equals(auxButtonsController.getSoundPath())) {
                framesLog.logAnimation(animationList, layers, frameIndex,FramesLog.LogMode.APPEND, recording);
                framesLog.logSound(soundPath, recording);
            } else if (auxButtonsController.isCurrentlyPlayed(animationList.getAnimationTypeName())) {
                soundPath = auxButtonsController.getSoundPath();
                framesLog.logAnimation(animationList, layers, frameIndex, recording);
                framesLog.logSound(soundPath, recording);
            }
            checkRecordingLength();
        } else {
            // Clearing it makes the next music frame go through the isCurrentlyPlayed branch
            // instead of appending.
            soundPath = null;
            framesLog.logAnimation(animationList, layers, frameIndex, recording);
            framesLog.logSound(animationList.getSoundFilePath(), recording);
            checkRecordingLength();
        }
    }

    @Override
    public void onCyclicAnimationFrameChanged(AnimationList animationList, int frameIndex, List<AnimationLayer> layers) {
        if (paused) return;
        VideoFragment fragment;

        String lastSamplePath = sceneController.getLastSampleFilePath();

        fragment = framesLog.getLastFragment();
        cyclicAnimationTypeName = animationList.getAnimationTypeName();
        // If the last fragment already ends with this type, the frame is logged in SPEEKING mode;
        // the first frame of a new speaking run is logged NORMAL and the log is marked as
        // speaking.
        if(fragment!=null && fragment.getFramesSets().getLast().getAnimationList()
                .getAnimationTypeName().equals(animationList.getAnimationTypeName())) {
            framesLog.logAnimation(animationList, layers, frameIndex, FramesLog.LogMode.SPEEKING, recording);
            framesLog.logSound(lastSamplePath, recording);
            checkRecordingLength();
        }else {
            framesLog.logAnimation(animationList, layers, frameIndex, FramesLog.LogMode.NORMAL, recording);
            framesLog.logSound(lastSamplePath, recording);
            framesLog.setSpeaking(true);
            checkRecordingLength();
        }

    }

    public FramesLog getFrameLog() {
        return framesLog;
    }

    public void startRecording() {
        recording=true;
    }
    public void stopRecording() {
        recording=false;
    }

    public void clean() {
        framesLog.clear();
        listener.goingToFinishNotified = false;
        listener.finishedNotified = false;
    }

    public void pause(){
        paused= true;
    }

    public void resume(){
        paused = false;
    }


    // Warns the listener once when the frame limit is near, then once when it is passed.
    private void checkRecordingLength() {
        int framesCount = framesLog.getFramesCount();
        if(recording) {
            // At 626 frames the first warning fires; at 751 its flag is already set, so the second
            // fires. Because of the else-if, a count that jumps straight past 750 gets only the
            // first warning on this call and the second on the next.
            if (framesCount > 625 && !listener.goingToFinishNotified) {
                listener.goingToFinishNotified = true;
                listener.onRecordingIsGoingToFinish();
            } else if (framesCount > 750 && !listener.finishedNotified) {
                listener.finishedNotified = true;
                listener.onRecordingIsFinished();
            }
        }
    }

    /**
     * The two flags belong to FrameLogController: it sets each flag when it sends that warning and
     * clears both in clean.
     */
    public abstract static class FrameLogListener {

        boolean goingToFinishNotified;
        boolean finishedNotified;

        public abstract void onRecordingIsGoingToFinish();
        public abstract void onRecordingIsFinished();
    }
}
