package com.wiyun.engine.actions;

/** Stand-in for the 2D game engine (not rebuilt): keeps what it is given and draws nothing. */
public class ScaleBy extends Action {
	private final float duration;
	private final float scale;

	private ScaleBy(float duration, float scale) {
		super(duration, scale);
		this.duration = duration;
		this.scale = scale;
	}

	public static ScaleBy make(float duration, float scale) {
		return new ScaleBy(duration, scale);
	}

	public ScaleBy reverse() {
		return new ScaleBy(duration, 1 / scale);
	}
}
