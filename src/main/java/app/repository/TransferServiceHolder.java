package app.repository;

import d.a0.c.Intrinsics;

import app.api.service.TransferHistoryApi;

public final class TransferServiceHolder {
    public final TransferHistoryApi transferService;

    /**
     * Holds the TransferHistoryApi handed in at construction.
     */
    public TransferServiceHolder(TransferHistoryApi transferService) {
        Intrinsics.g(transferService, "transferService");

        this.transferService = transferService;

    }
}
