/*
 * Stand-in for the GL thread of android.opengl.GLSurfaceView, which has no EGL surface under
 * Robolectric: a shadow that runs the view's Renderer on a thread of its own, as the GL thread
 * would: onSurfaceCreated once the view is attached, onSurfaceChanged when its size changes, and
 * onDrawFrame for each requestRender (and continuously-rendering views are drawn on request only).
 * It is the renderer half of the H264Decode stand-in.
 */
package com.zalvolio.host.device;

import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowGLSurfaceView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Attach and detach run GLSurfaceView's own code through reflection, and the inAttach and inDetach
 * flags route its super call on to SurfaceView's, while renderer callbacks run on one daemon
 * executor that setRenderer creates. Unlike Android, every GL10 and EGLConfig argument the
 * renderer gets is null, and a second setRenderer call replaces the executor instead of throwing
 * IllegalStateException.
 */
@Implements(GLSurfaceView.class)
public class ShadowRenderingGLSurfaceView extends ShadowGLSurfaceView {
    @RealObject private GLSurfaceView view;
    private GLSurfaceView.Renderer renderer;
    private ExecutorService glThread;
    private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY, width, height;
    private boolean created, inAttach, inDetach;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
        glThread = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "GLThread-stand-in");
            t.setDaemon(true);
            return t;
        });
    }

    @Implementation protected void setRenderMode(int mode) { renderMode = mode; }
    @Implementation protected int getRenderMode() { return renderMode; }

    @Implementation
    protected void queueEvent(Runnable r) {
        if (glThread != null) glThread.execute(r);
    }

    @Implementation
    protected void onAttachedToWindow() {
        // GLSurfaceView's own super call comes back here: it goes on to SurfaceView's
        if (inAttach) {
            reflector(SurfaceViewDirect.class, view).onAttachedToWindow();
            return;
        }
        inAttach = true;
        try {
            reflector(GLSurfaceViewDirect.class, view).onAttachedToWindow();
        } finally {
            inAttach = false;
        }
        if (glThread == null) return;
        glThread.execute(() -> {
            if (!created) renderer.onSurfaceCreated(null, null);
            created = true;
        });
    }

    @Implementation
    protected void requestRender() {
        if (glThread == null) return;
        glThread.execute(() -> {
            if (!created) return;
            int w = view.getWidth(), h = view.getHeight();
            if (w != width || h != height) {
                width = w;
                height = h;
                renderer.onSurfaceChanged(null, w, h);
            }
            renderer.onDrawFrame(null);
        });
    }

    @Implementation
    protected void onDetachedFromWindow() {
        if (inDetach) {
            reflector(SurfaceViewDirect.class, view).onDetachedFromWindow();
            return;
        }
        inDetach = true;
        try {
            reflector(GLSurfaceViewDirect.class, view).onDetachedFromWindow();
        } finally {
            inDetach = false;
        }
        created = false;
    }

    @ForType(GLSurfaceView.class)
    interface GLSurfaceViewDirect {
        @Direct void onAttachedToWindow();
        @Direct void onDetachedFromWindow();
    }

    @ForType(android.view.SurfaceView.class)
    interface SurfaceViewDirect {
        @Direct void onAttachedToWindow();
        @Direct void onDetachedFromWindow();
    }
}
