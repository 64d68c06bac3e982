package unnamed;

import LORVIVEL.SSMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * Full-screen canvas that owns the current page. Its own thread drives update and repaint at
 * frameRate, it routes keys to the page, and it carries out navigation requests between frames.
 */
public class  GameCanvas extends Canvas implements Runnable, CommandListener {
	public static SSMidlet midlet;
	/**
	 * The frame budget is 1000 / frameRate ms: 125 ms at 8.
	 */
	public static int frameRate = 8;
	public long lastTickTime;
	public Thread gameThread;
	public volatile boolean running;
    public BaseScreen currentPage;
    public TextBox textBox;
    
    public GameCanvas() {
        super();
        this.setFullScreenMode(true);
    }
    
	/**
     * Sets up the canvas and creates the first page.
     * Returns false if any step fails.
     */
    public final boolean init(SSMidlet midlet, Display display) {
    	GameCanvas.midlet = midlet;

        // Get current screen size and store for later
        DisplayConfig.setWidth(this.getWidth());
        DisplayConfig.setHeight(this.getHeight());
        
    	// Set up key codes
    	if(!initKeys()) return false;

        // Check the return value of the font loading function
        if(!loadFonts()) return false;
        
		if(!checkEnvironment()) return false;

		if(!checkAssets()) return false;
      
		// Make first page
		if(!createFirstPage()) return false;
		
        return true;
        
    }

    
    
