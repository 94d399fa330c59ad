// Stand-in for the Repast 3 simulation toolkit, written for this project: only what package fire calls.
package uchicago.src.sim.gui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Collection;

import uchicago.src.sim.space.Object2DGrid;

/**
 * Shows the objects of a list on the cells of a grid, each at its getX(), getY().
 */
public class Object2DDisplay {
  private int width;
  private int height;
  private Collection objects = new ArrayList();

  public Object2DDisplay(Object2DGrid grid) {
    Dimension size = grid.getSize();
    width = size.width;
    height = size.height;
  }

  /** Sets how many cells wide and high the display is. */
  public void reSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public void setObjectList(Collection objects) {
    this.objects = objects;
  }

  /** Draws every object, each cell pixelWidth / width by pixelHeight / height pixels. */
  void paint(Graphics graphics, int pixelWidth, int pixelHeight) {
    SimGraphics g = new SimGraphics(graphics, pixelWidth / width, pixelHeight / height);
    for (Object o : objects) {
      Drawable d = (Drawable) o;
      g.setCell(d.getX(), d.getY());
      d.draw(g);
    }
  }
}
