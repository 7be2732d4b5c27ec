package com.cyneza.androidgames.framework.gl;

// Glyphs for ASCII 32 to 127 in rows of glyphsPerRow; other characters are skipped. The caller
// begins the batch on the font's texture.
public class Font {
	final int glyphWidth;
	final int glyphHeight;
	final TextureRegion[] glyphs = new TextureRegion[96];

	public Font(Texture texture, int offsetX, int offsetY, int glyphsPerRow, int glyphWidth, int glyphHeight) {
		this.glyphWidth = glyphWidth;
		this.glyphHeight = glyphHeight;
		for (int i = 0; i < glyphs.length; i++) {
			glyphs[i] = new TextureRegion(texture, offsetX + (i % glyphsPerRow) * glyphWidth,
					offsetY + (i / glyphsPerRow) * glyphHeight, glyphWidth, glyphHeight);
		}
	}

	// centred on x and y
	public void drawText(SpriteBatcher batcher, String text, float x, float y) {
		drawTextNarrow(batcher, text, x, y, 1);
	}

	// centred, each glyph and its advance narrowed by factor
	public void drawTextNarrow(SpriteBatcher batcher, String text, float x, float y, float factor) {
		float width = glyphWidth * factor;
		x -= (text.length() - 1) * width / 2;
		for (int i = 0; i < text.length(); i++) {
			drawGlyph(batcher, text.charAt(i), x + i * width, y, width, glyphHeight);
		}
	}

	// the text ends at x, scaled by scale
	public void drawTextBackwards(SpriteBatcher batcher, String text, float x, float y, float scale) {
		float width = glyphWidth * scale;
		x -= (text.length() - 0.5f) * width;
		for (int i = 0; i < text.length(); i++) {
			drawGlyph(batcher, text.charAt(i), x + i * width, y, width, glyphHeight * scale);
		}
	}

	// one glyph under the other, in a column at x centred on y
	public void drawTextVerticle(SpriteBatcher batcher, String text, float x, float y) {
		y += (text.length() - 1) * glyphHeight / 2f;
		for (int i = 0; i < text.length(); i++) {
			drawGlyph(batcher, text.charAt(i), x, y - i * glyphHeight, glyphWidth, glyphHeight);
		}
	}

	void drawGlyph(SpriteBatcher batcher, char c, float x, float y, float width, float height) {
		int index = c - ' ';
		if (index < 0 || index >= glyphs.length)
			return;
		batcher.drawSprite(x, y, width, height, glyphs[index]);
	}
}
