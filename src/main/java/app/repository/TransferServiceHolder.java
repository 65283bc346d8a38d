/*
 * Holds a transfer-history service passed in at construction, rejecting a null one up front
 * through the Kotlin parameter check.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

import app.api.service.TransferHistoryApi;

public final class TransferServiceHolder {
    public final TransferHistoryApi transferService;

    public TransferServiceHolder(TransferHistoryApi transferService) {
        Intrinsics.checkNotNullParameter(transferService, "transferService");

        this.transferService = transferService;

    }
}
