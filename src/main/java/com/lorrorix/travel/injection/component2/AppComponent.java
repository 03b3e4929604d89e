/*
 * Declares the application-wide graph: getters for shared objects such as Gson, RxBus, the state
 * stores, WebSocketManager and the order and user managers, plus two inject methods for objects
 * created outside the graph. DaggerAppComponent implements it by reading one cached provider per
 * getter. Getter names and return types differ (getDeviceInfo yields the RxBus, getEventBus the
 * ActivityTracker), so pick a getter by its return type.
 */
package com.lorrorix.travel.injection.component2;

import com.google.gson.Gson;
import com.lorrorix.travel.NewOrderService;
import com.lorrorix.travel.message.TraceManager;
import com.lorrorix.travel.data.api.TaxiOrderManager;
import com.lorrorix.travel.data.api.StatusRepository;
import com.lorrorix.travel.data.api.TokenManager;
import com.lorrorix.travel.data.api.AlipayAuthClient;
import com.lorrorix.travel.data.api.NewOrderManager;
import com.lorrorix.travel.data.state.TaxiStatusStore;
import com.lorrorix.travel.data.state.TokenStore;
import com.lorrorix.travel.data.state.UserDataStore;
import com.lorrorix.travel.data.state.OrderStateStore;
import com.lorrorix.travel.data.socket.WebSocketManager;
import com.lorrorix.travel.react.DriverNativeModule;
import com.lorrorix.travel.util.RxBus;
import com.lorrorix.travel.message.SpeechManager;
import com.lorrorix.travel.message.LocationProvider;
import com.lorrorix.travel.message.StethoLogTree;
import com.lorrorix.travel.data.api.UserRepository;
import com.lorrorix.travel.ActivityTracker;

public interface AppComponent {
    Gson getGson();

    RxBus getDeviceInfo();

    SpeechManager getNetworkMonitor();

    TokenManager getSessionStore();

    UserDataStore getSettings();

    TokenStore getUserRepository();

    AlipayAuthClient getWalletStore();

    WebSocketManager getSocketClient();

    TaxiStatusStore getOrderRepository();

    OrderStateStore getLocationRepository();

    StatusRepository getDriverStore();

    TaxiOrderManager getOrderStore();

    NewOrderManager getDataStore();

    TraceManager getBroadcaster();

    ActivityTracker getEventBus();

    LocationProvider getConfig();

    StethoLogTree getLocationTracker();

    UserRepository getPaymentRepository();

    /**
     * Field-injection entry points: the implementation applies a members injector to an instance
     * the caller already built, and the graph never constructs these objects itself.
     */
    void inject(NewOrderService newOrderService);

    void inject(DriverNativeModule driverNativeModule);

}
