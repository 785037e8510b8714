/*
 * Drives the talk-back loop: it records speech, then plays it back through the current voice while
 * the animation engine reacts. Callbacks from the animation engine, the recorder and the sample
 * player mostly post GameEvent messages to a handler on a private HandlerThread, and handleMessage
 * does the work there, so recorder and engine changes happen on that one thread. The RecorderState
 * field gates START_RECORDER: it is set to RECORDING before such a message is sent and to IDLE
 * when the engine gets busy, so a start still in the queue is then dropped. start must be called
 * first to measure noise and start the animation, and onActivityDestroy queues DESTROY, which
 * releases everything and quits the looper.
 */
package com.bridetro.talkingspoony;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.bridetro.sounds.WavFileWriter;
import com.bridetro.soundtouch.SoundTouchHelper;
import com.bridetro.talkingspoony.animation.AnimationEngine;
import com.bridetro.talkingspoony.animation.AnimationEngine.State;
import com.bridetro.talkingspoony.animation.AnimationEngine.StateChangeListener;
import com.bridetro.talkingspoony.preferences.PreferencesHelper;
import com.bridetro.talkingspoony.sounds.InternalSoundPlayer;
import com.bridetro.talkingspoony.statistics.StatisticsManager;
import com.bridetro.talkingspoony.voices.Voice;
import com.bridetro.talkingspoony.voices.VoiceManager;
import com.bridetro.vad.AudioRecordStateListener;
import com.bridetro.vad.AudioRecordTask;
import com.bridetro.vad.PlaybackListener;
import com.bridetro.vad.SamplePLayer;

import java.util.List;

/**
 * Controller class which control animation engine depending on user activity
 * 
 */
public class SceneController implements Handler.Callback, StateChangeListener, AudioRecordStateListener, PlaybackListener {

	private VoiceManager voiceManager;
	static final String LOG_TAG = SceneController.class.getSimpleName();
	AudioRecordTask audioRecordTask;
	/**
	 * Bound to the looper of the private HandlerThread, so handleMessage runs on that thread, not
	 * on the caller's.
	 */
	Handler handler;

	/**
	 * While true, handleMessage ignores every event except DESTROY.
	 */
	private boolean paused = false;
	/**
	 * When true, playRecordedSpeech also writes each processed sample to a WAV file and keeps its
	 * path in lastSamplePath.
	 */
	boolean recording;
	private AudioManager audioManager;
	private SceneStatusListener statusListener;
	WavFileWriter wavFileWriter;
	short[] processedSamples;
	boolean demoModeEnabled = false;
	private Context context;
	Voice currentVoice;

	private AnimationEngine animationEngine;
	private boolean noiseMeasured;
	private PreferencesHelper preferencesHelper;

	private boolean destroyed = false;

	private StatisticsManager statisticsManager;

	/**
	 * Gates START_RECORDER: handleMessage drops that event while this is IDLE.
	 */
	private RecorderState state = RecorderState.IDLE;

	SamplePLayer samplePlayer;
	String lastSamplePath;

	public static final int MAX_PCM_LEVEL = 25000;
	private static final double PCM_DIVIDER = 10.0;
	private static final double NOISE_THRESHOLD = Math.pow(PCM_DIVIDER, 4.5);

	public SceneController(AnimationEngine aEngine, Context context, InternalSoundPlayer internalSoundPlayer, StatisticsManager aStatisticsManager,
			PreferencesHelper aPreferencesHelper) {
		this.context = context;
		this.preferencesHelper = aPreferencesHelper;

		HandlerThread handlerThread = new HandlerThread("SceneController handler thread");
		handlerThread.start();
		handler = new Handler(handlerThread.getLooper(), this);
		animationEngine = aEngine;
		animationEngine.setStateChangedListener(this);
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

		if (samplePlayer == null) {
			samplePlayer = new SamplePLayer(audioManager, animationEngine);
			samplePlayer.setMaxLevel(SceneController.MAX_PCM_LEVEL);
		}
		// The sample player serves as the engine's sound level source.
		animationEngine.setSoundLevelProvider(samplePlayer);

		// 8000 Hz matches the rate given to SoundTouchHelper and the 8000 samples per second
		// assumed by playRecordedSpeech.
		wavFileWriter = new WavFileWriter(context, 8000, internalSoundPlayer);

		noiseMeasured = false;
		statisticsManager = aStatisticsManager;

	}

	public boolean isDestroyed() {
		return destroyed;
	}

