// Stand-in for the Repast 3 simulation toolkit, written for this project: only what package fire calls.
package uchicago.src.sim.gui;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Draws into the cell that Object2DDisplay is drawing at the moment.
 */
public class SimGraphics {
  private final Graphics graphics;
  private final int cellWidth;
  private final int cellHeight;
  private int cellX;
  private int cellY;

  SimGraphics(Graphics graphics, int cellWidth, int cellHeight) {
    this.graphics = graphics;
    this.cellWidth = cellWidth;
    this.cellHeight = cellHeight;
  }

  void setCell(int x, int y) {
    cellX = x;
    cellY = y;
  }

  public void drawFastRoundRect(Color color) {
    graphics.setColor(color);
    graphics.fillRoundRect(cellX * cellWidth, cellY * cellHeight, cellWidth, cellHeight,
        cellWidth / 2, cellHeight / 2);
  }
}
