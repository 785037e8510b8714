/*
 * Tracks utensil overlay layers. updateLayers reads one utensil.properties file per subdirectory
 * of the external animations/utensils directory into layers keyed by directory name. It then keeps
 * only the layers whose names match the given utensils' ids, sorted with ZOrderComparator.
 * updateLayerSizes records each layer's rectangle from its loaded bitmap, and hasIntersection
 * tests a point against those rectangles.
 */
package com.bridetro.talkingspoony.animation;

import android.content.Context;
import android.graphics.Bitmap;

import com.bridetro.talkingspoony.animation.interactivity.screen.Rect;
import com.bridetro.talkingspoony.utensil.Utensil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

public class LayerManager {

	private HashMap<String, AnimationLayer> layersById = new HashMap<String, AnimationLayer>();
	private List<AnimationLayer> layers = new ArrayList<AnimationLayer>();
	private List<Rect> layerRects = new ArrayList<Rect>();
	private final String utensilsDir;

	public LayerManager(Context context) {
		this.utensilsDir = new File(context.getExternalFilesDir(null), "animations/utensils").getAbsolutePath();
	}

	/**
	 * Each call builds a fresh list holding a new AnimationLayer constructed from each stored
	 * layer.
	 */
	public ArrayList<AnimationLayer> getLayers() {
		ArrayList<AnimationLayer> list = new ArrayList<AnimationLayer>();

		for (AnimationLayer layer: this.layers)
			list.add(new AnimationLayer(layer));

		return list;
	}

	public void updateLayers(Utensil[] utensils) {
		File utensilsDir = new File(this.utensilsDir);

		if (utensilsDir.exists()) {
			File[] files = utensilsDir.listFiles(new DirectoryFilter());

			// When the directory is missing, unreadable or empty, the previous layersById map is
			// kept.
			if (files != null && files.length != 0) {
				HashMap<String, AnimationLayer> layers = new HashMap<String, AnimationLayer>();

				for (int i = 0; i < files.length; i++) {
					Properties props = new Properties();

					try {
						String name = files[i].getName();
						// Only IOException is caught here, which covers a missing or unreadable
						// properties file.
						try (FileInputStream in = new FileInputStream(new File(files[i], "utensil.properties"))) {
							props.load(in);
						}
						layers.put(name, new AnimationLayer(
								name,
								Integer.parseInt(props.getProperty("y")),
								Integer.parseInt(props.getProperty("x")),
								Integer.parseInt(props.getProperty("z")),
								Boolean.parseBoolean(props.getProperty("single_frame_animation"))));
					} catch (IOException ex) {
						// a utensil without properties is skipped
					}									
				}

				// Replaced as a whole, so utensils whose directories have vanished drop out.
				this.layersById = layers;
			}
		}

		updateLayerOrder(utensils);

		// Emptying the rectangles makes their count differ from any non-empty layer list, so the
		// next updateLayerSizes rebuilds them.
		this.layerRects.clear();
	}

	private void updateLayerOrder(Utensil[] utensils) {
		List<AnimationLayer> layers = new ArrayList<AnimationLayer>();

		// Utensils without a loaded layer are skipped, so this list may be shorter than the array.
		for (Utensil u: utensils) {
			AnimationLayer l = this.layersById.get(u.getId());

			if (l != null)
				layers.add(l);
		}

		Collections.sort(layers, new ZOrderComparator());

		this.layers = layers;
	}

	public boolean hasIntersection(float x, float y) {
		// Rectangles are used only while their count matches the layer count; otherwise no point
		// hits.
		if (!this.layers.isEmpty() && !this.layerRects.isEmpty() && this.layers.size() == this.layerRects.size()) {
			for (int i = 0; i < this.layerRects.size(); i++) {
				if (this.layerRects.get(i).intersectsWith(x, y)) {
					return true;
				}
			}
		}

		return false;
	}

	public void updateLayerSizes(List<AnimationLayer> layers) {
		// Rebuilds only when the count has changed, so layers whose sizes change without changing
		// the count keep their old rectangles. If any layer lacks a bitmap, the rebuild is
		// abandoned and the previous rectangles stay.
		if (layers.size() != this.layerRects.size()) {
			List<Rect> rects = new ArrayList<Rect>(layers.size());

			for (int i = 0; i < layers.size(); i++) {
				AnimationLayer layer = layers.get(i);
				Bitmap bitmap = layer.getBitmap();

				if (bitmap == null) {
					return;
				}

				rects.add(i, new Rect(layer.getLeft(), layer.getTop(), bitmap.getWidth(), bitmap.getHeight()));
			}

			this.layerRects = rects;
		}
	}

}
