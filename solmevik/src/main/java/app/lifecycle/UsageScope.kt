/*
 * Four usage scopes, from the current activity up to all time.
 */
package app.lifecycle

enum class UsageScope {
    CURRENT_ACTIVITY,
    FOREGROUND,
    BACKGROUND,
    ALL_TIME;
}
