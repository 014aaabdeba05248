/*
 * Package-private, so outside code reaches getSuccData only through TokenNDCallback.
 */
package com.peldavan.net.data.interf;

interface TokenNDCallbackInterf {
    void getSuccData(String token, String maturity);
}
