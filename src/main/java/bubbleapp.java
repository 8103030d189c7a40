/*
 * Animates coloured circles on a Swing panel. Pressing or dragging the mouse adds a circle at the
 * pointer, and a Swing timer moves every circle each tick and repaints. The mouse handlers, the
 * timer tick and paintComponent all share the circle list, and all run on the Swing event thread
 * because Swing timers fire there. The buttons clear the list or stop and restart the timer, and
 * the slider's listener changes the timer delay.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.Timer;

public class bubbleapp extends JPanel implements ActionListener{

    Random random = new Random();
    /**
     * Shared by the mouse handlers, the timer ticks and painting; the clear button replaces it
     * with a new list rather than emptying it.
     */
    ArrayList<bubble> bubblelist = new ArrayList<>();
    /**
     * Diameter in pixels given to every bubble that a mouse press or drag creates.
     */
    int size = 50;
    Timer timer;
    /**
     * Initial timer period in milliseconds, about 30 frames per second; it stays in force until
     * the slider is first moved.
     */
    int delay = 33;
    JButton clear = new JButton("Clear");
    JButton pause = new JButton("Pause");
    /**
     * speedchangelistener maps slider values 0 to 9 to timer delays of 1000 down to 100
     * milliseconds.
     */
    JSlider speeds = new JSlider(0, 9);

    //bubble class
    private class bubble
    {
        private int x;
        private int y;
        private int size;
        private Color color;
        private int xspeed;
        private int yspeed;
        private final int maxspeed = 5;

        //constructor takes x,y cords as well as size
        public bubble(int x1, int y1, int size1)
        {
            x = x1;
            y = y1;
            size = size1;
            // Each channel, alpha included, is random from 0 to 255, so some bubbles are nearly
            // transparent.
            color = new Color(random.nextInt(256), random.nextInt(256), random.nextInt(256), random.nextInt(256));
            // nextInt(11) minus 5 gives -5 to 5 pixels per tick; because zero is replaced by 1
            // below, 1 comes up twice as often as any other value.
            xspeed = random.nextInt(maxspeed*2+1) - maxspeed;
            yspeed = random.nextInt(maxspeed*2+1) - maxspeed;
             
            //prevents 0 speed
            if(xspeed == 0)
            {
                xspeed = 1;
            }
            if(yspeed == 0)
            {
                yspeed = 1;
            }

        }

        //draw method
        public void draw(Graphics graphics)
        {
            graphics.setColor(color);
            //draw at x,y center of circle
            graphics.fillOval(x-size/2,y-size/2,size,size);
        }

        //update with speed
        public void update()
        {
            x += xspeed;
            y += yspeed;
            
            //bounces off walls
            if ((x - size/2 <= 0 && xspeed < 0) || (x + size/2 >= getWidth() && xspeed > 0))
            {
                xspeed = -xspeed;
            } 


            //bounces off floor and ceiling
            if ((y - size/2 <= 0 && yspeed < 0) || (y + size/2 >= getHeight() && yspeed > 0))
            {
                yspeed = -yspeed;

            } 
            
            
        }

    }

    public bubbleapp() {
        this.add(pause);
        this.add(clear);
        this.add(speeds);


        //timer drives the animation
        timer = new Timer(delay, new bubblelistener());


        this.setBackground(Color.WHITE);
        // Separate instances work because the listener holds no state of its own and only touches
        // the enclosing panel's list.
        addMouseListener(new bubblelistener());
        addMouseMotionListener(new bubblelistener());
        clear.addActionListener(this);
        pause.addActionListener(this);
        speeds.addChangeListener(new speedchangelistener(speeds, timer));

        timer.start();

        
        
    }

    //bubble listener class to catch mouse events
    private class bubblelistener extends MouseAdapter implements ActionListener
    {
        //makes bubble on click, adds it to the list of bubbles
        @Override
        public void mousePressed(MouseEvent event)
        {
            bubblelist.add(new bubble(event.getX(), event.getY(), size));
            repaint();
        }
        //also makes bubbles when mouse is dragged
        @Override
        public void mouseDragged(MouseEvent event)
        {
            bubblelist.add(new bubble(event.getX(), event.getY(), size));
            repaint();
        }



         @Override
        public void actionPerformed(ActionEvent event) {
            
            // Moves every bubble one step, then a single repaint draws all the new positions.
            for(bubble b : bubblelist)
            {
                b.update();
            }
            repaint();
            
        }
         
    }

    


    //override paint component method, to allow custom drawing
    @Override
    public void paintComponent(Graphics graphics)
    {
        // Clears to the white background first so earlier frames leave no trails.
        super.paintComponent(graphics);

        for(bubble b : bubblelist)
        {
            
            b.draw(graphics);
        }
        

    }

    public void testbubbles()
    {
        for (int i = 0; i < 100; i++)
        {
            int x = random.nextInt(600);
            int y = random.nextInt(600);
            int size = random.nextInt(50);
            bubblelist.add(new bubble(x, y, size));
        
        }

        
        repaint();
    }


    @Override
    public void actionPerformed(ActionEvent event) {
        // Both buttons share this handler, so the event source decides which action runs.
        if(event.getSource() == clear)
        {
            bubblelist = new ArrayList<>();
            repaint();
        }
        else if(event.getSource() == pause)
        {
            // The button text doubles as the paused state: while it shows "Start", the timer is
            // stopped.
            if(pause.getText() == "Pause")
            {
                timer.stop();
                pause.setText("Start");
            }
            else
            {
                timer.start();
                pause.setText("Pause");
            }

        }
        
    }

        
    public static void main(String[] args) {

        
        // A 1000x1000 window, centred on screen, that ends the program when closed.
        JFrame frame = new JFrame("Bubble App");
        frame.setSize(1000, 1000);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setLocationRelativeTo(null);
        frame.add(new bubbleapp());
        frame.setVisible(true);
        
    }
}
