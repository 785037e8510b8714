/*
 * Checked exception for purchase failures that can carry an ErrorCode, which callers read through
 * getErrorCode. When it is built from a message alone, that code is null, not UNDEFINED.
 */
package net.wellevo.lib.exception;

public class PurchaseException extends Exception {

    private static final long serialVersionUID = 1L;

    public static enum ErrorCode {
        UNDEFINED, MARKET_LICENSE_IS_NOT_ACCEPTED, NO_INTERNET_CONNECTION, UNREGISTERED_LISTENER, CONFIGURATION_ERROR, METHOD_IS_NOT_SUPPORTED, GOOGLE_IS_NOT_AVAILABLE
    }

    private ErrorCode errorCode;

    public PurchaseException(String message) {
        super(message);
    }

    public PurchaseException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
