package com.lorrorix.travel.util;

import com.google.gson.t;
import com.lorrorix.travel.data.Eventbus.NewOrderEvent;
import com.lorrorix.travel.data.model.AccountInfo;
import com.lorrorix.travel.data.model.ApiResult;
import com.lorrorix.travel.data.model.Avatar2;
import com.lorrorix.travel.data.model.CachedRecord;
import com.lorrorix.travel.data.model.CarpoolStatus;
import com.lorrorix.travel.data.model.Driver;
import com.lorrorix.travel.data.model.DriverContact;
import com.lorrorix.travel.data.model.Passenger;
import com.lorrorix.travel.data.model.PhotoUrls;
import com.lorrorix.travel.data.model.Profile;
import com.lorrorix.travel.data.model.SearchRecord;
import com.lorrorix.travel.data.model.Summary;
import com.lorrorix.travel.data.model.Taxi;
import com.lorrorix.travel.data.model.Token;
import com.lorrorix.travel.data.model.TaxiStatus;
import com.lorrorix.travel.data.model.TripLeg;
import com.lorrorix.travel.data.model.WithdrawAccount;
import com.lorrorix.travel.data.state.AccountStore;
import com.lorrorix.travel.data.state.TaxiStatusStore;

/**
 * Maps each listed model class to the adapter made by its own static typeAdapter(gson).
 */
public  final class ModelTypeAdapterFactory extends MyAdapterFactory {

