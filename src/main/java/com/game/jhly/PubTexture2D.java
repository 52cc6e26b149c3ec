package com.game.jhly;

import com.wiyun.engine.opengl.Texture2D;

import java.util.HashMap;

/**
 * One engine texture per image name, made on first use and handed out again after.
 */
public class PubTexture2D {
	private static HashMap<String, Texture2D> textures = new HashMap<String, Texture2D>();

	public static Texture2D make(String name) {
		Texture2D texture = textures.get(name);
		if (texture == null) {
			texture = Texture2D.make(name);
			textures.put(name, texture);
		}
		return texture;
	}
}
