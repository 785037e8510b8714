// Stand-in for AdWhirl's ad targeting settings (com.adwhirl.AdWhirlTargeting): it keeps the test
// mode flag it is given.
package com.adwhirl;

public final class AdWhirlTargeting {
    private static boolean testMode;

    private AdWhirlTargeting() {
    }

    public static void setTestMode(boolean mode) {
        testMode = mode;
    }
}
