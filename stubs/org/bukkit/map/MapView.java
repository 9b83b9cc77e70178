// Stand-in for Bukkit's MapView: a map and its renderers.
package org.bukkit.map;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class MapView {
	private final List<MapRenderer> renderers = new ArrayList<>();

	public List<MapRenderer> getRenderers() {
		return new ArrayList<>(renderers);
	}

	public void addRenderer(MapRenderer renderer) {
		renderers.add(renderer);
	}

	public boolean removeRenderer(MapRenderer renderer) {
		return renderers.remove(renderer);
	}

	/**
	 * Extra to Bukkit: runs each renderer, in order, on a new canvas.
	 */
	public MapCanvas render(Player player) {
		MapCanvas canvas = new MapCanvas();
		for (MapRenderer renderer : renderers) {
			renderer.render(this, canvas, player);
		}
		return canvas;
	}
}
