package net.wellevo.lib;

/**
 * Switches for tests of the library: unit test mode, and the test application server.
 */
public class MonetizationConfiguration {

    public static boolean unitTestMode = false;

    public static boolean testApplicationServerEnabled = false;

    /**
     * Reads the public field on every call, so a test's change applies at once.
     */
    public static boolean isTestApplicationServerEnabled() {
        return testApplicationServerEnabled;
    }
}
