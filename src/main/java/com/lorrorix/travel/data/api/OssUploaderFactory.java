package com.lorrorix.travel.data.api;

import android.content.Context;

import com.lorrorix.travel.data.restful.UploadImageService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds OssUploader instances for dependency injection from a Context provider and an
 * UploadImageService provider. create() wraps the providers, and every get() builds a new uploader
 * from whatever the providers return at that moment.
 */
public final class OssUploaderFactory implements Factory<OssUploader> {
    private final Provider<Context> contextProvider;
    private final Provider<UploadImageService> serviceProvider;

    /**
     * The constructor is private, so instances come only from create(). The null checks are
     * asserts and have no effect when assertions are disabled.
     */
    private OssUploaderFactory(Provider<Context> contextProvider, Provider<UploadImageService> serviceProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final OssUploader get() {
        return new OssUploader(contextProvider.get(), serviceProvider.get());
    }

    public static Factory<OssUploader> create(Provider<Context> contextProvider, Provider<UploadImageService> serviceProvider) {
        return new OssUploaderFactory(contextProvider, serviceProvider);
    }
}
