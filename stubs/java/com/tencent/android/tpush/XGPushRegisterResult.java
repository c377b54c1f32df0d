/*
 * Stand-in for the Tencent XG push SDK's XGPushRegisterResult (the SDK is not on Maven Central): the type of
 * a registration's outcome in XGPushBaseReceiver's callbacks. The stand-in never delivers one.
 */
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
