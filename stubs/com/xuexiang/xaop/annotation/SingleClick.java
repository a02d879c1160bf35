/*
 * Stand-in for XAOP's @SingleClick (com.xuexiang.xaop, not served by any registry): the
 * annotation alone; the real library's AspectJ weaving (debouncing the click) is not part of
 * this build.
 */
package com.xuexiang.xaop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface SingleClick {
}
