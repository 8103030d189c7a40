/*
 * JUnit tests that drive a bubbleapp panel without a window: mouse input goes through the panel's
 * own listeners, timer ticks are fired by hand, and private bubble fields are read by reflection.
 * Most tests stop the timer first so that only hand-fired ticks move bubbles.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;

import org.junit.Test;

public class bubbleappTest {

    /**
     * JUnit makes a new test object for each test method, so every test gets its own panel and
     * timer
     */
    bubbleapp panel = new bubbleapp();

    //hands a mouse event to the panel's own registered listeners
    private void mouse(int id, int x, int y) {
        // the event's time is 0, it has no modifiers, a click count of 1 and is no popup trigger;
        // dispatching goes through whatever listeners the panel registered instead of calling its
        // methods
        panel.dispatchEvent(new MouseEvent(panel, id, 0, 0, x, y, 1, false));
    }

    //fires the panel's own timer once
    private void tick() {
        for (ActionListener listener : panel.timer.getActionListeners()) {
            // listeners run at once on the test thread, so the test never waits for the timer's
            // own delay
            listener.actionPerformed(new ActionEvent(panel.timer, ActionEvent.ACTION_PERFORMED, null));
        }
    }

    //reads a private field of a bubble
    private static int get(Object bubble, String name) throws Exception {
        Field field = bubble.getClass().getDeclaredField(name);
        // needed because the fields are private; getInt fails if the field is not an
        // int-compatible type
        field.setAccessible(true);
        return field.getInt(bubble);
    }

    @Test
    public void pressAddsOneBubbleWhereItWasPressed() throws Exception {
        // without this, real ticks could move the bubble between the press and the asserts
        panel.timer.stop();
        mouse(MouseEvent.MOUSE_PRESSED, 120, 80);
        assertEquals(1, panel.bubblelist.size());
        assertEquals(120, get(panel.bubblelist.get(0), "x"));
        assertEquals(80, get(panel.bubblelist.get(0), "y"));
    }

    @Test
    public void eachDragEventAddsOneMoreBubble() throws Exception {
        panel.timer.stop();
        // x takes the values 100, 200 and 300, so the third bubble, at index 2, sits at x 300
        for (int x = 100; x < 400; x += 100) {
            mouse(MouseEvent.MOUSE_DRAGGED, x, 200);
        }
        assertEquals(3, panel.bubblelist.size());
        assertEquals(300, get(panel.bubblelist.get(2), "x"));
    }

    @Test
    public void tickMovesBubblesAndWallsTurnThemBack() throws Exception {
        panel.timer.stop();
        panel.setSize(1000, 1000);
        mouse(MouseEvent.MOUSE_PRESSED, 500, 500);
        Object bubble = panel.bubblelist.get(0);
        int xspeed = get(bubble, "xspeed");
        int yspeed = get(bubble, "yspeed");
        tick();
        // one tick adds each speed once, so a speed of 3 moves x from 500 to 503
        assertEquals(500 + xspeed, get(bubble, "x"));
        assertEquals(500 + yspeed, get(bubble, "y"));
        //at a speed of at least 1, a thousand ticks reach a wall on both axes
        for (int i = 0; i < 1000; i++) {
            tick();
            assertTrue(get(bubble, "x") > 0 && get(bubble, "x") < 1000);
            assertTrue(get(bubble, "y") > 0 && get(bubble, "y") < 1000);
        }
        //a bubble dropped within half its size of a corner moves out, not jittering at the walls
        mouse(MouseEvent.MOUSE_PRESSED, 10, 10);
        // index 1, because the bubble pressed at 500,500 is still in the list
        Object corner = panel.bubblelist.get(1);
        for (int i = 0; i < 30; i++) {
            tick();
        }
        assertTrue(get(corner, "x") > 25 && get(corner, "y") > 25);
    }

    @Test
    public void clearEmptiesThePanel() {
        panel.timer.stop();
        mouse(MouseEvent.MOUSE_PRESSED, 10, 10);
        mouse(MouseEvent.MOUSE_DRAGGED, 20, 20);
        // doClick fires the button's action listeners as a real click would
        panel.clear.doClick();
        assertTrue(panel.bubblelist.isEmpty());
    }

    @Test
    public void pauseStopsAndStartRestartsTheTimer() {
        // this test keeps the timer running, so it expects the panel to start it when built
        assertTrue(panel.timer.isRunning());
        panel.pause.doClick();
        assertFalse(panel.timer.isRunning());
        assertEquals("Start", panel.pause.getText());
        panel.pause.doClick();
        assertTrue(panel.timer.isRunning());
        assertEquals("Pause", panel.pause.getText());
    }

    @Test
    public void testbubblesAddsHundredSmallMovingBubbles() throws Exception {
        panel.timer.stop();
        panel.testbubbles();
        assertEquals(100, panel.bubblelist.size());
        for (Object bubble : panel.bubblelist) {
            assertTrue(get(bubble, "size") < 50);
            //a zero speed is raised to 1, so no bubble stands still on either axis
            assertNotEquals(0, get(bubble, "xspeed"));
            assertNotEquals(0, get(bubble, "yspeed"));
        }
    }

    @Test
    public void speedSliderSetsTheTimerDelay() {
        // a slider value of 9 gives a 100 ms delay and 0 gives 1000 ms, so a higher value means
        // faster ticks
        panel.speeds.setValue(9);
        assertEquals(100, panel.timer.getDelay());
        panel.speeds.setValue(0);
        assertEquals(1000, panel.timer.getDelay());
    }
}
