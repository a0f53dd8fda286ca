// Stand-in for the push SDK's record of a clicked push notification; no push arrives here, so
// none is ever made.
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
