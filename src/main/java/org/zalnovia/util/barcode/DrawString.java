/*
 * Renders a string as a 300×30 white JPEG with bold 28-point black text and returns the encoded
 * bytes as an in-memory stream.
 */
package org.zalnovia.util.barcode;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class DrawString {
	public static ByteArrayInputStream  DrawStr(String str) {
		BufferedImage bufImage = new BufferedImage(300, 30,BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bufImage.createGraphics();
		
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 300,30);
		
		g.setColor(Color.BLACK);
		Font font = new Font(null ,Font.BOLD,28);
		g.setFont(font);
		try {
			// The baseline at x=90, y=23 leaves 210 pixels of width; any text beyond that is cut
			// off at the image edge.
			g.drawString(str, 90, 23);

			ByteArrayOutputStream os = new ByteArrayOutputStream();
			JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(os);
			encoder.encode(bufImage);

			return new ByteArrayInputStream(os.toByteArray());
		} catch (Exception e) {
			e.getStackTrace();
		}
		// Reached only when drawing or encoding throws, so callers receive null.
		return null;
	}
}
