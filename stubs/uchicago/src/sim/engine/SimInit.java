// Stand-in for the Repast 3 simulation toolkit, written for this project: only what package fire calls.
package uchicago.src.sim.engine;

import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Method;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import uchicago.src.sim.gui.DisplaySurface;

/**
 * Loads a model and runs it: in batch mode or without a screen tick after tick until the model
 * stops, otherwise from a control window with Start, Step, Pause, Stop and a field for each of
 * the model's init parameters. The parameter file is not read by this stand-in.
 */
public class SimInit {
  private static final int TICK_MILLIS = 100;

  public void loadModel(SimpleModel model, String paramFile, boolean batch) {
    if (batch || GraphicsEnvironment.isHeadless()) {
      model.setup();
      while (model.tick()) {
      }
      return;
    }
    SwingUtilities.invokeLater(() -> {
      model.setup();
      showControls(model);
    });
  }

  private void showControls(SimpleModel model) {
    JFrame frame = new JFrame("Controls: " + model.name);
    Timer timer = new Timer(TICK_MILLIS, null);
    timer.addActionListener(e -> {
      if (!model.tick()) {
        timer.stop();
      }
    });
    JButton start = new JButton("Start");
    start.addActionListener(e -> timer.start());
    JButton step = new JButton("Step");
    step.addActionListener(e -> model.tick());
    JButton pause = new JButton("Pause");
    pause.addActionListener(e -> {
      timer.stop();
      model.atPause();
    });
    JButton stop = new JButton("Stop");
    stop.addActionListener(e -> {
      timer.stop();
      model.stop();
    });
    JPanel buttons = new JPanel();
    buttons.add(start);
    buttons.add(step);
    buttons.add(pause);
    buttons.add(stop);

    String[] params = model.getInitParam();
    JPanel fields = new JPanel(new GridLayout(0, 2));
    for (String param : params) {
      fields.add(new JLabel(param));
      fields.add(paramField(model, param));
    }

    frame.getContentPane().add(buttons, "North");
    frame.getContentPane().add(fields, "Center");
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosed(WindowEvent e) {
        timer.stop();
        for (DisplaySurface surface : model.displaySurfaces.values()) {
          surface.dispose();
        }
      }
    });
    frame.pack();
    frame.setVisible(true);
  }

  /** Shows get<name>() and on Enter calls set<name>() with the typed int or double. */
  private JTextField paramField(SimpleModel model, String param) {
    JTextField field = new JTextField(8);
    try {
      Method getter = model.getClass().getMethod("get" + param);
      Method setter = model.getClass().getMethod("set" + param, getter.getReturnType());
      field.setText(String.valueOf(getter.invoke(model)));
      field.addActionListener(e -> {
        try {
          String text = field.getText().trim();
          setter.invoke(model, getter.getReturnType() == int.class
              ? (Object) Integer.valueOf(text) : Double.valueOf(text));
          field.setText(String.valueOf(getter.invoke(model)));
        } catch (Exception ex) {
          System.err.println("Cannot set " + param + ": " + ex);
        }
      });
    } catch (Exception ex) {
      field.setText("?");
      field.setEditable(false);
    }
    return field;
  }
}
