/*
 * Single-argument callback that runs some work on a given object.
 */
package callara.common.action;

public interface ActionEx {
	void work(Object arg);
}
