/*
 * Declares a final class with no fields, methods or constructors, so it holds no state.
 */
package com.solmevik.setting.ui;

public final class SettingUiPlaceholder {
}
