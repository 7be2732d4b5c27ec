package com.cyneza.androidgames.spaceeonliter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyneza.androidgames.framework.Screen;

import stub.gl.StubGL10;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/**
 * The host's part Robolectric lacks, for the tests and the start example: the GL thread (surface
 * calls and one onDrawFrame a frame with the GL10 stand-in), the clock (1/60 s a frame), fingers
 * (MotionEvents on the GLSurfaceView) and tilt (an added accelerometer).
 */
public class Host {
	public final ActivityController<spaceeonlite> controller;
	public final spaceeonlite game;
	public final View view;
	final GL10 gl = StubGL10.create();
	final SensorManager sensors;

	/** Progress and settings as a new process has them: each Host starts from these. */
	static final Map<Field, Object> fresh = new HashMap<>();
	static {
		for (Class<?> c : new Class<?>[] {LevelProgress.class, Settings.class})
			for (Field f : c.getDeclaredFields())
				if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()))
					try {
						f.setAccessible(true);
						fresh.put(f, f.get(null));
					} catch (IllegalAccessException e) {
						throw new AssertionError(e);
					}
	}

	public Host() {
		this(true);
	}

	/** With fresh, the statics of an earlier start in this test (or in an earlier test) are reset. */
	public Host(boolean fresh) {
		if (fresh)
			reset();
		// an hour-long clip: Robolectric's looping player queues more messages at each loop
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		if (sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null)
			shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		controller = Robolectric.buildActivity(spaceeonlite.class).setup();
		game = controller.get();
		view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		surface();
	}

	static void reset() {
		for (Map.Entry<Field, Object> e : fresh.entrySet())
			try {
				e.getKey().set(null, e.getValue());
			} catch (IllegalAccessException x) {
				throw new AssertionError(x);
			}
		Assets.loadingbar = 0;
	}

	/** The surface is created (anew after a resume) and sized to the view. */
	void surface() {
		game.onSurfaceCreated(gl, null);
		game.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
	}

	public Screen screen() {
		return game.getCurrentScreen();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000 / 60));
			game.onDrawFrame(gl);
		}
	}

	/** Runs frames until the screen is of the given class, at most max frames. */
	public boolean until(Class<?> screen, int max) {
		for (int i = 0; i < max && !screen.isInstance(screen()); i++)
			frames(1);
		return screen.isInstance(screen());
	}

	/** On to the main menu, and past its delay guards, so that its buttons take taps. */
	public MainMenuScreen menu() {
		if (!until(MainMenuScreen.class, 60))
			throw new AssertionError("no main menu after loading");
		frames(25);
		return (MainMenuScreen) screen();
	}

	/** x, y in the game's 480x320 GUI space, origin bottom-left. */
	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x * view.getWidth() / 480f, (320 - y) * view.getHeight() / 320f, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	/** A tap: down and up, a frame each. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	public void tilt(float x, float y, float z) {
		Sensor accel = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accel).setValues(new float[] {x, y, z}).build());
	}

	public void pause() {
		controller.pause();
	}

	public void resume() {
		controller.resume();
		surface();
	}
}
