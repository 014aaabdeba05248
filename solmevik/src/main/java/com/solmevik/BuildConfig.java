package com.solmevik;

/**
 * The app's build settings, as the Android build generates them into BuildConfig: this is a
 * release build, without its test features.
 */
public final class BuildConfig {
    /** The test features (extra logging) of test builds. */
    public static final boolean TEST_FEATURE_ENABLE = false;

    private BuildConfig() {
    }
}
