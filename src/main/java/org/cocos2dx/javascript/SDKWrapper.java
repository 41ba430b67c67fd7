/*
 * A singleton that records the context and GL view it is handed. init and setGLSurfaceView write
 * the same context field, so whichever runs later wins. Every lifecycle method has an empty body,
 * so any order or number of calls has no effect.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * Hands AppActivity, its GL view and its lifecycle to the game's SDKs. It keeps what it is
 * handed; none of this project's SDKs needs a lifecycle call passed on.
 */
public class SDKWrapper {
    private static final SDKWrapper instance = new SDKWrapper();

    /**
     * Package-private, so same-package code such as StartTest reads these fields directly.
     */
    Context context;
    GLSurfaceView glSurfaceView;

    private SDKWrapper() { }

    public static SDKWrapper getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * Also replaces the context that init stored; StartTest expects the activity here.
     */
    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        this.glSurfaceView = view;
        this.context = context;
    }

    public void onResume() { }

    public void onPause() { }

    public void onDestroy() { }

    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    public void onNewIntent(Intent intent) { }

    public void onRestart() { }

    public void onStop() { }

    public void onBackPressed() { }

    public void onConfigurationChanged(Configuration newConfig) { }

    public void onRestoreInstanceState(Bundle savedInstanceState) { }

    public void onSaveInstanceState(Bundle outState) { }

    public void onStart() { }
}
