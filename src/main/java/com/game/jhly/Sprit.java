/*
 * Models one board cell as a sprite holding its row, column and an integer piece value that
 * encodes both a picture and an item type. The picture index is the piece modulo colorcount, with
 * exact multiples mapped to colorcount itself, and the item type comes from which band of
 * colorcount the piece falls in. setPiece only records the value and raises a refresh flag; the
 * visual change happens on the next setSelect(false), which resets the texture and calls addDaoju
 * to attach the item's decoration and animation. setSelect(true) instead increments
 * GameManager.selectCount, stores that count as the cell's selection order and adds a pulsing
 * highlight.
 */
package com.game.jhly;

import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Sprit extends Sprite {
	private int id;
	private int row;
	private int col;
	private int piece;
	/**
	 * Holds the value of GameManager.selectCount at the moment this cell was selected, so cells
	 * can be ordered by when they were selected; resetIndex sets it back to 0.
	 */
	private int selectIndex;
	float boxlength;
	private int background;
	private boolean isdie = false;
	private boolean isSelect = false;
	/**
	 * Set by setPiece when the piece value changes and cleared by setSelect(false) once the
	 * texture has been rebuilt.
	 */
	private boolean isRefresh = false;
	
	Animation	aMagic;
	
	/**
	 * Static, so every cell shares one value; each GameManager-based constructor overwrites it
	 * with that manager's colorcount.
	 */
	static int colorcount = 10;
	GameManager g ; 
	protected Sprit (int color )
	{
		super(color);
		autoRelease(true);
	}
	protected Sprit(int color, Texture2D image,GameManager pgm) {
		// The superclass call runs before colorcount is reassigned below, so this lookup uses the
		// value left by an earlier construction, or 10 if there was none.
		super(PubTexture2D.make(PubTextureManager.pictures[getPicBaseId(color)]));
		colorcount = pgm.colorcount;
		g = pgm;
		
		autoRelease(true);
	}

	protected Sprit(Texture2D image) {
		super(image);
		autoRelease(true);
	}

	protected Sprit(Texture2D image, WYRect wyrect) {
		super(image, wyrect);
		autoRelease(true);
	}

	/**
	 * For example, with colorcount 10: color 23 gives 3, color 20 gives 10 rather than 0, and
	 * color 0 gives 0.
	 */
	private static int getPicBaseId(int color) {
		int x = color%colorcount;
		if(color == 0 || x!=0)
			return x;
		else return colorcount;
	}

	public void addDaoju(){
		// Clears old decorations first, so calling this again does not stack children.
		removeAllChildren(true);
		GameManager.Daoju dj = this.getDj();
		
		switch(dj.getIndex()){
		case 2:	//heng
			Sprite dh = Sprite.make(PubTexture2D.make(PubTextureManager.pic_action));
			dh.setPosition(boxlength / 2.0f, boxlength / 2.0f);
			dh.setContentSize(boxlength, boxlength);
			dh.setAutoFit(true);
			dh.autoRelease();
			addChild(dh, -1);
			// A 180-degree turn per second, repeated forever, keeps the background layer (z -1)
			// spinning behind the piece.
			RotateBy rt = (RotateBy) RotateBy.make(1.0f, 180).autoRelease(); 
			dh.runAction((RepeatForever) RepeatForever.make(rt).autoRelease()); 
			this.setTexture(PubTexture2D.make(PubTextureManager.heng_pictures[getPicBaseId()]));
		    break;
		case 3: // su
			Sprite ds = Sprite.make(PubTexture2D.make(PubTextureManager.pic_action));
			ds.setPosition(boxlength / 2.0f, boxlength / 2.0f);
			ds.setContentSize(boxlength, boxlength);
			ds.setAutoFit(true);
			ds.autoRelease();
			addChild(ds, -1);
			RotateBy su = (RotateBy) RotateBy.make(1.0f, 180).autoRelease(); 
			ds.runAction((RepeatForever) RepeatForever.make(su).autoRelease());
			this.setTexture(PubTexture2D.make(PubTextureManager.su_pictures[getPicBaseId()]));
			break;
		case 4: 	//bingdong
			Sprite sprite4 = Sprite.make(PubTexture2D.make(PubTextureManager.bingdong));
			sprite4.setContentSize(this.boxlength, this.boxlength);
			sprite4.setPosition(boxlength / 2.0f, boxlength / 2.0f);
			sprite4.setAutoFit(true);
			sprite4.autoRelease();
			this.addChild(sprite4);
			break;
		case 5: 	//shixin
			Sprite sprite5 = Sprite.make(PubTexture2D.make(PubTextureManager.pic_action));
			sprite5.setPosition(boxlength / 2.0f, boxlength / 2.0f);
			sprite5.setContentSize(boxlength, boxlength);
			sprite5.setAutoFit(true);
			sprite5.autoRelease();
			addChild(sprite5, -1);
			ScaleBy zoomIn = (ScaleBy) ScaleBy.make(1.0f, 1.2f).autoRelease();
			ScaleBy zoomOut = (ScaleBy) zoomIn.reverse().autoRelease(); 
			Sequence seq5 = (Sequence)Sequence.make(zoomIn, zoomOut).autoRelease();		
			sprite5.runAction((RepeatForever) RepeatForever .make(seq5) .autoRelease());
			
			setTexture(PubTexture2D.make(PubTextureManager.shi_pictures[getPicBaseId()]));
			break;
		case 6: 	//mofa
			
			// The animation is built once per cell and reused by later calls.
			if(aMagic == null){
				aMagic = new Animation(0,0.08f);
				
				aMagic.addFrame(0.16f, PubTexture2D.make("pic_magic"));
				aMagic.addFrame(0.16f, PubTexture2D.make("pic_magic_1"));
				aMagic.addFrame(0.16f, PubTexture2D.make("pic_magic_2"));
				aMagic.addFrame(0.16f, PubTexture2D.make("pic_magic_3"));
				aMagic.addFrame(0.16f, PubTexture2D.make("pic_magic_4"));
			}
			this.setTexture(PubTexture2D.make(PubTextureManager.pic_magic));
			this.runAction((RepeatForever) RepeatForever.make((Animate) Animate.make(aMagic).autoRelease()).autoRelease());
			
			break;
		case 7:	//shizhong
			Sprite sprite7 = Sprite.make(PubTexture2D.make("pic_time"));
			sprite7.setPosition(boxlength / 2.0f, boxlength / 2.0f);
			sprite7.setScale(0.5f);
			sprite7.autoRelease();
			this.addChild(sprite7);
			break;
		default: 
		}
		
		
	}
	public int getCol() {
		return col;
	}

	/**
	 * The bands are checked from the highest down, each with a strict greater-than; with
	 * colorcount 10, pieces 1–10 are normal, 11–20 heng, 21–30 su, 31–40 ice, 41–50 shi, 51–60
	 * samecolor, and 61 or more addtime.
	 */
	public GameManager.Daoju getDj(){
		GameManager.Daoju out = GameManager.Daoju.normal;
		if(getPiece() > colorcount*6)
		{
			out = GameManager.Daoju.addtime;
		}else 
		if(getPiece() > colorcount*5)
		{
			out = GameManager.Daoju.samecolor;
		}else
		if(getPiece() > colorcount*4)
		{
			out = GameManager.Daoju.shi;
		}else
		if(getPiece() > colorcount*3)
		{
			out = GameManager.Daoju.ice;
		}else
		if(getPiece() > colorcount*2)
		{
			out = GameManager.Daoju.su;
		} else
		if(getPiece() > colorcount*1)
		{
			out = GameManager.Daoju.heng;
		}
		return out;
	}
	public int getId() {
		return id;
	}
	int getIndex() {
		return selectIndex;
	}

	public int getPicBaseId() {
		int x = piece%colorcount;
		if(piece == 0 || x!=0)
			return x;
		else return colorcount;
	}

	public int getPiece() {
		return piece;
	}

	public int getRow() {
		return row;
	}

	public boolean isDie() {
		// A piece of 0 counts as dead even if isdie was never set.
		if (isdie || piece == 0)
			return true;
		else
			return false;
	}
	
	public boolean isMagic() {
		if(getDj() == GameManager.Daoju.samecolor)
		return true;
		else return false;
	}
	public boolean isSelect() {
		return isSelect;
	}

	/**
	 * Only valid for cells built with a GameManager, because g is null otherwise.
	 */
	public void randomBorthPic() {
		this.setPiece(g.prucdureElement());
	}

	void resetIndex() {
		this.selectIndex = 0;
	}


	public void setBackground(int bg) {
		this.background = bg;
	}

	public void setBox(float size) {
		this.boxlength = size;
	}

	public void setCol(int col) {
		this.col = col;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPiece(int piece) {
		// The refresh flag is raised only when the value actually changes, so setting the same
		// piece again causes no redraw.
		if (this.piece != piece) 
		{
			isRefresh = true;// 随机 自刷新
		}
		this.piece = piece;	
		if (piece != 0)
		{
			isdie = false;			
		}else 
			isdie = true; 	 
	}

	public void setRow(int row) {
		this.row = row;
	}

	public void setSelect(boolean isSelect) {
		if (isSelect)
		{
			// Every selection increments the shared counter and stamps it on this cell through
			// updateIndex.
			GameManager.selectCount++;
			updateIndex();
		
			Sprite sprite2 = Sprite.make(PubTexture2D.make(PubTextureManager.selectPic));
			sprite2.setPosition(boxlength / 2.0f, boxlength / 2.0f);
			sprite2.setContentSize(this.boxlength, this.boxlength);
			sprite2.setAutoFit(true);
			sprite2.autoRelease();
			addChild(sprite2, 1);
			// Scales from 1.0 to 1.1 over half a second and back, repeated forever until cleanup
			// stops it.
			ScaleTo zoomIn = (ScaleTo) ScaleTo.make(0.5f, 1.0f, 1.1f).autoRelease();
			ScaleTo zoomOut = (ScaleTo) zoomIn.reverse().autoRelease(); 
			Sequence seq1 = (Sequence)Sequence.make(zoomIn, zoomOut).autoRelease();		
			runAction((RepeatForever) RepeatForever
					 .make(seq1) .autoRelease());
			}
		else {
			// A changed piece is redrawn on deselect even if the cell was not selected; otherwise
			// a redraw happens only when the cell goes from selected to unselected.
			if (isRefresh) { // 自刷新
				cleanup();// 停止动作
				removeAllChildren(true);// 清理子节点
				setTexture(PubTexture2D.make(PubTextureManager.pictures[getPicBaseId()]));
				addDaoju();
				isRefresh = false;
			}else if (this.isSelect!= isSelect)
			{
				cleanup();// 停止动作
				removeAllChildren(true);// 清理子节点
				setTexture(PubTexture2D.make(PubTextureManager.pictures[getPicBaseId()]));
				addDaoju();
			}
		}
		// The flag is stored last so the comparison above still sees the previous state.
		this.isSelect = isSelect;
	}

	public String toXy() {
		return "" + this.col + "," + this.row;
	}

	void updateIndex() {
		this.selectIndex = GameManager.selectCount;
	}
}
