/*
 * Dagger members injector for DriverNativeModule. It holds one Provider per injected field and,
 * when injectMembers runs, pulls a value from each provider into the module's package-private
 * fields. The constructor is private, so instances come only from the static create method.
 * Whether each injection gets a shared or a new object depends on the providers' bindings, not on
 * this class.
 */
package com.lorrorix.travel.react;

import com.lorrorix.travel.data.api.OssUploader;
import com.lorrorix.travel.data.api.TokenManager;
import com.lorrorix.travel.data.api.UserRepository;
import com.lorrorix.travel.data.state.UserDataStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DriverNativeModuleMembersInjector implements MembersInjector<DriverNativeModule> {
    private final Provider<UserDataStore> userStoreProvider;
    private final Provider<TokenManager> tokenManagerProvider;
    private final Provider<UserRepository> accountManagerProvider;
    private final Provider<OssUploader> ossManagerProvider;


    private DriverNativeModuleMembersInjector(Provider<UserDataStore> userStoreProvider,
            Provider<TokenManager> tokenManagerProvider,
            Provider<UserRepository> accountManagerProvider,
            Provider<OssUploader> ossManagerProvider) {
        // These asserts check the providers only when assertions are enabled; otherwise a null
        // provider fails later, inside injectMembers.
        assert userStoreProvider != null;
        this.userStoreProvider = userStoreProvider;
        assert tokenManagerProvider != null;
        this.tokenManagerProvider = tokenManagerProvider;
        assert accountManagerProvider != null;
        this.accountManagerProvider = accountManagerProvider;
        assert ossManagerProvider != null;
        this.ossManagerProvider = ossManagerProvider;
    }

    public static MembersInjector<DriverNativeModule> create(Provider<UserDataStore> userStoreProvider,
            Provider<TokenManager> tokenManagerProvider,
            Provider<UserRepository> accountManagerProvider,
            Provider<OssUploader> ossManagerProvider) {
        return new DriverNativeModuleMembersInjector(userStoreProvider, tokenManagerProvider,
                                                     accountManagerProvider, ossManagerProvider);
    }

    @Override
    public void injectMembers(DriverNativeModule instance) {
        // A null instance fails fast with a clear message instead of failing on the first field
        // write.
        if (instance == null) {throw new NullPointerException("Cannot inject members into a null reference");}
        instance.userStore = userStoreProvider.get();
        instance.tokenManager = tokenManagerProvider.get();
        instance.accountManager = accountManagerProvider.get();
        instance.ossManager = ossManagerProvider.get();
    }
}
