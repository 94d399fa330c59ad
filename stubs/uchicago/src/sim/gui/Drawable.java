// Stand-in for the Repast 3 simulation toolkit, written for this project: only what package fire calls.
package uchicago.src.sim.gui;

/**
 * Something that an Object2DDisplay draws at its cell.
 */
public interface Drawable {
  void draw(SimGraphics g);

  int getX();

  int getY();
}
