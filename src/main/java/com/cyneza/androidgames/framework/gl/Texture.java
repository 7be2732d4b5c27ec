/*
 * Loads an image asset into a GL texture, optionally with a full mipmap chain, and records its
 * pixel size for texture regions. The constructor loads at once, so it needs the GL thread with a
 * current context; reload rebuilds the texture after the context is lost, and bind makes it
 * current for drawing.
 */
package com.cyneza.androidgames.framework.gl;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.cyneza.androidgames.framework.impl.GLGame;

public class Texture {
	GLGame glGame;
	String fileName;
	boolean mipmapped;
	int textureId;
	public int width;
	public int height;

	public Texture(GLGame glGame, String fileName) {
		this(glGame, fileName, false);
	}

	public Texture(GLGame glGame, String fileName, boolean mipmapped) {
		this.glGame = glGame;
		this.fileName = fileName;
		this.mipmapped = mipmapped;
		load();
	}

	private void load() {
		GL10 gl = glGame.getGLGraphics().getGL();
		int[] textureIds = new int[1];
		gl.glGenTextures(1, textureIds, 0);
		textureId = textureIds[0];

		try {
			InputStream in = glGame.getAssets().open(fileName);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			// Size of the original image; TextureRegion divides by these.
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
			// each mip level halves the one before, down to 1x1
			int level = 0;
			// Example: a 64x16 image adds levels 32x8, 16x4, 8x2, 4x1, 2x1 and 1x1; the max keeps
			// a halved side from reaching 0.
			while (mipmapped && (bitmap.getWidth() > 1 || bitmap.getHeight() > 1)) {
				Bitmap smaller = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 2),
						Math.max(1, bitmap.getHeight() / 2), true);
				// The previous level is already uploaded, so its bitmap can be freed before the
				// next upload.
				bitmap.recycle();
				bitmap = smaller;
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, ++level, bitmap, 0);
			}
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
					mipmapped ? GL10.GL_LINEAR_MIPMAP_NEAREST : GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			// Unbinds so later texture calls can't change this texture by accident.
			gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
			// bitmap now holds the smallest level, or the original if not mipmapped; GL keeps its
			// own copy of the pixels.
			bitmap.recycle();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
		}
	}

	public void reload() {
		load();
	}

	public void bind() {
		glGame.getGLGraphics().getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}
}
