/*
 * Main screen of a talking-character app: it first checks whether the animation content is
 * installed, and it only builds the animation engine, controllers and receivers once installation
 * is complete. When setup stops at an installation dialog, most fields stay null, so later
 * lifecycle methods check for null or return early. onStart creates the SceneController, which
 * reports back through onSceneStarted; that callback lazily creates the storages and managers the
 * menu and magazine need. Recording flows from startRecording to stopRecording, which snapshots
 * the video fragments and waits for the speech WAV before offering actions. shareVideo then either
 * reuses the temp video or generates one through GenerateVideoController, whose callbacks clear
 * the generator.
 */
package com.bridetro.talkingspoony;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.bridetro.animation.FrameLogController;
import com.bridetro.animation.FrameLogController.FrameLogListener;
import com.bridetro.sounds.WavFileWriteListener;
import com.bridetro.sounds.WavFileWriter;
import com.bridetro.talkingspoony.animation.AnimationEngine;
import com.bridetro.talkingspoony.animation.AnimationEngine.OnAnimationStartListener;
import com.bridetro.talkingspoony.animation.AnimationSet;
import com.bridetro.talkingspoony.animation.auxanimation.AuxAnimationsButtonController;
import com.bridetro.talkingspoony.animation.interactivity.InteractivityEventListener;
import com.bridetro.talkingspoony.animation.interactivity.InteractivityListener;
import com.bridetro.talkingspoony.animation.interactivity.InteractivityType;
import com.bridetro.talkingspoony.banners.BannerClickCallback;
import com.bridetro.talkingspoony.banners.BannerController;
import com.bridetro.talkingspoony.coins.CoinKeeper;
import com.bridetro.talkingspoony.coins.RefillManager;
import com.bridetro.talkingspoony.coins.RefillMethodType;
import com.bridetro.talkingspoony.dialog.InstallationConfirmationFactory;
import com.bridetro.talkingspoony.dialog.InstallationErrorFactory;
import com.bridetro.talkingspoony.dialog.InstallationProgressFactory;
import com.bridetro.talkingspoony.dialog.PaymentConfirmationDialogFactory;
import com.bridetro.talkingspoony.dialog.PaymentConfirmationDialogFactory.OnCancelListener;
import com.bridetro.talkingspoony.dialog.PushStoryFactory;
import com.bridetro.talkingspoony.dialog.VideoActionsFactory;
import com.bridetro.talkingspoony.install.AnimationPackage;
import com.bridetro.talkingspoony.install.InstallationManager;
import com.bridetro.talkingspoony.install.InstallationManager.InstallationState;
import com.bridetro.talkingspoony.magazine.MagazineFragment;
import com.bridetro.talkingspoony.offerwall.OfferWallManager;
import com.bridetro.talkingspoony.offerwall.OfferWallService;
import com.bridetro.talkingspoony.offerwall.OfferWallStorage;
import com.bridetro.talkingspoony.preferences.PreferencesHelper;
import com.bridetro.talkingspoony.purchases.MonetizationManager;
import com.bridetro.talkingspoony.purchases.PurchaseController;
import com.bridetro.talkingspoony.push.PushService;
import com.bridetro.talkingspoony.push.PushStorage;
import com.bridetro.talkingspoony.skins.SkinsManager;
import com.bridetro.talkingspoony.sounds.InternalSoundPlayer;
import com.bridetro.talkingspoony.statistics.StatisticParameterValue;
import com.bridetro.talkingspoony.statistics.StatisticsManager;
import com.bridetro.talkingspoony.utensil.Utensil;
import com.bridetro.talkingspoony.utensil.UtensilManager;
import com.bridetro.talkingspoony.util.FileUtils;
import com.bridetro.talkingspoony.video.log.GenerateVideoController;
import com.bridetro.talkingspoony.video.log.GenerateVideoController.GenerateVideoListener;
import com.bridetro.talkingspoony.video.log.GenerateVideoTask;
import com.bridetro.talkingspoony.video.log.VideoFragment;
import com.bridetro.talkingspoony.video.share.Share;
import com.bridetro.talkingspoony.view.CheckButton;
import com.bridetro.talkingspoony.view.DialogFactory;
import com.bridetro.talkingspoony.view.MoneyBonusPopup;
import com.bridetro.youtube.YouTubeController;
import com.bridetro.youtube.util.ApplicationUtils;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import net.wellevo.lib.exception.PurchaseException;

/**
 * Acts as the listener for many collaborators: the WAV writer (samplesWritten), the scene
 * (onSceneStarted, onAudioInputError), the animation engine (onAnimationStart), touch
 * interactivity, purchase dialogs (onCancel), video generation, the fragment back stack and Tapjoy
 * point queries.
 */
