package com.wiyun.engine.actions;

/** Stand-in for the 2D game engine (not rebuilt): keeps what it is given and draws nothing. */
public class ScaleTo extends Action {
	private final float duration;
	private final float from;
	private final float to;

	private ScaleTo(float duration, float from, float to) {
		super(duration, from, to);
		this.duration = duration;
		this.from = from;
		this.to = to;
	}

	public static ScaleTo make(float duration, float from, float to) {
		return new ScaleTo(duration, from, to);
	}

	public ScaleTo reverse() {
		return new ScaleTo(duration, to, from);
	}
}
