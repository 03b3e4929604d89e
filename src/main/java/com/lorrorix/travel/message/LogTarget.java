/*
 * Empty marker interface; StethoLogTree receives one in its constructor.
 */
package com.lorrorix.travel.message;

public interface LogTarget {
}
