// Stand-in for the old JRE's JPEG encoder: writes an image as JPEG (see JPEGCodec).
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;

public interface JPEGImageEncoder {
	void encode(BufferedImage image) throws IOException;
}
