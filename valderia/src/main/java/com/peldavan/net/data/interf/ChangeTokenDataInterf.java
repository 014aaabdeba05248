/*
 * Callback contract receiving an access token and refresh token pair with a type string.
 */
package com.peldavan.net.data.interf;

public interface ChangeTokenDataInterf extends BaseParserDataInterf {

    void getSuccData(String access_token, String refresh_token, String type);

}
