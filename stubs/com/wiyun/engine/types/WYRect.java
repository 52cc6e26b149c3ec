package com.wiyun.engine.types;

/** Stand-in for the 2D game engine (not rebuilt): a rectangle of a texture; nothing reads it here. */
public class WYRect {
}
