/*
 * Stand-in for AppUpdater's UpdateFrom (com.github.javiersantos.appupdater.enums), which is not
 * served here.
 */
package com.github.javiersantos.appupdater.enums;

/** The store an update check asks. */
public enum UpdateFrom {
    /**
     * The library names more stores, such as GITHUB.
     */
    GOOGLE_PLAY
}