	@Override
	public void onSoundStateChanged(final State aState, final boolean aPlaying) {

		// Only IDLE matters here: if sound is playing, an existing recorder is paused and the
		// state set IDLE; if not, recording is started when there is no recorder or it is paused.
		if (aState == AnimationEngine.State.IDLE) {
			if (aPlaying) {
				if (audioRecordTask != null) {
					setState(RecorderState.IDLE);
					stopAnyAudio();
				}
			} else {
				if (audioRecordTask == null) {
					setState(RecorderState.RECORDING);
					// arg1 stays 0, so this start does not measure noise.
					Message message = handler.obtainMessage(GameEvent.START_RECORDER.getLevel());
					message.sendToTarget();
				} else if (audioRecordTask.isPaused()) {
					setState(RecorderState.RECORDING);
					Message message = handler.obtainMessage(GameEvent.START_RECORDER.getLevel());
					message.sendToTarget();
				}
			}
		}
	}

	private void setState(RecorderState aState) {
		state = aState;
	}

	@Override
	public void onStateChanged(final State aState) {

		// Back in IDLE, recording restarts after a 300 ms delay, but only if a recorder already
		// exists.
		if (aState == AnimationEngine.State.IDLE) {
			if (audioRecordTask != null) {
				setState(RecorderState.RECORDING);

				Message message = handler.obtainMessage(GameEvent.START_RECORDER.getLevel());
				handler.sendMessageDelayed(message, 300L);
			}
		} else if (aState == AnimationEngine.State.INTERACTIVITY || aState == AnimationEngine.State.REPLAYING) {
			// IDLE is set before stopping so any START_RECORDER still queued is dropped.
			setState(RecorderState.IDLE);
			if (audioRecordTask != null) {
				stopAnyAudio();
			}
		} else if (aState == AnimationEngine.State.TALKING) {

		} else if (aState == AnimationEngine.State.LISTENING) {

		}
	}

	@Override
	public boolean handleMessage(Message msg) {

		GameEvent event = GameEvent.fromLevel(msg.what);
		// Unknown events return false; events skipped while paused still return true.
		boolean result = true;
		// Created lazily on the handler thread at the first message, so getVoiceManager and
		// getCurrentVoice return null until then.
		if (voiceManager == null) {
			voiceManager = new VoiceManager(context, preferencesHelper);
			currentVoice = voiceManager.getCurrentVoice();
		}

		// do not process any events if the state is paused
		if (!paused || event == GameEvent.DESTROY) {
			switch (event) {
			case START_ANIMATION:
				animationEngine.start();
				break;
			case NOISE_MEASURING_FINISHED:
				// noiseMeasured is set before this event is posted, so the listener is told only
				// after a real measurement.
				if (noiseMeasured && statusListener != null) {
					statusListener.onSceneStarted();
				}
				break;
			case START_LISTENING:
				statisticsManager.logListening();
				animationEngine.startListening();
				break;
			case STOP_RECORDER:
				stopAnyAudio();
				break;
			case STOP_ANY_AUDIO_OPERATION:
				stopAnyAudio();
				break;
			case PLAYBACK_FINISHED:
				stopAnyAudio();
				animationEngine.stopTalking();
				animationEngine.stopListening();
				break;
			case START_PLAYER:
				statisticsManager.logTalking();
				// The work is handed to a new thread running a SceneControllerRefreshRunnable on
				// this controller, so the handler thread is not blocked.
				new Thread(new SceneControllerRefreshRunnable(this)).start();
				break;
			case START_RECORDER: {

				if (state == RecorderState.IDLE) {
					break;
				}

				// arg1 is 1 only when posted through startRecorder(true), which start uses.
				boolean measureNoise = msg.arg1 == 1;
				if (audioRecordTask == null) {
					audioRecordTask = new AudioRecordTask(this);
					audioRecordTask.execute(measureNoise);
				} else {
					// A paused, not stopped task is resumed, a running one is left alone, and any
					// stopped task is executed again with this noise flag.
					if (audioRecordTask.isPaused() && !audioRecordTask.isStopped()) {
						audioRecordTask.resume();
					} else if (!audioRecordTask.isPaused() && !audioRecordTask.isStopped()) {
						// recorder is already running
					} else {
						audioRecordTask.execute(measureNoise);
					}
				}
				break;
			}
			case DESTROY:
				// Quitting the looper ends handling of later messages; the engine reference is
				// dropped, and pause and resume check it for null.
				destroyed = true;
				if (audioRecordTask != null) {
					audioRecordTask.stopAndReleaseEverything();
					audioRecordTask = null;
				}
				if (samplePlayer != null) {
					samplePlayer.deInit();
				}
				statusListener = null;
				processedSamples = null;
				handler.getLooper().quit();
				wavFileWriter.destroy();
				audioManager = null;
				animationEngine = null;
				break;
			default:
				result = false;
				break;
			}

		}

		return result;
	}

