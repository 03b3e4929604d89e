/*
 * Groups the events of a taxi order's life cycle. The outer class carries the taxi id, under the
 * JSON key taxi_id, with a status and distance. NewTaxi adds dispatch and expiry times plus
 * distance to its id, and each remaining nested class holds only the id and marks one stage by its
 * type. Recall maps its id to the same taxi_id key, so a payload that fills the outer class's id
 * also fills Recall's.
 */
package com.lorrorix.travel.data.Eventbus;

import com.google.gson.annotations.SerializedName;

public class TaxiEvent {
    @SerializedName("taxi_id")
    public long taxiId;
    public String status;
    /**
     * Primitive, so it reads as 0.0 when never set.
     */
    public double distance;

    /**
     * Both dispatchTime and distance are non-final and may be changed after construction.
     */
    public static class NewTaxi {
        public final long id;
        public final String expiresTime;
        public String dispatchTime;
        public double distance;

        public NewTaxi(String dispatchTime, String expiresTime, long id, double distance) {
            this.dispatchTime = dispatchTime;
            this.expiresTime = expiresTime;
            this.id = id;
            this.distance = distance;
        }

        @Override
        public String toString() {
            // Wraps every value in single quotes, including the numeric distance.
            return "NewExpress{" +
                    "id=" + id +
                    ", dispatchTime='" + dispatchTime + '\'' +
                    ", expiresTime='" + expiresTime + '\'' +
                    ", distance='" + distance + '\'' +
                    '}';
        }
    }

    public static class Accepted {
        public final long id;

        public Accepted(long id) {
            this.id = id;
        }
    }

    public static class Reassigned {
        public final long id;

        public Reassigned(long id) {
            this.id = id;
        }
    }

    public static class Arrived {
        public final long id;

        public Arrived(long id) {
            this.id = id;
        }
    }

    public static class InProgress {
        public final long id;

        public InProgress(long id) {
            this.id = id;
        }
    }

    public static class Canceled {
        public final long id;

        public Canceled(long id) {
            this.id = id;
        }
    }

    public static class Completed {
        public final long id;

        public Completed(long id) {
            this.id = id;
        }
    }

    public static class Recall {
        /**
         * Reads and writes this id under the JSON key taxi_id.
         */
        @SerializedName("taxi_id")
        public final long id;

        public Recall(long id) {
            this.id = id;
        }
    }

    @Override
    public String toString() {
        // Prints distance in quotes, although it is a double.
        return "TaxiEvent{" +
                "taxiId=" + taxiId +
                ", status='" + status + '\'' +
                ", distance='" + distance + '\'' +
                '}';
    }
}
