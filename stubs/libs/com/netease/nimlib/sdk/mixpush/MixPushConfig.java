// Stand-in for the NetEase IM SDK's MixPushConfig (com.netease.nimlib.sdk.mixpush), written from the app's calls.
// There is no vendor push here, so the value is only held.
package com.netease.nimlib.sdk.mixpush;

public class MixPushConfig {

    public String hwCertificateName;
}
