package com.game.jhly;

import java.util.Random;

/**
 * Builds the board: rows x columns Sprits, each with a random colour piece 1..colorcount.
 */
public class GameManager {
	/** The item a piece carries, by its band (see Sprit.getDj()); getIndex() gives 1..7. */
	public enum Daoju {
		normal, heng, su, ice, shi, samecolor, addtime;

		public int getIndex() {
			return ordinal() + 1;
		}
	}

	/** Counts selections; each selected Sprit keeps the count as its index. */
	public static int selectCount = 0;
	int colorcount;
	public Sprit[][] sprits;
	private Random random = new Random();

	public GameManager(int rows, int cols, int colorcount, float boxlength) {
		this.colorcount = colorcount;
		// Sprit's constructor picks its picture before it takes this colorcount.
		Sprit.colorcount = colorcount;
		sprits = new Sprit[rows][cols];
		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < cols; col++) {
				int piece = prucdureElement();
				Sprit sprit = new Sprit(piece,
						PubTexture2D.make(PubTextureManager.pictures[piece]), this);
				sprit.setRow(row);
				sprit.setCol(col);
				sprit.setId(row * cols + col);
				sprit.setBox(boxlength);
				sprit.setPosition((col + 0.5f) * boxlength, (row + 0.5f) * boxlength);
				sprit.setPiece(piece);
				sprits[row][col] = sprit;
			}
		}
	}

	/** A random colour piece, 1..colorcount. */
	public int prucdureElement() {
		return random.nextInt(colorcount) + 1;
	}
}
