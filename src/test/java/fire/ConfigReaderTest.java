/*
 * Writes a two-agent XML config and a map into a temporary folder, reads them through ConfigReader
 * and checks the templates, fires, world size and map cells it returns, or null when a file cannot
 * be read.
 */
package fire;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Point;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigReaderTest {
  @TempDir
  Path dir;

  AgentTemplates read(String map) throws Exception {
    Path config = Files.writeString(dir.resolve("config.xml"), "<config>"
        + "<agent ident=\"2\" poi=\"3,1\" prefM=\"0.5,0.5\"/>"
        + "<agent ident=\"3\" poi=\"3,1;1,2\" prefM=\"1,2,3,4,5,6,7,8,9\"/>"
        + "<world sizeX=\"4\" sizeY=\"3\" fire=\"2,2,5;1,1,2\"/></config>");
    Path mapFile = Files.writeString(dir.resolve("map.txt"), map);
    return new ConfigReader(config.toString(), mapFile.toString()).readConfig();
  }

  @Test
  void readsTemplatesFiresAndMap() throws Exception {
    // Map rows are y and characters are x, so row 1 "1230" gives world[1][1] = 2, world[2][1] = 3
    // and world[3][1] = 0.
    AgentTemplates at = read("1111\n1230\n1111\n");
    assertEquals(2, at.agentTemplatesCount());
    assertEquals(Arrays.asList(new Point(3, 1), new Point(1, 2)),
        at.getAgentTemplateByIdent(3).getPois());
    // Cell (2, 1) is value 2*3+1 = 7, the eighth in the list, which is 8.
    assertEquals(8, at.getAgentTemplateByIdent(3).getPrefM().getValue(2, 1));
    Matrix prefM = at.getAgentTemplateByIdent(2).getPrefM();
    assertEquals(0.5, prefM.getValue(0, 1));
    // Agent 2 lists only two preferences; the other seven cells are expected to read 0.
    assertEquals(0, prefM.getValue(2, 2));
    assertEquals(new Point(4, 3), at.getWorldSize());
    assertEquals(2, at.fireTemplatesCount());
    // Fires are split on ';' into x, y, grow rate, so index 1 is "1,1,2".
    assertEquals(new Point(1, 1), at.getFireTemplatebyIndex(1).getPos());
    assertEquals(2, at.getFireTemplatebyIndex(1).getGrowRate());
    int[][] world = at.getWorld();
    assertEquals(2, world[1][1]);
    assertEquals(3, world[2][1]);
    assertEquals(0, world[3][1]);
    assertEquals(1, world[0][2]);
  }

  @Test
  void unreadableFilesYieldNull() throws Exception {
    // The third map row has three characters where sizeX is 4.
    assertNull(read("1111\n1230\n111\n"));
    Path config = Files.writeString(dir.resolve("bad.xml"), "<config><world sizeX=\"x\"/></config>");
    assertNull(new ConfigReader(config.toString(), "map.txt").readConfig());
  }
}
