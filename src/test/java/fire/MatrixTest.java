/*
 * Checks Matrix's row-by-row layout and how ranking, norm and diffuse change the nine values.
 */
package fire;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MatrixTest {
  static double[] values(Matrix m) {
    double[] v = new double[9];
    for (int k = 0; k < 9; k++) {
      v[k] = m.getValue(k / 3, k % 3);
    }
    return v;
  }

  @Test
  void fillSortNormAndDiffuse() {
    double[] oneToNine = {1, 2, 3, 4, 5, 6, 7, 8, 9};
    Matrix m = new Matrix(oneToNine);
    assertEquals(3, m.getValue(0, 2));
    assertEquals(7, m.getValue(2, 0));

    // largest at row 0, column 2, smallest at row 2, column 0
    double[] other = {0.5, 0.6, 0.9, 0.4, 0.7, 0.8, 0.1, 0.2, 0.3};
    // other is largest at index 2 (0.9), so 9 goes there, then 8 to index 5 (0.8), down to 1 at
    // index 6 (0.1).
    m.sortComparedToMatrix(new Matrix(other));
    assertArrayEquals(new double[] {5, 6, 9, 4, 7, 8, 1, 2, 3}, values(m));
    // equal cells of the other keep row-by-row order
    m.sortComparedToMatrix(new Matrix());
    // A new Matrix is all zeros, so the stable sort keeps cells 0 to 8 in order and they get 9
    // down to 1.
    assertArrayEquals(new double[] {9, 8, 7, 6, 5, 4, 3, 2, 1}, values(m));

    Matrix n = new Matrix(new double[] {1, 1, 2, 0, 0, 0, 0, 0, 0});
    n.norm();
    // The values sum to 4, so the 2 at index 2 becomes 0.5.
    assertEquals(0.5, n.getValue(0, 2));
    Matrix zeros = new Matrix();
    zeros.norm();
    assertEquals(0, zeros.getValue(1, 1));

    Matrix trail = new Matrix();
    trail.setValue(0.5, 1, 1);
    trail.diffuse(0.2);
    assertEquals(0.5, trail.getValue(1, 1));
    // 0 + 0.2 * 0.5; the tolerance allows for rounding in the product.
    assertEquals(0.1, trail.getValue(0, 0), 1e-12);
    assertEquals(0.1, trail.getValue(2, 1), 1e-12);
  }
}
