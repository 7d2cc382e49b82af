/*
 * Stand-in for AppUpdater's AppUpdaterError (com.github.javiersantos.appupdater.enums), which is
 * not served here.
 */
package com.github.javiersantos.appupdater.enums;

/**
 * Why an update check failed. The stand-in's check never fails, so it names no cause.
 */
public enum AppUpdaterError {
}
