/*
 * Stores a fire's start position and grow rate, copying the Point on the way in and out so callers
 * cannot change the stored position.
 */
package fire;

import java.awt.Point;

public class fireTemplate {

	
	private Point pos;
	private int growRate;
	
	public fireTemplate(Point pos, int growRate){
		this.pos = new Point(pos);
		
		this.growRate = growRate;
	}
	
	public Point getPos(){
		return new Point(this.pos);
	}
	
	public int getGrowRate(){
		return this.growRate;
	}
	
}
