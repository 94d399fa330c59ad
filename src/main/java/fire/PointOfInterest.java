/*
 * Holds a point of interest at a fixed grid cell and, when built with a model, writes
 * Model.POI_AT_CELL into the model's static floor field at that cell. It draws itself as a blue
 * rounded rectangle, while step and remove do nothing.
 */
package fire;

import java.awt.Color;
import java.awt.Point;

import uchicago.src.sim.gui.SimGraphics;

public class PointOfInterest extends EnviromentObject{

	private int x;
	private int y;
	private Model model;
	/**
	 * Leaves x and y at zero and model null, and marks no cell in the floor field.
	 */
	public PointOfInterest() {
	}
	
	public PointOfInterest(int x,int y, Model model){
		this.x = x;
		this.y = y;
		this.model = model;
		
		model.staticFloorField.putValueAt(x, y, Model.POI_AT_CELL);
		
	}
	
	public Point getCoordinates(){
		return new Point(x,y);
	}
	
	/**
	 * True only when both coordinates match this point's cell.
	 */
	public boolean hasCoordinates(int x, int y){
		boolean res = false;
		if(this.x == x && this.y == y){
			res = true;
		}
		return res;
	}
	
	public void step(){
		
	}
	public int getX() {
	
		return x;
	}

	public int getY() {

		return y;
	}
	
	public void remove(){
		
		
	}
	
	public void draw(SimGraphics g){
		g.drawFastRoundRect(Color.BLUE);

	}

}
