// Stand-in for the web page that holds the applet, and the start: prints labels into the working
// folder as the page's script would, and prints what the applet tells the page.
package host;

import java.io.File;
import java.util.Arrays;

import javax.print.PrintServiceLookup;

import netscape.javascript.JSObject;

import org.zalnovia.util.barcode.BarcodeApplet;

public class BarcodePage extends JSObject {
	public static void main(String[] args) {
		PrintServiceLookup.registerServiceProvider(new LabelPrinter(new File(".")));
		JSObject.window = new BarcodePage();
		new BarcodeApplet().print(args[0], args[1], Integer.valueOf(args[2]));
	}

	public Object call(String methodName, Object[] args) {
		System.out.println(methodName + Arrays.toString(args));
		return null;
	}
}
