package com.wiyun.engine.actions;

/** Stand-in for the 2D game engine (not rebuilt): keeps what it is given and draws nothing. */
public class RotateBy extends Action {
	private RotateBy(float duration, float delta) {
		super(duration, delta);
	}

	public static RotateBy make(float duration, float delta) {
		return new RotateBy(duration, delta);
	}
}