    /**
     * Checks run top to bottom, and the first class that clazz is or extends wins. A subclass with
     * its own adapter must come before its superclass, or it gets the superclass adapter.
     */
    @Override
    public final <T> t<T> a(com.google.gson.f gson, com.google.gson.c.a_2<T> typeToken) {
        Class<? super T> clazz = typeToken.a();
        // isAssignableFrom also matches subclasses, so any ApiResult subtype receives this same
        // adapter.
        if (ApiResult.class.isAssignableFrom(clazz)){
            return (t<T>)ApiResult.typeAdapter(gson);
        }
        if (PhotoUrls.class.isAssignableFrom(clazz)) {
            return (t<T>) PhotoUrls.typeAdapter(gson);
        }
        if (TaxiStatusStore.TaxiStatusState.class.isAssignableFrom(clazz)) {
            return (t<T>) TaxiStatusStore.TaxiStatusState.typeAdapter(gson);
        }
        if (WithdrawAccount.class.isAssignableFrom(clazz)) {
            return (t<T>) WithdrawAccount.typeAdapter(gson);
        }
        if (Profile.class.isAssignableFrom(clazz)) {
            return (t<T>) Profile.typeAdapter(gson);
        }
        if (Token.class.isAssignableFrom(clazz)) {
            return (t<T>) Token.typeAdapter(gson);
        }
        // A nested class is a separate type, so the WithdrawAccount check above does not catch
        // WithdrawNode unless it extends WithdrawAccount.
        if (WithdrawAccount.WithdrawNode.class.isAssignableFrom(clazz)) {
            return (t<T>) WithdrawAccount.WithdrawNode.typeAdapter(gson);
        }
        if (Taxi.class.isAssignableFrom(clazz)) {
            return (t<T>) Taxi.typeAdapter(gson);
        }
        if (Driver.TaxiCompany.class.isAssignableFrom(clazz)) {
            return (t<T>) Driver.TaxiCompany.typeAdapter(gson);
        }
        if (WithdrawAccount.WithdrawRelay.PayoutConfig.class.isAssignableFrom(clazz)) {
            return (t<T>) WithdrawAccount.WithdrawRelay.PayoutConfig.typeAdapter(gson);
        }
        if (WithdrawAccount.WithdrawRelay.class.isAssignableFrom(clazz)) {
            return (t<T>) WithdrawAccount.WithdrawRelay.typeAdapter(gson);
        }
        if (CachedRecord.class.isAssignableFrom(clazz)) {
            return (t<T>) CachedRecord.typeAdapter(gson);
        }
        if (Driver.DriverDetail.class.isAssignableFrom(clazz)) {
            return (t<T>) Driver.DriverDetail.typeAdapter(gson);
        }
        if (NewOrderEvent.class.isAssignableFrom(clazz)) {
            return (t<T>) NewOrderEvent.typeAdapter(gson);
        }
        if (Driver.TaxiDriverDetail.class.isAssignableFrom(clazz)) {
            return (t<T>) Driver.TaxiDriverDetail.typeAdapter(gson);
        }
        if (SearchRecord.class.isAssignableFrom(clazz)) {
            return (t<T>) SearchRecord.typeAdapter(gson);
        }
        if (WithdrawAccount.WithdrawNode.RealNameInfo.class.isAssignableFrom(clazz)) {
            return (t<T>) WithdrawAccount.WithdrawNode.RealNameInfo.typeAdapter(gson);
        }
        if (Driver.TaxiVehicleDetail.class.isAssignableFrom(clazz)) {
            return (t<T>) Driver.TaxiVehicleDetail.typeAdapter(gson);
        }
        if (CarpoolStatus.class.isAssignableFrom(clazz)) {
            return (t<T>) CarpoolStatus.typeAdapter(gson);
        }
        if (WithdrawAccount.WithdrawNode.Contact.class.isAssignableFrom(clazz)) {
            return (t<T>) WithdrawAccount.WithdrawNode.Contact.typeAdapter(gson);
        }
        if (Driver.VehicleDetail.class.isAssignableFrom(clazz)) {
            return (t<T>) Driver.VehicleDetail.typeAdapter(gson);
        }
        if (WithdrawAccount.WithdrawNode.WechatAccount.class.isAssignableFrom(clazz)) {
            return (t<T>) WithdrawAccount.WithdrawNode.WechatAccount.typeAdapter(gson);
        }
        if (WithdrawAccount.WithdrawNode.BankCard.class.isAssignableFrom(clazz)) {
            return (t<T>) WithdrawAccount.WithdrawNode.BankCard.typeAdapter(gson);
        }
        if (TripLeg.class.isAssignableFrom(clazz)) {
            return (t<T>) TripLeg.typeAdapter(gson);
        }
        if (Taxi.MileDetail.class.isAssignableFrom(clazz)) {
            return (t<T>) Taxi.MileDetail.typeAdapter(gson);
        }
        if (Driver.VehiclePicture.class.isAssignableFrom(clazz)) {
            return (t<T>) Driver.VehiclePicture.typeAdapter(gson);
        }
        if (Avatar2.class.isAssignableFrom(clazz)) {
            return (t<T>) Avatar2.typeAdapter(gson);
        }
        if (AccountStore.AccountState.class.isAssignableFrom(clazz)) {
            return (t<T>) AccountStore.AccountState.typeAdapter(gson);
        }
        // Driver comes after the Driver.* nested classes. That order only matters for classes that
        // actually extend Driver.
        if (Driver.class.isAssignableFrom(clazz)) {
            return (t<T>) Driver.typeAdapter(gson);
        }
        if (AccountInfo.class.isAssignableFrom(clazz)) {
            return (t<T>) AccountInfo.typeAdapter(gson);
        }
        if (TaxiStatus.class.isAssignableFrom(clazz)) {
            return (t<T>) TaxiStatus.typeAdapter(gson);
        }
        if (Summary.class.isAssignableFrom(clazz)) {
            return (t<T>) Summary.typeAdapter(gson);
        }
        if (Passenger.class.isAssignableFrom(clazz)) {
            return (t<T>) Passenger.typeAdapter(gson);
        }
        if (DriverContact.class.isAssignableFrom(clazz)) {
            return (t<T>) DriverContact.typeAdapter(gson);
        }
        if (WithdrawAccount.WithdrawNode.TaxiDriverInfo.class.isAssignableFrom(clazz)) {
            return (t<T>) WithdrawAccount.WithdrawNode.TaxiDriverInfo.typeAdapter(gson);
        }

        // Any type not listed, including primitives and collections, returns null here.
        return null;
    }

}
