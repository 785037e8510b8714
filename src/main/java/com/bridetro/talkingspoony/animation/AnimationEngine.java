/*
 * Drives a frame-by-frame character animation on a SurfaceView from one Handler: the control
 * methods post messages, and handleMessage applies them in queue order on this handler's thread.
 * Surface callbacks create and quit a DrawExecutor and LoadExecutor, and a self-rescheduling
 * MSG_DRAW tick advances either a FrameSequencer during replay or the ScreenUpdater. ScreenUpdater
 * asks the loader for each frame bitmap, the loader hands it back through onBitmapLoaded, and the
 * bitmap is drawn on a later tick. The shared state field decides which animation type plays, and
 * listeners hear of state, sound and frame changes.
 */
package com.bridetro.talkingspoony.animation;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.bridetro.talkingspoony.SoundLevelProvider;
import com.bridetro.talkingspoony.animation.interactivity.screen.Gesture;
import com.bridetro.talkingspoony.animation.interactivity.screen.Region;
import com.bridetro.talkingspoony.install.AnimationPackage;
import com.bridetro.talkingspoony.skins.Skin;
import com.bridetro.talkingspoony.skins.SkinsManager;
import com.bridetro.talkingspoony.sounds.InternalSoundPlayer;
import com.bridetro.talkingspoony.statistics.StatisticsManager;
import com.bridetro.talkingspoony.util.FileUtils;
import com.bridetro.talkingspoony.video.log.VideoFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AnimationEngine extends Handler implements SurfaceHolder.Callback,
		LoadExecutor.OnBitmapLoadedListener {

	static final String TAG = AnimationEngine.class.getSimpleName();

	/**
	 * Milliseconds between draw ticks; talking and speaking replay frames use half of it, 40 ms,
	 * so mouth frames change twice as often.
	 */
	public static final int DELAY = 80;
	public static final int SPEAK_ANIMATION_DELAY = DELAY / 2;

	public static final String DEFAULT_TYPE = "idle";

	private static final int MSG_START = 1;
	private static final int MSG_DESTROY = 2;
	private static final int MSG_PAUSE = 3;
	private static final int MSG_RESUME = 4;
	private static final int MSG_DRAW = 5;
	private static final int MSG_ANIMATION_INTERRUPTION = 7;
	private static final int MSG_ADD_FIRST_CODE = 8;
	private static final int MSG_PLAY = 9;
	private static final int MSG_STOP_PLAY = 10;
	private static final int MSG_LISTENING_ON = 11;
	private static final int MSG_LISTENING_OFF = 12;
	private static final int MSG_TALKING_ON = 13;
	private static final int MSG_TALKING_OFF = 14;
	private static final int MSG_CREATE = 15;
	private static final int MSG_ENABLE_VOICE_DEMO = 16;
	private static final int MSG_DISABLE_VOICE_DEMO = 17;

	/**
	 * Five screen sizes ordered by ascending height; updateListeningFrame picks one for the
	 * display height and builds the asset name from its width and height.
	 */
	public static final List<AnimationPackage> sAnimationPackageList = new ArrayList<AnimationPackage>(
			5);
	static {
		sAnimationPackageList.add(0, new AnimationPackage(240, 360, ""));
		sAnimationPackageList.add(1, new AnimationPackage(320, 480, ""));
		sAnimationPackageList.add(2, new AnimationPackage(533, 800, ""));
		sAnimationPackageList.add(3, new AnimationPackage(640, 960, ""));
		sAnimationPackageList.add(4, new AnimationPackage(853, 1280, ""));
	}

	/**
	 * Told of state changes by setState, and of sound starts by onDraw at frame zero of each
	 * animation list.
	 */
	public static interface StateChangeListener {
		void onStateChanged(State newState);

		void onSoundStateChanged(State state, boolean soundPlaying);
	}

	public static enum State {
		SPLASH, // splash screen
		IDLE,
		INTERACTIVITY,
		TALKING,
		LISTENING,
		REPLAYING

	}

	/**
	 * getDispatchedCodes(true) gives codes that trigger onAnimationStart, and
	 * getDispatchedCodes(false) gives codes that do not, as used in startAnimationType.
	 */
	public static interface OnAnimationStartListener {

		Set<String> getDispatchedCodes(boolean included);

		void onAnimationStart();
	}

	final AnimationType idleAnimationType;
	/**
	 * Number of frames in the primary "speaking" list, or 10 when the set has no such type; it
	 * bounds the sound level asked for while talking.
	 */
	final int speakingAnimationCount;

	Context context;
	AnimationSet animationSet;

	DrawExecutor drawExecutor;
	LoadExecutor loadExecutor;

	/**
	 * Non-null only while a replay is playing; MSG_DRAW then advances it instead of the
	 * ScreenUpdater.
	 */
	FrameSequencer replayer;
	LayerManager layerManager;
	ScreenUpdater screenUpdater;

	/**
	 * Three states: null until the first surface is created, then true while MSG_DRAW is scheduled
	 * or a resume waits for the surface, and false after pause or destroy. MSG_CREATE starts the
	 * draw loop unless it is false.
	 */
	private Boolean started = null;
	/**
	 * Name of the animation type last started, so start listeners fire only when the type changes.
	 */
	String currentCode;

	List<OnAnimationStartListener> startListeners = new LinkedList<OnAnimationStartListener>();

	SoundLevelProvider soundLevelProvider;

	State state = State.SPLASH;

	StatisticsManager statisticsManager;
	final InternalSoundPlayer soundPlayer;
	private SurfaceHolder surfaceHolder;
	StateChangeListener stateChangeListener;
	OnFrameChangedListener frameChangedListener;
	// set while the last interrupted code keeps repeating
	volatile boolean repeating = false;
	private FramesPlayerListener framesPlayerListener;

	// when set, the primary animation list is used and interruptions are ignored
	boolean voiceDemo;

	public AnimationEngine(SurfaceView surfaceView, AnimationSet animationSet,
			InternalSoundPlayer soundPlayer, StatisticsManager statisticsManager) {
		context = surfaceView.getContext().getApplicationContext();
		this.animationSet = animationSet;

		idleAnimationType = this.animationSet
				.getAnimationType(AnimationEngine.DEFAULT_TYPE);
		screenUpdater = new ScreenUpdater(this);

		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);

		this.soundPlayer = soundPlayer;
		this.statisticsManager = statisticsManager;

		AnimationType speakTypes = this.animationSet
				.getAnimationType("speaking");
		speakingAnimationCount = speakTypes == null ? 10 : speakTypes
				.getPrimaryAnimationList().getCount();

		layerManager = new LayerManager(context);
	}

	/**
	 * Copy the default listening.jpg of every installed skin to the skins
	 * folder in the external files dir.
	 * 
	 * @return false if any copy failed
	 */
	public boolean updateListeningFrame(SkinsManager skinsManager) {
		// For a 320x480 package and a skin id "x", the asset read is
		// animations/skins/x/320_480_listening.jpg and it is written to
		// animations/skins/x/listening.jpg under the external files dir.
		AssetManager assets = context.getAssets();
		boolean succeeded = true;
		
		Skin[] skins = skinsManager.getSkins();
		Skin defaultSkin = skinsManager.getDefaultSkin();
		
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int screenHeight = display.getHeight(); 

		AnimationPackage listeningPackage = AnimationPackage
				.getBestSizePackage(sAnimationPackageList, screenHeight);

		File skinsBasePath = new File(context.getExternalFilesDir(null),
				"animations/skins");
		
		for (Skin skin : skins) {
			// The default skin and skins not installed are skipped, so only installed non-default
			// skins get a copy.
			if(skin.equals(defaultSkin)) {
				continue;
			}
			String id = skin.getId();
			if(!skinsManager.isSkinInstalled(id)) {
				continue;
			}
			
			String defaultListeningFile = String.format(
					"animations/skins/%s/%d_%d_listening.jpg", 
					id,
					listeningPackage.getWidth(),
					listeningPackage.getHeight());
			File listeningFile = new File(skinsBasePath, id+"/listening.jpg");
			try {
				FileUtils.copy(assets.open(defaultListeningFile),
						listeningFile.getAbsolutePath());
			} catch (IOException e) {
				// A failed copy is recorded but the loop continues, so the other skins are still
				// updated.
				succeeded = false;
			}
		}
		return succeeded;
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	public void surfaceCreated(SurfaceHolder holder) {
		// Surface callbacks arrive on the UI thread; turning them into messages keeps executor
		// setup in order with the other engine messages.
		sendEmptyMessage(MSG_CREATE);
	}

	public void start() {
		// Queues "hello" as the first interrupted code; MSG_START puts the engine in interactivity
		// so it plays before idle.
		LinkedList<String> codes = new LinkedList<String>();
		codes.add("hello");
		sendMessage(obtainMessage(MSG_START, codes));
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		sendEmptyMessage(MSG_DESTROY);
	}

	public void onBitmapLoaded(Bitmap bitmap, List<AnimationLayer> layers,
			boolean notifyFrameChanged) {
		// Loading finishes off the engine thread, so the bitmap is handed back through a posted
		// task rather than touched here.
		post(new BitmapUpdater(this, bitmap, layers, notifyFrameChanged));
	}

	public void interruptSequence(String sequence) {
		List<String> codes = animationSet.getAnimationSequence(sequence);
		interrupt(new LinkedList<String>(codes));
	}

	public void interrupt(String animationCode) {
		interrupt(animationCode, false);
	}

	public void interrupt(String animationCode, boolean repeat) {
		LinkedList<String> codes = new LinkedList<String>();
		codes.add(animationCode);
		interrupt(codes, repeat, false);
	}

	public void interrupt(List<String> animationCodes) {
		interrupt(animationCodes, false, false);
	}

	/**
	 * 
	 * @param animationCodes
	 *            - codes to play.
	 * @param repeat
	 *            - repeat request passed to the screen updater.
	 * @param repeatFlag
	 *            - keep repeating the last code of the list.
	 */
	public void interrupt(List<String> animationCodes, boolean repeat,
			boolean repeatFlag) {
		// Set before the message is queued, so the draw loop can already see the flag while the
		// new codes are still in the queue.
		repeating = repeatFlag;
		sendMessage(obtainMessage(MSG_ANIMATION_INTERRUPTION, repeat ? 1 : 0,
				0, animationCodes));
	}

	public void interruptAndRepeat(List<String> animationCodes) {
		animationCodes.size();
		interrupt(animationCodes, false, true);
	}

	public void pause(boolean pauseMusic) {
		sendMessage(obtainMessage(MSG_PAUSE, pauseMusic ? 1 : 0, 0));
	}

	public void resume() {
		sendEmptyMessage(MSG_RESUME);
	}

	public boolean isInteractable() {
		return replayer == null && screenUpdater.isInteractable();
	}

	public boolean isReplayMode() {
		return replayer != null;
	}

	public Map<Integer, Region> getRegions() {
		return animationSet.getRegions();
	}

	public Map<Gesture.Type, Gesture> getGestures() {
		return animationSet.getGestures();
	}

	public void addOnAnimationStartListener(OnAnimationStartListener listener) {
		// Posted so the listener list is changed only on the engine thread while
		// startAnimationType iterates it.
		post(new AddStartListenerTask(this, listener));
	}

	public void removeOnAnimationStartListener(OnAnimationStartListener listener) {
		post(new RemoveStartListenerTask(this, listener));
	}

	public String getCurrentCode() {
		return currentCode;
	}

	public void addFirst(String code) {
		// Front of queue so the code is inserted before any queued draw tick picks the next
		// pending code.
		sendMessageAtFrontOfQueue(obtainMessage(MSG_ADD_FIRST_CODE, code));
	}

	public boolean hasAnimationToPlay(String code) {
		return animationSet != null && animationSet.containsType(code);
	}

	public boolean hasAnimationSequenceToPlay(String sequenceName) {
		return animationSet != null && animationSet.containsSequence(sequenceName);
	}	

	public void replay(LinkedList<VideoFragment> codes, FramesPlayerListener l) {
		framesPlayerListener = l;
		// A stop still queued belongs to the replay this one replaces; run after this play, it
		// would end it.
		removeMessages(MSG_STOP_PLAY);
		sendMessageAtFrontOfQueue(obtainMessage(MSG_PLAY, codes));
	}

	public void stopReplay() {
		// Front-of-queue messages like this one jump ahead of draw ticks and interruptions already
		// waiting.
		sendMessageAtFrontOfQueue(obtainMessage(MSG_STOP_PLAY));
	}

	public void startListening() {
		sendMessageAtFrontOfQueue(obtainMessage(MSG_LISTENING_ON));
	}

	public void stopListening() {
		sendMessageAtFrontOfQueue(obtainMessage(MSG_LISTENING_OFF));
	}

	public void startTalking() {
		sendMessageAtFrontOfQueue(obtainMessage(MSG_TALKING_ON));
	}

	public void stopTalking() {
		sendMessageAtFrontOfQueue(obtainMessage(MSG_TALKING_OFF));
	}

	public void enableVoiceDemo() {
		sendMessageAtFrontOfQueue(obtainMessage(MSG_ENABLE_VOICE_DEMO));
	}

	public void disableVoiceDemo() {
		sendMessageAtFrontOfQueue(obtainMessage(MSG_DISABLE_VOICE_DEMO));
	}

	public void setStateChangedListener(StateChangeListener listener) {
		this.stateChangeListener = listener;
	}

	public void setOnFrameChangedListener(OnFrameChangedListener listener) {
		this.frameChangedListener = listener;
	}

	/**
	 * The listener is called only on a real change, and before the field is written, so it still
	 * reads the old state through the engine.
	 */
	final void setState(State newState) {
		if (state != newState && stateChangeListener != null) {
			stateChangeListener.onStateChanged(newState);
		}
		state = newState;
	}

	/**
	 * 
	 * Procedure that prepares static frame for draw
	 * 
	 */
	public static class ScreenUpdater {

		/**
		 * One-based index of the frame last requested; zero right after a list starts, which
		 * triggers the sound step in onDraw.
		 */
		private int frameIndex;

		private Bitmap pendingBitmap;
		private List<AnimationLayer> pendingLayers;
		private AnimationList animationList;
		private List<String> pendingCodes;
		/**
		 * True only while the bitmap held in pendingBitmap is the listening screen; every
		 * setCurrentBitmap call resets it from its argument.
		 */
		private boolean listeningBitmapLoaded;

		private boolean repeatRequested;
		private String lastCode;

		private AnimationEngine engine;

		public ScreenUpdater(AnimationEngine engine) {
			this.engine = engine;
			this.listeningBitmapLoaded = false;
		}

		/**
		 * Runs once per draw tick: shows the splash, or picks the list to play, then either shows
		 * the listening screen or advances one frame, requesting its bitmap from the loader and
		 * drawing the bitmap delivered since the previous tick, so the screen trails the loader by
		 * about one tick.
		 */
		public void onDraw() {
			if (engine.state == State.SPLASH) {
				engine.drawExecutor.postDrawSplash();
				return;
			}
			// nothing is drawn outside interactivity while a repeat is requested
			if ((engine.state != State.INTERACTIVITY) && repeatRequested) {
				return;
			}
			// pick next interrupted animation type from list
			if (engine.state == State.INTERACTIVITY
					&& (pendingCodes != null && !pendingCodes.isEmpty())
					&& animationList == null) {
				// Codes are consumed one per finished list; when repeating and this was the last
				// one, it is kept in lastCode for restarts.
				String code = pendingCodes.remove(0);
				startAnimationType(code);
				if (engine.repeating && pendingCodes.isEmpty()) {
					lastCode = code;
				}
			}
			// repeat the last code while the engine is repeating
			if (engine.repeating && animationList == null) {
				startAnimationType(lastCode);
			}
			// speak animation is calculated by sound level
			if (engine.state == State.TALKING) {
				int level = engine.soundLevelProvider.getSoundLevel(1,
						engine.speakingAnimationCount);
				if (animationList == null) {
					startAnimationType("speaking");
				}
				// A sound level of 3 gives frameIndex 2 here, and the increment below then
				// requests frame 3, so the mouth frame follows the level.
				frameIndex = level - 1;
			}

			if (engine.state == State.LISTENING && animationList == null) {
				// While the listening bitmap has not arrived, a load of the listening screen is
				// posted on each tick.
				if (!listeningBitmapLoaded) {
					ArrayList<AnimationLayer> layers = engine.layerManager
							.getLayers();
					String path = engine.animationSet.getListeningScreenPath();
					engine.loadExecutor.postLoadBitmap(path, layers);
				} else if (pendingBitmap != null) {
					if (engine.drawExecutor != null) {
						engine.drawExecutor.postDrawBitmap(pendingBitmap,
								pendingLayers);
					}
					pendingBitmap = null;
					pendingLayers = null;
				}
			} else {
				if (animationList == null) {
					startAnimationType(AnimationEngine.DEFAULT_TYPE);
				}

				// Frame zero means a list has just started, so its sound is loaded if the file
				// exists, then played; a list without sound stops the player.
				if (animationList != null && frameIndex == 0) {
					String soundName = animationList.getSound();
					if (soundName != null && engine.soundPlayer != null) {
						if (!engine.soundPlayer.hasSound(soundName)) {
							File soundFile = new File(
									AnimationSet.getSoundBaseDir(engine.context),
									soundName);
							if (soundFile.exists()) {
								engine.soundPlayer.addSound(soundFile);
							}
						}
						engine.soundPlayer.play(soundName);
					} else {
						engine.soundPlayer.stop();
					}
					// While repeating, listeners are told sound is playing even when the list has
					// none.
					if (engine.repeating) {
						if (engine.stateChangeListener != null) {
							engine.stateChangeListener.onSoundStateChanged(
									engine.state, true);
						}
					} else {
						if (engine.stateChangeListener != null) {
							engine.stateChangeListener.onSoundStateChanged(
									engine.state, soundName != null);
						}
					}
				}

				frameIndex++;

				ArrayList<AnimationLayer> layers = engine.layerManager
						.getLayers();
				if (engine.frameChangedListener != null) {
					if(engine.isTalking()) {
						engine.frameChangedListener.onCyclicAnimationFrameChanged(
								animationList, frameIndex, layers);	
					} else {
						engine.frameChangedListener.onFrameChanged(animationList,
							frameIndex, layers);	
					}
				}

				// Frames are requested as 1..count; with a count of 4 the fifth tick clears the
				// list and the next tick starts a new type, returning to IDLE only when no codes
				// remain outside repeat.
				if (frameIndex <= animationList.getCount()) {
					if (engine.loadExecutor != null) {
						engine.loadExecutor.postLoadBitmap(animationList,
								frameIndex, layers);
					}
				} else {
					animationList = null;
					if ((pendingCodes == null || pendingCodes.isEmpty())
							&& engine.state == State.INTERACTIVITY && !engine.repeating) {
						engine.setState(AnimationEngine.State.IDLE);
					}
				}

				if (pendingBitmap != null) {
					if (engine.drawExecutor != null) {
						engine.drawExecutor.postDrawBitmap(pendingBitmap,
								pendingLayers);
					}
					pendingBitmap = null;
					pendingLayers = null;
				}
			}
		}

		/**
		 * Replaces the frame waiting to be drawn; the bitmaps of a frame replaced before drawing
		 * are recycled here, since nothing else would draw them.
		 */
		public void setCurrentBitmap(Bitmap bitmap, List<AnimationLayer> layers, boolean listeningBitmap) {
			if (pendingBitmap != null) {
				pendingBitmap.recycle();
			}
			if (pendingLayers != null) {
				for (AnimationLayer layer : pendingLayers) {
					layer.recycleBitmap();
				}
			}
			this.listeningBitmapLoaded = listeningBitmap;
			pendingBitmap = bitmap;
			pendingLayers = layers;
		}

		/**
		 * Copies the codes so the caller's list is not changed, and clears the current list so the
		 * next tick starts the first code.
		 */
		public void setInterruptedCode(List<String> animationCodes,
				boolean repeat) {
			repeatRequested = repeat;
			pendingCodes = new ArrayList<String>(animationCodes);
			engine.setState(AnimationEngine.State.INTERACTIVITY);
			animationList = null;
			engine.idleAnimationType.resetPickList();
		}

		public void addFirst(String animationCode) {
			if (engine.state == AnimationEngine.State.INTERACTIVITY) {
				pendingCodes.add(0, animationCode);
			}
		}

		/**
		 * The engine also returns false during replay; here both the splash and a running
		 * interruption block interaction.
		 */
		public boolean isInteractable() {
			return engine.state != AnimationEngine.State.INTERACTIVITY
					&& engine.state != AnimationEngine.State.SPLASH;
		}

		/**
		 * Ignored during an interruption; otherwise clearing the list makes the next tick start
		 * the "speaking" type.
		 */
		public void startTalking() {
			if (engine.state != AnimationEngine.State.INTERACTIVITY) {
				animationList = null;
				engine.soundPlayer.stop();
				engine.setState(AnimationEngine.State.TALKING);
				engine.idleAnimationType.resetPickList();
			}
		}

		public void startListening() {
			if (engine.state != AnimationEngine.State.INTERACTIVITY) {
				animationList = null;
				engine.soundPlayer.stop();
				engine.setState(AnimationEngine.State.LISTENING);
				engine.idleAnimationType.resetPickList();
			}
		}

		/**
		 * Unlike stopListening, this also clears pending codes and stops the sound via setToIdle.
		 */
		public void stopTalking() {
			if (engine.state == AnimationEngine.State.TALKING) {
				setToIdle();
			}
		}

		public void stopListening() {
			if (engine.state == AnimationEngine.State.LISTENING) {
				engine.setState(AnimationEngine.State.IDLE);
			}
		}

		public void setToIdle() {
			if (pendingCodes != null && (!pendingCodes.isEmpty())) {
				pendingCodes.clear();
			}
			pendingCodes = null;
			animationList = null;
			if (engine.soundPlayer != null) {
				engine.soundPlayer.stop();
			}
			engine.setState(AnimationEngine.State.IDLE);
		}

		public String getCurrentAnimationTypeName() {
			return animationList != null ? animationList.getAnimationTypeName()
					: null;
		}

		/**
		 * When the type is missing, animationList keeps its old value; frameIndex is reset in
		 * every case, so the next tick treats it as a new start.
		 */
		private void startAnimationType(String typeName) {
			AnimationType type = engine.animationSet.getAnimationType(typeName);
			if (type != null) {
				if (engine.voiceDemo) {
					animationList = type.getPrimaryAnimationList();
				} else {
					animationList = type.getRandomAnimationList();
				}
			}
			if (animationList != null) {
				String code = type.getName();
				if (engine.currentCode != code) {
					engine.currentCode = code;
					// onAnimationStart runs once if the code is in the included set and once more
					// if an excluded set exists and lacks the code.
					for (OnAnimationStartListener listener : engine.startListeners) {
						Set<String> includedCodes = listener.getDispatchedCodes(true);
						Set<String> excludedCodes = listener.getDispatchedCodes(false);
						if (includedCodes != null && includedCodes.contains(code)) {
							listener.onAnimationStart();
						}
						if (excludedCodes != null && !excludedCodes.contains(code)) {
							listener.onAnimationStart();
						}
					}
				}
				// Starts are logged as type name, underscore, list name, except while talking,
				// where the speaking type restarts often.
				if (!engine.isTalking()) {
					engine.statisticsManager.logAnimationStart(type.getName()
							+ "_" + animationList.getName());
				}
			}
			frameIndex = 0;
		}

	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case MSG_START:
			// first codes after start are played from the idle state
			state = State.IDLE;
			// state is set without setState, so the listener is told only of the change to
			// INTERACTIVITY made by setInterruptedCode.
			screenUpdater.setInterruptedCode((List<String>) msg.obj, false);
			break;
		case MSG_CREATE:
			// Executors are rebuilt for each new surface, since MSG_DESTROY quits and drops them.
			drawExecutor = new DrawExecutor(surfaceHolder, context,
					animationSet.getWidth(), animationSet.getHeight(),
					animationSet.getListeningScreenPath(),
					animationSet.getSplashScreenPath(), layerManager);
			loadExecutor = new LoadExecutor(context, this);
			drawExecutor.init();
			loadExecutor.init();
			// The first surface, or one re-created after resume, starts the draw loop; one
			// re-created while paused draws one frame right away, and resume starts the loop.
			if (started == null || started) {
				started = true;
				sendEmptyMessage(MSG_DRAW);
			} else {
				screenUpdater.onDraw();
			}
			break;
		case MSG_DRAW:
			int delay = DELAY;

			// A replay that has no next frame reports stop once, drops its listener and returns
			// the engine to idle.
			if (replayer != null) {
				if (replayer.nextFrame()) {
					if (replayer.speaking) {
						delay = SPEAK_ANIMATION_DELAY;
					}
				} else {
					if (framesPlayerListener != null) {
						framesPlayerListener.onPlayingStop();
						framesPlayerListener = null;
					}
					replayer = null;
					screenUpdater.setToIdle();
				}
			} else {
				screenUpdater.onDraw();
				if (isTalking()) {
					delay = SPEAK_ANIMATION_DELAY;
				}
			}

			// Pause and destroy set started to false, which ends the rescheduling chain after the
			// current tick.
			if (started) {
				sendEmptyMessageDelayed(MSG_DRAW, delay);
			}
			break;
		case MSG_STOP_PLAY:
			framesPlayerListener = null;
			replayer = null;
			screenUpdater.setToIdle();
			break;
		case MSG_PLAY:
			// The engine enters REPLAYING, so isInteractable turns false and resume leaves the
			// state as it is.
			replayer = new FrameSequencer(this, (LinkedList<VideoFragment>) msg.obj);
			setState(State.REPLAYING);
			break;
		case MSG_ADD_FIRST_CODE:
			screenUpdater.addFirst((String) msg.obj);
			break;
		case MSG_ANIMATION_INTERRUPTION:
			// In voice demo mode interruptions are dropped rather than queued for later.
			if (!voiceDemo) {
				screenUpdater.setInterruptedCode((List<String>) msg.obj,
						msg.arg1 > 0);
			}
			break;
		case MSG_PAUSE:
			// Before the first surface exists started stays null, so MSG_CREATE still starts the
			// loop.
			if (started != null) {
				removeMessages(MSG_DRAW);
				started = false;
			}
			// arg1 is 1 when pause was asked to pause music; only then is the animation reset to
			// idle.
			if (msg.arg1 == 1) {
				screenUpdater.setToIdle();
			}
			soundPlayer.pause();
			break;
		case MSG_RESUME:
			if (state != State.REPLAYING) {
				screenUpdater.setToIdle();
			}
			// A resume without a surface is kept for the MSG_CREATE that follows.
			if (started != null && !started) {
				started = true;
				if (drawExecutor != null) {
					sendEmptyMessage(MSG_DRAW);
				}
			}
			soundPlayer.resume();
			break;
		case MSG_DESTROY:
			if (drawExecutor != null) {
				drawExecutor.quit();
			}
			if (loadExecutor != null) {
				loadExecutor.quit();
			}
			removeMessages(MSG_DRAW);
			started = false;
			drawExecutor = null;
			loadExecutor = null;
			break;
		case MSG_LISTENING_ON:
			// Listening and talking start only while the draw loop runs and no replay is playing;
			// the matching stop messages always apply.
			if (started != null && started && replayer == null) {
				screenUpdater.startListening();
			}
			break;
		case MSG_LISTENING_OFF:
			screenUpdater.stopListening();
			break;
		case MSG_ENABLE_VOICE_DEMO:
			voiceDemo = true;
			break;
		case MSG_DISABLE_VOICE_DEMO:
			voiceDemo = false;
			break;
		case MSG_TALKING_ON:
			if (started != null && started && replayer == null) {
				screenUpdater.startTalking();
			}
			break;
		case MSG_TALKING_OFF:
			screenUpdater.stopTalking();
			break;
		default:
			break;
		}
	}

	public String getCurrentAnimationTypeName() {
		return screenUpdater.getCurrentAnimationTypeName();
	}

	public boolean isSplashing() {
		return state == State.SPLASH;
	}

	public boolean isTalking() {
		return state == State.TALKING;
	}

	public List<String> getAnimationCodesBySequenceName(String name) {
		return animationSet.getAnimationSequence(name);
	}

	public void setSoundLevelProvider(
			SoundLevelProvider soundLevelProvider) {
		this.soundLevelProvider = soundLevelProvider;
	}

	public void onActivityDestroyed() {
		// Unregisters the surface callbacks so a later surface of the same holder no longer posts
		// create or destroy messages here.
		if (null != surfaceHolder) {
			surfaceHolder.removeCallback(this);
		}
	}

	public AnimationSet getAnimationSet() {
		return animationSet;
	}

	public LayerManager getLayerManager() {
		return layerManager;
	}

	/**
	 * 
	 * Frame player listener
	 * 
	 */
	public static interface FramesPlayerListener {

		/**
		 * 
		 * Called when player is stopped.
		 * 
		 */
		public void onPlayingStop();
	}
}
