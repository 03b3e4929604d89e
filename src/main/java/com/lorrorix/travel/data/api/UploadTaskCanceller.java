/*
 * Adapts an OSS async task to RxJava's Cancellable, so disposing an upload observable cancels the
 * put in progress.
 */
package com.lorrorix.travel.data.api;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

import io.reactivex.functions.Cancellable;

final  class UploadTaskCanceller implements Cancellable {
    private final OSSAsyncTask task;

    private UploadTaskCanceller(OSSAsyncTask task) {
        this.task = task;
    }

    static Cancellable wrap(OSSAsyncTask task) {
        return new UploadTaskCanceller(task);
    }

    @Override
    public final void cancel() {
        task.cancel();
    }
}
