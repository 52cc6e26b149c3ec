/*
 * Checks the cells' pieces, bands, looks and selection through the engine stubs, whose toString
 * forms for textures, actions and lists turn each look into a comparable string.
 */
package com.game.jhly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wiyun.engine.nodes.Sprite;

import org.junit.Test;

public class SpritTest {
	private final GameManager game = new GameManager(3, 4, 10, 40f);
	private final Sprit cell = game.sprits[0][0];

	/**
	 * Lists the cell's picture and actions, then each overlay child's picture, scale and actions
	 * after " | ".
	 */
	private String look() {
		StringBuilder s = new StringBuilder(cell.getTexture() + " " + cell.getActions());
		for (Sprite child : cell.getChildren())
			s.append(" | ").append(child.getTexture()).append(" x").append(child.getScale()).append(child.getActions());
		return s.toString();
	}

	private String look(int piece) {
		cell.setPiece(piece);
		cell.setSelect(false);
		return look();
	}

	@Test
	public void boardIsFullOfLiveCellsInColourRange() {
		GameManager board = new GameManager(5, 6, 4, 32f);
		for (int row = 0; row < 5; row++) {
			for (int col = 0; col < 6; col++) {
				Sprit sprit = board.sprits[row][col];
				assertFalse(sprit.isDie());
				assertTrue(sprit.getPiece() >= 1 && sprit.getPiece() <= 4);
				// The column comes first: row 2, col 3 gives "3,2" and id 2*6+3 = 15.
				assertEquals(col + "," + row, sprit.toXy());
				assertEquals(row * 6 + col, sprit.getId());
				assertEquals("pic_" + sprit.getPiece(), sprit.getTexture().toString());
			}
		}
	}

	@Test
	public void piecesFallInTheirBands() {
		// Each row is piece, item index, base; the pairs fit index (piece-1)/10+1 and base
		// (piece-1)%10+1 under Java's truncation, so 21 gives 3 and 1, and 0 gives 1 and 0.
		int[][] bands = { { 10, 1, 10 }, { 11, 2, 1 }, { 20, 2, 10 }, { 21, 3, 1 }, { 60, 6, 10 },
				{ 61, 7, 1 }, { 0, 1, 0 } };
		for (int[] band : bands) {
			cell.setPiece(band[0]);
			assertEquals("piece " + band[0], band[1], cell.getDj().getIndex());
			assertEquals("piece " + band[0], band[2], cell.getPicBaseId());
			assertEquals(band[0] == 0, cell.isDie());
			assertEquals(band[1] == 6, cell.isMagic());
		}
	}

	@Test
	public void eachItemShowsItsLook() {
		// Colour 3 in each band: heng and su rotate a pic_action overlay, ice adds pic_bingdong,
		// shi pulses by 1.2 and back, samecolor becomes a five-frame magic animation, addtime adds
		// pic_time at half scale.
		String turn = "[RepeatForever(RotateBy(1.0, 180.0))]";
		assertEquals("pic_3 []", look(3));
		cell.setPiece(13);
		assertEquals("pic_heng_3 [] | pic_action x1.0" + turn, look(13));
		assertEquals("pic_su_3 [] | pic_action x1.0" + turn, look(23));
		assertEquals("pic_3 [] | pic_bingdong x1.0[]", look(33));
		assertEquals("pic_shi_3 [] | pic_action x1.0[RepeatForever(Sequence(ScaleBy(1.0, 1.2), ScaleBy(1.0, "
				+ 1 / 1.2f + ")))]", look(43));
		assertEquals("pic_magic [RepeatForever(Animate(Animation[pic_magic, pic_magic_1, pic_magic_2, "
				+ "pic_magic_3, pic_magic_4]))]", look(53));
		assertEquals("pic_3 [] | pic_time x0.5[]", look(63));
	}

	@Test
	public void selectCountsAndPulsesThenDeselectDropsIt() {
		// selectCount is static and shared, so it restarts at zero here for the indexes to come
		// out as 1 and 2 in selection order.
		GameManager.selectCount = 0;
		Sprit other = game.sprits[1][1];
		other.setSelect(true);
		cell.setSelect(true);
		assertEquals(2, GameManager.selectCount);
		assertEquals(1, other.getIndex());
		assertEquals(2, cell.getIndex());
		String picture = "pic_" + cell.getPiece();
		assertEquals(picture + " [RepeatForever(Sequence(ScaleTo(0.5, 1.0, 1.1), ScaleTo(0.5, 1.1, 1.0)))]"
				+ " | pic_select x1.0[]", look());
		cell.setSelect(false);
		assertEquals(picture + " []", look());
	}

	@Test
	public void refillGivesLivePieceInRange() {
		// Piece 0 is a dead cell; the refill must give a live piece within the ten colours.
		cell.setPiece(0);
		cell.randomBorthPic();
		assertFalse(cell.isDie());
		assertTrue(cell.getPiece() >= 1 && cell.getPiece() <= 10);
	}
}
