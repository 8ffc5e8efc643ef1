// Stand-in for the Pangle ad SDK's PersonalizationPrompt.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
