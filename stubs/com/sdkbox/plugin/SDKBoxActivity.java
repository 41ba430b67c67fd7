// Stand-in for SDKBox's activity; no SDKBox plug-in is part of this project.
package com.sdkbox.plugin;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SDKBoxActivity extends Cocos2dxActivity {
}