    private static boolean loadFonts() {
    	// Screens 180 px wide or less get one size smaller for the medium and small fonts. The
    	// text font is SIZE_SMALL either way, and the line height comes from it.
    	if (DisplayConfig.getWidth() <= 180) {
    		DisplayConfig.setMediumFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
    		DisplayConfig.setSmallFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
    		DisplayConfig.setTextFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
    	}
    	else {
    		DisplayConfig.setMediumFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE));
			DisplayConfig.setSmallFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
			DisplayConfig.setTextFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));

    	}
		DisplayConfig.setLineHeight(DisplayConfig.getTextFont().getHeight());
    	
        return true;
    }

    
    private boolean initKeys() {
        // initialise timer for 200ms step
        this.lastTickTime = 0;
        
        InputKeys.setKeyOne(Canvas.UP);
        InputKeys.setUpKey(Canvas.UP);
        InputKeys.setDownKey(Canvas.DOWN);
        InputKeys.setFiveKey(Canvas.RIGHT);
        InputKeys.setEightKey(Canvas.FIRE);
        InputKeys.setSelectKey(-6);
        InputKeys.setBackKey(-7);
    	
        return true;
    }
    
    
	/**Check System environment
	 * @return always true
	 */
	private static boolean checkEnvironment() {
		return true;
	}
	
	// Initiate first Page
    public boolean createFirstPage() {
    	this.currentPage = null;
    	CreditsScreen splash = new CreditsScreen();
    	splash.init();
    	
    	this.currentPage = splash;
    	
        return true;
    }
    
	/**Check game assets
	 * @return always true
	 */
	public boolean checkAssets() {
		return true;
	}
    
	// Start game on current page
    public final void startGame() {
    	this.running = true;
        setFullScreenMode(true);

        if (this.currentPage == null){
        	System.out.println("NO CURRENT PAGE SET");
        }
        // The first page is entered with null args before the thread starts, so update never runs
        // on a page that has not been entered.
        this.currentPage.enter(new PageArgs(null));
        this.gameThread = new Thread(this);
        this.gameThread.start();
        System.out.println("*** STARTED APPLICATION ***");
        System.out.println("*** W : " + DisplayConfig.getWidth() + " H : " + DisplayConfig.getHeight() + " ***");
    }
    
	/**Paint current frame on canvas
	 * @param gr Graphics object to paint with
	 */
	public void paint(Graphics gr) {
		
        // Pages are painted only while running. Before startGame the page has not been entered.
        if(this.running) {
            this.currentPage.paint(gr);
        }
        
        gr.setColor(0xFFFFFF);
	}
	
    public void keyRepeated(int key) {    	
        if (this.currentPage == null || this.running == false || this.currentPage.active == false) return;
		try {
            // Pages flagged rawKeys ignore key repeats.
            if (this.currentPage.rawKeys) {
                return;
            }

            int gameAction = this.getGameAction(key);
			key = (gameAction == 0 ? key : gameAction);

		}
		catch (Exception e) {
		}
    }
    
    public void keyPressed(int key) {
    	
    	
        // bypass all updates if the canvas has no running page
        if (this.currentPage == null || this.running == false) return;
        
		// Back and forward are handled before the active check, so they work even when the page is
		// inactive.
		if (key == InputKeys.backKey()) {
			InputKeys.handleBack();
		}
		else if (key == InputKeys.forwardKey()) {
			InputKeys.handleForward();
		}
		           
	  	if (this.currentPage.active == false) return;
		// pass the key event into the current page's event handling code

		try {
            // Pages flagged rawKeys get the raw key code.
            if (this.currentPage.rawKeys) {
                this.currentPage.onKey(key);
                return;
            }

			// Pages not flagged rawKeys get the game action when the key maps to one, otherwise the
			// raw code.
			int gameAction = this.getGameAction(key);
			if (gameAction == 0) {
				this.currentPage.onKey(key);
				return;
			}
			this.currentPage.onKey(gameAction);
		}
		catch (Exception e) {
			// pass the key code through the current page
			this.currentPage.onKey(key);
		}
    }

    public void keyReleased(int arg0) {
    }

    
    // Master loop
    public final void run() {
        long startTime, endTime;

        while(this.running) {
        	
            // get the start time
            startTime = System.currentTimeMillis();
            
            if(canTick()) {

                // lastTickTime moves only when more than 200 ms have passed. On ticks closer
                // together keyHeld is cleared. At 8 fps (125 ms per tick) roughly every other tick
                // clears it.
                if ((startTime - this.lastTickTime) > 200) {
                    this.lastTickTime = startTime;
                }
                else {
                    InputKeys.keyHeld = 0;
                }

                this.currentPage.update();

                if (this.currentPage.consumeRepaint()) {
                    this.repaint();
                }
                // Blocks until the pending paint is done, so painting never overlaps the next
                // update or a page swap.
                this.serviceRepaints();

                if(!this.running) {
                    // leave the thread when the application has been shut down
                    return;
                }
                
            	// Navigation runs after the frame, so the old page finishes its update and paint
            	// before it is replaced.
            	if(ScreenRouter.navPending) {
            		this.handleNavigation();
            	}
                
            }

            // get the end time then subtract it by the start time to get the time elapsed
            endTime = System.currentTimeMillis();

            // the remaining part of the frame time is spent sleeping
            int diff = (int)(endTime - startTime);

            // only sleep when our application has enough time for it.
            if (diff < (1000 / GameCanvas.frameRate)) {
                // Example: if a frame took 40 ms of a 125 ms budget, the thread sleeps 85 ms. A
                // frame of 125 ms or more skips the sleep.
                try {                	
                    Thread.sleep((1000 / frameRate) - diff);
                }
                catch (InterruptedException ie) {
                    System.out.println("Main Thread : " + ie.toString());
                }
            }
        }

        System.out.println("*** MAIN THREAD EXIT ***");
    }
    
    
    // Use navigation class to create new page
	private final void handleNavigation() {
		// Step 0 builds the requested page. The new page is initialised and entered before the old
		// one is released. If any of this throws, the old page stays current.
		if (ScreenRouter.transitionStep == 0) {
			 
			 if (ScreenRouter.nextClass != null) {

				 try {
					 BaseScreen newPage = (BaseScreen) ScreenRouter.nextClass.newInstance();
					 PageArgs pageArgs = new PageArgs(ScreenRouter.nextParams);
					 newPage.init();
					 newPage.enter(pageArgs);
					 this.currentPage.release();
					 this.currentPage = newPage;

				 }
				 catch (Exception e) {
					 System.out.println("Exception @ PUSH pagehandler : " + e.toString());
				 }
			 }
		}
		else if (ScreenRouter.transitionStep == 1) {
				// Step 1 needs nextParams to be non-null, and reads "title" and "text" from it.
				String title = (String)ScreenRouter.nextParams.get("title");
				String text = (String)ScreenRouter.nextParams.get("text");
			
		
				if(this.textBox == null) {
					// One TextBox is created and reused for later requests. Input is capped at 200
					// characters.
					this.textBox = new TextBox(title, text, 200, TextField.ANY);
					this.textBox.setCommandListener(this);
					this.textBox.addCommand(new Command("Cancel", Command.CANCEL, 2));
					this.textBox.addCommand(new Command("OK", Command.OK, 1));
				} else {
					this.textBox.setTitle(title);
					this.textBox.setString(text);
					this.textBox.setMaxSize(200);
				}
				this.textBox.setCommandListener(this);
				midlet.GetDisplay().setCurrent(this.textBox);
				
			}

		// The router is always reset, so each request is handled once, even if it failed.
		ScreenRouter.reset();
        System.gc();
	}
	
    // Called when the text box is confirmed or cancelled
    public void commandAction(Command cmd, Displayable disp) {
        // Only events from this canvas's TextBox are handled. Both OK and Cancel detach the
        // listener and return to the canvas; handleNavigation attaches it again the next time the
        // box is shown.
        if(disp == this.textBox && this.textBox != null) {
            int cmdType = cmd.getCommandType();
            if(cmdType == Command.CANCEL) {
            	disp.setCommandListener(null);
                // Remove the TextBox from display, changing display to GameCanvas.
            	midlet.GetDisplay().setCurrent(this);
            	this.setFullScreenMode(true);
            } else if(cmdType == Command.OK && this.currentPage != null) {
            	disp.setCommandListener(null);
            	// Remove the TextBox from display, changing display to GameCanvas.
            	midlet.GetDisplay().setCurrent(this);
            	this.setFullScreenMode(true);
            }
        }
    }
	
	// Stop current game
	public final void stopGame() {
		// Clearing running ends the run loop at its next check.
		this.running = false;
		
		if (this.currentPage != null) this.currentPage.release();
	}
	
	// Close application
	public static final void exitApp() {

        midlet.Exit();
	}
	
    public static boolean canTick() {
    	return true;
    }
    
}
