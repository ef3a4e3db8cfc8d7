// Tests of the print job through BarcodeApplet; this test is the page's window.
package org.zalnovia.util.barcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import host.LabelPrinter;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.print.PrintServiceLookup;

import netscape.javascript.JSObject;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Extending JSObject lets the test stand in as the page: print sets it as JSObject.window, so
 * whatever BarcodeApplet reports to the page arrives at call.
 */
public class BarcodeAppletTest extends JSObject {
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Arguments of the latest printSuccess call, returned by print.
	 */
	private Object[] told;

	@BeforeClass
	public static void registerPrinter() {
		// The other test writes no file, so label numbering in the first test starts at 1
		// whichever test runs first.
		PrintServiceLookup.registerServiceProvider(new LabelPrinter(folder.getRoot()));
	}

	public Object call(String methodName, Object[] args) {
		// Any call other than printSuccess fails the test.
		assertEquals("printSuccess", methodName);
		told = args;
		return null;
	}

	private Object[] print(String msg) {
		JSObject.window = this;
		// The second and third arguments are expected back unchanged in the report.
		new BarcodeApplet().print(msg, "7,8", 2);
		return told;
	}

	private static byte[] label(int n) throws Exception {
		return Files.readAllBytes(new File(folder.getRoot(), "label-" + n + ".jpg").toPath());
	}

	@Test
	public void printsEachEntryCountTimesInOrder() throws Exception {
		assertArrayEquals(new Object[] { true, "7,8", 2 }, print("A1|Apple,B2|Banana"));
		// With a count of 2, labels 1 and 2 are the Apple copies and labels 3 and 4 are the Banana
		// copies; since 2 and 3 differ, the entries were printed in order.
		assertArrayEquals(label(1), label(2));
		assertArrayEquals(label(3), label(4));
		assertFalse(Arrays.equals(label(2), label(3)));
		print("A1|Apple");
		// This run's label continues the numbering at 5 and must equal the first Apple label byte
		// for byte.
		assertArrayEquals(label(1), label(5));
	}

	@Test
	public void entryWithoutBarPrintsNothingAndTellsFalse() {
		int before = folder.getRoot().list().length;
		// B2 has no "|" part, so the whole batch is refused: false, an empty string and 0 are
		// reported, and no file is written, not even for A1.
		assertArrayEquals(new Object[] { false, "", 0 }, print("A1|Apple,B2"));
		assertEquals(before, folder.getRoot().list().length);
	}
}
