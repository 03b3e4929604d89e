/*
 * Serializes payment objects to an eleven-key JSON object and parses such objects back with Gson's
 * streaming API. The nested adapter's constructor takes one sub-adapter per key from the Gson
 * instance. write casts its argument to Payment and emits the keys in a fixed order. read accepts
 * the keys in any order and passes them by position to PaymentValue. Keys pair with getters by
 * position, not by name: "amount" is filled from getOrderId and "uuid" from getFromAddress.
 * Reordering keys, getters or constructor arguments on one side therefore changes which value
 * lands where.
 */
package com.lorrorix.travel.data.model;

import java.io.IOException;

abstract class AbstractPayment extends PaymentValue2 {
    /**
     * The eleven values pass unchanged to PaymentValue2 in declaration order, and nothing is
     * checked here.
     */
    AbstractPayment(final int id, final int orderId, final double mileage, final String fromAddress, final String toAddress, final String status, final int sequence, final String startTime, final String endTime, final String driverId, final String vehicleId) {
        super(id, orderId, mileage, fromAddress, toAddress, status, sequence, startTime, endTime, driverId, vehicleId);
    }

    /**
     * Raw TypeAdapter, so write accepts Object and throws ClassCastException for anything that is
     * neither a Payment nor null.
     */
    public static final class PaymentTypeAdapter extends com.google.gson.TypeAdapter {
        private final com.google.gson.TypeAdapter<Integer> idAdapter;
        private final com.google.gson.TypeAdapter<Integer> amountAdapter;
        private final com.google.gson.TypeAdapter<Double> feeAdapter;
        private final com.google.gson.TypeAdapter<String> uuidAdapter;
        private final com.google.gson.TypeAdapter<String> paymentOrderAdapter;
        private final com.google.gson.TypeAdapter<String> stateAdapter;
        private final com.google.gson.TypeAdapter<Integer> orderIdAdapter;
        private final com.google.gson.TypeAdapter<String> orderTypeAdapter;
        private final com.google.gson.TypeAdapter<String> paymentMethodAdapter;
        private final com.google.gson.TypeAdapter<String> createdAtAdapter;
        private final com.google.gson.TypeAdapter<String> updatedAtAdapter;

        public PaymentTypeAdapter(com.google.gson.Gson gson) {
            this.idAdapter = gson.getAdapter(Integer.class);
            this.amountAdapter = gson.getAdapter(Integer.class);
            this.feeAdapter = gson.getAdapter(Double.class);
            this.uuidAdapter = gson.getAdapter(String.class);
            this.paymentOrderAdapter = gson.getAdapter(String.class);
            this.stateAdapter = gson.getAdapter(String.class);
            this.orderIdAdapter = gson.getAdapter(Integer.class);
            this.orderTypeAdapter = gson.getAdapter(String.class);
            this.paymentMethodAdapter = gson.getAdapter(String.class);
            this.createdAtAdapter = gson.getAdapter(String.class);
            this.updatedAtAdapter = gson.getAdapter(String.class);
        }

        @Override
        public final void write(com.google.gson.stream.JsonWriter jsonWriter, Object object) throws IOException {
            writePayment(jsonWriter, (Payment) object);
        }

        @Override
        public final Object read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            return readPayment(jsonReader);
        }

        private void writePayment(com.google.gson.stream.JsonWriter jsonWriter, Payment object) throws IOException {
            // A null payment is written as JSON null, which readPayment turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.getId());
            jsonWriter.name("amount");
            // "amount" carries the getOrderId value and is read back into the second constructor
            // slot, so a round trip returns it to the same position.
            this.amountAdapter.write(jsonWriter, object.getOrderId());
            jsonWriter.name("fee");
            this.feeAdapter.write(jsonWriter, object.getMileage());
            jsonWriter.name("uuid");
            this.uuidAdapter.write(jsonWriter, object.getFromAddress());
            jsonWriter.name("payment_order");
            this.paymentOrderAdapter.write(jsonWriter, object.getToAddress());
            jsonWriter.name("state");
            this.stateAdapter.write(jsonWriter, object.getStatus());
            jsonWriter.name("order_id");
            // "order_id" is written from getSequence and read into the seventh slot. The string
            // keys after it take getStartTime, getEndTime, getDriverId and getVehicleId in turn.
            this.orderIdAdapter.write(jsonWriter, object.getSequence());
            jsonWriter.name("order_type");
            this.orderTypeAdapter.write(jsonWriter, object.getStartTime());
            jsonWriter.name("payment_method");
            this.paymentMethodAdapter.write(jsonWriter, object.getEndTime());
            jsonWriter.name("created_at");
            this.createdAtAdapter.write(jsonWriter, object.getDriverId());
            jsonWriter.name("updated_at");
            this.updatedAtAdapter.write(jsonWriter, object.getVehicleId());
            jsonWriter.endObject();
        }

        private Payment readPayment(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            // peek guards the null case, because beginObject would throw on a JSON null.
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Absent numeric keys leave 0 and absent string keys leave null. An explicit JSON null
            // under id, amount, fee or order_id unboxes the adapter's null and throws
            // NullPointerException.
            int id = 0;
            int amount = 0;
            double fee = 0.0D;
            String uuid = null;
            String paymentOrder = null;
            String state = null;
            int orderId = 0;
            String orderType = null;
            String paymentMethod = null;
            String createdAt = null;
            String updatedAt = null;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // Keys can appear in any order, and a repeated key keeps the last value read.
                switch (_name) {
                    case "id": {
                        id = this.idAdapter.read(jsonReader);
                        break;
                    }
                    case "amount": {
                        amount = this.amountAdapter.read(jsonReader);
                        break;
                    }
                    case "fee": {
                        fee = this.feeAdapter.read(jsonReader);
                        break;
                    }
                    case "uuid": {
                        uuid = this.uuidAdapter.read(jsonReader);
                        break;
                    }
                    case "payment_order": {
                        paymentOrder = this.paymentOrderAdapter.read(jsonReader);
                        break;
                    }
                    case "state": {
                        state = this.stateAdapter.read(jsonReader);
                        break;
                    }
                    case "order_id": {
                        orderId = this.orderIdAdapter.read(jsonReader);
                        break;
                    }
                    case "order_type": {
                        orderType = this.orderTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "payment_method": {
                        paymentMethod = this.paymentMethodAdapter.read(jsonReader);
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
                    default: {
                        // Unrecognized keys are consumed whole, nested values included, so the
                        // reader stays positioned on the next name.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Arguments follow the same order as the write side. For example, amount lands in the
            // second slot and updated_at in the last.
            return new PaymentValue(id, amount, fee, uuid, paymentOrder, state, orderId, orderType, paymentMethod, createdAt, updatedAt);
        }
    }
}
