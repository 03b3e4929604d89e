/*
 * Builds the app's dependency graph by hand, in the style of generated Dagger code. A Builder
 * takes an AppComponent, and build() creates the component, whose initialize turns each
 * AppComponent getter into a provider that rejects null results. Those providers feed factories
 * for presenters and view models, and each factory is wrapped in DoubleCheck so it creates one
 * instance per component, which is then shared. Two inner subcomponents, one for activities and
 * one for fragments, build MembersInjectors over the outer provider fields. Their inject methods
 * pass each screen to the matching injector, so the outer providers must all be assigned before
 * any subcomponent exists.
 */
package com.lorrorix.travel.injection.component2;

import com.google.gson.Gson;
import com.lorrorix.taxi.driver.wxapi.WXEntryActivity;
import com.lorrorix.taxi.driver.wxapi.WXEntryActivityMembersInjector;
import com.lorrorix.travel.data.api.AlipayAuthClient;
import com.lorrorix.travel.data.api.NewOrderManager;
import com.lorrorix.travel.data.api.StatusRepository;
import com.lorrorix.travel.data.api.TaxiOrderManager;
import com.lorrorix.travel.data.api.UserRepository;
import com.lorrorix.travel.data.socket.WebSocketManager;
import com.lorrorix.travel.data.state.OrderStateStore;
import com.lorrorix.travel.data.state.TaxiStatusStore;
import com.lorrorix.travel.data.state.UserDataStore;
import com.lorrorix.travel.injection.module.ActivityModule;
import com.lorrorix.travel.injection.module.FragmentModule;
import com.lorrorix.travel.message.LocationProvider;
import com.lorrorix.travel.message.SpeechManager;
import com.lorrorix.travel.message.TraceManager;
import com.lorrorix.travel.ui.main.MainActivity;
import com.lorrorix.travel.ui.main.MainActivity_MembersInjector;
import com.lorrorix.travel.ui.main.MainPresenter;
import com.lorrorix.travel.ui.main.MainPresenterFactory;
import com.lorrorix.travel.ui.main.queue.QueueFragment;
import com.lorrorix.travel.ui.main.queue.QueueFragment_MembersInjector;
import com.lorrorix.travel.ui.main.queue.QueuePresenter;
import com.lorrorix.travel.ui.main.queue.QueuePresenter_Factory;
import com.lorrorix.travel.ui.share.cancel.CancelActivity;
import com.lorrorix.travel.ui.share.cancel.CancelActivity_MembersInjector;
import com.lorrorix.travel.ui.share.cancel.CancelPresenter;
import com.lorrorix.travel.ui.share.cancel.CancelPresenter_Factory;
import com.lorrorix.travel.ui.share.nav.MapListFragment;
import com.lorrorix.travel.ui.share.nav.MapListFragment_MembersInjector;
import com.lorrorix.travel.ui.share.nav.MapNavPresenter;
import com.lorrorix.travel.ui.share.nav.MapNavPresenter_Factory;
import com.lorrorix.travel.ui.share.neworder.NewOrderActivity;
import com.lorrorix.travel.ui.share.neworder.NewOrderActivity_MembersInjector;
import com.lorrorix.travel.ui.share.neworder.NewOrderObservable;
import com.lorrorix.travel.ui.share.neworder.NewOrderObservableFactory;
import com.lorrorix.travel.ui.share.reassign.ReassignActivity;
import com.lorrorix.travel.ui.share.reassign.ReassignActivity_MembersInjector;
import com.lorrorix.travel.ui.share.reassign.ReassignPresenter;
import com.lorrorix.travel.ui.share.reassign.ReassignPresenterFactory;
import com.lorrorix.travel.ui.sliding.taxi.TaxiOrderActivity;
import com.lorrorix.travel.ui.sliding.taxi.TaxiOrderActivityInjector;
import com.lorrorix.travel.ui.sliding.taxi.TaxiOrderPresenter;
import com.lorrorix.travel.ui.sliding.taxi.TaxiOrderPresenterFactory;
import com.lorrorix.travel.ui.sliding.taxi.TaxiOrderPresenterInjector;
import com.lorrorix.travel.ui.sliding.taxi.completed.TaxiCompletedActivity;
import com.lorrorix.travel.ui.sliding.taxi.completed.TaxiCompletedActivityMembersInjector;
import com.lorrorix.travel.ui.sliding.taxi.completed.TaxiCompletedState;
import com.lorrorix.travel.ui.sliding.taxi.completed.TaxiCompletedStateFactory;
import com.lorrorix.travel.ui.sliding.wallet.withdraw.WithdrawAccountFragment;
import com.lorrorix.travel.ui.sliding.wallet.withdraw.WithdrawActivityMembersInjector;
import com.lorrorix.travel.ui.sliding.wallet.withdraw.WithdrawFactory;
import com.lorrorix.travel.ui.sliding.wallet.withdraw.WithdrawModelMembersInjector;
import com.lorrorix.travel.ui.sliding.wallet.withdraw.WithdrawViewModel;
import com.lorrorix.travel.ui.splash.SplashActivity;
import com.lorrorix.travel.ui.splash.SplashActivityMembersInjector;
import com.lorrorix.travel.ui.taxi.TaxiFragment;
import com.lorrorix.travel.ui.taxi.TaxiFragmentMembersInjector;
import com.lorrorix.travel.ui.taxi.TaxiPresenter;
import com.lorrorix.travel.ui.taxi.TaxiPresenterFactory;
import com.lorrorix.travel.ui.taxi.payment.TaxiPaymentActivity;
import com.lorrorix.travel.ui.taxi.payment.TaxiPaymentActivity_MembersInjector;
import com.lorrorix.travel.ui.taxi.payment.TaxiPaymentViewModel;
import com.lorrorix.travel.ui.taxi.payment.TaxiPaymentViewModel_Factory;
import com.lorrorix.travel.ui.user.join.JoinUsActivity;
import com.lorrorix.travel.ui.user.join.JoinUsActivity_MembersInjector;
import com.lorrorix.travel.ui.user.join.JoinUsPresenter;
import com.lorrorix.travel.ui.user.join.JoinUsPresenter_Factory;
import com.lorrorix.travel.ui.user.login.LoginActivity;
import com.lorrorix.travel.ui.user.login.LoginActivityMembersInjector;
import com.lorrorix.travel.ui.user.login.LoginViewModel;
import com.lorrorix.travel.ui.user.login.LoginViewModelFactory;
import com.lorrorix.travel.util.RxBus;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds one provider or injector per dependency. Every field is assigned only in initialize and
 * never reassigned, so all subcomponents made from one instance read the same providers and the
 * same memoized objects.
 */
