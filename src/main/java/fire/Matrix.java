package fire;

import java.util.Arrays;

/**
 * A 3 x 3 matrix of doubles around a cell: value k of an array lies at row k/3, column k%3, the
 * order of Agent.calcDist (row = y offset + 1, column = x offset + 1).
 */
public class Matrix {
  private double[] values = new double[9];

  public Matrix() {
  }

  public Matrix(Matrix m) {
    setAllValues(m.values);
  }

  public Matrix(double[] values) {
    setAllValues(values);
  }

  public void setAllValues(double[] values) {
    this.values = Arrays.copyOf(values, 9);
  }

  public double getValue(int row, int column) {
    return values[row * 3 + column];
  }

  public void setValue(double value, int row, int column) {
    values[row * 3 + column] = value;
  }

  /**
   * Scales the nine values to sum 1; all zeros stay zeros.
   */
  public void norm() {
    Tools.norm(values, 9);
  }

  /**
   * Each of the eight outer cells gains factor times the centre, which keeps its value.
   */
  public void diffuse(double factor) {
    double centre = values[4];
    for (int k = 0; k < 9; k++) {
      if (k != 4) {
        values[k] += factor * centre;
      }
    }
  }

  /**
   * Rearranges the own values so that they rank as other's do: the largest goes to the cell where
   * other is largest, and so on; cells of equal value in other keep row-by-row order.
   */
  public void sortComparedToMatrix(Matrix other) {
    Integer[] cells = {0, 1, 2, 3, 4, 5, 6, 7, 8};
    // a stable sort, so equal cells keep their order
    Arrays.sort(cells, (a, b) -> Double.compare(other.values[b], other.values[a]));
    double[] sorted = values.clone();
    Arrays.sort(sorted);
    for (int k = 0; k < 9; k++) {
      values[cells[k]] = sorted[8 - k];
    }
  }
}
