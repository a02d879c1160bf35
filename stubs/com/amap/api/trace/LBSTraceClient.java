/*
 * Stand-in for AMap's com.amap.api.trace.LBSTraceClient (AMap's track-correction service, not
 * used here): the code only declares a field of this type.
 */
package com.amap.api.trace;

public class LBSTraceClient {
}
