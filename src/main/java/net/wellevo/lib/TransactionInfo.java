/*
 * Holds one stored transaction: how it was paid, its id, meta info, product and date, and one
 * boolean per delivery step (money charged, the app told of the charge and of the confirmation,
 * and each server informed). Only the payment method and the charged flag can be read back here.
 */
package net.wellevo.lib;

import java.util.Date;

/**
 * One row of the transaction storage.
 */
public class TransactionInfo {
    /**
     * PaymentMethod's ordinal is what the storage keeps, so reordering that enum changes the
     * meaning of stored rows.
     */
    private PaymentMethod paymentMethod;
    private String transactionId;
    private String metaInfo;
    private String productName;
    /**
     * This flag and the four below start false on a new object and are each set on their own; none
     * is derived from another, so a row can record a charge with no party informed yet.
     */
    private boolean moneyCharged;
    private boolean androidApplicationInformedAboutMoneyCharged;
    private boolean androidApplicationInformedAboutConfirmation;
    private boolean monetizationServerInformed;
    private boolean applicationServerInformed;
    private Date transactionDate;

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setMetaInfo(String metaInfo) {
        this.metaInfo = metaInfo;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public boolean isMoneyCharged() {
        return moneyCharged;
    }

    public void setMoneyCharged(boolean moneyCharged) {
        this.moneyCharged = moneyCharged;
    }

    public void setAndroidApplicationInformedAboutMoneyCharged(boolean informed) {
        this.androidApplicationInformedAboutMoneyCharged = informed;
    }

    public void setAndroidApplicationInformedAboutConfirmation(boolean informed) {
        this.androidApplicationInformedAboutConfirmation = informed;
    }

    public void setMonetizationServerInformed(boolean informed) {
        this.monetizationServerInformed = informed;
    }

    public void setApplicationServerInformed(boolean informed) {
        this.applicationServerInformed = informed;
    }

    public void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }
}
