/*
 * Callback with one method for the network-OK case and one for the error case.
 */
package com.valderia.util;

public interface RunningWithNetInterf {
	void netOK();
	void netErr();
}
