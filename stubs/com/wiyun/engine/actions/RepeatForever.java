package com.wiyun.engine.actions;

/** Stand-in for the 2D game engine (not rebuilt): keeps what it is given and draws nothing. */
public class RepeatForever extends Action {
	private RepeatForever(Action action) {
		super(action);
	}

	public static RepeatForever make(Action action) {
		return new RepeatForever(action);
	}
}
