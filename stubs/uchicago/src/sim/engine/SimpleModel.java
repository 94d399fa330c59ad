// Stand-in for the Repast 3 simulation toolkit, written for this project: only what package fire calls.
package uchicago.src.sim.engine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import uchicago.src.sim.gui.DisplaySurface;

/**
 * A model that SimInit sets up and ticks: one tick calls step() once, buildModel() runs once
 * before the first tick, and stop() ends the run after the current tick.
 */
public class SimpleModel {
  protected String name = "";
  protected ArrayList agentList = new ArrayList();
  /** Closed by SimInit together with its control window. */
  protected Map<String, DisplaySurface> displaySurfaces = new LinkedHashMap<>();

  private long tickCount = 0;
  private boolean built = false;
  private boolean stopped = false;

  public void setup() {
    tickCount = 0;
    built = false;
    stopped = false;
  }

  public void buildModel() {
  }

  public void step() {
  }

  public void atPause() {
  }

  public String[] getInitParam() {
    return new String[0];
  }

  public void registerDisplaySurface(String name, DisplaySurface surface) {
    displaySurfaces.put(name, surface);
  }

  /** The ticks done so far, counting the one that is running. */
  public long getTickCount() {
    return tickCount;
  }

  public void stop() {
    stopped = true;
  }

  /** Runs one tick unless the run has ended; false once it has. */
  boolean tick() {
    if (stopped) {
      return false;
    }
    if (!built) {
      buildModel();
      built = true;
    }
    tickCount++;
    step();
    return !stopped;
  }
}
