package com.kq.core.orm.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The name goes into SQL unquoted, so it must be a plain identifier.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
/** The SQLite table an entity is stored in. */
public @interface Table {
    String name();
}
