/*
 * Single-method contract for an object that can release itself.
 */
package callara.common;

public interface Disposable {
	void dispose();
}
