/*
 * Declares the class SharePlatformManager, which has no fields or methods.
 */
package com.valderia.share;

public class SharePlatformManager {
}
