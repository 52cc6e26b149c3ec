package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;

/** Stand-in for the 2D game engine (not rebuilt): keeps what it is given and draws nothing. */
public class Animate extends Action {
	private Animate(Animation animation) {
		super(animation);
	}

	public static Animate make(Animation animation) {
		return new Animate(animation);
	}
}
