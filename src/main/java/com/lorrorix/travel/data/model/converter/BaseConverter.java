/*
 * Abstract base fixing Converter's two type parameters; it adds no members.
 */
package com.lorrorix.travel.data.model.converter;

public abstract class BaseConverter<Input, Output> implements Converter<Input, Output> {


}