	/**
	 * Joins the recorded chunks, normalises their level, applies the current voice and plays the result.
	 * 
	 * @param limitLength
	 *            if true, only the first 3 seconds are played
	 */
	void playRecordedSpeech(boolean limitLength) {
		lastSamplePath = null;
		// e.g. 10 chunks of 800 samples give an 8000-sample buffer, one second at 8000 Hz.
		List<short[]> audioDataQueue = audioRecordTask.getAudioDataQueue();
		if (audioDataQueue.size() == 0) {
			handler.obtainMessage(GameEvent.PLAYBACK_FINISHED.getLevel()).sendToTarget();
		} else {
			int chunkCount = audioDataQueue.size();
			short[] samples = new short[audioDataQueue.get(0).length * chunkCount];
			int offset = 0;
			for (short[] chunk : audioDataQueue) {
				System.arraycopy(chunk, 0, samples, offset, chunk.length);
				offset = chunk.length + offset;
			}
			Voice voice = currentVoice;
			short max = AudioRecordTask.getMax(samples);
			// An all-silent recording has peak 0; treating it as 1 avoids dividing by zero, and
			// the zero samples stay zero.
			if (max == 0) {
				max = 1;
			}
			// e.g. peak 10000 gives 25000/10000 = 2.5.
			double gain = max < MAX_PCM_LEVEL ? (double) MAX_PCM_LEVEL / max : 1.0;
			// Each sample is scaled by the gain and the voice's level magnifier, then clamped to
			// 16 bits; e.g. 20000 at gain 2.5 and magnifier 1 gives 50000, stored as 32767.
			for (int i = 0; i < samples.length; i++) {
				int value = (int) Math.round(samples[i] * gain * voice.getLevelMagnifier());
				if (value <= 32767 && value >= -32768) {
					samples[i] = (short) value;
				} else if (value > 32767) {
					samples[i] = 32767;
				} else if (value < -32768) {
					samples[i] = -32768;
				}
			}
			short[] samplesToPlay;
			if (limitLength) {
				// Integer division gives whole seconds at 8000 Hz: 23999 samples give 2 and play
				// whole, while 24000 or more are cut to the first 24000, three seconds.
				if (samples.length / 8000 < 3) {
					samplesToPlay = samples;
				} else {
					samplesToPlay = new short[24000];
					System.arraycopy(samples, 0, samplesToPlay, 0, 24000);
				}
			} else {
				samplesToPlay = samples;
			}
			if (voice == null) {
				handler.obtainMessage(GameEvent.PLAYBACK_FINISHED.getLevel()).sendToTarget();
			} else {
				// Applies the voice's pitch, rate and tempo at 8000 Hz; the result stays in
				// processedSamples until playback finishes.
				processedSamples = new SoundTouchHelper(8000, voice.getPitch(), voice.getRateChange(), voice.getTempoChange())
						.processSample(samplesToPlay);
				// Without recording, lastSamplePath stays null from the top of this method.
				if (recording) {
					lastSamplePath = wavFileWriter.writeToFileAsync(processedSamples);
				}
				samplePlayer.playRecordedSamples(processedSamples, this, processedSamples);
			}
		}
	}


	/**
	 * Pauses rather than releases the recorder, so START_RECORDER can resume it later.
	 */
	public void stopAnyAudio() {
		if (audioRecordTask != null) {
			audioRecordTask.pause();
		}
		if (samplePlayer != null) {
			samplePlayer.stop();
		}

	}

	@Override
	public void onSpeechStarted() {
		Message startListeningMessage = handler.obtainMessage(GameEvent.START_LISTENING.getLevel());
		startListeningMessage.sendToTarget();
	}

	@Override
	public void onSpeechFinished(boolean valid) {
		// STOP_RECORDER is queued first, so the recorder is paused before START_PLAYER or
		// PLAYBACK_FINISHED is handled; an invalid utterance skips playback.
		Message stopRecorderMessage = handler.obtainMessage(GameEvent.STOP_RECORDER.getLevel());
		stopRecorderMessage.sendToTarget();
		if (valid) {
			Message playAudioMessage = handler.obtainMessage(GameEvent.START_PLAYER.getLevel());
			playAudioMessage.sendToTarget();
		} else {
			Message playAudioMessage = handler.obtainMessage(GameEvent.PLAYBACK_FINISHED.getLevel());
			playAudioMessage.sendToTarget();
		}
	}

