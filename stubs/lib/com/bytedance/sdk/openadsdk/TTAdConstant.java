// Stand-in for the Pangle ad SDK's TTAdConstant: the interaction type of a download ad.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
