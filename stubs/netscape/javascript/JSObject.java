// Stand-in for the Java Plug-in's bridge to the page's JavaScript: the page sets window.
package netscape.javascript;

import java.applet.Applet;

public abstract class JSObject {
	public static JSObject window;

	public static JSObject getWindow(Applet applet) {
		return window;
	}

	public abstract Object call(String methodName, Object[] args);
}
