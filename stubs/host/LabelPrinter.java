// Stand-in for a label printer (a device): its default print service writes each job's Doc as
// label-N.jpg into a folder. Only createPrintJob and print do anything.
package host;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.AttributeSet;

public class LabelPrinter extends PrintServiceLookup implements InvocationHandler {
	private final File folder;
	private int jobs;

	public LabelPrinter(File folder) {
		this.folder = folder;
	}

	/**
	 * Any method other than createPrintJob and print returns null here, unlike a real PrintService
	 * or DocPrintJob; calls with primitive return types would then throw.
	 */
	public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
		if (method.getName().equals("createPrintJob")) {
			return proxy(DocPrintJob.class);
		}
		if (method.getName().equals("print")) {
			File label = new File(folder, "label-" + (++jobs) + ".jpg");
			Files.copy(((Doc) args[0]).getStreamForBytes(), label.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return null;
	}

	private Object proxy(Class<?> type) {
		return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, this);
	}

	public PrintService getDefaultPrintService() {
		return (PrintService) proxy(PrintService.class);
	}

	public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
		return new PrintService[0];
	}

	public PrintService[] getPrintServices() {
		return new PrintService[0];
	}

	public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
		return new MultiDocPrintService[0];
	}
}
