/*
 * Collects textured quads into one vertex array and draws them with a single glDrawElements call
 * per batch. beginBatch binds the texture and resets the counters, drawSprite appends four
 * corners, and endBatch uploads and draws. All sprites in a batch share the bound texture;
 * reaching maxSprites flushes early and keeps going.
 */
package com.cyneza.androidgames.framework.gl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

import com.cyneza.androidgames.framework.impl.GLGraphics;

public class SpriteBatcher {
	final GLGraphics glGraphics;
	final float[] verticesBuffer;
	final FloatBuffer vertices;
	final ShortBuffer indices;
	final int maxSprites;
	/**
	 * Next free float in verticesBuffer; each sprite adds 16.
	 */
	int bufferIndex;
	int numSprites;

	public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
		this.glGraphics = glGraphics;
		this.maxSprites = maxSprites;
		// x, y, u, v for each of the 4 corners of a sprite
		this.verticesBuffer = new float[maxSprites * 4 * 4];
		// A direct native-order buffer, since GL reads it from native code; 4 bytes per float.
		this.vertices = ByteBuffer.allocateDirect(verticesBuffer.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		// Six 2-byte indices per sprite, written once here and reused by every batch.
		this.indices = ByteBuffer.allocateDirect(maxSprites * 6 * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
		// j is each sprite's first vertex: corners 0,1,2 and 2,3,0 form two triangles, so the
		// second sprite uses 4,5,6,6,7,4. The indices fit 16 bits only while maxSprites * 4 stays
		// at or below 65536.
		for (int j = 0; j < maxSprites * 4; j += 4) {
			indices.put(new short[] { (short) j, (short) (j + 1), (short) (j + 2), (short) (j + 2), (short) (j + 3), (short) j });
		}
		// flip sets the limit to the written length and the position to 0 so GL reads from the
		// start.
		indices.flip();
	}

	public void beginBatch(Texture texture) {
		texture.bind();
		numSprites = 0;
		bufferIndex = 0;
	}

	public void endBatch() {
		GL10 gl = glGraphics.getGL();
		vertices.clear();
		// Only the floats written this batch are copied, not the whole array.
		vertices.put(verticesBuffer, 0, bufferIndex);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		vertices.position(0);
		// Stride 16 bytes is 4 floats per vertex: position starts at float 0 and texture
		// coordinates at float 2.
		gl.glVertexPointer(2, GL10.GL_FLOAT, 16, vertices);
		vertices.position(2);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 16, vertices);
		indices.position(0);
		// Six indices per sprite; with zero sprites nothing is drawn.
		gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		// Reset so drawing can go on with the same texture without another beginBatch.
		numSprites = 0;
		bufferIndex = 0;
	}

	// x and y are the centre of the sprite
	public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
		// a full batch is drawn and the sprite starts the next one, on the same texture
		if (numSprites == maxSprites)
			endBatch();
		// Example: a sprite at (5, 5) that is 2 wide and 1 high spans x 4 to 6 and y 4.5 to 5.5.
		float x1 = x - width / 2;
		float y1 = y - height / 2;
		float x2 = x + width / 2;
		float y2 = y + height / 2;

		verticesBuffer[bufferIndex++] = x1;
		verticesBuffer[bufferIndex++] = y1;
		verticesBuffer[bufferIndex++] = region.u1;
		// The bottom corners take v2 because regions measure v from the top of the image, while
		// world y grows upwards.
		verticesBuffer[bufferIndex++] = region.v2;

		verticesBuffer[bufferIndex++] = x2;
		verticesBuffer[bufferIndex++] = y1;
		verticesBuffer[bufferIndex++] = region.u2;
		verticesBuffer[bufferIndex++] = region.v2;

		verticesBuffer[bufferIndex++] = x2;
		verticesBuffer[bufferIndex++] = y2;
		verticesBuffer[bufferIndex++] = region.u2;
		verticesBuffer[bufferIndex++] = region.v1;

		verticesBuffer[bufferIndex++] = x1;
		verticesBuffer[bufferIndex++] = y2;
		verticesBuffer[bufferIndex++] = region.u1;
		verticesBuffer[bufferIndex++] = region.v1;

		numSprites++;
	}
}
