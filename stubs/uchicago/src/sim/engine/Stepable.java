// Stand-in for the Repast 3 simulation toolkit, written for this project: only what package fire calls.
package uchicago.src.sim.engine;

/**
 * Something that does its share of work once a tick.
 */
public interface Stepable {
  void step();
}
