/*
 * Builds the application-wide object graph behind AppComponent. Builder collects an
 * ApplicationModule, and build() hands the builder to the private constructor. The constructor
 * calls initialize, which wires one Provider or MembersInjector per binding, each made by a
 * factory from providers assigned earlier in the same method. No object is constructed during
 * wiring; an instance is created on the first get(), whether through a getter, another provider or
 * a members injector. Getters return provider.get(), and the two inject methods apply members
 * injectors to existing instances, so both depend on initialize having finished in the
 * constructor.
 */
package com.lorrorix.travel.injection.component2;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.lorrorix.travel.NewOrderService;
import com.lorrorix.travel.ActivityTracker;
import com.lorrorix.travel.ActivityTrackerProvider;
import com.lorrorix.travel.NewOrderServiceMembersInjector;
import com.lorrorix.travel.message.LogTarget;
import com.lorrorix.travel.message.LocationProvider;
import com.lorrorix.travel.message.LocationProviderFactory;
import com.lorrorix.travel.message.SpeechManager;
import com.lorrorix.travel.message.SpeechManagerFactory;
import com.lorrorix.travel.message.StethoLogTree;
import com.lorrorix.travel.message.StethoLogTreeFactory;
import com.lorrorix.travel.message.TraceManager;
import com.lorrorix.travel.message.TraceManagerFactory;
import com.lorrorix.travel.data.OpenAppReminder;
import com.lorrorix.travel.data.OpenAppReminderFactory;
import com.lorrorix.travel.data.database.DatabaseHelper;
import com.lorrorix.travel.data.database.DatabaseHelper_Factory;
import com.lorrorix.travel.data.remote.AccountRepository;
import com.lorrorix.travel.data.remote.AccountRepository_Factory;
import com.lorrorix.travel.data.remote.PaymentRepository;
import com.lorrorix.travel.data.remote.PaymentRepository_Factory;
import com.lorrorix.travel.data.remote.TaxiRepository;
import com.lorrorix.travel.data.remote.TaxiRepository_Factory;
import com.lorrorix.travel.data.remote.TaxiRepository_MembersInjector;
import com.lorrorix.travel.data.remote.WalletRepository;
import com.lorrorix.travel.data.remote.WalletRepository_Factory;
import com.lorrorix.travel.data.api.AlipayAuthClient;
import com.lorrorix.travel.data.api.AlipayAuthClientFactory;
import com.lorrorix.travel.data.api.ConfigFactory;
import com.lorrorix.travel.data.api.DataRepositoryFactory;
import com.lorrorix.travel.data.api.NewOrderManager;
import com.lorrorix.travel.data.api.OrderControllerFactory;
import com.lorrorix.travel.data.api.OrderRepositoryFactory;
import com.lorrorix.travel.data.api.OssUploader;
import com.lorrorix.travel.data.api.OssUploaderFactory;
import com.lorrorix.travel.data.api.PushMessageHandler;
import com.lorrorix.travel.data.api.RepositoryFactory;
import com.lorrorix.travel.data.api.StatusRepository;
import com.lorrorix.travel.data.api.TaxiOrderManager;
import com.lorrorix.travel.data.api.TokenManager;
import com.lorrorix.travel.data.api.TokenManagerFactory;
import com.lorrorix.travel.data.api.UserRepository;
import com.lorrorix.travel.data.state.AccountStore;
import com.lorrorix.travel.data.state.AccountStoreFactory;
import com.lorrorix.travel.data.state.AuditStore;
import com.lorrorix.travel.data.state.AuditStoreFactory;
import com.lorrorix.travel.data.state.OrderStateStore;
import com.lorrorix.travel.data.state.StateRepositoryFactory;
import com.lorrorix.travel.data.state.TaxiStatusStore;
import com.lorrorix.travel.data.state.TaxiStatusStoreFactory;
import com.lorrorix.travel.data.state.TokenStore;
import com.lorrorix.travel.data.state.UserDataStore;
import com.lorrorix.travel.data.restful.AccountService;
import com.lorrorix.travel.data.restful.BankcardService;
import com.lorrorix.travel.data.restful.GraphQLService;
import com.lorrorix.travel.data.restful.PaymentService;
import com.lorrorix.travel.data.restful.StatusService;
import com.lorrorix.travel.data.restful.TaxiService;
import com.lorrorix.travel.data.restful.UploadImageService;
import com.lorrorix.travel.data.restful.UserService;
import com.lorrorix.travel.data.restful.WalletService;
import com.lorrorix.travel.data.socket.WebSocketManager;
import com.lorrorix.travel.data.socket.WebSocketManager_Factory;
import com.lorrorix.travel.injection.module.ApplicationFactory;
import com.lorrorix.travel.injection.module.ApplicationModule;
import com.lorrorix.travel.injection.module.AccountServiceFactory;
import com.lorrorix.travel.injection.module.AuthStoreFactory;
import com.lorrorix.travel.injection.module.BankcardServiceFactory;
import com.lorrorix.travel.injection.module.ContextFactory;
import com.lorrorix.travel.injection.module.DataStoreFactory;
import com.lorrorix.travel.injection.module.GraphQLServiceFactory;
import com.lorrorix.travel.injection.module.GsonFactory;
import com.lorrorix.travel.injection.module.OkHttpClientFactory;
import com.lorrorix.travel.injection.module.PaymentServiceFactory;
import com.lorrorix.travel.injection.module.RetrofitFactory;
import com.lorrorix.travel.injection.module.RouterFactory;
import com.lorrorix.travel.injection.module.StatusServiceFactory;
import com.lorrorix.travel.injection.module.TaxiServiceFactory;
import com.lorrorix.travel.injection.module.UploadImageServiceFactory;
import com.lorrorix.travel.injection.module.UserServiceFactory;
import com.lorrorix.travel.injection.module.WalletServiceFactory;
import com.lorrorix.travel.react.DriverNativeModule;
import com.lorrorix.travel.react.DriverNativeModuleMembersInjector;
import com.lorrorix.travel.ui.NotificationHelper;
import com.lorrorix.travel.ui.NotificationHelperFactory;
import com.lorrorix.travel.util.RxBus;
import com.lorrorix.travel.util.RxBusProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field is assigned once, in initialize, and never reassigned. Many names differ from the
   * generic type they carry (this one holds TaxiRepository), so trace a binding by its type, not
   * its name.
   */
  private Provider<TaxiRepository> tokenRepositoryProvider;
  private Provider<PaymentService> paymentServiceProvider;
  private Provider<PaymentRepository> paymentRepositoryProvider;
  private Provider<ActivityTracker> configProvider;
  private Provider<OpenAppReminder> cacheProvider;
  private Provider<TaxiOrderManager> orderStoreProvider;
  private Provider<NewOrderManager> dataStoreProvider;
  private Provider<UploadImageService> imageServiceProvider;
  private Provider<TraceManager> broadcasterProvider;
  private Provider<BankcardService> bankcardServiceProvider;
  private Provider<AccountRepository> accountRepositoryProvider;
  private Provider<UserRepository> paymentStoreProvider;
  /**
   * MembersInjector fields fill the fields of objects built outside the graph; this one is used
   * only by inject(NewOrderService).
   */
  private MembersInjector<NewOrderService> newOrderServiceInjector;
  private Provider<StatusRepository> driverStoreProvider;
  private Provider<LogTarget> trackerModuleProvider;
  private Provider<StethoLogTree> locationTrackerProvider;
  private Provider<OssUploader> imageUploaderProvider;
  private MembersInjector<DriverNativeModule> driverNativeModuleInjector;
  private Provider<WalletService> walletServiceProvider;
  private Provider<WalletRepository> walletRepositoryProvider;
  private Provider<AlipayAuthClient> walletStoreProvider;
  /**
   * context and application are not wrapped in DoubleCheck, so each get() goes back through its
   * factory instead of returning a cached value.
   */
  private Provider<Context> context;
  private Provider<Application> application;
  private Provider<DatabaseHelper> appContextProvider;
  private Provider<Gson> gsonProvider;
  private Provider<UserDataStore> settingsProvider;
  private Provider<AuditStore> settingsRepositoryProvider;
  private Provider<TokenStore> userRepositoryProvider;
  private Provider<OrderStateStore> locationRepositoryProvider;
  private Provider<TaxiStatusStore> orderRepositoryProvider;
  private Provider<AccountStore> driverRepositoryProvider;
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<AccountService> accountServiceProvider;
  private Provider<UserService> userServiceProvider;
  private Provider<StatusService> statusServiceProvider;
  private Provider<GraphQLService> graphQLServiceProvider;
  private Provider<RxBus> networkMonitorProvider;
  private Provider<SpeechManager> appStateProvider;
  private Provider<NotificationHelper> activityLifecycleProvider;
  private Provider<PushMessageHandler>
      socketConnectionProvider;
  private Provider<LocationProvider> eventBusProvider;
  private Provider<TokenManager> sessionStoreProvider;
  private Provider<WebSocketManager> socketClientProvider;
  /**
   * Despite its Provider-style name this is a MembersInjector, built from gsonProvider and passed
   * to TaxiRepository_Factory when tokenRepositoryProvider is created.
   */
  private MembersInjector<TaxiRepository> tokenStoreProvider;
  private Provider<TaxiService> taxiServiceProvider;
  /**
   * Private, so the only way in is Builder.build(), which has already rejected a missing module.
   * The assert runs only when the JVM has assertions enabled.
   */
  private DaggerAppComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  /**
   * Returns a new Builder on every call; builders share no state.
   */
  public static Builder builder() {  
    return new Builder();
  }
  
  // Scoped bindings are wrapped by DoubleCheck.provider so each instance is created once.
  private void initialize(final Builder builder) {  
    // Order matters: each factory receives the provider fields passed to it at that moment. A
    // field used as an argument must be assigned on an earlier line, or the factory gets null. For
    // example, retrofitProvider needs okHttpClientProvider and gsonProvider, which are both set
    // above it.
    this.context = ContextFactory.create(builder.applicationModule);
    this.application = ApplicationFactory.create(builder.applicationModule);
    // DatabaseHelper gets a no-op members injector, so nothing is field-injected after its factory
    // builds it. The stores created next and RepositoryFactory all take this same provider.
    this.appContextProvider = DoubleCheck.provider(DatabaseHelper_Factory.create(MembersInjectors.noOp()));
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.applicationModule));
    // The store providers in this block all take appContextProvider and gsonProvider, so within
    // this component they share one DatabaseHelper and one Gson instance.
    this.settingsProvider = DoubleCheck.provider(DataStoreFactory.create(builder.applicationModule, appContextProvider, gsonProvider));
    this.settingsRepositoryProvider = DoubleCheck.provider(AuditStoreFactory.create(appContextProvider, gsonProvider));
    this.userRepositoryProvider = DoubleCheck.provider(AuthStoreFactory.create(builder.applicationModule, appContextProvider, gsonProvider));
    this.locationRepositoryProvider = DoubleCheck.provider(StateRepositoryFactory.create(appContextProvider, gsonProvider));
    this.orderRepositoryProvider = DoubleCheck.provider(TaxiStatusStoreFactory.create(appContextProvider, gsonProvider));
    this.driverRepositoryProvider = DoubleCheck.provider(AccountStoreFactory.create(appContextProvider, gsonProvider));
    // Network chain: OkHttpClient is built with context, then Retrofit with the client and Gson.
    // Every service factory in initialize is given this same retrofitProvider.
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(builder.applicationModule, context));
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(builder.applicationModule, okHttpClientProvider, gsonProvider));
    this.accountServiceProvider = DoubleCheck.provider(AccountServiceFactory.create(builder.applicationModule, retrofitProvider));
    this.userServiceProvider = DoubleCheck.provider(UserServiceFactory.create(builder.applicationModule, retrofitProvider));
    this.statusServiceProvider = DoubleCheck.provider(StatusServiceFactory.create(builder.applicationModule, retrofitProvider));
    this.graphQLServiceProvider = DoubleCheck.provider(GraphQLServiceFactory.create(builder.applicationModule, retrofitProvider));
    this.networkMonitorProvider = DoubleCheck.provider(RxBusProvider.provider());
    this.appStateProvider = DoubleCheck.provider(SpeechManagerFactory.create());
    // Needs appStateProvider (the SpeechManager), so the line assigning it must stay above this
    // one.
    this.activityLifecycleProvider = DoubleCheck.provider(NotificationHelperFactory.create(context, appStateProvider));
    // PushMessageHandler takes six providers, including settingsProvider and
    // orderRepositoryProvider from the store block. In turn, it is the first input to
    // WebSocketManager below.
    this.socketConnectionProvider = DoubleCheck.provider(OrderRepositoryFactory.create(networkMonitorProvider, gsonProvider, activityLifecycleProvider, context, settingsProvider, orderRepositoryProvider));
    this.eventBusProvider = DoubleCheck.provider(LocationProviderFactory.create());
    this.sessionStoreProvider = DoubleCheck.provider(TokenManagerFactory.create(userRepositoryProvider, accountServiceProvider));
    // Ordering check: the ten providers listed come from the context line, the store block and the
    // three lines just above (socketConnectionProvider, eventBusProvider, sessionStoreProvider).
    // Moving this line above any of them would pass an unset field.
    this.socketClientProvider = DoubleCheck.provider(WebSocketManager_Factory.create(socketConnectionProvider,
        networkMonitorProvider,
        eventBusProvider,
        context,
        activityLifecycleProvider,
        sessionStoreProvider,
        settingsProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        locationRepositoryProvider));
    this.tokenStoreProvider = TaxiRepository_MembersInjector.injectGson(gsonProvider);
    this.taxiServiceProvider = DoubleCheck.provider(TaxiServiceFactory.create(builder.applicationModule, retrofitProvider));
    // TaxiRepository is created with the gson members injector and taxiServiceProvider, so
    // taxiServiceProvider must be assigned on the line before.
    this.tokenRepositoryProvider = DoubleCheck.provider(TaxiRepository_Factory.create(tokenStoreProvider, taxiServiceProvider));
    this.paymentServiceProvider = DoubleCheck.provider(PaymentServiceFactory.create(builder.applicationModule, retrofitProvider));
    this.paymentRepositoryProvider = DoubleCheck.provider(PaymentRepository_Factory.create(paymentServiceProvider));
    this.configProvider = DoubleCheck.provider(ActivityTrackerProvider.create());
    this.cacheProvider = DoubleCheck.provider(OpenAppReminderFactory.create(context, configProvider, appStateProvider));
    // TaxiOrderManager takes ten providers, among them tokenRepositoryProvider (TaxiRepository),
    // paymentRepositoryProvider and cacheProvider (OpenAppReminder), all set above.
    // dataStoreProvider on the next line depends on this one in turn.
    this.orderStoreProvider = DoubleCheck.provider(RepositoryFactory.create(tokenRepositoryProvider, networkMonitorProvider, appStateProvider, paymentRepositoryProvider, appContextProvider, locationRepositoryProvider, settingsProvider, orderRepositoryProvider, activityLifecycleProvider, cacheProvider));
    this.dataStoreProvider = DoubleCheck.provider(DataRepositoryFactory.create(networkMonitorProvider, orderStoreProvider, activityLifecycleProvider, locationRepositoryProvider));
    this.imageServiceProvider = DoubleCheck.provider(UploadImageServiceFactory.create(builder.applicationModule, retrofitProvider));
    this.broadcasterProvider = DoubleCheck.provider(TraceManagerFactory.create());
    this.bankcardServiceProvider = DoubleCheck.provider(BankcardServiceFactory.create(builder.applicationModule, retrofitProvider));
    this.accountRepositoryProvider = DoubleCheck.provider(AccountRepository_Factory.create(accountServiceProvider, userServiceProvider));
    // This is the UserRepository that getPaymentRepository returns. Because it depends on
    // socketClientProvider, its first get() also builds the WebSocketManager and that manager's
    // dependencies, if they are not built yet.
    this.paymentStoreProvider = DoubleCheck.provider(OrderControllerFactory.create(accountRepositoryProvider, userServiceProvider, socketClientProvider, settingsProvider, settingsRepositoryProvider, userRepositoryProvider, driverRepositoryProvider, activityLifecycleProvider, networkMonitorProvider, locationRepositoryProvider, orderRepositoryProvider));
    // NewOrderService is injected only with configProvider, the same ActivityTracker singleton
    // that getEventBus returns.
    this.newOrderServiceInjector = NewOrderServiceMembersInjector.create(configProvider);
    this.driverStoreProvider = DoubleCheck.provider(ConfigFactory.create(orderRepositoryProvider, tokenRepositoryProvider, networkMonitorProvider, settingsProvider));
    this.trackerModuleProvider = DoubleCheck.provider(RouterFactory.create(builder.applicationModule));
    // StethoLogTree gets a no-op members injector and the LogTarget built by RouterFactory on the
    // previous line.
    this.locationTrackerProvider = DoubleCheck.provider(StethoLogTreeFactory.create(MembersInjectors.noOp(), trackerModuleProvider));
    // Unlike its neighbours, this provider is not wrapped in DoubleCheck.provider.
    this.imageUploaderProvider = OssUploaderFactory.create(context, imageServiceProvider);
    // Of the four providers passed here, only imageUploaderProvider lacks DoubleCheck caching, so
    // each injection goes back to OssUploaderFactory for the OssUploader.
    this.driverNativeModuleInjector = DriverNativeModuleMembersInjector.create(settingsProvider, sessionStoreProvider, paymentStoreProvider, imageUploaderProvider);
    this.walletServiceProvider = DoubleCheck.provider(WalletServiceFactory.create(builder.applicationModule, retrofitProvider));
    this.walletRepositoryProvider = DoubleCheck.provider(WalletRepository_Factory.create(walletServiceProvider, gsonProvider));
    // End of the wallet chain: WalletService, then WalletRepository with Gson, then this client,
    // which adds the settings and token stores.
    this.walletStoreProvider = DoubleCheck.provider(AlipayAuthClientFactory.create(walletRepositoryProvider, settingsProvider, userRepositoryProvider));
  }

  /**
   * Every getter returns get() on a DoubleCheck-wrapped provider. The first call builds the
   * instance and any dependency not yet built, and later calls return that same instance.
   */
  @Override
  public UserDataStore getSettings() {  
    return settingsProvider.get();
  }

  @Override
  public TokenStore getUserRepository() {
    return userRepositoryProvider.get();
  }

  @Override
  public OrderStateStore getLocationRepository() {
    return locationRepositoryProvider.get();
  }

  @Override
  public TaxiStatusStore getOrderRepository() {
    return orderRepositoryProvider.get();
  }

  /**
   * The first call also builds PushMessageHandler, TokenManager and any other input of
   * WebSocketManager_Factory not yet created.
   */
  @Override
  public WebSocketManager getSocketClient() {
    return socketClientProvider.get();
  }

  @Override
  public Gson getGson() {
    return gsonProvider.get();
  }

  @Override
  public NewOrderManager getDataStore() {
    return dataStoreProvider.get();
  }

  /**
   * Returns the SpeechManager singleton held by appStateProvider.
   */
  @Override
  public SpeechManager getNetworkMonitor() {
    return appStateProvider.get();
  }

  @Override
  public LocationProvider getConfig() {
    return eventBusProvider.get();
  }

  /**
   * Returns the RxBus singleton held by networkMonitorProvider, the same bus passed to most
   * managers above.
   */
  @Override
  public RxBus getDeviceInfo() {
    return networkMonitorProvider.get();
  }

  @Override
  public TraceManager getBroadcaster() {
    return broadcasterProvider.get();
  }

  /**
   * Returns the UserRepository built by OrderControllerFactory and held by paymentStoreProvider.
   */
  @Override
  public UserRepository getPaymentRepository() {
    return paymentStoreProvider.get();
  }

  /**
   * Returns the ActivityTracker singleton held by configProvider, the same instance injected into
   * NewOrderService.
   */
  @Override
  public ActivityTracker getEventBus() {
    return configProvider.get();
  }

  @Override
  public TaxiOrderManager getOrderStore() {
    return orderStoreProvider.get();
  }

  @Override
  public StatusRepository getDriverStore() {
    return driverStoreProvider.get();
  }

  @Override
  public TokenManager getSessionStore() {
    return sessionStoreProvider.get();
  }

  @Override
  public StethoLogTree getLocationTracker() {
    return locationTrackerProvider.get();
  }

  @Override
  public AlipayAuthClient getWalletStore() {
    return walletStoreProvider.get();
  }

  /**
   * Fills the fields of a NewOrderService the caller already created; the graph never constructs
   * one.
   */
  @Override
  public void inject(NewOrderService newOrderService) {
    newOrderServiceInjector.injectMembers(newOrderService);
  }

  /**
   * Injecting two DriverNativeModule instances gives both the same settings, TokenManager and
   * UserRepository singletons.
   */
  @Override
  public void inject(DriverNativeModule driverNativeModule) {
    driverNativeModuleInjector.injectMembers(driverNativeModule);
  }

  /**
   * Holds the single required module. There is no setter for any other module, so every
   * module-backed factory in initialize reads this ApplicationModule.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
    
    private Builder() {  
    }
    
    /**
     * Calling build() before applicationModule(...) throws IllegalStateException, whose message is
     * the module's canonical class name followed by " must be set".
     */
    public AppComponent build() {  
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
    
    public Builder applicationModule(ApplicationModule applicationModule) {  
      // Preconditions.checkNotNull rejects null at once, so a module that has been set is never
      // null at build(). Calling this again replaces the earlier module, and returning this allows
      // chaining.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
