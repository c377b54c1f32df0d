/*
 * Stand-in for the Tencent XG push SDK's XGPushShowedResult (the SDK is not on Maven Central): the type of
 * a shown notification in XGPushBaseReceiver's callbacks. The stand-in never delivers one.
 */
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
