// Stand-in for Bukkit's MapCanvas: 128 by 128 pixels.
package org.bukkit.map;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

public class MapCanvas {
	/**
	 * RGB, not Bukkit's map palette.
	 */
	public final BufferedImage image = new BufferedImage(128, 128, BufferedImage.TYPE_INT_RGB);

	public void drawImage(int x, int y, Image picture) {
		image.getGraphics().drawImage(picture, x, y, null);
	}

	public void drawText(int x, int y, MinecraftFont font, String text) {
		Graphics graphics = image.getGraphics();
		graphics.drawString(text, x, y + graphics.getFontMetrics().getAscent());
	}
}
