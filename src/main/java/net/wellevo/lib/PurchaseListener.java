package net.wellevo.lib;

/**
 * Told of each payment event; developerPayload is the meta info given to the purchase request.
 */
public interface PurchaseListener {

    /**
     * orderId names the purchase, and developerPayload echoes the request's meta info.
     */
    void onPurchaseEventReceive(PaymentMethod paymentMethod, PaymentState paymentState, String orderId, String developerPayload);
}
