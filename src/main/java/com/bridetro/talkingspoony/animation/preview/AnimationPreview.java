/*
 * Loads a frame list from an XML resource once, at construction, and then plays it in a loop on an
 * ImageView. start stores the view and runs a FrameTicker, which reads the package-visible
 * imageView, frames and frameIndex fields and reposts itself on that view. stop removes the
 * pending callback and clears the view, so a tick that still runs returns early.
 */
package com.bridetro.talkingspoony.animation.preview;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Xml;
import android.widget.ImageView;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AnimationPreview {
	private static final String TAG = AnimationPreview.class.getSimpleName();
	
	ImageView imageView;
	AnimationFrame[] frames = new AnimationFrame[] {};
	int frameIndex = 0;
	
	private Runnable frameTicker = new FrameTicker(this);
	
	public AnimationPreview(Resources resources, int xmlResourceId) {
		loadAnimations(resources, xmlResourceId);
	}
	
	private void loadAnimations(Resources resources, int xmlResourceId) {
		XmlResourceParser parser = resources.getXml(xmlResourceId);
		ArrayList<AnimationFrame> frameList = new ArrayList<AnimationFrame>();
		
		try {
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG
							&& "AnimationItem".equals(parser.getName())) {
					// Get frame data and add to list:
					int src = Xml.asAttributeSet(parser).getAttributeResourceValue(null, "src", -1);
					// A missing src or duration reads as -1, so an item only becomes a frame when
					// both attributes are present.
					long duration = Xml.asAttributeSet(parser).getAttributeIntValue(null, "duration", -1);
					
					if (src != -1 && duration != -1) {
						frameList.add(new AnimationFrame(src, duration));
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Keep the frames parsed so far
		} catch (IOException e) {
			// Keep the frames parsed so far
		} finally {
			parser.close();
		}
		
		// toArray returns a new array sized to the list, since the empty starting array is too
		// small whenever any frame was read.
		frames = frameList.toArray(frames);
	}

	public void start(ImageView imageView) {
		this.imageView = imageView;
		
		// The first tick runs synchronously, so the current frame shows at once and each later one
		// is posted from there.
		frameTicker.run();
	}
	
	public void stop() {
		if (imageView != null) {
			imageView.removeCallbacks(frameTicker);
			imageView = null;
		}
	}
}
