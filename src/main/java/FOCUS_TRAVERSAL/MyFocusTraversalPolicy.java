/*
 * Gives a fixed, cyclic focus order over a component array. focusNumber is a cursor that both the
 * forward and backward steps move, and the default component is read from it. The component passed
 * in is ignored, so each step starts from the cursor, not from where focus actually is.
 */
package FOCUS_TRAVERSAL;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;

/**
 * Moves focus through focusList in order, forward and back, wrapping at both ends, starting from
 * position focusNumber.
 */
public class MyFocusTraversalPolicy extends FocusTraversalPolicy {

    private final Component[] focusList;
    private int focusNumber;

    public MyFocusTraversalPolicy(int focusNumber, Component[] focusList) {
        this.focusNumber = focusNumber;
        this.focusList = focusList;
    }

    @Override
    public Component getComponentAfter(Container focusCycleRoot, Component aComponent) {
        // Wraps forward: with 4 components, position 3 goes to (3+1)%4 = 0.
        focusNumber = (focusNumber + 1) % focusList.length;
        return focusList[focusNumber];
    }

    @Override
    public Component getComponentBefore(Container focusCycleRoot, Component aComponent) {
        // Adding the length first keeps the operand non-negative, since Java's % keeps the sign:
        // at 0 of 4, (4+0-1)%4 = 3, the last component.
        focusNumber = (focusList.length + focusNumber - 1) % focusList.length;
        return focusList[focusNumber];
    }

    @Override
    public Component getDefaultComponent(Container focusCycleRoot) {
        return focusList[focusNumber];
    }

    @Override
    public Component getFirstComponent(Container focusCycleRoot) {
        return focusList[0];
    }

    @Override
    public Component getLastComponent(Container focusCycleRoot) {
        return focusList[focusList.length - 1];
    }
}
