/*
 * Gson TypeAdapterFactory that maps each app model type to the adapter returned by that model's
 * static typeAdapter(gson). create tests the requested raw type against a fixed list of model
 * classes from top to bottom and returns on the first match. When nothing matches it returns null,
 * so Gson falls back to its other adapters. MyAdapterFactory.createGson registers an instance of
 * this class.
 */
package com.lorrorix.travel.util;

import com.google.gson.TypeAdapter;
import com.lorrorix.travel.data.Eventbus.NewOrderEvent;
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
import com.lorrorix.travel.data.model.Order;
import com.lorrorix.travel.data.model.Token;
import com.lorrorix.travel.data.model.TaxiStatus;
import com.lorrorix.travel.data.model.Payment;
import com.lorrorix.travel.data.model.WithdrawAccount;
import com.lorrorix.travel.data.state.AccountStore;
import com.lorrorix.travel.data.state.TaxiStatusStore;

/**
 * Extends MyAdapterFactory, which is itself a TypeAdapterFactory and creates this class in
 * createAdapterFactory.
 */
public  final class ModelTypeAdapterFactory extends MyAdapterFactory {

    /**
     * Gson calls this when it needs an adapter for a type and caches the result per type, so each
     * adapter is built once per Gson instance.
     */
    @Override
    public final <T> TypeAdapter<T> create(com.google.gson.Gson gson, com.google.gson.reflect.TypeToken<T> typeToken) {
        // Generic arguments are dropped, so List<Order> yields List, which matches none of the
        // checks below and gets null.
        Class<? super T> clazz = typeToken.getRawType();
        if (ApiResult.class.isAssignableFrom(clazz)){
            // isAssignableFrom is also true for subclasses, so a subclass of a listed model
            // receives that model's adapter. The unchecked cast relies on typeAdapter returning an
            // adapter for its own class. gson is passed in so nested fields resolve through the
            // same instance.
            return (TypeAdapter<T>)ApiResult.typeAdapter(gson);
        }
        if (PhotoUrls.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) PhotoUrls.typeAdapter(gson);
        }
        if (TaxiStatusStore.TaxiStatusState.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) TaxiStatusStore.TaxiStatusState.typeAdapter(gson);
        }
        if (WithdrawAccount.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) WithdrawAccount.typeAdapter(gson);
        }
        if (Profile.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) Profile.typeAdapter(gson);
        }
        if (Token.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) Token.typeAdapter(gson);
        }
        if (WithdrawAccount.WithdrawNode.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) WithdrawAccount.WithdrawNode.typeAdapter(gson);
        }
        // Order and its nested OrderSegment are separate checks, because a nested class is not
        // matched by its outer class's entry.
        if (Order.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) Order.typeAdapter(gson);
        }
        if (Driver.TaxiCompany.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) Driver.TaxiCompany.typeAdapter(gson);
        }
        if (WithdrawAccount.WithdrawRelay.GlobalConfigValue.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) WithdrawAccount.WithdrawRelay.GlobalConfigValue.typeAdapter(gson);
        }
        if (WithdrawAccount.WithdrawRelay.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) WithdrawAccount.WithdrawRelay.typeAdapter(gson);
        }
        if (CachedRecord.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) CachedRecord.typeAdapter(gson);
        }
        if (Driver.DriverDetail.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) Driver.DriverDetail.typeAdapter(gson);
        }
        if (NewOrderEvent.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) NewOrderEvent.typeAdapter(gson);
        }
        if (Driver.TaxiDriverDetail.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) Driver.TaxiDriverDetail.typeAdapter(gson);
        }
        if (SearchRecord.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) SearchRecord.typeAdapter(gson);
        }
        // Deeply nested types such as WithdrawNode.RealNameInfo need their own entries for the
        // same reason. A type that fits more than one check gets the adapter of the earliest one.
        if (WithdrawAccount.WithdrawNode.RealNameInfo.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) WithdrawAccount.WithdrawNode.RealNameInfo.typeAdapter(gson);
        }
        if (Driver.TaxiVehicleDetail.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) Driver.TaxiVehicleDetail.typeAdapter(gson);
        }
        if (CarpoolStatus.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) CarpoolStatus.typeAdapter(gson);
        }
        if (WithdrawAccount.WithdrawNode.Contact.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) WithdrawAccount.WithdrawNode.Contact.typeAdapter(gson);
        }
        if (Driver.VehicleDetail.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) Driver.VehicleDetail.typeAdapter(gson);
        }
        if (WithdrawAccount.WithdrawNode.WechatAccount.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) WithdrawAccount.WithdrawNode.WechatAccount.typeAdapter(gson);
        }
        if (WithdrawAccount.WithdrawNode.BankCardValue.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) WithdrawAccount.WithdrawNode.BankCardValue.typeAdapter(gson);
        }
        if (Payment.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) Payment.typeAdapter(gson);
        }
        if (Order.OrderSegment.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) Order.OrderSegment.typeAdapter(gson);
        }
        if (Driver.VehiclePicture.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) Driver.VehiclePicture.typeAdapter(gson);
        }
        if (Avatar2.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) Avatar2.typeAdapter(gson);
        }
        if (AccountStore.AccountState.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) AccountStore.AccountState.typeAdapter(gson);
        }
        if (Driver.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) Driver.typeAdapter(gson);
        }
        if (WithdrawAccount.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) WithdrawAccount.typeAdapter(gson);
        }
        if (TaxiStatus.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) TaxiStatus.typeAdapter(gson);
        }
        if (Summary.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) Summary.typeAdapter(gson);
        }
        if (Passenger.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) Passenger.typeAdapter(gson);
        }
        if (DriverContact.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) DriverContact.typeAdapter(gson);
        }
        if (WithdrawAccount.WithdrawNode.TaxiDriverInfo.class.isAssignableFrom(clazz)) {
            return (TypeAdapter<T>) WithdrawAccount.WithdrawNode.TaxiDriverInfo.typeAdapter(gson);
        }

        // Returning null tells Gson this factory does not handle the type, so Gson tries the
        // BaseOrder and ImmutableList adapters registered in createGson or its built-in ones.
        return null;
    }

}
