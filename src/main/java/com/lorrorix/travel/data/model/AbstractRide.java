/*
 * Converts ride orders to and from a 22-key JSON object with Gson's streaming API. The abstract
 * class forwards every constructor value unchanged to TaxiValue. The nested adapter pairs each
 * JSON key with an Order getter on write and with a RideValue constructor slot on read. Keys match
 * getters by position: "amount" comes from getDiscount, "currency" from getServiceType, "feedback"
 * from getCancelReason, "passenger" from getBankCard and "payments" from getLegs. Nested driver,
 * passenger and payment values are handed to the adapters that the Gson instance supplies for
 * their types.
 */
package com.lorrorix.travel.data.model;

import java.io.IOException;
import java.util.List;

abstract class AbstractRide extends TaxiValue {
    /**
     * The 22 parameters keep the same order as the JSON keys and the RideValue constructor call.
     * Boxed parameters such as amount, rating, estimateTotalMile, tip, taxiFee and otherFee may be
     * null; id, fee and passengers cannot.
     */
    AbstractRide(final long id, final double fee, final Integer amount, final String currency, final Integer rating, final String feedback, final int passengers, final String status, final String origin, final String originCoordinate, final String destination, final String destinationCoordinate, final String createdAt, final String updatedAt, final Driver driver, final Passenger passenger, final List<Payment> payments, final String confirmedAt, final Double estimateTotalMile, Double tip, Double taxiFee, Double otherFee) {
        super(id, fee, amount, currency, rating, feedback, passengers, status, origin, originCoordinate, destination, destinationCoordinate, createdAt, updatedAt, driver, passenger, payments, confirmedAt, estimateTotalMile, tip, taxiFee, otherFee);
    }

    /**
     * Raw TypeAdapter, so write takes Object and throws ClassCastException for anything that is
     * neither an Order nor null. read returns an Order typed as Object.
     */
    public static final class RideTypeAdapter extends com.google.gson.TypeAdapter {
        private final com.google.gson.TypeAdapter<Long> idAdapter;
        private final com.google.gson.TypeAdapter<Double> feeAdapter;
        private final com.google.gson.TypeAdapter<Integer> amountAdapter;
        private final com.google.gson.TypeAdapter<String> currencyAdapter;
        private final com.google.gson.TypeAdapter<Integer> ratingAdapter;
        private final com.google.gson.TypeAdapter<String> feedbackAdapter;
        private final com.google.gson.TypeAdapter<Integer> passengersAdapter;
        private final com.google.gson.TypeAdapter<String> statusAdapter;
        private final com.google.gson.TypeAdapter<String> originAdapter;
        private final com.google.gson.TypeAdapter<String> originCoordinateAdapter;
        private final com.google.gson.TypeAdapter<String> destinationAdapter;
        private final com.google.gson.TypeAdapter<String> destinationCoordinateAdapter;
        private final com.google.gson.TypeAdapter<String> createdAtAdapter;
        private final com.google.gson.TypeAdapter<String> updatedAtAdapter;
        private final com.google.gson.TypeAdapter<Driver> driverAdapter;
        private final com.google.gson.TypeAdapter<Passenger> passengerAdapter;
        private final com.google.gson.TypeAdapter<List<Payment>> paymentsAdapter;
        private final com.google.gson.TypeAdapter<String> confirmedAtAdapter;
        private final com.google.gson.TypeAdapter<Double> estimateTotalMileAdapter;
        private final com.google.gson.TypeAdapter<Double> tipAdapter;
        private final com.google.gson.TypeAdapter<Double> taxiFeeAdapter;
        private final com.google.gson.TypeAdapter<Double> otherFeeAdapter;

