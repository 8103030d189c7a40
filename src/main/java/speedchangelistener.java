/*
 * Turns slider moves into a new delay for the shared animation timer.
 */
import javax.swing.JSlider;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class speedchangelistener implements ChangeListener {

    private final JSlider speeds;
    private final Timer timer;

    speedchangelistener(JSlider speeds, Timer timer) {
        this.speeds = speeds;
        this.timer = timer;
    }

    //higher slider value means shorter timer delay
    @Override
    public void stateChanged(ChangeEvent e) {
        // A value v gives 1000/(v+1) ms: 0 gives 1000, 2 gives 333, 9 gives 100; the +1 avoids
        // dividing by zero.
        int ms = (1000 / (speeds.getValue() + 1 ));
        timer.setDelay(ms);
    }    
}
