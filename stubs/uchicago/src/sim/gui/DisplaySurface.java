// Stand-in for the Repast 3 simulation toolkit, written for this project: only what package fire calls.
package uchicago.src.sim.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;

import uchicago.src.sim.engine.SimpleModel;

/**
 * A window that shows the model's displays, CELL_PIXELS a cell; without a screen it shows
 * nothing.
 */
public class DisplaySurface {
  private static final int CELL_PIXELS = 16;

  private final Dimension size;
  private final String title;
  private final List<Object2DDisplay> displays = new ArrayList<>();
  private JFrame frame;
  private JPanel panel;

  public DisplaySurface(Dimension size, SimpleModel model, String title) {
    this.size = size;
    this.title = title;
  }

  public void addDisplayableProbeable(Object2DDisplay display, String name) {
    displays.add(display);
  }

  public void display() {
    if (GraphicsEnvironment.isHeadless()) {
      return;
    }
    panel = new JPanel() {
      protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        for (Object2DDisplay display : displays) {
          display.paint(g, getWidth(), getHeight());
        }
      }
    };
    panel.setBackground(Color.black);
    panel.setPreferredSize(new Dimension(size.width * CELL_PIXELS, size.height * CELL_PIXELS));
    frame = new JFrame(title);
    frame.getContentPane().add(panel);
    frame.pack();
    frame.setVisible(true);
  }

  public void updateDisplay() {
    if (panel != null) {
      panel.repaint();
    }
  }

  /** Closes the window; SimInit calls it when the control window closes. */
  public void dispose() {
    if (frame != null) {
      frame.dispose();
    }
  }
}
