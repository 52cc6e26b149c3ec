package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the 2D game engine (not rebuilt): keeps what it is given and draws nothing. */
public class Animation {
	private final List<Texture2D> frames = new ArrayList<Texture2D>();

	public Animation(int id, float delay) {
	}

	public void addFrame(float duration, Texture2D frame) {
		frames.add(frame);
	}

	@Override
	public String toString() {
		return "Animation" + frames;
	}
}
