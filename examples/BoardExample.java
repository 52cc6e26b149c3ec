import com.game.jhly.GameManager;
import com.game.jhly.Sprit;
import com.wiyun.engine.nodes.Sprite;

/**
 * Plays the 2D engine's part: builds a board, drives a few cells and prints what each shows.
 * Run after the build: java -cp target/classes examples/BoardExample.java
 */
public class BoardExample {
	public static void main(String[] args) {
		GameManager game = new GameManager(3, 4, 6, 40f);
		for (Sprit[] row : game.sprits) {
			StringBuilder line = new StringBuilder();
			for (Sprit cell : row)
				line.append(String.format("%d:%-7s", cell.getPiece(), cell.getTexture()));
			System.out.println(line);
		}

		Sprit item = game.sprits[0][0];
		item.setPiece(15); // su, colour 3 of 6
		item.setSelect(false);
		Sprit first = game.sprits[1][1];
		Sprit second = game.sprits[1][2];
		first.setSelect(true);
		second.setSelect(true);
		Sprit refilled = game.sprits[2][3];
		refilled.randomBorthPic();
		refilled.setSelect(false);

		for (Sprit cell : new Sprit[] { item, first, second, refilled }) {
			StringBuilder overlays = new StringBuilder();
			for (Sprite child : cell.getChildren())
				overlays.append(child.getTexture()).append(child.getActions()).append(' ');
			System.out.printf("cell %s: piece %d, %s, picture %s, overlays [%s], actions %s%n",
					cell.toXy(), cell.getPiece(), cell.getDj(), cell.getTexture(),
					overlays.toString().trim(), cell.getActions());
		}
	}
}
