// Stand-in for SDKBox: the plug-ins that could consume a key press are not part of this project.
package com.sdkbox.plugin;

public final class SDKBox {
    private SDKBox() { }

    /** Whether a plug-in consumed the back key; none is installed here, so none does. */
    public static boolean onBackPressed() {
        return false;
    }
}
