package com.wiyun.engine.opengl;

/** Stand-in for the 2D game engine (not rebuilt): keeps what it is given and draws nothing. */
public class Texture2D {
	private final String name;

	private Texture2D(String name) {
		this.name = name;
	}

	public static Texture2D make(String name) {
		return new Texture2D(name);
	}

	@Override
	public String toString() {
		return name;
	}
}
