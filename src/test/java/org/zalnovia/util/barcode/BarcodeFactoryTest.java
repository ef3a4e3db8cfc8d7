// Tests of the label image that BarcodeFactory and DrawString make.
package org.zalnovia.util.barcode;

import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;

public class BarcodeFactoryTest {
	/**
	 * A null hrsize is stored as null, so the factory leaves the font size unset.
	 */
	private static BufferedImage label(String hrsize) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("msg", "A1");
		params.put("str", "Apple");
		params.put("hrsize", hrsize);
		return ImageIO.read(new BarcodeFactory().createBarcodeInputStream(params));
	}

	private static boolean dark(BufferedImage image, int fromRow, int toRow) {
		for (int y = fromRow; y < toRow; y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				// The low byte is the blue channel; a value under 100 counts as dark, which
				// tolerates JPEG noise around white.
				if ((image.getRGB(x, y) & 0xff) < 100) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void drawsBarsAboveTheCaption() throws Exception {
		BufferedImage label = label("0.0mm");
		// The bottom 30 rows are taken as the caption area; the rows above must hold some bar
		// pixel and the rows within some text pixel.
		int captionTop = label.getHeight() - 30;
		assertTrue(dark(label, 0, captionTop));
		assertTrue(dark(label, captionTop, label.getHeight()));
	}

	@Test
	public void hrsizeZeroLeavesNoRoomForTheBarcodesOwnText() throws Exception {
		assertTrue(label("0.0mm").getHeight() < label(null).getHeight());
	}
}
