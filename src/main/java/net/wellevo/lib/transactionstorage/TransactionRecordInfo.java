/*
 * Pairs a transaction_list row id with its TransactionInfo. The info starts as an empty instance,
 * so readRecord can fill it through getTransactionInfo without calling the setter.
 */
package net.wellevo.lib.transactionstorage;

import net.wellevo.lib.TransactionInfo;

public class TransactionRecordInfo {
    private Integer id;
    private TransactionInfo transactionInfo = new TransactionInfo();

    public Integer getId() {
        return id;
    }

    public TransactionInfo getTransactionInfo() {
        return transactionInfo;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTransactionInfo(TransactionInfo transactionInfo) {
        this.transactionInfo = transactionInfo;
    }
}