	@Override
	public void onNoiseMeasuringFinished() {
		// Set before posting so NOISE_MEASURING_FINISHED sees it; START_ANIMATION is queued first,
		// so the engine starts before onSceneStarted is called.
		noiseMeasured = true;
		Message startAnimation = handler.obtainMessage(GameEvent.START_ANIMATION.getLevel());
		startAnimation.sendToTarget();
		Message noiseMeasuredMessage = handler.obtainMessage(GameEvent.NOISE_MEASURING_FINISHED.getLevel());
		noiseMeasuredMessage.sendToTarget();
	}

	@Override
	public void onInitializationError() {
		// Handled directly, not through the handler; the task is dropped so the next
		// START_RECORDER builds a new one.
		if (audioRecordTask != null) {
			audioRecordTask.stopAndReleaseAudioRecord();
			audioRecordTask = null;
		}
		if (statusListener != null) {
			statusListener.onAudioInputError();
		}
	}

	public void startRecording() {
		recording = true;
	}

	public void stopRecording() {
		recording = false;
	}

	public void onActivityDestroy() {
		// Queued, so it runs after messages already waiting; DESTROY is handled even while paused.
		Message message = handler.obtainMessage(GameEvent.DESTROY.getLevel());
		message.sendToTarget();
	}

	@Override
	public void onPlaybackStarted() {
	}

	@Override
	public void onPlaybackFinished() {
		Message playerFinishedMessage = handler.obtainMessage(GameEvent.PLAYBACK_FINISHED.getLevel());
		playerFinishedMessage.sendToTarget();
		// A new buffer is made for each playback, so the finished one is released here.
		processedSamples = null;
	}


	public String getLastSampleFilePath() {
		return lastSamplePath;
	}

	public WavFileWriter getWavFileWriter() {
		return wavFileWriter;
	}

	/**
	 * Start measuring noise and after that animation engine.
	 * 
	 * @param listener
	 */
	public void start(SceneStatusListener listener) {
		// Stored before the recorder starts so noise-measuring and error callbacks can reach it.
		this.statusListener = listener;
		startRecorder(true);
	}

	private void startRecorder(boolean measureNoise) {
		// RECORDING must be set before posting, since handleMessage drops START_RECORDER while
		// IDLE; clearing paused lets the message be handled.
		setState(RecorderState.RECORDING);
		Message message = handler.obtainMessage(GameEvent.START_RECORDER.getLevel());
		message.arg1 = measureNoise ? 1 : 0;
		message.sendToTarget();
		paused = false;
	}

	/**
	 * Pause audio and animation.
	 */
	public void pause() {
		// A second call does nothing; the engine is paused only if DESTROY has not cleared it.
		if (paused) {
			// already paused
		} else {
			paused = true;
			stopAnyAudio();
			if (animationEngine != null) {
				animationEngine.pause(false);
			}
		}
	}

	public void resume() {
		if (!paused) {
			// not paused
		} else {
			if (animationEngine != null) {
				animationEngine.resume();
			}
			paused = false;
		}
	}

	public void onActivityStop() {
		if (!paused) {
			pause();
		}
		// The AudioRecord is released but the task object is kept, so START_RECORDER can execute
		// it again.
		if (audioRecordTask != null) {
			audioRecordTask.stopAndReleaseAudioRecord();
		}
	}

	public void onStartActivity() {
		// A paused scene is only resumed; otherwise recording starts again without noise
		// measurement.
		if (paused) {
			resume();
		} else {
			startRecorder(false);
		}
	}

	public VoiceManager getVoiceManager() {
		return voiceManager;
	}

	public void setCurrentVoice(Voice aVoice) {
		// Null is rejected because playRecordedSpeech reads the voice's level magnifier, pitch,
		// rate and tempo.
		if (aVoice == null) {
			throw new IllegalArgumentException("voice can't be null");
		}
		currentVoice = aVoice;
	}

	public void setDemoModeEnabled(boolean enabled) {
		this.demoModeEnabled = enabled;
		if (enabled) {
			animationEngine.enableVoiceDemo();
		} else {
			animationEngine.disableVoiceDemo();
		}
	}

	public Voice getCurrentVoice() {
		return currentVoice;
	}

}
