/*
 * Stand-in for AppUpdater's Update (com.github.javiersantos.appupdater.objects), which is not
 * served here.
 */
package com.github.javiersantos.appupdater.objects;

/**
 * What an update check found in the store: its latest version.
 */
public class Update {

    /**
     * This stub has no getter, unlike the library's getLatestVersion.
     */
    private final String latestVersion;

    public Update(String latestVersion) {
        this.latestVersion = latestVersion;
    }
}
