package com.cyneza.androidgames.framework.gl;

// Plays an animation's frames on one sheet after the other: framesPerSheet frames on the first
// sheet given to getKeyFrame, then on the second, and so on. All sheets share one layout, so the
// animation's regions fit each of them.
public class AnimationSequence {
	final int framesPerSheet;
	final int sheets;
	final Animation animation;
	float stateTime;

	public AnimationSequence(int framesPerSheet, int sheets, float startTime, Animation animation) {
		this.framesPerSheet = framesPerSheet;
		this.sheets = sheets;
		this.stateTime = startTime;
		this.animation = animation;
	}

	public void updateTime(float deltaTime) {
		stateTime += deltaTime;
	}

	// begins the batch on the current sheet and returns the frame to draw from it
	public TextureRegion getKeyFrame(int mode, SpriteBatcher batcher, Texture... sheetTextures) {
		int frameNumber = (int) (stateTime / animation.frameDuration);
		if (mode == Animation.ANIMATION_NONLOOPING)
			frameNumber = Math.min(framesPerSheet * sheets - 1, frameNumber);
		else
			frameNumber = frameNumber % (framesPerSheet * sheets);
		batcher.beginBatch(sheetTextures[frameNumber / framesPerSheet]);
		return animation.keyFrames[frameNumber % framesPerSheet];
	}

	public void drawSeq(SpriteBatcher batcher, float x, float y, float width, float height, TextureRegion keyFrame) {
		batcher.drawSprite(x, y, width, height, keyFrame);
	}
}