public final class DaggerAppComponent2 implements ComponentFactory {
  private Provider<MainPresenter> mainPresenterProvider;

  private Provider<TaxiPresenter> taxiPresenterProvider;

  private Provider<QueuePresenter> queuePresenterProvider;

  private Provider<MapNavPresenter> mapNavPresenterProvider;

  private Provider<CancelPresenter> cancelPresenterProvider;

  private Provider<ReassignPresenter> reassignPresenterProvider;

  private Provider<TaxiPaymentViewModel> taxiPaymentViewModelProvider;

  /**
   * Fills fields on a TaxiOrderPresenter after construction. It is not called here but handed to
   * TaxiOrderPresenterFactory, which applies it to each presenter the factory builds.
   */
  private MembersInjector<TaxiOrderPresenter> taxiOrderPresenterMembersInjector;

  private Provider<TaxiOrderPresenter> taxiOrderPresenterProvider;

  private Provider<TaxiCompletedState> taxiCompletedStateProvider;

  private Provider<NewOrderObservable> newOrderObservableProvider;

  private MembersInjector<WithdrawViewModel> withdrawViewModelMembersInjector;

  private Provider<WithdrawViewModel> withdrawViewModelProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  /**
   * Each getXProvider field is named after the AppComponent getter it calls, not after the type it
   * yields; for example getConfigProvider returns a LocationProvider and getDeviceInfoProvider
   * returns an RxBus.
   */
  private Provider<WebSocketManager> getSocketClientProvider;

  private Provider<LocationProvider> getConfigProvider;

  private Provider<StatusRepository> getDriverStoreProvider;

  private Provider<TraceManager> getBroadcasterProvider;

