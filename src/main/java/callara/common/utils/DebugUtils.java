/*
 * Throws a RuntimeException whenever it is called.
 */
package callara.common.utils;

public class DebugUtils {
	public static void throwException() {
		throw new RuntimeException("debug: unexpected exception");
	}
}
