/*
 * Concrete income account holding cash, balance, revenue and blocked balance as doubles, with a
 * Gson adapter that maps them to the keys cash, balance, revenue and blocked_balance. write emits
 * all four in that order. read accepts them in any order, ignores unknown keys and builds a new
 * BalanceRecord, so values round-trip through JSON as an IncomeAccount.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class BalanceRecord extends AbstractIncomeAccount {

    BalanceRecord(double cash, double balance, double revenue, double blockedBalance) {
        super(cash, balance, revenue, blockedBalance);
    }

    public static final class BalanceTypeAdapter extends TypeAdapter<IncomeAccount> {

        /**
         * Defaults for keys missing from the input. All stay 0, so {"cash":5} reads as cash 5 and
         * the other three as 0.
         */
        private double defaultCash = 0;

        private double defaultBalance = 0;

        private double defaultRevenue = 0;

        private double defaultBlockedBalance = 0;

        private final TypeAdapter<Double> cashAdapter;

        private final TypeAdapter<Double> balanceAdapter;

        private final TypeAdapter<Double> revenueAdapter;

        private final TypeAdapter<Double> blockedBalanceAdapter;

        /**
         * All four adapters are Gson's Double adapter; keeping a separate field for each JSON key
         * keeps them parallel.
         */
        public BalanceTypeAdapter(Gson gson) {
            this.cashAdapter = gson.getAdapter(Double.class);
            this.balanceAdapter = gson.getAdapter(Double.class);
            this.revenueAdapter = gson.getAdapter(Double.class);
            this.blockedBalanceAdapter = gson.getAdapter(Double.class);
        }

        @Override
        @SuppressWarnings("ConstantConditions")
        public void write(JsonWriter jsonWriter, IncomeAccount object) throws IOException {
            // A null account is written as JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("cash");
            cashAdapter.write(jsonWriter, object.getCash());
            jsonWriter.name("balance");
            balanceAdapter.write(jsonWriter, object.getBalance());
            jsonWriter.name("revenue");
            revenueAdapter.write(jsonWriter, object.getRevenue());
            // The blocked balance goes under the snake_case key blocked_balance, which read
            // matches exactly.
            jsonWriter.name("blocked_balance");
            blockedBalanceAdapter.write(jsonWriter, object.getBlockedBalance());
            jsonWriter.endObject();
        }

        @Override
        public IncomeAccount read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            double cash = defaultCash;
            double balance = defaultBalance;
            double revenue = defaultRevenue;
            double blockedBalance = defaultBlockedBalance;
            while (jsonReader.hasNext()) {
                switch (jsonReader.nextName()) {
                    case "cash":
                        // doubleValue unboxes the adapter's Double, and unboxing a null Double
                        // throws NullPointerException, so any key that is present needs a numeric
                        // value.
                        cash = cashAdapter.read(jsonReader).doubleValue();
                        break;
                    case "balance":
                        balance = balanceAdapter.read(jsonReader).doubleValue();
                        break;
                    case "revenue":
                        revenue = revenueAdapter.read(jsonReader).doubleValue();
                        break;
                    case "blocked_balance":
                        blockedBalance = blockedBalanceAdapter.read(jsonReader).doubleValue();
                        break;
                    default:
                        // Unrecognised keys are skipped together with their whole value, so the
                        // loop reaches endObject aligned.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Arguments go in constructor order: cash, balance, revenue, blockedBalance.
            return new BalanceRecord(cash, balance, revenue, blockedBalance);
        }
    }

}