public class TalkingSpoonyActivity extends FragmentActivity implements FragmentManager.OnBackStackChangedListener,
    View.OnClickListener, WavFileWriteListener, SceneStatusListener, OnAnimationStartListener, InteractivityEventListener, OnCancelListener, GenerateVideoListener,
    TapjoyNotifier, TapjoySpendPointsNotifier {

    static final String TAG = TalkingSpoonyActivity.class.getSimpleName();

    /**
     * Broadcast action that UpdateReceiver handles; it is registered in onCreate and again in
     * onResume.
     */
    public static final String COM_BRAVE_UPDATE_BOTTOM = "com.bridetro.UPDATE_BOTTOM";
    /**
     * The toast action and its text extra key are handled by the same UpdateReceiver instance,
     * through a second filter registered only in onCreate.
     */
    public static final String COM_BRAVE_SHOW_TOAST = "com.bridetro.SHOW_TOAST";
    public static final String COM_BRAVE_SHOW_TOAST_TEXT = "com.bridetro.SHOW_TOAST_TEXT";

    /**
     * Intent extra read by handleIntent; when true, the next onStart pops the whole fragment back
     * stack.
     */
    public static final String EXTRA_CLOSE_ALL_FRAGMENTS = "extra_close_all_fragments";

    /**
     * A single receiver instance serves both filters. It is unregistered in onPause, onStop and
     * onDestroy, each time inside a try block, because a second unregister throws.
     */
    private BroadcastReceiver updateReceiver;

    /**
     * Output path of the generated video. shareVideo reuses it while the file exists and is
     * non-empty; cancelling generation deletes it and sets it to null; onDestroy deletes it.
     */
    String tempVideoPath;
    /**
     * Becomes true only in initializeMainMenuLayout. It gates the aux button and toolbar handling
     * in onWindowFocusChanged and is handed to the screen state receiver in onStart.
     */
    boolean sceneStarted = false;
    boolean toolbarVisible = true;
    private boolean closeAllFragments = false;

    /**
     * Frame size and splash path come from the loaded animation set in onCreate and are passed to
     * each GenerateVideoTask.
     */
    int videoWidth;
    int videoHeight;
    String videoSplashPath;

    /**
     * Run on the UI thread once the WAV writer reports that all samples are written (see
     * stopRecording).
     */
    private final Runnable samplesWrittenTask = new ResetDialogRunnable(this);

    /**
     * Posted 4000 ms after onResume and after the back stack empties. It is removed in onPause and
     * when a fragment is pushed, so it never fires while the scene is covered.
     */
    final Runnable sceneResumeTask = new ResumeRunnable(this);

    private Runnable audioErrorTask = new ShowDialogRunnable(this);

    /**
     * Snapshot of the frame log's fragments, taken in stopRecording. It stays null until the first
     * recording stops, and shareVideo reads it.
     */
    LinkedList<VideoFragment> videoFragments;

    /**
     * Handed to the FrameLogController when onStart creates it.
     */
    private FrameLogListener frameLogListener = new FrameLogHandler(this);

    // UI
    private SurfaceView surfaceView;
    PreferencesHelper preferences;
    YouTubeController youTubeController;
    CheckButton checkButton;
    private ImageButton galleryButton;
    ImageButton magazineButton;

    /**
     * Stays null when onCreate stops at an installation dialog; onStart returns early in that
     * case, and onBackPressed checks for it.
     */
    AnimationEngine animationEngine;

    private InteractivityListener interactivityListener;

    // controllers, helpers
    Handler handler;
    FrameLogController frameLogController;
    ScreenStateReceiver screenStateReceiver;
    AuxAnimationsButtonController auxButtonsController;
    private InternalSoundPlayer soundPlayer;
    SceneController sceneController;
    private SkinsManager skinsManager;
    private UtensilManager utensilManager;
    StatisticsManager statisticsManager;
    BannerController bannerController;
    GenerateVideoController videoGenerator;
    RefillManager refillManager;
    CoinKeeper coinKeeper;
    InstallationManager installationManager;
    private PurchaseController purchaseController;
    private PushStorage pushStorage;
    private OfferWallStorage offerWallStorage;
    private OfferWallManager offerWallManager;
    private BannerClickCallback bannerClickCallback;

    /**
     * Holds only "idle". getDispatchedCodes returns it in replay mode and null otherwise.
     */
    private static final HashSet<String> dispatchedCodes;
    static {
      dispatchedCodes = new HashSet<String>();
      dispatchedCodes.add("idle");
    }

    public final static String ANIMATION_SET_FILE_NAME = "AnimationSet.xml";

    static {
        // The native "vid" library is loaded once, when the class is initialised and before any
        // activity instance is created.
        System.loadLibrary("vid");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
      // The no-title feature has to be requested before any content is set, so this comes before
      // setContentView.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      super.onCreate(savedInstanceState);

      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      setContentView(R.layout.main);

      ApplicationUtils applicationUtils = new ApplicationUtils(getApplicationContext());

      handler = new Handler();
      preferences = new PreferencesHelper(this);

      // A debuggable build sends the data transfer broadcast on every start; other builds send it
      // until the preferences record that the compatibility update was performed.
      if(applicationUtils.isDebuggable() || !preferences.isCompatibilityUpdatePerformed()){
          sendBroadcast(new Intent("com.bridetro.talkingspoony.compatibility.ACTION_TRANSFER_DATA_TO_NEW_VERSION"));
      }

      statisticsManager = new StatisticsManager(getApplicationContext(), preferences);
      // Statistics state is restored from the bundle before start and logAppStarted, so the
      // restored session continues.
      if (savedInstanceState != null) {
          statisticsManager.onRestoreInstanceState(savedInstanceState);
      }
      statisticsManager.start();
      statisticsManager.logAppStarted();

      bannerClickCallback = new BannerClickCallback(statisticsManager);
      bannerController = new BannerController(this, bannerClickCallback);

      installationManager = InstallationManager.getInstance(this);

      File externalDir = getExternalFilesDir(null);
      File animationSet = new File(externalDir, getString(R.string.animation_set_xml_path));

      // The installation state decides how far setup goes. ERROR and DOWNLOADING/UNPACKING only
      // show a dialog and break, leaving the controllers unbuilt. IDLE breaks only when the
      // animation set file is missing; otherwise it falls through into default.
      InstallationState state = installationManager.getInstallationState();
      boolean tryToDownload = preferences.didTryToDownloadBefore();

      switch (state) {
        case ERROR:
          showDialog(DialogIds.INSTALLATION_ERROR);
          // Every branch that stops setup early stores false as the old-user status.
          preferences.saveOldUserStatus(false);
          break;
        case DOWNLOADING:
        case UNPACKING:
          showDialog(DialogIds.INSTALLATION_PROGRESS);
          preferences.saveOldUserStatus(false);
          break;
        case IDLE:
          if (!animationSet.exists()) {
            // The FIRST_RUN flag is written only once, the first time the set file is found
            // missing.
            if (!preferences.getBoolean("FIRST_RUN", false)) {
              preferences.putBoolean("FIRST_RUN", true);
            }
            // If a download was attempted before, installation restarts straight away without the
            // confirmation dialog; hasToInstall decides whether it counts as a first installation.
            if (tryToDownload) {
              showDialog(DialogIds.INSTALLATION_PROGRESS);
              boolean firstInstallation = installationManager.hasToInstall();
              installationManager.startInstallation(firstInstallation);
            }
            else {
              showDialog(DialogIds.INSTALLATION_CONFIRMATION);
            }

            preferences.saveOldUserStatus(false);
            break;
          }
        default:
          // The installer is reset before hasToInstall is asked. When installation is still
          // needed, setup stops here after the dialog, just as in the branches above.
          installationManager.reset();
          if (installationManager.hasToInstall()) {
            if (tryToDownload) {
              showDialog(DialogIds.INSTALLATION_PROGRESS);
              installationManager.startInstallation(true);
            }
            else {
              showDialog(DialogIds.INSTALLATION_CONFIRMATION);
            }

            preferences.saveOldUserStatus(false);
            break;
          } else {
            // True is stored only when no old-user status exists yet, so an earlier false value is
            // kept.
            if (!preferences.hasOldUserStatus()) {
              preferences.saveOldUserStatus(true);
            }
          }

          // From here on the content is installed and the full screen is built. The CoinKeeper
          // created here is the one checkDailyBonus and RefillManager use.
          coinKeeper = new CoinKeeper(this);
          Resources resources = getResources();
          // Push and offer wall services start only when their resource booleans are true. The
          // offer wall gets both its start intent and its update intent.
          boolean pushesEnabled = resources.getBoolean(R.bool.pushes_enabled);
          if (pushesEnabled) {
            startService(PushService.getStartUpdateIntent(this));
          }
          boolean wallOfferEnabled = resources.getBoolean(R.bool.offerwall_enabled);
          if (wallOfferEnabled) {
            startService(OfferWallService.getStartServiceIntent(this));
            startService(OfferWallService.getStartUpdateIntent(this));
          }
          initDefaultInfoBanner();

          final File texturesArchive = new File(externalDir, getString(R.string.animations_dir));

          surfaceView = (SurfaceView)findViewById(R.id.surface_view);

          soundPlayer = InternalSoundPlayer.getInstance(getApplicationContext());
          skinsManager = SkinsManager.getInstance(getApplicationContext());


          try {
              MonetizationManager.getInstance(getApplicationContext()).IsSmsAvailable();
          } catch (PurchaseException e) {
              e.printStackTrace();
          }

          // This runs only while the key is absent. With exactly one skin the listening frame
          // counts as already updated. With more than one skin it is set false, so onSceneStarted
          // keeps calling updateListeningFrame until that succeeds. With zero skins the key stays
          // absent.
          if (!preferences.hasValue("key_listening_updated")) {
              if (skinsManager.getSkins().length == 1) {
                  preferences.setBoolean("key_listening_updated", true);
              } else if (skinsManager.getSkins().length > 1) {
                  preferences.setBoolean("key_listening_updated", false);
              }
          }

          String key_version_name = preferences.getString("key_version_name", null);

          AnimationSet animationSetInfo;
          Log.i(TAG, "saved version name: " + key_version_name);
          // The set XML is copied from assets when no version is saved or the saved version
          // differs from the current one, ignoring case. A failed copy leaves the old file and the
          // old version name in place.
          if (key_version_name == null
              || !key_version_name.equalsIgnoreCase(applicationUtils.getVersion())) {
              Log.i(TAG, "current version: " + applicationUtils.getVersion());

              WindowManager wManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
              // The package is chosen by display height, and its size is spliced into the set file
              // name. For example, X.xml with a 480x800 package becomes X_480_800.xml, which is
              // read from assets/animations/.
              int height = wManager.getDefaultDisplay().getHeight();
              AnimationPackage animationPackage = AnimationPackage.getBestSizePackage(
                      AnimationEngine.sAnimationPackageList, height);
              String animationPackageFileName = animationSet.getName().replace(".xml", "_"
                      + animationPackage.getWidth() + "_" + animationPackage.getHeight() + ".xml");

              Log.i(TAG, "new animation set: " + animationPackageFileName);

              try {
                  FileUtils.copy(this.getAssets().open("animations/" + animationPackageFileName),
                          animationSet.getAbsolutePath());

                  boolean committed = preferences.putString("key_version_name", applicationUtils.getVersion());
                  Log.i(TAG, "Commited " + committed);
              } catch (IOException e) {
                  // the version name is saved only after a successful copy
                  Log.e(TAG, e.getMessage(), e);
              }
          }

          // The set is always loaded from external storage, whether it was copied just now or on
          // an earlier start. It is combined with the textures directory and the current skin id.
          animationSetInfo = AnimationSet.getAnimationSet(getApplicationContext(), animationSet.getAbsolutePath(),
              texturesArchive.getAbsolutePath(), skinsManager.getCurrentSkinId());

          videoWidth = animationSetInfo.getWidth();
          videoHeight = animationSetInfo.getHeight();
          videoSplashPath = animationSetInfo.getVideoSplashPath();

          animationEngine = new AnimationEngine(surfaceView, animationSetInfo, soundPlayer, statisticsManager);

          Display display = getWindow().getWindowManager().getDefaultDisplay();

          // Touch coordinates are mapped using the animation size and the display width; the
          // listener reports events back through onInteractivityEvent.
          interactivityListener = new InteractivityListener(this, surfaceView, animationEngine, animationSetInfo.getWidth(), animationSetInfo.getHeight(),
              display.getWidth(), this);
          surfaceView.setOnTouchListener(interactivityListener);

          checkButton = (CheckButton)findViewById(R.id.record_switch);

          auxButtonsController = new AuxAnimationsButtonController(this, animationEngine, preferences,
              statisticsManager);

          // Volume keys adjust the music stream while this activity is shown.
          setVolumeControlStream(AudioManager.STREAM_MUSIC);

          purchaseController = new PurchaseController(this);

          youTubeController = new YouTubeController(getResources().getStringArray(R.array.youtube_upload_keywords), applicationUtils, getString(R.string.youtube_app_id),
              getString(R.string.company_name));

          galleryButton = (ImageButton)findViewById(R.id.galleryButton);
          galleryButton.setOnClickListener(this);

          magazineButton = (ImageButton)findViewById(R.id.magazineButton);
          magazineButton.setOnClickListener(this);

          animationEngine.addOnAnimationStartListener(this);

          preferences.increaseStartCount();

          // The same receiver instance is registered twice, once per filter, so it gets both the
          // bottom update and the toast actions.
          IntentFilter filter = new IntentFilter();
          filter.addAction(COM_BRAVE_UPDATE_BOTTOM);

          IntentFilter toastFilter = new IntentFilter(COM_BRAVE_SHOW_TOAST);

          updateReceiver = new UpdateReceiver(this);
          registerReceiver(updateReceiver, filter);
          registerReceiver(updateReceiver, toastFilter);

          getSupportFragmentManager().addOnBackStackChangedListener(this);

          // refillManager is still null at this point (onSceneStarted creates it), so the refill
          // branch of handleIntent only acts on intents that arrive later through onNewIntent.
          handleIntent(getIntent());

          //Init the Tapjoy Connect call
          TapjoyConnect.enableLogging(true);

          TapjoyConnect.requestTapjoyConnect(this, getString(R.string.tapjoy_app_id),
                  getString(R.string.tapjoy_secret_key));

            Date date = new Date();
            Calendar calendar = GregorianCalendar.getInstance();
            calendar.setTime(date);

            // Calendar.HOUR is the 12-hour field, so the logged time reads 1 to 11 or 0, without
            // AM/PM.
            Log.d(TAG, String.format("%d:%d:%d", calendar.get(Calendar.HOUR), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)));

            // bundle animations are enabled when the app starts on an even minute
            boolean hasMonetizationOptions = calendar.get(Calendar.MINUTE) % 2 == 0;
            Log.d(TAG, " secret weapon: status = " + hasMonetizationOptions);
            preferences.setBoolean("bundle_animations_settings", hasMonetizationOptions);
      }
    }

    @Override
    protected void onNewIntent(Intent intent) {
      // The new intent is handled before super, using the same routine onCreate applies to the
      // launch intent.
      handleIntent(intent);
      super.onNewIntent(intent);
    }

    /**
     * Handles the launch and new intents. A push notification category logs the tap with its push
     * id. The close-all flag is stored for onStart. A YouTube refill method id shows the upload
     * alert with the intent's extras. The magazine action posts a dialog task.
     */
    private void handleIntent(Intent intent) {
        if (intent.hasCategory("com.bridetro.talkingspoony.push.NOTIFICATION")) {
            String pushId = intent.getStringExtra("extra_push_id");
            statisticsManager.logPushTap(pushId);
        }
        if (intent.hasExtra(EXTRA_CLOSE_ALL_FRAGMENTS)) {
            closeAllFragments = intent.getBooleanExtra(EXTRA_CLOSE_ALL_FRAGMENTS, false);
        }
        // getRefillMethod's result is dereferenced directly, so the id in the extra has to match a
        // known refill method.
        if (intent.hasExtra(RefillManager.EXTRA_REFILL_METHOD_ID) && refillManager != null) {
            String refillTypeId = intent.getStringExtra(RefillManager.EXTRA_REFILL_METHOD_ID);
            RefillMethodType refillType = refillManager.getRefillMethod(refillTypeId).getRefillMethodType();
            if (refillType == RefillMethodType.YOUTUBE_UPLOAD) {
                Bundle extras = intent.getExtras();
                showDialog(DialogIds.YOUTUBE_UPLOAD_ALERT, extras);
            }
        }
        if (intent.getAction() != null) {
            String action = intent.getAction();
            Log.d(TAG, action);
            if (action.equalsIgnoreCase("com.bridetro.talkingspoony.ACTION_OPEN_MAGAZINE")) {
                Bundle extras = intent.getExtras();
                // The dialog task is posted rather than run directly, so it runs after the current
                // lifecycle call finishes.
                DelayedDialogRunnable storyDialogTask = new DelayedDialogRunnable(this, extras);
                handler.post(storyDialogTask);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
      Log.e(TAG, "Window is in focus - " + hasFocus);
       super.onWindowFocusChanged(hasFocus);
       // The scene follows window focus only while no fragment covers it. With a fragment on the
       // back stack, onBackStackChanged controls pause and resume instead.
       if(getSupportFragmentManager().getBackStackEntryCount() == 0){
         if (hasFocus) {
           if (sceneController != null) {
             sceneController.resume();
           }
         } else {
           if (sceneController != null) {
             sceneController.pause();
           }
         }
       }
      // Once the scene has started, aux animations are paused on every focus change, and toolbar
      // visibility is set from the focus state on the UI thread.
      if (sceneStarted) {
          auxButtonsController.onActivityPause();
          runOnUiThread(new ToolbarVisibilityRunnable(this, hasFocus));
      }
       if (hasFocus) {
           // On focus gain, fullscreen is re-applied 1000 ms later through the decor view's queue.
           getWindow().getDecorView().postDelayed(new FullscreenRunnable(this), 1000);
       }
    }

    /**
     * Ends replay, shows the gallery and aux buttons again, then offers the video actions dialog.
     */
    final void showReplayFinished() {
      animationEngine.stopReplay();

      findViewById(R.id.galleryButton).setVisibility(View.VISIBLE);
      findViewById(R.id.fl_auxButtons).setVisibility(View.VISIBLE);

      showDialog(DialogIds.VIDEO_ACTIONS);
    }

    @Override
    public void onBackPressed() {
      // During replay, Back ends the replay and unchecks the record button instead of leaving.
      // With no fragments, the banner controller can consume Back first. Otherwise super pops the
      // top fragment.
      if (animationEngine != null && animationEngine.isReplayMode()) {
          showReplayFinished();
          checkButton.setChecked(false);
      }
      else if(getSupportFragmentManager().getBackStackEntryCount() == 0) {
          if ( !bannerController.onBackPressed()) super.onBackPressed();
      }
      else super.onBackPressed();
    }

    @Override
    public void samplesWritten() {
        Log.d(TAG, "Recording finished");

        // The UI reset may touch views, so it is posted to the UI thread whatever thread the
        // writer calls from.
        runOnUiThread(samplesWrittenTask);
    }

    void startRecording() {
        Log.d(TAG, "start recording");
        // Frame logging starts before the scene starts recording audio.
        frameLogController.startRecording();
        sceneController.startRecording();
        statisticsManager.logStartRecording();
    }

    void stopRecording() {
        Log.d(TAG, "stop recording");
        statisticsManager.logStopRecording();
        // Audio and the current aux animation are stopped and the engine is paused before the
        // frame log is read, so no further frames are logged into the recording.
        sceneController.stopAnyAudio();
        sceneController.stopRecording();
        auxButtonsController.finishCurrentAnimation();
        animationEngine.pause(true);

        // The fragments are copied into a new list before the frame log is stopped, dumped and
        // cleaned, so shareVideo still has them afterwards.
        videoFragments = new LinkedList<VideoFragment>(frameLogController.getFrameLog().getVideoFragments());
        frameLogController.stopRecording();
        frameLogController.getFrameLog().dump();
        frameLogController.clean();

        // wait for the audio to be written before offering the video actions
        WavFileWriter wavFileWriter = sceneController.getWavFileWriter();
        // If the WAV is complete, the actions are offered now. Otherwise a progress dialog shows,
        // and samplesWritten later runs samplesWrittenTask.
        if (wavFileWriter.isFinished()) {
            showDialog(DialogIds.VIDEO_ACTIONS);
        } else {
            wavFileWriter.setListener(this);
            showDialog(DialogIds.WRITING_SPEECH_FILES);
        }
    }

    /**
     * Each manager and storage is created only if still null, so repeated scene starts reuse the
     * existing instances. updateAnimationLayers runs only when the UtensilManager is first
     * created. The UI is then shown on the UI thread.
     */
    @Override
    public void onSceneStarted() {
        // Retried on every scene start until updateListeningFrame returns true.
        if (!preferences.getBoolean("key_listening_updated", false)) {
            boolean result = animationEngine.updateListeningFrame(skinsManager);
            Log.d(TAG, "Animation listening result: " + result);
            if (result) {
                preferences.setBoolean("key_listening_updated", true);
            }
        }

        if (offerWallStorage == null) {
            this.offerWallStorage = new OfferWallStorage(this);
            offerWallStorage.loadFromFile();
        }

        if (this.offerWallManager == null) {
            this.offerWallManager = new OfferWallManager(this, offerWallStorage);
        }

        if (pushStorage == null) {
          pushStorage = new PushStorage(this);
          pushStorage.loadFromFile();
        }

        if (utensilManager == null) {
            utensilManager = new UtensilManager(getApplicationContext());
            updateAnimationLayers();
        }

        if (refillManager == null) {
            refillManager = new RefillManager(this, statisticsManager, coinKeeper, null);
        }

        runOnUiThread(new ShowUiRunnable(this));
    }

    @Override
    public void onAudioInputError() {
        runOnUiThread(audioErrorTask);
    }

    @Override
    public void onClick(View v) {
      switch (v.getId()) {
      case R.id.magazineButton:
          Bundle arguments = new Bundle();
          openMagazine(arguments);
          break;
      case R.id.galleryButton:
        startActivity(new Intent(getApplicationContext(), VideoGalleryActivity.class));
        break;
      }
    }

    /**
     * Replaces the magazine container and adds a back stack entry. That entry raises the count to
     * 1, so onBackStackChanged pauses the scene. refillManager and purchaseController must already
     * exist, which means onSceneStarted must have run.
     */
    void openMagazine(Bundle arguments){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        MagazineFragment fragment = new MagazineFragment();
        fragment.setArguments(arguments);
        fragment.setCoinKeeper(refillManager.getCoinKeeper());
        fragment.setProductManager(purchaseController.getProductManager());
        ft.replace(R.id.magazineContainer, fragment);
        ft.addToBackStack("categories");
        ft.commit();

    }

    // Awards the daily bonus; a bonus on the very next day adds to the previous bonus value.
    void checkDailyBonus(CoinKeeper keeper) {
        // The day gap is the millisecond difference divided by 86400000 with integer division. The
        // saved date parses to its midnight, so a gap of 1 means between 24 and 48 hours since
        // then. With a saved value of 4 and a gap of 1, the award is 6. With a gap of 3, the award
        // is 2. With a gap of 0, nothing is awarded.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date today = new Date();
        Date lastBonusDate;
        try {
            lastBonusDate = format.parse(preferences.getBonusDate());
        } catch (Exception e) {
            Log.d(TAG, "can't parse bonus date");
            // If the date cannot be parsed (for example, none saved yet), it counts as now, so the
            // gap is 0 and no bonus is awarded.
            lastBonusDate = new Date();
        }
        long days = (today.getTime() - lastBonusDate.getTime()) / 86400000L;
        int bonusValue;
        if (days == 1L) {
            bonusValue = preferences.getBonusValue();
        } else {
            bonusValue = 0;
        }
        if (days >= 1L) {
            bonusValue += 2;
            keeper.addCoins(bonusValue);
            new MoneyBonusPopup(getApplicationContext(), bonusValue).show();
            preferences.saveBonusDate(format.format(today));
            preferences.saveBonusValue(bonusValue);
        }
    }

    /**
     * Sharing reuses an existing non-empty temp video. If there is none and no generation is
     * running, a new task is built from the fragment snapshot and a progress dialog is shown. A
     * request that arrives while generation runs does nothing. videoFragments must have been
     * filled by stopRecording.
     */
    void shareVideo(Share share) {
        if (FileUtils.isFileExistNonEmpty(tempVideoPath)) {
            Log.d(TAG, "sharing existing video: " + tempVideoPath);
            share.execute(tempVideoPath, this);
        } else if (videoGenerator == null) {
            tempVideoPath = FileUtils.getTempVideoPath(this);
            VideoFragment[] fragments = videoFragments.toArray(new VideoFragment[0]);
            GenerateVideoTask task = new GenerateVideoTask(getApplicationContext(), videoWidth, videoHeight,
                    share, fragments, videoSplashPath, tempVideoPath);
            // videoGenerator is set before showDialog because the GENERATE_VIDEO dialog is built
            // from it in onCreateDialog.
            videoGenerator = new GenerateVideoController(task, this);
            showDialog(DialogIds.GENERATE_VIDEO);
            videoGenerator.start();
        }
    }

    @Override
    protected void onStart() {
      Log.d(TAG, "onStart");

      super.onStart();

      // When setup stopped at installation, nothing else here can run, because the engine and
      // controllers were never built.
      if (animationEngine == null) {
    	  return;
      }

      // The SceneController is created once and reports to this activity. Later starts only notify
      // it, and only while no fragment covers the scene.
      if (sceneController != null) {
          if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
              sceneController.onStartActivity();
          }
      }
      else {
        sceneController = new SceneController(animationEngine, this.getApplicationContext(),
            InternalSoundPlayer.getInstance(this), statisticsManager, preferences);
        sceneController.start(this);
      }

      if (screenStateReceiver == null) {
          screenStateReceiver = new ScreenStateReceiver(this);
      }

      // The receiver is reused across starts; it is registered here and unregistered in onStop.
      screenStateReceiver.setSceneController(sceneController);
      screenStateReceiver.setSceneStarted(sceneStarted);
      screenStateReceiver.register();

      // The frame log controller is created once and then always installed as the engine's frame
      // listener.
      if (frameLogController == null) {
          frameLogController = new FrameLogController(sceneController, auxButtonsController, frameLogListener);
      }

      animationEngine.setOnFrameChangedListener(frameLogController);
      checkButton.setOnClickListener(new RecordButtonClickListener(this));

      // The reply arrives in getUpdatePoints or getUpdatePointsFailed.
      TapjoyConnect.getTapjoyConnectInstance().getTapPoints(this);

      purchaseController.onActivityStart();

        if (offerWallManager != null && preferences.hasOfferUpdates()) {
            startService(OfferWallService.getStartServiceIntent(this));
        }

      if (closeAllFragments) {
        while (getSupportFragmentManager().popBackStackImmediate());
        closeAllFragments = false;
      }

      statisticsManager.getGATracker().sendView(
              "/TalkingSpoonyActivity");
    }

    @Override
    protected void onPause() {
      super.onPause();

      Log.d(TAG, "onPause");

      // Only a fully set-up activity has a scene to pause; the pending resume task is removed so
      // it cannot fire while paused.
      if (sceneController != null) {
          sceneController.pause();
          bannerController.onActivityPause();
          purchaseController.onActivityPause();
          auxButtonsController.onActivityPause();
          handler.removeCallbacks(sceneResumeTask);
          try {
              unregisterReceiver(updateReceiver);
          } catch (Exception e) {  // the receiver was not registered
              e.printStackTrace();
          }
      }
    }

    @Override
    protected void onResume() {
      super.onResume();

      Log.d(TAG, String.format("onResume: sceneStarted - %s", sceneStarted));
      // Without window focus, an already started scene is kept paused; onWindowFocusChanged
      // resumes it when focus arrives. The resume task is scheduled 4000 ms later.
      if (sceneController != null && getSupportFragmentManager().getBackStackEntryCount() == 0) {
        if (hasWindowFocus()) {
          sceneController.resume();
        } else if (sceneStarted) {
          sceneController.pause();
        }
        if(updateReceiver != null) {
          registerReceiver(updateReceiver, new IntentFilter(COM_BRAVE_UPDATE_BOTTOM));
        }
        handler.postDelayed(sceneResumeTask, 4000L);
      }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
      Log.d(TAG, "onSaveInstanceState");

      // The bundle is replaced if null, so statistics and super always get a bundle.
      if (outState == null) {
          outState = new Bundle();
      }

      if (statisticsManager != null) {
          statisticsManager.onSaveInstanceState(outState);
      }

      super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
      Log.d(TAG, "onRestoreInstanceState");

      // Without saved state, neither statistics nor super is restored.
      if (savedInstanceState == null) return;

      if (statisticsManager != null) {
          statisticsManager.onRestoreInstanceState(savedInstanceState);
      }

      super.onRestoreInstanceState(savedInstanceState);
    }

      @Override
      protected Dialog onCreateDialog(int id, Bundle args) {
          Dialog dialog;
          switch (id) {
              case DialogIds.ANIMATION_PURCHASE_CONFIRMATION:
                  String animationId = args.getString(AuxAnimationsButtonController.EXTRA_AUX_ANIMATION_ID);
                  boolean animationExists = args.getBoolean(AuxAnimationsButtonController.EXTRA_AUX_ANIMATION_INSTALLED);

                  dialog = PaymentConfirmationDialogFactory.getPurchaseDialog(this, this,
                          auxButtonsController.getAnimationInfo(animationId), purchaseController, animationExists, animationId);
                  break;
              case DialogIds.ANIMATION_COMING_SOON:
                  animationId = args.getString(AuxAnimationsButtonController.EXTRA_AUX_ANIMATION_ID);
                  dialog = PaymentConfirmationDialogFactory.getComingSoonDialog(this,
                          auxButtonsController.getAnimationInfo(animationId));
                  break;
              case DialogIds.ANIMATION_DOWNLOADING:
                  animationId = args.getString(AuxAnimationsButtonController.EXTRA_AUX_ANIMATION_ID);
                  dialog = PaymentConfirmationDialogFactory.getDownloadingDialog(this, this,
                          auxButtonsController.getAnimationInfo(animationId),
                          purchaseController.getProductManager(), skinsManager, utensilManager, auxButtonsController.getAuxAnimationManager());
                  break;
              case DialogIds.PUSH_STORY:
                  dialog = PushStoryFactory.getMagazineStory(this, args, new DialogRetryClickListener(this, args));
                  break;
              case DialogIds.PAYMENT_CONFIRMATION:
                  int price = args.getInt("payment_price");
                  String cost = args.getString("payment_currency");
                  String productCode = args.getString("payment_product");
                  String refillTypeId = args.getString(RefillManager.EXTRA_REFILL_METHOD_ID);

                  // Price is in hundredths and is split for the message, so 1999 is shown as 19
                  // and 99, followed by the currency string.
                  dialog = DialogFactory.getSmsPaymentConfirmationDialog(this, refillManager.getRefillMethod(refillTypeId),
                          String.format(getResources().getString(R.string.payment_confirmation_msg_pattern),
                                  price / 100,
                                  price % 100,
                                  cost),
                          productCode,
                          cost,
                          price,
                          refillManager);
                  break;
              case DialogIds.PAYMENT_TARIFF_NOT_FOUND:
                  dialog = DialogFactory.getNotEnoughMoneyDialog(this, R.string.payment_tariff_not_found);
                  break;
              case DialogIds.PAYMENT_NOT_ENOUGH_MONEY:
                  dialog = DialogFactory.getNotEnoughMoneyDialog(this, R.string.not_enough_money);
                  break;
              case DialogIds.ANIMATION_BUNDLE_PURCHASE_CONFIRMATION:
                  dialog = PaymentConfirmationDialogFactory.getBundlePurchaseDialog(this, args.getString(AuxAnimationsButtonController.EXTRA_AUX_ANIMATION_ID), purchaseController);
                  break;
              case DialogIds.SHARE_VIDEO_CONFIRMATION:
                  if (args == null) {
                      dialog = super.onCreateDialog(id, args);
                  } else {
                      String watchUrl = args.getString("key_watch_url");
                      if (watchUrl == null) {
                          dialog = super.onCreateDialog(id, args);
                      }
                      else {
                          AlertDialog.Builder builder = new AlertDialog.Builder(this);
                          builder.setCancelable(false);
                          builder.setMessage(R.string.video_share_link_confirmation_message);
                          builder.setPositiveButton(android.R.string.ok, new WatchUrlOpenListener(this, watchUrl));
                          builder.setNegativeButton(android.R.string.no, new ShareCancelClickListener(this));
                          dialog = builder.create();
                      }
                  }
                  break;
              case DialogIds.YOUTUBE_UPLOAD_ALERT:
                  dialog = DialogFactory.getYouTubeUploadAlert(this, args);
                  break;
              default:
                  dialog = super.onCreateDialog(id, args);
                  break;
          }
          return dialog;
      }

    /**
     * True when an active network is connected or connecting; false when there is no active
     * network.
     */
    public boolean isOnline() {
      ConnectivityManager cm = (ConnectivityManager) getSystemService(Service.CONNECTIVITY_SERVICE);
      NetworkInfo netInfo = cm.getActiveNetworkInfo();
      return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
      Dialog dialog;

      switch (id) {
      case DialogIds.CAN_NOT_START_GOOGLE_IN_APP:
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.payment_can_not_start_google_in_dialog_message));
        // This dialog is dismissed through its key listener.
        builder.setOnKeyListener(new DismissOnKeyListener());
        dialog = builder.create();
        break;
      case DialogIds.GENERATE_VIDEO:
        dialog = videoGenerator.getDialog(this);
        break;
      case DialogIds.INSTALLATION_CONFIRMATION:
        dialog = InstallationConfirmationFactory.getDialog(this, new InstallationConfirmListener(this));
        break;
      case DialogIds.INSTALLATION_ERROR:
        dialog = InstallationErrorFactory.getDialog(this, new InstallationErrorHandler(this));
        break;
      case DialogIds.INSTALLATION_PROGRESS:
        dialog = InstallationProgressFactory.getDialog(this, new InstallationProgressHandler(this));
        break;
      case DialogIds.VIDEO_ACTIONS:
        dialog = VideoActionsFactory.getDialog(this, new VideoActionsHandler(this));
        break;
      case DialogIds.AUDIO_INITIALIZATION_ERROR:
        builder = new AlertDialog.Builder(this);
        // Not cancelable, so the only way out is the OK button's listener.
        builder.setCancelable(false);
        builder.setMessage(R.string.audio_input_initialization_error);
        builder.setPositiveButton(android.R.string.ok, new KillProcessClickListener());
        dialog = builder.create();
        break;
      case DialogIds.WRITING_SPEECH_FILES:
          ProgressDialog progressDialog = new ProgressDialog(this);
          progressDialog.setMessage(getString(R.string.progress_collecting_speech));
          dialog = progressDialog;
          break;
      default:
        dialog = super.onCreateDialog(id);
        break;
      }

      return dialog;
    }

      @Override
      protected void onDestroy() {
        Log.d(TAG, "onDestroy");
        if (sceneController != null) {
            sceneController.onActivityDestroy();
            sceneController = null;
        }
        if (soundPlayer != null) {
          soundPlayer.stop();
          soundPlayer = null;
        }
        FileUtils.delete(tempVideoPath);
        if (statisticsManager != null) {
          statisticsManager.stop();
          statisticsManager = null;
        }
        frameLogController = null;

        if (surfaceView != null) {
            surfaceView.setOnTouchListener(null);
            surfaceView = null;
        }

        if (bannerController != null){
            bannerController.onActivityDestroy();
            bannerController = null;
        }

        if (animationEngine != null) {
            animationEngine.onActivityDestroyed();
        }
        animationEngine = null;

        if (auxButtonsController != null) {
            auxButtonsController.onActivityDestroy();
            auxButtonsController = null;
        }

        if (interactivityListener != null) {
            interactivityListener.onActivityDestroy();
        }
        interactivityListener = null;

        if  (purchaseController != null) {
            // The purchase listener is cleared so the product manager no longer points at this
            // activity.
            purchaseController.getProductManager().setPurchaseListener(null);
        }

        getSupportFragmentManager().removeOnBackStackChangedListener(this);

        if (updateReceiver != null) {
            try {
                unregisterReceiver(updateReceiver);
            } catch (Exception e) {  // the receiver was not registered
                Log.w(TAG, "can't unregister update receiver", e);
            }
        }

        super.onDestroy();
      }

    @Override
    protected void onStop() {
        Log.d(TAG, "onStop");

        if(sceneController != null) {
            sceneController.onActivityStop();
        }

        if(purchaseController != null) {
            purchaseController.onActivityStop();
        }

        if (screenStateReceiver != null) {
        	screenStateReceiver.unRegister();
        }
        if (installationManager != null) {
            installationManager.setInstallationProgressListener(null);
        }
        if (updateReceiver != null) {
            try {
                unregisterReceiver(updateReceiver);
            } catch (Exception e) {  // the receiver was not registered
                e.printStackTrace();
            }
        }
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      Log.d(TAG, String.format("onActivityResult: request is %d, result is %d", requestCode, resultCode));

      // Request codes 32 and 44 are logged as email and VK shares with OK, whatever the result
      // code; any other request goes to super.
      if (requestCode == 32) {
        statisticsManager.logVideoSendByEmail(StatisticParameterValue.OK);
      }
      else if (requestCode == 44) {
        statisticsManager.logVideoPostToVK(StatisticParameterValue.OK);
      }
      else {
        super.onActivityResult(requestCode, resultCode, data);
      }
    }

    @Override
    public void onGenerateVideoDone(Share share) {
      // Clearing the generator lets shareVideo start again. removeDialog discards the cached
      // dialog, so the next show builds a new one from the new generator.
      videoGenerator = null;

      removeDialog(DialogIds.GENERATE_VIDEO);

      if (tempVideoPath != null) {
        share.execute(tempVideoPath, this);
      }
    }

    @Override
    public void onGenerateVideoCancel(Share share) {
      videoGenerator = null;

      removeDialog(DialogIds.GENERATE_VIDEO);

      if (tempVideoPath != null) {
        // The partial file is deleted and the path cleared, so the next share generates the video
        // again.
        new File(tempVideoPath).delete();
        tempVideoPath = null;
      }
    }

    @Override
    public void onGenerateVideoAbort(Share share) {
    }

  @Override
  public Set<String> getDispatchedCodes(boolean inReplayMode) {
    // Codes are filtered only during replay.
    return (inReplayMode ? dispatchedCodes : null);
  }

    @Override
    public void onAnimationStart() {
        // The listener removes itself on the first animation start, so it acts only once.
        animationEngine.removeOnAnimationStartListener(this);
    }

    /**
     * Frame logging pauses while the voice chooser is open and resumes when it closes.
     */
    public void onVoiceChooserOpened() {
        frameLogController.pause();
    }

    public void onVoiceChooserClosed() {
        frameLogController.resume();
    }

    @Override
    public void onInteractivityEvent(InteractivityType eventType) {
        Log.d(TAG, "interactivity event: " + eventType.toString());
    }

    public UtensilManager getUtensilManager() {
        return utensilManager;
    }

    @Override
    public void onCancel() {
        // removeDialog drops the cached dialog, so the next purchase confirmation is rebuilt with
        // new arguments instead of reusing old ones.
        removeDialog(DialogIds.ANIMATION_PURCHASE_CONFIRMATION);
    }

    @Override
    public void onBackStackChanged() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count == 1) {
            runOnUiThread(hideUiTask);
            if (sceneController != null) {
                sceneController.pause();
            }
            bannerController.onActivityPause();
            handler.removeCallbacks(sceneResumeTask);
            auxButtonsController.onActivityPause();
        }else if (count == 0) {

            magazineButton.postDelayed(showToolbarTask, 100);
            auxButtonsController.displayToolbar();

            if (sceneController != null) {
                sceneController.resume();
                handler.postDelayed(sceneResumeTask, 4000L);
            }
        }
    }

    /**
     * These initialisers run when the instance is constructed, before any lifecycle call, even
     * though they are declared after their use.
     */
    private final Runnable showToolbarTask = new ShowControlsRunnable(this);

    private final Runnable hideUiTask = new HideControlsRunnable(this);

    public SceneController getSceneController() {
        return sceneController;
    }

    public PurchaseController getPurchaseController() {
        return purchaseController;
    }

    public SkinsManager getSkinManager() {
        return skinsManager;
    }

    public void updateAnimationSet(String skinPath) {
        // Only the skin path of the engine's current set is changed.
        animationEngine.getAnimationSet().setSkinPath(skinPath);
    }

    public void updateAnimationLayers() {
        // The layers shown are rebuilt from the utensils currently turned on; utensilManager must
        // exist, so onSceneStarted must have run.
        Utensil[] turnedOnUtensils = utensilManager.getTurnedOnUtensils();
        animationEngine.getLayerManager().updateLayers(turnedOnUtensils);
    }

    /**
     * The scene is ready: from now on the main menu works.
     */
    void initializeMainMenuLayout() {
        sceneStarted = true;
        // coinKeeper must be non-null, and it is only created on the fully installed path of
        // onCreate.
        checkDailyBonus(coinKeeper);
    }

    void displayToolbar(boolean visible) {
        toolbarVisible = visible;
        // The runnable runs on the caller's thread, unlike onWindowFocusChanged, which posts it
        // with runOnUiThread.
        new ToolbarVisibilityRunnable(this, visible).run();
    }

    /**
     * A discarded recording leaves the record button unchecked and still.
     */
    void updateMicButton() {
        checkButton.stopBlinking();
        checkButton.setChecked(false);
    }

    public boolean isSceneStarted() {
        return sceneStarted;
    }

    public AuxAnimationsButtonController getAuxAnimationButtonsController() {
        return auxButtonsController;
    }

    @Override
    public void getUpdatePoints(String currencyName, int pointTotal) {
        Log.d(TAG, "tapjoy points: " + pointTotal);
        // A positive total is credited in full, then the same amount is spent back, so a later
        // query should not report the already credited points again. The bonus popup is posted to
        // the UI thread.
        if(pointTotal > 0) {
            coinKeeper.addCoins(pointTotal);
            TapjoyConnect tapjoyConnect = TapjoyConnect.getTapjoyConnectInstance();
            tapjoyConnect.spendTapPoints(pointTotal, this);
            runOnUiThread(new MoneyBonusRunnable(this, pointTotal));
        }
    }

    @Override
    public void getUpdatePointsFailed(String error) {
        Log.d(TAG, "tapjoy error: " + error);
    }

    @Override
    public void getSpendPointsResponse(String currencyName, int pointTotal) {
        Log.d(TAG, "spent tapjoy points: " + pointTotal);
    }

    @Override
    public void getSpendPointsResponseFailed(String error) {
        Log.d(TAG, "tapjoy error: " + error);
    }

    private void initDefaultInfoBanner(){
        // The info banner web view starts hidden.
        findViewById(R.id.info_banner_web_view).setVisibility(View.GONE);
    }

}
