/*
 * Holds a parsed animation configuration: animation types keyed by name, named sequences of type
 * names, gesture and region maps, frame dimensions, and the paths of the listening, splash and
 * video splash screens. getAnimationSet builds one by reading a config file, from an absolute path
 * or from assets, and feeding it through a namespace-aware SAX reader into an
 * AnimationConfigParser. It returns null if opening or parsing fails. As the root PathProvider, it
 * supplies baseDir as the path that its types and lists extend.
 */
package com.bridetro.talkingspoony.animation;

import android.content.Context;

import com.bridetro.talkingspoony.animation.interactivity.screen.Gesture;
import com.bridetro.talkingspoony.animation.interactivity.screen.Region;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class AnimationSet extends PathProvider{
	public static final String TAG = AnimationSet.class.getSimpleName();
	
	/**
	 * Keyed by each type's own name, so adding a type under an existing name replaces the earlier
	 * one.
	 */
	private final Map<String, AnimationType> animationTypes = new HashMap<String, AnimationType>();
	/**
	 * Maps a sequence name to the ordered type names it plays; there is no adder here, and
	 * getSequences() returns this map itself rather than a copy.
	 */
	private final Map<String, List<String>> sequences = new HashMap<String, List<String>>();
	
	//stores path to the skin
	private String baseDir;
	private String listeningScreenPath;
	private String videoSplashPath;
	private String splashScreenPath;
	
	private int width;
	private int height;
	
	private Map<Gesture.Type, Gesture> gestures;
	private Map<Integer, Region> regions;

	public AnimationSet() {
		super(null);
	}

	public void addAnimationType(AnimationType animationType) {
		this.animationTypes.put(animationType.getName(), animationType);
	}

	public AnimationType getAnimationType(String name) {
		return this.animationTypes.get(name);
	}

	/**
	 * Returns null for an unknown sequence name.
	 */
	public List<String> getAnimationSequence(String name) {
		return this.sequences != null ? this.sequences.get(name) : null;
	}

	public boolean containsType(String type) {
		return this.animationTypes != null && this.animationTypes.containsKey(type);
	}

	/**
	 * An unknown sequence counts as contained, as does a known one whose type names are all
	 * registered; a single unregistered type makes it false. For example, the sequence
	 * ["idle","talk"] with only "idle" registered returns false.
	 */
	public boolean containsSequence(String sequence) {
		List<String> animationTypes = this.sequences != null ? this.sequences.get(sequence) : null;
		
		if (animationTypes != null) {
			for (String type: animationTypes)
				if (!this.animationTypes.containsKey(type))
					return false;
		}
		
		return true;
	}
	
	public Map<Gesture.Type, Gesture> getGestures() {
		return gestures;
	}
	
	public void setGestures(Map<Gesture.Type, Gesture> gestures) {
		this.gestures = gestures;
	}
	
	public Map<Integer, Region> getRegions() {
		return this.regions;
	}
	
	public void setRegions(Map<Integer, Region> regions) {
		this.regions = regions;
	}
	
	public void setDimensions(int width, int height) {
		this.width = width;
		this.height = height;
	}
	

	public void setListeningScreenPath(String path) {
		this.listeningScreenPath = path;
	}

	public String getListeningScreenPath() {
		return this.listeningScreenPath;
	}
	
	public void setSplashScreenPath(String path) {
		this.splashScreenPath = path;
	}
	
	public String getSplashScreenPath() {
		return this.splashScreenPath;
	}
	
	public void setVideoSplashPath(String path) {
		this.videoSplashPath = path;
	}
	
	public String getVideoSplashPath() {
		return this.videoSplashPath;
	}

	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}
	
	/**
	 * App-specific external storage directory for sounds; getExternalFilesDir can return null when
	 * shared storage is unavailable.
	 */
	public static final File getSoundBaseDir(Context context) {
		return context.getExternalFilesDir("sounds");
	}
	
	
	/**
	 * Returns null when the file cannot be opened or parsed, so callers must check the result
	 * before using it.
	 */
	public static final AnimationSet getAnimationSet(Context context, String animationsPath, String animationsDir, String skinPath) {
		AnimationConfigParser parser = new AnimationConfigParser(animationsDir, skinPath, context);
		InputStream configInput = null;
		try {
			configInput = new BufferedInputStream(animationsPath.startsWith("/") ?
											new FileInputStream(animationsPath) :
											context.getAssets().open(animationsPath));
			
			try {
				SAXParserFactory factory = SAXParserFactory.newInstance();
				// the parser matches localName, which only a namespace-aware parser fills
				factory.setNamespaceAware(true);
				XMLReader xmlReader = factory.newSAXParser().getXMLReader();

				// external entities are never loaded
				xmlReader.setEntityResolver(new EntityResolver() {
					@Override
					public InputSource resolveEntity(String publicId, String systemId) {
						// Every external entity resolves to empty content instead of being
						// fetched.
						return new InputSource(new StringReader(""));
					}
				});
				xmlReader.setContentHandler(parser);
				xmlReader.parse(new InputSource(configInput));
			} catch (Exception e) {
				// the config file could not be parsed
				return null;
			}
		} catch (Exception e) {
			// the config file could not be opened
			return null;
		} finally {
			if (configInput != null) {
				try {
					configInput.close();
				} catch (IOException e) {}
			}
		}
		
		// Reached only after a successful parse, because both failure paths return null first.
		return parser.getAnimationSet();
	}

	public void setBaseDir(String dir) {
		this.baseDir = dir;
	}
	@Override
	protected String getPath() {
		return this.baseDir;
	}

	@Override
	protected String getName() {
		// A null name means the root contributes nothing to relative paths, so
		// PathProvider.getRelativePath starts at the child's own name.
		return null;
	}
	
	public void setSkinPath(String skinPath) {
		// Replaces the last component of baseDir with skinPath, so baseDir "/x/anim" with skinPath
		// "skinA" gives "/x/skinA". The listening screen path is then reset to listening.jpg
		// inside that directory, overwriting any earlier value. baseDir must already be set,
		// because File rejects a null path.
		this.baseDir = new File(new File(this.baseDir).getParentFile(), skinPath).getAbsolutePath();
		this.listeningScreenPath = this.baseDir + File.separator + "listening.jpg";
	}
	
	public Map<String, List<String>> getSequences() {
		return this.sequences;
	}
}
