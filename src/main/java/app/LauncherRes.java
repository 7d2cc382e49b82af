/*
 * Three consecutive int constants, one for each launcher resource name.
 */
package app;

public final class LauncherRes {

    public static final int ic_launcher = 2131623936;
    public static final int ic_launcher_foreground = 2131623937;
    public static final int ic_launcher_round = 2131623938;
}