  private Provider<NewOrderManager> getDataStoreProvider;

  private Provider<Gson> getGsonProvider;

  private Provider<AlipayAuthClient> getWalletStoreProvider;

  private Provider<TaxiOrderManager> getOrderStoreProvider;

  private Provider<UserDataStore> getSettingsProvider;

  private Provider<RxBus> getDeviceInfoProvider;

  private Provider<UserRepository> getPaymentRepositoryProvider;

  private Provider<TaxiStatusStore> getOrderRepositoryProvider;

  private Provider<OrderStateStore> getLocationRepositoryProvider;

  private Provider<SpeechManager> getNetworkMonitorProvider;

  /**
   * Private, so a component is only made through Builder.build, which passes itself; the assert is
   * evaluated only when the JVM runs with assertions enabled. initialize runs inside the
   * constructor, so every provider is set before a caller can reach createAppComponent or
   * createSubcomponent.
   */
  private DaggerAppComponent2(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Usual chain is newBuilder().initialize(appComponent).build(), which yields a fully wired
   * component.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order: each create call receives the field values as they are
   * at that moment, so a provider used as an argument must be assigned on an earlier statement.
   * For example, taxiPresenterProvider needs getNetworkMonitorProvider, which is assigned after
   * mainPresenterProvider but before taxiPresenterProvider; moving it below would pass null into
   * TaxiPresenterFactory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getSocketClientProvider =
        new Factory<WebSocketManager>() {
          // Copies the module reference when the component is built. Calling initialize again on
          // the same Builder afterwards does not affect this component.
          private final AppComponent appModule = builder.appModule;

          @Override
          public WebSocketManager get() {
            // Calls the AppComponent getter on every get() and adds no caching at this level; a
            // null result throws NullPointerException with this message instead of reaching a
            // consumer.
            return Preconditions.checkNotNull(
                appModule.getSocketClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getConfigProvider =
        new Factory<LocationProvider>() {
          // Same delegating pattern as the socket client provider; the module reference is read
          // once, when this anonymous Factory is created.
          private final AppComponent appModule = builder.appModule;

          @Override
          public LocationProvider get() {
            return Preconditions.checkNotNull(
                appModule.getConfig(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getDriverStoreProvider =
        new Factory<StatusRepository>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public StatusRepository get() {
            return Preconditions.checkNotNull(
                appModule.getDriverStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getBroadcasterProvider =
        new Factory<TraceManager>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public TraceManager get() {
            return Preconditions.checkNotNull(
                appModule.getBroadcaster(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Used by the main presenter, the new order observable and the new order screen, so it must
    // come before all three.
    this.getDataStoreProvider =
        new Factory<NewOrderManager>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public NewOrderManager get() {
            return Preconditions.checkNotNull(
                appModule.getDataStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The order store provider is the most widely shared: main, cancel, reassign, payment, taxi
    // order, queue and taxi presenters all take it.
    this.getOrderStoreProvider =
        new Factory<TaxiOrderManager>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public TaxiOrderManager get() {
            return Preconditions.checkNotNull(
                appModule.getOrderStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getOrderRepositoryProvider =
        new Factory<TaxiStatusStore>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public TaxiStatusStore get() {
            return Preconditions.checkNotNull(
                appModule.getOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getLocationRepositoryProvider =
        new Factory<OrderStateStore>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public OrderStateStore get() {
            return Preconditions.checkNotNull(
                appModule.getLocationRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getSettingsProvider =
        new Factory<UserDataStore>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public UserDataStore get() {
            return Preconditions.checkNotNull(
                appModule.getSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getDeviceInfoProvider =
        new Factory<RxBus>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public RxBus get() {
            return Preconditions.checkNotNull(
                appModule.getDeviceInfo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck memoizes the first MainPresenter the factory builds, so every MainActivity
    // injected through any activity subcomponent of this component gets the same instance. All ten
    // providers passed in are assigned above this statement.
    this.mainPresenterProvider =
        DoubleCheck.provider(
            MainPresenterFactory.create(
                getSocketClientProvider,
                getConfigProvider,
                getDriverStoreProvider,
                getBroadcasterProvider,
                getDataStoreProvider,
                getOrderStoreProvider,
                getOrderRepositoryProvider,
                getLocationRepositoryProvider,
                getSettingsProvider,
                getDeviceInfoProvider));

    // Assigned only here because nothing above needs it; the taxi presenter and the main activity,
    // queue fragment, taxi fragment, payment and new order injectors that take it are all created
    // later.
    this.getNetworkMonitorProvider =
        new Factory<SpeechManager>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public SpeechManager get() {
            return Preconditions.checkNotNull(
                appModule.getNetworkMonitor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getPaymentRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appModule.getPaymentRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // One LoginViewModel per component, built from the user repository provider.
    this.loginViewModelProvider =
        DoubleCheck.provider(LoginViewModelFactory.create(getPaymentRepositoryProvider));

    // Cancel and reassign presenters read the same order store provider but are memoized
    // separately, so they are two distinct objects.
    this.cancelPresenterProvider =
        DoubleCheck.provider(CancelPresenter_Factory.create(getOrderStoreProvider));

    this.reassignPresenterProvider =
        DoubleCheck.provider(ReassignPresenterFactory.create(getOrderStoreProvider));

    // The payment view model needs both the order store and the order state store, each assigned
    // earlier.
    this.taxiPaymentViewModelProvider =
        DoubleCheck.provider(
            TaxiPaymentViewModel_Factory.create(getOrderStoreProvider, getLocationRepositoryProvider));

    // Must precede taxiOrderPresenterProvider, which receives this injector so the factory can set
    // the presenter's fields after constructing it.
    this.taxiOrderPresenterMembersInjector =
        TaxiOrderPresenterInjector.create(getOrderStoreProvider);

    this.taxiOrderPresenterProvider =
        DoubleCheck.provider(TaxiOrderPresenterFactory.create(taxiOrderPresenterMembersInjector));

    // Takes no dependencies; DoubleCheck still keeps a single TaxiCompletedState for every
    // TaxiCompletedActivity injected from this component.
    this.taxiCompletedStateProvider =
        DoubleCheck.provider(TaxiCompletedStateFactory.factory());

    // The new order observable combines the new order manager and the order state store; both
    // providers also reach other consumers, with no extra caching here.
    this.newOrderObservableProvider =
        DoubleCheck.provider(
            NewOrderObservableFactory.create(getDataStoreProvider, getLocationRepositoryProvider));

    this.queuePresenterProvider =
        DoubleCheck.provider(
            QueuePresenter_Factory.create(
                getOrderStoreProvider, getDriverStoreProvider, getOrderRepositoryProvider));

    // MapNavPresenter also has no dependencies and is memoized for every MapListFragment.
    this.mapNavPresenterProvider = DoubleCheck.provider(MapNavPresenter_Factory.create());

    this.taxiPresenterProvider =
        DoubleCheck.provider(
            TaxiPresenterFactory.create(
                getOrderStoreProvider,
                getLocationRepositoryProvider,
                getConfigProvider,
                getNetworkMonitorProvider));

    // Gson and the wallet store are used only by the withdraw view model, so they can be created
    // this late.
    this.getGsonProvider =
        new Factory<Gson>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appModule.getGson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getWalletStoreProvider =
        new Factory<AlipayAuthClient>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public AlipayAuthClient get() {
            return Preconditions.checkNotNull(
                appModule.getWalletStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Sets Gson and wallet store fields on WithdrawViewModel. The wallet store provider also goes
    // to WithdrawFactory below, so the same provider serves both the factory and the field
    // injection.
    this.withdrawViewModelMembersInjector =
        WithdrawModelMembersInjector.create(getGsonProvider, getWalletStoreProvider);

    // Last step of initialize; once it returns, every field of the outer class has been assigned.
    this.withdrawViewModelProvider =
        DoubleCheck.provider(
            WithdrawFactory.create(
                withdrawViewModelMembersInjector, getWalletStoreProvider, getDeviceInfoProvider));
  }

  @Override
  public ActivityInjector createAppComponent(ActivityModule activityModule) {
    return new ActivitySubcomponentImpl(activityModule);
  }

  @Override
  public FragmentInjector createSubcomponent(FragmentModule fragmentModule) {
    return new FragmentSubcomponentImpl(fragmentModule);
  }

  /**
   * Non-static inner class, so it reads the outer component's provider fields directly and owns no
   * providers of its own.
   */
  private final class FragmentSubcomponentImpl implements FragmentInjector {
    private final FragmentModule fragmentModule;

    private MembersInjector<QueueFragment> queueFragmentMembersInjector;

    private MembersInjector<MapListFragment> mapListFragmentMembersInjector;

    private MembersInjector<WithdrawAccountFragment> withdrawFragmentMembersInjector;

    private MembersInjector<TaxiFragment> taxiFragmentMembersInjector;

    private FragmentSubcomponentImpl(FragmentModule fragmentModule) {
      // checkNotNull throws NullPointerException at once for a null module, before any injector is
      // built.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      initialize(fragmentModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FragmentModule fragmentModule) {

      // Injectors are built once per subcomponent and reused on each inject call; the queue
      // fragment gets the memoized QueuePresenter and a SpeechManager.
      this.queueFragmentMembersInjector =
          QueueFragment_MembersInjector.create(
              queuePresenterProvider, getNetworkMonitorProvider);

      this.mapListFragmentMembersInjector =
          MapListFragment_MembersInjector.create(mapNavPresenterProvider);

      // TaxiFragment receives the memoized TaxiPresenter, whose factory already took the same
      // SpeechManager provider.
      this.taxiFragmentMembersInjector =
          TaxiFragmentMembersInjector.create(taxiPresenterProvider, getNetworkMonitorProvider);

      // WithdrawAccountFragment gets the memoized WithdrawViewModel and the RxBus from
      // getDeviceInfoProvider.
      this.withdrawFragmentMembersInjector =
          WithdrawActivityMembersInjector.create(
              withdrawViewModelProvider, getDeviceInfoProvider);
    }

    @Override
    public void injectQueueFragment(QueueFragment queueFragment) {
      queueFragmentMembersInjector.injectMembers(queueFragment);
    }

    @Override
    public void injectMapListFragment(MapListFragment mapListFragment) {
      mapListFragmentMembersInjector.injectMembers(mapListFragment);
    }

    @Override
    public void injectWithdrawFragment(WithdrawAccountFragment withdrawAccountFragment) {
      withdrawFragmentMembersInjector.injectMembers(withdrawAccountFragment);
    }

    @Override
    public void injectTaxiFragment(TaxiFragment taxiFragment) {
      taxiFragmentMembersInjector.injectMembers(taxiFragment);
    }
  }

  /**
   * Reuses the outer providers like the fragment subcomponent; joinUsPresenterProvider is the only
   * provider it creates itself.
   */
  private final class ActivitySubcomponentImpl implements ActivityInjector {
    private final ActivityModule activityModule;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MembersInjector<WXEntryActivity> wxEntryActivityMembersInjector;

    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private MembersInjector<JoinUsActivity> joinUsActivityMembersInjector;

    /**
     * Not wrapped in DoubleCheck, so unlike the outer presenters no memoization is added here, and
     * each subcomponent has its own provider.
     */
    private Provider<JoinUsPresenter> joinUsPresenterProvider;

    private MembersInjector<TaxiCompletedActivity> taxiCompletedActivityMembersInjector;

    private MembersInjector<TaxiOrderActivity> taxiOrderActivityMembersInjector;

    private MembersInjector<CancelActivity> cancelActivityMembersInjector;

    private MembersInjector<ReassignActivity> reassignActivityMembersInjector;

    private MembersInjector<TaxiPaymentActivity> taxiPaymentActivityMembersInjector;

    private MembersInjector<NewOrderActivity> newOrderActivityMembersInjector;

    private ActivitySubcomponentImpl(ActivityModule activityModule) {
      // A null module fails here with NullPointerException before any injector is created.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize(activityModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModule) {

      // MainActivity receives the shared MainPresenter plus the RxBus and SpeechManager providers.
      this.mainActivityMembersInjector =
          MainActivity_MembersInjector.create(
              mainPresenterProvider, getDeviceInfoProvider, getNetworkMonitorProvider);

      this.wxEntryActivityMembersInjector =
          WXEntryActivityMembersInjector.create(getDeviceInfoProvider);

      // The splash screen reads the user repository and user data store, both direct delegations
      // to AppComponent.
      this.splashActivityMembersInjector =
          SplashActivityMembersInjector.create(getPaymentRepositoryProvider, getSettingsProvider);

      this.loginActivityMembersInjector =
          LoginActivityMembersInjector.create(loginViewModelProvider);

      // Assigned before joinUsActivityMembersInjector, which captures this field's value when it
      // is created.
      this.joinUsPresenterProvider = JoinUsPresenter_Factory.create(getPaymentRepositoryProvider);

      this.joinUsActivityMembersInjector =
          JoinUsActivity_MembersInjector.create(joinUsPresenterProvider);

      this.taxiCompletedActivityMembersInjector =
          TaxiCompletedActivityMembersInjector.create(taxiCompletedStateProvider);

      // Reaches the memoized TaxiOrderPresenter, whose order store fields were set by its members
      // injector.
      this.taxiOrderActivityMembersInjector =
          TaxiOrderActivityInjector.create(taxiOrderPresenterProvider);

      this.cancelActivityMembersInjector = CancelActivity_MembersInjector.create(cancelPresenterProvider);

      this.reassignActivityMembersInjector =
          ReassignActivity_MembersInjector.create(reassignPresenterProvider);

      this.taxiPaymentActivityMembersInjector =
          TaxiPaymentActivity_MembersInjector.create(
              taxiPaymentViewModelProvider, getNetworkMonitorProvider);

      // The new order screen takes four providers; getDataStoreProvider reaches it both directly
      // and through newOrderObservableProvider.
      this.newOrderActivityMembersInjector =
          NewOrderActivity_MembersInjector.create(
              newOrderObservableProvider,
              getNetworkMonitorProvider,
              getConfigProvider,
              getDataStoreProvider);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      mainActivityMembersInjector.injectMembers(mainActivity);
    }

    @Override
    public void inject(WXEntryActivity wXEntryActivity) {
      wxEntryActivityMembersInjector.injectMembers(wXEntryActivity);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      splashActivityMembersInjector.injectMembers(splashActivity);
    }

    /**
     * The login screen gets the single LoginViewModel held by the outer component.
     */
    @Override
    public void inject(LoginActivity mainActivity) {
      loginActivityMembersInjector.injectMembers(mainActivity);
    }

    @Override
    public void inject(JoinUsActivity joinUsActivity) {
      joinUsActivityMembersInjector.injectMembers(joinUsActivity);
    }

    @Override
    public void inject(TaxiCompletedActivity taxiCompletedActivity) {
      taxiCompletedActivityMembersInjector.injectMembers(taxiCompletedActivity);
    }

    @Override
    public void inject(TaxiOrderActivity taxiOrderActivity) {
      taxiOrderActivityMembersInjector.injectMembers(taxiOrderActivity);
    }

    @Override
    public void inject(CancelActivity cancelActivity) {
      cancelActivityMembersInjector.injectMembers(cancelActivity);
    }

    @Override
    public void inject(ReassignActivity reassignActivity) {
      reassignActivityMembersInjector.injectMembers(reassignActivity);
    }

    @Override
    public void inject(TaxiPaymentActivity taxiPaymentActivity) {
      taxiPaymentActivityMembersInjector.injectMembers(taxiPaymentActivity);
    }

    @Override
    public void inject(NewOrderActivity newOrderActivity) {
      newOrderActivityMembersInjector.injectMembers(newOrderActivity);
    }
  }

  /**
   * initialize must be called before build(). No other configuration exists.
   */
  public static final class Builder {
    /**
     * Set only through initialize; build() requires it to be non-null.
     */
    private AppComponent appModule;

    private Builder() {}

    /**
     * Throws IllegalStateException if initialize was never called. Calling build() again returns
     * a separate component with its own memoized instances.
     */
    public ComponentFactory build() {
      // Null here means initialize was skipped; the message names AppComponent by its canonical
      // class name.
      if (appModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself so the component's initialize can read appModule.
      return new DaggerAppComponent2(this);
    }

    /**
     * A null argument throws NullPointerException; a repeat call replaces the module for later
     * builds only. Returns this for chaining.
     */
    public Builder initialize(AppComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
