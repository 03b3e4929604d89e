package com.db.adapter;

/**
 * Stand-in for the com.db.adapter library, which no package registry serves. Only the members the
 * app calls are here: a two-way conversion between a column's stored value and the model value.
 */
public interface ColumnAdapter<T, S> {

    /**
     * Converts the model value into the value stored in the column.
     */
    S toJson(T value);

    /**
     * Converts the stored column value back into the model value.
     */
    T fromJson(S stored);
}
