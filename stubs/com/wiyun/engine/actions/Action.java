package com.wiyun.engine.actions;

import java.util.Arrays;

/** Stand-in for the 2D game engine (not rebuilt): keeps what it is given and draws nothing. */
public class Action {
	private final Object[] args;

	protected Action(Object... args) {
		this.args = args;
	}

	public Action autoRelease() {
		return this;
	}

	@Override
	public String toString() {
		String s = Arrays.toString(args);
		return getClass().getSimpleName() + "(" + s.substring(1, s.length() - 1) + ")";
	}
}
