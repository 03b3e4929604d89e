/*
 * A stand-in for Baidu LBS trace's Trace (no artifact is published): the service id and the entity
 * name of one track.
 */
package com.baidu.trace;

public class Trace {
    private final long serviceId;
    private final String entityName;

    public Trace(long serviceId, String entityName) {
        this.serviceId = serviceId;
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }
}
