/*
 * Stand-in for androidx.work's OneTimeWorkRequest: work that runs once. Its Builder fills the
 * spec (the worker class, and the input data set on workSpec) and builds the request.
 */
package androidx.work;

import androidx.work.impl.model.WorkSpec;

public final class OneTimeWorkRequest extends WorkRequest {
    OneTimeWorkRequest(WorkSpec workSpec) {
        super(workSpec);
    }

    public static final class Builder {
        public final WorkSpec workSpec;

        public Builder(Class<? extends ListenableWorker> workerClass) {
            this.workSpec = new WorkSpec(workerClass.getName());
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(workSpec);
        }
    }
}
