/*
 * Generic two-parameter interface that declares no methods of its own.
 */
package com.lorrorix.travel.data.model.converter;

public interface Converter<Other, Data> {


}
