/*
 * Stand-in for AMap's com.amap.api.trace.TraceLocation (AMap's track-correction service, not used
 * here): the code only declares a list of this type.
 */
package com.amap.api.trace;

public class TraceLocation {
}
