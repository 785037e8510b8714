/*
 * Checked exception for internal purchase failures, kept apart from PurchaseException and given
 * its own ErrorCode set; the message-only constructor leaves that code null.
 */
package net.wellevo.lib.exception;

public class PurchaseInternalException extends Exception {

    private static final long serialVersionUID = 1L;

    public static enum ErrorCode {
        UNDEFINED, HTTP_REQUEST_ALREADY_EXIST_IN_DB
    }

    private ErrorCode errorCode;

    public PurchaseInternalException(String message) {
        super(message);
    }

    public PurchaseInternalException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
