package com.valderia.util.permission;

/**
 * Result of checking one permission: granted, denied, or not found.
 */
enum Permissions {
    /**
     * Permissions is already granted.
     */
    GRANTED,

    /**
     * Permissions was denied.
     */
    DENIED,

    /**
     * Permissions was not found.
     */
    NOT_FOUND;
}
