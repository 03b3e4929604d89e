/*
 * Groups the events of a freight order's life cycle. The outer class pairs a status string with a
 * freight id. Each nested class except NewFreight carries only the id and marks one stage by its
 * type, so receivers tell stages apart by class, not by a field.
 */
package com.lorrorix.travel.data.Eventbus;

public class FreightEvent {
    public String status;
    /**
     * Named with an underscore, unlike the nested ids, so the Java name itself must match whatever
     * key fills it.
     */
    public long freight_id;

    public static class Received {
        public final long id;

        public Received(long id) {
            this.id = id;
        }
    }

    public static class Reassigned {
        public final long id;

        public Reassigned(long id) {
            this.id = id;
        }
    }

    public static class Canceled {
        public final long id;

        public Canceled(long id) {
            this.id = id;
        }
    }

    public static class Accepted {
        public final long id;

        public Accepted(long id) {
            this.id = id;
        }
    }

    /**
     * Also carries the dispatch and expiry times; dispatchTime is the only non-final field and may
     * be changed after construction.
     */
    public static class NewFreight {
        public final long freightId;
        public final String expiresTime;
        public String dispatchTime;

        public NewFreight(String dispatchTime, String expiresTime, long freightId) {
            this.dispatchTime = dispatchTime;
            this.expiresTime = expiresTime;
            this.freightId = freightId;
        }
    }

    public static class Completed {
        public final long id;

        public Completed(long id) {
            this.id = id;
        }
    }

    @Override
    public String toString() {
        // Quotes status but not the numeric id.
        return "FreightEvent{" +
                "freight_id=" + freight_id +
                ", status='" + status + '\'' +
                '}';
    }
}
