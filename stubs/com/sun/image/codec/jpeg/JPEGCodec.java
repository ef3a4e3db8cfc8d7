// Stand-in for the old JRE's JPEG codec (gone since Java 7): hands the encoding on to ImageIO.
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class JPEGCodec {
	public static JPEGImageEncoder createJPEGEncoder(final OutputStream os) {
		return new JPEGImageEncoder() {
			public void encode(BufferedImage image) throws IOException {
				ImageIO.write(image, "jpeg", os);
			}
		};
	}
}
