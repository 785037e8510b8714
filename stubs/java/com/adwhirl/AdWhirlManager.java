// Stand-in for the AdWhirl configuration holder (com.adwhirl.AdWhirlManager): it keeps the
// expiry it is given; there is no configuration to fetch.
package com.adwhirl;

public final class AdWhirlManager {
    private static long configExpireTimeout;

    private AdWhirlManager() {
    }

    public static void setConfigExpireTimeout(long timeout) {
        configExpireTimeout = timeout;
    }
}
