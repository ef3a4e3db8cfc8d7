/*
 * Prints barcodes for the hosting web page. The comma-separated message string is expanded so that
 * each entry repeats count times, then printed through BarcodePrinter. Afterwards the page's
 * printSuccess function is called with the outcome.
 */
package org.zalnovia.util.barcode;

import java.applet.Applet;
import java.util.ArrayList;
import java.util.List;

import netscape.javascript.JSObject;

public class BarcodeApplet extends Applet{

	private static final long serialVersionUID = -3900493009238454444L;

	public void print(String msg,String ids,Integer count){
		// Each entry needs a '|' for BarcodePrinter to split; "a|1,b|2" with count 2 yields four
		// entries.
		String[] strs = msg.split(",");
		List<String> msgs  = new ArrayList<String>();
		for (String s : strs) {
			for (int i = 0; i < count; i++) {
				msgs.add(s);
			}
		}
		
		BarcodePrinter printer = new BarcodePrinter();
		printer.putParam("hrsize", "0.0mm");
		printer.setMsgs(msgs);
		JSObject window = JSObject.getWindow(this);
		try {
			printer.print();
			//调用当前方法，需要三个参数
			window.call("printSuccess", new Object[] { true,ids,count });
		} catch (Exception e) {
			e.printStackTrace();
			// On failure the callback gets false, an empty id string and zero, not the caller's
			// values.
			window.call("printSuccess", new Object[] { false ,"",0});
		}
	}
	
}
