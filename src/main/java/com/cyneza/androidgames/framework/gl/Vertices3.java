/*
 * Packs per-vertex floats (position, then optional colour, texture coordinates and normals) into
 * one interleaved direct buffer and points GL's client arrays at it. Callers bind, draw one or
 * more ranges, then unbind so the enabled array states don't leak into other drawing.
 */
package com.cyneza.androidgames.framework.gl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import com.cyneza.androidgames.framework.impl.GLGraphics;

// Client-side arrays, so a model outlives the loss of the GL context. Models are plain triangle
// lists: maxIndices is not used.
public class Vertices3 {
	final GLGraphics glGraphics;
	final boolean hasColor;
	final boolean hasTexCoords;
	final boolean hasNormals;
	final int vertexSize;
	final FloatBuffer vertices;

	public Vertices3(GLGraphics glGraphics, int maxVertices, int maxIndices, boolean hasColor, boolean hasTexCoords, boolean hasNormals) {
		this.glGraphics = glGraphics;
		this.hasColor = hasColor;
		this.hasTexCoords = hasTexCoords;
		this.hasNormals = hasNormals;
		// Bytes per vertex; position plus texture coordinates and normals gives (3 + 2 + 3) * 4 =
		// 32.
		this.vertexSize = (3 + (hasColor ? 4 : 0) + (hasTexCoords ? 2 : 0) + (hasNormals ? 3 : 0)) * 4;
		// Holds maxVertices * vertexSize bytes, so setVertices can take at most maxVertices *
		// vertexSize / 4 floats.
		this.vertices = ByteBuffer.allocateDirect(maxVertices * vertexSize).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	public void setVertices(float[] vertices, int offset, int length) {
		this.vertices.clear();
		this.vertices.put(vertices, offset, length);
		// The limit marks how many floats are valid; getNumVertices relies on it.
		this.vertices.flip();
	}

	public void bind() {
		GL10 gl = glGraphics.getGL();
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		vertices.position(0);
		gl.glVertexPointer(3, GL10.GL_FLOAT, vertexSize, vertices);
		if (hasColor) {
			gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
			// Offsets are in floats: colour follows the position at 3, texture coordinates come at
			// 7 or 3, and normals after both.
			vertices.position(3);
			gl.glColorPointer(4, GL10.GL_FLOAT, vertexSize, vertices);
		}
		if (hasTexCoords) {
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			vertices.position(hasColor ? 7 : 3);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, vertexSize, vertices);
		}
		if (hasNormals) {
			gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
			// Example: with texture coordinates and normals but no colour, normals start at float
			// 5.
			vertices.position(3 + (hasColor ? 4 : 0) + (hasTexCoords ? 2 : 0));
			gl.glNormalPointer(GL10.GL_FLOAT, vertexSize, vertices);
		}
	}

	public void draw(int primitiveType, int offset, int numVertices) {
		glGraphics.getGL().glDrawArrays(primitiveType, offset, numVertices);
	}

	public void unbind() {
		GL10 gl = glGraphics.getGL();
		if (hasColor)
			gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		if (hasTexCoords)
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		if (hasNormals)
			gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}

	public int getNumVertices() {
		// The limit counts floats at 4 bytes each: 240 floats with a 32-byte vertex give 30
		// vertices.
		return vertices.limit() * 4 / vertexSize;
	}
}