        /**
         * Every sub-adapter is looked up once per RideTypeAdapter and then reused for every read
         * and write. The Driver, Passenger and List<Payment> lookups depend on what the given Gson
         * instance has registered for those types.
         */
        public RideTypeAdapter(final com.google.gson.Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.feeAdapter = gson.getAdapter(Double.class);
            this.amountAdapter = gson.getAdapter(Integer.class);
            this.currencyAdapter = gson.getAdapter(String.class);
            this.ratingAdapter = gson.getAdapter(Integer.class);
            this.feedbackAdapter = gson.getAdapter(String.class);
            this.passengersAdapter = gson.getAdapter(Integer.class);
            this.statusAdapter = gson.getAdapter(String.class);
            this.originAdapter = gson.getAdapter(String.class);
            this.originCoordinateAdapter = gson.getAdapter(String.class);
            this.destinationAdapter = gson.getAdapter(String.class);
            this.destinationCoordinateAdapter = gson.getAdapter(String.class);
            this.createdAtAdapter = gson.getAdapter(String.class);
            this.updatedAtAdapter = gson.getAdapter(String.class);
            this.driverAdapter = gson.getAdapter(Driver.class);
            this.passengerAdapter = gson.getAdapter(Passenger.class);
            // An anonymous TypeToken subclass keeps the List<Payment> element type at runtime,
            // which a plain class literal cannot do. Gson then builds a collection adapter that
            // handles each element with its Payment adapter.
            this.paymentsAdapter = gson.getAdapter(new com.google.gson.reflect.TypeToken<List<Payment>>() {
            });
            this.confirmedAtAdapter = gson.getAdapter(String.class);
            this.estimateTotalMileAdapter = gson.getAdapter(Double.class);
            this.tipAdapter = gson.getAdapter(Double.class);
            this.taxiFeeAdapter = gson.getAdapter(Double.class);
            this.otherFeeAdapter = gson.getAdapter(Double.class);
        }

        @Override
        public final void write(final com.google.gson.stream.JsonWriter jsonWriter, final Object object) throws IOException {
            writeRide(jsonWriter, (Order) object);
        }

        @Override
        public final Object read(final com.google.gson.stream.JsonReader jsonReader) throws IOException {
            return readRide(jsonReader);
        }

        private void writeRide(final com.google.gson.stream.JsonWriter jsonWriter, final Order object) throws IOException {
            // A null order is written as JSON null, and readRide maps that back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.getId());
            jsonWriter.name("fee");
            this.feeAdapter.write(jsonWriter, object.getFee());
            jsonWriter.name("amount");
            // "amount" carries the getDiscount value. If that value is null, it goes through
            // nullValue, and the JsonWriter's serializeNulls setting decides whether the "amount"
            // name is kept in the output.
            this.amountAdapter.write(jsonWriter, object.getDiscount());
            jsonWriter.name("currency");
            this.currencyAdapter.write(jsonWriter, object.getServiceType());
            jsonWriter.name("rating");
            this.ratingAdapter.write(jsonWriter, object.getRatingScore());
            jsonWriter.name("feedback");
            this.feedbackAdapter.write(jsonWriter, object.getCancelReason());
            jsonWriter.name("passengers");
            this.passengersAdapter.write(jsonWriter, object.getPassengerCount());
            jsonWriter.name("status");
            this.statusAdapter.write(jsonWriter, object.getStatus());
            jsonWriter.name("origin");
            this.originAdapter.write(jsonWriter, object.getOriginName());
            jsonWriter.name("origin_coordinate");
            // Coordinates travel as plain strings, and no parsing or format check happens here.
            this.originCoordinateAdapter.write(jsonWriter, object.getOriginCoordinate());
            jsonWriter.name("destination");
            this.destinationAdapter.write(jsonWriter, object.getDestinationName());
            jsonWriter.name("destination_coordinate");
            this.destinationCoordinateAdapter.write(jsonWriter, object.getDestinationCoordinate());
            jsonWriter.name("created_at");
            this.createdAtAdapter.write(jsonWriter, object.getCreatedAt());
            jsonWriter.name("updated_at");
            this.updatedAtAdapter.write(jsonWriter, object.getUpdatedAt());
            jsonWriter.name("driver");
            // The driver, the getBankCard value under "passenger" and the getLegs list under
            // "payments" are written inline by their own adapters, so those adapters decide the
            // nested shape.
            this.driverAdapter.write(jsonWriter, object.getDriver());
            jsonWriter.name("passenger");
            this.passengerAdapter.write(jsonWriter, object.getBankCard());
            jsonWriter.name("payments");
            this.paymentsAdapter.write(jsonWriter, object.getLegs());
            jsonWriter.name("confirmed_at");
            this.confirmedAtAdapter.write(jsonWriter, object.getConfirmedAt());
            jsonWriter.name("estimate_total_mile");
            this.estimateTotalMileAdapter.write(jsonWriter, object.getEstimatedMileage());
            jsonWriter.name("tip");
            this.tipAdapter.write(jsonWriter, object.getTip());
            jsonWriter.name("taxi_fee");
            this.taxiFeeAdapter.write(jsonWriter, object.getTaxiFee());
            jsonWriter.name("other_fee");
            this.otherFeeAdapter.write(jsonWriter, object.getOtherFee());
            jsonWriter.endObject();
        }

