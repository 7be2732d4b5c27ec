package com.cyneza.androidgames.framework;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import android.content.res.AssetManager;

import com.cyneza.androidgames.framework.gl.Vertices3;
import com.cyneza.androidgames.framework.impl.GLGame;

// Reads a model asset: an int vertex count, then x, y, z, u, v, nx, ny, nz floats for each vertex
// of a triangle list (DataInputStream, big-endian). The stream argument is not used; the file is
// opened from the AssetManager.
public class OBJdeser {
	public Vertices3 getvalues(String fileName, AssetManager assets, InputStream in, GLGame glGame) {
		try {
			DataInputStream data = new DataInputStream(new BufferedInputStream(assets.open(fileName)));
			int numVertices = data.readInt();
			float[] values = new float[numVertices * 8];
			for (int i = 0; i < values.length; i++) {
				values[i] = data.readFloat();
			}
			data.close();
			Vertices3 model = new Vertices3(glGame.getGLGraphics(), numVertices, 0, false, true, true);
			model.setVertices(values, 0, values.length);
			return model;
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load model '" + fileName + "'", e);
		}
	}
}
