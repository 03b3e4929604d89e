/*
 * Stand-in for the library AutoBundle (com.yatatsu.autobundle), which no package registry serves:
 * the field annotation. It marks a field that the generated XxxAutoBundle class fills from the
 * extras.
 */
package com.yatatsu.autobundle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface AutoBundleField {
}
