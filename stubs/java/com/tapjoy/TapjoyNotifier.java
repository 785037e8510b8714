// Stand-in for the Tapjoy SDK's points callback (com.tapjoy.TapjoyNotifier).
package com.tapjoy;

public interface TapjoyNotifier {
    void getUpdatePoints(String currencyName, int pointTotal);

    void getUpdatePointsFailed(String error);
}
