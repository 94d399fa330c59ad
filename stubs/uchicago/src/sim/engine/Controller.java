// Stand-in for the Repast 3 simulation toolkit, written for this project: only what package fire calls.
package uchicago.src.sim.engine;

/**
 * Holds the switches that a model sets for the console; this stand-in leaves System.out and
 * System.err as they are whatever they say.
 */
public class Controller {
  public static boolean CONSOLE_ERR = true;
  public static boolean CONSOLE_OUT = true;
}
