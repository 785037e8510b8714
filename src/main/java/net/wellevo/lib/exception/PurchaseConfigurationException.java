/*
 * Purchase error raised for an invalid setup; it is built from a message alone, so its error code
 * stays null.
 */
package net.wellevo.lib.exception;

public class PurchaseConfigurationException extends PurchaseException {
    private static final long serialVersionUID = 1L;

    public PurchaseConfigurationException(String message) {
        super(message);
    }

}
