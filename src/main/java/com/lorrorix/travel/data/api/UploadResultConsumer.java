/*
 * Settles a React Native promise with the Summary the server returns after an upload.
 */
package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.model.Summary;

import io.reactivex.functions.Consumer;

final class UploadResultConsumer implements Consumer {
    private final OssUploader uploader;
    private final com.facebook.react.bridge.Promise promise;

    UploadResultConsumer(OssUploader uploader, com.facebook.react.bridge.Promise promise) {
        this.uploader = uploader;
        this.promise = promise;
    }

    @Override
    public final void accept(Object o) throws Exception {
        // Casts the emission to Summary, so this consumer only fits streams that emit that type.
        promise.resolve(OssUploader.toWritableMap((Summary)o));
    }
}
