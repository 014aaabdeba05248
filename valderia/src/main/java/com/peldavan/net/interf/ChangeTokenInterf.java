/*
 * Declares one token call: an HttpHeader in, and an AbsChangeTokenData receiver out.
 */
package com.peldavan.net.interf;

import com.peldavan.net.abs.AbsChangeTokenData;

import netutils.http.HttpHeader;

public interface ChangeTokenInterf {
    void getXuetangToken(HttpHeader header, AbsChangeTokenData absChangeTokenData);
}
