package com.game.jhly;

/**
 * Image names of the board's pictures. The per-colour arrays are indexed 0..10, a piece's
 * getPicBaseId() for up to ten colours.
 */
public class PubTextureManager {
	public static String[] pictures = names("pic_");
	public static String[] heng_pictures = names("pic_heng_");
	public static String[] su_pictures = names("pic_su_");
	public static String[] shi_pictures = names("pic_shi_");
	public static String pic_action = "pic_action";
	public static String bingdong = "pic_bingdong";
	public static String pic_magic = "pic_magic";
	public static String selectPic = "pic_select";

	private static String[] names(String prefix) {
		String[] names = new String[11];
		for (int i = 0; i < names.length; i++)
			names[i] = prefix + i;
		return names;
	}
}
