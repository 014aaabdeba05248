/*
 * Two-call contract, show then dismiss, passed into the request methods of these interfaces.
 */
package com.peldavan.net.interf;

public interface ShowDialogInter {
    void show();
    void dismiss();
}
