/*
 * Entry point of the GL game: picks the first screen and loads progress, settings and assets
 * around GL surface creation. Startup loading goes through two AsyncTask subclasses whose
 * doInBackground is called directly, so it runs on the calling thread. The first surface creation
 * does the full load and sets assetsLoaded. Later creations reload assets, and surface changes
 * load them only while assetsLoaded is false.
 */
package com.cyneza.androidgames.spaceeonliter;

import android.content.res.AssetManager;
import android.os.AsyncTask;

import com.cyneza.androidgames.framework.Screen;
import com.cyneza.androidgames.framework.impl.GLGame;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class spaceeonlite extends GLGame {
    boolean firstTimeCreate = true;

    loadAssetsClass loader = new loadAssetsClass();
    loadAssetClass2 loader2 = new loadAssetClass2();

    private class loadAssetsClass extends AsyncTask{

        protected Object doInBackground(Object... params) {
            PreAssets.load();
            System.out.println("BATMAN *** Async");
            return null;
        }
    }

    private class loadAssetClass2 extends AsyncTask{
        protected Object doInBackground(Object... params) {
            PreAssets.getloadingscreen();
            LevelProgress.load(getFileIO());
            LevelProgress.load2(getFileIO());
            Outy.setup();
            Settings.load(getFileIO());
            AssetManager assets = getAssets();
            Assets.loadAssetManager(assets);
            System.out.println("BATMAN 2 *** Async");
            return null;
        }
    }

    public Screen getStartScreen() {
        System.out.println("getstartscreen eonlite");
        loadInterstitial();
        // Called directly rather than through execute, so PreAssets.load finishes before
        // PreLogoScreen is built.
        loader.doInBackground();
        return new PreLogoScreen(this);
    }
    public synchronized void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);
        // firstTimeCreate keeps the full load to the first surface; every later creation takes the
        // reload path.
        if (firstTimeCreate) {
            loader2.doInBackground();
            firstTimeCreate = false;
            assetsLoaded = true;
        } else {
            // the GL surface has been recreated, so assets are reloaded
            if(Assets.loadingbar == 8) {
                // Which reload path runs depends only on whether Assets.loadingbar equals 8.
                Assets.reload();
            } else {
                AssetManager assets = getAssets();
                Assets.loadAssetManager(assets);
            }
        }
    }
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        super.onSurfaceChanged(gl, width, height);
        // Runs on every size change, whatever assetsLoaded says.
        PreAssets.load();
        System.out.println("ANGEL *** onSurfaceChanged");
        if (!assetsLoaded){
            AssetManager assets = getAssets();
            Assets.loadAssetManager(assets);
        }
    }
    public void save() {}
    @Override
    public void onPause(){
        super.onPause();
        // Music is paused only when sound is on and musicNorm2 exists.
        if(Settings.soundEnabled) {
            if (Assets.musicNorm2 != null)
                Assets.musicNorm2.pause();
        }
    }
}
