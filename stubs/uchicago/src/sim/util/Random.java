// Stand-in for the Repast 3 simulation toolkit, written for this project: only what package fire calls.
package uchicago.src.sim.util;

import java.util.Date;

import cern.jet.random.Uniform;
import cern.jet.random.engine.MersenneTwister;
import cern.jet.random.engine.RandomEngine;

/**
 * Random distributions of colt, all drawing on one generator seeded at start.
 */
public class Random {
  private static final RandomEngine generator = new MersenneTwister(new Date());

  public static Uniform uniform;

  public static void createUniform() {
    uniform = new Uniform(0.0, 1.0, generator);
  }
}
