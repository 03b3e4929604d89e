/*
 * Database-backed place record generated by AutoValue that also implements AccountModel and
 * Parcelable. The static factory turns stored rows into AccountImpl instances and converts the
 * location column between TaxiDriverDetail and JSON text through the app's Gson. The create
 * methods instead build through the generated builder. Class initialization reaches into MainApp
 * for that Gson, so the application component must exist before Place is first used.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.db.adapter.ColumnAdapter;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.lorrorix.travel.MainApp;
import com.lorrorix.travel.data.model.Driver.TaxiDriverDetail;
import com.lorrorix.travel.database.AccountModel;

@AutoValue
public abstract class Place implements Parcelable, AccountModel {
    /**
     * Built when Place is first loaded. At that point the column converter is created from
     * MainApp.getInstance2().getAppComponent().getGson().
     */
    public static final Marshal<Place> factory = new Marshal<>(
            new AccountModel.Creator<Place>() {
                @Override
                public final Place create(long id, @Nullable String name, @Nullable String address,
                                          @Nullable TaxiDriverDetail location) {
                    return createAccount(id, name, address, location);
                }

                // Rows read from storage go straight to the AccountImpl constructor, bypassing
                // PlaceBuilder.
                private Place createAccount(long id, @Nullable String name,
                                            @Nullable String address,
                                            @Nullable TaxiDriverDetail location) {
                    return new AccountImpl(id, name, address, location);
                }
            }, createLocationConverter(MainApp.getInstance2().getAppComponent().getGson()));
    /**
     * Static initializers run top to bottom, so this must stay after factory, which it reads.
     */
    public static final Mapper<Place> creator = factory.mapper();

    public abstract static class PlaceBuilder {
        abstract PlaceBuilder setId(long id);

        abstract PlaceBuilder setName(String name);

        abstract PlaceBuilder setAddress(String address);

        abstract PlaceBuilder setLocation(TaxiDriverDetail location);

        abstract Place build();
    }

    /**
     * Returns Account.AccountBuilder, the builder used by create.
     */
    private static PlaceBuilder newBuilder() {
        return new Account.AccountBuilder();
    }

    /**
     * Chains every setter before build, so all four properties are set explicitly, including any
     * nulls.
     */
    public static Place create(long id, String name, String address, TaxiDriverDetail location) {
        return newBuilder()
                .setId(id)
                .setName(name)
                .setAddress(address)
                .setLocation(location)
                .build();
    }

    /**
     * Only the id is meaningful; name, address and location are null.
     */
    public static Place createWithId(long id) {
        return create(id, null, null, null);
    }

    // Stores the detail column as JSON text in the database.
    private static ColumnAdapter<TaxiDriverDetail, String> createLocationConverter(
            final Gson gson) {
        // Both directions use the captured gson, so the stored text follows that instance's
        // settings for TaxiDriverDetail.
        return new ColumnAdapter<TaxiDriverDetail, String>() {
            @Override
            public String toJson(TaxiDriverDetail taxiDriverDetail) {
                return gson.toJson(taxiDriverDetail);
            }

            @Override
            public TaxiDriverDetail fromJson(String s) {
                return gson.fromJson(s, TaxiDriverDetail.class);
            }
        };
    }
}
