/*
 * Starts the game canvas and drives it from one background thread with a fixed 30 ms update step.
 * It repaints after each batch of updates and exits on the Exit command.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class MidletFramework extends MIDlet implements Runnable, CommandListener
{

	private Thread thread;
	private int progress = 0;
	static final int TIMESTEP = 30;
	private FrameworkCanvas canvas;
	private static MidletFramework midlet;
	

	public void run() // thread that manages game timing 30 update repaint loop
	{
	long now  = 0;
	long lastUpdate = System.currentTimeMillis();
	long accumulated = 0;
	
		while(true)	
		{
		now = System.currentTimeMillis();
			
			if (now - lastUpdate < TIMESTEP) 
			{	
			Thread.yield();
			}
			else
			{
			accumulated += now - lastUpdate;
				// Runs one update for each whole 30 ms elapsed and keeps the remainder. For
				// example, 75 ms elapsed gives two moves and carries 15 ms forward.
				while(accumulated >= TIMESTEP)
				{
				canvas.move();
				accumulated -= TIMESTEP;					
				}
			canvas.repaint();	
	 		canvas.serviceRepaints();	
			// Taken after painting, so the time spent painting is not counted towards the next
			// updates.
			lastUpdate = System.currentTimeMillis();	
			}
		progress+=TIMESTEP;	
		}
	}

	public void startApp()
	{
	// startApp runs again when the phone resumes after a pause; the running game is kept.
	if (canvas == null)
		{
		canvas = new FrameworkCanvas(TIMESTEP);
		canvas.setCommandListener(this);
		canvas.addCommand(new Command("Exit", Command.EXIT, 0));
		}
	Display.getDisplay(this).setCurrent(canvas);
	// Stored so the static vibrate can reach the Display. vibrate therefore relies on startApp
	// having run first.
	midlet = this;
	if (thread == null) 
		{
   		  thread = new Thread(this);
   		  thread.start();
		}
	}

	public void pauseApp()
	{
	}

	public void destroyApp(boolean unconditional)
	{
	}

	public static void vibrate(int time)
	{
		Display.getDisplay(midlet).vibrate(time);	
	}
	
	

	public void commandAction(Command command, Displayable displayable)
	{
	notifyDestroyed(); // push exit command
	}

}
