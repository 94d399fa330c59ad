// Stand-in for the Repast 3 simulation toolkit, written for this project: only what package fire calls.
package uchicago.src.sim.space;

import java.awt.Dimension;

/**
 * A sizeX by sizeY grid whose cells hold an object or a number.
 */
public class Object2DGrid {
  private final Object[][] cells;
  private final Dimension size;

  public Object2DGrid(int sizeX, int sizeY) {
    cells = new Object[sizeX][sizeY];
    size = new Dimension(sizeX, sizeY);
  }

  public void putObjectAt(int x, int y, Object object) {
    cells[x][y] = object;
  }

  public Object getObjectAt(int x, int y) {
    return cells[x][y];
  }

  public void putValueAt(int x, int y, double value) {
    cells[x][y] = value;
  }

  public double getValueAt(int x, int y) {
    return (Double) cells[x][y];
  }

  public Dimension getSize() {
    return new Dimension(size);
  }
}
