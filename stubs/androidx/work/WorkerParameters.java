/*
 * Stand-in for androidx.work's WorkerParameters: what a worker is made with, the request's id and
 * its input data.
 */
package androidx.work;

import java.util.UUID;

public final class WorkerParameters {
    final UUID id;
    final Data inputData;

    public WorkerParameters(UUID id, Data inputData) {
        this.id = id;
        this.inputData = inputData;
    }
}
