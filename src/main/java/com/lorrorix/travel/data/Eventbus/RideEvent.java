/*
 * Groups the events of a ride order's life cycle. The outer class pairs a ride id with a status
 * string. NewRide also carries dispatch and expiry times, while every other nested class holds
 * only the id and marks one stage by its type. Recall maps its id to the ride_id JSON key through
 * Gson's SerializedName, the same name the outer field uses directly.
 */
package com.lorrorix.travel.data.Eventbus;

import com.google.gson.annotations.SerializedName;

public class RideEvent {
    /**
     * Field name matches the ride_id key without an annotation, unlike Recall's id.
     */
    public long ride_id;
    public String status;

    /**
     * dispatchTime is the only non-final field here and may be reassigned after construction.
     */
    public static class NewRide {
        public final long id;
        public final String expiresTime;
        public String dispatchTime;

        public NewRide(String dispatchTime, String expiresTime, long id) {
            this.dispatchTime = dispatchTime;
            this.expiresTime = expiresTime;
            this.id = id;
        }

        @Override
        public String toString() {
            return "NewRide{" +
                    "id=" + id +
                    ", dispatchTime='" + dispatchTime + '\'' +
                    ", expiresTime='" + expiresTime + '\'' +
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
         * Reads and writes this id under the JSON key ride_id.
         */
        @SerializedName("ride_id")
        public final long id;

        public Recall(long id) {
            this.id = id;
        }
    }

    @Override
    public String toString() {
        // Quotes status but prints the numeric id bare.
        return "RideEvent{" +
                "ride_id=" + ride_id +
                ", status='" + status + '\'' +
                '}';
    }
}
