package net.wellevo.lib;

/**
 * The ordinal is what the transaction storage and the server's "payment_method" keep: Google Play
 * in-app billing is 2.
 */
public enum PaymentMethod {
    /**
     * Reordering or inserting constants changes the stored and sent payment method values.
     */
    PAYMENT_METHOD0, PAYMENT_METHOD1, PAYMENT_METHOD2
}
