/*
 * Holds the single int file_select; the private constructor blocks instances.
 */
package com.solmevik.setting;

public final class FileSelectIds {
private FileSelectIds() {}
  public static  int file_select = 2131623936;
}
