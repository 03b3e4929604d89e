/*
 * Gson TypeAdapter for a carpool route status with five values: route id, direction, status, rank
 * and refusals. write casts to CarpoolStatus and emits route_id, route_direction, status, rank and
 * refusals, in that order, from its getters. read accepts those keys in any order, skips others
 * and builds a RouteInfoImpl. Integer keys absent from the input default to 0 and string keys to
 * null, and a JSON null maps to a Java null both ways.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class RouteInfo extends AutoValueCarpoolStatus {

    public static final class RouteInfoTypeAdapter extends TypeAdapter {
        /**
         * These int defaults let a payload without route_id, rank or refusals still parse, giving
         * 0 for each missing number.
         */
        private int defaultRouteId = 0;

        private String defaultRouteDirection = null;

        private String defaultStatus = null;

        private int defaultRank = 0;

        private int defaultRefusals = 0;

        private final TypeAdapter<Integer> routeIdAdapter;

        private final TypeAdapter<String> routeDirectionAdapter;

        private final TypeAdapter<String> statusAdapter;

        private final TypeAdapter<Integer> rankAdapter;

        private final TypeAdapter<Integer> refusalsAdapter;

        @Override
        public final Object read(JsonReader json) throws IOException {
            return readRouteInfo(json);
        }

        @Override
        public final void write(JsonWriter out, Object value) throws IOException {
            // A value that is not a CarpoolStatus fails here with a ClassCastException, because
            // the raw adapter receives Object.
            writeRouteInfo(out, (CarpoolStatus) value);
        }

        public RouteInfoTypeAdapter(Gson gson) {
            // Each key has its own adapter field, all obtained from this Gson instance, so any
            // adapter it has registered for Integer or String is used.
            routeIdAdapter = gson.getAdapter(Integer.class);
            routeDirectionAdapter = gson.getAdapter(String.class);
            statusAdapter = gson.getAdapter(String.class);
            rankAdapter = gson.getAdapter(Integer.class);
            refusalsAdapter = gson.getAdapter(Integer.class);
        }

        private void writeRouteInfo(JsonWriter out, CarpoolStatus object) throws IOException {
            if (object == null) {
                out.nullValue();
            } else {
                out.beginObject();
                out.name("route_id");
                this.routeIdAdapter.write(out, object.getRouteId());
                out.name("route_direction");
                this.routeDirectionAdapter.write(out, object.getRouteDirection());
                out.name("status");
                this.statusAdapter.write(out, object.getStatus());
                out.name("rank");
                this.rankAdapter.write(out, object.getRank());
                out.name("refusals");
                this.refusalsAdapter.write(out, object.getRefusals());
                out.endObject();
            }
        }

        private CarpoolStatus readRouteInfo(JsonReader in) throws IOException {
            RouteInfoImpl object;
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                object = null;
            } else {
                in.beginObject();
                int routeId = this.defaultRouteId;
                String routeDirection = this.defaultRouteDirection;
                String status = this.defaultStatus;
                int rank = this.defaultRank;
                int refusals = this.defaultRefusals;
                while (in.hasNext()) {
                    switch (in.nextName()) {
                        case "route_id":
                            // Gson reads a JSON null here as a null Integer, so intValue() throws
                            // NullPointerException; the same holds for rank and refusals below.
                            routeId = this.routeIdAdapter.read(in).intValue();
                            break;

                        case "route_direction":
                            routeDirection = this.routeDirectionAdapter.read(in);
                            break;

                        case "status":
                            status = this.statusAdapter.read(in);
                            break;

                        case "rank":
                            rank = this.rankAdapter.read(in).intValue();
                            break;

                        case "refusals":
                            refusals = this.refusalsAdapter.read(in).intValue();
                            break;

                        default:
                            // Unknown keys are skipped with their whole values.
                            in.skipValue();
                            break;
                    }
                }
                in.endObject();
                // For example, {"route_id":7,"status":"x"} builds RouteInfoImpl(7, null, "x", 0,
                // 0).
                object = new RouteInfoImpl(routeId, routeDirection, status, rank, refusals);
            }
            return object;
        }
    }

    /**
     * Passes all five values unchanged, in the same order, to the AutoValueCarpoolStatus
     * constructor.
     */
    RouteInfo(int routeId, String routeDirection, String status, int rank, int refusals) {
        super(routeId, routeDirection, status, rank, refusals);
    }


}
