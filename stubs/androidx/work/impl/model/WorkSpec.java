/*
 * Stand-in for androidx.work's WorkSpec: which worker class runs and the input data it gets.
 */
package androidx.work.impl.model;

import androidx.work.Data;

public final class WorkSpec {
    public final String workerClassName;
    public Data input = Data.EMPTY;

    public WorkSpec(String workerClassName) {
        this.workerClassName = workerClassName;
    }
}
