/*
 * Records rather than renders: runAction only stores an action in a list for tests to read and
 * never plays it, unlike the engine, which runs actions over time.
 */
package com.wiyun.engine.nodes;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the 2D game engine (not rebuilt): keeps what it is given and draws nothing. */
public class Sprite {
	private Texture2D texture;
	private final List<Sprite> children = new ArrayList<Sprite>();
	private final List<Action> actions = new ArrayList<Action>();
	private float x, y, width, height, scale = 1;
	private boolean autoFit;

	/** A sprite of one colour; the stand-in draws none. */
	public Sprite(int color) {
	}

	public Sprite(Texture2D texture) {
		this.texture = texture;
	}

	public Sprite(Texture2D texture, WYRect rect) {
		this(texture);
	}

	public static Sprite make(Texture2D texture) {
		return new Sprite(texture);
	}

	public Sprite autoRelease() {
		return this;
	}

	public Sprite autoRelease(boolean release) {
		return this;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setContentSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void setAutoFit(boolean autoFit) {
		this.autoFit = autoFit;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getScale() {
		return scale;
	}

	public void setTexture(Texture2D texture) {
		this.texture = texture;
	}

	public Texture2D getTexture() {
		return texture;
	}

	public void addChild(Sprite child) {
		children.add(child);
	}

	public void addChild(Sprite child, int z) {
		children.add(child);
	}

	public void removeAllChildren(boolean cleanup) {
		children.clear();
	}

	public List<Sprite> getChildren() {
		return children;
	}

	public void runAction(Action action) {
		actions.add(action);
	}

	/** Stops the running actions. */
	public void cleanup() {
		actions.clear();
	}

	public List<Action> getActions() {
		return actions;
	}
}
