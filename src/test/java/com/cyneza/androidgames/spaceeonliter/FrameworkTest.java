/*
 * Robolectric tests for the framework layer under the game, each built on a Host helper whose
 * game, view, touch, frames and screen members start the app and pump frames. They check that
 * LevelProgress survives save and load2 through the app's FileIO, including a cut-short file. They
 * also check the edge rules of the sphere and point-in-rectangle tests, and that touches travel
 * from view pixels to a screen and back onto the 480x320 GUI rectangles. The last two check that a
 * screen can switch from its own update and that asset files load.
 */
package com.cyneza.androidgames.spaceeonliter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.MotionEvent;

import com.cyneza.androidgames.framework.Game;
import com.cyneza.androidgames.framework.Input.TouchEvent;
import com.cyneza.androidgames.framework.OBJdeser;
import com.cyneza.androidgames.framework.Screen;
import com.cyneza.androidgames.framework.gl.Camera2D;
import com.cyneza.androidgames.framework.gl.Texture;
import com.cyneza.androidgames.framework.math.OverlapTester;
import com.cyneza.androidgames.framework.math.Rectangle;
import com.cyneza.androidgames.framework.math.Sphere;
import com.cyneza.androidgames.framework.math.Vector2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The fixed landscape 800x480 dp mdpi configuration gives the view the size the touch test scales
 * by.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class FrameworkTest {
	/** A screen that records the calls it gets and the touches handed to it. */
	static class Recorder extends Screen {
		final List<String> calls = new ArrayList<>();
		final List<TouchEvent> touches = new ArrayList<>();
		Screen next;

		Recorder(Game game) {
			super(game);
		}

		public void update(float deltaTime) {
			calls.add("update");
			touches.addAll(game.getInput().getTouchEvents());
			// next is cleared before setScreen so the hand-over happens once even if this screen
			// is updated again.
			if (next != null) {
				Screen s = next;
				next = null;
				game.setScreen(s);
			}
		}

		public void present(float deltaTime) {
			calls.add("present");
		}

		public void pause() {
			calls.add("pause");
		}

		public void resume() {
			calls.add("resume");
		}

		public void dispose() {
			calls.add("dispose");
		}
	}

	// what save writes, load2 reads back through the app's own files; a missing file throws
	@Test
	public void progressRoundTripsThroughTheAppsFiles() throws Exception {
		Host host = new Host();
		LevelProgress.unlockedLevels = 7;
		LevelProgress.MissionTwentyHigh = 12345;
		LevelProgress.MissionOneTime = 9876543210L;
		LevelProgress.MissionTenStar = 3;
		LevelProgress.Credits = 4321;
		LevelProgress.nuclear = true;
		LevelProgress.megablast3 = 9;
		LevelProgress.lastlevelplayed = "12";
		LevelProgress.firstplay = false;
		LevelProgress.achievement10c = true;
		LevelProgress.activeship = 2;
		LevelProgress.unlockextreme = true;
		LevelProgress.helper2equipped = true;
		LevelProgress.invertY = true;
		LevelProgress.sensitivity = 1.5f;
		LevelProgress.timesplayed = 6;
		LevelProgress.save(host.game.getFileIO());

		LevelProgress.reset();
		// Set false on purpose so the assertion below passes only if load2 restored it.
		LevelProgress.unlockextreme = false;
		LevelProgress.load2(host.game.getFileIO());

		assertEquals(7, LevelProgress.unlockedLevels);
		assertEquals(12345, LevelProgress.MissionTwentyHigh);
		assertEquals(9876543210L, LevelProgress.MissionOneTime);
		assertEquals(3, LevelProgress.MissionTenStar);
		assertEquals(4321, LevelProgress.Credits);
		assertTrue(LevelProgress.nuclear);
		assertEquals(9, LevelProgress.megablast3);
		assertEquals("12", LevelProgress.lastlevelplayed);
		assertFalse(LevelProgress.firstplay);
		assertTrue(LevelProgress.achievement10c);
		assertEquals(2, LevelProgress.activeship);
		assertTrue(LevelProgress.unlockextreme);
		assertTrue(LevelProgress.helper2equipped);
		assertTrue(LevelProgress.invertY);
		assertEquals(1.5f, LevelProgress.sensitivity, 0);
		assertEquals(6, LevelProgress.timesplayed);

		// a file that ends before the last-level line loads as far as it goes and still saves
		String[] lines = new String(host.game.getFileIO().readFile(LevelProgress.file2).readAllBytes()).split("\n");
		int last = Arrays.asList(lines).indexOf("12");
		java.io.OutputStream out = host.game.getFileIO().writeFile(LevelProgress.file2);
		out.write(String.join("\n", Arrays.copyOf(lines, last)).getBytes());
		out.close();
		LevelProgress.load2(host.game.getFileIO());
		LevelProgress.save(host.game.getFileIO());
		LevelProgress.load2(host.game.getFileIO());
		assertEquals("0", LevelProgress.lastlevelplayed);

		// FileIO.readFile reports a missing file with IOException, which is what Settings.load
		// catches to keep its defaults.
		try {
			host.game.getFileIO().readFile(".nosuchfile");
			fail("a missing file was read");
		} catch (IOException e) {
		}
	}

	// the hit tests count touching as a hit and an edge as inside
	@Test
	public void overlapRules() {
		// Radii 1 and 2 with centres 3 apart just touch and count as overlapping; 3.1 apart they
		// do not.
		Sphere ship = new Sphere(0, 0, 0, 1);
		assertTrue(OverlapTester.overlapSpheres(ship, new Sphere(0, 3, 0, 2)));
		assertFalse(OverlapTester.overlapSpheres(ship, new Sphere(0, 0, 3.1f, 2)));

		// The rectangle covers x 210..270 and y 0..50 with edges inside, so (270, 50) and (210,
		// 25) hit while 270.5 and 50.5 miss.
		Rectangle back = new Rectangle(210, 0, 60, 50);
		assertTrue(OverlapTester.pointInRectangle(back, new Vector2().set(270, 50)));
		assertTrue(OverlapTester.pointInRectangle(back, new Vector2().set(210, 25)));
		assertFalse(OverlapTester.pointInRectangle(back, new Vector2().set(270.5f, 25)));
		assertFalse(OverlapTester.pointInRectangle(back, new Vector2().set(240, 50.5f)));
	}

	// view pixels reach the screen, and the GUI camera puts them back on the game's 480x320 rectangles
	@Test
	public void touchReachesTheScreenAndMapsOntoTheGuiRectangles() {
		Host host = new Host();
		Recorder screen = new Recorder(host.game);
		host.game.setScreen(screen);
		// touch takes GUI coordinates with y up, and the asserts below show it converts them to
		// view pixels: (240, 25) becomes (400, 442) in an 800x480 view.
		host.touch(MotionEvent.ACTION_DOWN, 240, 25);
		host.touch(MotionEvent.ACTION_UP, 240, 25);
		host.frames(1);

		assertEquals(2, screen.touches.size());
		TouchEvent down = screen.touches.get(0), up = screen.touches.get(1);
		assertEquals(TouchEvent.TOUCH_DOWN, down.type);
		assertEquals(TouchEvent.TOUCH_UP, up.type);
		int w = host.view.getWidth(), h = host.view.getHeight();
		assertEquals((int) (240 * w / 480f), up.x);
		assertEquals((int) ((320 - 25) * h / 320f), up.y);

		Vector2 touchPoint = new Vector2().set(up.x, up.y);
		new Camera2D(host.game.getGLGraphics(), 480, 320).touchToWorld(touchPoint);
		// touchToWorld maps back to within 1 unit, the loss coming from the int pixel coordinates.
		assertEquals(240, touchPoint.x, 1);
		assertEquals(25, touchPoint.y, 1);
		assertTrue(OverlapTester.pointInRectangle(new Rectangle(210, 0, 60, 50), touchPoint));
		assertFalse(OverlapTester.pointInRectangle(new Rectangle(0, 0, 70, 70), touchPoint));

		// a cancelled gesture lets go of every finger, not only the one at its action index
		host.touch(MotionEvent.ACTION_DOWN, 100, 100);
		MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
		ids[0].id = 0;
		ids[1].id = 1;
		// Finger 1 goes down with its pointer index shifted into the action; the cancel then
		// carries both fingers.
		host.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
		host.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
		// Touches reach the screen only when a frame runs update, so clearing here drops nothing
		// from the dispatches above; the next frame brings four: the two downs, then one up per
		// finger.
		screen.touches.clear();
		host.frames(1);
		assertEquals(4, screen.touches.size());
		assertEquals(TouchEvent.TOUCH_UP, screen.touches.get(2).type);
		assertEquals(TouchEvent.TOUCH_UP, screen.touches.get(3).type);
	}

	// a screen may hand over from its own update; the old one is not entered again
	@Test
	public void setScreenFromUpdateSwitchesWithoutReenteringTheOldScreen() {
		Host host = new Host();
		Recorder first = new Recorder(host.game), second = new Recorder(host.game);
		host.game.setScreen(first);
		// setScreen already called resume on the first screen, so the record is cleared to keep
		// only what the frames cause.
		first.calls.clear();
		first.next = second;
		host.frames(2);

		assertSame(second, host.screen());
		// The old screen is paused and disposed right after its update, with no present. The new
		// one is resumed first and by the second frame gets update then present.
		assertEquals(Arrays.asList("update", "pause", "dispose"), first.calls);
		assertEquals("resume", second.calls.get(0));
		assertEquals(Arrays.asList("update", "present"), second.calls.subList(second.calls.size() - 2, second.calls.size()));
	}

	// the placeholder assets load as the game loads them
	@Test
	public void placeholderAssetsLoad() {
		Host host = new Host();
		Texture logo = new Texture(host.game, "logo.png");
		// 256x128 matches the region PreAssets cuts from logo.png.
		assertEquals(256, logo.width);
		assertEquals(128, logo.height);
		assertEquals(36, new OBJdeser().getvalues("7back.ser", host.game.getAssets(), null, host.game).getNumVertices());
	}
}
