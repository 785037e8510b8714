// Stand-in for the Tapjoy SDK's spend callback (com.tapjoy.TapjoySpendPointsNotifier).
package com.tapjoy;

public interface TapjoySpendPointsNotifier {
    void getSpendPointsResponse(String currencyName, int pointTotal);

    void getSpendPointsResponseFailed(String error);
}