        private Order readRide(final com.google.gson.stream.JsonReader jsonReader) throws IOException {
            // peek runs before beginObject so that a JSON null can be handled; beginObject would
            // throw on it.
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Only id, fee and passengers are primitives. An absent key leaves them at 0, but an
            // explicit JSON null under one of them unboxes null and throws NullPointerException.
            // The remaining slots are references and stay null when their key is absent or null.
            long id = 0L;
            double fee = 0.0D;
            Integer amount = null;
            String currency = null;
            Integer rating = null;
            String feedback = null;
            int passengers = 0;
            String status = null;
            String origin = null;
            String originCoordinate = null;
            String destination = null;
            String destinationCoordinate = null;
            String createdAt = null;
            String updatedAt = null;
            Driver driver = null;
            Passenger passenger = null;
            List<Payment> payments = null;
            String confirmedAt = null;
            Double estimateTotalMile = null;
            Double tip = null;
            Double taxiFee = null;
            Double otherFee = null;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // Keys may come in any order, and the last occurrence of a duplicated key wins.
                switch (_name) {
                    case "id": {
                        id = this.idAdapter.read(jsonReader);
                        break;
                    }
                    case "fee": {
                        fee = this.feeAdapter.read(jsonReader);
                        break;
                    }
                    case "amount": {
                        amount = this.amountAdapter.read(jsonReader);
                        break;
                    }
                    case "currency": {
                        currency = this.currencyAdapter.read(jsonReader);
                        break;
                    }
                    case "rating": {
                        rating = this.ratingAdapter.read(jsonReader);
                        break;
                    }
                    case "feedback": {
                        feedback = this.feedbackAdapter.read(jsonReader);
                        break;
                    }
                    case "passengers": {
                        passengers = this.passengersAdapter.read(jsonReader);
                        break;
                    }
                    case "status": {
                        status = this.statusAdapter.read(jsonReader);
                        break;
                    }
                    case "origin": {
                        origin = this.originAdapter.read(jsonReader);
                        break;
                    }
                    case "origin_coordinate": {
                        originCoordinate = this.originCoordinateAdapter.read(jsonReader);
                        break;
                    }
                    case "destination": {
                        destination = this.destinationAdapter.read(jsonReader);
                        break;
                    }
                    case "destination_coordinate": {
                        destinationCoordinate = this.destinationCoordinateAdapter.read(jsonReader);
                        break;
                    }
                    case "created_at": {
                        createdAt = this.createdAtAdapter.read(jsonReader);
                        break;
                    }
                    case "updated_at": {
                        updatedAt = this.updatedAtAdapter.read(jsonReader);
                        break;
                    }
                    case "driver": {
                        driver = this.driverAdapter.read(jsonReader);
                        break;
                    }
                    case "passenger": {
                        passenger = this.passengerAdapter.read(jsonReader);
                        break;
                    }
                    case "payments": {
                        // The list is whatever the collection adapter builds: an empty JSON array
                        // gives an empty list, and a JSON null gives null.
                        payments = this.paymentsAdapter.read(jsonReader);
                        break;
                    }
                    case "confirmed_at": {
                        confirmedAt = this.confirmedAtAdapter.read(jsonReader);
                        break;
                    }
                    case "estimate_total_mile": {
                        estimateTotalMile = this.estimateTotalMileAdapter.read(jsonReader);
                        break;
                    }
                    case "tip": {
                        tip = this.tipAdapter.read(jsonReader);
                        break;
                    }
                    case "taxi_fee": {
                        taxiFee = this.taxiFeeAdapter.read(jsonReader);
                        break;
                    }
                    case "other_fee": {
                        otherFee = this.otherFeeAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys, nested structures included, are skipped whole so the
                        // reader stays positioned on the next name.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Arguments follow key order. "amount" goes to the third slot, "passenger" to the
            // sixteenth and "other_fee" to the last, the same positions write read them from via
            // getDiscount, getBankCard and getOtherFee.
            return new RideValue(id, fee, amount, currency, rating, feedback, passengers, status, origin, originCoordinate, destination, destinationCoordinate, createdAt, updatedAt, driver, passenger, payments, confirmedAt, estimateTotalMile, tip, taxiFee, otherFee);
        }
    }
}
