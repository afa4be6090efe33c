package syratix;

import java.awt.Component;
import java.awt.Container;

import javax.swing.Spring;
import javax.swing.SpringLayout;

/**
 * Grid placement for containers laid out by a SpringLayout.
 */
public class SpringUtilities {

    /**
     * Places the parent's children, row by row, in a grid of the given rows and columns. Each
     * column is as wide as its widest cell and each row as tall as its tallest; the grid starts
     * at (initialX, initialY), cells are xPad and yPad apart, and the parent is sized to fit.
     * The parent must use a SpringLayout and hold rows * cols children.
     */
    public static void makeCompactGrid(Container parent, int rows, int cols, int initialX, int initialY,
            int xPad, int yPad) {
        SpringLayout layout = (SpringLayout) parent.getLayout();

        Spring x = Spring.constant(initialX);
        for (int col = 0; col < cols; col++) {
            Spring width = Spring.constant(0);
            for (int row = 0; row < rows; row++) {
                width = Spring.max(width, cell(layout, parent, row, col, cols).getWidth());
            }
            for (int row = 0; row < rows; row++) {
                SpringLayout.Constraints constraints = cell(layout, parent, row, col, cols);
                constraints.setX(x);
                constraints.setWidth(width);
            }
            x = Spring.sum(x, Spring.sum(width, Spring.constant(xPad)));
        }

        Spring y = Spring.constant(initialY);
        for (int row = 0; row < rows; row++) {
            Spring height = Spring.constant(0);
            for (int col = 0; col < cols; col++) {
                height = Spring.max(height, cell(layout, parent, row, col, cols).getHeight());
            }
            for (int col = 0; col < cols; col++) {
                SpringLayout.Constraints constraints = cell(layout, parent, row, col, cols);
                constraints.setY(y);
                constraints.setHeight(height);
            }
            y = Spring.sum(y, Spring.sum(height, Spring.constant(yPad)));
        }

        SpringLayout.Constraints parentConstraints = layout.getConstraints(parent);
        parentConstraints.setConstraint(SpringLayout.EAST, x);
        parentConstraints.setConstraint(SpringLayout.SOUTH, y);
    }

    private static SpringLayout.Constraints cell(SpringLayout layout, Container parent, int row, int col, int cols) {
        Component component = parent.getComponent(row * cols + col);
        return layout.getConstraints(component);
    }
}
