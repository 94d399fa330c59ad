/*
 * Runs Model.main on XML configs and maps written into a temporary folder and checks what it
 * prints about escaped and killed agents, or checks a model set up from the same files after
 * walls, doors or fires are placed by hand. The timeout runs each test in its own thread and fails
 * it after 30 seconds, so a run that never ends cannot hang the build.
 */
package fire;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

@Timeout(value = 30, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class SimulationTest {
  /**
   * Nine preferences summing to 1, the largest at row 0, column 0.
   */
  static final String PREFS = "0.5,0.2,0.1,0.08,0.05,0.03,0.02,0.01,0.01";

  /** A 12 x 6 room, walled all round but for a door at (0,3), one person at (9,2). */
  static final String ROOM_MAP = "111111111111\n100000000001\n100000000201\n"
      + "000000000001\n100000000001\n111111111111\n";

  @TempDir
  Path dir;

  /** Runs the program on the scenario and returns what it printed. */
  String run(String agents, String world, String map) throws Exception {
    Path config = Files.writeString(dir.resolve("config.xml"),
        "<config>" + agents + "<world " + world + "/></config>");
    Path mapFile = Files.writeString(dir.resolve("map.txt"), map);
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Autoflush is on and System.out is restored in finally, so the capture holds all output and
    // later tests print normally even if main throws.
    System.setOut(new PrintStream(printed, true));
    try {
      Model.main(new String[] {config.toString(), mapFile.toString()});
    } finally {
      System.setOut(out);
    }
    return printed.toString();
  }

  /** Runs the scenario, then sets up a fresh model of it as the program does. */
  Model load(String agents, String world, String map) throws Exception {
    run(agents, world, map);
    Model model = new Model();
    model.setup();
    return model;
  }

  static String agent(int ident, String pois) {
    return "<agent ident=\"" + ident + "\" poi=\"" + pois + "\" prefM=\"" + PREFS + "\"/>";
  }

  @Test
  void personLeavesThroughDoorInLeftWall() throws Exception {
    // The poi (0,3) is the gap in the left wall; the map's one '2', at (9,2), is the person
    // expected to reach it.
    String printed = run(agent(2, "0,3"), "sizeX=\"12\" sizeY=\"6\"", ROOM_MAP);
    assertTrue(printed.contains("No more Agents, Simulation ends here"), printed);
    assertTrue(printed.contains("Escaped Agents: 1\nKilled Agents: 0\n"), printed);
  }

  @Test
  void personInDeadEndIsKilledBySpreadingFire() throws Exception {
    // The only person is at (1,1) in a corridor, and the fire at (3,1) lies between them and the
    // poi at (5,1).
    String printed = run(agent(2, "5,1"), "sizeX=\"6\" sizeY=\"3\" fire=\"3,1,2\"",
        "111111\n120000\n111111\n");
    assertTrue(printed.contains("Escaped Agents: 0\nKilled Agents: 1\n"), printed);
  }

  @Test
  void doorTakesWallOutOfTheWay() throws Exception {
    Model model = load(agent(2, "0,3"), "sizeX=\"12\" sizeY=\"6\"", ROOM_MAP);
    model.createWall(new Point(6, 4), new Point(6, 1));
    model.createDoor(new Point(6, 3), new Point(6, 2), 0.5);
    for (int y = 1; y <= 4; y++) {
      boolean door = y == 2 || y == 3;
      // Rows 2 and 3 get the door value 0.5; rows 1 and 4 keep a wall with floor field 0.
      assertEquals(door ? 0.5 : 0.0, model.staticFloorField.getValueAt(6, y));
      int walls = 0;
      for (Object o : model.getAgentList()) {
        Agent a = (Agent) o;
        // Comparing getClass() counts only objects of exactly EnviromentObject, not of its
        // subclasses.
        if (a.getClass() == EnviromentObject.class && a.getX() == 6 && a.getY() == y) {
          walls++;
        }
      }
      assertEquals(door ? 0 : 1, walls);
    }
  }

  @Test
  void fireOnTheExitDoesNotKillWhoEscapedThere() throws Exception {
    String map = "111111111111\n100000000001\n102000000001\n"
        + "100000000020\n100000000001\n111111111111\n";
    Model model = load(agent(2, "11,3"), "sizeX=\"12\" sizeY=\"6\"", map);
    // (10,3) holds the map's second '2'; moved onto the gap at (11,3) before the fire starts
    // there, it is expected to count as escaped, not killed, while the person at (2,2) lives on.
    Agent leaving = (Agent) model.world.getObjectAt(10, 3);
    leaving.setXY(11, 3);
    model.createFireAt(11, 3, 3);
    assertEquals(1, model.nbrOfEscapedAgents);
    assertEquals(0, model.nbrOfKilledAgents);
    assertEquals(1, model.nbrOfLivingAgents);
  }
}
