package net.wellevo.lib;

/**
 * Travels as its ordinal in the "paymentState" extra; a missing extra reads as 0, FAILED.
 */
public enum PaymentState {
    /**
     * FAILED must stay first, because a missing extra decodes to ordinal 0.
     */
    FAILED, CANCELLED, MONEY_CHARGED, PURCHASE_CONFIRMED, UNABLE_TO_RECEIVE_CONFIRM
}
