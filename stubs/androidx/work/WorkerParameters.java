/*
 * Stand-in for androidx.work's WorkerParameters: what a worker is made with, the request's input
 * data.
 */
package androidx.work;

public final class WorkerParameters {
    final Data inputData;

    public WorkerParameters(Data inputData) {
        this.inputData = inputData;
    }
}
