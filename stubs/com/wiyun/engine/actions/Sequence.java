package com.wiyun.engine.actions;

/** Stand-in for the 2D game engine (not rebuilt): keeps what it is given and draws nothing. */
public class Sequence extends Action {
	private Sequence(Action... actions) {
		super((Object[]) actions);
	}

	public static Sequence make(Action... actions) {
		return new Sequence(actions);
	}
}
