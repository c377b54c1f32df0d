/*
 * Stand-in for the Tencent XG push SDK's XGPushTextMessage (the SDK is not on Maven Central): the type of
 * a pass-through message in XGPushBaseReceiver's callbacks. The stand-in never delivers one.
 */
package com.tencent.android.tpush;

public class XGPushTextMessage {
}
