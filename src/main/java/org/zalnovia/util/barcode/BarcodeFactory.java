/*
 * Renders the barcode at 300 dpi in one-bit black and white, then stacks it over the caption image
 * that DrawString makes from "str" on a white canvas. The canvas is as wide as the wider image and
 * as tall as both together. The result is encoded to JPEG in memory and returned as a stream over
 * those bytes.
 */
package org.zalnovia.util.barcode;

import com.sun.image.codec.jpeg.JPEGCodec;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Map;

import javax.imageio.ImageIO;

import org.krysalis.barcode4j.impl.code128.Code128Bean;
import org.krysalis.barcode4j.output.bitmap.BitmapCanvasProvider;
import org.krysalis.barcode4j.tools.Length;

/**
 * Makes a label as a JPEG: a Code 128 barcode of "msg" ("hrsize" its own text's size), "str" below.
 */
public class BarcodeFactory {
	public InputStream createBarcodeInputStream(Map<String, String> params) throws Exception{
		Code128Bean bean = new Code128Bean();
		if(params.get("hrsize") != null){
			// The value is parsed as a Length such as "0.0mm" and set in millimetres; without the
			// key the bean keeps its default text size.
			bean.setFontSize(new Length(params.get("hrsize")).getValueAsMillimeter());
		}
		// Arguments are 300 dpi, one-bit binary image, no antialiasing and orientation 0.
		BitmapCanvasProvider canvas = new BitmapCanvasProvider(300, BufferedImage.TYPE_BYTE_BINARY, false, 0);
		bean.generateBarcode(canvas, params.get("msg"));
		// finish completes the bitmap, so it must run before getBufferedImage.
		canvas.finish();
		BufferedImage bars = canvas.getBufferedImage();
		BufferedImage caption = ImageIO.read(DrawString.DrawStr(params.get("str")));

		// For example, bars of 400x150 and a caption of 300x30 give a 400x180 label.
		BufferedImage label = new BufferedImage(Math.max(bars.getWidth(), caption.getWidth()),
				bars.getHeight() + caption.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = label.createGraphics();
		g.setColor(Color.WHITE);
		// The fill keeps any area the narrower image leaves uncovered white rather than
		// TYPE_INT_RGB's initial black.
		g.fillRect(0, 0, label.getWidth(), label.getHeight());
		g.drawImage(bars, 0, 0, null);
		g.drawImage(caption, 0, bars.getHeight(), null);
		g.dispose();

		ByteArrayOutputStream os = new ByteArrayOutputStream();
		JPEGCodec.createJPEGEncoder(os).encode(label);
		return new ByteArrayInputStream(os.toByteArray());
	}
}
